// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat, not served as a jar): asks WeChat to open a customer-service chat.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXOpenCustomerServiceChat {
    private WXOpenCustomerServiceChat() {
    }

    public static class Req extends BaseReq {
        public String corpId;
        public String url;
    }
}
