// Stand-in for Material Components (side sheet), not served here: only the members this project calls.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public S.e_2 i;
    public int h;

    public void r(int state) {
    }
}
