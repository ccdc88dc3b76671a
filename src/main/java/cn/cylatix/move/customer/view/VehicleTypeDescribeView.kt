/*
 * Builds one page that describes a freight vehicle type from a FreightTransportSetResp. initViews
 * converts the response's model code into a matching order creation type and loads the vehicle
 * image. The two getters let the owner read back the model code and the chosen creation type.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.widget.ImageView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.utils.ILog

import com.bumptech.glide.load.resource.bitmap.FitCenter

/**
 * description ：车辆类型 说明view
 */
class VehicleTypeDescribeView : BasePaperView {

    private var freightTransportSetResp: FreightTransportSetResp? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, freightTransportSet: FreightTransportSetResp?) : super(context) {
        freightTransportSetResp = freightTransportSet
    }

    /**
     * A missing response reads as model 1.
     */
    fun getFreightVehicleModelType(): Int {
        return freightTransportSetResp?.freightVehicleModelType ?: 1
    }

    fun getSelectOrderCreationType(): Int {
        return orderCreationType
    }

    override fun getLayoutViewId(): Int {
        return R.layout.vehicle_type_describe_new_view
    }

    override fun initViews() {
        ILog.e("=============车辆描述页面=========initViews=====")
        // Codes 1 to 6 each pick one creation type; a null response or any other code leaves
        // orderCreationType as it was.
        when (freightTransportSetResp?.freightVehicleModelType) {
            1 -> {
                orderCreationType = OrderCreationType.Tricycle.type
            }
            2 -> {
                orderCreationType = OrderCreationType.SedanCar.type
            }
            3 -> {
                orderCreationType = OrderCreationType.MiniBus.type
            }
            4 -> {
                orderCreationType = OrderCreationType.MediumVan.type
            }
            5 -> {
                orderCreationType = OrderCreationType.FlatCar.type
            }
            6 -> {
                orderCreationType = OrderCreationType.Trucks.type
            }
        }
        // The image is scaled with FitCenter, so the whole picture fits inside the view.
        GlideHelper.display(findViewById<ImageView>(R.id.vehicleImageView), freightTransportSetResp?.imgUrl, 1, FitCenter())
    }
}
