// Stand-in for AndroidX (emoji metadata), not served here: only the members this project calls.
package D0;

import android.graphics.Typeface;

public class i_2 {
    public final Typeface typeface;
    public final Object metadata;

    public i_2(Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
