// Stand-in for AndroidX (snap helper), not served here: only the members this project calls.
package i0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class v_2 {
    public RecyclerView a;

    public int[] a(Object layoutManager, View view) {
        return new int[2];
    }
}
