/*
 * Runs the main screen: a map view, a panel view over it and a left drawer, linked through
 * listener objects and an app-wide broadcast receiver. The map reports city and start-address
 * changes to the panel, to a cache and to a broadcast. The panel and the receiver send location
 * requests into one permission check that refreshes the map when permission is granted. Launch and
 * new-intent extras can open a password prompt, the coupon page or the order list. Network work is
 * deferred with postDelayed on the panel view. Each lifecycle step is passed on to the map view.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.bean.AppStatus
import cn.cylatix.move.customer.bean.AppUpdateHelper
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonCouponDialogListener
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.DrawLayoutListener
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener
import cn.cylatix.move.customer.main.drawer.LeftDrawerView
import cn.cylatix.move.customer.map.MainPageMapView
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.net.websocket.WebSocketManager
import cn.cylatix.move.customer.order.OrderThingsCheckHelper
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.permission.OnPermissionRequestResultListener
import cn.cylatix.move.customer.permission.PermissionCheckHelper
import cn.cylatix.move.customer.permission.PermissionHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.NotificationPermissionUtil
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.SoundPoolHelper
import cn.cylatix.move.customer.utils.StorageFileManager
import cn.cylatix.move.customer.utils.TempCacheData
import cn.cylatix.move.customer.view.MainPagePanelView
import cn.cylatix.move.customer.view.PushingDrawerLayout
import cn.valrivan.navconfig.bean.NavConfigBean
import cn.valrivan.navconfig.bean.NavConfigData
import cn.jpush.android.api.JPushInterface
import com.bravenia.adplatform.ad.AdHelper
import kotlinx.android.synthetic.main.activity_main.*
import storage.LocalStorage

class MainActivity : BaseKotlinActivity() {

    /**
     * Time of the last onRestart that was handled; restarts within 1000 ms of it skip the ad work.
     */
    private var lastOnRestartTimeStamp: Long = 0
    /**
     * True between onResume and onPause.
     */
    private var isResume = false
    /**
     * One receiver per activity; it is registered at the end of initListeners and unregistered in
     * onDestroy.
     */
    private val appBroadcastReceiver = AppBroadcastReceiver()

    override fun getNavigationBarColor(): Int {
        return R.color.white
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_main
    }

    override fun initViews() {
        leftDrawerView.setDrawerLayout(drawerLayout)
    }

    override fun initListeners() {

        SoundPoolHelper.getInstance()
        // The socket is connected here and again after login, and closed when the token becomes
        // invalid.
        WebSocketManager.getInstance().buildConnect()
        mainPageMapView.onMainPagePanelViewListener = object : OnMainPagePanelViewListener() {
            override fun onCityFresh(cityName: String) {
                mainPagePanelView.setCityName(cityName)
            }

            override fun onFromAddressFresh(fromAddress: LocalAddressInfo) {
                // The new start address is cached first, then broadcast to other listeners.
                TempCacheData.INSTANCE.setMainPageLocationAddress(fromAddress)
                BroadcastHelper.onMainPageFromAddressUpdate(fromAddress)
            }
        }
        mainPagePanelView.setOnMainPagePanelViewListener(object : OnMainPagePanelViewListener() {
            // Permission requests and map refreshes both go through realCheckPermissionEnabled,
            // which refreshes the location only when permission is granted.
            override fun onNeedLocationPermission() {
                realCheckPermissionEnabled()
            }

            override fun onOpenLeftDrawer() {
                leftDrawerView.onUserInfoFresh()
                drawerLayout.openDrawer(Gravity.START)
            }

            override fun onMapLocationFresh() {
                realCheckPermissionEnabled()
            }
        })

        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {

            override fun onLoginSuccess() {
                mainPagePanelView.freshUserInfo()
                // After login, location and push setup run only if location permission is already
                // held; push then uses the default 500 ms delay.
                if (PermissionCheckHelper.hasLocationPermission(this@MainActivity)) {
                    realCheckPermissionEnabled()
                    registerPush()
                }
                WebSocketManager.getInstance().buildConnect()
            }

            override fun onNeedLocationPermission() {
                realCheckPermissionEnabled()
            }

            override fun onTokenInvalid() {
                // Relaunches this activity with FLAG_ACTIVITY_NEW_TASK, then logs the panel out,
                // closes the drawer and closes the socket.
                val intent = Intent(context, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                mainPagePanelView.logout()
                drawerLayout.close()
                WebSocketManager.getInstance().close()
            }

            override fun onAccountException() {
                startActivity(Intent(context, AccountExceptionActivity::class.java))
            }
        })
        appBroadcastReceiver.register()
    }

    private var lastClickTimestamp = 0L
    /**
     * A press more than 1000 ms after the previous one closes the drawer, and a press within 1000
     * ms moves the task to the back without finishing. Example: presses at t=0 and t=600 close the
     * drawer and then background the app. A press at t=1700 is 1100 ms after the last one, so it
     * closes the drawer again.
     */
    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        val diff = now - lastClickTimestamp
        if (diff > 1000) {
            lastClickTimestamp = now
            drawerLayout?.closeDrawer(Gravity.START)
        } else {
            lastClickTimestamp = now
            moveTaskToBack(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag is cleared again in onDestroy.
        AppStatus.setAppLaunchedByUser(true)
        StorageFileManager.newInstance().setRootFileName("gxd_move").init(this)
        StorageFileManager.newInstance().rootPath()
        StorageFileManager.newInstance().rootPathName()
        // The map view needs the saved state here; onResume, onPause, onSaveInstanceState and
        // onDestroy pass on the rest of the lifecycle.
        mainPageMapView.onCreate(savedInstanceState)
        // The first reads the password extras from the launch intent; the second reads the stored
        // payType for a pending payment callback.
        isGoToSetPassword()
        payCallBack()

        mainPagePanelView.whetherLogin()
        // The scrim is transparent, so viewMask, shown only while the drawer is open, covers the
        // page instead.
        drawerLayout.setScrimColor(Color.TRANSPARENT)
        drawerLayout.setDrawLayoutListener(object : DrawLayoutListener {
            override fun closeDraw() {
                viewMask.visibility = View.GONE
            }

            override fun openDraw() {
                viewMask.visibility = View.VISIBLE
            }
        })

        // The launch interstitial is shown to logged-in users only; onRestart shows one with
        // different arguments.
        if (PrefHelper.isLogin()) {
            AdHelper.showInsertScreenAd(
                this,
                10,
                1,
                "YOUR_AD_APP_KEY"
            )
        }
        // The result lambda is empty; results arrive through onRequestPermissionsResult below.
        NotificationPermissionUtil.requestNotificationPermission(this) {
            //无操作
        }
        //广告
        mainPagePanelView.getBannerAdView().loadAd(
            2,
            1,
            0,
            "YOUR_AD_APP_KEY",
            requestNetwork = false, //无需网络请求
            allowRequestNetwork = false
        )

        val stringExtra = intent.getStringExtra("page")
        ILog.e( "http_message=page====11=========page: $stringExtra")
        // Only a logged-in launch with page equal to "myCoupon" opens the coupon list; any other
        // value is ignored.
        if (PrefHelper.isLogin() && !TextUtils.isEmpty(stringExtra) && "myCoupon" == stringExtra) {
            startActivity(Intent(context, MyCouponActivity::class.java))
        }

        //延迟请求一些数据
        mainPagePanelView.postDelayed({
            // Runs 2000 ms after onCreate; the coupon check returns early for logged-out users.
            getNavConfig()
            checkIsHaveNewUserCoupon()
        },2000)

        // Push registration at launch waits 4000 ms, after the 2000 ms data requests.
        registerPush(4000)
    }

    /**
     * The route config is stored only on a non-null success; a null body stores nothing.
     */
    private fun getNavConfig() {
        AppNetHelper.getInstance().getRouteConfig(object : ResultCallback<NavConfigBean>() {
            override fun onSuccess(navConfigBean: NavConfigBean?) {
                super.onSuccess(navConfigBean)
                if (navConfigBean != null) {
                    NavConfigData.setConfigData(navConfigBean)
                }
            }
        })
    }

    /**
     * After the delay, sends the JPush registration ID to the server and ignores the response. The
     * delay is 4000 ms at launch and 500 ms by default after login.
     */
    private fun registerPush(delayMillis:Long = 500) {
        mainPagePanelView.postDelayed({
            val pushKey = JPushInterface.getRegistrationID(this@MainActivity)
            AppNetHelper.getInstance().apply {
                pushRegisterDevice(pushKey, object : ResultCallback<String>() {})
            }
        }, delayMillis)
    }

    // 检测是否为新用户，有新用户就弹窗
    fun checkIsHaveNewUserCoupon() {
        // Returns before any request when logged out, so callers in onCreate and onNewIntent need
        // no check of their own.
        if (!PrefHelper.isLogin()) {
            return
        }
        AppNetHelper.getInstance().queryNewUserCoupons(
            PrefHelper.getAccountNo(),
            object : ResultCallback<CouponBean>() {
                override fun onSuccess(couponBean: CouponBean?) {
                    super.onSuccess(couponBean)
                    if (couponBean != null) {
                        DialogHelper.showNewUserCouponDialog(
                            this@MainActivity,
                            couponBean,
                            object : OnCommonCouponDialogListener() {
                                override fun goHomeByCoupon(type: Int) {
                                    mainPagePanelView.changeTab(type)
                                }
                            })
                        // The confirm request is sent as soon as the dialog is shown, before any
                        // user action; a null id is sent as an empty string.
                        confirmNewUserCoupons(couponBean.id ?: "")
                    }
                }
            })
    }

    // 确认弹窗已经弹出过了
    fun confirmNewUserCoupons( id:String) {
        // The empty callback ignores the response.
        AppNetHelper.getInstance().confirmNewUserCoupons(
            id,
            object : ResultCallback<String>() {

            })
    }

    /**
     * If granted, the panel is updated and the map location refreshed; if denied, the panel is
     * only told of the change.
     */
    private fun realCheckPermissionEnabled() {
        PermissionHelper.checkLocationPermission(context, object : OnPermissionRequestResultListener() {
            override fun onGranted() {
                ILog.e( "http_message====定位权限====返回结果=====onGranted===")
                mainPagePanelView.onLocationPermissionChange(true)
                mainPageMapView.freshLocation()
            }

            override fun onDenied() {
                ILog.e( "http_message====定位权限====返回结果=====onDenied===")
                mainPagePanelView.onLocationPermissionChange(false)
            }
        })
    }

    private fun isGoToSetPassword() {
        // The prompt appears only when isFirstLogin is true and phoneNum is non-empty.
        val isFirstLogin = intent.getBooleanExtra("isFirstLogin", false)
        val phone = intent.getStringExtra("phoneNum")
        if (isFirstLogin&&!TextUtils.isEmpty(phone)) {
            DialogHelper.showCommonPatternDialog(this, "是否设置新密码？", "暂不设置", "设置密码", object : OnCommonDialogListener() {
                override fun onRightBtnClick() {
                    // The stored last send-code time is reset to 0 before the verify-code screen
                    // opens with the phone number and the update-password source.
                    LocalStorage.put("lastSendCodeTime", 0L)
                    val intent = Intent(context, VerifyCodeTransitionActivity::class.java)
                    intent.putExtra(
                        "phone",
                        phone
                    )
                    intent.putExtra("from", VerifyCodeFrom.UpdatePassword.from)
                    startActivity(intent)
                }
            })
        }
    }

    private fun payCallBack() {
        // Without a stored token nothing is sent. With one, payType "payOrder" or "wallet" chooses
        // the callback endpoint, and any other value sends nothing. Both responses are ignored.
        if (TextUtils.isEmpty(LocalStorage.get("token") as String?)) {
            return
        }
        val gotoStatus = LocalStorage.get("payType") as String?
        if ("payOrder" == gotoStatus) {
            AppNetHelper.getInstance().getExpressPrePaidCallback(object : ResultCallback<String>() {

            })
        } else if ("wallet" == gotoStatus) {
            AppNetHelper.getInstance().walletRechargeCallBack(object : ResultCallback<String>() {

            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view saves its state after the activity's own.
        mainPageMapView.onSaveInstanceState(outState)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Logged-out users get nothing from a new intent, not even the pay redirect.
        if (!PrefHelper.isLogin()) {
            return
        }
        // The extra type "pay" opens the order list.
        if ("pay" == intent!!.getStringExtra("type")) {
            startActivity(Intent(this@MainActivity, OrderListActivity::class.java))
        }
        // Then the password prompt check runs, followed 2000 ms later by the new-user coupon
        // check.
        isGoToSetPassword()

        //延迟请求一些数据
        mainPagePanelView.postDelayed({
            checkIsHaveNewUserCoupon()
        },2000)
    }

    override fun onDestroy() {
        // The receiver is unregistered and the map destroyed before super.onDestroy; the
        // launched-by-user flag set in onCreate is cleared.
        appBroadcastReceiver.unRegister()
        mainPageMapView.onDestroy()
        AppStatus.setAppLaunchedByUser(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Each resume resets the address listener config, checks arrears for camera orders and
        // starts the app update check.
        AddressListenConfig.INSTANCE.reset()
        isResume = true
        mainPageMapView.onResume()
        OrderThingsCheckHelper.haveArrears(this, true, false,
            OrderCreationType.CameraOrder.getType(), null)

        //检测 应用更新
        val appUpdateHelper = AppUpdateHelper.getInstance()
        appUpdateHelper.startUpdate(this)
    }

    override fun onPause() {
        super.onPause()
        isResume = false
        mainPageMapView.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        val cur = System.currentTimeMillis()
        val diffOnRestart = cur - lastOnRestartTimeStamp
        // Restarts within 1000 ms of the last handled one return early, without updating the
        // stamp. Example: restarts at t=0 and t=400 handle only the first; a restart at t=1200 is
        // handled.
        if (diffOnRestart < 1000) return
        lastOnRestartTimeStamp = cur

        if (PrefHelper.isLogin()) {
            AdHelper.showInsertScreenAd(
                this,
                10,
                2,
                "YOUR_RESTART_AD_APP_KEY"
            )
        }
        // The banner reloads on every handled restart, whatever the login state, unlike the
        // interstitial above.
        mainPagePanelView.getBannerAdView().loadAd(
            2,
            2,
            0,
            "YOUR_AD_APP_KEY",
            requestNetwork = false, //无需网络请求
            allowRequestNetwork = false
        )

        ILog.e( "ad_log==============onRestart")
    }

    //通知栏权限回调
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.e("bbbt", "111'")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // All permission results go to the notification helper with an empty callback.
        NotificationPermissionUtil.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        ) {
        }

    }
}
