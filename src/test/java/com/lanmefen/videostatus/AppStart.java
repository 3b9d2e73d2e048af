/*
 * Drives the app's own start under Robolectric the way a user would, so that tests reach a fully
 * loaded home. launchSplash builds SplashActivity from the package's launcher intent, and
 * grantAndWait answers its storage request with a grant. grantAndWait then lets the 3 s splash
 * delay pass and returns the intent the splash starts. home feeds that intent to MainActivity and
 * uses waitFor to poll the main looper until the loading dialog is gone. backendRule wraps the
 * local backend's start and stop around each test, so every test sees the same sample data.
 */
package com.lanmefen.videostatus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SplashActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Test helper: the app's own start, from the launcher intent through SplashActivity to home. */
public final class AppStart {

    /**
     * Write first, then read: answer takes its two results in this same order, and the platform
     * pairs the names array with the results array by index.
     */
    public static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private AppStart() {
    }

    /** The backend stand-in on its sample data, at the port the database setting names. */
    public static BackendServer backend() throws IOException {
        // The data folder is resolved against the working directory, so tests must run from the
        // project root.
        return BackendServer.start(BackendServer.DEFAULT_PORT, new File("stubs/data"));
    }

    /** The backend stand-in for each test of a class that holds it as a @Rule: started before, stopped after. */
    public static ExternalResource backendRule() {
        return new ExternalResource() {
            // One server per rule instance, so each test gets its own start and stop. If before()
            // throws, JUnit's ExternalResource never calls after(), so stop() never runs on a null
            // server.
            private BackendServer server;

            @Override
            protected void before() throws IOException {
                server = backend();
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    public static SplashActivity launchSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // Using the real launcher intent means the splash is built exactly as the manifest's
        // launcher entry would open it, extras and all.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Answers the storage prompt with a grant, as the user would, and returns what the splash starts after 3 s. */
    public static Intent grantAndWait(SplashActivity splash) {
        ShadowActivity shadow = shadowOf(splash);
        // The first started activity is the permission request the splash made during setup; it is
        // needed as the request to answer.
        Intent prompt = shadow.getNextStartedActivity();
        // The grant goes to the shadow application before the result is delivered. Any later
        // permission check by the splash then agrees with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        answer(shadow, prompt, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        // Advances the main looper's clock by 3 s so that delayed work posted by the splash runs.
        // Only then does its next activity start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadow.getNextStartedActivity();
    }

    /** The user's answer to the storage prompt, delivered as the platform delivers it. */
    public static void answer(ShadowActivity shadow, Intent prompt, int write, int read) {
        // Delivered as an OK result that carries the names and results extras the platform uses
        // for permission requests. A test can pass PERMISSION_DENIED for either entry to take the
        // refusal path.
        shadow.receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{write, read}));
    }

    /** From the launcher to home, with home's requests answered and the loading dialog gone. */
    public static MainActivity home() {
        Intent next = grantAndWait(launchSplash());
        // Home is built from the exact intent the splash started, so any extras the splash adds
        // reach it.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The dialog hides only after home's network answers come back on other threads, hence the
        // polling.
        waitFor(() -> !home.adDialog.isShowing());
        return home;
    }

    /** Runs the main looper until the condition holds (10 s at most), as answers from other threads arrive. */
    public static void waitFor(Callable<Boolean> condition) {
        // The deadline is 10 000 ms from now. The condition is checked before the first idle, so a
        // condition that already holds returns at once.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                // The 20 ms sleep gives the threads that do network work time to post their
                // answers before the next idle.
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            // The timeout assertion passes through as is. Any other exception thrown by the
            // condition becomes an AssertionError, so a test fails rather than errors.
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // One last idle runs whatever was posted along with the state that made the condition
        // true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
