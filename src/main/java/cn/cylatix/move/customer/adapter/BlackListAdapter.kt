/*
 * Fills each row of a blacklist with a delivery person's nickname, formatted phone and record
 * time, plus a remove button. A tap on that button passes the DeliveryMan and its position to
 * onBlackListAdapterListener. The adapter never removes the entry itself, so the caller must
 * change the list.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.DeliveryMan
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.utils.FormatHelper
import util.DateUtils

class BlackListAdapter(context: Context?, list: MutableList<DeliveryMan>) : IBaseAdapter<DeliveryMan>(context, list, R.layout.black_list_adapter) {

    /**
     * While this is null, taps on the remove button do nothing.
     */
    var onBlackListAdapterListener: OnBlackListAdapterListener<DeliveryMan>? = null

    override fun getConvertView(convertView: View, list: MutableList<DeliveryMan>, position: Int) {
        val userNameTextView = ViewHolder.getView(convertView, R.id.userNameTextView) as TextView
        val timeTextView = ViewHolder.getView(convertView, R.id.timeTextView) as TextView
        val removerBlackListBtn = ViewHolder.getView(convertView, R.id.removerBlackListBtn) as TextView

        val deliveryMan = list[position]
        val nickName = deliveryMan.getNickName()
        val phone = deliveryMan.getPhone()
        val createTime = deliveryMan.getCreateTime()

        // Two spaces separate the nickname from the phone text that FormatHelper returns.
        userNameTextView.text = "$nickName  ${FormatHelper.formatPhone(phone)}"
        // createTime is taken as epoch millis and shown to the second in the fixed yyyy-MM-dd
        // HH:mm:ss pattern.
        timeTextView.text = DateUtils.formatMillis(createTime, "yyyy-MM-dd HH:mm:ss")

        // The click handler is set again on every bind, so a reused row view reports the record
        // and position it shows now.
        removerBlackListBtn.setOnClickListener {
            onBlackListAdapterListener?.onRemoveOutBlackList(deliveryMan, position)
        }
    }

}
