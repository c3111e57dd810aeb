// Stand-in for AndroidX (AppCompat activity base), not served here: only the members this project calls.
package f;

import android.app.Activity;

import androidx.activity.d_2;

public class h extends Activity {
    public final d_2 backDispatcher = new d_2();

    public final d_2 i() {
        return backDispatcher;
    }
}
