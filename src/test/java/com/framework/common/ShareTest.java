/*
 * Checks Share's helpers. The system share sends a saved image and text to a chooser, and the game
 * is told once the share screen returns. copyMgr fills the clipboard. The WeChat and QQ helpers
 * copy their argument and open the app only when it is installed.
 */
package com.framework.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import game.Game;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

public class ShareTest extends StartedGame {
    /**
     * Runs queued main-looper work first, because the copy may be posted there before it reaches
     * the clipboard.
     */
    private String clipboard() {
        idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void systemShareSendsTheImageAndTellsTheGameWhenBack() throws Exception {
        byte[] image = {1, 2, 3, 4};
        // The file goes under the game's writable path, where systemShare looks up the name it is
        // given.
        Files.write(new File(Share.nativeGetWritablePath() + "shot.png").toPath(), image);
        Share.systemShare("Title", "Look ", "https://example.com", "shot.png");
        IntentForResult started = null;
        // The share intent is started off the test thread, so the test polls every 10 ms for up to
        // 500 × 10 ms = 5 seconds.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertEquals(Share.SHARE_REQUEST_CODE, started.requestCode);
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI points to a file holding the same bytes as the saved image.
        assertArrayEquals(image, Files.readAllBytes(new File(stream.getPath()).toPath()));
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Message and URL are joined with no separator, which is why the message ends in a space.
        assertEquals("Look https://example.com", send.getStringExtra(Intent.EXTRA_TEXT));

        // Returning a result with the share request code reaches onActivityResult; idle() runs the
        // notice it posts to the game.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        idle();
        assertEquals(List.of("nativeShareSuccessNotification()"), Game.told);
    }

    @Test
    public void copyMgrFillsTheClipboard() {
        Share.copyMgr("code-42");
        assertEquals("code-42", clipboard());
    }

    @Test
    public void followWeChatCopiesAndOpensItWhenInstalled() {
        ShadowActivity shadow = shadowOf(activity);
        // Even when WeChat is missing, the account is copied before the call returns false.
        assertFalse(Share.followWecaht("wx-account"));
        assertEquals("wx-account", clipboard());
        assertNull(shadow.getNextStartedActivity());

        installApp("com.tencent.mm");
        assertTrue(Share.followWecaht("wx-account"));
        assertEquals("com.tencent.mm", shadow.getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void addQQGroupCopiesAndOpensQQ() {
        installApp("com.tencent.mobileqq");
        assertTrue(Share.addQQGroup("12345"));
        assertEquals("12345", clipboard());
        assertEquals("com.tencent.mobileqq", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
