/*
 * Collects order-form changes into one callback type: addresses, goods, notes, image, coupon,
 * pickup time, tags, attributes, tips, pet details and the pricing and payment steps each get
 * their own empty hook. A host subclasses it and overrides only the hooks it acts on; any hook it
 * leaves alone does nothing. Several hooks take nullable arguments, so overrides must handle null.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.CakeAttrResp
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.LabelTag
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.order.address.LocalAddressInfo

open class OnOrderParamsChangeListener {
    open fun onMapLocationFresh() {}
    open fun onLogin() {}
    open fun onFromAddressFresh(newFromAddress: LocalAddressInfo) {}
    open fun onToAddressFresh(newToAddress: LocalAddressInfo) {}
    open fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {}
    open fun onNoteFresh(orderNote: String) {}
    open fun onCameraOrderImageChange(image: String?) {}
    /**
     * bean may be null while isSelected and isAuto still arrive, so an override reads the two
     * flags directly instead of inferring selection from the bean.
     */
    open fun onCouponSelected(bean: CouponBean?, isSelected: Boolean, isAuto: Boolean) {}
    open fun onStartToCalculateOrderExpenses() {}
    open fun onEstimatedPriceChange(price: Int) {}
    open fun onSeePriceDetail() {}
    open fun onScenarioSonType(type: Int) {}
    open fun onBatchOrderNumChange(num: Int) {}
    open fun onExitPage() {}
    /**
     * This hook, onFuncSpecItem2Selected and onPetCategorySelected share the nullable Leve1Detail
     * type but are separate, so each must be overridden on its own.
     */
    open fun onFuncSpecItem1Selected(detail: Leve1Detail?) {}
    open fun onFuncSpecItem2Selected(detail: Leve1Detail?) {}
    /**
     * Pickup time arrives as display text plus a Long millis value.
     * OnSameCityOrderPanelViewListener.onPickupTimeFresh passes two Strings instead.
     */
    open fun onPickupTimeFresh(showTimeText: String, timeMillis: Long) {}
    open fun onLabelTagSelected(labelTags: List<LabelTag>) {}
    open fun onSpecialManDeliveryStatusChange(isOpen: Boolean) {}
    open fun onAttrsChecked(attrResps: List<CakeAttrResp>) {}
    open fun onSureToPay() {}
    open fun onHelpBuyTypeChange(type: Int) {}
    open fun onPetCategorySelected(detail: Leve1Detail?) {}
    open fun onTipFeesFresh(tipFees: String) {}
    open fun onPetNameChange(petName: String) {}

}
