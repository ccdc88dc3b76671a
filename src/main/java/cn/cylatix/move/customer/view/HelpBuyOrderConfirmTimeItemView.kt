/*
 * Lets the user choose a help-buy pickup time and reports it. A tap on the time row opens the
 * shared time-choose dialog with the help-buy type, seeded with the last timestamp picked here.
 * The choice updates the row text and calls onPickupTimeFresh on the inherited listener.
 * lastSelectedTimestamp is the only state kept between taps.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.TimeChooseType
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnTimeChooseListener

class HelpBuyOrderConfirmTimeItemView : BaseOrderView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.help_buy_order_confirm_time_item_view
    }

    /**
     * Stays 0 until the first choice, and is passed back to the dialog as the preselection each
     * time it reopens.
     */
    var lastSelectedTimestamp = 0L

    override fun initListeners() {
        findViewById<LinearLayoutCompat>(R.id.buyTimeItemView).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                DialogHelper.showTimeChooseDialog(context, TimeChooseType.HelpBuy.getType(), lastSelectedTimestamp, object : OnTimeChooseListener() {
                    override fun onSelected(showText: String, timestamp: Long) {
                        // Stored at once, before the posted UI update runs, so a reopen right
                        // after picking already sees the new value.
                        lastSelectedTimestamp = timestamp
                        // Posting to the main looper runs the text change and the listener call on
                        // the UI thread, after the message currently running.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            findViewById<TextView>(R.id.timeTextView).text = showText
                            onOrderParamsChangeListener?.onPickupTimeFresh(showText, timestamp)
                        }
                    }
                })
            }
        })
    }

    private fun getPickupTimeFromServer() {
    }
}
