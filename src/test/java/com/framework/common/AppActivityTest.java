/*
 * Checks what starting AppActivity connects: the instance, the config, the ad layout, the login
 * prompt and the YSDK listeners. The other tests check that only a later resume reaches the game,
 * and that ad and dialog calls send it nothing.
 */
package com.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.tencent.ysdk.api.YSDKApi;

import game.Game;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AppActivityTest extends StartedGame {
    @Test
    public void startJoinsTheParts() {
        assertSame(activity, AppActivity.ref());
        assertEquals("wx123", GlobalDefine.WECHAT_APP_ID);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The ad layout is the last child of the content view, so it sits above the engine's view.
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof RelativeLayout);
        // YSDK reported no login: the waiting dialog is gone and the player is told
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertFalse(waiting.isShowing());
        assertEquals("您尚未登录或者之前的登录已过期，请重试", ShadowToast.getTextOfLatestToast());
        // The same callback object serves as both listeners.
        assertSame(YSDKApi.userListener, YSDKApi.buglyListener);
        assertTrue(YSDKApi.userListener instanceof YSDKCallback);
    }

    @Test
    public void onlyALaterResumeTellsTheGameItIsBack() {
        // The resume that runs during setup tells the game nothing.
        assertEquals(List.of(), Game.told);
        // The resume notice is posted to the main looper, so idle() must run before told is
        // checked.
        controller.pause().resume();
        idle();
        assertEquals(List.of("nativePurchaseBackGame()"), Game.told);
    }

    @Test
    public void emptyAdsAndDialogsRunAfterStart() {
        AdsMgr.showBanner(true, AdsMgr.AD_GDT);
        AdsMgr.hideBanner(AdsMgr.AD_GDT);
        assertFalse(AdsMgr.interstitialReady(AdsMgr.AD_GDT));
        AdsMgr.showInterstitial(AdsMgr.AD_GDT);
        Purchase.exitGame();
        Purchase.moreGame();
        idle();
        // None of these calls reaches the game.
        assertEquals(List.of(), Game.told);
    }
}
