/*
 * Shows each contact record as a row with its phone number and a copy button. Row taps and copy
 * taps go to two separate callbacks on onContactBusinessesManagerAdapterListener. Both callbacks
 * receive the record and its position. Until that listener is set, both taps do nothing.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.ContactBusinessesManagerInfo
import cn.cylatix.move.customer.listener.OnContactBusinessesManagerAdapterListener

class ContactBusinessesManagerAdapter(context: Context, list: MutableList<ContactBusinessesManagerInfo>) : IBaseAdapter<ContactBusinessesManagerInfo>(context, list, R.layout.contact_businesses_manager_adapter) {

    /**
     * While this is null, both the row tap and the copy tap are ignored.
     */
    var onContactBusinessesManagerAdapterListener: OnContactBusinessesManagerAdapterListener? = null

    override fun getConvertView(convertView: View?, list: MutableList<ContactBusinessesManagerInfo>, position: Int) {
        val headImageView = ViewHolder.getView(convertView, R.id.headImageView) as ImageView
        val phoneTextView = ViewHolder.getView(convertView, R.id.phoneTextView) as TextView
        val copyBtn = ViewHolder.getView(convertView, R.id.copyBtn) as LinearLayout

        val info = list[position]
        val phone = info.getPhone()
        // The phone is shown exactly as stored, without the formatting other adapters apply.
        phoneTextView.text = phone

        // A tap anywhere on the row reports onItemClick. The copy button handles its own taps,
        // which report onCopy instead.
        convertView?.setOnClickListener {
            onContactBusinessesManagerAdapterListener?.onItemClick(info, position)
        }

        // Both handlers are set again on each bind, so they capture the record and position the
        // row shows now.
        copyBtn?.setOnClickListener {
            onContactBusinessesManagerAdapterListener?.onCopy(info, position)
        }

    }

}
