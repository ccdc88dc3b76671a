/*
 * A spacer for the system status bar. It paints statusBarHeightView in barColor, and fullScreen
 * either shows it at the status bar height or hides it. barColor comes from XML in the
 * two-argument constructor and is white otherwise.
 */
package cn.cylatix.move.customer.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import kotlinx.android.synthetic.main.status_bar_view.view.*

class StatusBarView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    private var barColor = Color.parseColor("#FFFFFF")
    // Property initialisers run after super() and before either constructor body, so mHandler
    // already exists when init() is called.
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    fun fullScreen(enable: Boolean) {
        // The change runs 100 ms later on the main thread. Each call posts its own task, so the
        // last task to run decides the visibility.
        mHandler.postDelayed({
            if (enable) {
                statusBarHeightView.visibility = View.VISIBLE
                val lParams: ViewGroup.LayoutParams = statusBarHeightView.layoutParams
                // This needs an Activity context, and the cast throws otherwise.
                val statusBarHeight = DeviceInfoHelper.getStatusBarHeight2(context as Activity)
                // Heights under 80 px fall back to 40 dp. At density 3, a reported 72 becomes 120
                // px, while 96 stays 96.
                lParams.height =
                    if (statusBarHeight < 80) (40 * context.resources.displayMetrics.density).toInt() else statusBarHeight
                statusBarHeightView.layoutParams = lParams
            } else {
                statusBarHeightView.visibility = View.GONE
            }
        }, 100)
    }

    override fun initViews() {
        statusBarHeightView.setBackgroundColor(barColor)
        fullScreen(true)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, cn.cylatix.move.customer.R.styleable.StatusBarView)
        barColor = a.getColor(0, Color.parseColor("#FFFFFF"))
        a.recycle()
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.status_bar_view
    }
}
