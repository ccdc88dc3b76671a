/*
 * Base for order screens that react to a login broadcast. The receiver is registered in onCreate
 * and unregistered in onDestroy before the superclass runs. When a login arrives and a subclass
 * returns true from checkHelpDeliveryBusinessOnNewLogin, the customer permissions are loaded
 * first; otherwise onUserLoginSuccess runs at once.
 */
package cn.cylatix.move.customer.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper

open class BaseOrderActivity : BaseKotlinActivity() {

    private val appBroadcastReceiver = AppBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBroadcast()
    }

    override fun onDestroy() {
        appBroadcastReceiver.unRegister()
        super.onDestroy()
    }

    private fun customerHomeJurisdictionLoad() {
        AppNetHelper4.getInstance().customerHomeJurisdictionLoad(object :
            ResultCallback<CustomerHomeJurisdictionResp>() {
            override fun onSuccess(resp: CustomerHomeJurisdictionResp?) {
                // Only a helpGiveFlag equal to 1 counts as enabled; a null response, a missing or
                // other flag, or a failed request all close the screen.
                if (resp == null) {
                    forceExitBecauseOfNotHaveHelpDeliveryBusiness()
                    return
                }
                val helpGiveFlag = resp.expressDeliveryResp?.helpGiveFlag == 1
                if (helpGiveFlag) {
                    onUserLoginSuccess()
                } else {
                    forceExitBecauseOfNotHaveHelpDeliveryBusiness()
                }
            }

            override fun onFail(code: Int, errorMsg: String, resp: CustomerHomeJurisdictionResp?) {
                forceExitBecauseOfNotHaveHelpDeliveryBusiness()
            }
        })
    }

    /**
     * Defaults to false, so subclasses skip the permission request unless they override this.
     */
    open fun checkHelpDeliveryBusinessOnNewLogin(): Boolean {
        return false
    }
    open fun onUserLoginSuccess() {

    }

    /**
     * Shows the toast, then posts finish to the main looper 300 ms later instead of finishing
     * immediately.
     */
    open fun forceExitBecauseOfNotHaveHelpDeliveryBusiness() {
        ToastHelper.showToastCustom(this@BaseOrderActivity, "未开启帮我送业务 ， 即将退出当前页面")
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 300)
    }

    private fun registerBroadcast() {
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onLoginSuccess() {
                val flag = checkHelpDeliveryBusinessOnNewLogin()
                if (flag) {
                    customerHomeJurisdictionLoad()
                } else {
                    onUserLoginSuccess()
                }
            }
        })
    }
}
