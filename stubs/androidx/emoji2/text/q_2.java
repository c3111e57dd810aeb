// Stand-in for AndroidX (emoji font loader), not served here: only the members this project calls.
package androidx.emoji2.text;

import android.content.Context;

public class q_2 {
    public final Object i = new Object();
    public u1.d m;
    public k1.i_2 h;
    public Context f;

    public H.i_2 b() {
        return null;
    }

    public void a() {
    }
}
