// Stand-in for AndroidX (context helper), not served here: only the members this project calls.
package A;

import android.content.Context;

public final class b_2 {
    public static <T> T b(Context context, Class<T> service) {
        return context.getSystemService(service);
    }
}
