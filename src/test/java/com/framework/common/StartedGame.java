package com.framework.common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tencent.ysdk.api.YSDKApi;

import game.Game;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts AppActivity as Android does, with the game stand-in handing over its config. */
@RunWith(RobolectricTestRunner.class)
public abstract class StartedGame {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void startGame() {
        Game.reset();
        Game.config.put("WECHAT_APP_ID", "wx123");
        YSDKApi.setLoginRecord(null);
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
