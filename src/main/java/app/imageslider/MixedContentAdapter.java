/*
 * Displays a list that mixes MediaItem entries with native ads, choosing each row's layout by the
 * runtime type of its item. loadAds registers an AdsLoadedListener and starts loading. When ads
 * arrive, the listener calls insertNativeAd for each one, which splices the ad into items and
 * keeps nativeAds indexed by ad slot. The items list comes from the caller and is modified in
 * place. Content clicks go to the activity's openVideo.
 */
package app.imageslider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeAdsManager;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.MainActivity;

import java.util.ArrayList;

import app.model.media.MediaItem;

public class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int contentViewType = 0;
    public final int adViewType = 1;
    /**
     * Ads by slot index, kept alongside the ad rows in items so that the ad in a slot can be found
     * and replaced.
     */
    public ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public NativeAdsManager adsManager;
    public final int adInterval = 4;
    public final int adStartIndex = 1;
    public ArrayList<Object> items;
    public MainActivity activity;

    public MixedContentAdapter(MainActivity activity, ArrayList<Object> items) {
        this.activity = activity;
        this.items = items;
        // The manager is asked for up to 10 ads using the activity's placement id.
        adsManager = new NativeAdsManager(this.activity, MainActivity.facebookNativeAdId, 10);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    /**
     * Places nativeAd at ad slot insertAd, whose row index is insertAd * adInterval +
     * adStartIndex. Inserting slots in order 0, 1, 2 gives rows 1, 5 and 9. After slot 0 lands at
     * row 1 the content shifts down, so slot 1 at row 5 leaves three content rows between the two
     * ads. A null ad is ignored.
     */
    public void insertNativeAd(int insertAd, NativeAd nativeAd) {
        if (nativeAd == null) return;
        // An ad already in this slot is unregistered and its row removed first; this assumes the
        // old ad still sits at the computed row.
        if (nativeAds.size() > insertAd) {
            if (nativeAds.get(insertAd) != null) {
                nativeAds.get(insertAd).unregisterView();
                items.remove(insertAd * adInterval + adStartIndex);
                nativeAds.remove(insertAd);
                notifyDataSetChanged();
            }
        }
        // The ad is always recorded in nativeAds, but a row is added only if the list is long
        // enough. For example, with 3 items, slot 1 needs row 5, so no row is inserted.
        nativeAds.add(insertAd, nativeAd);
        // Ads go after the first item and then after every adInterval items
        if (items.size() > insertAd * adInterval + adStartIndex) {
            items.add(insertAd * adInterval + adStartIndex, nativeAd);
            notifyItemInserted(insertAd * adInterval + adStartIndex);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Rows are told apart by the item's class, so items must hold only NativeAd and MediaItem
        // objects, because onBindViewHolder casts everything that is not an ad to MediaItem.
        if (items.get(position) instanceof NativeAd) {
            return adViewType;
        }
        return contentViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == adViewType) {
            View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.native_ads_row, viewGroup, false);

            return new NativeAdViewHolder(menuItemLayoutView);
        }

        View menuItemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.video_item_other, viewGroup, false);

        return new ContentViewHolder(menuItemLayoutView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ContentViewHolder) {
            ContentViewHolder holder = (ContentViewHolder) viewHolder;
            final MediaItem item = (MediaItem) items.get(i);
            holder.titleView.setText(item.getTitle());
            Glide.with(activity).load(item.getVideoUrl()).centerCrop()
                    .into(holder.thumbnail);
            holder.container.setOnClickListener(new MixedItemClickListener(this, item, i));
        } else {
            NativeAdViewHolder holder = (NativeAdViewHolder) viewHolder;
            NativeAd currentAd = (NativeAd) items.get(i);
            View adView = NativeAdView.render(activity, currentAd, NativeAdView.Type.HEIGHT_300);
            // A recycled ad holder still contains the previously rendered ad view, so it is
            // cleared before the new view is added; otherwise ads would stack inside one row.
            holder.container.removeAllViews();
            holder.container.addView(adView);
        }
    }

    public void loadAds() {
        // The listener is set before loading so that the loaded callback reaches this adapter.
        adsManager.setListener(new AdsLoadedListener(this));
        adsManager.loadAds();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView titleView;
        public RelativeLayout container;

        public ContentViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.suq);
            thumbnail = view.findViewById(R.id.video_image);
            titleView = view.findViewById(R.id.video_name);
        }
    }

    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.adContainer);
        }
    }

    /**
     * Static accessors used by the listener classes.
     */
    public static NativeAdsManager getAdsManager(MixedContentAdapter adapter) {
        return adapter.adsManager;
    }

    public static MainActivity getActivity(MixedContentAdapter adapter) {
        return adapter.activity;
    }
}
