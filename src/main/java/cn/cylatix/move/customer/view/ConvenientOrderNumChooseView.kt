/*
 * Lets the user pick a batch order count. Five fixed buttons give 1, 2, 3, 5 and 8 orders, and a
 * custom button opens an input dialog for any count. Each choice highlights its button through
 * onItemChange and sends the count to the public chooser listener, the panel listener and, via
 * setBatchOrderNum, the inherited onOrderParamsChangeListener. From the fourth button on, the
 * button position and the order count differ, so the highlight index and the count are passed
 * separately. Outside code can push a count through setCurOrderNum without changing the highlight.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnConvenientOrderNumChooseViewListener
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener

class ConvenientOrderNumChooseView : BaseOrderView {

    /**
     * This listener is public so callers can assign it directly; while it is null its callback is
     * skipped.
     */
    var onConvenientOrderNumChooseViewListener: OnConvenientOrderNumChooseViewListener? = null
    private var onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    fun setOnSameCityOrderPanelViewListener(onSameCityOrderPanelViewListener: OnSameCityOrderPanelViewListener?) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener
    }

    override fun getLayoutViewId(): Int {
        return R.layout.convenient_order_num_choose_view
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.oneBtn).setOnClickListener {
            onItemChange(1)
            onConvenientOrderNumChooseViewListener?.onOrderNumChoose(1)
            onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(1)
            setBatchOrderNum(1)
        }

        findViewById<TextView>(R.id.twoBtn).setOnClickListener {
            onItemChange(2)
            onConvenientOrderNumChooseViewListener?.onOrderNumChoose(2)
            onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(2)
            setBatchOrderNum(2)
        }

        findViewById<TextView>(R.id.threeBtn).setOnClickListener {
            onItemChange(3)
            onConvenientOrderNumChooseViewListener?.onOrderNumChoose(3)
            onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(3)
            setBatchOrderNum(3)
        }

        //第四个按钮对应5单
        findViewById<TextView>(R.id.forthBtn).setOnClickListener {
            onItemChange(4)
            onConvenientOrderNumChooseViewListener?.onOrderNumChoose(5)
            onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(5)
            setBatchOrderNum(5)
        }

        //第五个按钮对应8单
        findViewById<TextView>(R.id.fiveBtn).setOnClickListener {
            onItemChange(5)
            onConvenientOrderNumChooseViewListener?.onOrderNumChoose(8)
            onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(8)
            setBatchOrderNum(8)
        }

        // For the custom button the dialog reports the count, and the listeners run before the
        // label becomes "N单". onItemChange(6) keeps that label, because only other indexes reset
        // it. For example, entering 12 shows "12单" on the highlighted custom button, and a later
        // tap on oneBtn changes the label back to "自定义".
        findViewById<TextView>(R.id.customizeBtn).setOnClickListener {
            DialogHelper.showConvenientOrderNumInputDialog(context, object :
                OnConvenientOrderNumChooseViewListener() {
                override fun onOrderNumChoose(num: Int) {
                    onConvenientOrderNumChooseViewListener?.onOrderNumChoose(num)
                    onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(num)
                    setBatchOrderNum(num)
                    findViewById<TextView>(R.id.customizeBtn).text = "${num}单"
                    onItemChange(6)
                }
            })
        }
    }

    /**
     * The index is the button position (1 to 6), not the order count. The matching button gets the
     * green background and the rest get the gray outline. An index outside 1 to 6 leaves all
     * buttons gray and resets the custom label.
     */
    private fun onItemChange(index: Int) {
        findViewById<TextView>(R.id.oneBtn).setBackgroundResource(if (1 == index) R.drawable.green_btn_c8 else R.drawable.btn_bg_gray_line_white_bg_r8)
        findViewById<TextView>(R.id.twoBtn).setBackgroundResource(if (2 == index) R.drawable.green_btn_c8 else R.drawable.btn_bg_gray_line_white_bg_r8)
        findViewById<TextView>(R.id.threeBtn).setBackgroundResource(if (3 == index) R.drawable.green_btn_c8 else R.drawable.btn_bg_gray_line_white_bg_r8)
        findViewById<TextView>(R.id.forthBtn).setBackgroundResource(if (4 == index) R.drawable.green_btn_c8 else R.drawable.btn_bg_gray_line_white_bg_r8)
        findViewById<TextView>(R.id.fiveBtn).setBackgroundResource(if (5 == index) R.drawable.green_btn_c8 else R.drawable.btn_bg_gray_line_white_bg_r8)
        val customizeBtn = findViewById<TextView>(R.id.customizeBtn)
        customizeBtn.setBackgroundResource(if (6 == index) R.drawable.green_btn_c8 else R.drawable.btn_bg_gray_line_white_bg_r8)
        if (index != 6) {
            customizeBtn.text = "自定义"
        }
    }

    /**
     * Only the inherited params listener is called here, and it is skipped if null.
     */
    fun setBatchOrderNum(num: Int) {
        onOrderParamsChangeListener?.onBatchOrderNumChange(num)
    }

    /**
     * This notifies the panel and params listeners but not the chooser listener, and it leaves the
     * highlight and the custom label unchanged, so the buttons may show a different choice than
     * num.
     */
    fun setCurOrderNum(num: Int) {
        onSameCityOrderPanelViewListener?.onBatchOrderNumFresh(num)
        onOrderParamsChangeListener?.onBatchOrderNumChange(num)
    }
}
