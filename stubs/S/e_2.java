// Stand-in for AndroidX (drag helper), not served here: only the members this project calls.
package S;

public class e_2 {
    public boolean f() {
        return false;
    }
}
