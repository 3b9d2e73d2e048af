package com.lanmefen.videostatus;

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
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.WatchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.media.MediaItem;
import e.c.b.b.I;
import e.c.b.c.a.g_2;

/** J6 to J8, the watch screen as home opens it, and WatchScrollListener's ad slots. */
@RunWith(RobolectricTestRunner.class)
public class WatchTest {

    private static final String MEDIA = "http://127.0.0.1:8089/media/";

    /** Home's list of the category's videos (position 10 + i) and its intent for the chosen one. */
    private static WatchActivity watch(int videoId, int count) {
        List<MediaItem> videos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            MediaItem video = new MediaItem();
            video.setPosition(10 + i);
            video.setTitle("Clip " + i);
            video.setThumb(MEDIA + "clip-" + i + ".mp4");
            video.setPath(MEDIA + "thumb" + i + ".png");
            videos.add(video);
        }
        MainActivity.categoryVideoList = videos;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WatchActivity.class)
                .putExtra("video_id", videoId);
        WatchActivity watch = Robolectric.buildActivity(WatchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return watch;
    }

    /** Pages the list to index and lays it out now, as a fling that snaps there would. */
    private static void pageTo(WatchActivity watch, int index) {
        RecyclerView list = watch.recyclerView;
        list.scrollToPosition(index);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    private static String playing(WatchActivity watch) {
        return watch.player.getMediaSource().getUri().toString();
    }

    private static View row(WatchActivity watch, int index, int id) {
        return watch.layoutManager.findViewByPosition(index).findViewById(id);
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    /** Completes a download as the platform does: the file where the app reads it, then the broadcast. */
    private static File complete(Context context, long id, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "storage/emulated/0/VideoStatus/" + name);
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    private static void assertShares(Context context, Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FileProvider.getUriForFile(context, "com.lanmefen.videostatus", file),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own external storage folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        ScreenFiles.forgetFileProviderRoots();
    }

    @Test
    public void playsTheChosenVideoPagesTapsAndFollowsBuffering() {
        WatchActivity watch = watch(11, 4);
        assertEquals(MEDIA + "clip-1.mp4", playing(watch));
        assertTrue(watch.player.y());
        assertEquals(View.GONE, watch.progressBar.getVisibility());

        pageTo(watch, 2);
        assertEquals(MEDIA + "clip-2.mp4", playing(watch));
        while (watch.player.getPlaybackState() != 2) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.VISIBLE, watch.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, watch.progressBar.getVisibility());

        View playerView = row(watch, 2, R.id.playerview);
        tap(playerView);
        assertFalse(watch.player.y());
        tap(playerView);
        assertTrue(watch.player.y());
    }

    @Test
    public void downloadGoesToTheAppFolderNotifiesAndIsNotRepeated() throws Exception {
        WatchActivity watch = watch(11, 2);
        View download = row(watch, 1, R.id.download_layout);
        download.performClick();
        DownloadManager manager = watch.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(manager).getRequestCount());
        long id = watch.adapter.downloadId;
        assertEquals(Uri.parse(MEDIA + "clip-1.mp4"), shadowOf(shadowOf(manager).getRequest(id)).getUri());

        complete(watch, id, "clip1mp4.mp4");
        NotificationManager notifications = watch.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(notifications).getNotification(455));

        download.performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(manager).getRequestCount());
    }

    @Test
    public void shareDownloadsFirstThenSharesTheLocalCopy() throws Exception {
        WatchActivity watch = watch(11, 2);
        View share = row(watch, 1, R.id.shared_layout);
        share.performClick();
        assertTrue(watch.adapter.progressDialog.isShowing());
        assertNull(shadowOf(watch).getNextStartedActivity());

        File file = complete(watch, watch.adapter.downloadId, "clip1mp4.mp4");
        assertFalse(watch.adapter.progressDialog.isShowing());
        assertShares(watch, shadowOf(watch).getNextStartedActivity(), file);

        share.performClick();
        assertShares(watch, shadowOf(watch).getNextStartedActivity(), file);
        assertEquals(1, shadowOf(watch.getSystemService(DownloadManager.class)).getRequestCount());
    }

    /** An ad that is ready and counts its showings. */
    static class ReadyAd extends g_2 {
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
        WatchActivity watch = watch(11, 7);
        ReadyAd top = new ReadyAd(watch);
        ReadyInterstitial interstitial = new ReadyInterstitial(watch);
        watch.topAdManager = top;
        watch.interstitialAd = interstitial;
        watch.repeatMode = 2;
        I before = watch.player;

        pageTo(watch, 3); // even count: the top ad first, and the player is left as it is
        assertEquals(1, top.shown);
        assertEquals(0, interstitial.shown);
        assertSame(before, watch.player);
        assertEquals(3, watch.repeatMode);

        pageTo(watch, 6); // odd count: the interstitial first
        assertEquals(1, top.shown);
        assertEquals(1, interstitial.shown);
        assertEquals(4, watch.repeatMode);

        watch.topAdManager = new g_2(watch);
        watch.interstitialAd = new InterstitialAd(watch, "none");
        pageTo(watch, 0); // no ad ready: the player restarts on the new page
        assertEquals(MEDIA + "clip-0.mp4", playing(watch));
        assertEquals(5, watch.repeatMode);
    }
}
