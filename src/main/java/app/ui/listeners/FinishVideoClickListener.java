/*
 * Finishes the video viewer activity passed at construction whenever the attached view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.VideoViewActivity;

public class FinishVideoClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;

    public FinishVideoClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
