/*
 * Shows a bottom-sheet choice between two items, positions 0 and 1, each made of an item view, a
 * text and a corner image. Both setCurType and a tap go through onItemClick, which gives the
 * chosen item one background drawable, color1 text and a visible corner image, and resets the
 * other item. A tap also posts a delayed dismiss followed by onChoose on a main-looper Handler.
 * setCurType needs the dialog to be shown first, because the colours are only filled in initViews.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.listener.OnDistributionToolsChooseListener

/**
 * 配送工具选择页面
 */
class DistributionToolsChooseDialog(context: Context): BaseBottomSheetDialog(context,
    R.layout.distribution_tools_choose_dialog
) {
    /**
     * Text colours for the unselected item (color0) and the selected item (color1); both stay 0
     * until initViews parses them.
     */
    private var color0 = 0
    private var color1 = 0

    /**
     * Runs the delayed dismiss-and-choose callbacks on the main thread; passing null to
     * removeCallbacksAndMessages clears every callback pending on it.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    private var onDistributionToolsChooseListener: OnDistributionToolsChooseListener? = null

    override fun initListeners() {
        findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }
        findViewById<View>(R.id.carTwoItemView).setOnClickListener {
            onItemClick(0)
            // The 150 ms delay keeps the new highlight visible before dismiss(), and the listener
            // is called after dismiss. A new tap replaces any pending callback, so only the last
            // tap within 150 ms calls onChoose.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                dismiss()
                if (null != onDistributionToolsChooseListener) {
                    onDistributionToolsChooseListener?.onChoose(0)
                }
            }, 150)

        }
        // Same flow as the first item, with position 1 used for both the highlight and onChoose.
        findViewById<View>(R.id.carFourItemView).setOnClickListener {
            onItemClick(1)
            mHandler.removeCallbacksAndMessages(null)
            mHandler.postDelayed({
                dismiss()
                if (null != onDistributionToolsChooseListener) {
                    onDistributionToolsChooseListener?.onChoose(1)
                }
            }, 150)

        }
    }

    override fun initViews() {
        color0 = Color.parseColor("#8A94A8")
        color1 = Color.parseColor("#17191C")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Only 0 and 1 select an item. Any other value, for example 2, leaves both items with the
     * unselected background, color0 text and a hidden corner image.
     */
    fun setCurType(curType: Int) {
        onItemClick(curType)
    }

    fun setOnDistributionToolsChooseListener(onDistributionToolsChooseListener: OnDistributionToolsChooseListener?) {
        this.onDistributionToolsChooseListener = onDistributionToolsChooseListener
    }

    /**
     * Repaints both items on every call, so exactly one item, or none, looks selected afterwards.
     */
    private fun onItemClick(position: Int) {
        if (position == 0) {
            findViewById<View>(R.id.carTwoItemView)
                .setBackgroundResource(R.drawable.btn_bg_gree_edge_solid_transparent_c4)
        } else {
            findViewById<View>(R.id.carTwoItemView)
                .setBackgroundResource(R.drawable.btn_bg_gray_edge_solid_transparent_c4)
        }
        findViewById<TextView>(R.id.carTwoTextView).setTextColor(if (position == 0) color1 else color0)
        findViewById<View>(R.id.carTwoCornerImageView).visibility =
            if (position == 0) View.VISIBLE else View.GONE


        if (position == 1) {
            findViewById<View>(R.id.carFourItemView)
                .setBackgroundResource(R.drawable.btn_bg_gree_edge_solid_transparent_c4)
        } else {
            findViewById<View>(R.id.carFourItemView)
                .setBackgroundResource(R.drawable.btn_bg_gray_edge_solid_transparent_c4)
        }
        findViewById<TextView>(R.id.carFourTextView).setTextColor(if (position == 1) color1 else color0)
        findViewById<View>(R.id.carFourCornerImageView).visibility =
            if (position == 1) View.VISIBLE else View.GONE
    }
}
