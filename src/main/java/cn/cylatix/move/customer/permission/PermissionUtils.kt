/*
 * Provides a lazily created singleton that checks permissions against the application-wide
 * IApplication.context, so callers pass no Context. Its location check looks at fine location
 * alone.
 */
package cn.cylatix.move.customer.permission

import android.Manifest.permission
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import cn.cylatix.move.customer.application.IApplication

import kotlin.LazyThreadSafetyMode

/**
 * 权限
 */
class PermissionUtils private constructor() {
    /**
     * 是否有权限
     * android.Manifest.permission.ACCESS_FINE_LOCATION
     */
    private fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            IApplication.context,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 是否有定位权限
     */
    fun hasLocationPermission(): Boolean {
        // Only fine location is checked here, unlike PermissionCheckHelper.hasLocationPermission,
        // which also requires coarse.
        return hasPermission(permission.ACCESS_FINE_LOCATION)
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first access from any thread create a single shared instance.
         */
        val instance: PermissionUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PermissionUtils()
        }

        /** The form Kotlin callers also use; Java reads instance as Companion.getInstance(). */
        @JvmName("requireInstance")
        fun getInstance() = instance
    }
}
