// Stand-in for the Google Mobile Ads SDK (ad request): no network, only the members this project calls.
package L0;

import G0.g;

public final class f_2 {
    public final g builder;

    public f_2(g builder) {
        this.builder = builder;
    }
}
