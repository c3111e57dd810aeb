// Stand-in for Material Components (date picker), not served here: only the members this project calls.
package com.google.android.material.datepicker;

public class k_2 {
    public void H() {
    }
}
