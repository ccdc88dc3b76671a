package cn.cylatix.move.customer.utils;

import android.content.Context;

import cn.cylatix.move.customer.bean.WxPayBean;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信APP支付
 * The result comes back through WXPayEntryActivity, not through this class.
 */
public class WXPay {

    /**
     * Sends the pay request built from the server's prepay values. Without WeChat installed only a
     * toast is shown.
     */
    public static void startWechatPay(WxPayBean wxPayBean, Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "微信版本过低，或者您还未安装微信", 0);
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        req.appId = "YOUR_WECHAT_APP_ID";
        req.partnerId = wxPayBean.getPartnerid();
        req.prepayId = wxPayBean.getPrepayid();
        // Fixed value that WeChat requires for APP payments.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxPayBean.getNoncestr();
        req.timeStamp = wxPayBean.getTimestamp();
        req.sign = wxPayBean.getSign();
        api.sendReq(req);
    }
}
