/*
 * Lets a user switch the server base URL the app talks to. Each of four fixed entries, or a typed
 * address that passes the checks, is stored with PrefHelper.setBaseUrl, and restartApp then
 * relaunches the app in a new process. The entry box starts with the currently stored URL.
 * Touching outside does not close the dialog, so only its controls do.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper

class ServerListDialog(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.server_list_dialog)
        setCanceledOnTouchOutside(false)
        init()
    }

    override fun show() {
        super.show()
        val params = window?.attributes
        // The width is set after super.show. It is the screen width in pixels minus the value
        // DeviceInfoHelper.dip2px returns for 40F.
        params?.width = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 40F)// 设置Dialog宽度
        window?.attributes = params
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.server1TextView).setOnClickListener {
            PrefHelper.setBaseUrl("http://172.16.8.114:16000")
            restartApp()
        }
        findViewById<TextView>(R.id.server2TextView).setOnClickListener {
            PrefHelper.setBaseUrl("https://fat-api.delivery.example")
            restartApp()
        }
        findViewById<TextView>(R.id.server3TextView).setOnClickListener {
            PrefHelper.setBaseUrl("https://uat-api.delivery.example")
            restartApp()
        }
        findViewById<TextView>(R.id.server4TextView).setOnClickListener {
            PrefHelper.setBaseUrl("https://api.courier.example")
            restartApp()
        }
        findViewById<TextView>(R.id.sureBtn).setOnClickListener {
            val input = findViewById<EditText>(R.id.newUrlEditText).text.toString()
            // The checks run in order: empty, then scheme, then length. Each shows its own toast
            // and returns, leaving the dialog open and nothing saved.
            if (TextUtils.isEmpty(input)) {
                ToastHelper.showToastCustom(context, "请输入地址")
                return@setOnClickListener
            }
            if (!(input.startsWith("http://") || input.startsWith("https://"))) {
                ToastHelper.showToastCustom(context, "地址应以http或https开头")
                return@setOnClickListener
            }
            if (input.length < 6) {
                ToastHelper.showToastCustom(context, "请输入正确的地址")
                return@setOnClickListener
            }

            PrefHelper.setBaseUrl(input)
            restartApp()
        }
    }

    override fun initViews() {
        // A null stored URL shows an empty box.
        val urlText = PrefHelper.getBaseUrl() ?: ""
        findViewById<EditText>(R.id.newUrlEditText).setText(urlText)
    }

    private fun restartApp() {
        dismiss()

        val packageManager: PackageManager = context.packageManager
        val intent = packageManager.getLaunchIntentForPackage(context.packageName)
        // Together these flags clear the existing task and start the launch activity in a new one,
        // so no old screen survives the switch.
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)

        // The process is killed after the new task is started, so the app comes back up in a fresh
        // process that reads the saved base URL again. startActivity has to come before this call,
        // or nothing is relaunched.
        Process.killProcess(Process.myPid())
    }
}
