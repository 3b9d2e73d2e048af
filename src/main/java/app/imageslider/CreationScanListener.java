/*
 * Callback for the media scan started after CreationsAdapter deletes a file; it logs the scanned
 * path and resulting URI and never reads the stored adapter.
 */
package app.imageslider;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class CreationScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final CreationsAdapter adapter;

    public CreationScanListener(CreationsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v("grokkingandroid",
                "file " + path + " was scanned seccessfully: " + uri);
    }
}
