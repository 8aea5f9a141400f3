// Stand-in for Tencent YSDK's payment listener (see YSDKApi).
package com.tencent.ysdk.module.pay;

public interface PayListener {
    void OnPayNotify(PayRet ret);
}
