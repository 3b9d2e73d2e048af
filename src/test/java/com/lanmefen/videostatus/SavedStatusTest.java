/*
 * Tests the saved status screen and the two screens it opens, an image pager and a video player.
 * Every test starts by making two images and two videos in the saved folders and building the
 * saved screen over them. It then taps row 1 or controls on a page and checks started intents,
 * deleted files and adapter counts. Each of the opened screens closes by starting a new saved
 * screen and finishing itself, which backToSaved checks.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.SliderSavedWAImageActivity;
import com.lanmefen.videostatus.ui.SliderSavedWAVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.List;

import app.imageslider.ImageSliderAdapter;
import app.imageslider.SavedVideosAdapter;

/** J17 the saved status screen, J18 its image pager, J19 its video player. */
@RunWith(RobolectricTestRunner.class)
public class SavedStatusTest {

    private static SavedStatusActivity saved() throws Exception {
        for (String name : new String[]{"SavedStatusImages/i1.jpg", "SavedStatusImages/i2.jpg",
                "SavedStatusVideos/v1.mp4", "SavedStatusVideos/v2.mp4"}) {
            // The files must exist before the activity is built, because the saved screen lists
            // the folders when it is set up.
            ScreenFiles.make(name);
        }
        return Robolectric.buildActivity(SavedStatusActivity.class).setup().get();
    }

    /** What a tap on the card of row 1 starts. */
    private static Intent open(SavedStatusActivity saved, RecyclerView list) {
        // Row 1 is the second file, so the started intent should carry pos 1.
        ScreenFiles.click(ScreenFiles.row(list, 1), R.id.ll_main);
        return shadowOf(saved).getNextStartedActivity();
    }

    private static int background(TextView tab) {
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    /** The screen closes into a new saved status screen. */
    private static void backToSaved(Activity activity) {
        assertEquals(SavedStatusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsSwapOpenEitherAndShareOrDeleteAVideo() throws Exception {
        SavedStatusActivity saved = saved();
        saved.txt_videos.performClick();
        assertEquals(View.VISIBLE, saved.ll_videos.getVisibility());
        assertEquals(View.GONE, saved.ll_images.getVisibility());
        // The selected tab takes the filled background and the other tab the empty one, and the
        // two swap on each tap.
        assertEquals(R.drawable.shap_fill_two, background(saved.txt_videos));
        assertEquals(R.drawable.shap_empty_two, background(saved.txt_images));
        saved.txt_images.performClick();
        assertEquals(View.GONE, saved.ll_videos.getVisibility());
        assertEquals(View.VISIBLE, saved.ll_images.getVisibility());
        assertEquals(R.drawable.shap_fill_two, background(saved.txt_images));
        assertEquals(R.drawable.shap_empty_two, background(saved.txt_videos));

        Intent video = open(saved, saved.rv_videos);
        assertEquals(SliderSavedWAVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("pos", -1));

        File first = ((SavedVideosAdapter) saved.rv_videos.getAdapter()).files.get(0);
        View row = ScreenFiles.row(saved.rv_videos, 0);
        ScreenFiles.click(row, R.id.imgShare);
        // Sharing from row 0 sends the first file in the adapter's list.
        assertEquals(first.getName(), ScreenFiles.sharedName(ScreenFiles.shared(saved)));
        ScreenFiles.click(row, R.id.imgDelete);
        assertFalse(first.exists());
        // Deleting removes the file from disk and from the list, leaving one of the two videos.
        assertEquals(1, saved.rv_videos.getAdapter().getItemCount());

        Intent image = open(saved, saved.rv_images);
        assertEquals(SliderSavedWAImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(1, image.getIntExtra("pos", -1));
        // Opening an image also finishes the saved screen. Opening a video, earlier in this test,
        // did not close it, since the image row could still be tapped.
        assertTrue(saved.isFinishing());
    }

    @Test
    public void imagePagerSwipesSharesDeletesAndCloses() throws Exception {
        SavedStatusActivity saved = saved();
        Intent open = open(saved, saved.rv_images);
        SliderSavedWAImageActivity back = Robolectric.buildActivity(SliderSavedWAImageActivity.class, open).setup().get();
        back.onBackPressed();
        backToSaved(back);

        // The same intent is reused for a fresh pager, because the first one finished on Back.
        SliderSavedWAImageActivity pager = Robolectric.buildActivity(SliderSavedWAImageActivity.class, open).setup().get();
        List<File> images = ((ImageSliderAdapter) pager.viewPager.getAdapter()).images;
        // The pager starts at the position passed in the intent.
        assertEquals(1, pager.viewPager.getCurrentItem());
        ScreenFiles.click(ScreenFiles.page(pager.viewPager), R.id.iv_send);
        assertEquals(images.get(1).getName(), ScreenFiles.sharedName(ScreenFiles.shared(pager)));

        pager.viewPager.setCurrentItem(0, false);   // a swipe back
        View page = ScreenFiles.page(pager.viewPager);
        ScreenFiles.click(page, R.id.iv_whatsapp);
        Intent send = ScreenFiles.shared(pager);
        assertEquals(images.get(0).getName(), ScreenFiles.sharedName(send));
        // The WhatsApp button shares the same file but sets the intent's package so that only that
        // app handles it.
        assertEquals("com.whatsapp", send.getPackage());

        ScreenFiles.click(page, R.id.iv_delete);
        assertFalse(images.get(0).exists());
        // Deleting the current page's file also drops it from the pager, leaving one image.
        assertEquals(1, pager.viewPager.getAdapter().getCount());

        pager.closeBtn.performClick();
        backToSaved(pager);
    }

    @Test
    public void videoPlayerPlaysSharesClosesAndDeletes() throws Exception {
        SavedStatusActivity saved = saved();
        Intent open = open(saved, saved.rv_videos);
        // Index 1 in the adapter is the file that row 1 opened.
        File chosen = ((SavedVideosAdapter) saved.rv_videos.getAdapter()).files.get(1);

        SliderSavedWAVideoActivity closed = Robolectric.buildActivity(SliderSavedWAVideoActivity.class, open).setup().get();
        closed.closeBtn.performClick();
        backToSaved(closed);

        SliderSavedWAVideoActivity player = Robolectric.buildActivity(SliderSavedWAVideoActivity.class, open).setup().get();
        ShadowVideoView view = shadowOf(player.videoView);
        assertTrue(view.getVideoURIString().endsWith("/" + chosen.getName()));
        // START shows the player began playback during setup, with no user tap needed.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

        View root = player.getWindow().getDecorView();
        ScreenFiles.click(root, R.id.iv_send);
        Intent send = ScreenFiles.shared(player);
        assertEquals(chosen.getName(), ScreenFiles.sharedName(send));
        // The plain send button leaves the package unset, so any app may take the share.
        assertNull(send.getPackage());
        ScreenFiles.click(root, R.id.iv_whatsapp);
        assertEquals("com.whatsapp", ScreenFiles.shared(player).getPackage());

        ScreenFiles.click(root, R.id.iv_delete);
        assertFalse(chosen.exists());
        // Deleting the video also returns to a new saved screen, since the player has nothing left
        // to show.
        backToSaved(player);
    }

    @Test
    public void withTheFoldersGoneThePagerIsEmptyAndThePlayerCloses() throws Exception {
        SavedStatusActivity saved = saved();
        Intent image = open(saved, saved.rv_images);
        // Both intents are taken while the files still exist; opening the video as well works on
        // the saved screen even after it finished.
        Intent video = open(saved, saved.rv_videos);
        for (String folder : new String[]{"SavedStatusImages", "SavedStatusVideos"}) {   // removed outside the app
            // Files go first, because File.delete fails on a folder that is not empty.
            for (File file : ScreenFiles.file(folder).listFiles()) {
                assertTrue(file.delete());
            }
            assertTrue(ScreenFiles.file(folder).delete());
        }
        SliderSavedWAImageActivity pager = Robolectric.buildActivity(SliderSavedWAImageActivity.class, image).setup().get();
        assertEquals(0, pager.viewPager.getAdapter().getCount());
        // With its folder gone the player does not stay open. It closes back into a new saved
        // screen straight from setup.
        backToSaved(Robolectric.buildActivity(SliderSavedWAVideoActivity.class, video).setup().get());
    }
}
