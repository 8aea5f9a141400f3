// Stand-in for Tencent YSDK's item to buy (see YSDKApi).
package com.tencent.ysdk.module.pay;

public class PayItem {
    public String id;
    public String name;
    public String desc;
    public int price;
    public int num;
}
