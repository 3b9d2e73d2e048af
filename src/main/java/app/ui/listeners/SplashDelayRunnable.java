/*
 * When run, opens the main screen and finishes the splash activity. Because the splash leaves the
 * back stack, pressing back from the main screen does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SplashActivity;

public class SplashDelayRunnable implements Runnable {

    public final SplashActivity activity;

    public SplashDelayRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
