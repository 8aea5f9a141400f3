/*
 * Ad front end that the game calls with a network tag (AD_GAD, AD_BAIDU, AD_GDT or AD_360). init
 * stores the Activity, and the show and hide calls then post their work to that Activity's UI
 * thread. init must run first, because every other method except interstitialReady dereferences
 * _activity, which is null until then. interstitialReady returns false for any type.
 */
package com.framework.common;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdsMgr {
    private static Activity _activity = null;
    public final static String AD_GAD = "gad";
    public final static String AD_BAIDU = "baidu";
    public final static String AD_GDT = "gdt";
    public final static String AD_360 = "360";

    public static void init(Activity activity, RelativeLayout layout) {
        _activity = activity;

        _activity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    public static void showBanner(final boolean isTop, final String type) {
        _activity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    public static void hideBanner(final String type) {
        _activity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }

    public static boolean interstitialReady(String type) {
        return false;
    }

    public static void showInterstitial(final String type) {
        _activity.runOnUiThread(new Runnable() {
            public void run() {

            }
        });
    }
}
