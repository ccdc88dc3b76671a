/*
 * Shows two help-buy tabs, one for a specified address and one for nearby, and reports which type
 * is chosen. Clicks and the public setHelpBuyType both map a type to a tab index kept in item,
 * restyle the tabs through onItemChange and call onHelpBuyTypeChange on the inherited listener.
 * Type 1 corresponds to index 0 and type 2 to index 1. setOnHelpBuyOrderListener adapts a listener
 * of another type onto that same callback.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.HelpBuyType

class HelpBuyOrderTypeTitleView : BaseOrderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.help_buy_order_type_title_view
    }

    /**
     * -1 means no tab has been chosen yet, so the first click on either tab goes through; a later
     * click on the tab already selected returns early and sends no event.
     */
    private var item = -1

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.specifiedAddressItemView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (item == 0) return
                // setHelpBuyType sets item again; the guard above is what keeps repeated clicks
                // silent.
                item = 0
                setHelpBuyType(HelpBuyType.SpecifyBuy.getType())
            }
        })
        findViewById<RelativeLayout>(R.id.nearAddressItemView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                if (1 == item) {
                    return
                }
                item = 1
                setHelpBuyType(HelpBuyType.NearBuy.getType())
            }
        })
    }

    /**
     * Index 0 shows the left marker, the selected background and bold text on the
     * specified-address tab; any other index applies the same styling to the near tab.
     */
    private fun onItemChange(item: Int) {
        if (item == 0) {
            findViewById<ImageView>(R.id.leftSpaceView).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.rightSpaceView).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.specifiedAddressItemView).setBackgroundResource(R.drawable.bg_body_help_tag_sel)
            findViewById<RelativeLayout>(R.id.nearAddressItemView).setBackgroundResource(R.drawable.bg_body_help_tag_un_sel)
            findViewById<TextView>(R.id.specifiedAddressTextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            findViewById<TextView>(R.id.nearAddressTextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            findViewById<ImageView>(R.id.leftSpaceView).visibility = View.GONE
            findViewById<ImageView>(R.id.rightSpaceView).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.specifiedAddressItemView).setBackgroundResource(R.drawable.bg_body_help_tag_un_sel)
            findViewById<RelativeLayout>(R.id.nearAddressItemView).setBackgroundResource(R.drawable.bg_body_help_tag_sel)
            findViewById<TextView>(R.id.specifiedAddressTextView).typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            findViewById<TextView>(R.id.nearAddressTextView).typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
    }

    /** The other version's help-buy page hands its listener here: a tab change reaches it as onHelpBuyTypeChange(type, true). */
    fun setOnHelpBuyOrderListener(listener: cn.cylatix.move.customer.listener.OnHelpBuyOrderListener?) {
        // Only onHelpBuyTypeChange is overridden, and the second argument forwarded to listener is
        // always true, whether the change came from a click or from a call.
        setOrderParamsChangeListener(object : cn.cylatix.move.customer.listener.OnOrderParamsChangeListener() {
            override fun onHelpBuyTypeChange(type: Int) { listener?.onHelpBuyTypeChange(type, true) }
        })
    }

    /**
     * Clicks come through here, so the flag passed on is always true.
     */
    private fun setHelpBuyType(helpBuyType: Int) {
        setHelpBuyType(helpBuyType, true)
    }

    /**
     * 1 selects the specified-address tab and 2 the near tab, each followed by a listener call.
     * Any other value changes nothing and notifies no one.
     */
    fun setHelpBuyType(helpBuyType: Int, isFromHISTORY: Boolean) {
        // The flag is not read. Setting type 1 or 2 from outside calls the listener just as a
        // click does, even when that tab is already selected.
        if (1 == helpBuyType) {
            item = 0
            onItemChange(0)
            onOrderParamsChangeListener?.onHelpBuyTypeChange(helpBuyType)
            return
        }
        if (2 == helpBuyType) {
            item = 1
            onItemChange(1)
            onOrderParamsChangeListener?.onHelpBuyTypeChange(helpBuyType)
        }
    }
}
