// Stand-in for the Google Mobile Ads SDK (load error): no network, only the members this project calls.
package L0;

public final class j_2 {
}
