// Stand-in for Material Components (carousel layout manager), not served here: only the members this project calls.
package com.google.android.material.carousel;

import carousel.SpaceHelper;

public class CarouselLayoutManager {
    public int n;
    public int o;
    public SpaceHelper q;

    public void l0() {
    }

    public boolean A0() {
        return false;
    }

    public boolean B0() {
        return false;
    }

    public int D() {
        return 0;
    }

    public int E() {
        return 0;
    }

    public int F() {
        return 0;
    }

    public int G() {
        return 0;
    }
}
