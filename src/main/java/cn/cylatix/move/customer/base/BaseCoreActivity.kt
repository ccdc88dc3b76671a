/*
 * Base activity that runs a fixed startup sequence and gives subclasses shared helpers for network
 * calls, loading, toasts and navigation. onCreate adjusts screen density and builds the loading
 * dialog. It then either waits on the permission hooks or calls appStart, which refreshes the auth
 * token or reports failure through overridable callbacks. Next it configures the status bar helper
 * and calls getPresenter, initVDBingConfig, onAfterCreate and loadData in that order. Requests go
 * through requestCallback, which subscribes on an IO thread and delivers results on the main
 * thread.
 */
package cn.cylatix.move.customer.base

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.BaseRetrofitBean
import cn.cylatix.move.customer.bean.RefreshToken
import cn.cylatix.move.customer.net.BaseAPI
import cn.cylatix.move.customer.net.BaseResponseCallback
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.NetWorkManager
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.CustomToast
import cn.cylatix.move.customer.utils.MLog
import cn.cylatix.move.customer.utils.ScreenAdaptive

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.Normalizer

import z4.f_2

@SuppressLint("Registered")
open class BaseCoreActivity : g6.a_2(), IBaseView {

    /**
     * Assigned in onCreate before any subclass hook runs; because it is lateinit, calling
     * isLoading or showLoading before that throws.
     */
    private lateinit var mLoadingDialog: Dialog

    private var isCheckPermission: Boolean = false

    //禁止返回键
    var mDisAllowKeyEvent = false

    object MapType {
        //谷歌地图
        const val GOOGLE = "google_map"

        //高德地图
        const val AMAP = "amap"
    }

    /**
     * showToast increments this only when it equals 1 and the message contains "Please login
     * again", moving it from 1 to 2; it starts at 0, so any other value must be set from outside
     * this class.
     */
    var reloadLoginCount = 0

    /**
     * 在io线程订阅请求，在主线程分发结果到回调
     */
    private fun <T> requestCallback(
        observable: Observable<BaseRetrofitBean<T>>,
        callback: ResultCallback<T>,
    ) {
        // Results are observed on the main thread so the callbacks and showToast can touch views
        // safely.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseResponseCallback<T>() {
            override fun doSomeEvent(code: Int, msg: String, result: T?) {
                // A 401 goes only to codeErrorNeedLogin: the caller's onFail is not called and no
                // toast is shown.
                if (code == 401) {
                    codeErrorNeedLogin()
                } else {
                    // onFail runs before the toast, so the caller sees the failure even when the
                    // message is suppressed below.
                    callback.onFail(code, msg, result as T)

                    // Empty messages and any message containing the "order already cancelled"
                    // phrase produce no toast.
                    if (!TextUtils.isEmpty(msg) && !msg.contains("该订单已经取消")) {
                        showToast(msg)
                    }
                }
            }

            override fun success(entity: T?) {
                callback.onSuccess(entity as T)
            }

            override fun start() {
                callback.onStart()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the loading dialog layout is inflated, so the dialog also uses the adjusted
        // density.
        if (useDefScreenAdapter()) {
            ScreenAdaptive.setCustomDensity(this)
        }

        //获取loading
        mLoadingDialog = getLoadingDialog(null)

        //检查某些权限
        if (needRequestPermissions()) {
            // The default checkPermissions is empty, so when needRequestPermissions returns true,
            // appStart runs only after a subclass calls onPermissionsSuccess or
            // onPermissionFailed.
            checkPermissions()
        } else {
            // With the default checkToken returning false, onTokenRefreshFailed runs synchronously
            // here, before getPresenter, onAfterCreate and loadData, so it must not rely on state
            // those set up.
            appStart()
        }

        //初始化状态栏内容
        val statusBarConfig: f_2 = if (isFullScreen()) {
            f_2.q(this)
                .n(getBarColor())
                .n(R.color.colorTransparent)
                .o(true)
                .e(false)
        } else {
            f_2.q(this)
                .n(getBarColor())
                .o(isDarkFont())
                .e(true)
                .also {
                    //全屏及软键盘相关参数
                    it.k.f = fullScreen()
                    // Read once so the same value goes into both fields.
                    val enableKeyBoard = isEnableKeyBoard()
                    it.k.r = enableKeyBoard
                    it.r = enableKeyBoard
                    it.k.s = softInputMode()
                    it.k.w = false
                }
        }

        statusBarConfig.i(R.color.white)
        statusBarConfig.b()
        statusBarConfig.g()


        //其他初始化操作放到这里！
        getPresenter()
        // getPresenter's return value above is discarded, so a subclass must do any presenter
        // setup inside its override.
        initVDBingConfig()
        onAfterCreate(savedInstanceState)
        loadData()
    }

    /**
     * 创建loading dialog
     */
    private fun getLoadingDialog(msg: String?): Dialog {
        val dialog = Dialog(this, R.style.custom_dialog2)
        val view = layoutInflater.inflate(R.layout.dialog_progress, null)
        val tvMessage = view.findViewById<TextView>(R.id.tv_message)
        // onCreate passes null, so the message view starts hidden until showLoading supplies text.
        if (!msg.isNullOrEmpty()) {
            tvMessage.text = msg
            tvMessage.visibility = View.VISIBLE
        } else {
            tvMessage.visibility = View.GONE
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        // The flag is read only when the dialog is built in onCreate, so it must be true by then.
        // The listener rechecks it on each key press and consumes Back while it stays true.
        if (mDisAllowKeyEvent) {
            dialog.setOnKeyListener { dialog, keyCode, event ->
                keyCode == KeyEvent.KEYCODE_BACK && mDisAllowKeyEvent
            }
        }

        return dialog
    }

    /**
     * 获取新的token
     * 内部调用，不需要回调函数
     */
    private fun refreshToken() {
        // If getRetrofit yields null, nothing is sent and neither onTokenRefreshSuccess nor
        // onTokenRefreshFailed is called.
        val baseAPI: BaseAPI? = NetWorkManager.getInstance().getRetrofit()?.create(BaseAPI::class.java)

        baseAPI?.let {
            val observable = it.refreshToken()

            requestCallback(
                observable,
                object : ResultCallback<RefreshToken?>() {
                    // A 401 during refresh goes to codeErrorNeedLogin through requestCallback and
                    // never reaches this method.
                    override fun onFail(errCode: Int, errorMsg: String, result: RefreshToken?) {
                        onTokenRefreshFailed()
                    }

                    override fun onSuccess(entity: RefreshToken?) {
                        // A null entity or a null or empty token counts as failure; only a
                        // non-empty token is stored before onTokenRefreshSuccess is called.
                        if (!entity?.token.isNullOrEmpty()) {
                            BaseRuntimeData.getInstance().putAuthToken(entity?.token)
                            onTokenRefreshSuccess()
                        } else {
                            onTokenRefreshFailed()
                        }
                    }
                },
            )
        }
    }

    /**
     * 需要进行权限申请
     */
    open fun checkPermissions() {

    }

    /**
     * 有权限进行一下内容
     */
    open fun onPermissionsSuccess() {
        // Both permission outcomes continue startup through appStart unless a subclass overrides
        // them.
        appStart()
    }

    /**
     * 没有权限
     */
    open fun onPermissionFailed() {
        appStart()
    }

    var permissionArray = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION)


    /**
     * 是否需要在创建时候检查权限
     */
    open fun needRequestPermissions(): Boolean {
        return false
    }

    /**
     * 检查token
     */
    open fun checkToken(): Boolean {
        // When false, appStart skips the refresh request and calls onTokenRefreshFailed directly.
        return false
    }

    /**
     * 是否开启强制更新检查
     */
    open fun checkAppUpdate(): Boolean {
        return false
    }

    /**
     * 在跳转到登陆页中间，需要先进行token的刷新
     * token刷新成功后，两种情况：
     * 1）当前activity就是loginActivity,则登陆成功，
     * 2）其他情况，直接进行跳转
     */
    open fun onTokenRefreshSuccess() {

    }

    /**
     * token刷新失败，直接进行跳转
     */
    open fun onTokenRefreshFailed() {

    }

    /**
     * 跳转到相应的页面,其实就做两件事
     * 直接跳转或者检查token判断是否跳转 两者只能选择其一
     */
    open fun appStart() {
        //检查token
        if (checkToken()) {
            MLog.d(BaseRuntimeData.getInstance().authToken)

            //刷新token
            refreshToken()
        } else {
            //直接进入onTokenRefreshFailed
            onTokenRefreshFailed()
        }
    }

    /**
     * 是否使用英文
     */
    open fun isLanguageEn(): Boolean {
        return true
    }

    open fun softInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    open fun fullScreen(): Boolean {
        return false
    }

    /**
     * 是否使用默认屏幕适配
     */
    open fun useDefScreenAdapter(): Boolean {
        return true
    }

    /**
     * 是否支持浅色模式
     */
    open fun isDarkFont(): Boolean {
        return true
    }

    open fun getBarColor(): Int {
        return R.color.colorWhite
    }

    open fun getNavigationColor(): Int {
        return R.color.colorWhite
    }

    open fun isFullScreen(): Boolean {
        return true
    }

    open fun isEnableKeyBoard(): Boolean {
        return false
    }

    fun isLoading(): Boolean {
        return mLoadingDialog.isShowing
    }

    open fun getLayoutId(): Int {
        return -1
    }

    open fun getPresenter(): BasePresenter? {
        // onCreate calls this for its side effects only.
        return null
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so the most recently resumed activity is the one registered.
        BaseRuntimeData.getInstance().setCurrentActivity(this)

        if (isCheckPermission) {
            isCheckPermission = false
            checkPermissions()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity is torn down, so its window does not outlive
        // the activity.
        hideLoading()
        super.onDestroy()
    }

    open fun loadData() {}

    open fun initVDBingConfig() {
    }

    /**
     * The empty default means 401 responses are silently dropped unless a subclass overrides this.
     */
    override fun codeErrorNeedLogin() {

    }

    override fun showToast(code: String?) {
        // No toast appears while finishing, for null or empty text, or for the order-cancelled
        // phrase.
        if (!isFinishing && !TextUtils.isEmpty(code) && code != null &&
            !code.contains("该订单已经取消")
        ) {
            // Both branches show the same toast; only the counter update differs.
            if (code.contains("Please login again") && reloadLoginCount == 1) {
                CustomToast.Instance()
                    .showToastCustom(this, code, R.layout.toast_custom, R.id.tv_msg)
                reloadLoginCount++
            } else {
                CustomToast.Instance()
                    .showToastCustom(this, code, R.layout.toast_custom, R.id.tv_msg)
            }

        }
    }

    override fun showToast(code: Int) {
        // Takes a string resource id and resolves it with getString.
        if (!isFinishing) {
            CustomToast.Instance()
                .showToastCustom(this, getString(code), R.layout.toast_custom, R.id.tv_msg)
        }
    }

    override fun showLoading(msg: String?) {
        // The text is updated even when the dialog is already showing, so a second call while
        // visible changes only the message.
        val window = mLoadingDialog.window
        val tvMessage = window?.findViewById<TextView>(R.id.tv_message)
        if (!msg.isNullOrEmpty()) {
            tvMessage?.text = msg
            tvMessage?.visibility = View.VISIBLE
        } else {
            tvMessage?.visibility = View.GONE
        }

        // Returning early means the animation below starts only when the dialog is newly shown.
        if (mLoadingDialog.isShowing) {
            return
        }
        // Failures while showing are printed and not rethrown, so a failed show does not crash the
        // caller.
        try {
            mLoadingDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val window1 = mLoadingDialog.window
            val viewById = window1?.findViewById<ImageView>(R.id.img_loading)
            val drawable = viewById?.background
            // If the image view or its background is missing, or the background is not an
            // AnimationDrawable, the cast throws and the catch below prints the error.
            val animationDrawable = drawable as AnimationDrawable
            animationDrawable.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun hideLoading() {
        try {
            // Dismisses only a visible dialog; any exception is printed, so calling this
            // repeatedly is harmless.
            if (mLoadingDialog.isShowing) mLoadingDialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //启动页面
    fun goTo(next: Class<out android.app.Activity>) {
        val intent = Intent(this, next)
        startActivity(intent)
    }

    //启动页面
    fun goTo(next: Class<out AppCompatActivity>, intent: Intent) {
        // Reuses the caller's intent, keeping its extras and flags, and only sets the target
        // class.
        intent.setClass(this, next)
        startActivity(intent)
    }

    //启动页面
    fun goTo(next: Class<out AppCompatActivity>, param: Normalizer.Form?) {
        val thisIntent = Intent()
        thisIntent.setClass(this, next)
        if (param != null) {
            val bundle = Bundle()
            // Normalizer.Form is an enum and therefore Serializable; with a null param, no extras
            // are added at all.
            bundle.putSerializable("param", param)
            thisIntent.putExtras(bundle)
        }
        startActivity(thisIntent)
    }

    //启动页面
    fun goTo(next: Class<out AppCompatActivity>, token: String) {
        val intent = Intent(this, next)
        // The overloads all use the key "param" but with different value types, so the target must
        // read it with the matching type.
        intent.putExtra("param", token)
        startActivity(intent)
    }

    //启动页面
    fun goTo(next: Class<out AppCompatActivity>, token: Normalizer.Form?, targetType: Int) {
        val intent = Intent(this, next)
        intent.putExtra("param", token)
        // targetType is added as intent flags, not stored as an extra.
        intent.addFlags(targetType)
        startActivity(intent)
    }

    open fun onAfterCreate(savedInstanceState: Bundle?) {
    }


    fun callPhone(phone: String) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            val data = Uri.parse("tel:" + phone)
            intent.setData(data)
            // If no app can handle the intent, nothing starts, which avoids an
            // ActivityNotFoundException.
            if (packageManager.resolveActivity(intent, PackageManager.GET_META_DATA) != null) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
