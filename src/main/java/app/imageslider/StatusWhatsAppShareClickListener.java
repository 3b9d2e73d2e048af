/*
 * Sends the status image at its position as a FileProvider content URI. The intent matches
 * StatusShareClickListener, except that setPackage limits the possible targets to a single app
 * package.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

public class StatusWhatsAppShareClickListener implements View.OnClickListener {

    public final StatusImageSliderAdapter adapter;
    public final int position;

    public StatusWhatsAppShareClickListener(StatusImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri uri = FileProvider.getUriForFile(adapter.activity,
                "com.lanmefen.videostatus",
                adapter.images.get(position));
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Only that package can handle the intent, so the chooser offers no other targets.
        sharingIntent.setPackage("com.whatsapp");
        sharingIntent.setType("*/*");
        adapter.activity.startActivity(Intent.createChooser(sharingIntent, "Share With"));
    }
}
