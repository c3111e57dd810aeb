// Stand-in for Material Components (side sheet settle task), not served here: only the members this project calls.
package I1;

public class f_2 {
    public boolean c;
    public Object e;
    public int b;

    public void b(int state) {
    }
}
