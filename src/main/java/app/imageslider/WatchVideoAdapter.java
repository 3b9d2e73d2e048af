/*
 * Shows one full-size page per MediaItem with download and share buttons, and runs video downloads
 * through the system DownloadManager. DownloadClickListener writes the chosen video's details into
 * shared fields, sets state and calls enqueueDownload, which starts the request and records its
 * id. The DownloadCompleteReceiver registered in the constructor later removes that id. Once no
 * ids remain and state is 1, the receiver dismisses progressDialog and calls shareDownloadedVideo.
 * The fields hold one download's details at a time, so each click overwrites the previous values.
 */
package app.imageslider;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.WatchActivity;

import app.model.media.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WatchVideoAdapter extends RecyclerView.Adapter<WatchVideoAdapter.WatchVideoViewHolder> {

	public List<MediaItem> videos;
	public WatchActivity activity;
	public DownloadManager downloadManager;
	public long downloadId;
	public Uri uri;
	public String fileName;
	public String title;
	public File file;
	public ProgressDialog progressDialog;
	/**
	 * Read and written through getState and setState; the receiver shares only when the value is
	 * 1, and resets it to 0 before sharing.
	 */
	public int state = 0;
	/**
	 * Field initializers run before the constructor body, so the receiver already exists when
	 * registerReceiver is called.
	 */
	public BroadcastReceiver receiver = new DownloadCompleteReceiver(this);
	/**
	 * Ids of downloads whose completion is awaited; enqueueDownload clears the list before adding,
	 * so it never holds more than one entry.
	 */
	public ArrayList<Long> downloadIds = new ArrayList<>();
	public WatchVideoAdapter(WatchActivity watchActivity, List<MediaItem> videos) {
		this.activity = watchActivity;
		this.videos = videos;
		this.downloadManager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
		// Every ACTION_DOWNLOAD_COMPLETE broadcast delivered to this registration reaches the
		// receiver, whichever download it concerns.
		this.activity.registerReceiver(this.receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		// Calling show and then dismiss at once leaves a hidden dialog, so progressDialog is never
		// null when the receiver calls dismiss on it.
		this.progressDialog = ProgressDialog.show(this.activity, "", "Please wait. Downloading... ", true);
		this.progressDialog.dismiss();

	}

	/**
	 * Static accessors used by the listeners and the receiver; setState returns the value it
	 * stored.
	 */
	public static int setState(WatchVideoAdapter adapter, int state) {
		adapter.state = state;
		return state;
	}

	public static void startDownload(WatchVideoAdapter adapter) {
		adapter.enqueueDownload();
	}

	public static void shareVideo(WatchVideoAdapter adapter) {
		adapter.shareDownloadedVideo();
	}

	public static int getState(WatchVideoAdapter adapter) {
		return adapter.state;
	}

	/**
	 * Ids are the positions themselves, so an item's id changes if the list is reordered.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return videos.size();
	}

	@Override
	public void onBindViewHolder(WatchVideoViewHolder holder, int position) {
		// Any exception while reading the item or setting listeners is caught and ignored, and the
		// holder keeps the listeners it had before.
		try {
			String videoTitle = videos.get(position).getTitle();
			String videoUrl = videos.get(position).getVideoUrl();
			holder.downloadLayout.setOnClickListener(new DownloadClickListener(this,videoTitle, videoUrl));
			holder.sharedLayout.setOnClickListener(new DownloadOrShareListener(this, videoTitle, videoUrl));
		} catch (Exception e) {
		}
	}

	@Override
	public WatchVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null parent, then given MATCH_PARENT in both directions so each item
		// fills the RecyclerView.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_watch_layout, null);
		RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(layoutParams);

		return new WatchVideoViewHolder(view);
	}

	/**
	 * Holds the two button areas whose click listeners onBindViewHolder replaces on every bind.
	 */
	class WatchVideoViewHolder extends RecyclerView.ViewHolder {

		public LinearLayout sharedLayout;
		public LinearLayout downloadLayout;
		public PlayerView playerView;


		public WatchVideoViewHolder(View itemView) {
			super(itemView);
			playerView = itemView.findViewById(R.id.playerview);
			sharedLayout = itemView.findViewById(R.id.shared_layout);
			downloadLayout = itemView.findViewById(R.id.download_layout);
		}
	}

	public final void enqueueDownload() {

		// Clearing first means only the newest download is tracked; a completion broadcast for an
		// earlier download then finds no id to remove.
		downloadIds.clear();
		DownloadManager.Request request = new DownloadManager.Request(uri);
		request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
		request.setAllowedOverRoaming(false);
		request.setTitle(title);
		request.setDescription("Downloading "+title);
		request.setVisibleInDownloadsUi(true);
		// uri, title and file must already be set by a click listener before this runs. The download
		// goes to that very file, the one the listeners check and shareDownloadedVideo shares.
		request.setDestinationUri(Uri.fromFile(file));
		// enqueue returns the id that the completion broadcast later carries in EXTRA_DOWNLOAD_ID.
		downloadId = downloadManager.enqueue(request);
		Log.e("OUT", "" + downloadId);

		downloadIds.add(downloadId);

	}

	/**
	 * Rebuilds the path from fileName with the same prefix DownloadClickListener uses. It then
	 * turns that file into a content URI and offers it through the chooser with the same
	 * promotional text as the other share buttons.
	 */
	public final void shareDownloadedVideo() {
		String exteralDirectory = Environment.getExternalStorageDirectory().toString();
		String path = exteralDirectory + "/storage/emulated/0/" + activity.getString(R.string.folder_name) + "/" + fileName;
		File mFile = new File(path);
		Uri uri = FileProvider.getUriForFile(activity, "com.lanmefen.videostatus", mFile);

		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
		shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.setType("*/*");
		String shareSub = "Hey guys!, Explore this amazing " + activity.getString(R.string.app_name) + " App \nLink is given below:\nhttp://play.google.com/store/apps/details?id=";
		shareIntent.putExtra(Intent.EXTRA_TEXT, shareSub + activity.getPackageName());
		activity.startActivity(Intent.createChooser(shareIntent, "Share With"));
	}

}
