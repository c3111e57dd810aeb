// Stand-in for AndroidX (activity helper), not served here: only the members this project calls.
package androidx.activity;

public class o_2 {
    public static void a(o_2 owner) {
    }
}
