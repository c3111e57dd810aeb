// Stand-in for the Google Mobile Ads SDK (context holder): no network, only the members this project calls.
package R0;

import android.content.Context;

public final class J0 {
    public final Context context;

    public J0(Context context) {
        this.context = context;
    }
}
