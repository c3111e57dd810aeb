// Stand-in for Material Components (fading view helper), not served here: only the members this project calls.
package a2;

import android.view.View;

public class AlphaTarget {
    public View d;
    public long lastTapMillis;
    public boolean tapArmed;

    public void refresh() {
    }
}
