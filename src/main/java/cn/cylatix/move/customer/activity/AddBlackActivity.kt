/*
 * Lets the user find a delivery worker by phone number and add that worker to a block list. A
 * search sends the typed number to searchBlackDriver. A non-null result is stored in deliveryMan,
 * shown in the result row and enables the confirm button. A failure or no match hides the row and
 * disables the button. The confirm button sends the stored worker's phone to blockWorkerByPhone
 * and, on success, returns RESULT_OK and closes.
 */
package cn.cylatix.move.customer.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.DeliveryMan
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonNewBtnView
import com.bytedance.android.openliveplugin.LiveLoadingDialog
import kotlinx.android.synthetic.main.activity_add_black.*

/**
 * 添加黑名单
 */
class AddBlackActivity : BaseKotlinActivity(){
    // Worker from the last successful search. It stays null until a search succeeds, and later
    // failed searches do not clear it; they only disable the button.
    var deliveryMan: DeliveryMan? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TimeUtil.getData()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_add_black
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun initViews() {

    }

    override fun initListeners() {
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnClickListener {
            // This guards the !! below: with no worker found there is nothing to block, so the
            // click is ignored.
            if(deliveryMan == null){
                //返回
                return@setBtnClickListener
            }
            AppNetHelper3.getInstance().blockWorkerByPhone(deliveryMan!!.phone,object : ResultCallback<String>(){
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(this@AddBlackActivity)
                }

                // On failure the loading dialog is hidden and the server message is shown, and the
                // screen stays open so the user can try again.
                override fun onFail(code: Int, errorMsg: String, data: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(this@AddBlackActivity,errorMsg)
                }

                override fun onSuccess(data: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    LiveLoadingDialog.dismiss()
                    ToastHelper.showToastCustom(this@AddBlackActivity,"添加黑名单成功")
                    // RESULT_OK lets the launching screen see that a worker was blocked before
                    // this screen finishes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            })
        }
        findViewById<TextView>(R.id.tvSearch).setOnClickListener {
            search()
        }
    }

    private fun search() {
        // isEmpty rejects only an empty field, so input such as a single space is still sent to
        // the server.
        if(TextUtils.isEmpty(et_search.text)){
            showToast("请输入手机号码")
            return
        }
        AppNetHelper2.getInstance().searchBlackDriver(et_search.text.toString(),object : ResultCallback<DeliveryMan>(){
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, man: DeliveryMan?) {
                LoadingDialogHelper.getInstance().hideLoading()
                commonBtnView.setBtnEnabled(false)
                llSearchResult.visibility = View.GONE
            }

            override fun onSuccess(man: DeliveryMan?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if(man == null){
                    //找不到
                    commonBtnView.setBtnEnabled(false)
                    llSearchResult.visibility = View.GONE
                }else{
                    //找到了
                    commonBtnView.setBtnEnabled(true)
                    llSearchResult.visibility = View.VISIBLE
                    deliveryMan = man
                    // The name and phone are separated by three spaces, and a null nickName
                    // appears as "null" in the template.
                    nameAndPhoneTextView.text = "${deliveryMan?.nickName}   ${deliveryMan?.phone}"
                }
            }
        })
    }
}
