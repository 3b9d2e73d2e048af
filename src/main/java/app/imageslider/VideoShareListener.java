/*
 * Shares one status video through the system chooser. FileProvider turns the adapter's file at the
 * captured index into a content URI, which is attached as EXTRA_STREAM. The intent also carries
 * promotional text naming the app and ending in a store link built from the package name.
 */
package app.imageslider;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.R;

public class VideoShareListener implements View.OnClickListener {
    public final StatusVideoAdapter adapter;
    public final int position;

    public VideoShareListener(StatusVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for that provider authority.
        Uri imageUri = FileProvider.getUriForFile(this.adapter.activity, "com.lanmefen.videostatus", this.adapter.videos.get(this.position));
        Intent waShare = new Intent();
        waShare.setAction(Intent.ACTION_SEND);
        waShare.putExtra(Intent.EXTRA_STREAM, imageUri);
        // Grants the receiving app temporary read access to the content URI; without it the target
        // could not open the stream.
        waShare.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        waShare.setType("*/*");
        waShare.putExtra(Intent.EXTRA_TEXT, ("Hey guys!, Explore this amazing " + this.adapter.activity.getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=") + this.adapter.activity.getPackageName());
        this.adapter.activity.startActivity(Intent.createChooser(waShare, "Share With"));
    }
}
