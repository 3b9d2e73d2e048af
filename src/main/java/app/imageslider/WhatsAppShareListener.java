/*
 * Sends the slider image at the captured index to one other app. FileProvider makes a content URI
 * for the adapter's file, and the intent grants read access to it. The intent is then started
 * through the system chooser.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

public class WhatsAppShareListener implements View.OnClickListener {
    public final ImageSliderAdapter adapter;
    public final int position;

    public WhatsAppShareListener(ImageSliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Uri imageUri = FileProvider.getUriForFile(adapter.activity, "com.lanmefen.videostatus", adapter.images.get(position));
        Intent waShare = new Intent();
        waShare.setAction(Intent.ACTION_SEND);
        waShare.putExtra(Intent.EXTRA_STREAM, imageUri);
        waShare.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // setPackage limits which activities can receive the intent to that one package.
        waShare.setPackage("com.whatsapp");
        waShare.setType("*/*");
        adapter.activity.startActivity(Intent.createChooser(waShare, "Share With"));
    }
}
