// Stand-in for Tencent YSDK (sign-in, billing, share, crash report), which no registry serves. It keeps
// what it is handed; billing answers unpaid unless a test's own call sets a paid result.
package com.tencent.ysdk.api;

import android.app.Activity;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;

public class YSDKApi {
    public static UserListener userListener;
    public static BuglyListener buglyListener;
    public static PayItem lastPayItem;
    private static UserLoginRet loginRecord = null;
    private static PayRet payResult = null;

    public static void onCreate(Activity activity) {
    }

    /** A test's own call: the login record YSDK reports next. */
    public static void setLoginRecord(UserLoginRet ret) {
        loginRecord = ret;
    }

    /** A test's own call: the result of the next buyGoods. */
    public static void setPayResult(PayRet ret) {
        payResult = ret;
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
        UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        listener.OnLoginNotify(ret);
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static void getLoginRecord(UserLoginRet ret) {
        if (loginRecord == null) {
            ret.flag = 3100;
            ret.platform = 0;
        } else {
            ret.flag = loginRecord.flag;
            ret.platform = loginRecord.platform;
        }
    }

    public static void logout() {
        loginRecord = null;
    }

    public static void buyGoods(boolean isCanChange, String zoneId, PayItem item, String appKey,
                                byte[] appResData, String midasExt, String ysdkExt, PayListener listener) {
        lastPayItem = item;
        PayRet ret = payResult;
        payResult = null;
        if (ret == null) {
            ret = new PayRet();
            ret.ret = 0;
            ret.payState = 1;
        }
        listener.OnPayNotify(ret);
    }
}
