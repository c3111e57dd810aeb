// Stand-in for Material Components (clear-text end icon), not served here: only the members this project calls.
package a2;

import android.widget.EditText;

public class d {
    public EditText i;

    public void q() {
    }

    public void t(boolean visible) {
    }
}
