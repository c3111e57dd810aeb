// Stand-in for the Google Mobile Ads SDK (flag store): no network, only the members this project calls.
package R0;

public final class s_2 {
    public static final s_2 d = new s_2();

    public final Flags c = new Flags();

    public static final class Flags {
        public final Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
