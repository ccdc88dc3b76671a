/*
 * Turns app actions into screen launches: it builds explicit Intents for the app's address, login,
 * verification and web activities, starts WeChat mini programs and customer-service chat through
 * the WeChat open SDK, and starts a WeChat app payment from a server prepay string. Every entry
 * point is a stateless companion function, but some share state held elsewhere: address overloads
 * store their listener in AddressListenConfig.INSTANCE, and the map page listener goes into a
 * static setter on MapSearchAddressActivity, in each case before the activity starts. Web pages
 * are built from PrefHelper.getBaseUrl() plus a fixed path.
 */
package cn.cylatix.move.customer.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.AddressBookNewActivity
import cn.cylatix.move.customer.activity.AddressEditActivity
import cn.cylatix.move.customer.activity.LoginNewActivity
import cn.cylatix.move.customer.activity.MapSearchAddressActivity
import cn.cylatix.move.customer.activity.VerificationCodeActivity
import cn.cylatix.move.customer.activity.WebViewActivity
import cn.cylatix.move.customer.activity.X5WebViewActivity
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean
import cn.cylatix.move.customer.bean.WxPayBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnAddressMapListener
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.order.view.OnTipsResultListener

import com.google.common.base.Splitter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import paytrace.PayTrace

class PageEnterHelper {

    companion object {

        /**
         * Starts any AppCompatActivity subclass with a bare Intent, so the target gets no extras
         * at all.
         */
        fun goTo(context: Context, toClass: Class<out AppCompatActivity?>) {
            context.startActivity(Intent(context, toClass))
        }

        /**
         * Opens a WeChat customer-service chat for the given URL; unlike the mini-program launches
         * below, it skips registerApp and only prints failures, showing no toast from the catch.
         */
        fun goYbWxPay(context: Context, url: String?) {
            try {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID")
                // Checks that WeChat is installed first, so a missing app gets a toast and an
                // early return instead of a request that goes nowhere.
                if (!api.isWXAppInstalled) {
                    ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
                    return
                }
                val req = WXOpenCustomerServiceChat.Req()
                //企业ID
                req.corpId = "YOUR_WX_CORP_ID"
                //客服URL
                req.url = url
                api.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 通讯录列表
         *
         * @param context
         * @param from
         */
        fun toAddressBookPage(context: Context?, from: Int) {
            // Leaves whatever listener the three-argument overload last put in AddressListenConfig
            // untouched, so an earlier caller's listener stays set.
            val intent = Intent(context, AddressBookNewActivity::class.java)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }

        /**
         * 通讯录编辑页
         *
         * @param context
         * @param from
         */
        fun toAddressEditPage(context: Context?, from: Int) {
            // Sends only the "from" code; the overloads further down also pass the address as
            // JSON.
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }

        /**
         * @param context
         * @param from    true-寄件人 false-收件人
         */
        fun toAddressMapPage(
            context: Context?,
            from: Boolean,
            keyWords: String?,
            onAddressMapListener: OnAddressMapListener?,
        ) {
            // The listener is stored statically on the activity class before the Intent is sent,
            // so it is already in place when the page starts.
            MapSearchAddressActivity.setOnAddressMapListener(onAddressMapListener)
            val intent = Intent(context, MapSearchAddressActivity::class.java)
            // Maps the boolean to an AddressFrom code, so true (sender) sends
            // SelectFromAddress.from and false (receiver) sends SelectToAddress.from.
            intent.putExtra("from", if (from) AddressFrom.SelectFromAddress.from else AddressFrom.SelectToAddress.from)
            intent.putExtra("keyWords", keyWords)
            context?.startActivity(intent)
        }

        fun toBatchOrderDescribeWebView(context: Context) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", context.getString(R.string.batchOrderDescribeTitle))
            // The page path follows the "/h5/#/" hash route, so the X5 web activity loads a
            // client-side route on the configured base URL.
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/#/oneCallInstruction")
            context.startActivity(intent)
        }

        fun toBeMerchant(context: Context?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", "商户注册")
            // Besides the title, it sets hideTitle and a fixed from value of 1 for the X5 page.
            intent.putExtra("hideTitle", true)
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/#/addMerchantInfo")
            intent.putExtra("from", 1)
            context?.startActivity(intent)
        }

        /**
         * 计费规则
         */
        fun toBillingRules(context: Context) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", context.getString(R.string.billing_rules))
            // The query joins three values read from TempCacheHelper at call time, so the rules
            // page reflects the order's current location and scene types; they are appended as
            // returned, without encoding.
            val url = (PrefHelper.getBaseUrl()
                    + "/h5/#/billingRules?fromLocation=" + TempCacheHelper.getOrderFromLocation()
                    + "&sceneType=" + TempCacheHelper.getSceneType()
                    + "&sceneSonType=" + TempCacheHelper.getSceneSonType())
            intent.putExtra("url", url)
            ILog.e("http_message=============计费规则=========url: $url")
            context.startActivity(intent)
        }

        fun toCameraOrderDescribeWebView(context: Context) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", context.getString(R.string.cameraOrderDescribeTitle))
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/#/photoInstruction")
            context.startActivity(intent)
        }

        fun toContactServicePage(context: Context?) {
            if (context == null) {
                return
            }
            // When ClickLimitHelper.valid returns false for this id and limit, the request is
            // dropped silently and no chat is opened.
            if (!ClickLimitHelper.valid(R.id.copy, 1000)) {
                return
            }
            toWebChatService(context)
        }

        /**
         * 帮买费用处理说明
         *
         * @param context
         * @param toLocation 目的地
         */
        fun toHelpBuyRules(context: Context, toLocation: String?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", context.getString(R.string.billing_rules))
            // A null destination becomes an empty value, for example
            // ".../h5/#/helpBuy?toLocation=", rather than the text "null".
            val url = PrefHelper.getBaseUrl() + "/h5/#/helpBuy?toLocation=" + if (toLocation == null) "" else toLocation
            intent.putExtra("url", url)
            ILog.e("http_message=============帮买计费规则=========url: $url")
            context.startActivity(intent)
        }

        fun toLoginPage(context: Context?, from: Int) {
            val intent = Intent(context, LoginNewActivity::class.java)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }

        /**
         * Reuses the privacy title but loads the agent-cooperation privacy route in the X5
         * activity, not the static HTML page that toUserPrivacyWeb opens.
         */
        fun toOtherUserPrivacyWeb(context: Context?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/#/license/agentCooperation/user/UserPrivateAgreement")
            context?.startActivity(intent)
        }

        /**
         * 跳转到外部浏览器
         */
        fun toOutsideWebBrowser(context: Context?, url: String?) {
            try {
                //以浏览器方式打开
                val intent = Intent(Intent.ACTION_VIEW)
                // Uses an implicit ACTION_VIEW Intent, so the system picks the browser; with no
                // app to handle it, the ActivityNotFoundException ends in the catch and is only
                // printed.
                intent.setData(Uri.parse(url))
                context?.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun toQd1(context: Context?) {
            // Loads a static HTML checklist in WebViewActivity rather than X5WebViewActivity, with
            // the title given in the next line.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "个人信息收集清单")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/checklist/merchant/information.html")
            context?.startActivity(intent)
        }

        fun toQd2(context: Context?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "第三方信息共享清单")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/checklist/merchant/SDK.html")
            context?.startActivity(intent)
        }

        /**
         * Shows a selection dialog in place of a new page, passing the result listener straight
         * through to DialogHelper.
         */
        fun toTipsPage(context: Context?, onResult: OnTipsResultListener?) {
            DialogHelper.showTipSelectDialog(context, onResult)
        }

        fun toUserAgreementServiceWeb(context: Context?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", "用户服务协议")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/#/license/agentCooperation/user/userServiceAgreement")
            context?.startActivity(intent)
        }

        fun toUserAgreementWeb(context: Context?) {
            // Same title as toUserAgreementWebForOther, but a static HTML agreement in
            // WebViewActivity rather than an X5 route.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/license/userAgreementClient.html")
            context?.startActivity(intent)
        }

        fun toUserAgreementWebForOther(context: Context?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/#/license/agentCooperation/user/userAgreement")
            context?.startActivity(intent)
        }

        fun toUserPrivacyWeb(context: Context?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("url", PrefHelper.getBaseUrl() + "/h5/license/privateAgreement.html")
            context?.startActivity(intent)
        }

        /**
         * 验证码页
         *
         * @param context
         * @param from
         * @param phone
         */
        fun toVerificationCodePage(context: Context?, from: Int, phone: String?, captchaVerification: String, ) {
            // Unlike most launchers here, it returns on a null context before it builds the
            // Intent.
            if (context == null) {
                return
            }
            val intent = Intent(context, VerificationCodeActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("phone", phone)
            // captchaVerification is non-null and passed as given, next to the from code and a
            // phone that may be null.
            intent.putExtra("captchaVerification", captchaVerification)
            context.startActivity(intent)
        }

        /**
         * 微信小程序支付
         *
         * @param context
         * @param orderNo
         * @param tradeNo
         * @param amount
         * @param orderCategory
         */
        fun toWXMiniProgramPay(
            context: Context?,
            orderNo: String,
            tradeNo: String,
            amount: String,
            orderCategory: Int,
            channelTypeEnum: String,
        ) {
            // Launches the payment mini program with the order details in its page query; failures
            // in the SDK calls end in a toast.
            if (context == null) {
                return
            }
            try {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
                if (!api.isWXAppInstalled) {
                    ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
                    return
                }
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                ILog.e("======传递到小程序参数amount: $amount")
                val authToken = BaseRuntimeData.getInstance().authToken
                // For amount "12.50", orderNo "A1", tradeNo "T1", category 2 and channel "C", the
                // query becomes
                // "?platformTypeEnum=APP&amount=12.50&outOrderNo=A1&tradeNo=T1&paymentOrderType=2&channelTypeEnum=C&&token=<token>&terminalTypeEnum=CUSTOMER_APP".
                val miniPath = ("?platformTypeEnum=APP"
                        + "&amount=" + amount
                        + "&outOrderNo=" + orderNo
                        + "&tradeNo=" + tradeNo
                        + "&paymentOrderType=" + orderCategory
                        + "&channelTypeEnum=" + channelTypeEnum
                        + "&&token=" + authToken
                        + "&terminalTypeEnum=" + "CUSTOMER_APP")
                // 日志中隐藏token
                ILog.e("======传递到小程序参数: ${miniPath.replace("&&token=$authToken", "&&token=***")}")
                req.userName = "YOUR_WX_PAY_MINI_PROGRAM_ID" // 填小程序原始id
                req.path = "pages/proxy/adapay/index" + miniPath //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                api.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
            }
        }

        /**
         * Passes title and url through even when null, whereas toWebPage sends empty strings and
         * uses the X5 activity.
         */
        fun toWeb(context: Context?, title: String?, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context?.startActivity(intent)
        }

        /**
         * Opens the order mini program on its orderCodeIndex route; toWebChatQrCodeList differs
         * only in asking for orderCodeOrders.
         */
        fun toWebChatQrCode(context: Context?) {
            if (context == null) {
                return
            }
            try {
                // The three-argument createWXAPI with true is used by every mini-program launcher,
                // while goYbWxPay uses the two-argument form.
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
                if (!api.isWXAppInstalled) {
                    ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
                    return
                }
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_WX_ORDER_MINI_PROGRAM_ID" // 填小程序原始id
                req.path = "pages/proxy/proxy/index?path=orderCodeIndex&t=3" //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                api.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
            }
        }

        fun toWebChatQrCodeList(context: Context?) {
            if (context == null) {
                return
            }
            try {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
                if (!api.isWXAppInstalled) {
                    ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
                    return
                }
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
                // Same launch as toWebChatQrCode; only the path parameter below selects a
                // different page.
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_WX_ORDER_MINI_PROGRAM_ID" // 填小程序原始id
                req.path = "pages/proxy/proxy/index?path=orderCodeOrders&t=3" //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                api.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
            }
        }

        /**
         * Starts the service mini program for the current account; toContactServicePage reaches it
         * only after its click check passes.
         */
        fun toWebChatService(context: Context?) {
            if (context == null) {
                return
            }
            try {
                val api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
                if (!api.isWXAppInstalled) {
                    ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
                    return
                }
                // 将该app注册到微信
                api.registerApp("YOUR_WX_APP_ID")
                val req = WXLaunchMiniProgram.Req()
                req.userName = "YOUR_WX_SERVICE_MINI_PROGRAM_ID" // 填小程序原始id
                // The account number comes from PrefHelper at call time, for example
                // "pages/index/index?source=CUSTOMER&accountNo=1001".
                req.path = "pages/index/index?source=CUSTOMER&accountNo=" + PrefHelper.getAccountNo() //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                Log.e("miniPath", req.path)
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
                api.sendReq(req)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
            }
        }

        fun toWebPage(context: Context?, title: String?, url: String?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            // Null title and url are replaced by empty strings, so the X5 activity always gets
            // string extras.
            intent.putExtra("title", title ?: "")
            intent.putExtra("url", url ?: "")
            context?.startActivity(intent)
        }

        fun toWebPageHideTitle(context: Context?, title: String?, url: String?) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", title ?: "")
            // Same as toWebPage, plus hideTitle set to true.
            intent.putExtra("hideTitle", true)
            intent.putExtra("url", url ?: "")
            context?.startActivity(intent)
        }

        /**
         * Turns the server's prepay string into a WxPayBean and starts WeChat payment, writing
         * trace fields first; any exception is printed and the payment is not started.
         */
        fun wechatPay(context: Activity, response: ExpressPrePaidRequestBean, orderNo: String?, jsonType: String?, ) {
            try {
                val prePaidResult = response.prePaidResult
                // A null or empty prepay string returns before anything is traced or started.
                if (prePaidResult == null || prePaidResult.isEmpty()) {
                    return
                }
                // Guava's Splitter turns "partnerid=1&prepayid=wx2&..." into a map; a pair without
                // "=" or a repeated key throws, which lands in the catch below.
                val maps: Map<String, String> = Splitter.on("&").withKeyValueSeparator("=").split(prePaidResult)
                // Keys missing from the map leave the matching bean field null rather than failing
                // here.
                val wxPayBean = WxPayBean().also {
                    it.partnerid = maps["partnerid"]
                    it.prepayid = maps["prepayid"]
                    it.noncestr = maps["noncestr"]
                    it.timestamp = maps["timestamp"]
                    it.sign = maps["sign"]
                }
                // Only the exact text "tips" selects the tip-fee amount type; null is read as an
                // empty string, so it and any other value select the total amount.
                val flag = (jsonType ?: "") == "tips"
                val tradeAmountType = if (flag) {
                    "EXPRESS_ORDER_TIPFEE_AMOUNT"
                } else {
                    "EXPRESS_ORDER_TOTAL_AMOUNT"
                }
                // The four trace values are put before startWechatPay, so they are already
                // recorded when payment starts.
                PayTrace.put("orderNo", orderNo)
                PayTrace.put("tradeNo", response.tradeNo)
                PayTrace.put("payType", "payOrder")
                PayTrace.put("tradeAmountType", tradeAmountType)
                WXPay.startWechatPay(wxPayBean, context, )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * 通讯录列表
         *
         * @param context
         * @param from
         */
        fun toAddressBookPage(
            context: Context?,
            from: Int,
            onAddressListener: OnAddressListener?,
        ) {
            // The listener is stored in the shared config before launch and replaces any listener
            // a previous caller left there.
            AddressListenConfig.INSTANCE.setOnAddressListener(onAddressListener)
            val intent = Intent(context, AddressBookNewActivity::class.java)
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }

        /**
         * 通讯录编辑页
         *
         * @param context
         * @param from
         */
        fun toAddressEditPage(context: Context?, from: Int, it: LocalAddressInfo, ) {
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("from", from)
            // The address is serialized to JSON under "localAddressInfoJson", so the edit page
            // receives a copy of the data, not the object itself.
            intent.putExtra("localAddressInfoJson", GsonUtils.toJson(it))
            context?.startActivity(intent)
        }

        /**
         * Overload of toWebPage that also sends a from code; null title and url still become empty
         * strings.
         */
        fun toWebPage(context: Context?, title: String?, url: String?, from: Int) {
            val intent = Intent(context, X5WebViewActivity::class.java)
            intent.putExtra("title", title ?: "")
            intent.putExtra("url", url ?: "")
            intent.putExtra("from", from)
            context?.startActivity(intent)
        }

        /**
         * 通讯录编辑页
         *
         * @param context
         * @param from
         */
        fun toAddressEditPage(
            context: Context?,
            from: Int,
            it: LocalAddressInfo,
            onAddressListener: OnAddressListener?,
        ) {
            // Combines both: the listener goes into the shared config first, then the address JSON
            // and from code go in the Intent.
            AddressListenConfig.INSTANCE.setOnAddressListener(onAddressListener)
            val intent = Intent(context, AddressEditActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("localAddressInfoJson", GsonUtils.toJson(it))
            context?.startActivity(intent)
        }
    }
}
