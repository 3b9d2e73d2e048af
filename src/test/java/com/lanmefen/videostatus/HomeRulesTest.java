/*
 * Checks the rules home relies on, one at a time, without the backend. Each test builds its own
 * MainActivity and calls request parsing, response listeners, showCategory, the ad close listeners
 * or the native ad adapter on it directly. The inputs are hand-built JSON, NetworkResponses and a
 * throwaway local HTTP server. The tests cover the caching request's time-to-live and error
 * handling, and how listeners stop at a broken item yet still finish home's loading. They also
 * cover an ad config missing a key, an unknown display mode, each navigation code and where native
 * ads are inserted into a list.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.facebook.ads.NativeAd;
import com.lanmefen.videostatus.ui.AlbumActivity;
import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SavedStatusActivity;
import com.lanmefen.videostatus.ui.StatusActivity;
import com.lanmefen.videostatus.ui.WatchActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.imageslider.CategoryAdapter;
import app.imageslider.MixedContentAdapter;
import app.imageslider.VideoListAdapter;
import app.model.media.MediaItem;
import app.ui.listeners.AdConfigResponseListener;
import app.ui.listeners.CachingJsonRequest;
import app.ui.listeners.CategoryListener;
import app.ui.listeners.MainAdCloseListener;
import app.ui.listeners.MainInterstitialListener;
import app.ui.listeners.MainNavigationAdListener;
import app.ui.listeners.TrendingVideosListener;

/** The rules home rests on: its requests' parsing, its listeners' broken input, its modes and ad codes. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

    private MainActivity home;

    @Before
    public void openHome() {
        // No backend runs here, so home's own startup requests fail or go unanswered. The tests
        // then feed listeners their input by hand.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears whatever home started during setup, so each getNextStartedActivity below sees
        // only what the test itself caused.
        shadowOf(home).clearNextStartedActivities();
    }

    private static NetworkResponse response(String body, String contentType) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", contentType);
        // The Date and Last-Modified headers are there so the cache entry's serverDate and
        // lastModified have values to parse.
        headers.put("Date", "Tue, 01 Jan 2030 00:00:00 GMT");
        headers.put("Last-Modified", "Mon, 31 Dec 2029 00:00:00 GMT");
        return new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8), headers, false, 0);
    }

    @Test
    public void cachingRequestsCacheForFixedTimesAndTurnBadBodiesIntoParseErrors() throws Exception {
        String url = "http://127.0.0.1/x";
        CachingJsonRequest request = new CachingJsonRequest(home, 1, url, null, null, null);
        NetworkResponse good = response("{\"a\":1}", "application/json; charset=utf-8");
        long before = System.currentTimeMillis();
        // before and after bracket the call, because the TTLs are computed from the clock at parse
        // time.
        Response<JSONObject> ok = request.parseNetworkResponse(good);
        long after = System.currentTimeMillis();
        assertEquals(1, ok.result.getInt("a"));
        Cache.Entry entry = ok.cacheEntry;
        // softTtl is parse time plus 180 000 ms (3 minutes), and ttl is parse time plus 86 400 000
        // ms (24 hours), whatever the headers say.
        assertTrue(entry.softTtl >= before + 180000 && entry.softTtl <= after + 180000);
        assertTrue(entry.ttl >= before + 86400000 && entry.ttl <= after + 86400000);
        // Both values are the epoch-millisecond forms of the two header dates set in response().
        assertEquals(1893456000000L, entry.serverDate);
        assertEquals(1893369600000L, entry.lastModified);
        // assertSame shows that the cache entry shares the response's byte array and header map by
        // reference.
        assertSame(good.data, entry.data);
        assertSame(good.headers, entry.responseHeaders);

        Response<JSONObject> badJson = request.parseNetworkResponse(response("{oops", "application/json"));
        // A body that is not valid JSON comes back as a ParseError response whose cause is the
        // JSONException, not as a thrown exception.
        assertTrue(badJson.error instanceof ParseError);
        assertTrue(badJson.error.getCause() instanceof JSONException);
        // An unknown charset in Content-Type fails the decoding of the body before any JSON
        // parsing, and is reported the same way.
        Response<JSONObject> badCharset = request.parseNetworkResponse(response("{}", "application/json; charset=no-such"));
        assertTrue(badCharset.error instanceof ParseError);
        assertTrue(badCharset.error.getCause() instanceof UnsupportedEncodingException);
    }

    @Test
    public void brokenItemStopsParsingButHomeStillProceeds() throws Exception {
        // Categories: the second item lacks its name; the first is kept, the adapter set, the video request made.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        CountDownLatch videoRequest = new CountDownLatch(1);
        // Every request counts down the latch and gets a 404 with no body (length -1). The test
        // only needs to know that a request was made.
        server.createContext("/", exchange -> {
            videoRequest.countDown();
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            home.categories.clear();
            home.videoUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/videos";
            new CategoryListener(home).onResponse(new JSONObject("{DATA:["
                    + "{category_id:'1',category_name:'Trending',category_thumb_url:'t'},"
                    + "{category_id:'2'},"
                    + "{category_id:'3',category_name:'Funny',category_thumb_url:'f'}]}"));
            // Parsing stops at the broken second item, so the well-formed third item is lost as
            // well. Only the first item, in front of the break, is kept.
            assertEquals(1, home.categories.size());
            assertEquals(1, ((CategoryAdapter) home.categoryRecyclerView.getAdapter()).getItemCount());
            // The category listener moves on to the video request even after the break. The latch
            // shows it reached the local server within 10 s.
            assertTrue(videoRequest.await(10, TimeUnit.SECONDS));
        } finally {
            // stop(0) closes at once, without waiting for open exchanges.
            server.stop(0);
        }

        // Videos: the second item lacks its URL; the first is kept, "Trending" opens, the dialog goes.
        home.videos.clear();
        new TrendingVideosListener(home).onResponse(new JSONObject("{DATA:["
                + video("1", "Sunrise") + ",{video_id:'2',video_category_id:'1',video_title:'x',type:'1'},"
                + video("3", "Ocean") + "]}"));
        assertEquals(1, home.videos.size());
        // With videos parsed, the listener selects the first category and fills the static
        // categoryVideoList with that category's videos.
        assertEquals("Trending", home.selectedCategory);
        assertEquals("Sunrise", MainActivity.categoryVideoList.get(0).getTitle());
        assertEquals(1, MainActivity.categoryVideoList.size());
        assertFalse(home.adDialog.isShowing());

        // A non-numeric id stops parsing as a broken item does: both listeners still proceed.
        home.categories.clear();
        new CategoryListener(home).onResponse(new JSONObject(
                "{DATA:[{category_id:'one',category_name:'A',category_thumb_url:'a'}]}"));
        // An id that does not parse as a number breaks the first item, so the adapter is set with
        // no rows.
        assertEquals(0, home.categoryRecyclerView.getAdapter().getItemCount());
        home.videos.clear();
        home.categoryShown = false;   // as on home's first load: no ad is tried
        // The dialog is shown by hand to prove that the listener hides it even when no video was
        // parsed.
        home.adDialog.show();
        new TrendingVideosListener(home).onResponse(new JSONObject("{DATA:[" + video("one", "A") + "]}"));
        assertTrue(home.videos.isEmpty());
        assertFalse(home.adDialog.isShowing());
    }

    private static String video(String id, String title) {
        return "{video_id:'" + id + "',video_category_id:'1',video_title:'" + title
                + "',type:'1',video_thumb_url:'t',video_url:'u'}";
    }

    @Test
    public void adConfigWithoutAKeyReadsNoAppsAndStartsNoAds() throws Exception {
        // AD lacks only its last key, facebook_native_banner.
        JSONObject ad = new JSONObject();
        // Nine keys are set, each mapped to its own name as its value.
        for (String key : new String[]{"google_appid", "google_interstitial", "google_interstitial_low",
                "google_banner", "google_video", "google_native", "facebook_interstitial", "facebook_banner",
                "facebook_native"}) {
            ad.put(key, key);
        }
        // appList is static and keeps entries from earlier tests, so the test compares its size to
        // what it held before rather than to zero.
        int apps = MainActivity.appList.size();
        new AdConfigResponseListener(home).onResponse(new JSONObject("{APPS:[{app_name:'A',logo_link:'l',app_link:'k'}]}")
                .put("AD", ad));
        // The APPS array is well formed, yet no app is added. The missing AD key ends parsing
        // before APPS is read, and no interstitial is created either.
        assertEquals(apps, MainActivity.appList.size());
        assertNull(home.firstInterstitial);
        assertNull(home.interstitialAd);
    }

    @Test
    public void showCategoryInAnUnknownModeOnlyChangesTheSelectedCategory() {
        RecyclerView.LayoutManager layout = new GridLayoutManager(home, 2);
        RecyclerView.Adapter<?> adapter = new VideoListAdapter(home, new ArrayList<>(), 0);
        home.categoryVideoRecyclerview.setLayoutManager(layout);
        home.categoryVideoRecyclerview.setAdapter(adapter);
        // Mode 3 is not one of the modes showCategory lays out. Only the selected name changes,
        // and the layout manager and adapter stay the same instances.
        home.showCategory("Love", 3);
        assertEquals("Love", home.selectedCategory);
        assertSame(layout, home.categoryVideoRecyclerview.getLayoutManager());
        assertSame(adapter, home.categoryVideoRecyclerview.getAdapter());
    }

    @Test
    public void adCloseListenersOpenTheScreenOfTheNavigationCode() {
        home.initAds();
        // Code 1 opens the watch screen for this video, so its id (7) must come through in the
        // intent.
        home.selectedVideo = new MediaItem();
        home.selectedVideo.setId(7);
        List<Runnable> closes = Arrays.asList(
                () -> new MainAdCloseListener(home).a(),
                () -> new MainNavigationAdListener(home).a(),
                () -> new MainInterstitialListener(home).onInterstitialDismissed(null));
        // Each of the three closers is run through every code from 1 to 5, with navigationAction
        // reset before each run.
        for (Runnable close : closes) {
            home.navigationAction = 1;
            close.run();
            Intent watch = shadowOf(home).getNextStartedActivity();
            assertEquals(WatchActivity.class.getName(), watch.getComponent().getClassName());
            assertEquals(7, watch.getIntExtra("video_id", -1));
            Class<?>[] screens = {AlbumActivity.class, StatusActivity.class, SavedStatusActivity.class};
            // Codes 2, 3 and 4 index screens at code minus 2, giving the album, status and saved
            // status screens.
            for (int code = 2; code <= 4; code++) {
                home.navigationAction = code;
                close.run();
                assertEquals(screens[code - 2].getName(),
                        shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            }
            home.navigationAction = 5;
            close.run();
            // Code 5 maps to no screen, so nothing is started.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void nativeAdsGoAfterTheFirstItemThenEveryFourth() {
        ArrayList<Object> items = new ArrayList<>();
        // Seven content items before any ad goes in.
        for (int i = 0; i < 7; i++) {
            items.add(new MediaItem());
        }
        MixedContentAdapter adapter = new MixedContentAdapter(home, items);
        NativeAd first = new NativeAd(home, "a");
        NativeAd second = new NativeAd(home, "b");
        NativeAd third = new NativeAd(home, "c");
        // A null ad is ignored, so the list stays at 7.
        adapter.insertNativeAd(0, null);
        assertEquals(7, items.size());
        adapter.insertNativeAd(0, first);
        adapter.insertNativeAd(1, second);
        // Ad slot k goes to list position 1 + 4k. Slot 0 lands at 1 and the list grows to 8. Slot
        // 1 lands at 5 and the list grows to 9.
        assertSame(first, items.get(1));
        assertSame(second, items.get(5));
        // getItemViewType reports the ad type for the position holding an ad, and the content type
        // for the item in front of it.
        assertEquals(adapter.adViewType, adapter.getItemViewType(5));
        assertEquals(adapter.contentViewType, adapter.getItemViewType(4));
        // Slot 9 is past the end of the 9 items: the ad is kept but not listed.
        adapter.insertNativeAd(2, third);
        assertEquals(9, items.size());
        // nativeAds keeps every ad in slot order, including the third, whose position 1 + 4*2 = 9
        // is not in the items list.
        assertEquals(Arrays.asList(first, second, third), adapter.nativeAds);
        // An ad for a slot that holds one replaces it, in both lists.
        NativeAd fourth = new NativeAd(home, "d");
        adapter.insertNativeAd(0, fourth);
        // Slot 0 again maps to position 1, which already holds an ad. That ad is replaced rather
        // than a second one inserted, so the size stays 9.
        assertSame(fourth, items.get(1));
        assertEquals(9, items.size());
        assertEquals(Arrays.asList(fourth, second, third), adapter.nativeAds);
    }
}
