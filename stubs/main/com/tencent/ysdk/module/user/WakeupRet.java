// Stand-in for Tencent YSDK's wakeup report (see YSDKApi).
package com.tencent.ysdk.module.user;

public class WakeupRet {
    public int flag;
    public int platform;
}
