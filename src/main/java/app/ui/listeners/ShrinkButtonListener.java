/*
 * On click, stops the full-screen VideoView, opens videoplaymusicactiivty with the same video_id,
 * video_title and video_url extras, and finishes FullScreenVideoActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lanmefen.videostatus.ui.FullScreenVideoActivity;
import com.lanmefen.videostatus.ui.videoplaymusicactiivty;

public class ShrinkButtonListener implements View.OnClickListener {

    public final FullScreenVideoActivity activity;

    public ShrinkButtonListener(FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // stopPlayback runs before the new activity starts, and the finish call at the end takes
        // this screen off the back stack.
        activity.videoView.stopPlayback();
        Intent videoIntent = new Intent(activity, videoplaymusicactiivty.class);
        videoIntent.putExtra("video_id", activity.videoId);
        videoIntent.putExtra("video_title", activity.videoTitle);
        videoIntent.putExtra("video_url", activity.videoUrl);
        activity.startActivity(videoIntent);
        activity.finish();
    }
}
