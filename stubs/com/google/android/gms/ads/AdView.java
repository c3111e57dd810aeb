// Stand-in for the Google Mobile Ads SDK (banner view): no network, only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import L0.f_2;

public final class AdView extends View {
    public f_2 request;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void a(f_2 request) {
        this.request = request;
    }
}
