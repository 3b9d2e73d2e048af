/*
 * Tests that the launcher splash asks for both storage permissions through the platform's
 * permission request intent, and opens home only after both are granted and 3000 ms have passed.
 * When either permission is denied, it asks again instead. prompt checks and consumes each request
 * intent the splash starts. AppStart supplies the launch, the permission names and the answering
 * of a prompt.
 */
package com.lanmefen.videostatus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.lanmefen.videostatus.ui.MainActivity;
import com.lanmefen.videostatus.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J1: the launcher splash asks for storage, opens home 3 s after the grant and closes; a denial asks again. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Extra that holds the requested permission names; assertArrayEquals compares element by
     * element, so the order must match AppStart.STORAGE.
     */
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    /** The storage prompt the splash started; fails unless it asks for both permissions. */
    private static Intent prompt(ShadowActivity shadow) {
        Intent prompt = shadow.getNextStartedActivity();
        assertNotNull("no storage prompt", prompt);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", prompt.getAction());
        assertArrayEquals(AppStart.STORAGE, prompt.getStringArrayExtra(NAMES));
        return prompt;
    }

    @Test
    public void grantOpensHomeAfterThreeSecondsAndFinishes() {
        SplashActivity splash = AppStart.launchSplash();
        ShadowActivity shadow = shadowOf(splash);
        Intent prompt = prompt(shadow);

        // The grant is recorded on the application before the answer, so a permission check made
        // after the answer sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppStart.STORAGE);
        AppStart.answer(shadow, prompt, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        // 2900 ms is just short of the delay, so nothing may have started yet; the next 100 ms
        // reach 3000 ms, and home must start then.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadow.getNextStartedActivity());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Rule: a denial of either permission asks for both again and never opens home. */
    @Test
    public void denialAsksAgain() {
        SplashActivity splash = AppStart.launchSplash();
        ShadowActivity shadow = shadowOf(splash);

        // The first permission is granted and the second denied, which must still count as a
        // denial.
        AppStart.answer(shadow, prompt(shadow), PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        prompt(shadow);
        // Five seconds is well past the 3-second delay, so a home start after the denial would
        // show up here.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
