// Stand-in for the Google Mobile Ads SDK (adapter creator): no network, only the members this project calls.
package com.google.android.gms.internal.ads;

public final class cb {
}
