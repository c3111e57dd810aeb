// Stand-in for AndroidX (typeface compat), not served here: only the members this project calls.
package C;

import android.content.Context;
import android.graphics.Typeface;

public class h {
    public static final h a = new h();

    public Typeface r(Context context, H.i_2[] fonts, int style) {
        return null;
    }
}
