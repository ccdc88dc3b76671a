// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelbase.BaseReq, not served as a jar): a request sent to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
