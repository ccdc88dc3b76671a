/*
 * Checks whether the app may post notifications and asks the user to allow them, falling back to a
 * dialog that opens the app's notification settings. requestNotificationPermission first checks
 * the current state with hasNotificationPermission. On Android 13+ it issues a runtime request
 * with a fixed request code, and the activity must forward the result to
 * onRequestPermissionsResult. registerForPermissionResult offers a launcher-based alternative that
 * handles its own result. A persisted "canNotReqNotify" flag, shared by the request and result
 * paths, stops later requests once it is set.
 */
package cn.cylatix.move.customer.utils

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import t3.SpUtils

object NotificationPermissionUtil {
    /**
     * Ties the requestPermissions call to onRequestPermissionsResult, which ignores results
     * carrying any other code.
     */
    private const val REQUEST_CODE_NOTIFICATION = 1001

    /**
     * Reused by registerForPermissionResult, whose launcher takes the permission name as its
     * input.
     */
    private val requestNotificationPermission = ActivityResultContracts.RequestPermission()
    /**
     * 引导用户前往设置页开启通知
     */
    private fun showGoToSettingsDialog(activity: Activity) {
        // The dialog cannot be dismissed by tapping outside or pressing back, so the user must
        // pick a button: the positive one opens this package's notification settings, the negative
        // one only shows a toast.
        AlertDialog.Builder(activity).setTitle("通知权限未开启").setMessage("需要开启通知权限才能接收消息提醒，是否前往设置页开启？")
            .setPositiveButton("前往设置") { dialog, _ ->
                dialog.dismiss()
                // 跳转到应用的通知设置页
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
                    putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    // Android 8.0+ 支持直接打开指定渠道的设置页（可选）
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                    }
                }
                activity.startActivity(intent)
            }.setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
                Toast.makeText(activity, "通知权限未开启，无法接收通知", Toast.LENGTH_SHORT).show()
            }.setCancelable(false).show()
    }

    /**
     * Below API 33 there is no runtime notification permission, so the app-level enabled switch is
     * checked instead.
     */
    fun hasNotificationPermission(activity: Activity): Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // Android 13+，通过权限结果判断
        ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        // Android 12及以下，通过系统通知状态判断
        NotificationManagerCompat.from(activity).areNotificationsEnabled()
    }

    /**
     * 处理权限请求结果（需要在 Activity 的 onRequestPermissionsResult 中调用）
     */
    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
        onGranted: () -> Unit,
    ) {

        Log.e("bbbt","ass11")
        if (requestCode != REQUEST_CODE_NOTIFICATION) return

        // Only the first permission/result pair is inspected, matching the single-permission
        // request made below.
        if (permissions.isNotEmpty() && permissions[0] == Manifest.permission.POST_NOTIFICATIONS) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onGranted()
                Toast.makeText(activity, "通知权限已开启！", Toast.LENGTH_SHORT).show()
            } else {
                // Any denial stores the flag, so later calls to requestNotificationPermission
                // return without asking again.
                SpUtils.put("canNotReqNotify",true)
                // 判断是否"不再询问"（通过shouldShowRequestPermissionRationale）
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // 用户勾选了"不再询问"，跳转到设置页
                    showGoToSettingsDialog(activity)
                } else {
                    Toast.makeText(activity, "通知权限已拒绝，部分功能无法使用", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    fun registerForPermissionResult(
        activity: FragmentActivity,
        onResult: (Boolean) -> Unit
    ): ActivityResultLauncher<String> {
        // Must be registered before the activity is started, as androidx requires, and the
        // returned launcher is what the caller invokes.
        return activity.registerForActivityResult(requestNotificationPermission) { isGranted ->
            if (isGranted) {
                onResult(true)
            } else {
                // 处理拒绝情况
                if (!activity.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // 用户选择了"不再询问"，跳转到设置
                    showGoToSettingsDialog(activity)
                }
                // Reported immediately, without waiting for the user's choice in the settings
                // dialog.
                onResult(false)
            }
        }
    }

    /**
     * 发起通知权限请求
     */
    fun requestNotificationPermission(
        activity: Activity,
        onGranted: () -> Unit
    ) {
        Log.e("bbbt","1113")
        // 1. 已开启则直接执行后续逻辑
        if (hasNotificationPermission(activity)) {
            onGranted()
            return
        }
        Log.e("bbbt","1112")
        // Once set, the method returns silently and onGranted is not called.
        val canNotReqNotify=SpUtils.get("canNotReqNotify",false)
        if(canNotReqNotify)return
        Log.e("bbbt","111")
        // On 13+ the outcome arrives asynchronously through onRequestPermissionsResult, which
        // needs its own onGranted callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 2. Android 13+，请求权限
            activity.requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE_NOTIFICATION
            )
        } else {
            // 3. Android 12及以下，系统未开启则引导用户去设置开启
            showGoToSettingsDialog(activity)
        }
        // Set as soon as a prompt is shown, whatever the outcome, so this method prompts at most
        // once while notifications stay off.
        SpUtils.put("canNotReqNotify",true)
    }
}
