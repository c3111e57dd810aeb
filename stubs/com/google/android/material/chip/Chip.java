// Stand-in for Material Components (chip), not served here: only the members this project calls.
package com.google.android.material.chip;

import android.widget.CompoundButton;

public class Chip {
    public CompoundButton.OnCheckedChangeListener n;
}
