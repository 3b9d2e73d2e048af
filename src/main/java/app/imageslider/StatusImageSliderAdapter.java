/*
 * Drives a ViewPager of status images. instantiateItem inflates a page, loads the File at that
 * position with Glide, and wires the send, iv_whatsapp and save buttons to listeners that carry
 * this adapter. The page view itself is the key object, which isViewFromObject compares and
 * destroyItem removes. copyFile is a static copy helper that uses no adapter state.
 */
package app.imageslider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.lanmefen.videostatus.R;
import com.lanmefen.videostatus.ui.ImageViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

/**
 * One page per file in images; the list is kept as passed in, so the page count getCount()
 * follows any later change to it.
 */
public class StatusImageSliderAdapter extends PagerAdapter {
    public ImageViewActivity activity;
    public LayoutInflater inflater;
    public List<File> images;


    public StatusImageSliderAdapter(ImageViewActivity activity, List<File> images) {
        this.activity = activity;
        this.images = images;
    }

    /**
     * Creates missing parent folders and the target file, then overwrites the target from offset
     * 0; both channels are closed even when the copy throws.
     */
    public static void copyFile(File file, File file2) throws IOException {
        FileChannel channel = null;
        FileChannel channel2 = null;
        // getParentFile returns null for a bare file name, so file2 must be given with a parent
        // directory.
        if (!file2.getParentFile().exists()) {
            file2.getParentFile().mkdirs();
        }
        if (!file2.exists()) {
            file2.createNewFile();
        }
        try {
            // If the source is missing, this throws FileNotFoundException after the target has
            // already been created empty.
            channel = new FileInputStream(file).getChannel();
            // FileOutputStream opens the target in truncate mode, so an older, longer target is
            // cut down to the copied size.
            channel2 = new FileOutputStream(file2).getChannel();
            // Copies the source size as measured now; bytes added to the source later are not
            // copied.
            channel2.transferFrom(channel, 0, channel.size());
        } finally {
            if (channel != null) {
                channel.close();
            }
            if (channel2 != null) {
                channel2.close();
            }
        }
    }

    // Number of pages
    @Override
    public int getCount() {
        return this.images.size();
    }


    /**
     * Gives the save listener the File itself rather than a position, so it does not read images
     * again at click time.
     */
    public View.OnClickListener createSaveListener(File file) {
        return new SaveImageClickListener(this,file);
    }


    // Creates the page for the given position and adds it to the container
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Fetched again for every page; the field only ever holds the most recent inflater.
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = this.inflater.inflate(R.layout.item_image_slider, container, false);
        ImageView ivStatus = view.findViewById(R.id.iv_status);
        ImageView ivSend = view.findViewById(R.id.iv_send);
        ImageView iv_whatsapp = view.findViewById(R.id.iv_whatsapp);
        ImageView ivSave = view.findViewById(R.id.iv_save);
        // Glide is bound to the image view here, so the request follows that view's lifecycle.
        Glide.with(ivStatus).load(this.images.get(position)).into(ivStatus);

               // The send and second buttons get the position and the save button gets the File,
               // which is taken from images at the moment the page is built.
               ivSend.setOnClickListener(new StatusShareClickListener(this,position));

        iv_whatsapp.setOnClickListener(new StatusWhatsAppShareClickListener(this,position));

        ivSave.setOnClickListener(createSaveListener(this.images.get(position)));

        // The page must be added here and returned; isViewFromObject and the remove method both
        // work on this same view object.
        container.addView(view);
        return view;
    }


    // Removes the page from the container
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Throws ClassCastException if the page root is not a FrameLayout.
        container.removeView((FrameLayout) object);
    }

    // Whether the page view belongs to the given object
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Compared by identity, because the page object is the page view itself.
        return view == ((FrameLayout) object);
    }

}
