/*
 * A form row for choosing a pickup time through a dialog. The order creation type set on it picks
 * both the dialog mode and the placeholder hint. The chosen timestamp is kept and handed back to
 * the dialog on its next opening, and each choice is written into the row and reported to the
 * order params listener on the main thread.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.TimeChooseType
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnTimeChooseListener

class TimeItemView : BaseOrderView {

    /**
     * Starts as Normal and stays Normal for any creation type that setOrderCreationType does not
     * list.
     */
    private var timeChooseType = TimeChooseType.Normal.type
    /**
     * 0 until the first choice; every opening of the dialog receives it, so the dialog gets the
     * last picked time.
     */
    private var lastSelectedTimestamp = 0L

    override fun getLayoutViewId(): Int {
        return R.layout.time_item_view
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.timeChooseView).setOnClickListener {
            onTimeChoose()
        }
    }

    /**
     * Branches are checked in order and the first match returns. A type that matches none changes
     * nothing, so calling with PetCar and then with an unlisted type keeps the Pet mode and its
     * hint.
     */
    override fun setOrderCreationType(creationType: Int) {
        super.setOrderCreationType(creationType)
        if (creationType == OrderCreationType.HelpBuyOrder.type) {
            timeChooseType = TimeChooseType.HelpBuy.type
            findViewById<TextView>(R.id.timeTextView).hint = "立即购买"
            return
        }
        if (creationType == OrderCreationType.PetCar.type ||
            creationType == OrderCreationType.PetCar2.type
        ) {
            timeChooseType = TimeChooseType.Pet.type
            findViewById<TextView>(R.id.timeTextView).hint = "立即接宠"
            return
        }
        if (creationType == OrderCreationType.Tricycle.type ||
            creationType == OrderCreationType.SedanCar.type ||
            creationType == OrderCreationType.MiniBus.type ||
            creationType == OrderCreationType.MediumVan.type ||
            creationType == OrderCreationType.FlatCar.type ||
            creationType == OrderCreationType.Trucks.type
        ) {
            timeChooseType = TimeChooseType.Car.type
            findViewById<TextView>(R.id.timeTextView).hint = "立即用车"
            return
        }
    }

    private fun onTimeChoose() {
        DialogHelper.showTimeChooseDialog(
            context,
            timeChooseType,
            lastSelectedTimestamp,
            object : OnTimeChooseListener() {
                override fun onSelected(showText: String, timestamp: Long) {
                    // Saved at once in the callback, while the view update is posted to the main
                    // looper so it runs on the UI thread whichever thread calls onSelected.
                    lastSelectedTimestamp = timestamp
                    val h = Handler(Looper.getMainLooper())
                    h.post {
                        findViewById<TextView>(R.id.timeTextView).text = showText
                        // The listener gets both the display text and the raw timestamp, after the
                        // row text has been set.
                        onOrderParamsChangeListener?.onPickupTimeFresh(showText, timestamp)
                    }
                }
            }
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

}
