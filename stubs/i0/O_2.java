// Stand-in for AndroidX (scroll action), not served here: only the members this project calls.
package i0;

import android.view.animation.Interpolator;

public class O_2 {
    public int a;
    public int b;
    public int c;
    public Interpolator e;
    public boolean f;
}
