/*
 * Opens the link of one list entry in whatever app handles a view intent for it, and shows a short
 * toast when no app can.
 */
package app.appstore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Listener on app click
 */

public class AppLinkClickListener implements View.OnClickListener {
    public final int position;
    public final AppsAdapter adapter;

    public AppLinkClickListener(AppsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The item is read from the adapter's list when the click happens, not when the listener
        // is built, using the position captured at bind time.
        Uri uri = Uri.parse(adapter.items.get(position).getUrl());
        try {
            adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(adapter.activity, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
        }
    }
}
