/*
 * Shows the album screen's files as thumbnails and wires each row's delete, share and open actions
 * to small listener classes. Each listener keeps this adapter and the row position. Delete goes
 * back through deleteFile, share builds a FileProvider intent from files, and open asks the
 * activity to show its slider at that position. The files list is read directly by index, so it
 * must hold an entry for every position below getItemCount.
 */
package app.imageslider;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.AlbumActivity;

import java.io.File;
import java.util.ArrayList;

public class CreationsAdapter extends RecyclerView.Adapter<CreationsAdapter.CreationViewHolder> {

    public LayoutInflater inflater;
    public AlbumActivity activity;
    public ArrayList<File> files;

    public CreationsAdapter(AlbumActivity context, ArrayList<File> data) {
        this.activity = context;
        this.files = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.mycreation_items, parent, false);
        return new CreationViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(CreationViewHolder holder, int position) {
        Glide.with(activity).load(files.get(position)).centerCrop()
                .into(holder.thumbnail);

        // Listeners capture the position given at bind time, and a recycled holder gets new
        // listeners on each bind, replacing the old ones.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.card.setOnClickListener(new OpenClickListener(this, position));
    }

    /**
     * Deletes the file at position; if it no longer exists, nothing happens and no message is
     * shown. After a successful delete the activity reloads the album. Then the scan broadcast and
     * MediaScannerConnection.scanFile tell the media store that the path is gone, so galleries
     * stop listing it.
     */
    public final void deleteFile(int position) {
        if (files.get(position).exists()) {
            if (files.get(position).delete()) {
                Toast.makeText(activity, "Video Deleted", Toast.LENGTH_SHORT).show();
                activity.loadAlbum();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(files.get(position)));
                activity.sendBroadcast(intent);
                MediaScannerConnection.scanFile(activity, new String[]
                        {files.get(position).getAbsolutePath()}, null, new CreationScanListener(this));
            } else {
                Toast.makeText(activity, "Video Not Deleted", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Static entry point used by DeleteClickListener.
     */
    public static void deleteAt(CreationsAdapter creationsAdapter, int position) {
        creationsAdapter.deleteFile(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class CreationViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView deleteButton;
        public ImageView shareButton;
        public ImageView thumbnail;
        public TextView titleView;

        public CreationViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.card_view1);
            thumbnail = view.findViewById(R.id.iv_creationimage);
            deleteButton = view.findViewById(R.id.imgDelete);
            shareButton = view.findViewById(R.id.imgShare);
            titleView = view.findViewById(R.id.txt_title);
        }
    }
}
