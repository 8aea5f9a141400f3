/*
 * Receives login, wakeup, relation, crash-report and payment events from the SDK and acts on the
 * main activity. Login results show a toast and log the user in or out, and payment results go to
 * purchaseCallback with a message. Every handler uses the static mainActivity, which each
 * constructor call overwrites, so the most recently built instance decides which activity gets
 * events.
 */
package com.framework.common;

import android.app.Activity;

import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.cpp.AppActivity;

public class YSDKCallback implements UserListener, BuglyListener, PayListener {

	public static AppActivity mainActivity;

	public YSDKCallback(Activity activity) {
		// Throws ClassCastException if the activity passed is not an AppActivity.
		mainActivity = (AppActivity) activity;
	}

	@Override
	public void OnLoginNotify(final UserLoginRet ret) {
		// The waiting indicator stops before any branch, so it closes for success, for every
		// listed error and for unknown flags.
		mainActivity.stopWaiting();
		// 根据返回的flag处理回调
		switch (ret.flag) {
		// Flag 0 logs the user in. Every other flag logs out, and the listed ones also show a
		// toast naming the cause.
		case 0:
			mainActivity.showToastTips("登录成功");
			mainActivity.letUserLogin();
			break;
		case 1001:
			mainActivity.showToastTips("用户取消授权，请重试");
			mainActivity.letUserLogout();
			break;
		case 1002:
			mainActivity.showToastTips("QQ登录失败，请重试");
			mainActivity.letUserLogout();
			break;
		case 1003:
			mainActivity.showToastTips("QQ登录异常，请重试");
			mainActivity.letUserLogout();
			break;
		case 1004:
			mainActivity.showToastTips("手机未安装手Q，请安装后重试");
			mainActivity.letUserLogout();
			break;
		case 1005:
			mainActivity.showToastTips("手机手Q版本太低，请升级后重试");
			mainActivity.letUserLogout();
			break;
		case 2000:
			mainActivity.showToastTips("手机未安装微信，请安装后重试");
			mainActivity.letUserLogout();
			break;
		case 2001:
			mainActivity.showToastTips("手机微信版本太低，请升级后重试");
			mainActivity.letUserLogout();
			break;
		case 2002:
			mainActivity.showToastTips("用户取消授权，请重试");
			mainActivity.letUserLogout();
			break;
		case 2003:
			mainActivity.showToastTips("用户拒绝了授权，请重试");
			mainActivity.letUserLogout();
			break;
		case 2004:
			mainActivity.showToastTips("微信登录失败，请重试");
			mainActivity.letUserLogout();
			break;
		case 3100:
			mainActivity.showToastTips("您尚未登录或者之前的登录已过期，请重试");
			mainActivity.letUserLogout();
			break;
		case 3101:
			mainActivity.showToastTips("您的账号没有进行实名认证，请实名认证后重试");
			mainActivity.letUserLogout();
			break;
		default:
			mainActivity.letUserLogout();
			break;
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet ret) {
		// platform is stored for every wakeup, before the flag is checked. Flags 3302 and 3303
		// keep the current login, while 3301 and any other flag log out.
		AppActivity.platform = ret.platform;
		if (3302 == ret.flag || ret.flag == 3303) {
		} else if (ret.flag == 3301) {
			mainActivity .letUserLogout();
		} else {
			mainActivity.letUserLogout();
		}
	}

	@Override
	public void OnRelationNotify(UserRelationRet relationRet) {
		// The summary holds flag, message and platform, plus the first person's profile when
		// persons is non-empty. A null or empty list appends a fixed note instead.
		String result = "";
		{
			result += "flag:" + relationRet.flag + "\n";
			result += "msg:" + relationRet.msg + "\n";
			result += "platform:" + relationRet.platform + "\n";
			if (null != relationRet.persons && relationRet.persons.size() > 0) {
				PersonInfo personInfo = relationRet.persons.firstElement();
				String INFO_STRING_LOGIN_NICK_NAME = "nick_name: "
						+ personInfo.nickName + "\n";
				String INFO_STRING_OPEN_ID = "open_id: " + personInfo.openId
						+ "\n";
				String INFO_STRING_USER_ID = "userId: " + personInfo.userId
						+ "\n";
				String INFO_STRING_GENDER = "gender: " + personInfo.gender
						+ "\n";
				String INFO_STRING_PIC_SMALL = "picture_small: "
						+ personInfo.pictureSmall + "\n";
				String INFO_STRING_PIC_MID = "picture_middle: "
						+ personInfo.pictureMiddle + "\n";
				String INFO_STRING_PIC_BIG = "picture_large: "
						+ personInfo.pictureLarge + "\n";
				String INFO_STRING_PROVINCE = "provice: " + personInfo.province
						+ "\n";
				String INFO_STRING_CITY = "city: " + personInfo.city + "\n";
				String INFO_STRING_COUNTRY = "country: " + personInfo.country
						+ "\n";
				result += "UserInfoResponse json: \n" + INFO_STRING_LOGIN_NICK_NAME
						+ INFO_STRING_OPEN_ID + INFO_STRING_USER_ID
						+ INFO_STRING_GENDER + INFO_STRING_PIC_SMALL
						+ INFO_STRING_PIC_MID + INFO_STRING_PIC_BIG
						+ INFO_STRING_PROVINCE + INFO_STRING_CITY
						+ INFO_STRING_COUNTRY;
			} else
				result += "relationRet.persons is bad";
		}
	}

	@Override
	public String OnCrashExtMessageNotify() {
		final Date nowTime = new Date();
		// Adds the local time of the report, in yyyy-MM-dd HH:mm:ss form, to the extra crash
		// message.
		SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return "new Upload extra crashing message for bugly on "
				+ time.format(nowTime);
	}

	@Override
	public byte[] OnCrashExtDataNotify() {
		return null;
	}

	@Override
	public void OnPayNotify(PayRet ret) {
		// ret 0 lets payState decide: 0 is success, 1, 2 and -1 report failure with different
		// messages, and any other state sends nothing.
		if (ret.ret == 0) {
			// 根据支付状态响应购买结果
			switch (ret.payState) {
			case 0:
				mainActivity.purchaseCallback(true, "支付成功");
				break;
			case 2:
				mainActivity.purchaseCallback(false, "支付异常");
				break;
			case 1:
				mainActivity.purchaseCallback(false, "用户取消支付");
				break;
			case -1:
				mainActivity.purchaseCallback(false, "用户支付结果未知，建议查询余额");
				break;
			default:
				break;
			}
		} else {
			// 3100 also logs the user out after reporting failure, and any unlisted flag reports a
			// generic failure.
			switch (ret.flag) {
			case 4002:
				mainActivity.purchaseCallback(false, "支付失败，参数错误");
				break;
			case 4001:
				mainActivity.purchaseCallback(false, "用户取消支付");
				break;
			case 3100:
				mainActivity.purchaseCallback(false, "登录态过期，请重新登录");
				mainActivity.letUserLogout();
				break;
			default:
				mainActivity.purchaseCallback(false, "支付异常");
				break;
			}
		}
	}

}
