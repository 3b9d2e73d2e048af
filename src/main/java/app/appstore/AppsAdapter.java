package app.appstore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.BackApps.AppsActivity;
import com.lanmefen.videostatus.R;

import java.util.List;

/**
 * Binds a list of AppItem entries to RecyclerView rows. Each row is inflated from the
 * list_appstore layout. Glide loads its logo asynchronously, showing a placeholder until the image
 * arrives. The row's title is set to the item's name, and its card gets a listener that opens the
 * item's URL. The list and the activity are shared with AppLinkClickListener, which reads both at
 * click time.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    /**
     * Kept by reference, so the adapter shows whatever the caller's list holds at each bind.
     */
    public List<AppItem> items;
    public AppsActivity activity;
    public LayoutInflater inflater;

    public AppsAdapter(AppsActivity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
        // Created once from the activity and reused for every row inflated in onCreateViewHolder.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(AppViewHolder itemHolder, int position) {
        Glide.with(activity)
                .load(items.get(position).getImageUrl())
                .centerCrop()
                .placeholder(R.drawable.img_mylogo)
                .into(itemHolder.logo);

        itemHolder.title.setText(items.get(position).getName());

        // A new listener is set on every bind, replacing the one from the row's previous item, so
        // a recycled card opens the item it now shows.
        itemHolder.card.setOnClickListener(new AppLinkClickListener(this,position));
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.list_appstore, parent, false);

        return new AppViewHolder(itemView);
    }


    /**
     * Looks up the three child views once per inflated row, so binding does not search the view
     * tree again.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView logo;
        public TextView title;
        public CardView card;

        public AppViewHolder(final View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.item);
            logo = itemView.findViewById(R.id.imglogo);
            title = itemView.findViewById(R.id.txtname);
        }
    }
}
