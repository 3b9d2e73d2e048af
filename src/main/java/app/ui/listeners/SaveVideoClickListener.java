/*
 * Keeps the activity and the file to save. On click, it builds a SaveVideoRunnable from itself and
 * calls run directly, so the copy happens on the thread that delivered the click.
 */
package app.ui.listeners;

import android.view.View;

import com.lanmefen.videostatus.ui.VideoViewActivity;

import java.io.File;

public class SaveVideoClickListener implements View.OnClickListener {

    public final VideoViewActivity activity;
    public final File file;

    public SaveVideoClickListener(VideoViewActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(View view) {

        new SaveVideoRunnable(this).run();
    }
}
