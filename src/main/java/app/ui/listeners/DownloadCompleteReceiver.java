/*
 * Handles download-complete broadcasts for the activity that created it. Each broadcast removes
 * the finished id from the activity's downloadIds. When none remain, the receiver posts one
 * summary notification and runs the share that pendingShareAction names. The activity owns
 * downloadIds, pendingShareAction and progressDialog, and this receiver reads and resets them. Ids
 * must therefore be added before their downloads can finish, or the collection can empty early.
 */
package app.ui.listeners;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.videoplaymusicactiivty;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    public final videoplaymusicactiivty activity;

    public DownloadCompleteReceiver(videoplaymusicactiivty activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This toast appears for every completed download, not only the last one.
        Toast.makeText(activity, "Download Completed", Toast.LENGTH_SHORT).show();
        // when the download is completed
        long completedDownloadId = intent.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID,
                -1);

        Log.e("IN", "" + completedDownloadId);

        // Removing an id that is not tracked, such as one from a repeated broadcast, changes
        // nothing.
        activity.downloadIds.remove(completedDownloadId);

        // For example, suppose ids 7 and 9 are tracked and pendingShareAction is 2. The broadcast
        // for 7 leaves 9 and posts nothing. The broadcast for 9 empties the collection, notifies,
        // dismisses the dialog and calls accessShareToFacebook.
        if(activity.downloadIds.isEmpty()){
            Log.e("INSIDE", "" + completedDownloadId);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(activity);

            builder.setSmallIcon(R.mipmap.ic_launcher);
            // app name
            builder.setContentTitle(activity.getString(R.string.app_name));
            builder.setContentText("All Download completed");

            NotificationManager notificationManager =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

            //Send the notification
            int ID = 455;

            // Because the notification id is fixed, a later batch replaces this notification
            // instead of adding a second one.
            notificationManager.notify(ID, builder.build());
        }

        // A pending share waits until every tracked download has finished. Values other than 1 to 4
        // start no share and leave the dialog open.
        if (!activity.downloadIds.isEmpty()) {
            return;
        }
        if (activity.pendingShareAction == 1) {
            activity.progressDialog.dismiss();
            videoplaymusicactiivty.accessShareToWhatsapp(activity);
        } else if (activity.pendingShareAction == 2) {
            activity.progressDialog.dismiss();
            videoplaymusicactiivty.accessShareToFacebook(activity);
        } else if (activity.pendingShareAction == 3) {
            activity.progressDialog.dismiss();
            videoplaymusicactiivty.accessShareToInstagram(activity);
        } else if (activity.pendingShareAction == 4) {
            activity.progressDialog.dismiss();
            videoplaymusicactiivty.accessShareToAnyApp(activity);
        }
        // The share runs once; a later completion shares nothing.
        activity.pendingShareAction = 0;
    }
}
