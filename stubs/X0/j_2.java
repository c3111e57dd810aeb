// Stand-in for the Google Mobile Ads SDK (mediation listener): no network, only the members this project calls.
package X0;

public interface j_2 {
}
