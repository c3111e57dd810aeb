// Stand-in for library internals (null checks), not served here: only the members this project calls.
package o2;

public final class e_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
