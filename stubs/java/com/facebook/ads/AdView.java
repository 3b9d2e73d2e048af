// Stand-in for Audience Network's banner view: an empty view that keeps its placement id and
// size and never loads an ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {

    private final String placementId;
    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    /** Loads an ad: nothing is loaded. */
    public void loadAd() {
    }
}
