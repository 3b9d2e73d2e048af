/*
 * Lists status images in a RecyclerView: each row inflates item_saved_image, Glide loads the list
 * element into a circular image view, and a tap hands the adapter and row index to
 * ImageClickListener. The item count is the live size of images.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.StatusActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * WhatsApp status images. Tapping one opens ImageViewActivity at that item's position.
 */
public class StatusImageAdapter extends RecyclerView.Adapter<StatusImageAdapter.StatusImageViewHolder> {
    public StatusActivity activity;
    /**
     * Raw list whose elements go straight to Glide, so each must be a type Glide can load, such as
     * a File or a path.
     */
    public ArrayList images;
    public LayoutInflater inflater;

    public StatusImageAdapter(StatusActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
        // Built once from the activity and reused for every row that onCreateViewHolder inflates.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public void onBindViewHolder(StatusImageViewHolder viewHolder, int i) {
        Glide.with(this.activity).load(this.images.get(i)).into(viewHolder.imageView);
        // A new listener on each bind keeps the captured position in step with the row that is
        // shown now.
        viewHolder.imageView.setOnClickListener(new ImageClickListener(this, i));
    }

    @Override
    public StatusImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // RecyclerView attaches the row view itself, so it is not attached to the parent during
        // inflation.
        return new StatusImageViewHolder(this.inflater.inflate(R.layout.item_saved_image, viewGroup, false));
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to the enclosing adapter.
     */
    class StatusImageViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView imageView;

        public StatusImageViewHolder(View view) {
            super(view);
            this.imageView = view.findViewById(R.id.iv_img);
        }
    }
}
