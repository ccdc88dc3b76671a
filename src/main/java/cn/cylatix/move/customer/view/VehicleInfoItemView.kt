/*
 * Shows and picks the delivery vehicle on the order page and reports each new choice as a numeric
 * scenario sub-type to onOrderParamsChangeListener. A tap on the row opens one of two dialogs,
 * chosen by scenarioType. Cake, flower and pet scenarios get the two-wheeler-or-car dialog, which
 * is handled by setData. Other scenarios get the freight vehicle list, and express delivery opens
 * nothing. setOrderCreationType only preselects curCarType or freightVehicleModelType and the
 * label from the creation type, without notifying. The scenario type should therefore be set
 * before the user taps.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.FreightTransportSetResp
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.listener.OnDistributionToolsChooseListener
import cn.cylatix.move.customer.listener.OnVehicleTypeChooseListener
import cn.cylatix.move.customer.utils.LocalCacheHelper

/**
 * description ：下单配送车辆view
 */
class VehicleInfoItemView : BaseOrderView {

    /**
     * Defaults to CakeFlower, so a tap before setScenarioType is called opens the
     * two-wheeler-or-car dialog.
     */
    private var scenarioType = ScenarioType.CakeFlower.type
    private var curCarType = 0  //当前车辆类型：0为两轮电动车，1为小汽车

    /**
     * Freight model code from 1 to 6, passed to the freight dialog as the current selection; 1 is
     * the fallback.
     */
    private var freightVehicleModelType: Int = 1

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.vehicle_info_item_view
    }

    /**
     * Express delivery returns at once, so tapping the row does nothing in that scenario.
     */
    private fun onDistributionToolsChoose() {
        if (scenarioType == ScenarioType.ExpressDelivery.type) {
            return
        }
        //蛋糕鲜花和宠物场景选择配送工具，其余场景选择货运车型
        if (scenarioType == ScenarioType.CakeFlower.type || scenarioType == ScenarioType.Pet.type) {
            showVehicleSelectDialog()
        } else {
            showFreightCarSelectDialog()
        }
    }

    /**
     * Returns early on the current type, so picking it again neither relabels nor notifies.
     * Otherwise the creation-type pair picks the code, e.g. CakeCar with carType 0 sends 23. Any
     * other type relabels but sends nothing.
     */
    private fun setData(carType: Int) {    // 0为两轮电动车；1为小汽车
        if (curCarType == carType) return
        curCarType = carType
        findViewById<TextView>(R.id.vehicleTextView).text = if (curCarType == 0) "两轮电动车" else "小汽车"
        if ((curOrderCreationType == OrderCreationType.FlowerCar2.type) || (curOrderCreationType == OrderCreationType.FlowerCar.type)) {
            val scenarioSonType = if (curCarType == 0) 21 else 22
            onOrderParamsChangeListener?.onScenarioSonType(scenarioSonType)
        } else if ((curOrderCreationType == OrderCreationType.CakeCar2.type) || (curOrderCreationType == OrderCreationType.CakeCar.type)) {
            val scenarioSonType = if (curCarType == 0) 23 else 24
            onOrderParamsChangeListener?.onScenarioSonType(scenarioSonType)
        } else if ((curOrderCreationType == OrderCreationType.FlowerBasketCar2.type) || (curOrderCreationType == OrderCreationType.FlowerBasketCar.type)) {
            val scenarioSonType = if (curCarType == 0) 25 else 26
            onOrderParamsChangeListener?.onScenarioSonType(scenarioSonType)
        } else if ((curOrderCreationType == OrderCreationType.PetCar2.type) || (curOrderCreationType == OrderCreationType.PetCar.type)) {
            val scenarioSonType = if (curCarType == 0) 41 else 42
            onOrderParamsChangeListener?.onScenarioSonType(scenarioSonType)
        }
    }

    private fun showFreightCarSelectDialog() {
        // The dialog gets the cached freight list and the current model, and the callback only
        // acts when the chosen model differs from the stored one.
        DialogHelper.showVehicleTypeChooseDialog(context, LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().freightTransportSetRespList, freightVehicleModelType, object : OnVehicleTypeChooseListener() {
            override fun onVehicleTypeChoose(freightTransportSet: FreightTransportSetResp, vehicleTypeChooseItemIndex: Int) {
                if (freightVehicleModelType != freightTransportSet.freightVehicleModelType) {
                    freightVehicleModelType = freightTransportSet.freightVehicleModelType
                    findViewById<TextView>(R.id.vehicleTextView).text = freightTransportSet.freightVehicleModelTypeName
                    // Models 2 to 6 map to 32 to 36, and model 1 or any other value maps to 31;
                    // choosing model 4 sends 34.
                    val scenarioSonType =
                        when (freightVehicleModelType) {
                            2 -> 32
                            3 -> 33
                            4 -> 34
                            5 -> 35
                            6 -> 36
                            else -> 31
                        }
                    onOrderParamsChangeListener?.onScenarioSonType(scenarioSonType)
                }
            }
        })
    }

    private fun showVehicleSelectDialog() {
        DialogHelper.showDistributionToolsChooseDialog(context, curCarType, object : OnDistributionToolsChooseListener() {
            override fun onChoose(distributionToolsType: Int) {
                // Posting to the main looper runs setData in a later main-thread message, so the
                // label update happens on the UI thread whatever thread the dialog calls back on.
                Handler(Looper.getMainLooper()).post {
                    setData(distributionToolsType)
                }
            }
        })
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.vehicleInfoView).setOnClickListener { onDistributionToolsChoose() }
    }

    /**
     * Only presets the state and label and never notifies the listener. The "2" types start on the
     * two-wheeler and the plain types on the car. Types from Tricycle to Trucks choose a freight
     * model: a value in that range that matches none of the six named types becomes model 1.
     */
    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        if ((orderCreationType == OrderCreationType.FlowerCar2.type) || (orderCreationType == OrderCreationType.CakeCar2.type) || (orderCreationType == OrderCreationType.FlowerBasketCar2.type) || (orderCreationType == OrderCreationType.PetCar2.type)) {
            findViewById<TextView>(R.id.vehicleTextView).text = "两轮电动车"
            curCarType = 0
        } else if (orderCreationType == OrderCreationType.FlowerCar.type ||
            orderCreationType == OrderCreationType.CakeCar.type ||
            orderCreationType == OrderCreationType.FlowerBasketCar.type ||
            orderCreationType == OrderCreationType.PetCar.type) {
            findViewById<TextView>(R.id.vehicleTextView).text = "小汽车"
            curCarType = 1
        } else if (orderCreationType >= OrderCreationType.Tricycle.type && orderCreationType <= OrderCreationType.Trucks.type) {
            val vehicleModelType = if (orderCreationType == OrderCreationType.Tricycle.type) 1 else {
                if (orderCreationType == OrderCreationType.SedanCar.type) {
                    2
                } else {
                    if (orderCreationType == OrderCreationType.MiniBus.type) {
                        3
                    } else {
                        if (orderCreationType == OrderCreationType.MediumVan.type) {
                            4
                        } else {
                            if (orderCreationType == OrderCreationType.FlatCar.type) {
                                5
                            } else {
                                if (orderCreationType == OrderCreationType.Trucks.type) {
                                    6
                                } else 1
                            }
                        }
                    }
                }
            }

            // The model is adopted only when the cached freight list has an entry for it;
            // otherwise freightVehicleModelType and the label keep their earlier values.
            val freightTransportSetResp = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().freightTransportSetRespList.find { it.freightVehicleModelType == vehicleModelType }
            if (freightTransportSetResp != null) {
                freightVehicleModelType = vehicleModelType
                findViewById<TextView>(R.id.vehicleTextView).text = freightTransportSetResp.freightVehicleModelTypeName
            }

        }
    }

    /**
     * Only stores the value; the label and the current selection are not refreshed until the next
     * tap.
     */
    fun setScenarioType(scenarioType: Int) {
        this.scenarioType = scenarioType
    }
}
