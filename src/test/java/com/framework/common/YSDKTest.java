/*
 * Checks the YSDK paths through YSDKCallback and Purchase. It covers payments and their messages
 * to the game, logout on an expired login during payment, and sharing an image to WeChat. It also
 * covers login success and failure, wakeup, relation reports and the crash-report extras. Each
 * payment step is checked by assertPurchase and then cleared, so the next step starts with an
 * empty told list.
 */
package com.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import game.Game;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Vector;

public class YSDKTest extends StartedGame {
    private static PayRet payRet(int ret, int payState, int flag) {
        PayRet r = new PayRet();
        r.ret = ret;
        r.payState = payState;
        r.flag = flag;
        return r;
    }

    /**
     * Checks the latest toast and one purchase callback with the same message, then clears told so
     * the next step is checked alone.
     */
    private void assertPurchase(boolean paid, String msg) {
        idle();
        assertEquals(msg, ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("nativePurchaseCallback(" + paid + ", " + msg + ")"), Game.told);
        Game.told.clear();
    }

    @Test
    public void paymentGoesToYSDKAndTheAnswerToTheGame() {
        // The price string "6" becomes the int 6, the description copies the name, and the
        // quantity is 1; with no result set, YSDKApi answers ret 0, payState 1, which is reported
        // as a cancel.
        Purchase.makePayment("{\"name\":\"Gold\",\"price\":\"6\"}");
        idle();
        PayItem item = YSDKApi.lastPayItem;
        assertEquals("Gold", item.name);
        assertEquals("Gold", item.desc);
        assertEquals(6, item.price);
        assertEquals(1, item.num);
        assertPurchase(false, "用户取消支付");

        // The result set here is used by the next buyGoods only.
        YSDKApi.setPayResult(payRet(0, 0, 0));
        Purchase.makePayment("{\"name\":\"Gold\",\"price\":\"6\"}");
        assertPurchase(true, "支付成功");

        // An argument that is not JSON ends in the failure message.
        Purchase.makePayment("Gold");
        assertPurchase(false, "购买失败");
    }

    @Test
    public void expiredLoginAtPaymentLogsOut() {
        // Flag 3100 in a payment answer logs the player out, so the platform drops from 1 to 0.
        AppActivity.platform = 1;
        ((YSDKCallback) YSDKApi.userListener).OnPayNotify(payRet(1, 0, 3100));
        assertPurchase(false, "登录态过期，请重新登录");
        assertEquals(0, AppActivity.platform);
    }

    @Test
    public void shareToWeChatHandsTheImageToYSDK() throws Exception {
        Bitmap shot = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // The PNG is written to the writable path, where the share code reads it back by name.
        try (FileOutputStream out = new FileOutputStream(Share.nativeGetWritablePath() + "shot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShareApi share = ShareApi.getInstance();
        Share.shareToWXWithWebpage("Title", "Message", "https://example.com", "shot.png");
        assertNotNull(share.bitmap);
        assertEquals("Title", share.title);
        assertEquals("Message", share.desc);
        // extInfo is a fixed text set by the share code, not one of the arguments.
        assertEquals("同一个世界2", share.extInfo);

        // Clearing the bitmap makes the next check prove that wechatImage set it again.
        share.bitmap = null;
        Share.wechatImage("Image", "Look", "https://example.com", "shot.png");
        assertNotNull(share.bitmap);
        assertEquals("Image", share.title);
        assertEquals("Look", share.desc);
    }

    @Test
    public void loginAndItsFailures() {
        UserLoginRet record = new UserLoginRet();
        record.flag = 0;
        record.platform = 2;
        YSDKApi.setLoginRecord(record);
        // Flag 0 is a successful login, and the platform, 2, is copied from the login record.
        YSDKApi.userListener.OnLoginNotify(record);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, AppActivity.platform);

        UserLoginRet failed = new UserLoginRet();
        // A failed login logs out: the platform drops to 0, and the record then reads as flag
        // 3100.
        failed.flag = 1002;
        YSDKApi.userListener.OnLoginNotify(failed);
        assertEquals("QQ登录失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppActivity.platform);
        UserLoginRet now = new UserLoginRet();
        YSDKApi.getLoginRecord(now);
        assertEquals(3100, now.flag);
    }

    @Test
    public void wakeupSetsThePlatformAndLogsOutOnOtherFlags() {
        WakeupRet wakeup = new WakeupRet();
        // Wakeup flag 3302 takes the platform from the wakeup report; flag 3301 logs out.
        wakeup.flag = 3302;
        wakeup.platform = 1;
        YSDKApi.userListener.OnWakeupNotify(wakeup);
        assertEquals(1, AppActivity.platform);

        wakeup.flag = 3301;
        YSDKApi.userListener.OnWakeupNotify(wakeup);
        assertEquals(0, AppActivity.platform);
    }

    @Test
    public void relationWithAndWithoutPersons() {
        UserRelationRet relation = new UserRelationRet();
        // A null person list and then a list holding one empty person must both pass without
        // throwing.
        YSDKApi.userListener.OnRelationNotify(relation);
        relation.persons = new Vector<>(List.of(new PersonInfo()));
        YSDKApi.userListener.OnRelationNotify(relation);
    }

    @Test
    public void crashReportCarriesTheTime() {
        // The crash message carries today's date in yyyy-MM-dd form, and the extra data is null.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(YSDKApi.buglyListener.OnCrashExtMessageNotify().contains(today));
        assertNull(YSDKApi.buglyListener.OnCrashExtDataNotify());
    }
}
