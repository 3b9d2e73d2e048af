/*
 * When a() is called, passes a newly built e.c.b.c.a.d_2.a_2().a() value to the activity's
 * firstInterstitial, then opens the screen chosen by MainActivity.navigationAction.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.StatusActivity;
import com.lanmefen.videostatus.ui.WatchActivity;

public class MainAdCloseListener extends e.c.b.c.a.b_2 {
    public final MainActivity activity;

    public MainAdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.firstInterstitial.a(new e.c.b.c.a.d_2.a_2().a());
        Intent intent;
        // A value of 1 opens WatchActivity, and 2, 3 and 4 open AlbumActivity, StatusActivity and
        // SavedStatusActivity. Any other value, such as 0, returns without starting anything.
        if (activity.navigationAction == 1) {
            intent = new Intent(this.activity, WatchActivity.class);
            // selectedVideo must be set whenever navigationAction is 1, or this line throws before
            // navigation.
            intent.putExtra("video_id", activity.selectedVideo.id);
        } else {
            if (activity.navigationAction == 2) {
                intent = new Intent(this.activity, AlbumActivity.class);
            } else if (activity.navigationAction == 3) {
                intent = new Intent(this.activity, StatusActivity.class);
            } else if (activity.navigationAction == 4) {
                intent = new Intent(this.activity, SavedStatusActivity.class);
            } else {
                return;
            }
        }
        activity.startActivity(intent);
    }
}
