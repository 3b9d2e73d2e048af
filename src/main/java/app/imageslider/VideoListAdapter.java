/*
 * Lists MediaItem titles with video thumbnails for the main screen and sends row clicks through
 * VideoListClickListener to the activity's openVideo. A viewType fixed at construction picks one
 * of two row layouts for the whole list. getItemViewType is not overridden, so every row has the
 * same type.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.MainActivity;

import java.util.List;

import app.model.media.MediaItem;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoListViewHolder> {

    public List<MediaItem> items;
    public MainActivity activity;
    public LayoutInflater inflater;
    /**
     * 0 selects video_item_other and 1 selects second_video_item; only these two values are
     * handled.
     */
    public int viewType;

    public VideoListAdapter(MainActivity activity, List<MediaItem> items, int viewType) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VideoListViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getTitle());
        Glide.with(activity).load(items.get(position).getVideoUrl()).centerCrop()
                .into(holder.thumbnail);
        // The listener keeps the bound position and reads items at click time, so it opens
        // whatever item is at that index when clicked.
        holder.container.setOnClickListener(new VideoListClickListener(this, position));
    }

    @Override
    public VideoListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        if (this.viewType == 0)
            inflate = inflater.inflate(R.layout.video_item_other, parent, false);
        if (this.viewType == 1)
            inflate = inflater.inflate(R.layout.second_video_item, parent, false);
        return new VideoListViewHolder(inflate);
    }

    class VideoListViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView titleView;
        public RelativeLayout container;

        /**
         * Both layouts must contain video_name, video_image and llFirst, which this holder looks
         * up.
         */
        public VideoListViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.video_name);
            thumbnail = itemView.findViewById(R.id.video_image);
            container = itemView.findViewById(R.id.llFirst);
        }
    }
}
