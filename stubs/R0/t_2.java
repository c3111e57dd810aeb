// Stand-in for the Google Mobile Ads SDK (full-screen callback wrapper): no network, only the members this project calls.
package R0;

import L0.r_2;

public final class t_2 {
    public final r_2 a;

    public t_2(r_2 callback) {
        this.a = callback;
    }
}
