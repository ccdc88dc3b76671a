/*
 * Title bar with drawer, city and order list buttons, each of which forwards its tap to one
 * listener set by the host, plus a label showing the current city name.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener

class MainPageTitleView : BaseKotlinRelativeLayout {

    /**
     * Main-thread handler so that setCityName can be called from any thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null

    override fun getLayoutViewId(): Int {
        return R.layout.main_page_title_view
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    /**
     * Taps made before a listener is set are dropped, because the listener is still null.
     */
    override fun initListeners() {
        findViewById<ImageView>(R.id.leftDrawerBtn).setOnClickListener {
            onMainPagePanelViewListener?.onOpenLeftDrawer()
        }
        findViewById<LinearLayout>(R.id.cityChooseView).setOnClickListener {
            onMainPagePanelViewListener?.onSelectCity()
        }
        findViewById<ImageView>(R.id.orderListBtn).setOnClickListener {
            onMainPagePanelViewListener?.onOpenOrderList()
        }
    }

    fun setCityName(cityName: String?){
        // The text update is posted to the main looper and runs after pending UI work; a null name
        // shows an empty label.
        mHandler.post { findViewById<TextView>(R.id.mainCityTextView).text = cityName }
    }

    /**
     * Replaces any earlier listener; passing null disconnects all three buttons.
     */
    fun setOnMainPagePanelViewListener(onMainPagePanelViewListener: OnMainPagePanelViewListener?){
        this.onMainPagePanelViewListener = onMainPagePanelViewListener
    }
}
