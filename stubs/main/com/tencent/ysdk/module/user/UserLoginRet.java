// Stand-in for Tencent YSDK's login record (see YSDKApi).
package com.tencent.ysdk.module.user;

public class UserLoginRet {
    public int flag;
    public int platform;
}
