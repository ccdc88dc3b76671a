/*
 * Inflates a map marker with a title and an arrow; setParams hides both and uses nothing from the
 * order it is given.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderInfo

class AddressToMapMarkerView : BaseKotlinRelativeLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.address_to_map_marker_view
    }

    private fun setTitle(text: String) {
        findViewById<TextView>(R.id.addressToTitleTextView).text = text
    }

    /**
     * The arrow is hidden together with the title, so neither shows without the other.
     */
    private fun setTitleGone() {
        findViewById<TextView>(R.id.addressToTitleTextView).visibility = View.GONE

        findViewById<ImageView>(R.id.addressToArrowImageView).visibility = View.GONE
    }

    /**
     * info may be null and is not read; the call only hides the title and arrow.
     */
    fun setParams(info: OrderInfo?) {
        setTitleGone()
    }
}
