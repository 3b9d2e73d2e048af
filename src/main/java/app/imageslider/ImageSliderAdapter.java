/*
 * Pages through a list of saved image files, inflating each page from item_wa_image_slider with
 * the image and three icons. The icons are share, direct share and delete, and each gets a
 * listener holding this adapter and the page index. Those listeners read images, or call
 * deleteImageAt, through the adapter. instantiateItem attaches the inflated view and returns it as
 * the page key, which isViewFromObject and destroyItem depend on.
 */
package app.imageslider;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.SliderSavedWAImageActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {

	public SliderSavedWAImageActivity activity;
	public ArrayList<File> images;
	public LayoutInflater inflater;

	public ImageSliderAdapter(SliderSavedWAImageActivity sliderActivity, ArrayList<File> fileList) {
		this.activity = sliderActivity;
		this.images = fileList;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key from instantiateItem is the page view itself, so an identity comparison is
		// enough; the cast requires the layout's root to be a FrameLayout.
		return view == ((FrameLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.item_wa_image_slider, container, false);

		ImageView photoImageView = view.findViewById(R.id.iv_status);
		ImageView shareImageView = view.findViewById(R.id.iv_send);
		ImageView whatsappImageView = view.findViewById(R.id.iv_whatsapp);
		ImageView deleteImageView = view.findViewById(R.id.iv_delete);

		Glide.with(photoImageView).load(images.get(position)).into(photoImageView);
		shareImageView.setOnClickListener(new ImageShareClickListener( this,position));
		whatsappImageView.setOnClickListener(new WhatsAppShareListener(this, position));


		deleteImageView.setOnClickListener(new DeleteImageListener(this, position));

		// PagerAdapter leaves attaching to the adapter, so the view must be added here before it
		// is returned.
		container.addView(view);

		return view;
	}


		@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((FrameLayout) object);
	}

	public final void deleteImage(int position) {

		// If the file no longer exists, the method does nothing and shows no toast.
		File fdelete = images.get(position);
		if (fdelete.exists()) {
			if (fdelete.delete()) {
				Toast.makeText(activity, "Image Deleted", Toast.LENGTH_SHORT).show();
				// After a successful delete, the activity reloads its images. The path is then
				// announced to the media scanner twice: once by the scan-file broadcast and once
				// by MediaScannerConnection.scanFile, whose completion MediaScanLogListener logs.
				activity.loadImages();
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
				intent.setData(Uri.fromFile(images.get(position)));
				activity.sendBroadcast(intent);
				MediaScannerConnection.scanFile(activity, new String[]{images.get(position).getAbsolutePath()}, null, new MediaScanLogListener( this));
			} else {
				Toast.makeText(activity, "Image Not Deleted", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Static entry point used by DeleteImageListener; it delegates to deleteImage.
	 */
	public static void deleteImageAt(ImageSliderAdapter adapter, int position) {
		adapter.deleteImage(position);
	}
}
