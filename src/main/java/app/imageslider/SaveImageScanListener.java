package app.imageslider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Scan callback after an image is saved; it only logs, and its field holds the task, not an
 * adapter.
 */
public class SaveImageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SaveImageTask adapter;

    public SaveImageScanListener(SaveImageTask adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid",
                "file " + path + " was scanned seccessfully: " + uri);
    }
}
