// Stand-in for Material Components (password end icon), not served here: only the members this project calls.
package a2;

import android.widget.EditText;

public class v_2 {
    public EditText f;

    public void q() {
    }
}
