/*
 * Runs home as the app's own start opens it, against the sample backend the rule serves for each
 * test. It loads AppStart.home and then acts as a user would on the video list and category list,
 * the list and grid buttons, the bottom bar, the drawer and the rate dialog. Each screen it opens
 * is checked by reading home's next started intent in order, so every action is followed by
 * exactly one such read. Helpers collect titles, read the resource a background came from and
 * check started intents.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.StatusActivity;
import com.lanmefen.videostatus.ui.WatchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.appstore.AppItem;
import app.imageslider.VideoListAdapter;
import app.model.media.MediaItem;
import app.model.status.Category;

/** J2, J3, J4, J5, J9, J10: home as the app's start opens it, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public final ExternalResource backend = AppStart.backendRule();

    @Test
    public void homeLoadsFromTheStart() {
        // appList is a static field, so it is emptied first. That leaves only what this load reads
        // from the config.
        MainActivity.appList.clear();
        MainActivity home = AppStart.home();

        List<String> apps = new ArrayList<>();
        for (AppItem app : MainActivity.appList) {
            apps.add(app.getName());
        }
        assertEquals(Arrays.asList("Sample App One", "Sample App Two", "Sample App Three"), apps);
        List<String> categories = new ArrayList<>();
        for (Category category : home.categories) {
            categories.add(category.getName());
        }
        assertEquals(Arrays.asList("Trending", "Love", "Funny"), categories);
        // Eight videos in all across the three categories, four of which belong to Trending, the
        // first category, which is selected.
        assertEquals(8, home.videos.size());

        assertEquals("Trending", home.selectedCategory);
        assertEquals(Arrays.asList("Sunrise", "City Lights", "Ocean Waves", "Mountain Road"),
                titles(MainActivity.categoryVideoList));
        RecyclerView.LayoutManager grid = home.categoryVideoRecyclerview.getLayoutManager();
        assertEquals(2, ((GridLayoutManager) grid).getSpanCount());
        assertEquals(4, home.categoryVideoRecyclerview.getAdapter().getItemCount());
        assertFalse(home.adDialog.isShowing());

        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel("MyNotification"));
        // The only trace of the `general` topic subscription: its listener logs the task's success.
        List<String> topicLog = new ArrayList<>();
        // The listener on the topic subscription only logs under this tag, so the single "Success"
        // entry is the proof that the subscription completed.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Facebook logggg")) {
            topicLog.add(item.msg);
        }
        assertEquals(Arrays.asList("Success"), topicLog);
    }

    @Test
    public void videoTapCategoryTapAndListGridButtons() {
        MainActivity home = AppStart.home();

        // J5: the second Trending video opens the watch screen at its id.
        home.categoryVideoRecyclerview.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent watch = shadowOf(home).getNextStartedActivity();
        assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(2, watch.getIntExtra("video_id", -1));

        // J3: tapping "Love" highlights it, heads the screen with its image and lists its videos.
        RecyclerView categories = home.categoryRecyclerView;
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Idling runs the adapter refresh posted by the tap, so the rings below show the new
        // selection.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.border_dotted_circle_white, ringOf(categories, 1));
        assertEquals(R.drawable.border_dotted_circle, ringOf(categories, 0));
        // The header image loads off the main thread. Its pixel (0,0) is compared with the sample
        // file's pixel (0,0) to tell that Love's image has arrived, not just any drawable.
        int purple = BitmapFactory.decodeFile("stubs/data/purple.png").getPixel(0, 0);
        AppStart.waitFor(() -> home.img_home.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) home.img_home.getDrawable()).getBitmap().getPixel(0, 0) == purple);
        List<String> love = Arrays.asList("Together", "Heartbeat");
        assertEquals(love, titles(MainActivity.categoryVideoList));
        assertEquals(2, home.categoryVideoRecyclerview.getAdapter().getItemCount());

        // J4: the list button shows Love's videos as a horizontal list, the grid button as two columns.
        home.listImg.performClick();
        RecyclerView.LayoutManager list = home.categoryVideoRecyclerview.getLayoutManager();
        assertFalse(list instanceof GridLayoutManager);
        // The list layout is a horizontal LinearLayoutManager, and the adapter still holds Love's
        // two videos, not Trending's.
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) list).getOrientation());
        assertEquals(love, titles(((VideoListAdapter) home.categoryVideoRecyclerview.getAdapter()).items));
        // While the list layout is shown, the grid button is made visible so that the user can
        // switch back.
        assertEquals(View.VISIBLE, home.gridImg.getVisibility());

        home.gridImg.performClick();
        assertEquals(2, ((GridLayoutManager) home.categoryVideoRecyclerview.getLayoutManager()).getSpanCount());
        assertEquals(love, titles(((VideoListAdapter) home.categoryVideoRecyclerview.getAdapter()).items));
        assertEquals(View.VISIBLE, home.listImg.getVisibility());
    }

    @Test
    public void bottomBarDrawerAndRateDialog() {
        MainActivity home = AppStart.home();
        String store = "market://details?id=" + home.getPackageName();

        // J9: the bottom bar.
        home.ll_bottom_album.performClick();
        assertOpened(home, AlbumActivity.class);
        home.ll_bottom_status.performClick();
        assertOpened(home, StatusActivity.class);
        home.ll_bottom_saved_status.performClick();
        assertOpened(home, SavedStatusActivity.class);

        // J9: the drawer button opens the drawer (its slide runs as frames are drawn); then its items.
        home.drawer.performClick();
        // The drawer slides through a settle animation. Each of up to 50 rounds moves the clock by
        // 20 ms and calls computeScroll to step it, about 1 s in all.
        for (int i = 0; i < 50 && !home.drawerLayout.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            home.drawerLayout.computeScroll();
        }
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Each drawer item is tapped and then its started intent checked, one at a time, because
        // the shadow returns started intents in order.
        tapDrawerItem(home, R.id.nav_mydownloads);
        assertOpened(home, AlbumActivity.class);
        tapDrawerItem(home, R.id.nav_whatsappstatus);
        assertOpened(home, StatusActivity.class);
        tapDrawerItem(home, R.id.nav_savedstatus);
        assertOpened(home, SavedStatusActivity.class);
        tapDrawerItem(home, R.id.nav_rate_us);
        assertView(home, store);
        tapDrawerItem(home, R.id.nav_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share is wrapped in a chooser. The inner send intent carries a stream and text
        // ending with the app's store path.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        tapDrawerItem(home, R.id.nav_privacy_policy);
        // The privacy policy link is the string resource itself, used as the view intent's data.
        assertView(home, home.getString(R.string.privacy_policy));

        // J10: the round home image opens the rate dialog; "not now" closes it, "rate now" opens the store.
        home.img_home.performClick();
        Dialog notNow = ShadowDialog.getLatestDialog();
        assertTrue(notNow.isShowing());
        notNow.findViewById(R.id.txt_notnow).performClick();
        assertFalse(notNow.isShowing());
        // "Not now" dismisses the dialog without starting anything.
        assertNull(shadowOf(home).getNextStartedActivity());
        home.img_home.performClick();
        Dialog rateNow = ShadowDialog.getLatestDialog();
        // A second tap builds a new dialog rather than showing the dismissed one again.
        assertNotEquals(notNow, rateNow);
        rateNow.findViewById(R.id.txt_ratenow).performClick();
        assertView(home, store);
        assertFalse(rateNow.isShowing());

        // J9: home in the bottom bar starts a fresh home and closes this one.
        home.ll_bottom_home.performClick();
        assertOpened(home, MainActivity.class);
        assertTrue(home.isFinishing());
    }

    private static List<String> titles(List<MediaItem> videos) {
        List<String> titles = new ArrayList<>();
        for (MediaItem video : videos) {
            titles.add(video.getTitle());
        }
        return titles;
    }

    private static int ringOf(RecyclerView categories, int position) {
        Drawable ring = categories.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.ll_back).getBackground();
        // The shadow reports the drawable resource the background was inflated from. That is how
        // the selected and unselected rings are told apart.
        return shadowOf(ring).getCreatedFromResId();
    }

    private static void tapDrawerItem(MainActivity home, int id) {
        // The tap goes through the menu rather than a view touch, which fires the navigation item
        // listener directly.
        home.nav_view.getMenu().performIdentifierAction(id, 0);
    }

    private static void assertOpened(MainActivity home, Class<?> screen) {
        // Each call consumes one started intent, so calls must match the order in which screens
        // were opened.
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertView(MainActivity home, String uri) {
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(uri, view.getDataString());
    }
}
