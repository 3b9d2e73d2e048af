/*
 * Receives the download-complete broadcast for the WatchVideoAdapter that registered it. Each
 * broadcast removes its download id from the adapter's downloadIds list. When the list is empty,
 * the receiver posts a summary notification. If the adapter's state is also 1, it dismisses the
 * progress dialog and calls shareVideo.
 */
package app.imageslider;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.lanmefen.videostatus.R;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    public final WatchVideoAdapter adapter;

    public DownloadCompleteReceiver(WatchVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(this.adapter.activity, "Download Completed", Toast.LENGTH_SHORT).show();
        // A missing id extra yields -1, which matches no tracked id, so the remove below leaves
        // the list unchanged.
        long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Log.e("IN", "" + referenceId);
        // Boxing to Long selects remove(Object), so the id is matched by value rather than used as
        // a list index.
        this.adapter.downloadIds.remove(Long.valueOf(referenceId));
        // enqueueDownload clears the list before adding one id, so it holds at most the latest id.
        // It becomes empty when that download's broadcast arrives and stays empty for any later
        // broadcast.
        if (this.adapter.downloadIds.isEmpty()) {
            Log.e("INSIDE", "" + referenceId);
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.adapter.activity);
            mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            mBuilder.setContentTitle(this.adapter.activity.getString(R.string.app_name));
            mBuilder.setContentText("All Download completed");
            ((NotificationManager) this.adapter.activity.getSystemService(Context.NOTIFICATION_SERVICE)).notify(455, mBuilder.build());
        }
        // Only a download started from the share button (state 1) closes the dialog and shares, once
        // every tracked download has finished, and only once.
        if (WatchVideoAdapter.getState(this.adapter) == 1 && this.adapter.downloadIds.isEmpty()) {
            WatchVideoAdapter.setState(this.adapter, 0);
            this.adapter.progressDialog.dismiss();
            WatchVideoAdapter.shareVideo(this.adapter);
        }
    }
}
