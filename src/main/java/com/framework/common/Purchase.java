/*
 * Bridges in-app purchases between the native game and the payment SDK. makePayment parses a
 * product description and starts a purchase with a fresh YSDKCallback. purchaseCallback shows a
 * toast and forwards the result to native code on the GL thread. resume reports returns to the
 * game using the isStart flag, which init resets.
 */
package com.framework.common;

import android.widget.Toast;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayItem;

import org.cocos2dx.cpp.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
    public static final String MIDAS_APPKEY = "YOUR_MIDAS_APPKEY";
	static boolean isStart = false;
	
    public static void init()
    {
		isStart = false;
        AppActivity.ref().runOnUiThread(new Runnable() 
        {
            public void run()
            {

            }
        });
    }

    public static void makePayment(String productid)
    {
        AppActivity.ref().runOnUiThread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // productid holds JSON, not an id. For example, {"name":"Gem","price":"6"}
                    // becomes one item named Gem priced 6 with quantity 1, and the price text must
                    // parse as an int.
                    JSONObject jsonObj = new JSONObject(productid);
                    String productName = jsonObj.getString("name");
                    int price = Integer.parseInt(jsonObj.getString("price"));
                    PayItem item = new PayItem();
                    item.id = "1";
                    item.name = productName;
                    item.desc = productName;
                    item.price = price;
                    item.num = 1;
                    String ysdkExt = "ysdkExt";
                    String midasExt = "midasExt";
                    YSDKApi.buyGoods(false, item.id, item, Purchase.MIDAS_APPKEY, null
                            , midasExt, ysdkExt, new YSDKCallback(AppActivity.ref()));
                } catch (JSONException e)
                {
                    // Malformed JSON or a missing name or price key reports failure to the game
                    // through the same path as a finished payment.
                    purchaseCallback(false, "购买失败");
                    e.printStackTrace();
                }
            }
        });
    }

    public static void purchaseCallback(final boolean isSuccessful, final String msg) 
    {
        AppActivity.ref().runOnUiThread(new Runnable()
        {
            public void run()
            {
                // An empty msg skips the toast, but the result still reaches native code. The
                // toast and the native callback run on separate threads, so their relative order
                // is not fixed.
                if(!msg.isEmpty()) Toast.makeText(AppActivity.ref(), msg, Toast.LENGTH_SHORT).show();
            }
        });

        AppActivity.ref().runOnGLThread(new Runnable()
        {
            public void run()
            {
                nativePurchaseCallback(isSuccessful, msg);
            }
        });
    }

    public static void exitGame()
    {
        AppActivity.ref().runOnUiThread(new Runnable()
        {
            public void run()
            {

            }
        });
    }

    public static void moreGame()
    {
        AppActivity.ref().runOnUiThread(new Runnable()
        {
            public void run()
            {

            }
        });
    }

    public static void resume() {

		// 第一次调用只记录状态，之后每次恢复都通知游戏
		if (!isStart) {
			isStart = true;
		} else {
			AppActivity.ref().runOnGLThread(new Runnable()
			{
				public void run()
				{
					System.out.println("---------------Purchase:onResume");
					nativePurchaseBackGame();
				}
			});
		}
    }

    public static native void nativePurchaseCallback(boolean isSuccessful, String msg);

	public static native void nativePurchaseBackGame();
}
