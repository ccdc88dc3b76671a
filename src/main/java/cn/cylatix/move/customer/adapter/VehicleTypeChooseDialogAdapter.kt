/*
 * Fills a vehicle-type row from FreightTransportSetResp: an image loaded through GlideHelper, the
 * model name, and a checkbox and row background that both follow selected. Two views take taps,
 * the see-more text and the checkbox, and each forwards the item and position to the listener set
 * through setOnVehicleTypeChooseDialogListener. Selection is not changed here, so the listener
 * owner must flip selected and refresh.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.IBaseAdapter
import cn.cylatix.move.customer.base.ViewHolder
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.listener.OnVehicleTypeChooseDialogListener

class VehicleTypeChooseDialogAdapter(context: Context, list: MutableList<FreightTransportSetResp>) :
    IBaseAdapter<FreightTransportSetResp>(context, list, R.layout.vehicle_type_choose_dialog_adapter) {

    /**
     * Stays null until the setter is called, and taps are ignored until then.
     */
    private var onVehicleTypeChooseDialogListener: OnVehicleTypeChooseDialogListener? = null

    override fun getConvertView(convertView: View?, list: MutableList<FreightTransportSetResp>, position: Int) {

        val itemView = ViewHolder.getView<LinearLayoutCompat>(convertView, R.id.itemView)
        val imageView = ViewHolder.getView<ImageView>(convertView, R.id.vehicleModeImageView)
        val vehicleModeNameTextView = ViewHolder.getView<TextView>(convertView, R.id.vehicleModeNameTextView)
        val seeMoreDetailTextView = ViewHolder.getView<TextView>(convertView, R.id.seeMoreDetailTextView)
        val checkBoxImageView = ViewHolder.getView<ImageView>(convertView, R.id.checkboxImageView)

        val freightTransportSetResp = list[position]
        val isSelected = freightTransportSetResp.selected

        GlideHelper.display(imageView, freightTransportSetResp.imgUrl, 1)
        vehicleModeNameTextView.text = freightTransportSetResp.freightVehicleModelTypeName
        // Sets the view's selected state, which a state-list drawable on the checkbox can react
        // to.
        checkBoxImageView.isSelected = isSelected

        // Both branches set a background, so a recycled row never keeps the highlight of an item
        // it showed before.
        itemView.setBackgroundResource(if(isSelected) { R.drawable.vehicle_item_selected_bg } else { R.drawable.bg_transprent })

        seeMoreDetailTextView.setOnClickListener {
            onVehicleTypeChooseDialogListener?.onSeeMoreDetail(freightTransportSetResp, position)
        }

        // Only the checkbox forwards a selection tap, because the row container has no click
        // listener.
        checkBoxImageView.setOnClickListener {
            onVehicleTypeChooseDialogListener?.onCheckBoxClick(freightTransportSetResp, position)
        }
    }

    fun setOnVehicleTypeChooseDialogListener(onVehicleTypeChooseDialogListener: OnVehicleTypeChooseDialogListener?) {
        this.onVehicleTypeChooseDialogListener = onVehicleTypeChooseDialogListener
    }

}
