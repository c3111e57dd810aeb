// Stand-in for AndroidX (cancellable), not served here: only the members this project calls.
package androidx.activity;

public interface x_2 {
}
