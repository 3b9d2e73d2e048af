/*
 * Rate-now button of a dialog shown from MainActivity: it opens the store page for this app's
 * package name and then dismisses the dialog it was given.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanmefen.videostatus.ui.MainActivity;

public class RateNowListener implements View.OnClickListener {

    public final MainActivity activity;

    public final Dialog dialog;

    public RateNowListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Opens the app's store page as the drawer's rate item does, then closes the dialog.
     */
    @Override
    public void onClick(View view) {
        try {
            // When no app handles the market scheme, startActivity throws
            // ActivityNotFoundException and the web page for the same package id opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException activityNotFoundException) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
        // Reached on both paths because the catch does not rethrow; an exception from the web
        // fallback would skip it.
        dialog.dismiss();
    }
}
