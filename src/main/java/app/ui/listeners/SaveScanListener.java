/*
 * Receives the media scanner's completion callback for a saved video. It only logs the scanned
 * path and the uri the scanner returned, and nothing else reacts to the scan.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class SaveScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final SaveVideoRunnable task;

    public SaveScanListener(SaveVideoRunnable task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid", "file " + path + " was scanned seccessfully: " + uri);
    }
}
