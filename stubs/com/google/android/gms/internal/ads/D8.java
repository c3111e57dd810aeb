// Stand-in for the Google Mobile Ads SDK (thread flags): no network, only the members this project calls.
package com.google.android.gms.internal.ads;

public final class D8 {
    public static final D8 a = new D8();
    public static final D8 b = new D8();

    /** No background thread: initialisation runs on the calling thread. */
    public final Object p() {
        return Boolean.FALSE;
    }
}
