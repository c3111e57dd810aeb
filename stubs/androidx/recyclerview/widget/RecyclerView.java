// Stand-in for AndroidX (recycler view), not served here: only the members this project calls.
package androidx.recyclerview.widget;

import android.content.res.Resources;

public class RecyclerView {
    public Object layoutManager;
    public Resources resources;

    public Object getLayoutManager() {
        return layoutManager;
    }

    public Resources getResources() {
        return resources;
    }
}
