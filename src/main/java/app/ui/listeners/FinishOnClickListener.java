/*
 * Finishes the saved-video slider activity on any click of the view this listener is set on.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

public class FinishOnClickListener implements View.OnClickListener {

    public final SliderSavedVideoActivity activity;

    public FinishOnClickListener(SliderSavedVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
