/*
 * On click, this starts the saved-status screen and then finishes the image slider. Finishing
 * removes the slider from the back stack, so pressing back on the saved-status screen does not
 * return to it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.SliderSavedWAImageActivity;

public class OpenSavedImageClickListener implements View.OnClickListener {

    public final SliderSavedWAImageActivity activity;

    public OpenSavedImageClickListener(SliderSavedWAImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, SavedStatusActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
