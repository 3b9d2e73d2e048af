/*
 * Closes the album screen by finishing the activity passed at construction, on any click of the
 * view it is attached to.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.AlbumActivity;

public class AlbumFinishClickListener implements View.OnClickListener {

    public final AlbumActivity activity;

    public AlbumFinishClickListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
