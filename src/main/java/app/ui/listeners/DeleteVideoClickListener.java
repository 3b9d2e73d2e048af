/*
 * Forwards each click to the activity's static deleteVideoAt. It passes the activity's position
 * field as read at click time, so the item shown when tapped is the one deleted.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.SliderSavedWAVideoActivity;

public class DeleteVideoClickListener implements View.OnClickListener {

    public final SliderSavedWAVideoActivity activity;

    public DeleteVideoClickListener(SliderSavedWAVideoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SliderSavedWAVideoActivity.deleteVideoAt(activity, activity.position);
    }
}
