/*
 * Builds the vehicle description panel shown in a dialog from a single freight transport setting.
 * The optional response is kept in a field by the second constructor and read in initViews. There
 * it picks the inherited order creation type from the vehicle model code, loads the vehicle image
 * and fills three text views with the description, the items that may be loaded and the items that
 * may not.
 */
package cn.cylatix.move.customer.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.utils.ILog

/**
 * 车辆信息以及描述信息
 */
@SuppressLint("ViewConstructor")
class VehicleTypeDescribeViewForDialog : BasePaperView {

    /**
     * Null when the one-argument constructor is used, in which case every text view below is set
     * to null and the image is loaded with a null URL.
     */
    private var freightTransportSetResp: FreightTransportSetResp? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, freightTransportSetResp: FreightTransportSetResp?) : super(context) {
        this.freightTransportSetResp = freightTransportSetResp
    }

    override fun getLayoutViewId(): Int {
        return R.layout.vehicle_type_describe_view_for_dialog
    }

    override fun initViews() {
        ILog.e("=============车辆描述页面=========initViews=====")
        // Model codes 1 to 6 each map to one OrderCreationType; a null response or any other code
        // matches no branch and leaves orderCreationType as it was.
        when (freightTransportSetResp?.freightVehicleModelType) {
            1 -> orderCreationType = OrderCreationType.Tricycle.type
            2 -> orderCreationType = OrderCreationType.SedanCar.type
            3 -> orderCreationType = OrderCreationType.MiniBus.type
            4 -> orderCreationType = OrderCreationType.MediumVan.type
            5 -> orderCreationType = OrderCreationType.FlatCar.type
            6 -> orderCreationType = OrderCreationType.Trucks.type
        }

        val vehicleImageView = findViewById<ImageView>(R.id.vehicleImageView)
        GlideHelper.display(vehicleImageView, freightTransportSetResp?.imgUrl, 1)

        val vehicleDescribeTextView = findViewById<TextView>(R.id.vehicleDescribeTextView)
        // The description comes from a method on the response rather than a stored field.
        vehicleDescribeTextView.text = freightTransportSetResp?.getVehicleDescribe()

        val loadingItemsTextView = findViewById<TextView>(R.id.loadingItemsTextView)
        loadingItemsTextView.text = freightTransportSetResp?.loadingItems

        val notLoadingItemsTextView = findViewById<TextView>(R.id.notLoadingItemsTextView)
        notLoadingItemsTextView.text = freightTransportSetResp?.notLoadingItems
    }

}
