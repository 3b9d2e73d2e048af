/*
 * Robolectric tests for the downloads album and its player. Each test first makes two mp4 files in
 * FOLDER through ScreenFiles and builds AlbumActivity over them, then drives rows and buttons by
 * view id and checks the started intents, the share intents and the files on disk. The player
 * tests reuse the intent the album row started, so SliderSavedVideoActivity opens at the chosen
 * position.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.SliderSavedVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import app.imageslider.CreationsAdapter;
import app.ui.listeners.AlbumAdCallback;

/** J12 the album of downloads and J13 its player. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    static final String FOLDER = "storage/emulated/0/VideoStatus/";

    private static AlbumActivity album() throws Exception {
        // The files are made before buildActivity so the album finds them when it is created.
        ScreenFiles.make(FOLDER + "a.mp4");
        ScreenFiles.make(FOLDER + "b.mp4");
        return Robolectric.buildActivity(AlbumActivity.class).setup().get();
    }

    @Test
    public void albumOpensSharesAndDeletes() throws Exception {
        AlbumActivity album = album();
        CreationsAdapter adapter = (CreationsAdapter) album.albumList.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Row 1 is used throughout; the test tracks the File the adapter puts second instead of
        // assuming it is b.mp4.
        File second = adapter.files.get(1);

        View row = ScreenFiles.row(album.albumList, 1);
        ScreenFiles.click(row, R.id.card_view1);
        Intent open = shadowOf(album).getNextStartedActivity();
        assertEquals(SliderSavedVideoActivity.class.getName(), open.getComponent().getClassName());
        // pos carries the tapped row's index to the player; -1 would mean the extra was missing.
        assertEquals(1, open.getIntExtra("pos", -1));

        // The same row view is reused for share and delete, and its listeners still point at index
        // 1.
        ScreenFiles.click(row, R.id.imgShare);
        assertEquals(second.getName(), ScreenFiles.sharedName(ScreenFiles.shared(album)));

        ScreenFiles.click(row, R.id.imgDelete);
        // Both the file on disk and the adapter row must be gone, which leaves one item.
        assertFalse(second.exists());
        assertEquals(1, album.albumList.getAdapter().getItemCount());
    }

    @Test
    public void playerPlaysSharesAndDeletesTheChosenFile() throws Exception {
        AlbumActivity album = album();
        ScreenFiles.click(ScreenFiles.row(album.albumList, 1), R.id.card_view1);
        Intent open = shadowOf(album).getNextStartedActivity();
        File chosen = ((CreationsAdapter) album.albumList.getAdapter()).files.get(1);

        // This first player only checks that the close button finishes it; a fresh player built
        // from the same intent is used for the rest.
        SliderSavedVideoActivity closed = Robolectric.buildActivity(SliderSavedVideoActivity.class, open).setup().get();
        closed.findViewById(R.id.iv_close).performClick();
        assertTrue(closed.isFinishing());

        SliderSavedVideoActivity player = Robolectric.buildActivity(SliderSavedVideoActivity.class, open).setup().get();
        // Matched by its ending, because the full path depends on the test environment's storage
        // root.
        assertTrue(shadowOf(player.videoView).getVideoURIString().endsWith("/" + chosen.getName()));
        // START shows that playback was requested on the VideoView during setup.
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

        player.findViewById(R.id.iv_send).performClick();
        Intent send = ScreenFiles.shared(player);
        assertEquals(chosen.getName(), ScreenFiles.sharedName(send));
        // A null package means a chooser open to any app, while the WhatsApp button below must
        // target com.whatsapp.
        assertNull(send.getPackage());
        player.findViewById(R.id.iv_whatsapp).performClick();
        assertEquals("com.whatsapp", ScreenFiles.shared(player).getPackage());

        // Deleting from the player removes the file, starts a new AlbumActivity and finishes the
        // player.
        player.findViewById(R.id.iv_delete).performClick();
        assertFalse(chosen.exists());
        assertEquals(AlbumActivity.class.getName(),
                shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void withItsFolderGoneThePlayerClosesAsItsCloseButtonDoes() throws Exception {
        AlbumActivity album = album();
        ScreenFiles.click(ScreenFiles.row(album.albumList, 1), R.id.card_view1);
        Intent open = shadowOf(album).getNextStartedActivity();
        for (File file : ScreenFiles.file(FOLDER).listFiles()) {   // the folder removed outside the app
            assertTrue(file.delete());
        }
        // Deleting a folder succeeds only when it is empty, so its files are removed first.
        assertTrue(ScreenFiles.file(FOLDER).delete());
        // Built from the earlier intent after the files are gone, the player must finish during
        // setup.
        assertTrue(Robolectric.buildActivity(SliderSavedVideoActivity.class, open).setup().get().isFinishing());
    }

    @Test
    public void bannerCallbacksFiredAgainKeepOneBanner() throws Exception {
        AlbumActivity album = album();
        // Fresh banner views are made here for the callback under test.
        AdView google = new AdView(album);
        com.facebook.ads.AdView facebook = new com.facebook.ads.AdView(album, "p", AdSize.BANNER_HEIGHT_50);
        // All the checks are inside ScreenFiles.failAndLoadTwice, which receives the callback, the
        // album's bannerContainer and both banner views.
        ScreenFiles.failAndLoadTwice(new AlbumAdCallback(album, google, facebook), album.bannerContainer, facebook, google);
    }
}
