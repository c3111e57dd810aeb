// Stand-in for AndroidX (item decoration), not served here: only the members this project calls.
package i0;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class D_2 {
    public void b(Canvas canvas, RecyclerView parent) {
    }
}
