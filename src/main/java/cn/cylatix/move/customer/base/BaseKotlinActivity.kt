/*
 * Base activity that pins font scale to 1, applies ScreenAdaptive density when isSetScreen()
 * allows, locks portrait and then runs a fixed setup sequence in onCreate driven by open hooks.
 * Subclasses override the hooks rather than onCreate. The content view or data binding is set
 * first, and only then does initActivities call getIntentData, initTitle, initViews and
 * initListeners, so views exist when the last two run. The status-bar and navigation-bar hooks
 * return colour resource ids, not colour values.
 */
package cn.cylatix.move.customer.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.utils.ScreenAdaptive
import cn.cylatix.move.customer.utils.ToastHelper
import o2.h_2

open class BaseKotlinActivity : FragmentActivity() {

    /**
     * Set to this activity in onCreate and null before then; showToast passes it to ToastHelper.
     */
    var context: Context? = null

    /** The form some Kotlin subclasses use for context. */
    @JvmName("currentContext")
    fun getContext() = context

    // 禁止app字体大小跟随系统字体大小调节
    override fun getResources(): Resources {
        // Reads the resources and forces fontScale back to 1 before returning them, so text sizes
        // ignore the system font setting; e.g. a system scale of 1.3 is rewritten to 1 on the next
        // read.
        val resources = super.getResources()
        val configuration = resources.configuration
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Returning 0 makes onCreate skip setContentView.
     */
    open fun getLayoutResID(): Int = 0

    open fun useViewDataBinding(): Boolean = false

    open fun initViewDataBinding() {}

    open fun initTitle() {}

    open fun initViews() {}

    open fun initListeners() {}

    open fun getIntentData() {}

    open fun fullScreen(): Boolean = false

    // 是否修改屏幕密度
    open fun isSetScreen(): Boolean = true

    // 是否设置DecorView背景色
    open fun needUseBackColor(): Boolean = true

    // 是否使用沉浸状态栏
    open fun userImmersionBar(): Boolean = true

    // 是否要计算状态栏所占高度
    open fun fitsSystemWindows(): Boolean = false

    // 沉浸状态栏的颜色
    open fun getStatusBarColors(): Int = R.color.transparent

    open fun getNavigationBarColor(): Int = R.color.white

    open fun getDecorViewBackgroundColor(): Int = R.color.white


    /**
     * Called once at the end of onCreate, so getIntentData runs before the title and views are
     * built.
     */
    fun initActivities() {
        getIntentData()
        initTitle()
        initViews()
        initListeners()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Reading the resources property runs the getResources override above, which resets
        // fontScale to 1.
        if (newConfig.fontScale != 1f)
            resources

        // Density is reapplied after every configuration change, as in onCreate.
        if (isSetScreen()) {
            ScreenAdaptive.setCustomDensity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context = this

        if (isSetScreen()) {
            ScreenAdaptive.setCustomDensity(this)
        }

        // 强制竖屏
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        if (needUseBackColor()) {
            window.decorView.setBackgroundColor(ContextCompat.getColor(this, getDecorViewBackgroundColor()))
        }

        // The hooks are passed to h_2 as resource ids and a flag: the status bar colour, the
        // fitsSystemWindows result and the navigation bar colour.
        if (userImmersionBar()) {
            h_2.k0(this)
                .d0(getStatusBarColors())
                .l(fitsSystemWindows())
                .f0(true)
                .M(getNavigationBarColor())
                .c(true)
                .E()
        }

        // With data binding the subclass sets its own content view in initViewDataBinding;
        // otherwise only a non-zero getLayoutResID is inflated.
        if (useViewDataBinding()) {
            initViewDataBinding()
        } else {
            if (getLayoutResID() != 0) {
                setContentView(getLayoutResID())
            }
        }

        initActivities()

    }

    open fun showToast(msg: String) {
        ToastHelper.showToastCustom(context, msg)
    }

}
