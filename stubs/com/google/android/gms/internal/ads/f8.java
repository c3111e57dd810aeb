// Stand-in for the Google Mobile Ads SDK (flags): no network, only the members this project calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class f8 {
    public static final Object hb = new Object();

    public static void a(Context context) {
    }
}
