/*
 * Lets a customer see their invitation state or enter an invitation code. On creation it loads the
 * customer info. It then shows either the entry panel or the invited panel with the code and area,
 * plus a QR image built from the referral link. Submitting checks for a five-character code and
 * sends it. On success the screen switches to the invited panel with the returned code and area.
 * On failure the error is shown as a toast and also under the input. Both requests show the
 * loading dialog in onStart and hide it in onFail and onSuccess.
 */
package cn.cylatix.move.customer.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.bean.CustomerReferCodeSetRequestBean
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ClickLimitHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util

/**
 * 描述：邀请码输入
 */
class InvitationCodeActivity : BaseKotlinActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Customer info is requested once per creation, right after the base setup.
        getData()
    }

    private fun getData() {
        AppNetHelper.getInstance().getCustomerInfo(object : ResultCallback<CustomerInfoRequestBean>() {

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(
                code: Int,
                errorMsg: String,
                customerInfoRequestBean: CustomerInfoRequestBean?
            ) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(bean: CustomerInfoRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (null == bean) return
                // The customer counts as invited only when both referralCode and agentName are
                // non-empty. Either one null or empty shows the entry panel.
                val hasNotInvited =
                    TextUtils.isEmpty(bean.referralCode) || TextUtils.isEmpty(bean.agentName)
                findViewById<LinearLayoutCompat>(R.id.hasNotInvitedItemView).visibility =
                    if (hasNotInvited) View.VISIBLE else View.GONE
                findViewById<LinearLayoutCompat>(R.id.hasInvitedItemView).visibility =
                    if (hasNotInvited) View.GONE else View.VISIBLE
                if (!hasNotInvited) {
                    findViewById<TextView>(R.id.inviteCodeTextView).text = bean.referralCode
                    findViewById<TextView>(R.id.areaTextView).text = bean.agentName
                }
                // The QR image is built in both states. A null referralCodeUrl is passed as an
                // empty string, so the call never gets null.
                val qrCodeBitmap = Util.generateQrCode(
                    if (null == bean.referralCodeUrl) {
                        ""
                    } else {
                        bean.referralCodeUrl
                    }
                )
                findViewById<ImageView>(R.id.qrCodeImageView).setImageBitmap(qrCodeBitmap)
            }
        })
    }

    private fun submitInviteCode() {
        // Returns early when ClickLimitHelper.valid rejects this click, so no request is sent.
        if (!ClickLimitHelper.valid(0x591, 1000)) return
        val inviteCode = findViewById<EditText>(R.id.inviteCodeEditText).text.toString().trim()
        // Length is checked after trim, so " AB12C " passes as "AB12C". Four or six characters get
        // the hint toast and no request.
        if (5 != inviteCode.length) {
            ToastHelper.showToastCustom(context, "请输入五位的邀请码")
            return
        }
        AppNetHelper.getInstance().submitInviteCode(
            inviteCode,
            object : ResultCallback<CustomerReferCodeSetRequestBean>() {

                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(
                    code: Int,
                    errorMsg: String,
                    customerReferCodeSetRequestBean: CustomerReferCodeSetRequestBean?
                ) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                    // The error hint stays visible until a later successful submit hides it.
                    findViewById<TextView>(R.id.errorHintTextView).text = errorMsg
                    findViewById<TextView>(R.id.errorHintTextView).visibility = View.VISIBLE
                }

                override fun onSuccess(bean: CustomerReferCodeSetRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    // The error hint is hidden even when the body is null. The panels switch only
                    // with a non-null bean.
                    findViewById<TextView>(R.id.errorHintTextView).visibility = View.GONE
                    if (null == bean) return
                    ToastHelper.showToastCustom(context, "邀请码输入成功")

                    findViewById<LinearLayoutCompat>(R.id.hasNotInvitedItemView).visibility =
                        View.GONE
                    findViewById<LinearLayoutCompat>(R.id.hasInvitedItemView).visibility =
                        View.VISIBLE
                    // The shown code and area come from the server's response, not from the text
                    // typed in the field.
                    findViewById<TextView>(R.id.inviteCodeTextView).text = bean.referralCode
                    findViewById<TextView>(R.id.areaTextView).text = bean.agentName
                }
            })
    }

    override fun initListeners() {
        // Each tap runs the click limit and length checks again before any request is sent.
        findViewById<ImageView>(R.id.submitBtnImageView).setOnClickListener {
            submitInviteCode()
        }
    }

    override fun initTitle() {
        findViewById<ImageView>(R.id.returnBtnImageView).setOnClickListener { finish() }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_invitation_code
    }

    override fun getNavigationBarColor(): Int = R.color.color_green_navigator
}
