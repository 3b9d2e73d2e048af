/*
 * Lists status videos in a RecyclerView of item_saved_video rows. Each bind loads the File at that
 * index with Glide as a thumbnail, sends card taps to VideoClickListener and share taps to
 * VideoShareListener, both holding this adapter and the index. The row count is the live size of
 * videos.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.StatusActivity;

import java.io.File;
import java.util.List;

/**
 * WhatsApp status videos. Each row shows a thumbnail taken from the video file and has open and
 * share actions.
 */
public class StatusVideoAdapter extends RecyclerView.Adapter<StatusVideoAdapter.StatusVideoViewHolder> {
    public StatusActivity activity;
    public LayoutInflater inflater;
    public List<File> videos;

    public StatusVideoAdapter(StatusActivity activity, List<File> videos) {
        this.activity = activity;
        this.videos = videos;
        // Created once from the activity and reused by every onCreateViewHolder call.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Glide draws a frame of the local video file as the thumbnail. Both listeners capture the row
     * position at bind time.
     */
    @Override
    public void onBindViewHolder(StatusVideoViewHolder viewHolder, int i) {
        // centerCrop fills the thumbnail view and cuts off whatever part of the frame does not fit
        // its aspect ratio.
        Glide.with(this.activity).load(this.videos.get(i)).centerCrop().into(viewHolder.thumbnail);
        viewHolder.cardView.setOnClickListener(new VideoClickListener(this, i));
        viewHolder.shareButton.setOnClickListener(new VideoShareListener(this, i));
    }

    @Override
    public StatusVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // RecyclerView adds the row to the parent itself, so it is not attached during inflation.
        return new StatusVideoViewHolder(this.inflater.inflate(R.layout.item_saved_video, viewGroup, false));
    }

    /**
     * As an inner class, each holder keeps a reference to the enclosing adapter.
     */
    class StatusVideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView shareButton;
        public ImageView thumbnail;

        public StatusVideoViewHolder(View view) {
            super(view);
            // ll_main must be a CardView in item_saved_video, otherwise this assignment fails at
            // runtime.
            this.cardView = view.findViewById(R.id.ll_main);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.shareButton = view.findViewById(R.id.imgShare);
        }
    }
}
