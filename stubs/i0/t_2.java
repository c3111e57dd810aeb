// Stand-in for AndroidX (linear smooth scroller), not served here: only the members this project calls.
package i0;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class t_2 {
    public final DecelerateInterpolator j = new DecelerateInterpolator();

    public t_2(Context context) {
    }

    /**
     * Always 0 here; AndroidX computes the shift bringing the view into sight.
     */
    public int b(View view, int preference) {
        return 0;
    }

    public int c(View view, int preference) {
        return 0;
    }

    public float d(DisplayMetrics metrics) {
        return 25f / metrics.densityDpi;
    }

    public int e(int dx) {
        return 0;
    }

    public PointF f(int position) {
        return null;
    }

    public void h(View view, O_2 action) {
    }
}
