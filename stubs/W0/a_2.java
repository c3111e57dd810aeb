// Stand-in for the Google Mobile Ads SDK (interstitial ad): no network, only the members this project calls.
package W0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.ya;

import L0.f_2;

public abstract class a_2 {
    /** Loads at once: the callback gets a ready ad. */
    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        callback.d(new ya());
    }

    public abstract void b(Activity activity);
}
