/*
 * Same navigation as the first-interstitial listener, except that when a() is called the newly
 * built value goes to the activity's secondInterstitial.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.StatusActivity;
import com.lanmefen.videostatus.ui.WatchActivity;

public class MainNavigationAdListener extends e.c.b.c.a.b_2 {

    public final MainActivity activity;

    public MainNavigationAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // This call runs before the branch, so it happens even when no screen is opened.
        activity.secondInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        Intent intent;
        // Example: navigationAction 2 opens AlbumActivity, and 1 puts selectedVideo.id into
        // video_id. Anything outside 1 to 4 returns.
        if (activity.navigationAction == 1) {
            intent = new Intent(activity, WatchActivity.class);
            intent.putExtra("video_id", activity.selectedVideo.id);
        } else if (activity.navigationAction == 2) {
            intent = new Intent(activity, AlbumActivity.class);
        } else if (activity.navigationAction == 3) {
            intent = new Intent(activity, StatusActivity.class);
        } else if (activity.navigationAction == 4) {
            intent = new Intent(activity, SavedStatusActivity.class);
        } else {
            return;
        }
        activity.startActivity(intent);
    }
}
