/*
 * Shows a full-width dialog at the bottom of the screen where the user picks a tip from a
 * three-column grid of preset amounts. Tapping a preset makes it the adapter's current tip, and
 * tapping the same preset again resets it to 0. The last grid entry closes this dialog and opens a
 * separate tip input dialog, passing it the same allowZero flag and listener. Confirming sends the
 * tip multiplied by 100, as a string, to OnTipsResultListener. Set the listener and allowZero
 * before the user confirms, because both are read only at click time.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.TipFreeAdapter
import cn.cylatix.move.customer.order.view.OnTipsResultListener
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonNewBtnView

class TipSelectDialog constructor(context: Context) : BaseKotlinDialog(context, R.style.CyDialog) {

    var tipFreeAdapter: TipFreeAdapter? = null
    /**
     * The trailing -1 is not an amount: initViews treats position size - 1 as the custom-input
     * entry, so that entry must stay last.
     */
    var tipFrees: MutableList<Int> = mutableListOf(1, 2, 3, 5, 10, -1)
    /**
     * When false, confirming with a tip below 1 shows a toast and keeps the dialog open.
     */
    private var allowZero = true
    private var onTipsResultListener: OnTipsResultListener? = null

    private fun onBtnChange(tips: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tip_select_dialog)
        init()
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closeBtn).setOnClickListener { dismiss() }
        findViewById<CommonNewBtnView>(R.id.commonBtnView).setBtnClickListener(CommonNewBtnView.OnBtnClickListener {
            // This is the adapter's current selection, which is 0 after a preset was tapped twice.
            val tip = tipFreeAdapter?.getTipFree()!!
            if (allowZero) {
                dismiss()
                // The dialog is dismissed before the callback; for example, a tip of 5 is reported
                // as "500".
                onTipsResultListener?.onResult((tip * 100).toString())
            } else {
                try {
                    if (tip < 1) {
                        ToastHelper.showToastCustom(context, "小费金额不能为0")
                    } else {
                        dismiss()
                        onTipsResultListener?.onResult((tip * 100).toString())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun useImmersionBar(): Boolean {
        return false
    }

    override fun initViews() {
        tipFreeAdapter = TipFreeAdapter(R.layout.item_tip_fre, tipFrees)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = tipFreeAdapter
        tipFreeAdapter?.setOnItemClickListener { _, _, position ->
            // The last item opens the custom tip input
            if (position == tipFrees.size - 1) {
                // The input dialog gets the same allowZero and listener, so its result reaches the
                // same receiver that this dialog would have used.
                DialogHelper.showTipInputDialog(mContext, allowZero, onTipsResultListener)
                dismiss()
            } else {
                // Tapping the selected amount clears it: tapping 3 twice sets the tip to 3 and
                // then to 0.
                if (tipFreeAdapter!!.getTipFree() == tipFrees[position]) {
                    tipFreeAdapter!!.setTipFree(0)
                } else {
                    tipFreeAdapter!!.setTipFree(tipFrees[position])
                }
            }
        }
    }

    override fun show() {
        super.show()
        // The width and gravity are applied after super.show(), once the window is showing.
        fullScreen()
    }

    private fun fullScreen() {
        val attributes = window?.attributes
        //获取设备屏幕宽度
        attributes?.width = context.resources.displayMetrics.widthPixels
        // With the full screen width in pixels and bottom gravity, the dialog spans the bottom
        // edge of the screen.
        attributes?.gravity = Gravity.BOTTOM
        //设置dialog位置
        window?.attributes = attributes
    }

    fun setOnTipsResultListener(onTipsResultListener: OnTipsResultListener?) {
        this.onTipsResultListener = onTipsResultListener
    }

    fun setAllowZero(allowZero: Boolean) {
        this.allowZero = allowZero
    }
}
