/*
 * Holds an apps activity and overrides a only to call the inherited a, adding no behavior of its
 * own.
 */
package app.appstore;

import com.lanmefen.videostatus.BackApps.AppsActivity;

public class AdCloseListener extends e.c.b.c.a.l.a_2 {

    public final AppsActivity activity;

    public AdCloseListener(AppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }
}
