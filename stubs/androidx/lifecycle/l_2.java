// Stand-in for AndroidX (lifecycle event), not served here: only the members this project calls.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
