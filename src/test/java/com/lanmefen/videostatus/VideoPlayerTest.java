/*
 * Tests the player videoplaymusicactiivty and FullScreenVideoActivity, both started with the
 * video_id, video_title and video_url extras that extras builds and that each screen passes on to
 * the other. Sharing needs the video on disk: the player enqueues a DownloadManager request, and
 * ScreenFiles.deliver completes it. sharedTo then checks the chooser, its package, the content URI
 * and the bytes behind it. requests counts the enqueued downloads, which shows that a file already
 * on disk is not fetched again. The FileProvider root cache is cleared before every test.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.lanmefen.videostatus.ui.FullScreenVideoActivity;
import com.lanmefen.videostatus.ui.videoplaymusicactiivty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;

/** J20 and J21: the video player and its full-screen twin, started with the extras they hand over. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    /**
     * Nothing is fetched from this URL; the tests write each downloaded file themselves with
     * ScreenFiles.deliver.
     */
    private static final String URL = "http://127.0.0.1:8089/media/sea-wave.mp4";

    private static Intent extras(Class<?> screen, String url) {
        // assertSameExtras checks these same three values, so the two must stay in step.
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("video_id", "7").putExtra("video_title", "Sea").putExtra("video_url", url);
    }

    private static videoplaymusicactiivty player(String url) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.STORAGE); // granted at the start
        // With storage already granted, setup starts no permission prompt, so the next started
        // activity a test reads is the one its own action caused.
        return Robolectric.buildActivity(videoplaymusicactiivty.class, extras(videoplaymusicactiivty.class, url))
                .setup().get();
    }

    private static void assertSameExtras(Class<?> screen, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("video_id"));
        assertEquals("Sea", next.getStringExtra("video_title"));
        assertEquals(URL, next.getStringExtra("video_url"));
    }

    private static int requests(videoplaymusicactiivty player) {
        // Counts every request enqueued on this player's DownloadManager, including those already
        // delivered.
        return shadowOf(player.getSystemService(DownloadManager.class)).getRequestCount();
    }

    /** The chooser's share intent: its target package (null for any app) after checking the stream and its bytes. */
    private static String sharedTo(videoplaymusicactiivty player, File file) throws Exception {
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The URI must be the one FileProvider gives for the same file under the authority
        // com.lanmefen.videostatus.
        assertEquals(FileProvider.getUriForFile(player, "com.lanmefen.videostatus", file), stream);
        // Reading through the resolver proves that the receiving side can open the stream.
        assertArrayEquals(Files.readAllBytes(file.toPath()), ScreenFiles.sharedBytes(player, send));
        // Null means any app may take the share.
        return send.getPackage();
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own external storage folder. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        ScreenFiles.forgetFileProviderRoots();
    }

    @Test
    public void playsAndSharesToEachAppDownloadingFirst() throws Exception {
        videoplaymusicactiivty player = player(URL);
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(URL, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        player.whatsappButton.performClick(); // no file yet: downloads, and shares when that completes
        // While the download runs, the progress dialog shows and nothing has been shared.
        assertTrue(player.progressDialog.isShowing());
        assertNull(shadowOf(player).getNextStartedActivity());
        // Delivering the player's current downloadId writes the file and broadcasts completion,
        // which must hide the dialog and start the share.
        File file = ScreenFiles.deliver(player, player.downloadId);
        assertFalse(player.progressDialog.isShowing());
        assertEquals("com.whatsapp", sharedTo(player, file));

        // Paired by index with packages: each button's expected target, with null for the generic
        // share button.
        ImageView[] buttons = {player.facebookButton, player.instagramButton, player.shareButton};
        String[] packages = {"com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) { // the file is there: each shares at once
            buttons[i].performClick();
            assertEquals(packages[i], sharedTo(player, file));
        }
        // One request in total shows that the later shares used the file from the first download.
        assertEquals(1, requests(player));
    }

    @Test
    public void fullScreenBackAndTheEndLeaveThePlayer() {
        videoplaymusicactiivty player = player(URL);
        player.fullButton.performClick();
        // The full-screen button hands the same extras on and finishes this player.
        assertSameExtras(FullScreenVideoActivity.class, shadowOf(player).getNextStartedActivity());
        assertTrue(player.isFinishing());

        // A fresh player is built each time, since the previous one is finishing.
        player = player(URL);
        player.backButton.performClick();
        assertTrue(player.isFinishing());

        player = player(URL);
        // The completion listener is invoked directly, with null, to stand for the end of
        // playback.
        shadowOf(player.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());
    }

    @Test
    public void fullScreenPlaysAndShrinkOrBackReturnsWithTheSameExtras() {
        // One intent serves both builds, so both screens get identical extras.
        Intent intent = extras(FullScreenVideoActivity.class, URL);
        FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        assertEquals(URL, shadowOf(full.videoView).getVideoURIString());
        full.shrinkButton.performClick();
        assertSameExtras(videoplaymusicactiivty.class, shadowOf(full).getNextStartedActivity());
        assertTrue(full.isFinishing());

        full = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        // Back must behave like the shrink button: the same extras go back to the player, and the
        // screen finishes.
        full.onBackPressed();
        assertSameExtras(videoplaymusicactiivty.class, shadowOf(full).getNextStartedActivity());
        assertTrue(full.isFinishing());
    }

    @Test
    public void downloadGoesToTheCleanedNameAndIsNotRepeated() throws Exception {
        videoplaymusicactiivty player = player("http://127.0.0.1:8089/a/my-clip.v2.mp4?s=1");
        // Worked name: the part after the last '/' is my-clip.v2.mp4?s=1; dropping '-', '.', '?'
        // and '=' gives myclipv2mp4s1, and .mp4 is appended. The expected folder is itself nested
        // under external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "storage/emulated/0/VideoStatus/myclipv2mp4s1.mp4"),
                player.localFile);
        player.downloadButton.performClick();
        // The toast shows that this click started a download.
        assertEquals("Start Downloading", ShadowToast.getTextOfLatestToast());
        DownloadManager manager = player.getSystemService(DownloadManager.class);
        assertEquals(Uri.parse("http://127.0.0.1:8089/a/my-clip.v2.mp4?s=1"),
                shadowOf(shadowOf(manager).getRequest(player.downloadId)).getUri());
        ScreenFiles.deliver(player, player.downloadId);
        // A plain download starts no share when it completes.
        assertNull(shadowOf(player).getNextStartedActivity());
        player.downloadButton.performClick();
        // With the file now on disk, a second click only reports it and enqueues nothing, as the
        // request count of 1 shows.
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests(player));

        player = player("clip-7"); // no '/': the whole URL is the name
        // clip-7 loses its '-' and gains .mp4, giving clip7.mp4.
        assertEquals("clip7.mp4", player.localFile.getName());
    }

    @Test
    public void aShareWaitsForTheDownloadItStartedAndRunsOnce() throws Exception {
        videoplaymusicactiivty player = player(URL);
        player.downloadButton.performClick();
        // Saved before the share is pressed, because the share's own request replaces
        // player.downloadId.
        long plain = player.downloadId;
        player.shareButton.performClick();   // while the plain download runs
        ScreenFiles.deliver(player, plain);
        // Completing the plain download does not satisfy the waiting share: the dialog stays and
        // nothing is started.
        assertTrue(player.progressDialog.isShowing());
        assertNull(shadowOf(player).getNextStartedActivity());
        // Only delivering the share's own request runs the share, with no target package.
        File file = ScreenFiles.deliver(player, player.downloadId);
        assertNull(sharedTo(player, file));

        player = player("http://127.0.0.1:8089/media/other.mp4");
        player.downloadButton.performClick();
        plain = player.downloadId;
        player.shareButton.performClick();
        // In this order the share's download finishes first, and the share runs at once.
        assertNull(sharedTo(player, ScreenFiles.deliver(player, player.downloadId)));
        ScreenFiles.deliver(player, plain);   // the plain download ends last: no second share
        assertNull(shadowOf(player).getNextStartedActivity());
    }

    @Test
    public void aCancelledStoragePromptLeavesThePlayerPlaying() {
        // Storage is not granted here, so setup starts the permission prompt.
        videoplaymusicactiivty player = Robolectric.buildActivity(videoplaymusicactiivty.class,
                extras(videoplaymusicactiivty.class, URL)).setup().get();
        ShadowActivity shadow = shadowOf(player);
        // The prompt is answered with RESULT_CANCELED and no data.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
    }
}
