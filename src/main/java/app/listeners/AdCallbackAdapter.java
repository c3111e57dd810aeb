/*
 * Adapts ad lifecycle callbacks from the L0.r_2 base class to one of two receivers, chosen by
 * which constructor ran. Kind 0 serves the interstitial loaded through AdLoadCallback: a() clears
 * InicioActivity.interstitialAd and loads another, and c() only clears it. Kind 1 forwards close
 * and open events to a mediation listener, logging and swallowing any RemoteException from the
 * remote call.
 */
package app.listeners;

import android.os.RemoteException;

import com.elredor.lamoscaevacion.InicioActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.jr;

public final class AdCallbackAdapter extends L0.r_2 {
    public final int kind;
    public final Object target;

    public AdCallbackAdapter(AdLoadCallback adLoadCallback) {
        super();
        this.kind = 0;
        this.target = adLoadCallback;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                InicioActivity inicioActivity = ((AdLoadCallback) this.target).activity;
                // The field is cleared first, so the activity holds no used ad until
                // loadInterstitial supplies a new one.
                inicioActivity.interstitialAd = null;
                inicioActivity.loadInterstitial();
                return;
            default:
                jr mediationListener = (jr) ((X0.j_2) this.target);
                mediationListener.getClass();
                n1.w_2.c("#008 Must be called on the main UI thread.");
                V0.j_2.d("Adapter called onAdClosed.");
                try {
                    ((jb) mediationListener.g).b();
                    return;
                } catch (RemoteException e) {
                    V0.j_2.k("#007 Could not call remote method.", e);
                    return;
                }
        }
    }

    @Override
    public void c() {
        switch (this.kind) {
            case 0:
                ((AdLoadCallback) this.target).activity.interstitialAd = null;
                return;
            default:
                return;
        }
    }

    @Override
    public void e() {
        switch (this.kind) {
            case 1:
                // Only kind 1 reacts to e(); for kind 0 this method does nothing.
                jr mediationListener = (jr) ((X0.j_2) this.target);
                mediationListener.getClass();
                n1.w_2.c("#008 Must be called on the main UI thread.");
                V0.j_2.d("Adapter called onAdOpened.");
                try {
                    ((jb) mediationListener.g).a();
                    return;
                } catch (RemoteException e) {
                    V0.j_2.k("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The AbstractAdViewAdapter argument is not stored; only the listener is kept as the target,
     * with kind 1.
     */
    public AdCallbackAdapter(AbstractAdViewAdapter abstractAdViewAdapter, X0.j_2 listener) {
        super();
        this.kind = 1;
        this.target = listener;
    }
}
