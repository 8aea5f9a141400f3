/*
 * Reports whether a package is installed by passing the running activity's context to
 * Share.isHadInstall.
 */
package com.framework.common;

import org.cocos2dx.cpp.AppActivity;

public class PackageUtil
{
    public static boolean installed(String packageName)
    {
        return Share.isHadInstall(AppActivity.getContext(), packageName);
    }
}
