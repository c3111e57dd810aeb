// Stand-in for the Google Mobile Ads SDK (full-screen content callback): no network, only the members this project calls.
package L0;

public abstract class r_2 {
    /** Dismissed. */
    public void a() {
    }

    /** Failed to show. */
    public void c() {
    }

    /** Shown. */
    public void e() {
    }
}
