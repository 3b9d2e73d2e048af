// Stand-in for Audience Network's interstitial ad: keeps its placement id and listener, never
// loads an ad, never calls its listener, and showing does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private final Context context;
    private final String placementId;
    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad: nothing is loaded and no listener is called. */
    public void loadAd() {
    }

    /**
     * Always false here, whereas Audience Network answers true once loadAd has delivered an ad.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the ad: nothing is shown, so it answers false. */
    public boolean show() {
        return false;
    }
}
