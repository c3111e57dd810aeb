// Stand-in for the Google Mobile Ads SDK (initialisation manager): no network, only the members this project calls.
package R0;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.cb;

import java.util.ArrayList;

public final class M0_2 {
    private static M0_2 instance;

    public final Object a = new Object();
    public final ArrayList<Object> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public final Service f = new Service();
    public final Object g = new Object();

    public static synchronized M0_2 e() {
        if (instance == null) {
            instance = new M0_2();
        }
        return instance;
    }

    /** Initialisation is complete. */
    public final void b() {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    public final void c(Context context) throws RemoteException {
    }

    public final void d() {
    }

    public static final class Service {
        public final void y0(L0_2 listener) throws RemoteException {
        }

        public final void g0(cb adapter) throws RemoteException {
        }
    }
}
