package app.ui.listeners;

import android.util.Log;

import com.lanmefen.videostatus.ui.MainActivity;

public class FacebookLogListener implements e.c.b.c.k.c_2<Void> {

    public final MainActivity activity;

    public FacebookLogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(e.c.b.c.k.h<Void> facebookTask) {
        String message;
        // Logs "Success" when e() is true, otherwise "Fail". Neither outcome does anything else.
        if (facebookTask.e()) {
            message = "Success";
        } else {
            message = "Fail";
        }
        Log.d("Facebook logggg", message);
    }
}
