/*
 * Sets up Umeng analytics in two stages: preInit and the policy grant run at once, and the full
 * UMConfigure.init is posted to the main looper 2000 ms later. SDK logging and debug mode are
 * switched on, and automatic crash collection is switched off.
 */
package cn.cylatix.move.customer.umeng

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

class UMConfigHelper {

    companion object {
        private val keyRelease = "YOUR_UMENG_APP_KEY"
        private val keyDebug = "YOUR_UMENG_APP_KEY"
        fun init(context: Context) {
            UMConfigure.setLogEnabled(true)
            //设置 UMPLUS 日志是否开启
            MobclickAgent.setDebugMode(true)
            //预初始化，此时未获取用户隐私权限
            val key = keyRelease
            UMConfigure.preInit(
                context,
                key,
                "10000"
            )
            UMConfigure.submitPolicyGrantResult(context, true) //在用户同意隐私权政策后执行。
            MobclickAgent.setCatchUncaughtExceptions(false) //是否自动采集错误日志
            //延迟 2 秒初始化
            val handler = Handler(Looper.getMainLooper())
            // This runs on the main thread 2000 ms after init returns, whichever thread called
            // init.
            handler.postDelayed({
                UMConfigure.init(
                    context,//上下文
                    UMConfigure.DEVICE_TYPE_PHONE,//设备类型，UMConfigure.DEVICE_TYPE_PHONE(手机)、UMConfigure.DEVICE_TYPE_BOX(盒子)
                    key
                )
            }, 2000)
        }
    }
}
