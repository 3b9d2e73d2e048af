/*
 * Lists saved video files for the saved-status screen, with each row wired to play, share and
 * delete listeners that keep this adapter and the row position. The listeners read files and
 * activity straight from the adapter. The delete listener calls the activity's loadVideos to
 * refresh the list after removing a file.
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
import com.lanmefen.videostatus.ui.SavedStatusActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedVideosAdapter extends RecyclerView.Adapter<SavedVideosAdapter.SavedVideoViewHolder> {

    public LayoutInflater inflater;
    public SavedStatusActivity activity;
    public ArrayList<File> files;

    public SavedVideosAdapter(SavedStatusActivity context, ArrayList<File> data) {
        this.activity = context;
        this.files = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SavedVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_wa_saved_video, parent, false);
        return new SavedVideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SavedVideoViewHolder holder, int position) {
        // Glide is given the video File itself and draws a frame from it as the thumbnail.
        Glide.with(activity).load(files.get(position)).centerCrop()
                .into(holder.thumbnail);

        // All three listeners are recreated on each bind so that a recycled row acts on the
        // position it now shows.
        holder.card.setOnClickListener(new SavedVideoPlayClickListener(this, position));
        holder.shareButton.setOnClickListener(new SavedVideoShareClickListener(this, position));
        holder.deleteButton.setOnClickListener(new SavedVideoDeleteClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class SavedVideoViewHolder extends RecyclerView.ViewHolder {

        public CardView card;
        public ImageView deleteButton;
        public ImageView shareButton;
        public ImageView thumbnail;

        /**
         * The ids ll_main, iv_thumbnail, imgDelete and imgShare must all exist in
         * item_wa_saved_video.
         */
        public SavedVideoViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.ll_main);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            deleteButton = view.findViewById(R.id.imgDelete);
            shareButton = view.findViewById(R.id.imgShare);
        }
    }
}
