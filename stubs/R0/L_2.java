// Stand-in for the Google Mobile Ads SDK (interstitial ad interface): no network, only the members this project calls.
package R0;

import android.os.RemoteException;

public final class L_2 {
    public t_2 callback;

    public final void A2(t_2 callback) throws RemoteException {
        this.callback = callback;
    }
}
