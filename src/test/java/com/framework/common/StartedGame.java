/*
 * A base class for the tests that starts AppActivity through its full lifecycle before each test.
 * It first resets the game's recorded state, sets the WeChat config and clears the YSDK login
 * record, so that onCreate reads known values. installApp adds a launchable app, and idle() runs
 * the work queued on the main looper.
 */
package com.framework.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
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
        // Resetting must come before setup, because onCreate reads the config and the login record
        // while the activity is built.
        Game.reset();
        Game.config.put("WECHAT_APP_ID", "wx123");
        YSDKApi.setLoginRecord(null);
        // setup() takes the activity through create, start, resume and visible, as Android would.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // Draining posted work means each test starts from a settled screen.
        idle();
    }

    /** Installs an app with a launcher activity on the device. */
    protected void installApp(String packageName) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // An app needs both its activity and a MAIN/LAUNCHER filter before a launch-intent lookup
        // can find it.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
