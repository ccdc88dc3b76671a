/*
 * Shows a bottom sheet that lists freight vehicle types in an expandable list and keeps one entry
 * marked selected. setData adds the given entries to the dialog's own list and marks the one whose
 * freightVehicleModelType matches. A checkbox tap moves the mark, broadcasts the chosen type at
 * once, and after 300 ms closes the sheet and reports the choice. Asking for more detail instead
 * opens the description dialog at the tapped position and closes this one.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.VehicleTypeChooseDialogAdapter
import cn.cylatix.move.customer.base.ItemExpandListView
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.broadcast.BroadcastHelper
import cn.cylatix.move.customer.listener.OnVehicleTypeChooseDialogListener
import cn.cylatix.move.customer.listener.OnVehicleTypeChooseListener

class VehicleTypeChooseDialog(context: Context) : BaseBottomSheetDialog(context, R.layout.vehicle_type_choose_dialog) {

    /**
     * The adapter holds this same list, so changes to the selected flags appear after
     * notifyDataSetChanged.
     */
    private val list = ArrayList<FreightTransportSetResp>()
    private var adapter: VehicleTypeChooseDialogAdapter? = null
    private var onVehicleTypeChooseListener: OnVehicleTypeChooseListener? = null
    /**
     * Bound to the main looper, so the delayed dismiss and callback run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        adapter = VehicleTypeChooseDialogAdapter(context, list)
        findViewById<ItemExpandListView>(R.id.listView).adapter = adapter
        adapter?.setOnVehicleTypeChooseDialogListener(object : OnVehicleTypeChooseDialogListener() {
            override fun onCheckBoxClick(freightTransportSetResp: FreightTransportSetResp, position: Int) {
                // Clears every flag, so only the tapped entry ends up selected.
                for (resp in list) {
                    resp.selected = false
                }
                freightTransportSetResp.selected = true
                adapter?.notifyDataSetChanged()
                BroadcastHelper.onVehicleSelected(freightTransportSetResp.freightVehicleModelType)
                // Closing waits 300 ms on the main thread, so the refreshed check mark is shown
                // first; the listener runs after dismiss. A new tap replaces a pending one.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    dismiss()
                    onVehicleTypeChooseListener?.onVehicleTypeChoose(freightTransportSetResp, position)
                }, 300)
            }

            override fun onSeeMoreDetail(freightTransportSetResp: FreightTransportSetResp, position: Int) {
                // The position is used as the page index in the description dialog, which builds
                // its pages from the cached freightTransportSetRespList.
                DialogHelper.showVehicleTypeDescribeDialog(mContext, position)
                dismiss()
            }
        })
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.btnCloseImageView).setOnClickListener { dismiss() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Can be called before the dialog is created: the adapter is null then, and initViews later
     * builds it over the same list.
     */
    fun setData(freightTransportSetRespList: MutableList<FreightTransportSetResp>, vehicleType: Int) {
        list.addAll(freightTransportSetRespList)
        for (resp in list) {
            resp.selected = false
        }
        // If no entry has a matching type, no entry is selected.
        list.find { it.freightVehicleModelType == vehicleType }?.selected = true
        adapter?.notifyDataSetChanged()
    }

    fun setVehicleTypeChooseListener(listener: OnVehicleTypeChooseListener?) {
        onVehicleTypeChooseListener = listener
    }
}
