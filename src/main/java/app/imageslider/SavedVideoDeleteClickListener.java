/*
 * Deletes the saved video at its position when the delete icon is tapped. It then has the screen
 * reload its videos and tells the media store that the file is gone.
 */
package app.imageslider;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public class SavedVideoDeleteClickListener implements View.OnClickListener {

    public final SavedVideosAdapter adapter;
    public final int position;

    public SavedVideoDeleteClickListener(SavedVideosAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // A missing file does nothing and shows no message; a failed delete shows only the failure
        // toast.
        if (adapter.files.get(position).exists()) {
            if (adapter.files.get(position).delete()) {
                Toast.makeText(adapter.activity, "Video Deleted", Toast.LENGTH_SHORT).show();
                adapter.activity.loadVideos();
                // Both the scan broadcast and scanFile are sent for the deleted path so that media
                // listings drop it.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(adapter.files.get(position)));
                adapter.activity.sendBroadcast(intent);
                MediaScannerConnection.scanFile(adapter.activity, new String[]
                        {adapter.files.get(position).getAbsolutePath()}, null, new SavedVideoScanListener(this));
            } else {
                Toast.makeText(adapter.activity, "Video Not Deleted", Toast.LENGTH_SHORT).show();
            }

        }
    }
}
