/*
 * Binds shop entries to list rows, each sized to nearly the full screen width. A row shows either
 * a selection icon or an edit icon, depending on the mode that freshMgrStatus sets. refreshList
 * replaces the selected row positions. Both calls redraw every row through notifyDataSetChanged.
 * getConvertView hides an empty address extra or phone and shows the footer only on the last row.
 * It passes row taps and edit taps to onMyShopAdapterListener.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.SbdShopAppResp
import cn.cylatix.move.customer.utils.DeviceInfoHelper

class MyShopAdapter(context: Context, list: MutableList<SbdShopAppResp>) :
    IBaseAdapter<SbdShopAppResp>(context, list, R.layout.my_shop_item) {

    private var isMgrStatus = false

    /**
     * Holds row positions, not items. getConvertView only tests membership, so a duplicate entry
     * changes nothing.
     */
    var selList: MutableList<Int> = ArrayList()

    /**
     * Row width is the screen width in pixels minus what dip2px returns for 16, and it is set on
     * every bind.
     */
    private var itemWidth: Int = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(
        context,
        16f
    )

    var onMyShopAdapterListener: OnMyShopAdapterListener? = null

    fun freshMgrStatus(isMgrStatus: Boolean) {
        this.isMgrStatus = isMgrStatus
        notifyDataSetChanged()
    }

    override fun getConvertView(convertView: View, list: MutableList<SbdShopAppResp>, i: Int) {
        val bgItemView = ViewHolder.getView<RelativeLayout>(convertView, R.id.bgItemView)
        bgItemView.layoutParams.width = itemWidth
        val footerView = ViewHolder.getView<View>(convertView, R.id.footerView)
        // Only the last row passes this test. With a count of 5, only position 4 gives 4 <= 4.
        footerView.visibility = if (count - 1 <= i) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val shopNameTextView = ViewHolder.getView<TextView>(convertView, R.id.shopNameTextView)
        val shopAddressTextView = ViewHolder.getView<TextView>(convertView, R.id.shopAddressTextView)
        val addressExtraTextView =
            ViewHolder.getView<TextView>(convertView, R.id.addressExtraTextView)
        val phoneTextView =
            ViewHolder.getView<TextView>(convertView, R.id.phoneTextView)


        val ivSel = ViewHolder.getView<ImageView>(convertView, R.id.ivSel)
        val addressEditImageView =
            ViewHolder.getView<ImageView>(convertView, R.id.addressEditImageView)
        if (isMgrStatus) {
            ivSel.visibility = View.VISIBLE
            addressEditImageView.visibility = View.GONE
        } else {
            ivSel.visibility = View.GONE
            addressEditImageView.visibility = View.VISIBLE
        }
        // The icon is set even while hidden, so turning on management mode needs no extra work to
        // show the current selection.
        if (selList.contains(i)) {
            ivSel.setImageResource(R.mipmap.ui_icon_round_sel)
        } else {
            ivSel.setImageResource(R.mipmap.ui_icon_round_un_sel)
        }

        val item = list[i]
        shopNameTextView.text = item.shopName ?: ""
        shopAddressTextView.text = item.shopAddress ?: ""
        val addressExtra = item.addressExtra ?: ""
        addressExtraTextView.text = addressExtra
        if (addressExtra.isBlank()) {
            addressExtraTextView.visibility = View.GONE
        } else {
            addressExtraTextView.visibility = View.VISIBLE
        }
        val phone = item.shopPhone ?: ""
        phoneTextView.text = phone
        if (phone.isBlank()) {
            phoneTextView.visibility = View.GONE
        } else {
            phoneTextView.visibility = View.VISIBLE
        }

        // The listener is read when the tap happens, so assigning it later still works, and a null
        // listener ignores taps. Each bind replaces the handler, so a reused view reports its
        // current item and position.
        bgItemView.setOnClickListener {
            onMyShopAdapterListener?.onItemClick(item, i)
        }

        addressEditImageView.setOnClickListener {
            onMyShopAdapterListener?.onEdit(item, i)
        }
    }

    fun refreshList(list: MutableList<Int>) {
        // Keeps the caller's list itself, so the caller's later changes show at the next redraw.
        this.selList = list
        notifyDataSetChanged()
    }
}
