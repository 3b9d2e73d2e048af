package app.ui.listeners;

import com.lanmefen.videostatus.ui.MainActivity;

public class MainErrorIgnoreListener implements e.a.a.s.a_2 {

    public final MainActivity activity;

    public MainErrorIgnoreListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Errors from this request are ignored; nothing is logged or shown.
     */
    @Override
    public void a(e.a.a.x error) {

    }
}
