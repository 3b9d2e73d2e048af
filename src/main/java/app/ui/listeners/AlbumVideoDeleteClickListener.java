/*
 * Delete button for the saved-video player: it holds only the SliderSavedVideoActivity and leaves
 * the deletion to that activity's static deleteVideoAt.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

public class AlbumVideoDeleteClickListener implements View.OnClickListener {

    public final SliderSavedVideoActivity activity;

    public AlbumVideoDeleteClickListener(SliderSavedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Deletes the video at the slider's current position, read at click time rather than at
        // construction.
        SliderSavedVideoActivity.deleteVideoAt(activity, activity.position);
    }
}
