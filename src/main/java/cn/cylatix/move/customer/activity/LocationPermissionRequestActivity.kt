/*
 * Runs a location permission request inside a bare activity and reports the outcome through a
 * listener held in the companion object. Each onStart calls requestPermission, which finishes at
 * once if access is already held. Otherwise it asks the system once, and on any later start it
 * treats missing access as denial. Results arrive through the Activity Result launcher above API
 * 24, or through onRequestPermissionsResult with request code 2048 at API 24 and below. When the
 * user refuses with no rationale left, or grants only coarse access, a non-cancellable dialog
 * offers the app settings page; returning from there triggers onStart again and the final check.
 */
package cn.cylatix.move.customer.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.permission.OnPermissionRequestResultListener
import cn.cylatix.move.customer.permission.PermissionCheckHelper
import cn.cylatix.move.customer.permission.PermissionHelper
import cn.cylatix.move.customer.utils.ILog

class LocationPermissionRequestActivity : AppCompatActivity() {

    companion object {
        /**
         * Static and shared by every instance, so the caller must set it before starting this
         * activity; while it is null, outcomes are dropped.
         */
        var onPermissionRequestResultListener: OnPermissionRequestResultListener? = null
    }

    /**
     * Counts system prompts made by this instance; onCreate resets it, and it stays at 1 across
     * later onStart calls, such as after coming back from settings.
     */
    private var requestCount = 0 // 请求次数

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as the Activity Result API requires; Map.getOrDefault needs API 24, which is what the
     * annotation reflects.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private val locationPermissionRequest: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        ILog.e("http_message==========权限操作页面=============registerForActivityResult=======permissions: $it")
        // Fine access is checked first; a map granting only coarse access takes the second branch;
        // anything else is treated as refusal.
        when {
            it.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) -> {
                ILog.e("http_message==========权限操作页面=============registerForActivityResult=======ACCESS_FINE_LOCATION")
                finish()
                onPermissionGranted()
            }
            it.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                // Only approximate location access granted.
                // 获得了部分权限
                ILog.e("http_message==========权限操作页面=============registerForActivityResult=======ACCESS_COARSE_LOCATION====b: ${shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)}")
                showPriseLocationPermissionTipDialog()
            } else ->  {
                //权限拒绝
                val a: Boolean = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                val b: Boolean = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                ILog.e("http_message=========位置权限===registerForActivityResult===No location access granted=====a: $a   b: $b")
                // A true rationale means the system will still show the prompt later, so this
                // refusal ends the flow; both false usually means "don't ask again", so the user
                // is sent toward settings instead.
                if (a || b) { // 权限拒绝
                    finish()
                    onPermissionDenied()
                } else {
                    showLocationPermissionTipDialog()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_permission_request)
        requestCount = 0
        ILog.e("http_message==========权限操作页面=====onCreate===============")
    }

    override fun onStart() {
        super.onStart()
        ILog.e("http_message==========权限操作页面=====onStart===============")
        requestPermission()
    }

    override fun onResume() {
        super.onResume()
        ILog.e("http_message==========权限操作页面=====onResume===============")

    }

    override fun onPause() {
        super.onPause()
        ILog.e("http_message==========权限操作页面=====onPause===============")
    }

    public override fun onRestart() {
        super.onRestart()
        ILog.e("http_message==========权限操作页面=====onRestart===============")
    }

    override fun onDestroy() {
        ILog.e("http_message==========权限操作页面=====onDestroy===============")
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 2048 matches the code passed to PermissionHelper in requestLocationPermissions, the path
        // used at API 24 and below.
        if (requestCode == 2048) {
            val a: Boolean = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
            val b: Boolean = shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
            ILog.e("http_message=========位置权限===onRequestPermissionsResult========a: $a   b: $b")
            if (a || b) { // 权限拒绝
                // requestCount is already 1 here, so this call either reports granted or finishes
                // and reports denied; it never prompts again.
                requestPermission()
            } else {
                if (PermissionCheckHelper.hasLocationPermission(this)) {
                    finish()
                    onPermissionGranted()
                } else {
                    showLocationPermissionTipDialog()
                }
            }
        }
    }

    private fun requestPermission() {
        if (PermissionCheckHelper.hasLocationPermission(this)) {
            finish()
            onPermissionGranted()
        } else {
            // Example: the first onStart with no access sets requestCount to 1 and prompts; when
            // the user returns from settings still without access, onStart lands here and reports
            // denial.
            if (requestCount > 0) {
                ILog.e("http_message=========位置权限，拒绝,退出页面===========请求次数: $requestCount")
                finish()
                onPermissionDenied()
            } else {
                requestCount ++
                requestLocationPermissions()
            }
        }
    }

    private fun requestLocationPermissions() {
        // The launcher's callback relies on an API 24 method, and at exactly API 24 the call still
        // goes through the helper path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            PermissionHelper.requestLocationPermissions(this, 2048)
        } else {
            locationPermissionRequest.launch(
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            )
        }
    }

    private fun showLocationPermissionTipDialog() {
        val dialog = DialogHelper.showCommonTitlePatternDialog(this,
                "提示", "使用地图定位，下单功能需要访问位置权限，请到“设置”>“应用”>“权限”中配置权限。",
                "取消", "去设置", object : OnCommonDialogListener() {
            override fun onLeftBtnClick() {
                finish()
                onPermissionDenied()
            }

            // Opens settings without finishing, so the flow resumes when onStart runs on return.
            override fun onRightBtnClick() {
                startAppSettings()
            }
        })
        // Both flags stop back presses and outside taps from closing the dialog, so the flow ends
        // only through one of its two buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    // 显示“未配置精确定位权限提示框”
    private fun showPriseLocationPermissionTipDialog() {
        // Shown only for coarse-only grants; its buttons behave like those of
        // showLocationPermissionTipDialog.
        val dialog = DialogHelper.showCommonTitlePatternDialog(this,
            "提示", "使用地图定位，下单功能需要访问'精确'的位置权限，请到“设置”>“应用”>“权限”中配置权限。",
            "取消", "去设置", object : OnCommonDialogListener() {
                override fun onLeftBtnClick() {
                    finish()
                    onPermissionDenied()
                }

                override fun onRightBtnClick() {
                    startAppSettings()
                }
            })
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun openLocationPermissionPage() {
        val intent = Intent().apply { action= "android.settings.LOCATION_SOURCE_SETTINGS" }
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                startActivity(intent)
            }, 500)
    }

    private fun startAppSettings() { // 打开设置页进行权限设置
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the details screen at this app rather than at the list of
            // apps.
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }

    private fun onPermissionDenied() { // 定位权限被拒绝
        // finish() is always called before this, so the listener runs while the activity is
        // already finishing.
        onPermissionRequestResultListener?.onDenied()
    }

    private fun onPermissionGranted() { // 定位权限已允许
        onPermissionRequestResultListener?.onGranted()
    }
}
