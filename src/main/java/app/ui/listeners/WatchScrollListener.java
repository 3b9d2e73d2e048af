/*
 * Works out which full-height item the list shows. When that item changes, it stores the item in
 * the activity's playingIndex and either plays it at once or first tries an ad. Ad callbacks in
 * this package play the video at playingIndex when they finish, so the index is set before any ad
 * is shown.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.videostatus.ui.WatchActivity;

public class WatchScrollListener extends RecyclerView.OnScrollListener {

    public final WatchActivity activity;

    public WatchScrollListener(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int scrollPosition = recyclerView.computeVerticalScrollOffset();
        int itemHeight = recyclerView.getHeight();
        // Integer division treats each item as being as tall as the list. For example, an offset
        // of 2500 with a height of 1000 gives item 2, so the index changes only after a whole item
        // scrolls past.
        int current = scrollPosition / itemHeight;

        // Later scroll events within the same item change nothing, so each item triggers its ad
        // check or playback once per arrival.
        if (current != activity.playingIndex) {
            activity.playingIndex = current;
            // every third item an ad is shown, alternating which source is tried first
            if (activity.playingIndex % 3 == 0) {

                // An even adSlotCount tries the two Google interstitials first, an odd one the
                // Audience Network one. For example, slots 0, 3 and 6 alternate the order.
                if (activity.adSlotCount % 2 == 0) {

                    if (WatchActivity.getFirstInterstitial(activity).b()) WatchActivity.getFirstInterstitial(activity).c();
                    else if (WatchActivity.getSecondInterstitial(activity).b()) WatchActivity.getSecondInterstitial(activity).c();
                    else if (WatchActivity.getRewardedAd(activity).isLoaded()) WatchActivity.getRewardedAd(activity).show();
                    else if (WatchActivity.getInterstitialAd(activity).isAdLoaded())
                        WatchActivity.getInterstitialAd(activity).show();
                    else {
                        // No ad source is ready, so the video plays at once instead of waiting for
                        // an ad callback.
                        activity.releasePlayer();
                        activity.playVideo(activity.playingIndex);
                    }
                } else {
                    if (WatchActivity.getInterstitialAd(activity).isAdLoaded())
                        WatchActivity.getInterstitialAd(activity).show();
                    else if (WatchActivity.getFirstInterstitial(activity).b()) WatchActivity.getFirstInterstitial(activity).c();
                    else if (WatchActivity.getSecondInterstitial(activity).b()) WatchActivity.getSecondInterstitial(activity).c();
                    else if (WatchActivity.getRewardedAd(activity).isLoaded()) WatchActivity.getRewardedAd(activity).show();
                    else {
                        activity.releasePlayer();
                        activity.playVideo(activity.playingIndex);
                    }
                }

                // The count rises even when no ad was shown, so the order of sources still
                // alternates.
                activity.adSlotCount++;

            } else {
                activity.releasePlayer();
                activity.playVideo(activity.playingIndex);
            }
        }
    }
}
