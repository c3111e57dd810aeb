// Stand-in for AndroidX (trace level), not served here: only the members this project calls.
package G;

public final class m_2 {
    public static int a;
}
