/*
 * Receives the result of the media scan that SaveImageTask starts for the copied file; the stored
 * task reference is never read.
 */
package app.imageslider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Scan callback after an image is saved; it only logs.
 */
public class SaveImageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SaveImageTask task;

    public SaveImageScanListener(SaveImageTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid",
                "file " + path + " was scanned seccessfully: " + uri);
    }
}
