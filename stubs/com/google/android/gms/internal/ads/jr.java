// Stand-in for the Google Mobile Ads SDK (mediation listener): no network, only the members this project calls.
package com.google.android.gms.internal.ads;

public class jr implements X0.j_2 {
    public Object g;
}
