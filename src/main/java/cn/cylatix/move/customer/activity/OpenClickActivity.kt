/*
 * Works as a pass-through for notification clicks. It reads the businessType, businessId and
 * businessNo extras, routes on them and then finishes. If the app was already launched by the
 * user, type "1" opens the coupon list. Otherwise FirstLaunchActivity is started and the extras
 * are passed on to it.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.bean.AppStatus

class OpenClickActivity : BaseKotlinActivity() {
    override fun getLayoutResID(): Int {
        return R.layout.dialog_push_finish
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent()
    }

    fun handleIntent() {
        // These default to empty, so a missing intent counts as having no business type.
        var businessType: String? = ""
        var businessId: String? = ""
        var businessNo: String? = ""

        if (intent != null) {
            businessType = intent.getStringExtra("businessType")
            businessId = intent.getStringExtra("businessId")
            businessNo = intent.getStringExtra("businessNo")
        }

        if (AppStatus.isAppLaunchedByUser()) {
            // APP进程已启动，直接跳转到指定页面
            if (TextUtils.isEmpty(businessType)) {
                finish()
                return
            }

            // Only "1" is routed. Any other type starts nothing and just finishes.
            when (businessType) {
                "1" -> {
                    startActivity(Intent(this, MyCouponActivity::class.java))
                }
            }
        } else {
            // APP进程未启动，启动启动页
            val intent = Intent(this, FirstLaunchActivity::class.java)
            // The extras are forwarded only when a type is present.
            if (!TextUtils.isEmpty(businessType)) {
                intent.putExtra("businessType", businessType)
                intent.putExtra("businessId", businessId)
                intent.putExtra("businessNo", businessNo)
            }
            startActivity(intent)
        }
        // 杀死自己
        finish()
    }
}
