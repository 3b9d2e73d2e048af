// Stand-in for Audience Network's native ad base (of NativeAd and NativeBannerAd): keeps its
// placement id and listener, never loads an ad and never calls its listener; with no ad, its
// texts are null and it has no call to action.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class NativeAdBase implements Ad {

    private final Context context;
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: nothing is loaded and no listener is called. */
    public void loadAd() {
    }

    /**
     * Always false here, whereas Audience Network answers true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /** Unbinds the ad from its views: nothing is bound. */
    public void unregisterView() {
    }

    /** Binds the ad to its views: does nothing. */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
