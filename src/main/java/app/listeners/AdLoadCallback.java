/*
 * Receives the outcome of an interstitial ad load for InicioActivity. On failure it clears the
 * activity's interstitialAd and shows a short toast. On success it stores the ad in that field and
 * attaches an AdCallbackAdapter of kind 0, so later close events reach the activity.
 */
package app.listeners;

import R0.L_2;

import android.os.RemoteException;
import android.widget.Toast;

import com.elredor.lamoscaevacion.InicioActivity;
import com.google.android.gms.internal.ads.ya;

public final class AdLoadCallback extends W0.b_2 {
    public final InicioActivity activity;

    public AdLoadCallback(InicioActivity inicioActivity) {
        this.activity = inicioActivity;
    }

    @Override
    public final void b(L0.j_2 loadAdError) {
        InicioActivity inicioActivity = this.activity;
        inicioActivity.interstitialAd = null;
        Toast.makeText(inicioActivity, "Error al cargar anuncio", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void d(Object ad) {
        W0.a_2 interstitialAd = (W0.a_2) ad;
        this.activity.interstitialAd = interstitialAd;
        AdCallbackAdapter adCallbackAdapter = new AdCallbackAdapter(this);
        ya adImpl = (ya) interstitialAd;
        adImpl.getClass();
        try {
            L_2 adInterface = adImpl.c;
            // With no remote interface, the ad is still stored but gets no callback adapter; a
            // RemoteException while attaching is only logged.
            if (adInterface != null) {
                adInterface.A2(new R0.t_2(adCallbackAdapter));
            }
        } catch (RemoteException e) {
            V0.j_2.k("#007 Could not call remote method.", e);
        }
    }
}
