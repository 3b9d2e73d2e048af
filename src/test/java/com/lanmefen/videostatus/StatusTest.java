/*
 * Tests the status screen, its image pager and its video player against files made under the two
 * status folders WA and BUSINESS. Each test makes its files before building an activity, because
 * the screens list the folders during setup. tap opens a row through its clickable view and
 * returns the intent it started. That intent is fed to the pager or player, so they open on the
 * tapped position. The checks cover which files count as images or videos, sharing with and
 * without a target package, saving copies into SavedStatusImages and SavedStatusVideos, and the
 * banner container's contents.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.ui.ImageViewActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.StatusActivity;
import com.lanmefen.videostatus.ui.VideoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import app.imageslider.StatusImageSliderAdapter;
import app.imageslider.StatusImageAdapter;
import app.imageslider.StatusVideoAdapter;
import app.ui.listeners.StatusAdLoadCallback;
import backend.BackendServer;

/** J14 the WhatsApp status screen, J15 its image pager, J16 its video player, on either folder; their listing and saving rules. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    /**
     * Folder paths relative to external storage, each ending in '/' so that a file name can be
     * appended directly.
     */
    static final String WA = "WhatsApp/Media/.Statuses/";
    static final String BUSINESS = "WhatsApp Business/Media/.Statuses/";

    /** The status screen on two images and a video. */
    private static StatusActivity status() throws Exception {
        // The files are made before the activity is built, because it lists the folder during
        // setup.
        ScreenFiles.make(WA + "a.jpg");
        ScreenFiles.make(WA + "b.jpg");
        ScreenFiles.make(WA + "clip.mp4");
        return Robolectric.buildActivity(StatusActivity.class).setup().get();
    }

    /** What a tap on row i of the images or the videos starts. */
    private static Intent tap(StatusActivity status, boolean video, int i) {
        // Video rows are pressed on ll_main and image rows on iv_img, the views whose clicks the
        // tests expect to start a screen.
        View row = ScreenFiles.row(video ? status.videosRecycler : status.imagesRecycler, i);
        ScreenFiles.click(row, video ? R.id.ll_main : R.id.iv_img);
        // Null if the click started nothing.
        return shadowOf(status).getNextStartedActivity();
    }

    /**
     * Elements go through toString, so both File lists and path-string lists work; sorting makes
     * the checks independent of listing order.
     */
    private static List<String> names(Collection<?> files) {
        List<String> names = new ArrayList<>();
        for (Object f : files) {
            names.add(new File(f.toString()).getName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void statusScreenListsAndOpensImagesAndVideosAndSharesAVideo() throws Exception {
        StatusActivity status = status();
        assertEquals(List.of("a.jpg", "b.jpg"), names(((StatusImageAdapter) status.imagesRecycler.getAdapter()).images));
        assertEquals(List.of("clip.mp4"), names(((StatusVideoAdapter) status.videosRecycler.getAdapter()).videos));
        Intent image = tap(status, false, 1);
        assertEquals(ImageViewActivity.class.getName(), image.getComponent().getClassName());
        // The tapped row's index travels as the "pos" extra, here 1; the default -1 would show up
        // if it were missing.
        assertEquals(1, image.getIntExtra("pos", -1));
        Intent video = tap(status, true, 0);
        assertEquals(VideoViewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(0, video.getIntExtra("pos", -1));

        View row = ScreenFiles.row(status.videosRecycler, 0);
        ScreenFiles.click(row, R.id.imgShare);
        Intent send = ScreenFiles.shared(status);
        assertEquals("clip.mp4", ScreenFiles.sharedName(send));
        // The share text must end with the app's own package id as a query parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.lanmefen.videostatus"));
    }

    @Test
    public void imagePagerSwipesSharesAndSavesACopy() throws Exception {
        // The pager is started with the intent that tap produced, so it receives pos 1.
        ImageViewActivity pager = Robolectric.buildActivity(ImageViewActivity.class, tap(status(), false, 1)).setup().get();
        List<File> images = ((StatusImageSliderAdapter) pager.viewPager.getAdapter()).images;
        assertEquals(2, images.size());
        assertEquals(1, pager.viewPager.getCurrentItem());
        // page picks the page at the current scroll position, so the share comes from image 1 and
        // not from a neighbouring page kept in memory.
        ScreenFiles.click(ScreenFiles.page(pager.viewPager), R.id.iv_send);
        assertEquals(images.get(1).getName(), ScreenFiles.sharedName(ScreenFiles.shared(pager)));

        pager.viewPager.setCurrentItem(0, false);   // a swipe back
        // The jump was not animated, so the scroll already sits at page 0 here.
        View page = ScreenFiles.page(pager.viewPager);
        ScreenFiles.click(page, R.id.iv_whatsapp);
        Intent send = ScreenFiles.shared(pager);
        assertEquals(images.get(0).getName(), ScreenFiles.sharedName(send));
        // This button sets a target package on the share.
        assertEquals("com.whatsapp", send.getPackage());

        File saved = ScreenFiles.file("SavedStatusImages/" + images.get(0).getName());
        // The save folder does not exist beforehand, so the save has to create it.
        assertFalse(saved.getParentFile().exists());
        ScreenFiles.click(page, R.id.iv_save);   // the folder is made, the bytes copied
        assertArrayEquals(Files.readAllBytes(images.get(0).toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void videoPlayerPlaysSharesSavesOverAnOldCopyAndCloses() throws Exception {
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, tap(status(), true, 0)).setup().get();
        ShadowVideoView view = shadowOf(player.videoView);
        assertTrue(view.getVideoURIString().endsWith("/.Statuses/clip.mp4"));
        // START shows that playback was started during setup.
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

        ScreenFiles.click(player.getWindow().getDecorView(), R.id.iv_send);
        Intent send = ScreenFiles.shared(player);
        assertEquals("clip.mp4", ScreenFiles.sharedName(send));
        // iv_send leaves the package unset so any app can take the share, while the next button
        // sets one.
        assertNull(send.getPackage());
        ScreenFiles.click(player.getWindow().getDecorView(), R.id.iv_whatsapp);
        assertEquals("com.whatsapp", ScreenFiles.shared(player).getPackage());

        File saved = ScreenFiles.make("SavedStatusVideos/clip.mp4");
        Files.write(saved.toPath(), new byte[100]);   // an older, longer copy is overwritten
        // The source holds the 8 bytes "clip.mp4", so equal contents prove the 100-byte copy was
        // replaced whole and not written over in part.
        ScreenFiles.click(player.getWindow().getDecorView(), R.id.iv_save);
        assertArrayEquals(Files.readAllBytes(ScreenFiles.file(WA + "clip.mp4").toPath()), Files.readAllBytes(saved.toPath()));

        ScreenFiles.click(player.getWindow().getDecorView(), R.id.iv_close);
        assertTrue(player.isFinishing());
    }

    @Test
    public void withOnlyBusinessStatusesTheTappedImageAndVideoOpen() throws Exception {
        // Only the BUSINESS folder gets files, so every screen must fall back to it.
        for (String name : new String[]{"a.jpg", "b.jpg", "one.mp4", "two.mp4"}) {
            ScreenFiles.make(BUSINESS + name);
        }
        // The home screen needs the backend, which is stopped in finally so that a failing
        // assertion does not leave it running for later tests.
        BackendServer backend = AppStart.backend();
        try {
            MainActivity home = AppStart.home();
            // Pressing the status tab on home starts the status screen, and that started intent is
            // used to build it, so the test follows the app's own path.
            home.ll_bottom_status.performClick();
            StatusActivity status = Robolectric.buildActivity(StatusActivity.class,
                    shadowOf(home).getNextStartedActivity()).setup().get();
            // The names at index 1 are read from the adapters rather than assumed, since the test
            // does not fix the listing order.
            String tappedImage = new File(((StatusImageAdapter) status.imagesRecycler.getAdapter()).images.get(1).toString()).getName();
            String tappedVideo = ((StatusVideoAdapter) status.videosRecycler.getAdapter()).videos.get(1).getName();

            ImageViewActivity pager = Robolectric.buildActivity(ImageViewActivity.class, tap(status, false, 1)).setup().get();
            // Two images means the pager lists the same BUSINESS folder.
            assertEquals(2, pager.viewPager.getAdapter().getCount());
            assertEquals(1, pager.viewPager.getCurrentItem());
            ScreenFiles.click(ScreenFiles.page(pager.viewPager), R.id.iv_send);
            assertEquals(tappedImage, ScreenFiles.sharedName(ScreenFiles.shared(pager)));

            VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, tap(status, true, 1)).setup().get();
            // The space in the folder name appears as %20 in the video URI.
            assertTrue(shadowOf(player.videoView).getVideoURIString().endsWith("/WhatsApp%20Business/Media/.Statuses/" + tappedVideo));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void listingRulesMp4SplitAndBusinessFallback() throws Exception {
        // Neither folder: both grids empty, no crash.
        StatusActivity none = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // The sum is 0 only if both lists are empty; reaching this line at all shows that setup
        // survived missing folders.
        assertEquals(0, none.imagesRecycler.getAdapter().getItemCount() + none.videosRecycler.getAdapter().getItemCount());

        // The names probe the video rule: an upper-case .MP4, .mp4 inside a name, and an ordinary
        // video.
        for (String name : new String[]{"pic.jpg", "up.MP4", "odd.mp4.jpg", "clip.mp4"}) {
            ScreenFiles.make(BUSINESS + name);
        }
        // Only WhatsApp Business: the status screen lists it; ".mp4" anywhere in the path is a video.
        StatusActivity status = Robolectric.buildActivity(StatusActivity.class).setup().get();
        // up.MP4 is an image because the .mp4 check is case-sensitive, and odd.mp4.jpg is a video
        // because .mp4 anywhere in the path is enough.
        assertEquals(List.of("pic.jpg", "up.MP4"), names(((StatusImageAdapter) status.imagesRecycler.getAdapter()).images));
        assertEquals(List.of("clip.mp4", "odd.mp4.jpg"), names(((StatusVideoAdapter) status.videosRecycler.getAdapter()).videos));
        // Built without an intent, the pager still lists the folder by itself, and its imageFiles
        // match the status screen's images.
        ImageViewActivity pager = Robolectric.buildActivity(ImageViewActivity.class).setup().get();
        assertEquals(List.of("pic.jpg", "up.MP4"), names(pager.imageFiles));

        // getNonVideoFiles judges the name's ending, case-sensitively; listVideos keeps the status
        // screen's videos; a missing folder gives none.
        File folder = ScreenFiles.file(BUSINESS);
        // Unlike the status screen, getNonVideoFiles keeps odd.mp4.jpg, because the name ends in
        // .jpg.
        assertEquals(List.of("odd.mp4.jpg", "pic.jpg", "up.MP4"), names(pager.getNonVideoFiles(folder)));
        // Only get(), with no setup, since the player is needed here just to call listVideos.
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class).get();
        assertEquals(List.of("clip.mp4", "odd.mp4.jpg"), names(player.listVideos(folder)));
        File missing = ScreenFiles.file("nothing");
        // A missing folder gives empty lists, not null, so isEmpty can be called on them directly.
        assertTrue(pager.getNonVideoFiles(missing).isEmpty() && player.listVideos(missing).isEmpty());
    }

    @Test
    public void bannerCallbacksFiredAgainKeepOneBanner() throws Exception {
        StatusActivity status = status();
        // This AdView is expected in the container as the banner, and the three-argument one below
        // as the fallback.
        AdView google = new AdView(status);
        com.facebook.ads.AdView facebook = new com.facebook.ads.AdView(status, "p", AdSize.BANNER_HEIGHT_50);
        ScreenFiles.failAndLoadTwice(new StatusAdLoadCallback(status, google, facebook), status.bannerContainer, facebook, google);
    }
}
