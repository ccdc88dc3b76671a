/*
 * Checks whether the app currently holds runtime permissions by comparing
 * ContextCompat.checkSelfPermission with PERMISSION_GRANTED. The location check combines two such
 * checks into one answer.
 */
package cn.cylatix.move.customer.permission

import android.Manifest.permission
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

class PermissionCheckHelper {

    companion object {

        /**
         * 检查是否有定位权限
         */
        fun hasLocationPermission(context: Context): Boolean {
            // Both coarse and fine location must be granted, so holding only coarse returns false.
            return hasPermission(context, permission.ACCESS_COARSE_LOCATION) &&
                    hasPermission(context, permission.ACCESS_FINE_LOCATION)
        }

        fun hasPermission(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }
}
