// Stand-in for library internals (two-argument task), not served here: only the members this project calls.
package C1;

public class h implements Runnable {
    public final Object a;
    public final Object b;
    public final int kind;

    public h(Object a, Object b, int kind, boolean flag) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
