// Stand-in for Google Mobile Ads' native ad view: an empty view a layout may inflate; it keeps
// the native ad it is given.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.c.b.c.a.b.g_2;

public class UnifiedNativeAdView extends FrameLayout {

    private g_2 nativeAd;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stored; Google Mobile Ads also registers the ad's views for clicks and impressions.
     */
    public void setNativeAd(g_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
