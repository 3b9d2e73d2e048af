package app.ui.listeners;

import android.util.Log;

import com.lanmefen.videostatus.ui.MainActivity;

public class LoggingErrorListener implements e.a.a.s.a_2 {

    public final MainActivity activity;

    public LoggingErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.a.a.x error) {
        // A null message is logged as the text "null".
        Log.e("Fail Response123", "" + error.getMessage());
    }
}
