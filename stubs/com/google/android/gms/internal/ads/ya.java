// Stand-in for the Google Mobile Ads SDK (loaded interstitial): no network, only the members this project calls.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import R0.L_2;

public final class ya extends W0.a_2 {
    public final L_2 c = new L_2();

    /** Shows the ad, which the user closes at once. */
    @Override
    public final void b(Activity activity) {
        if (c.callback != null) {
            c.callback.a.e();
            c.callback.a.a();
        }
    }
}
