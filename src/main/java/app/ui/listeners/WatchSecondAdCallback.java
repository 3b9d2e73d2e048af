/*
 * When the inherited no-argument a() runs, this calls a on the second interstitial with a newly
 * built object. It then releases the player and restarts the video at playingIndex.
 */
package app.ui.listeners;

import com.lanmefen.videostatus.ui.WatchActivity;

public class WatchSecondAdCallback extends e.c.b.c.a.b_2 {
    public final WatchActivity activity;

    public WatchSecondAdCallback(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        WatchActivity.getSecondInterstitial(activity).a(new e.c.b.c.a.d_2.a_2().a());
        activity.releasePlayer();
        activity.playVideo(activity.playingIndex);
    }
}
