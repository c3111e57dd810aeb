// Stand-in for Material Components (dropdown end icon), not served here: only the members this project calls.
package a2;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void u() {
    }

    public void t(boolean showing) {
    }
}
