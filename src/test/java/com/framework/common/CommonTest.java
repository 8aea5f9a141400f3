/*
 * Checks Common's helpers through the activities they start. It covers opening a URL, launching an
 * app only when it is installed, and the email chooser. It also checks the API-level gate for KT
 * play and that the ad flag is read from the game each time.
 */
package com.framework.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import game.Game;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

public class CommonTest extends StartedGame {
    @Test
    public void openUrlViewsIt() {
        Common.openUrl("https://example.com/help");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/help"), started.getData());
    }

    @Test
    public void openAppStartsOnlyAnInstalledApp() {
        ShadowActivity shadow = shadowOf(activity);
        // An app that is not installed gives false, and no activity is started.
        assertFalse(Common.openApp("com.example.other"));
        assertNull(shadow.getNextStartedActivity());

        // installApp gives the package a launcher activity, so the launch lookup now finds it.
        installApp("com.example.other");
        assertTrue(Common.openApp("com.example.other"));
        assertEquals("com.example.other", shadow.getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void emailUsOffersAChooser() {
        Common.emailUs("Hello", "team@example.com", "Body");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email intent sits inside the chooser's EXTRA_INTENT rather than being started
        // directly.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"team@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Hello", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Body", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ktPlayOnlyBelowAndroid7() {
        assertEquals(Build.VERSION.SDK_INT, Common.getUserApiLevel());
        // At the runner's default SDK level KT play is off; one level below ANDROID7_APILEVEL
        // turns it on.
        assertFalse(Common.isCanUseKT());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so reflection changes it, and the finally block
        // restores it for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", GlobalDefine.ANDROID7_APILEVEL - 1);
        try {
            assertTrue(Common.isCanUseKT());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void adFlagIsTheGameAnswerAtOnce() {
        assertFalse(Common.isAdEnabled());
        // The flag changes with no restart, so isAdEnabled asks the game on every call instead of
        // caching.
        Game.adEnabled = true;
        assertTrue(Common.isAdEnabled());
    }
}
