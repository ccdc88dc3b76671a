/*
 * Shares content through the WeChat OpenSDK: a web page link with a bundled icon, a web page link
 * with a caller-supplied thumbnail, or a mini program card. Each method creates its own IWXAPI and
 * stops with a toast when WeChat is not installed. Otherwise it fills a WXMediaMessage and sends a
 * SendMessageToWX request, whose scene chooses between a chat session and the timeline.
 */
package cn.cylatix.move.customer.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.application.IApplication;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {

    /**
     * 微信分享
     * @param content1 链接
     * @param content2 标题
     * @param content3 详情
     * @param isTime5 朋友圈or微信
     */
    public static void shareToWx(String content1, String content2, String content3, boolean isTime5) {
        try {
            // Uses the application context so no Activity is held. Every failure in this method,
            // including SDK and bitmap errors, is caught and printed rather than thrown.
            IWXAPI api = WXAPIFactory.createWXAPI(IApplication.Companion.getContext(), "YOUR_WX_APP_ID", true);

            if (!api.isWXAppInstalled()) {
                ToastUtils.showToast(IApplication.Companion.getContext(), "微信版本过低，或者您还未安装微信", 0);
                return;
            }
            api.registerApp("YOUR_WX_APP_ID");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = content1;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = content2;
            msg.description = content3;
            Bitmap bmp = BitmapFactory.decodeResource(IApplication.Companion.getContext().getResources(), R.mipmap.icon_gxd_small);
            msg.thumbData = BitmapUtils.bmpToByteArray(bmp, true);  // 设置缩略图

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // isTime5 false sends to a chat session; true sends to the timeline.
            req.scene =  !isTime5 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Unlike shareToWx, this takes the thumbnail from the caller and catches nothing, so SDK
     * errors reach the caller.
     */
    public static void shareWeb(Context context, String url, String title, String desc, Bitmap bitmap, int wechatType) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

        if (!wxapi.isWXAppInstalled()) {
            ToastHelper.Companion.showToastCustom(context, "您还没有安装微信");
            return;
        }

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = url;
        WXMediaMessage wxMessage = new WXMediaMessage(wxWebpageObject);
        wxMessage.title = title;
        wxMessage.description = desc;
        wxMessage.setThumbImage(bitmap);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = wxMessage;
        // Only wechatType 1 goes to a chat session; every other value, including 0, shares to the
        // timeline.
        if (wechatType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }

        wxapi.sendReq(req);
    }

    /**
     * Always shares to a chat session with a fixed title, description and bundled image; only the
     * order id changes between calls.
     */
    public static void shareMiniPro(Context context, String oid) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastHelper.Companion.showToastCustom(context, "您还没有安装微信");
            return;
        }

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // 正式版:0，测试版:1，体验版:2
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPROGRAM_TYPE_RELEASE;
        // 兼容低版本的网页链接
        miniProgramObj.webpageUrl = "https://www.qq.com";
        // 小程序原始id
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        // oid is appended without URL encoding, so characters such as '&' or '=' in it would split
        // the query. An oid of 123 gives /pages/proxy/proxy/index?path=share&oid=123.
        miniProgramObj.path = "/pages/proxy/proxy/index" + "?path=share&oid=" + oid;

        WXMediaMessage message = new WXMediaMessage(miniProgramObj);


        message.title = "着急送东西，就选快达送";
        message.description = "着急送东西，就选快达送";
        message.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.mini_share));


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.message = message;
        /**wxscene session微信会话sceneTimeline 微信朋友圈*/
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);

    }

}
