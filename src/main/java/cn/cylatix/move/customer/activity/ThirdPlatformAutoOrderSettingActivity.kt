/*
 * Screen that lets a customer turn third-platform automatic order acceptance on or off and pick a
 * delay before orders go out. On creation getData fetches the customer info, stores the delay in
 * delaySeconds, and sets the switch, the delay row's visibility and its label. Toggling the switch
 * sends the new state, then refreshes the row and reloads the info when the switch reads as
 * checked. Tapping the row fetches the allowed delays, opens a chooser dialog with delaySeconds as
 * the current value, and saves the pick through setAutoOrderDelaySeconds. Each of the four
 * requests shows the loading dialog in onStart and hides it in both onSuccess and onFail.
 */
package cn.cylatix.move.customer.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.ThirdPlatformAutoOrderTimeStampSettingDialog
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderTimeStampBean
import cn.cylatix.move.customer.dialog.OnThirdPlatformAutoOrderTimeStampDialogListener
import cn.cylatix.move.customer.listener.OnCommonNewSwitchListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastUtils
import cn.cylatix.move.customer.view.CommonNewSwitch

/**
 * Description: 第三方平台自动接单设置
 */
class ThirdPlatformAutoOrderSettingActivity : BaseKotlinActivity() {

    /**
     * Delay in seconds, last loaded from the server or picked in the dialog; it is passed to the
     * dialog as the current value and stays 0 until getData succeeds.
     */
    private var delaySeconds = 0
    /**
     * Bound to the main looper, so view updates posted from network callbacks run on the UI
     * thread, whatever thread calls them.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutResID(): Int =
        R.layout.activity_third_platform_auto_order_setting

    override fun initListeners() {
        findViewById<CommonNewSwitch>(R.id.commonNewSwitch).setAutoHandCheckStatus(false)
        findViewById<CommonNewSwitch>(R.id.commonNewSwitch).setCommonNewSwitchListener(object : OnCommonNewSwitchListener() {
            override fun onCheckedChange(isChecked: Boolean) {
                val open = findViewById<CommonNewSwitch>(R.id.commonNewSwitch).isChecked
                val openValue = if (open) 2 else 1
                // onFail only hides the loading dialog and changes no view; the switch and the
                // delay row are touched only in onSuccess.
                AppNetHelper.getInstance().starAppAutoOrder(openValue, object : ResultCallback<Any>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context!!)
                    }

                    override fun onFail(code: Int, errorMsg: String, t: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                    }

                    override fun onSuccess(t: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        // Sets the open state to the opposite of the current checked reading, then
                        // refreshes the delay row from the resulting checked state.
                        findViewById<CommonNewSwitch>(R.id.commonNewSwitch).isOpen =
                            !findViewById<CommonNewSwitch>(R.id.commonNewSwitch).isChecked
                        onTimeStampViewFresh()
                        // When the switch now reads as checked, reloads the customer info so the
                        // delay label and delaySeconds reflect the server's stored delay.
                        if (findViewById<CommonNewSwitch>(R.id.commonNewSwitch).isChecked) {
                            getData()
                        }
                    }

                })
            }
        })

        findViewById<RelativeLayout>(R.id.timeStampView).setOnClickListener {
            onAutoOrderTimestampChoose()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
    }

    private fun getData() {
        AppNetHelper.getInstance().getCustomerInfo(object : ResultCallback<CustomerInfoRequestBean>() {
            override fun onFail(code: Int, errorMsg: String, t: CustomerInfoRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
            }

            override fun onSuccess(t: CustomerInfoRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null body stops here after hiding the loader, leaving the switch, the label
                // and delaySeconds unchanged.
                if (t == null) return
                //是否开启自动转单 1开启 2未开启
                val starAppAutoOrder = t.starAppAutoOrder
                //自动接单时长（秒）
                val starAutoOrderTime = t.starAutoOrderTime
                //自动接单时长的文字描述
                val starAutoOrderTimeText = t.starAutoOrderTimeText
                delaySeconds = starAutoOrderTime
                // Views are touched only inside this post, so they are updated on the main thread.
                mHandler.post {
                    // The switch is opened only when starAppAutoOrder equals 1; any other value
                    // closes it.
                    findViewById<CommonNewSwitch>(R.id.commonNewSwitch).isOpen = 1 == starAppAutoOrder
                    onTimeStampViewFresh()
                    // A delay of 0 shows a fixed label. Otherwise the label shows whole minutes by
                    // integer division, so 90 seconds shows 1 and 59 seconds shows 0, each
                    // followed by a fixed suffix.
                    if (starAutoOrderTime == 0) {
                        findViewById<TextView>(R.id.timestampTextView).text = "\u7acb\u5373\u53d1\u5355"
                    } else {
                        findViewById<TextView>(R.id.timestampTextView).text = "${starAutoOrderTime / 60}\u5206\u949f\u540e"
                    }
                }
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }
        })
    }

    private fun onAutoOrderTimestampChoose() {
        AppNetHelper.getInstance().getBaseAutoOrderTimeList(object : ResultCallback<ThirdPlatformAutoOrderTimeStampBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context!!)
            }

            override fun onFail(code: Int, errorMsg: String, t: ThirdPlatformAutoOrderTimeStampBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
            }

            override fun onSuccess(t: ThirdPlatformAutoOrderTimeStampBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (t == null) return
                val list = t.list

                // A new dialog is built on each tap, and the response's list and delaySeconds are
                // handed to it after it is shown.
                val dialog = ThirdPlatformAutoOrderTimeStampSettingDialog(context!!)
                dialog.show()
                dialog.setData(list, delaySeconds)
                dialog.onThirdPlatformAutoOrderTimeStampDialogListener = object : OnThirdPlatformAutoOrderTimeStampDialogListener() {
                    override fun onResult(timeStampSeconds: Int, text: String?) {
                        // The local delay and the label change right away, before the server
                        // confirms the save.
                        delaySeconds = timeStampSeconds
                        mHandler.post {
                            findViewById<TextView>(R.id.timestampTextView).text = text
                        }
                        setAutoOrderDelaySeconds(timeStampSeconds)
                    }

                }
            }

        })
    }

    private fun onTimeStampViewFresh() {
        // The delay row is shown only while the switch reads as checked, and is removed from the
        // layout (GONE) otherwise.
        findViewById<RelativeLayout>(R.id.timeStampView).visibility =
            if (findViewById<CommonNewSwitch>(R.id.commonNewSwitch).isChecked) View.VISIBLE else View.GONE
    }

    /**
     * The parameter shadows the delaySeconds field, which onResult has already updated.
     */
    private fun setAutoOrderDelaySeconds(delaySeconds: Int) {
        AppNetHelper.getInstance().starAppAutoOrderTime(delaySeconds, object : ResultCallback<Any>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context!!)
            }

            override fun onFail(code: Int, errorMsg: String, t: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // The user gets a short toast before the reload below.
                ToastUtils.showToast(context, "\u8bbe\u7f6e\u53d1\u5355\u65f6\u95f4\u5931\u8d25", Toast.LENGTH_SHORT)
                // Reload the saved delay so the label and the stored value match the server again.
                getData()
            }

            override fun onSuccess(t: Any?) {
                // Success needs no view change, because the label and the field were already set
                // when the choice was made.
                LoadingDialogHelper.getInstance().hideLoading()
            }

        })
    }

}
