package cn.cylatix.move.customer.activity

import android.content.Intent
import android.text.TextUtils

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.application.AppInitHelper
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.utils.PrefHelper

/**
 * 启动页: the launcher. The user agreement must be accepted once (remembered in PrefHelper) before
 * the SDKs start (AppInitHelper.initAfterUserAgree) and the main page opens; declining leaves the
 * app. A notification click forwards businessType/businessId/businessNo here (OpenClickActivity)
 * when the app was not running; businessType "1" opens the coupons from the main page.
 */
class FirstLaunchActivity : BaseKotlinActivity() {

    override fun getLayoutResID(): Int {
        return R.layout.activity_first_loading
    }

    override fun initViews() {
        if (PrefHelper.userHasAgreeUserAgreement()) {
            enterApp()
            return
        }
        DialogHelper.showUserAgreementNotifyDialog(this, object : OnCommonDialogListener() {
            override fun onLeftBtnClick() {
                finish()
            }

            override fun onRightBtnClick() {
                PrefHelper.userAgreeUserAgreement()
                enterApp()
            }
        })
    }

    private fun enterApp() {
        AppInitHelper.initAfterUserAgree()
        val intent = Intent(this, MainActivity::class.java)
        if (TextUtils.equals("1", getIntent().getStringExtra("businessType"))) {
            intent.putExtra("page", "myCoupon")
        }
        startActivity(intent)
        finish()
    }
}
