/*
 * Copies the category_url, video_url and ads_url children of the received snapshot into
 * MainActivity's URL fields, then calls requestAdConfig to start the next request.
 */
package app.ui.listeners;

import android.util.Log;

import com.lanmefen.videostatus.ui.MainActivity;

public class ConfigListener implements e.c.c.d.n {

    public final MainActivity activity;

    public ConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.c.c.d.a_2 dataSnapshot) {
        this.activity.categoryUrl = "" + dataSnapshot.a("category_url").c();
        activity.videoUrl = "" + dataSnapshot.a("video_url").c();
        activity.adsUrl = "" + dataSnapshot.a("ads_url").c();
        Log.e("ads_url", this.activity.adsUrl);
        this.activity.requestAdConfig();
    }

    /**
     * The error callback is empty, so on failure requestAdConfig is not called from here.
     */
    @Override
    public void a(e.c.c.d.b_2 databaseError) {

    }
}
