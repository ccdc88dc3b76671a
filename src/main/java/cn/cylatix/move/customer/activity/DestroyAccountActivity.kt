package cn.cylatix.move.customer.activity

import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper

/**
 * 注销账号. Opened from the settings page. After the user confirms, the account is cancelled on
 * the server; on success the token is cleared and the app is told the login is gone, as on logout.
 */
class DestroyAccountActivity : BaseKotlinActivity() {

    override fun getLayoutResID(): Int {
        return R.layout.activity_destroy_account
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.destroyAccountBtn).setOnClickListener {
            DialogHelper.showCommonTitlePatternDialog(
                context,
                "注销账号",
                "注销后账号信息将无法恢复，确定要注销账号吗？",
                "取消",
                "确定注销",
                object : OnCommonDialogListener() {
                    override fun onRightBtnClick() {
                        destroyAccount()
                    }
                }
            )
        }
    }

    private fun destroyAccount() {
        AppNetHelper2.instance.appCancelled(object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.instance.showLoading(context)
            }

            // A failed request keeps the account and the session; the server's message is shown.
            override fun onFail(code: Int, errorMsg: String, t: String?) {
                LoadingDialogHelper.instance.hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(t: String?) {
                LoadingDialogHelper.instance.hideLoading()
                ToastHelper.showToastCustom(context, "账号已注销")
                onDestroyAccountSuccess()
            }
        })
    }

    /**
     * The same steps as a logout: the token is cleared before the broadcast that it is invalid.
     */
    private fun onDestroyAccountSuccess() {
        BaseRuntimeData.instance.clearToken()
        BroadcastHelper.onTokenInvalid()
        finish()
    }
}
