/*
 * Closes ImageViewActivity by calling finish on it whenever the registered view is clicked.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.ImageViewActivity;

public class CloseButtonListener implements View.OnClickListener {

    public final ImageViewActivity activity;

    public CloseButtonListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
