package cn.cylatix.move.customer.utils;

import android.content.Context;

import cn.cylatix.move.customer.bean.WxPayBean;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信APP支付
 * Hands the server's prepay parameters to WeChat. The result comes back to WXPayEntryActivity,
 * which uses the same app id.
 */
public class WXPay {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 调起微信支付
     * @param bean 预支付参数
     * @param context 发起支付的页面
     */
    public static void startWechatPay(WxPayBean bean, Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        // The fixed package value WeChat expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNoncestr();
        req.timeStamp = bean.getTimestamp();
        req.sign = bean.getSign();
        api.sendReq(req);
    }
}
