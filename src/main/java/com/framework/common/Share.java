/*
 * Sharing and contact helpers for the native game. They cover the system share sheet with an image
 * copied from the game's writable folder to external storage, SDK image shares of that file,
 * clipboard copying, and opening messaging apps by package name. Share results go back to native
 * code through shareSuccessCallback on the GL thread. File paths append a file name to
 * nativeGetWritablePath, so that path is expected to end with a separator.
 */
package com.framework.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.ysdk.module.share.ShareApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import org.cocos2dx.cpp.AppActivity;

public class Share
{
    public static final int SHARE_REQUEST_CODE = 99;
    private static final String mWxPackageName = "com.tencent.mm" ;
    private static final String mQQPackageName = "com.tencent.mobileqq" ;
    private static IWXAPI mWxapi = null;
    /**
     * Extra info passed as the last argument of every SDK share call.
     */
    private static String extInfo = "同一个世界2";

    public static void init()
    {
    }

    static File copyFileFromInternalToExternal(String fileName)
    {
        // The copy keeps the same name at the root of external storage, replacing any file of that
        // name there.
        String fullPath = nativeGetWritablePath() + fileName;
        File src = new File(fullPath);
        File dest = new File(Environment.getExternalStorageDirectory().getAbsolutePath() +
                              File.separator + fileName);

        // try-with-resources closes both streams even when a read or write fails. Any failure,
        // such as a missing source, returns null, so callers share text only.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dest)) {

            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, and each pass copies up to 1024 bytes.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            dest = null;
        }

        return dest;
    }

    public static void systemShare(final String title, final String msg, final String url, final String fileName)
    {
        // Copying runs on a new thread to keep file I/O off the caller's thread, and the chooser
        // is also started from that thread.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                File file = copyFileFromInternalToExternal(fileName);
                Uri uri = (file != null) ? Uri.fromFile(file) : null;

                final Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);

                // Image type and stream are set only when the copy succeeded; otherwise the intent
                // carries no type.
                if (uri != null) {
                    sendIntent.setType("image/*");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                }

                sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                // msg and url are joined with no separator, so "Play " and "now" give "Play now".
                sendIntent.putExtra(Intent.EXTRA_TEXT, msg+url);
                sendIntent.putExtra("Kdescription", msg+url);
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppActivity.ref().startActivityForResult(Intent.createChooser(sendIntent, title), SHARE_REQUEST_CODE);
            }
        }).start();
    }

    public static void shareToWXWithWebpage(final String title, final String msg, final String url, final String fileName)
    {
        String fullPath = nativeGetWritablePath() + fileName;
        // decodeFile returns null when the file is missing or not an image, and that bitmap goes
        // to the SDK as it is.
        Bitmap bmp = BitmapFactory.decodeFile(fullPath);
        ShareApi.getInstance().share(bmp, title, msg, extInfo);
    }

    private static String buildTransaction(final String type)
    {
        // The type is followed by the current millisecond time, so "img" at time 1000 gives
        // "img1000". A null type gives just the time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                                type + System.currentTimeMillis();
    }

    public static void wechatImage(String title, String msg, String url, final String fileName)
    {
        String fullPath = nativeGetWritablePath() + fileName;
        Bitmap bmp = BitmapFactory.decodeFile(fullPath);
        ShareApi.getInstance().share(bmp, title, msg, extInfo);
    }

    public static void shareSuccessCallback()
    {
        AppActivity.ref().runOnGLThread(new Runnable()
         {
             public void run()
             {
                 nativeShareSuccessNotification();
             }
         });
    }

    public static void copyMgr(final String text)
    {
        AppActivity.ref().runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // The first branch stores a plain-text clip labelled "data". The second stores
                    // a trimmed copy with setText. Any exception is printed and swallowed.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
                    {
                        //获取剪贴板管理器：
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager)AppActivity.ref().getSystemService(Context.CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        android.content.ClipData clipData = android.content.ClipData.newPlainText("data", text);
                        // 将ClipData内容放到系统剪贴板里。
                        cmb.setPrimaryClip(clipData);
                    }
                    else
                    {
                        android.content.ClipboardManager cmb = (android.content.ClipboardManager)AppActivity.ref().getSystemService(Context.CLIPBOARD_SERVICE);
                        cmb.setText(text.trim());
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean followWecaht(final String subscription)
    {
        // copyMgr only posts to the UI thread, so the copy may land after the other app starts.
        boolean ret = false;

        // 拷贝
        copyMgr(subscription);

        // 打开微信
        if (isHadInstall(AppActivity.ref(), mWxPackageName)) {
            // ret becomes true only when the launch intent started without an exception; a missing
            // app leaves false.
            try {
                Intent intent = AppActivity.ref().getPackageManager().getLaunchIntentForPackage(mWxPackageName);
                AppActivity.ref().startActivity(intent);
                ret = true;
            } catch (Exception e) {
            }
        }

        return ret;
    }

    /**
     * Same steps as followWecaht, with mQQPackageName.
     */
    public static boolean addQQGroup(final String qqGroupID)
    {
        boolean ret = false;
        // 拷贝
        copyMgr(qqGroupID);

        // 打开 QQ
        if (isHadInstall(AppActivity.ref(), mQQPackageName))
        {
            try {
                Intent intent = AppActivity.ref().getPackageManager().getLaunchIntentForPackage(mQQPackageName);
                AppActivity.ref().startActivity(intent);
                ret = true;
            } catch (Exception e) {
            }
        }

        return ret;
    }

    static boolean isHadInstall(final Context context, final String packageName)
    {
        boolean ret=false;
        //封装了PackageInfo信息的一个ArrayList
        final PackageManager packageManager = context.getPackageManager();
        // The list is new and empty here, so the installed-package list is fetched on every call
        // and scanned in order, matching names case-insensitively.
        final ArrayList<PackageInfo> pinfo = new ArrayList<>();
        if (pinfo == null || pinfo.size() == 0) {
            pinfo.clear();
            pinfo.addAll(packageManager.getInstalledPackages(0));
        }
        for (PackageInfo packageInfo : pinfo) {
            if (packageInfo.packageName.equalsIgnoreCase(packageName)) {
                ret=true;
                break;
            }
        }
        return ret ;
    }


    public static native String nativeGetWritablePath();
    public static native void nativeShareSuccessNotification();
}
