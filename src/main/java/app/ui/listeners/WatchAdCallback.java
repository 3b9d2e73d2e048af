/*
 * When the inherited no-argument a() runs, this calls a on the first interstitial with a newly
 * built object. It then releases the player and plays the video at playingIndex.
 */
package app.ui.listeners;

import com.lanmefen.videostatus.ui.WatchActivity;

public class WatchAdCallback extends e.c.b.c.a.b_2 {
    public final WatchActivity activity;

    public WatchAdCallback(WatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        WatchActivity.getFirstInterstitial(activity).a(new e.c.b.c.a.d_2.a_2().a());
        activity.releasePlayer();
        activity.playVideo(activity.playingIndex);
    }
}
