package app.ui.listeners;

import com.lanmefen.videostatus.ui.MainActivity;

public class MainErrorListener implements e.a.a.s.a_2 {
    public final MainActivity activity;

    public MainErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Request errors are dropped: nothing is logged or shown.
     */
    @Override
    public void a(e.a.a.x error) {
    }
}
