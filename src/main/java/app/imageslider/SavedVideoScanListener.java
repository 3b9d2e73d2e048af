/*
 * Receives the media-scan result for the video path that SavedVideoDeleteClickListener removed. It
 * logs the path and URI and does not read the stored listener.
 */
package app.imageslider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Scan callback after a saved video is deleted; it only logs.
 */
public class SavedVideoScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SavedVideoDeleteClickListener listener;

    public SavedVideoScanListener(SavedVideoDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid",
                "file " + path + " was scanned seccessfully: " + uri);
    }
}
