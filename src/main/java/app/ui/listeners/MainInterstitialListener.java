/*
 * Facebook interstitial listener for MainActivity. On dismissal it calls loadAd on the activity's
 * interstitialAd, then opens the screen chosen by navigationAction, using the same choice as the
 * other MainActivity navigation listeners. All other callbacks are empty.
 */
package app.ui.listeners;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.StatusActivity;
import com.lanmefen.videostatus.ui.WatchActivity;

public class MainInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onInterstitialDisplayed(Ad ad) {
    }

    public void onInterstitialDismissed(Ad ad) {
        // loadAd runs before the branch, so it happens even when navigationAction matches no
        // screen.
        activity.interstitialAd.loadAd();
        Intent intent;
        // For example, navigationAction 3 opens StatusActivity. A value of 1 also needs
        // selectedVideo set, since its id goes into the video_id extra. Values outside 1 to 4
        // return with no activity started.
        if (activity.navigationAction == 1) {
            intent = new Intent(activity, WatchActivity.class);
            intent.putExtra("video_id", activity.selectedVideo.id);
        } else {
            if (activity.navigationAction == 2) {
                intent = new Intent(activity, AlbumActivity.class);
            } else if (activity.navigationAction == 3) {
                intent = new Intent(activity, StatusActivity.class);
            } else if (activity.navigationAction == 4) {
                intent = new Intent(activity, SavedStatusActivity.class);
            } else {
                return;
            }
        }
        activity.startActivity(intent);
    }

    /**
     * A failed ad triggers nothing here, so this listener navigates only after the ad is
     * dismissed.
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
