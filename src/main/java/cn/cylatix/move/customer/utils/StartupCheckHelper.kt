/*
 * Checks at startup that the app's signature, package name and visible label match fixed expected
 * values, in that order, and throws NullPointerException at the first mismatch, so a caller that
 * does not catch it stops there.
 */
package cn.cylatix.move.customer.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

/**启动时校验签名、包名以及应用名称*/
class StartupCheckHelper {
    companion object {
        /**获取应用程序名称*/
        private fun getAppName(context: Context): String {
            try {
                val packageManager: PackageManager = context.packageManager
                val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
                return packageManager.getApplicationLabel(applicationInfo).toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Any lookup failure gives an empty label, which check treats as nothing to verify.
            return ""
        }

        fun check(context: Context) {
            if (!SignCheckUtil(
                    context,
                    "SHA1"
                ).check()
            ) {
                throw NullPointerException("签名不通过")
            }
            if ("cn.cylatix.move.customer" != context.packageName) {
                throw NullPointerException("检测不通过")
            }
            val name = getAppName(context)
            // An empty label skips only the name check; the signature and package checks above
            // still apply.
            if (TextUtils.isEmpty(name)) {
                // 取不到应用名称时不校验
            } else {
                if ("示例应用" != name) {
                    throw NullPointerException("检测不通过")
                }
            }
        }
    }
}
