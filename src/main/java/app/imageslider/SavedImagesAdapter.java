/*
 * Shows saved image files as thumbnails for the saved-status screen. Tapping a card creates a
 * SavedImageClickListener with the row position, which opens the image slider there. Glide loads
 * each File directly, and files is read by index, so it must cover every position below
 * getItemCount.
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

public class SavedImagesAdapter extends RecyclerView.Adapter<SavedImagesAdapter.SavedImageViewHolder> {

    public LayoutInflater inflater;
    public SavedStatusActivity activity;
    public ArrayList<File> files;

    public SavedImagesAdapter(SavedStatusActivity context, ArrayList<File> data) {
        this.activity = context;
        this.files = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SavedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_image_saved, parent, false);
        return new SavedImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(SavedImageViewHolder holder, int position) {
        Glide.with(activity).load(files.get(position)).centerCrop()
                .into(holder.thumbnail);

        // A new listener is attached on every bind so that a recycled card always opens the
        // position it currently shows.
        holder.card.setOnClickListener(new SavedImageClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    class SavedImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public CardView card;

        /**
         * The card is the layout's ll_main view; both looked-up ids must exist in
         * item_image_saved.
         */
        public SavedImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.iv_thumbnail);
            card = view.findViewById(R.id.ll_main);
        }
    }
}
