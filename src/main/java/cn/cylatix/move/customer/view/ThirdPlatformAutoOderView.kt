/*
 * A tappable panel that opens ThirdPlatformAutoOrderActivity only after three checks pass in
 * order: location permission, login state, and a default sender address fetched from the server. A
 * missing permission is handed to the panel listener, and a logged-out user is sent to the login
 * page. A failed address lookup shows a two-button dialog whose right button opens the address
 * book, and setting a default there opens the same activity. The loading dialog is shown when the
 * request starts and hidden in both the failure and the success callback.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.ThirdPlatformAutoOrderActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.order.address.OnAddressListener
import cn.cylatix.move.customer.permission.PermissionUtils
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper

class ThirdPlatformAutoOderView : BaseKotlinRelativeLayout {

    /**
     * Optional; while it is null a missing location permission ends the click with no prompt at
     * all, because the call below is null-safe.
     */
    private var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null

    fun setOnMainPagePanelViewListener(onMainPagePanelViewListener: OnMainPagePanelViewListener?) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener
    }

    override fun initViews() {
        // Inflating with this as parent attaches the layout to the view itself, which is what lets
        // initListeners find autoOrderView by id; run after inflation, that lookup would otherwise
        // return null and the click setup would throw.
        View.inflate(context, R.layout.third_platform_auto_order_view, this)
    }

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.autoOrderView).setOnClickListener {
            // The permission check comes first, so a logged-out user without location permission
            // is asked for permission before being sent to log in.
            if (!PermissionUtils.getInstance().hasLocationPermission()) {
                onMainPagePanelViewListener?.onNeedLocationPermission()
                return@setOnClickListener
            }
            if (!PrefHelper.isLogin()) {
                PageEnterHelper.toLoginPage(context, LoginFrom.FromOrder.from)
                return@setOnClickListener
            }
            // Any success callback opens the activity, whatever data holds, including null.
            AppNetHelper.getInstance().getDefaultSenderAddress(object :
                ResultCallback<LocalAddressInfo>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)

                }

                // Every failure is treated as "no default address": errorCode, errorMsg and data
                // are ignored and the set-address dialog is shown.
                override fun onFail(errorCode: Int, errorMsg: String, data: LocalAddressInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    onNotHaveDefAddress()
                }

                override fun onSuccess(data: LocalAddressInfo?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    context.startActivity(
                        Intent(
                            context,
                            ThirdPlatformAutoOrderActivity::class.java
                        )
                    )
                }
            })
        }
    }

    /**
     * Only the right button is overridden, so the left button just closes the dialog through the
     * base listener.
     */
    private fun onNotHaveDefAddress() {
        DialogHelper.showCommonPatternDialog(context,
            "请先设置默认地址,\n才能打开一键发单功能。",
            "取消",
            "去设置",
            object : OnCommonDialogListener() {
                override fun onRightBtnClick() {
                    setDefAddress()
                }
            })
    }

    private fun setDefAddress() {
        // The activity is not opened on return from the address book; it opens only when the page
        // reports back through onSetDefaultFromAddress.
        PageEnterHelper.toAddressBookPage(context, AddressFrom.SetDefaultAddress.from, object : OnAddressListener() {
            override fun onSetDefaultFromAddress() {
                context.startActivity(Intent(context, ThirdPlatformAutoOrderActivity::class.java))
            }
        })
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

}
