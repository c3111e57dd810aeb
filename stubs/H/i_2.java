// Stand-in for AndroidX (font info), not served here: only the members this project calls.
package H;

import android.net.Uri;

public class i_2 {
    public Uri a;
    public int e;
}
