/*
 * Click handler that copies its stored image file into the saved-images folder by calling run on a
 * new SaveImageTask directly, so the copy happens on the calling thread.
 */
package app.imageslider;

import android.view.View;

import java.io.File;

public class SaveImageClickListener implements View.OnClickListener {

    public final StatusImageSliderAdapter adapter;
    public final File file;

    public SaveImageClickListener(StatusImageSliderAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        new SaveImageTask(this).run();
    }
}
