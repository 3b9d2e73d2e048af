/*
 * Interstitial listener for AlbumActivity whose only active callback runs on dismissal: it loads
 * the interstitial again and opens SliderSavedVideoActivity with the selected position. The other
 * callbacks do nothing.
 */
package app.ui.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

public class FacebookInterstitialListener implements InterstitialAdListener {
    public final AlbumActivity activity;

    public FacebookInterstitialListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        // loadAd is called on the interstitial the activity returns, before the next screen is
        // started.
        AlbumActivity.getFacebookInterstitial(activity).loadAd();
        Intent intent = new Intent(activity, SliderSavedVideoActivity.class);
        // The pos extra carries AlbumActivity's selected position at the moment of dismissal.
        intent.putExtra("pos", AlbumActivity.getSelectedPosition(activity));
        activity.startActivity(intent);
    }

    /**
     * On error nothing happens here, so this listener opens no screen.
     */
    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }
}
