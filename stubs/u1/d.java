// Stand-in for AndroidX (emoji load callback), not served here: only the members this project calls.
package u1;

public class d {
    public void K(D0.i_2 metadata) {
    }

    public void J(Throwable error) {
    }
}
