/*
 * Error listener for MainActivity's Volley requests that only logs the error message and changes
 * no activity state.
 */
package app.ui.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanmefen.videostatus.ui.MainActivity;

public class LoggingErrorListener implements Response.ErrorListener {

    public final MainActivity activity;

    public LoggingErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // If getMessage returns null, the empty-string concatenation logs the text null.
        Log.e("Fail Response123", "" + error.getMessage());
    }
}
