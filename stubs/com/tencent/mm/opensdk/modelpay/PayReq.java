// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelpay.PayReq, not served as a jar): asks WeChat to pay an order prepared by the server.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
    public String extData;
}
