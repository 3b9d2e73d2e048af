/*
 * Binds a list of categories into item_category rows, loading each thumbnail with Glide and
 * showing each name. The adapter and CategoryClickListener share one selectedPosition. Binding
 * gives the row at that index the white dotted border and every other row the plain one. A click
 * moves the index, rebinds all rows and asks MainActivity to open the category by name. Selection
 * starts at 0, so the first category is highlighted before any click.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.MainActivity;

import app.model.status.Category;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    public MainActivity activity;
    public List<Category> categories;
    public LayoutInflater inflater;
    /**
     * Index of the highlighted row; it is not checked against the list size, so a value past the
     * end highlights no row.
     */
    public int selectedPosition = 0;

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout background;
        public LinearLayout container;
        public CircleImageView imageView;
        public TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.txt_cate);
            this.imageView = view.findViewById(R.id.img_cate);
            this.container = view.findViewById(R.id.ll_cat);
            this.background = view.findViewById(R.id.ll_back);
        }
    }

    public CategoryAdapter(MainActivity mainActivity, List<Category> list) {
        this.activity = mainActivity;
        this.categories = list;
        this.inflater = LayoutInflater.from(mainActivity);
    }

    /**
     * Static setter called by CategoryClickListener; it returns the value it stored.
     */
    public static int setSelectedPosition(CategoryAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder viewHolder, int i) {
        // Glide loads the thumbnail asynchronously, and a new load into a recycled view replaces
        // the request that view had before.
        Glide.with(this.activity).load(this.categories.get(i).getThumbUrl()).centerCrop().into(viewHolder.imageView);
        if (this.selectedPosition == i) {
            viewHolder.background.setBackgroundResource(R.drawable.border_dotted_circle_white);
        } else {
            viewHolder.background.setBackgroundResource(R.drawable.border_dotted_circle);
        }
        viewHolder.title.setText(this.categories.get(i).getName());
        // A new listener on each bind captures index i; because a click triggers a full rebind,
        // every row's captured index is refreshed after each selection change.
        viewHolder.container.setOnClickListener(new CategoryClickListener(this, i));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(this.inflater.inflate(R.layout.item_category, viewGroup, false));
    }
}
