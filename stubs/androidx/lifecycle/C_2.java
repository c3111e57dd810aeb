// Stand-in for AndroidX (process lifecycle owner), not served here: only the members this project calls.
package androidx.lifecycle;

public class C_2 {
    public int f;
    public int g;
    public boolean h;
    public boolean i;
    public final Registry k = new Registry();

    public static class Registry {
        public void d(l_2 event) {
        }
    }
}
