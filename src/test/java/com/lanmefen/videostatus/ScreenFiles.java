/*
 * Shared helpers for the Robolectric screen tests. They put files under the emulated external
 * storage and lay out list rows and pager pages in a fixed 1080 by 1920 box. They press views and
 * then drain the main looper, and they read back the share intents and the content an activity
 * started. A test usually calls make before building an activity, because the screens list their
 * folders when they are set up. It then calls row or page to find a view, click to press it, and
 * shared, sharedName or sharedBytes to check what was sent. deliver plays the download service's
 * part for requests the code under test enqueued.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** Test helper for the file screens: files under external storage, list rows, pager pages, shares. */
final class ScreenFiles {

    private ScreenFiles() {
    }

    /**
     * Makes a file (and its folders) at a path under Robolectric's external storage; its text is its
     * name. Robolectric gives each test a new storage folder, but FileProvider keeps the roots it
     * read in a static cache: that is emptied here, before a test's first file.
     */
    static File make(String path) throws Exception {
        // Runs on every make, so a test's first file always comes after the cache is cleared;
        // later calls in the same test only make FileProvider read its roots again.
        forgetFileProviderRoots();
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // mkdirs creates any missing folders and its result is ignored, so an existing folder is
        // fine; e.g. make("A/B/c.jpg") creates A/B and then a file holding the 5 bytes "c.jpg".
        file.getParentFile().mkdirs();
        // Files.write truncates an existing file, so making the same path twice leaves only the
        // name's bytes.
        Files.write(file.toPath(), file.getName().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** FileProvider keeps its roots in a static cache, but each test has its own external storage folder. */
    static void forgetFileProviderRoots() throws Exception {
        // The field is private, so setAccessible is needed; being static, it is read with a null
        // instance.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Only builds the path under the current external storage and creates nothing, so it can also
     * name a file or folder that is expected not to exist yet.
     */
    static File file(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    /** The laid-out row view at position i. */
    static View row(RecyclerView list, int i) {
        // Draining the main looper first lets posted adapter updates reach the list before it is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, e.g. one
        // below the 1920-pixel height, and this line then throws.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The pager's page now shown (its left edge at the pager's scroll position). */
    static View page(ViewPager pager) {
        layout(pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager also keeps neighbouring pages as children; with no padding or margin, page
            // k sits at left k times 1080, so item 1 is the shown page when scrollX is 1080.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    private static void layout(ViewGroup view) {
        // EXACTLY specs force the box size whatever the layout asks for, so children get real
        // bounds; page widths, and with them the lookup in page, depend on this 1080 width.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The share intent that the activity's last start wrapped in a chooser. */
    static Intent shared(Activity activity) {
        // Consumes the recorded started intent, so a second call sees another one; if nothing was
        // started this is null and the next line throws.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    /** The name of the file a shared content URI points at. */
    static String sharedName(Intent send) {
        // For these content URIs the last path segment is the file's own name, e.g. clip.mp4.
        return ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment();
    }

    /**
     * Plays the platform's part of download id: writes its bytes where the request's destination
     * says, then broadcasts its completion. Returns the file.
     */
    static File deliver(Context context, long id) throws Exception {
        DownloadManager manager = context.getSystemService(DownloadManager.class);
        // The destination is whatever the code under test set on the request it enqueued, read
        // back through the shadow of that request.
        File file = new File(shadowOf(shadowOf(manager).getRequest(id)).getDestination().getPath());
        file.getParentFile().mkdirs();
        // The content names the id, e.g. "download 2", so files from two deliveries differ.
        Files.write(file.toPath(), ("download " + id).getBytes(StandardCharsets.UTF_8));
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Idling after the broadcast lets receivers and anything they post run before the caller
        // checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    /** The bytes that a receiving app reads from the shared content URI. */
    static byte[] sharedBytes(Context context, Intent send) throws Exception {
        // Reading through the content resolver goes via the FileProvider mapping, so this proves
        // the URI resolves to the file; try-with-resources closes the stream.
        try (InputStream in = context.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    static void click(View root, int id) {
        // Throws if id is not inside root; the looper is drained afterwards, so work the click
        // posts has run by the time this returns.
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A banner's load fails twice, then loads twice (refreshes): the container shows one banner each time. */
    static void failAndLoadTwice(e.c.b.c.a.b_2 callback, ViewGroup container, View fallback, View banner) {
        // a is called twice and d is called twice; firing each a second time checks that the
        // container still holds a single child.
        callback.a(3);
        callback.a(3);
        assertEquals(1, container.getChildCount());
        assertSame(fallback, container.getChildAt(0));
        callback.d();
        callback.d();
        assertEquals(1, container.getChildCount());
        assertSame(banner, container.getChildAt(0));
    }
}
