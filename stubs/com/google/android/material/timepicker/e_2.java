// Stand-in for Material Components (time picker), not served here: only the members this project calls.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
