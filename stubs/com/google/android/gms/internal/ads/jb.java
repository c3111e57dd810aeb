// Stand-in for the Google Mobile Ads SDK (mediation callback): no network, only the members this project calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class jb {
    public void a() throws RemoteException {
    }

    public void b() throws RemoteException {
    }
}
