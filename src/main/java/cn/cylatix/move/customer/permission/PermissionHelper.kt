/*
 * Routes location-permission handling. If both location permissions are already held, the listener
 * is told at once. Otherwise the listener is stored in a field of
 * LocationPermissionRequestActivity and that activity is started. requestLocationPermissions asks
 * the system only for the location permissions that are still missing.
 */
package cn.cylatix.move.customer.permission

import android.Manifest.permission
import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.app.ActivityCompat

import cn.cylatix.move.customer.activity.LocationPermissionRequestActivity

class PermissionHelper {

    companion object {

        fun checkLocationPermission(
            context: Context?,
            listener: OnPermissionRequestResultListener?
        ) {
            // A null context ends the call silently, and the listener is never called.
            context?: return
            if (PermissionCheckHelper.hasLocationPermission(context)) {
                listener?.onGranted()
                return
            }
            // The listener is stored before the activity starts. The field is shared, so a later
            // call replaces any listener still stored there.
            LocationPermissionRequestActivity.onPermissionRequestResultListener = listener
            val intent = Intent(context, LocationPermissionRequestActivity::class.java)
            context.startActivity(intent)
        }

        fun requestLocationPermissions(activity: Activity, requestCode: Int) {
            val list = arrayListOf<String>()
            // Only missing permissions are collected. For example, with coarse granted and fine
            // denied, the request holds just ACCESS_FINE_LOCATION.
            if (!PermissionCheckHelper.hasPermission(activity, permission.ACCESS_COARSE_LOCATION)) {
                list.add(permission.ACCESS_COARSE_LOCATION)
            }
            if (!PermissionCheckHelper.hasPermission(activity, permission.ACCESS_FINE_LOCATION)) {
                list.add(permission.ACCESS_FINE_LOCATION)
            }
            // When both permissions are already granted, no request is made, so no permission
            // result arrives for this requestCode.
            if (list.isEmpty()) return
            ActivityCompat.requestPermissions(activity, list.toTypedArray(), requestCode)
        }
    }
}
