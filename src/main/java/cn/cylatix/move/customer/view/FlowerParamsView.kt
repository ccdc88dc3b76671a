/*
 * Builds the flower section of an order form out of three child views: a spec-item picker, an
 * attribute checklist and a picture view. Selections in the picker and checks in the checklist are
 * forwarded to the onOrderParamsChangeListener held by the base class. The picture view gets that
 * listener handed to it directly. Picker options arrive through setOrderParamResultBean. Checklist
 * options come from the cached home jurisdiction response, and a copied order is pushed into all
 * three children.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.CakeAttrResp
import cn.cylatix.move.customer.bean.CakeFlowerResp
import cn.cylatix.move.customer.bean.FlowerCakeType
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.listener.OnFuncSpecItemSelectedListener
import cn.cylatix.move.customer.listener.OnNeedsAttrsCheckListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.utils.LocalCacheHelper

class FlowerParamsView : BaseOrderView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutViewId(): Int {
        return R.layout.flower_params_view
    }

    /**
     * The anonymous listeners read onOrderParamsChangeListener at event time through ?., so a
     * listener set after this still receives events, and events fired while it is null are
     * dropped.
     */
    override fun initListeners() {
        findViewById<CakeFuncSpecItemsView>(R.id.flowerFuncSpecItemsView)
            .setFuncSpecItemSelectedListener(object : OnFuncSpecItemSelectedListener() {
                override fun onItemSelected(detail: Leve1Detail?) {
                    onOrderParamsChangeListener?.onFuncSpecItem1Selected(detail)
                }
            })

        findViewById<NeedsAttrsView>(R.id.flowerNeedsAttrsView)
            .setOnNeedsAttrsCheckListener(object : OnNeedsAttrsCheckListener() {
                override fun onAttrsChecked(attrResps: List<CakeAttrResp>) {
                    onOrderParamsChangeListener?.onAttrsChecked(attrResps)
                }
            })
    }

    override fun initViews() {
        // Title and unit are set on the same picker view that setOrderParamResultBean later fills
        // with items.
        findViewById<CakeFuncSpecItemsView>(R.id.flowerFuncSpecItemsView).setTitleText("鲜花花束")
        findViewById<CakeFuncSpecItemsView>(R.id.flowerFuncSpecItemsView).setUnitText("束")

        findViewById<OrderItemPictureView>(R.id.flowerPictureView).setTitleTxt("鲜花照片")

        findViewById<NeedsAttrsView>(R.id.flowerNeedsAttrsView).setTitleText("鲜花处理")
        // Takes the first cakeFlowerResp entry whose flowerCakeType equals
        // FlowerCakeType.Flower.type. If the cached list is null or no entry matches, setData
        // receives null.
        findViewById<NeedsAttrsView>(R.id.flowerNeedsAttrsView).setData(
            LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp()
                .cakeFlowerResp?.firstOrNull { it.flowerCakeType == FlowerCakeType.Flower.type }?.cakeAttrRespList
        )
    }

    /**
     * The base class handles its part first, then each child restores its own fields from the same
     * OrderInfo.
     */
    override fun setDataFromCopyOrder(info: OrderInfo?) {
        super.setDataFromCopyOrder(info)
        findViewById<CakeFuncSpecItemsView>(R.id.flowerFuncSpecItemsView)
            .setDataFromCopyOrder(info)
        findViewById<NeedsAttrsView>(R.id.flowerNeedsAttrsView)
            .setDataFromCopyOrder(info)
        findViewById<OrderItemPictureView>(R.id.flowerPictureView)
            .setDataFromCopyOrder(info)
    }

    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)
        // refresh runs only after the super call, so it sees whatever the base did with the new
        // creation type.
        refresh()
    }

    override fun setOrderParamResultBean(orderParamResultBean: OrderParamResultBean?) {
        super.setOrderParamResultBean(orderParamResultBean)
        // Only leve1Detail feeds the picker; a null bean passes null to setData.
        findViewById<CakeFuncSpecItemsView>(R.id.flowerFuncSpecItemsView)
            .setData(orderParamResultBean?.leve1Detail)
    }

    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        // The picture view keeps its own copy of the listener, unlike the other two children, so
        // it must be passed again here whenever the listener changes.
        findViewById<OrderItemPictureView>(R.id.flowerPictureView).setOrderParamsChangeListener(listener)
    }
}
