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
 * Saved status videos. Each row shows a thumbnail taken from the video file and has open and share
 * actions.
 */
public class SavedVideoAdapter extends RecyclerView.Adapter<SavedVideoAdapter.SavedVideoViewHolder> {
    public StatusActivity activity;
    public LayoutInflater inflater;
    public List<File> videos;

    public SavedVideoAdapter(StatusActivity homeActivity, List<File> searchResults) {
        this.activity = homeActivity;
        this.videos = searchResults;
        this.inflater = LayoutInflater.from(homeActivity);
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
    public void onBindViewHolder(SavedVideoViewHolder viewHolder, int i) {
        Glide.with(this.activity).load(this.videos.get(i)).centerCrop().into(viewHolder.thumbnail);
        viewHolder.cardView.setOnClickListener(new VideoClickListener(this, i));
        viewHolder.shareButton.setOnClickListener(new VideoShareListener(this, i));
    }

    @Override
    public SavedVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedVideoViewHolder(this.inflater.inflate(R.layout.item_saved_video, viewGroup, false));
    }

    class SavedVideoViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView shareButton;
        public ImageView thumbnail;

        public SavedVideoViewHolder(View view) {
            super(view);
            // ll_main must be a CardView in item_saved_video, otherwise this assignment fails at
            // runtime.
            this.cardView = view.findViewById(R.id.ll_main);
            this.thumbnail = view.findViewById(R.id.iv_thumbnail);
            this.shareButton = view.findViewById(R.id.imgShare);
        }
    }
}
