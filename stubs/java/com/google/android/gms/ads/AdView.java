// Stand-in for Google Mobile Ads' banner view: an empty view that keeps its size, ad unit id
// and listener, never loads an ad and never calls its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.c.a.b_2;
import e.c.b.c.a.d_2;
import e.c.b.c.a.e_2;

public class AdView extends FrameLayout {

    private e_2 adSize;
    private String adUnitId;
    private b_2 adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(e_2 adSize) {
        // Replaces any earlier size; Google Mobile Ads throws IllegalStateException if the size is
        // set twice.
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: nothing is loaded and no listener is called. */
    public void a(d_2 request) {
    }
}
