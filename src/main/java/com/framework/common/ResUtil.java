/*
 * Looks up the app name string, which is used as the notification title, and the icon drawable id
 * from generated resource classes.
 */
package com.framework.common;

import com.tencent.ysdk.library.R;

import org.cocos2dx.cpp.AppActivity;

public class ResUtil 
{
	public static String appName()
	{
		return AppActivity.ref().getResources().getString(R.string.app_name);
	}

	public static int icon() 
	{		
		return com.tencent.tmgp.thesameworld2.R.drawable.icon;
	}
}
