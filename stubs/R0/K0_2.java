// Stand-in for the Google Mobile Ads SDK (background initialisation): no network, only the members this project calls.
package R0;

public final class K0_2 implements Runnable {
    public final M0_2 manager;
    public final int kind;

    public K0_2(M0_2 manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void run() {
        manager.b();
    }
}
