/*
 * Assembles the cake order parameters from two CakeFuncSpecItemsView lists (size and layer), a
 * NeedsAttrsView and an OrderItemPictureView. Selections in the children are forwarded to
 * onOrderParamsChangeListener as item1, item2 or attribute changes. Copied-order info is passed on
 * to all four children. setOrderParamResultBean feeds leve1Detail to the size list and leve2Detail
 * to the layer list. The attribute options come from the locally cached customer home response
 * rather than from the parameter bean.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.CakeAttrResp
import cn.cylatix.move.customer.bean.FlowerCakeType
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.listener.OnFuncSpecItemSelectedListener
import cn.cylatix.move.customer.listener.OnNeedsAttrsCheckListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.LocalCacheHelper

/**
 * 蛋糕 参数view
 */
class CakeParamsView : BaseOrderView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId(): Int {
        return R.layout.cake_params_view
    }

    /**
     * Each callback reads onOrderParamsChangeListener when it fires, so a listener set after this
     * still receives size, layer and attribute events.
     */
    override fun initListeners() {
        findViewById<CakeFuncSpecItemsView>(R.id.cakeSizeFuncSpecItemView).setFuncSpecItemSelectedListener(object :OnFuncSpecItemSelectedListener(){
            override fun onItemSelected(it: Leve1Detail?) {
                onOrderParamsChangeListener?.onFuncSpecItem1Selected(it)
            }
        })
        findViewById<CakeFuncSpecItemsView>(R.id.cakeLayerFuncSpecItemView).setFuncSpecItemSelectedListener(object :OnFuncSpecItemSelectedListener(){
            override fun onItemSelected(it: Leve1Detail?) {
                onOrderParamsChangeListener?.onFuncSpecItem2Selected(it)
            }
        })
        findViewById<NeedsAttrsView>(R.id.needsAttrsView).setOnNeedsAttrsCheckListener(object: OnNeedsAttrsCheckListener() {
            override fun onAttrsChecked(attrResps: List<CakeAttrResp>) {
                onOrderParamsChangeListener?.onAttrsChecked(attrResps)
            }
        })
    }


    override fun initViews() {
        // Title and unit must be set here before the child lists read them, since
        // CakeFuncSpecItemsView applies both only in its own initViews.
        findViewById<CakeFuncSpecItemsView>(R.id.cakeSizeFuncSpecItemView).setTitleText("蛋糕尺寸")
        findViewById<CakeFuncSpecItemsView>(R.id.cakeSizeFuncSpecItemView).setUnitText("寸")

        findViewById<CakeFuncSpecItemsView>(R.id.cakeLayerFuncSpecItemView).setTitleText("蛋糕层数")
        findViewById<CakeFuncSpecItemsView>(R.id.cakeLayerFuncSpecItemView).setUnitText("层")

        findViewById<OrderItemPictureView>(R.id.cakePictureView).setTitleTxt("蛋糕照片")
        findViewById<NeedsAttrsView>(R.id.needsAttrsView).setTitleText("蛋糕处理")

        // Takes the first cached cakeFlowerResp entry whose type equals the cake type; if there is
        // none, or the list is null, NeedsAttrsView receives null.
        val attrs = LocalCacheHelper.instance.getCustomerHomeJurisdictionResp().cakeFlowerResp?.firstOrNull {
            it.flowerCakeType == FlowerCakeType.Cake.type
        }
        findViewById<NeedsAttrsView>(R.id.needsAttrsView).setData(attrs?.cakeAttrRespList)
    }

    /**
     * Children get the same info in a fixed order; each spec list that already has items selects
     * its match at once, and lists without items match later in setData.
     */
    override fun setDataFromCopyOrder(info: OrderInfo?) {
        super.setDataFromCopyOrder(info)
        findViewById<CakeFuncSpecItemsView>(R.id.cakeSizeFuncSpecItemView).setDataFromCopyOrder(info)
        findViewById<CakeFuncSpecItemsView>(R.id.cakeLayerFuncSpecItemView).setDataFromCopyOrder(info)
        findViewById<NeedsAttrsView>(R.id.needsAttrsView).setDataFromCopyOrder(info)
        findViewById<OrderItemPictureView>(R.id.cakePictureView).setDataFromCopyOrder(info)
    }

    /**
     * refresh runs after the base class has handled the new creation type.
     */
    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        refresh()
    }

    override fun setOrderParamResultBean(bean: OrderParamResultBean?) {
        super.setOrderParamResultBean(bean)
        // A null bean passes null to both lists, which empties and hides them.
        findViewById<CakeFuncSpecItemsView>(R.id.cakeSizeFuncSpecItemView).setData(bean?.leve1Detail)
        findViewById<CakeFuncSpecItemsView>(R.id.cakeLayerFuncSpecItemView).setData(bean?.leve2Detail)
    }

    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        // The picture view gets the listener directly, while the spec lists and attribute view
        // reach it only through the callbacks from initListeners.
        findViewById<OrderItemPictureView>(R.id.cakePictureView).setOrderParamsChangeListener(listener)
    }
}
