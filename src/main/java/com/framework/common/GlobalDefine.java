/*
 * Holds IDs and keys for ad, social, payment and store SDKs as static strings that start null and
 * are filled by init from a map the native side builds. Callers must run init before reading any
 * of them. A key missing from the map leaves its field null, and a value of a non-String type
 * throws ClassCastException at its cast. ANDROID7_APILEVEL is fixed at class load and is the
 * threshold Common.isCanUseKT compares against.
 */
package com.framework.common;

import android.os.Build;

import java.util.HashMap;

public class GlobalDefine
{
    public static String ADGDT_APP_ID = null;
    public static String ADGDT_BANNER_ID = null;
    public static String ADGDT_INTERSTITIAL_ID = null;
    public static String ADMOB_BANNER_ID = null;
    public static String ADMOB_INTERSTITIAL_ID = null;
    public static String CHARTBOOST_ID = null;
    public static String CHARTBOOST_SIGNATURE = null;
    public static String KTPLAY_KEY = null;
    public static String KTPLAY_SECRET = null;
    public static String WECHAT_APP_ID = null;
    public static String WECHAT_CP_ID = null;
    public static String WECHAT_API_KEY = null;
    public static String MOBILE_MM_APP_ID = null;
    public static String MOBILE_MM_APP_KEY = null;
    public static String BAIDU_APP_ID = null;
    public static String BAIDU_INTERSTITIAL_ID = null;
    public static String BAIDU_BANNER_ID = null;
    public static String QIHU_BANNNER_ID = null;
    public static String QIHU_INTERSTITIAL_ID = null;
    public static String GOOGLE_PUBLIC_KEY = null;
    /**
     * Build.VERSION_CODES.N, so devices at API 24 or above count as at or past this level.
     */
    public static int ANDROID7_APILEVEL = Build.VERSION_CODES.N;

    public static void init()
    {
        // A null map from nativeGetConfig throws NullPointerException at the first get below.
        HashMap<String, Object> map = nativeGetConfig();

        ADGDT_APP_ID = (String) map.get("ADGDT_APP_ID");
        ADGDT_BANNER_ID = (String) map.get("ADGDT_BANNER_ID");
        ADGDT_INTERSTITIAL_ID = (String) map.get("ADGDT_INTERSTITIAL_ID");
        ADMOB_BANNER_ID = (String) map.get("ADMOB_BANNER_ID");
        ADMOB_INTERSTITIAL_ID = (String) map.get("ADMOB_INTERSTITIAL_ID");
        CHARTBOOST_ID = (String) map.get("CHARTBOOST_ID");
        CHARTBOOST_SIGNATURE = (String) map.get("CHARTBOOST_SIGNATURE");
        KTPLAY_KEY = (String) map.get("KTPLAY_KEY");
        KTPLAY_SECRET = (String) map.get("KTPLAY_SECRET");
        WECHAT_APP_ID = (String) map.get("WECHAT_APP_ID");
        WECHAT_CP_ID = (String) map.get("WECHAT_CP_ID");
        WECHAT_API_KEY = (String) map.get("WECHAT_API_KEY");
        MOBILE_MM_APP_ID = (String) map.get("MOBILE_MM_APP_ID");
        MOBILE_MM_APP_KEY = (String) map.get("MOBILE_MM_APP_KEY");
        BAIDU_APP_ID = (String) map.get("BAIDU_APP_ID");
        BAIDU_INTERSTITIAL_ID = (String) map.get("BAIDU_INTERSTITIAL_ID");
        BAIDU_BANNER_ID = (String) map.get("BAIDU_BANNER_ID");
        QIHU_BANNNER_ID = (String) map.get("QIHU_BANNNER_ID");
        QIHU_INTERSTITIAL_ID = (String) map.get("QIHU_INTERSTITIAL_ID");
        GOOGLE_PUBLIC_KEY = (String) map.get("GOOGLE_PUBLIC_KEY");
    }

    /**
     * Implemented in native code. The map's keys match the field names, and each value read is
     * cast to String.
     */
    public static native HashMap<String, Object> nativeGetConfig();
}
