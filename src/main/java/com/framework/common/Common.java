/*
 * Small helpers the native game calls to open a URL, launch another installed app, compose an
 * email, and check the device API level and the ad switch. Each Intent is started through
 * AppActivity's shared instance or context, so that activity must exist before any call.
 */
package com.framework.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import org.cocos2dx.cpp.AppActivity;

public class Common
{
    private static boolean _isAdEnabled = false;

    static void openUrl(String url)
    {
        Uri uri = Uri.parse(url);
        Intent in = new Intent(Intent.ACTION_VIEW, uri);
        AppActivity.ref().startActivity(in);
    }

    static boolean openApp(String packageName)
    {
        boolean ret = false;

        // Launch is tried only when PackageUtil reports the package installed. Any exception while
        // starting it is swallowed, so the method just returns false.
        if(PackageUtil.installed(packageName))
        {
            try
            {
                Intent intent = AppActivity.getContext().getPackageManager().getLaunchIntentForPackage(packageName);
                AppActivity.getContext().startActivity(intent);
                ret = true;
            }
            catch(Exception e)
            {
            }
        }

        return ret;
    }

    static void emailUs(String title, String recipients, String text)
    {
        Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);

        // EXTRA_EMAIL expects an array of addresses
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipients});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        // The chooser lets the user pick a mail app, and the string is its title.
        AppActivity.ref().startActivity(Intent.createChooser(emailIntent, "Sending email..."));
    }

    public static int getUserApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns true only below GlobalDefine.ANDROID7_APILEVEL: API 23 gives true, and API 24 or
     * higher gives false.
     */
    public static boolean isCanUseKT() {
        boolean ret = false;
        int userApiLevel = getUserApiLevel();
        if(userApiLevel < GlobalDefine.ANDROID7_APILEVEL) ret = true;
        return ret;
    }

    public static boolean isAdEnabled() {
        // the game asks on its own GL thread: read its answer there at once, not a queued one
        return _isAdEnabled = isNativeAdEnable();
    }
    public static native boolean isNativeAdEnable();
}
