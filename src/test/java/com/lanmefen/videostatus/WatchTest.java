/*
 * Drives the watch screen through Robolectric the way a user reaches it: each test opens home,
 * taps one of its videos, builds WatchActivity from the intent that tap fired, then pages it with
 * synthetic swipes and presses the buttons of single pages. Downloads are read back from the
 * shadow DownloadManager by the id the adapter keeps, and are completed through ScreenFiles, whose
 * results the tests then check for notifications, shares and the album. Before each test the
 * backend rule is in place and the FileProvider root cache is cleared, because that cache outlives
 * a test while its storage folder does not.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.WatchActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.imageslider.CreationsAdapter;
import e.c.b.b.I;
import e.c.b.c.a.g_2;

/**
 * J6 to J8, the watch screen as a tap on home opens it (Trending: Sunrise, City Lights, Ocean Waves,
 * Mountain Road on clip1, clip2, clip1, clip2), and WatchScrollListener's ad slots.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    /**
     * Every media URI the player or a download request holds starts with this base, so assertions
     * compare against MEDIA plus a clip file name.
     */
    private static final String MEDIA = "http://127.0.0.1:8089/";

    @Rule
    public final ExternalResource backend = AppStart.backendRule();
    /**
     * Kept by watch() so a test can later press home's own buttons and read the activities home
     * started.
     */
    private MainActivity home;

    /** FileProvider keeps its roots in a static cache, but each test has its own external storage folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        ScreenFiles.forgetFileProviderRoots();
    }

    /** From the launcher to home, a tap on home's video at index, and the watch screen that tap starts. */
    private WatchActivity watch(int index) {
        home = AppStart.home();
        // The index is a position in home's list (1 is City Lights); the row must already be laid
        // out, or the view holder comes back null.
        home.categoryVideoRecyclerview.findViewHolderForAdapterPosition(index).itemView.performClick();
        // Robolectric only records the intent that the click fired, so the watch screen is built
        // from it here; setup() takes it through create, start and resume.
        WatchActivity watch = Robolectric.buildActivity(WatchActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        // Runs whatever the launch posted to the main looper, so the first page is bound before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return watch;
    }

    /**
     * A user's swipe to the next (up) or the previous page: a drag over half the screen, then the
     * snap runs until the list is at rest. The tasks that its last frame posts are left to run.
     */
    private static void swipe(WatchActivity watch, boolean up) {
        RecyclerView list = watch.recyclerView;
        float x = list.getWidth() / 2f;
        // Up drags from 80% to 20% of the height and down the reverse: on a 1000 px list, 800 to
        // 200, a 600 px move, more than the half page the snap needs.
        float from = list.getHeight() * (up ? 0.8f : 0.2f);
        float to = list.getHeight() * (up ? 0.2f : 0.8f);
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 10 ms apart, evenly spaced, with the last one landing on to: on the 1000 px
        // list above, the first is at 740 and the tenth at 200, so the UP adds no further
        // distance.
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + 10 * i, MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 100, MotionEvent.ACTION_UP, x, to, 0));
        // Tasks run one at a time rather than with idle(), so the loop stops as soon as the list
        // is at rest and the tasks its last frame posted stay queued; the 5000 cap makes a list
        // that never settles fail the assert below instead of looping forever.
        for (int i = 0; i < 5000 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    private static String playing(WatchActivity watch) {
        // Reads the clip from the media source the player was last given, so it changes only when
        // a page sets a new source.
        return watch.player.getMediaSource().getUri().toString();
    }

    private static View row(WatchActivity watch, int index, int id) {
        // The index is an adapter position (0 is Sunrise); it must be a page the layout manager
        // still has a view for, which includes the pages next to the one shown.
        return watch.layoutManager.findViewByPosition(index).findViewById(id);
    }

    private static DownloadManager.Request request(Context context, long id) {
        // The shadow DownloadManager keeps every enqueued Request under its id, so tests read back
        // the title and URI that the app put on it.
        return shadowOf(context.getSystemService(DownloadManager.class)).getRequest(id);
    }

    /**
     * Sends a DOWN and an UP 50 ms apart at (20, 20) through dispatchTouchEvent instead of
     * performClick, so touch listeners on the view see the tap as well.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    @Test
    public void playsTheChosenVideoPagesTapsAndEachPageDownloadsItsOwnVideo() {
        // Index 1 is City Lights, on clip2, and it starts out with y() true.
        WatchActivity watch = watch(1);
        assertEquals(MEDIA + "clip2.mp4", playing(watch));
        assertTrue(watch.player.y());

        // One swipe up shows page 2, Ocean Waves, on clip1.
        swipe(watch, true);
        assertEquals(MEDIA + "clip1.mp4", playing(watch));
        // Tasks run one by one until the state reads 2, so the progress bar can be checked at that
        // moment, before idle() lets the rest of the queue run and hide it.
        while (watch.player.getPlaybackState() != 2) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, watch.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, watch.progressBar.getVisibility());

        // Row 2 is Ocean Waves, the page on screen; the first tap turns y() false and the second
        // turns it true again.
        View playerView = row(watch, 2, R.id.playerview);
        tap(playerView);
        assertFalse(watch.player.y());
        tap(playerView);
        assertTrue(watch.player.y());

        // A page that the list shows again from its cache still acts on its own video.
        swipe(watch, true);
        // After the second swipe the shown page is index 3, Mountain Road, so its request must
        // carry that title and clip2, not Ocean Waves or City Lights.
        row(watch, 3, R.id.download_layout).performClick();
        DownloadManager.Request request = request(watch, watch.adapter.downloadId);
        assertEquals("Mountain Road", shadowOf(request).getTitle().toString());
        assertEquals(Uri.parse(MEDIA + "clip2.mp4"), shadowOf(request).getUri());
    }

    @Test
    public void downloadNotifiesIsNotRepeatedAndTheAlbumListsIt() throws Exception {
        WatchActivity watch = watch(1);
        // Row 1 is City Lights, the page the tap on home opened.
        View download = row(watch, 1, R.id.download_layout);
        download.performClick();
        assertEquals("Start Downloading", ShadowToast.getTextOfLatestToast());
        // The adapter keeps the id of the latest request it enqueued; this is the only one so far.
        long id = watch.adapter.downloadId;
        assertEquals(Uri.parse(MEDIA + "clip2.mp4"), shadowOf(request(watch, id)).getUri());

        // Delivering that download must post notification 455 and start no activity: a plain
        // download shares nothing.
        File file = ScreenFiles.deliver(watch, id);
        NotificationManager notifications = watch.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(455));
        assertNull(shadowOf(watch).getNextStartedActivity());

        // A second press on the same page must not enqueue again: the toast changes and the
        // request count stays at 1.
        download.performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(watch.getSystemService(DownloadManager.class)).getRequestCount());

        // The album is opened from home, which the test still holds, and must list exactly the one
        // downloaded file.
        home.ll_bottom_album.performClick();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        assertEquals(List.of(file), ((CreationsAdapter) album.albumList.getAdapter()).files);
    }

    @Test
    public void shareDownloadsFirstThenSharesTheDownloadAndALaterDownloadSharesNothing() throws Exception {
        WatchActivity watch = watch(1);
        View share = row(watch, 1, R.id.shared_layout);
        // With no file yet, a share first enqueues a download and shows the progress dialog;
        // nothing is shared until that download ends.
        share.performClick();
        assertTrue(watch.adapter.progressDialog.isShowing());
        assertNull(shadowOf(watch).getNextStartedActivity());

        // Ending the download closes the dialog and shares that same file, byte for byte.
        File file = ScreenFiles.deliver(watch, watch.adapter.downloadId);
        assertFalse(watch.adapter.progressDialog.isShowing());
        Intent send = ScreenFiles.shared(watch);
        assertArrayEquals(Files.readAllBytes(file.toPath()), ScreenFiles.sharedBytes(watch, send));

        share.performClick();   // the download is there: shared at once
        // The second share uses the file already on disk, with no new request.
        assertEquals(file.getName(), ScreenFiles.sharedName(ScreenFiles.shared(watch)));
        assertEquals(1, shadowOf(watch.getSystemService(DownloadManager.class)).getRequestCount());

        // Page 2 is Ocean Waves; a plain download there must not replay the earlier share when it
        // ends.
        swipe(watch, true);
        row(watch, 2, R.id.download_layout).performClick();
        assertEquals("Ocean Waves", shadowOf(request(watch, watch.adapter.downloadId)).getTitle().toString());
        ScreenFiles.deliver(watch, watch.adapter.downloadId);
        assertNull(shadowOf(watch).getNextStartedActivity());
    }

    @Test
    public void aShareWaitsForItsOwnDownloadWhenAnEarlierOneEndsFirst() throws Exception {
        WatchActivity watch = watch(1);
        // City Lights is downloaded plainly first, and its id is kept so it can be ended out of
        // order.
        row(watch, 1, R.id.download_layout).performClick();
        long plain = watch.adapter.downloadId;
        swipe(watch, true);
        row(watch, 2, R.id.shared_layout).performClick();   // Ocean Waves, while City Lights downloads
        // The earlier plain download ending first must not end the share's wait: the dialog stays
        // up and nothing is sent.
        ScreenFiles.deliver(watch, plain);
        assertTrue(watch.adapter.progressDialog.isShowing());
        assertNull(shadowOf(watch).getNextStartedActivity());
        // Only Ocean Waves' own download ending sends the share, and it sends that file.
        File file = ScreenFiles.deliver(watch, watch.adapter.downloadId);
        assertEquals(file.getName(), ScreenFiles.sharedName(ScreenFiles.shared(watch)));
    }

    /** An ad that is ready and counts its showings. */
    static class ReadyAd extends g_2 {
        /**
         * Raised once per c() call; the ad test compares it with how often each ad was shown.
         */
        int shown;

        ReadyAd(Context context) {
            super(context);
        }

        @Override
        public boolean b() {
            return true;
        }

        @Override
        public void c() {
            shown++;
        }
    }

    /**
     * Answers loaded and counts each show() call, where the InterstitialAd it extends answers
     * false to both.
     */
    static class ReadyInterstitial extends InterstitialAd {
        int shown;

        ReadyInterstitial(Context context) {
            super(context, "ready");
        }

        @Override
        public boolean isAdLoaded() {
            return true;
        }

        @Override
        public boolean show() {
            shown++;
            return true;
        }
    }

    @Test
    public void everyThirdPageTriesTheAdsInAlternatingOrderElseReplays() {
        WatchActivity watch = watch(1);
        ReadyAd top = new ReadyAd(watch);
        ReadyInterstitial interstitial = new ReadyInterstitial(watch);
        watch.firstInterstitial = top;
        watch.interstitialAd = interstitial;
        // Of the pages visited below, only 3 and 0 use and raise adSlotCount: an even count tries
        // firstInterstitial first, an odd one interstitialAd first, so it goes 2 to 3 on page 3, 3
        // to 4 on page 0 and 4 to 5 on page 3 again, while pages 1 and 2 leave it as it is.
        watch.adSlotCount = 2;

        swipe(watch, true);
        // Held so the test can show that an ad page keeps the very same player object.
        I before = watch.player;
        swipe(watch, true);   // page 3, an even count: the top ad first, and the player is left as it is
        assertEquals(1, top.shown);
        assertEquals(0, interstitial.shown);
        assertSame(before, watch.player);
        assertEquals(3, watch.adSlotCount);

        // Down from page 3 through 2 and 1 to page 0.
        for (int i = 0; i < 3; i++) {
            swipe(watch, false);
        }
        // page 0, an odd count: the interstitial first
        assertEquals(1, top.shown);
        assertEquals(1, interstitial.shown);
        assertEquals(4, watch.adSlotCount);

        // A plain g_2 and an InterstitialAd that answers not loaded replace the ready ones, so
        // that no ad can be shown on the next ad page.
        watch.firstInterstitial = new g_2(watch);
        watch.interstitialAd = new InterstitialAd(watch, "none");
        // Up from page 0 through 1 and 2 to page 3, Mountain Road, whose clip is clip2.
        for (int i = 0; i < 3; i++) {
            swipe(watch, true);
        }
        // page 3 again, no ad ready: the player restarts on it
        assertEquals(MEDIA + "clip2.mp4", playing(watch));
        assertEquals(5, watch.adSlotCount);
    }
}
