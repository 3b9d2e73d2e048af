/*
 * Volley error listener that does nothing, so a failed request leaves MainActivity unchanged.
 */
package app.ui.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanmefen.videostatus.ui.MainActivity;

public class MainErrorIgnoreListener implements Response.ErrorListener {

    public final MainActivity activity;

    public MainErrorIgnoreListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
