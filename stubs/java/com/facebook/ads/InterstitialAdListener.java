// Stand-in for Audience Network's InterstitialAdListener. No stand-in ad ever calls it.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
