/*
 * Opens this app's own store page through a market: URI built from the package name, and shows a
 * long toast when no installed app can handle that URI.
 */
package app.appstore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class RateClickListener implements View.OnClickListener {
    public final AppsActivity activity;

    public RateClickListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri parse = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
