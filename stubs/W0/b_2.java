// Stand-in for the Google Mobile Ads SDK (interstitial load callback): no network, only the members this project calls.
package W0;

public abstract class b_2 {
    public abstract void b(L0.j_2 loadAdError);

    public abstract void d(Object ad);
}
