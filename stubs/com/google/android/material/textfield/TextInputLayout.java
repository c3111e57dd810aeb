// Stand-in for Material Components (text field), not served here: only the members this project calls.
package com.google.android.material.textfield;

import android.view.View;

public class TextInputLayout {
    public View i;
}
