// Stand-in for Audience Network's NativeAdsManager: keeps its placement id, count and listener,
// never loads ads and never calls its listener.
package com.facebook.ads;

import android.content.Context;

public class NativeAdsManager {

    private final Context context;
    private final String placementId;
    /**
     * Kept but never used to request anything, whereas Audience Network's loadAds asks for up to
     * this many ads.
     */
    private final int numAdsRequested;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.context = context;
        this.placementId = placementId;
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Loads ads: nothing is loaded and the listener is not called. */
    public void loadAds() {
    }

    /** How many different ads are loaded: none. */
    public int getUniqueNativeAdCount() {
        return 0;
    }

    /** The next loaded ad: there is none. */
    public NativeAd nextNativeAd() {
        return null;
    }

    /** Told when the ads loaded or failed. */
    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
