// Stand-in for library internals (thread check), not served here: only the members this project calls.
package n1;

public final class w_2 {
    public static void c(String message) {
    }
}
