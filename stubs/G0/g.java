// Stand-in for the Google Mobile Ads SDK (ad request builder): no network, only the members this project calls.
package G0;

public final class g {
    public final int kind;

    public g(int kind) {
        this.kind = kind;
    }
}
