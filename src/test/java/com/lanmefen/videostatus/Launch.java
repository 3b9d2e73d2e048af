/*
 * Runs the app start on request and prints what home shows, as a quick manual check rather than an
 * assertion. The backend is started by hand instead of through the rule, and stopped in finally
 * even when home fails to load. Output lists the categories, then the selected category's videos
 * from the static categoryVideoList.
 */
package com.lanmefen.videostatus;

import com.lanmefen.videostatus.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.media.MediaItem;
import app.model.status.Category;
import backend.BackendServer;

/**
 * The app's start in its host here, Robolectric: `mvn -q test -Dtest=Launch`. Serves the backend
 * stand-in, opens the app from its launcher intent, grants storage as the user would, follows the
 * splash into home and prints what home shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppStart.backend();
        try {
            MainActivity home = AppStart.home();
            StringBuilder out = new StringBuilder("\nCategories:");
            for (Category category : home.categories) {
                out.append("\n  ").append(category.getName());
            }
            out.append("\n").append(home.selectedCategory).append(" videos:");
            for (MediaItem video : MainActivity.categoryVideoList) {
                out.append("\n  ").append(video.getTitle());
            }
            System.out.println(out);
        } finally {
            backend.stop();
        }
    }
}
