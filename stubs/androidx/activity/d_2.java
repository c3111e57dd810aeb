// Stand-in for AndroidX (back-press dispatcher), not served here: only the members this project calls.
package androidx.activity;

import java.util.ArrayList;

public final class d_2 {
    public final ArrayList<Object> callbacks = new ArrayList<>();

    public final void a(Object owner, Object callback) {
        callbacks.add(callback);
    }
}
