/*
 * Starts the game's Android screen and connects it to the framework helpers and YSDK. onCreate
 * runs setup in a fixed order: config, then an ad overlay, billing and sharing, then a waiting
 * dialog and the YSDK listeners. The static _activity lets static helpers reach the running
 * instance through ref(). The static platform holds the logged-in platform: letUserLogin copies it
 * from YSDK's login record and letUserLogout resets it. onResume and onActivityResult pass
 * lifecycle events on to Purchase and Share.
 */
package org.cocos2dx.cpp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.framework.common.AdsMgr;
import com.framework.common.GlobalDefine;
import com.framework.common.Purchase;
import com.framework.common.Share;
import com.framework.common.YSDKCallback;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.user.UserLoginRet;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity
{
    /**
     * Set in onCreate, so ref() returns null until the first screen is created.
     */
    private static AppActivity _activity = null;
    /**
     * A value of 0 means no player is logged in.
     */
    public static int platform = 0;
    private ProgressDialog _waitingDialog = null;

    public static AppActivity ref()
    {
        return _activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        _activity = this;

        GlobalDefine.init();
        RelativeLayout layout = new RelativeLayout(this);
        // addContentView lays the layout over the engine's view instead of replacing it, so ads
        // draw on top of the game.
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                          ViewGroup.LayoutParams.MATCH_PARENT));
        AdsMgr.init(this, layout);
        Purchase.init();
        Share.init();

        // The dialog is created before the user listener is registered, because registering can
        // report the login state at once and stopWaiting then needs a dialog to dismiss.
        _waitingDialog = ProgressDialog.show(this, null, null);
        YSDKApi.onCreate(this);
        // A single callback object serves as both the user listener and the crash-report listener.
        YSDKCallback callback = new YSDKCallback(this);
        YSDKApi.setUserListener(callback);
        YSDKApi.setBuglyListener(callback);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Purchase.resume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so any return from the share screen counts as a share.
        if (requestCode == Share.SHARE_REQUEST_CODE) Share.shareSuccessCallback();
    }

    public void stopWaiting()
    {
        // The null check covers calls made before onCreate has shown the dialog.
        if (_waitingDialog != null) _waitingDialog.dismiss();
    }

    public void showToastTips(String tips)
    {
        Toast.makeText(this, tips, Toast.LENGTH_SHORT).show();
    }

    public void letUserLogin()
    {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        platform = ret.platform;
    }

    public void letUserLogout()
    {
        YSDKApi.logout();
        platform = 0;
    }

    public void purchaseCallback(boolean isSuccessful, String msg)
    {
        Purchase.purchaseCallback(isSuccessful, msg);
    }
}
