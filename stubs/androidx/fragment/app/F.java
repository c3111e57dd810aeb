// Stand-in for AndroidX (fragment), not served here: only the members this project calls.
package androidx.fragment.app;

public class F {
}
