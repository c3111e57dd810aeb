// Stand-in for AndroidX (pending task holder), not served here: only the members this project calls.
package androidx.activity;

public class k_2 {
    public Runnable g;
}
