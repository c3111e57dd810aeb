// Stand-in for the Google Mobile Ads SDK (initialisation listener): no network, only the members this project calls.
package R0;

public final class L0_2 {
    public final int kind;
    public final M0_2 manager;

    public L0_2(int kind, M0_2 manager) {
        this.kind = kind;
        this.manager = manager;
    }
}
