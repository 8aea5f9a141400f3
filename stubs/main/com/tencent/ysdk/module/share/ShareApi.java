// Stand-in for Tencent YSDK's share module (see YSDKApi): it keeps what it was handed.
package com.tencent.ysdk.module.share;

import android.graphics.Bitmap;

public class ShareApi {
    private static final ShareApi instance = new ShareApi();
    public Bitmap bitmap;
    public String title;
    public String desc;
    public String extInfo;

    public static ShareApi getInstance() {
        return instance;
    }

    public void share(Bitmap bitmap, String title, String desc, String extInfo) {
        this.bitmap = bitmap;
        this.title = title;
        this.desc = desc;
        this.extInfo = extInfo;
    }
}
