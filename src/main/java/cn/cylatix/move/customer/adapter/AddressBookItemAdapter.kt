/*
 * A list adapter that binds LocalAddressInfo entries into address book rows through IBaseAdapter's
 * getConvertView. A manage-mode flag, switched by freshMgrStatus, swaps the edit icon for a
 * selection circle and hides the default and top badges. selList holds the selected row positions
 * and is replaced through refreshList. Both setters call notifyDataSetChanged so the visible rows
 * rebind. Taps on a row and on its edit icon go to onAddressBookItemAdapterListener with the item
 * and its position.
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
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.view.AddressNameAndPhoneView

class AddressBookItemAdapter constructor(context: Context, dataList: List<LocalAddressInfo>) :
    IBaseAdapter<LocalAddressInfo>(context, dataList, R.layout.address_book_item_adapter) {

    /**
     * Screen width in pixels minus DeviceInfoHelper.dip2px(context, 16f); it is computed once at
     * construction and never recalculated.
     */
    private var itemWidth = context.resources.displayMetrics.widthPixels - DeviceInfoHelper.dip2px(context, 16f)
    /**
     * Holds row indices, not entries; a row is drawn as selected when its position is in this
     * list, so the marks follow positions if the data changes.
     */
    var selList: List<Int> = arrayListOf()
    var isFromAddress = true
    private var isMgrStatus = false
    fun freshMgrStatus(mgrStatus: Boolean) {
        isMgrStatus = mgrStatus
        notifyDataSetChanged()
    }

    var onAddressBookItemAdapterListener: OnAddressBookItemAdapterListener? = null
    override fun getConvertView(
        convertView: View,
        dataList: List<LocalAddressInfo>,
        position: Int
    ) {
        val bgItemView: RelativeLayout =
            ViewHolder.getView(
                convertView,
                R.id.bgItemView
            )
        val lp = bgItemView.layoutParams
        // The width is written into the row's existing layout params, which gives every row
        // background the same itemWidth.
        lp.width = itemWidth
        val footerView = ViewHolder.getView<View>(
            convertView,
            R.id.footerView
        )
        // The footer shows only on the last row: with count 5, position 4 gives 5 - 1 <= 4, which
        // is true, while positions 0 to 3 give false.
        footerView.visibility = if (count - 1<=position) View.VISIBLE else View.GONE
        val storeNameTextView =
            ViewHolder.getView<TextView>(
                convertView,
                R.id.storeNameTextView
            )
        val ivSel =
            ViewHolder.getView<ImageView>(
                convertView,
                R.id.ivSel
            )
        val addressDetailTextView =
            ViewHolder.getView<TextView>(
                convertView,
                R.id.addressDetailTextView
            )
        val nameAndPhoneView =
            ViewHolder.getView<AddressNameAndPhoneView>(
                convertView,
                R.id.nameAndPhoneView
            )
        val defaultAddressFlagTextView =
            ViewHolder.getView<TextView>(
                convertView,
                R.id.defaultAddressFlagTextView
            )
        val addressEditImageView =
            ViewHolder.getView<ImageView>(
                convertView,
                R.id.addressEditImageView
            )
        val addressTop: ImageView =
            ViewHolder.getView(
                convertView,
                R.id.addressTop
            )
        // The circle is visible only in manage mode, but its image is set from selList on every
        // bind, so the selection shows again when manage mode is re-entered.
        ivSel.visibility = if (isMgrStatus) View.VISIBLE else View.GONE
        if (selList.contains(position)) {
            ivSel.setImageResource(R.mipmap.ui_icon_round_sel)
        } else {
            ivSel.setImageResource(R.mipmap.ui_icon_round_un_sel)
        }
        val addressInfo = dataList[position]
        val isMtShop = addressInfo.isMtShop
        val addressText = addressInfo.address
        // A null detail, extra, name or phone falls back to an empty string; with both detail and
        // extra missing, the detail text is just the two-space separator.
        val addressDetailText = addressInfo.addressDetail ?: ""
        val addressExtraText = addressInfo.addressExtra ?: ""
        val otherNameText = addressInfo.name ?: ""
        val otherPhoneText = addressInfo.phone ?: ""
        val lastSelected = addressInfo.lastSelected
        val defaultFlag = addressInfo.isDefault
        storeNameTextView.text = addressInfo.mtShopName
        storeNameTextView.visibility = if (isMtShop) View.VISIBLE else View.GONE
        addressDetailTextView.text = addressDetailText + "  " + addressExtraText
        nameAndPhoneView.setNameAndPhone(otherNameText, otherPhoneText)
        // The default and top badges appear only when their field equals 1 and manage mode is off.
        defaultAddressFlagTextView.visibility = if (1 == defaultFlag && !isMgrStatus) View.VISIBLE else View.GONE
        addressTop.visibility = if (1 == addressInfo.isTop && !isMgrStatus) View.VISIBLE else View.GONE
        addressEditImageView.visibility = if (isMgrStatus) View.GONE else View.VISIBLE
        // Click listeners are reassigned on every bind, so a recycled row reports its current item
        // and position.
        bgItemView.setOnClickListener { onAddressBookItemAdapterListener?.onItemClick(addressInfo, position) }
        addressEditImageView.setOnClickListener { onAddressBookItemAdapterListener?.onEdit(addressInfo, position) }
    }

    fun refreshList(list: List<Int>) {
        selList = list
        notifyDataSetChanged()
    }
}
