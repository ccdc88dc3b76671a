/*
 * Settings screen that mirrors the customer's profile flags and lets the user change them.
 * onCreate requests the customer info. The callback fills the password status, the two proof-photo
 * switches and the service-agreement row, and stores corporateType in type, which later picks the
 * agreement and privacy pages. Toggling a proof flag sends the opposite value to AppNetHelper2 and
 * flips the view only after the server accepts it. The voice setting is kept locally in
 * PrefHelper. Logout clears the token and broadcasts token invalidation whether or not the server
 * call succeeds.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnCommonNewSwitchListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util
import cn.cylatix.move.customer.view.CommonNewSwitch
import cn.cylatix.move.customer.view.SettingItemView

class SettingsActivity : BaseKotlinActivity() {
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the customer's corporateType after the profile loads. It stays 1 until then, or if the
     * load fails or returns null, so the agreement and privacy rows open the type-1 pages in those
     * cases.
     */
    var type: Int = 1

    /**
     * The one source of the server-side state shown on this screen. The switches and rows keep
     * their layout defaults until this call succeeds.
     */
    private fun getUserInfo() {
        AppNetHelper.getInstance().getCustomerInfo(object :
            ResultCallback<CustomerInfoRequestBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(getContext())
            }

            override fun onFail(
                code: Int,
                errorMsg: String,
                bean: CustomerInfoRequestBean?
            ) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(getContext(), errorMsg)
            }

            override fun onSuccess(bean: CustomerInfoRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null bean leaves every view and type unchanged.
                if (bean == null) {
                    return
                }

                val isSetPasswordTextView =
                    findViewById<TextView>(R.id.isSetPasswordTextView)
                isSetPasswordTextView.setText(if (bean.isSetPassword) "已设置" else "未设置")
                isSetPasswordTextView.setTextColor(
                    ContextCompat.getColor(
                        getContext()!!,
                        if (bean.isSetPassword) R.color.set_password_gray else R.color.set_password_red
                    )
                )

                val photoSwitch = findViewById<Switch>(R.id.photoSwitch)
                // A flag value of 1 means the proof photo is on. The update methods below keep
                // that meaning: they send 1 when turning a switch on and 2 when turning it off.
                photoSwitch.isChecked = (1 == bean.distributionProveFlag)
                photoSwitch.visibility = View.VISIBLE

                val orderPickupCommonNewSwitch =
                    findViewById<CommonNewSwitch>(R.id.orderPickupCommonNewSwitch)
                orderPickupCommonNewSwitch.setOpen(1 == bean.pickupProveFlag)

                // Only corporateType 2 shows the service-agreement row and its divider line. Any
                // other value hides both.
                if (bean.corporateType == 2) {
                    val userAgreementServiceItemView =
                        findViewById<SettingItemView>(R.id.userAgreementServiceItemView)
                    userAgreementServiceItemView.visibility = View.VISIBLE

                    val lineService = findViewById<View>(R.id.lineService)
                    lineService.visibility = View.VISIBLE
                } else {
                    val userAgreementServiceItemView =
                        findViewById<SettingItemView>(R.id.userAgreementServiceItemView)
                    userAgreementServiceItemView.visibility = View.GONE

                    val lineService = findViewById<View>(R.id.lineService)
                    lineService.visibility = View.GONE
                }
                // Stored after the views are updated, and read later by the agreement and privacy
                // click handlers.
                type = bean.corporateType
            }
        })
    }

    /**
     * Local sign-out: drops the stored token, broadcasts that the token is invalid, then closes
     * the settings screen.
     */
    fun onLogoutSuccess() {
        BaseRuntimeData.getInstance().clearToken()
        BroadcastHelper.onTokenInvalid()
        finish()
    }

    private fun logout() {
        val onCommonDialogListener: OnCommonDialogListener = object : OnCommonDialogListener() {
            override fun onRightBtnClick() {
                AppNetHelper2.getInstance().customerLogout(object :
                    ResultCallback<String>() {
                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(getContext())
                    }

                    // A failed server logout still signs out locally, so the user always ends up
                    // logged out once they confirm.
                    override fun onFail(code: Int, errorMsg: String, t: String?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        onLogoutSuccess()
                    }

                    override fun onSuccess(result: String?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        onLogoutSuccess()
                    }
                })
            }
        }
        // The server logout runs only when the right-hand confirm button is pressed. Cancelling
        // does nothing.
        DialogHelper.showCommonTitlePatternDialog(
            getContext(),
            "退出登录",
            "确定要退出登录？",
            "取消",
            "确定",
            onCommonDialogListener
        )
    }

    private fun onOrderPickupMethodItemClick() {
        val orderPickupCommonNewSwitch =
            findViewById<CommonNewSwitch>(R.id.orderPickupCommonNewSwitch)
        // Reads the switch before the request. If it shows open (flag 1), 2 is sent to turn it
        // off. If it shows closed, 1 is sent to turn it on. This runs from both the switch
        // listener and the row click, so either path sends the same request.
        val isChecked = orderPickupCommonNewSwitch.isChecked()

        AppNetHelper2.getInstance().updatePickupProveFlag(
            if (isChecked) 2 else 1,
            object : ResultCallback<String>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(getContext())
                }

                override fun onFail(code: Int, errorMsg: String, t: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(getContext(), errorMsg)
                }

                override fun onSuccess(result: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    mHandler.post(Runnable {
                        val orderPickupCommonNewSwitch =
                            findViewById<CommonNewSwitch>(R.id.orderPickupCommonNewSwitch)
                        // Flips the switch only after success, to the state that was sent. On
                        // failure the switch keeps its old state and a toast shows the error.
                        orderPickupCommonNewSwitch.setOpen(!isChecked)
                    })
                }
            })
    }

    private fun onOrderSignMethodChange() {
        // Same pattern as the pickup flag: checked sends 2 and unchecked sends 1, and the view
        // changes only after the server answers.
        val isChecked = findViewById<Switch>(R.id.photoSwitch).isChecked
        AppNetHelper2.getInstance().updateDistributionProveFlag(
            if (isChecked) 2 else 1,
            object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(getContext())
            }

            override fun onFail(code: Int, errorMsg: String, t: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(getContext(), errorMsg)
            }

            override fun onSuccess(result: String?) {
                LoadingDialogHelper.getInstance().hideLoading()

                val photoSwitch = findViewById<Switch>(R.id.photoSwitch)
                // Uses isChecked captured before the request, so the view lands on the state
                // that was sent.
                photoSwitch.isChecked = !isChecked
            }
        })
    }

    /**
     * Only updates the switch. The stored preference is written by the caller.
     */
    private fun onVoiceEnabledChange(enabled: Boolean) {
        findViewById<Switch>(R.id.voiceSwitch).isChecked = (enabled)
    }

    /**
     * Opens the verification-code step for a password change, passing the stored phone number and
     * the UpdatePassword origin.
     */
    private fun updatePassword() {
        val intent = Intent(getContext(), VerifyCodeTransitionActivity::class.java)
        intent.putExtra("phone", PrefHelper.getUserPhone())
        intent.putExtra("from", VerifyCodeFrom.UpdatePassword.getFrom())
        startActivity(intent)
    }

    override fun initListeners() {
        val userAgreementItemView =
            findViewById<SettingItemView>(R.id.userAgreementItemView)
        userAgreementItemView.setOnClickListener(View.OnClickListener {
            // type 1 opens the standard user agreement, and any other type opens the alternate
            // one.
            if (type == 1) {
                PageEnterHelper.toUserAgreementWeb(
                    getContext()
                )
            } else {
                PageEnterHelper.toUserAgreementWebForOther(
                    getContext()
                )
            }
        })

        val userAgreementServiceItemView =
            findViewById<SettingItemView>(R.id.userAgreementServiceItemView)
        userAgreementServiceItemView.setOnClickListener(View.OnClickListener {
            PageEnterHelper.toUserAgreementServiceWeb(
                getContext()
            )
        })

        val privacyItemView = findViewById<SettingItemView>(R.id.privacyItemView)
        privacyItemView.setOnClickListener(View.OnClickListener {
            // Same type-based choice as the agreement row, applied to the privacy page.
            if (type == 1) {
                PageEnterHelper.toUserPrivacyWeb(
                    getContext()
                )
            } else {
                PageEnterHelper.toOtherUserPrivacyWeb(
                    getContext()
                )
            }
        })

        val personItemView = findViewById<SettingItemView>(R.id.personItemView)
        personItemView.setOnClickListener(View.OnClickListener {
            PageEnterHelper.toQd1(
                getContext()
            )
        })

        val otherServiceItemView =
            findViewById<SettingItemView>(R.id.otherServiceItemView)
        otherServiceItemView.setOnClickListener(View.OnClickListener {
            PageEnterHelper.toQd2(
                getContext()
            )
        })

        val ipcItemView = findViewById<SettingItemView>(R.id.ipcItemView)
        ipcItemView.setOnClickListener(View.OnClickListener {
            val intent = Intent(getContext(), IPCDesActivity::class.java)
            startActivity(intent)
        })

        // A change on the pickup switch goes through the same server update as a click on its row.
        val orderPickupCommonNewSwitch =
            findViewById<CommonNewSwitch>(R.id.orderPickupCommonNewSwitch)
        orderPickupCommonNewSwitch.setCommonNewSwitchListener(object :
            OnCommonNewSwitchListener() {
            override fun onCheckedChange(isChecked: Boolean) {
                ILog.e("http_message=================订单取件拍照====================isChecked::: $isChecked")
                onOrderPickupMethodItemClick()
            }
        })

        val orderPickupMethodItemView =
            findViewById<LinearLayoutCompat>(R.id.orderPickupMethodItemView)
        // Clicking the whole row also sends the update, using the switch's current state as the
        // starting point.
        orderPickupMethodItemView.setOnClickListener(View.OnClickListener {
            onOrderPickupMethodItemClick()
        })

        val orderSignMethodItemView =
            findViewById<LinearLayoutCompat>(R.id.orderSignMethodItemView)
        orderSignMethodItemView.setOnClickListener(View.OnClickListener {
            onOrderSignMethodChange()
        })

        val updatePasswordItemView =
            findViewById<LinearLayoutCompat>(R.id.updatePasswordItemView)
        updatePasswordItemView.setOnClickListener(View.OnClickListener { updatePassword() })

        val blackListItemView = findViewById<SettingItemView>(R.id.blackListItemView)
        blackListItemView.setOnClickListener(View.OnClickListener {
            val intent = Intent(getContext(), BlackListActivity::class.java)
            startActivity(intent)
        })

        val destroyAccountItemView =
            findViewById<SettingItemView>(R.id.destroyAccountItemView)
        destroyAccountItemView.setOnClickListener(View.OnClickListener {
            val intent = Intent(getContext(), DestroyAccountActivity::class.java)
            startActivity(intent)
        })

        val logoutBtn = findViewById<TextView>(R.id.logoutBtn)
        logoutBtn.setOnClickListener(View.OnClickListener { logout() })

        val voiceItemView = findViewById<LinearLayoutCompat>(R.id.voiceItemView)
        voiceItemView.setOnClickListener(View.OnClickListener {
            // PrefHelper holds the voice setting. Each click writes the inverse of the stored
            // value and then mirrors it on the switch, so the view follows the preference and not
            // the other way round.
            val voiceEnabled = PrefHelper.voiceEnabled()

            PrefHelper.setVoiceEnabled(!voiceEnabled)
            onVoiceEnabledChange(!voiceEnabled)
        })

        val distributionScenarioItemView =
            findViewById<SettingItemView>(R.id.distributionScenarioItemView)
        distributionScenarioItemView.setOnClickListener(View.OnClickListener {
            val intent = Intent(getContext(), DistributionScenarioSettingActivity::class.java)
            startActivity(intent)
        })
    }

    override fun initViews() {
        val versionTextView = findViewById<TextView>(R.id.versionTextView)
        versionTextView.text = "版本 " + Util.getVersionName(this)

        // Sets the voice switch from the stored preference when the screen opens.
        onVoiceEnabledChange(PrefHelper.voiceEnabled())

        val orderPickupCommonNewSwitch =
            findViewById<CommonNewSwitch>(R.id.orderPickupCommonNewSwitch)
        // Called with false. In this class the pickup switch's shown state is changed only through
        // setOpen, from the profile load and after a successful pickup-flag update.
        orderPickupCommonNewSwitch.setAutoHandCheckStatus(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The profile request starts only after super.onCreate has returned, so the base
        // activity's setup runs first.
        getUserInfo()
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_settings
    }
}
