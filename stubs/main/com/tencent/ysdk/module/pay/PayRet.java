// Stand-in for Tencent YSDK's payment result (see YSDKApi).
package com.tencent.ysdk.module.pay;

public class PayRet {
    public int ret;
    public int flag;
    public int payState;
}
