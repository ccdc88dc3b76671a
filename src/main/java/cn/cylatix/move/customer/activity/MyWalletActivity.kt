/*
 * Shows the wallet balance and links to the recharge and balance detail screens. The data is
 * fetched on every resume, so the amount is current after returning from recharge. Sub accounts
 * get the recharge button hidden and a tip shown in its place.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.WalletInfoBean
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util

import kotlinx.android.synthetic.main.activity_my_wallet_a.*

class MyWalletActivity : BaseKotlinActivity() {
    override fun getLayoutResID(): Int {
        return R.layout.activity_my_wallet_a
    }

    override fun initListeners() {
        rechargeBtnTextView.setOnClickListener {
            // 充值
            startActivity(Intent(context, RechargeActivity::class.java))
        }

        detailItemView.setOnClickListener {
            // 余额明细
            startActivity(Intent(context, BalanceListActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Both the wallet data and the banner ad are reloaded on each resume.
        getData()
        bannerAdView.loadAd(3, 1, 8, "YOUR_AD_APP_ID", true, true)
    }

    private fun getData() {
        AppNetHelper3.getInstance().getWalletInfo(object : ResultCallback<WalletInfoBean>() {
            override fun onStart() {
                // The loading dialog shown here is hidden on both failure and success.
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, bean: WalletInfoBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // The error message from the callback is shown to the user as a toast.
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(bean: WalletInfoBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                onGetMyWalletInfoSuccess(bean)
            }
        })
    }

    private fun onGetMyWalletInfoSuccess(bean: WalletInfoBean?) {
        // A null bean leaves the previously shown values in place.
        if (bean == null) return
        balanceAmountTextView.text = Util.changeF2Y(bean.balanceAmount)
        // 0-主账号， 1-子账号
        val isSubAccount = bean.isSubAccount
        // Any value other than 1 is treated as a main account.
        rechargeBtnTextView.visibility = if (1 == isSubAccount) View.GONE else View.VISIBLE
        llSubAccountTip.visibility = if (1 == isSubAccount) View.VISIBLE else View.GONE
    }
}
