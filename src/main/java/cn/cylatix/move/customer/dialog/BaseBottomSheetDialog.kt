/*
 * Base bottom sheet that draws its window under the navigation bar with a chosen bar color and
 * inflates the given layout onto a transparent sheet. On dismiss it gives back the host activity's
 * system UI flags. Every constructor follows the same order: set up the window and dismiss
 * listener, save the activity's current systemUiVisibility, store the context, then inflate.
 * Subclasses call init() themselves, because no constructor calls it.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import cn.cylatix.move.customer.R

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BaseBottomSheetDialog: BottomSheetDialog {

    var mContext: Context?

    private var originalSystemUiVisibility: Int = 0

    /**
     * Property initializers run before the constructor bodies, so setupWindow reads white here;
     * setNavigationBarColor can change the color later.
     */
    private var navigationBarColor = ContextCompat.getColor(context, android.R.color.white)

    fun setNavigationBarColor(navigationBarColor: Int) {
        this.navigationBarColor = navigationBarColor
        window?.navigationBarColor = navigationBarColor
    }

    constructor(context: Context, @LayoutRes layoutResId: Int) : super(context) {
        setupWindow()
        saveOriginalSystemUiState()
        mContext = context
        initContentView(layoutResId)
    }

    constructor(context: Context, @LayoutRes layoutResId: Int, theme: Int) : super(context, theme) {
        setupWindow()
        saveOriginalSystemUiState()
        mContext = context
        initContentView(layoutResId)
    }

    /**
     * The layout comes from getLayoutResourceId, which returns 0 in this class, so nothing is
     * inflated unless a subclass overrides it.
     */
    private constructor(context: Context) : super(context) {
        setupWindow()
        saveOriginalSystemUiState()
        mContext = context
        initContentView(getLayoutResourceId())
    }

    private fun initContentView(layoutResId: Int) {
        // A layout id of 0 means no content view and no bottom sheet behavior setup.
        if (0 == layoutResId) {
            return
        }
        val view = layoutInflater.inflate(layoutResId, null)
        setContentView(view)
        // setContentView places the view inside the sheet container, and BottomSheetBehavior.from
        // needs that parent. The peek height is set in pixels, and the parent's background is made
        // transparent.
        val parent = view.parent as View
        val behavior: BottomSheetBehavior<View> = BottomSheetBehavior.from(parent)
        behavior.peekHeight = 2530
        (view.parent as View).setBackgroundColor(context.resources.getColor(R.color.colorTransparent))
    }

    private fun saveOriginalSystemUiState() {
        // If no AppCompatActivity is found behind the context, 0 is saved and restoring does nothing.
        originalSystemUiVisibility = findHostActivity()?.window?.decorView?.systemUiVisibility ?: 0
    }

    private fun restoreOriginalSystemUiState() {
        findHostActivity()?.window?.decorView?.systemUiVisibility =
            originalSystemUiVisibility
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until it reaches an AppCompatActivity. If
     * the walk reaches a context that is not a wrapper, it ends with null.
     */
    private fun findHostActivity(): AppCompatActivity? {
        var ctx: Context? = context
        while (ctx is ContextWrapper) {
            if (ctx is AppCompatActivity) return ctx
            ctx = ctx.baseContext
        }
        return null
    }

    private fun setupWindow() {
        window?.let {
            // 取消半透明导航栏
            it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            val decorView = it.decorView
            // 让应用主题内容占据状态栏和导航栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.setDecorFitsSystemWindows(false)
                // Both API branches set the same flags; only API 30 and above also turn off decor
                // fitting.
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            } else {
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
            }
            // 设置导航栏背景色
            it.navigationBarColor = navigationBarColor
        }
        // A later setOnDismissListener call on this dialog replaces this listener, and the
        // activity's flags are then not restored.
        setOnDismissListener {
            restoreOriginalSystemUiState()
        }
    }

    open fun getLayoutResourceId(): Int {
        return 0
    }

    open fun initViews() {

    }

    open fun initListeners() {

    }

    open fun init() {
        initViews()
        initListeners()
    }

    override fun show() {
        super.show()
    }
}
