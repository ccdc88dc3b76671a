/*
 * Shows third-platform orders as list rows and forwards taps to an optional click listener. The
 * base adapter gets the list and row layout and calls getConvertView once per bound row. Each bind
 * fills the row's text from one OrderInfo and sets four click handlers. Every handler passes the
 * row's bean and position to the listener.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseRecyclerViewAdapter2
import cn.cylatix.move.customer.base.IBaseRecyclerViewHolder2
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.Util

/**
 * Binding is done only in getConvertView. The base adapter owns the list and inflates the row
 * layout.
 */
class ThirdPlatformAutoOrderItemAdapter(context: Context, list: MutableList<OrderInfo>) : IBaseRecyclerViewAdapter2<OrderInfo>(context, list, R.layout.third_platform_auto_order_item_adapter) {

    /**
     * Nullable, so taps made before a listener is assigned are ignored. It is read when a tap
     * happens, so a listener set after binding still gets later taps.
     */
    var onThirdPlatformAutoOrderItemAdapterClickListener: OnThirdPlatformAutoOrderItemAdapterClickListener? = null

    override fun getConvertView(holder: IBaseRecyclerViewHolder2, list: List<OrderInfo>?, position: Int) {
        val fromAddressTextView = holder.getView<TextView>(R.id.fromAddressTextView)
        val fromAddressDetailTextView = holder.getView<TextView>(R.id.fromAddressDetailTextView)
        val toAddressTextView = holder.getView<TextView>(R.id.toAddressTextView)
        val toAddressDetailTextView = holder.getView<TextView>(R.id.toAddressDetailTextView)
        val detailTextView = holder.getView<TextView>(R.id.detailTextView)
        val amountTextView = holder.getView<TextView>(R.id.amountTextView)
        val remarkTextView = holder.getView<TextView>(R.id.remarkTextView)
        val orderTimeTextView = holder.getView<TextView>(R.id.orderTimeTextView)
        val plateSourceTextView = holder.getView<TextView>(R.id.plateSourceTextView)
        val plateNoTextView = holder.getView<TextView>(R.id.plateNoTextView)
        val sourceOrderTextFlag = holder.getView<TextView>(R.id.sourceOrderTextFlag)

        val cancelOrderTextView = holder.getView<TextView>(R.id.cancelOrderTextView)
        val sendOrderTextView = holder.getView<TextView>(R.id.sendOrderTextView)

        // Throws if the base adapter passes a null list, and expects position to be inside it.
        val listBean = list!![position] as OrderInfo

        val fromPoint: String? = listBean.fromAddressDetail
        val fromContact: String? = listBean.fromName
        val fromMobile: String? = listBean.fromPhone
        val toPoint: String? = listBean.toAddressDetail
        val toContact: String? = listBean.toName
        val toMobile: String? = listBean.toPhone
        val fee: String? = listBean.starTotalAmount
        val customerNote: String? = listBean.customerNote
        val createTime: String? = listBean.externalTimeCreateOrder.toString()
        val plateSource: String? = listBean.sourceOrderPlatform
        val plateNo: String? = listBean.sourceOrderSeq

        fromAddressTextView.text = fromPoint
        // Contact and phone are joined with two spaces, and a null part becomes empty. For
        // example, a null name with phone 138… shows as two spaces and then the number.
        fromAddressDetailTextView.text = "${fromContact ?: ""}  ${fromMobile ?: ""}"

        toAddressTextView.text = toPoint
        toAddressDetailTextView.text = "${toContact ?: ""}  ${toMobile ?: ""}"

        // The raw fee string goes through Util.changeF2Y, and the yuan sign is added after it.
        amountTextView.text = Util.changeF2Y(fee) + "元"
        remarkTextView.text = customerNote
        orderTimeTextView.text = TimeUtil.stampToDateString(createTime)

        // The source row shows only when both the platform name and its order number are
        // non-empty. Otherwise both texts are cleared and the flag is hidden. Rows are recycled,
        // so the clearing keeps values from an earlier bound order off this row.
        if (TextUtils.isEmpty(plateSource) || TextUtils.isEmpty(plateNo)) {
            plateSourceTextView.text = ""
            plateNoTextView.text = ""
            sourceOrderTextFlag.visibility = View.GONE
        } else {
            plateSourceTextView.text = plateSource
            plateNoTextView.text = plateNo
            sourceOrderTextFlag.visibility = View.VISIBLE
        }

        // Handlers are set again on every bind. Each lambda captures this bind's bean and
        // position, so a recycled row reports its current order.
        holder.itemView.setOnClickListener {
            onThirdPlatformAutoOrderItemAdapterClickListener?.onItemClick(listBean, position)
        }

        detailTextView.setOnClickListener {
            onThirdPlatformAutoOrderItemAdapterClickListener?.onDetailPriceClick(listBean, position)
        }

        cancelOrderTextView.setOnClickListener {
            onThirdPlatformAutoOrderItemAdapterClickListener?.onCancelOrderBtnClick(listBean, position)
        }
        sendOrderTextView.setOnClickListener {
            onThirdPlatformAutoOrderItemAdapterClickListener?.onSendOrderBtnClick(listBean, position)
        }
    }

}
