// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject, not served as a jar): a shared mini-program card.
package com.tencent.mm.opensdk.modelmsg;

public final class WXMiniProgramObject implements WXMediaMessage.IMediaObject {
    public static final int MINIPROGRAM_TYPE_RELEASE = 0;

    public String webpageUrl;
    public String userName;
    public String path;
    public int miniprogramType = MINIPROGRAM_TYPE_RELEASE;
}
