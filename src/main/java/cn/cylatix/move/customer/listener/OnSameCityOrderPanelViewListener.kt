/*
 * Empty hooks that a same-city order panel raises toward its host. They cover address and location
 * refreshes, order inputs such as goods, remarks, image, tips and coupon, and actions such as pay,
 * cancel, contact, share, copy and exit. Subclasses override only what they handle, and the rest
 * do nothing.
 */
package cn.cylatix.move.customer.listener

import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.order.address.LocalAddressInfo

open class OnSameCityOrderPanelViewListener {
    open fun onFromAddressFresh(fromAddress: LocalAddressInfo) {}
    open fun onToAddressFresh(toAddress: LocalAddressInfo) {}
    open fun onMapLocationFresh() {}
    open fun onBatchOrderNumFresh(num: Int) {}
    open fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {}
    open fun onRemarksFresh(remarks: String) {}
    open fun onOderImageFresh(orderImage: String) {}
    open fun onTipFeesFresh(tipFees: String) {}
    /**
     * Same signature as OnOrderParamsChangeListener.onCouponSelected, so a host can forward the
     * nullable bean and both flags unchanged.
     */
    open fun onCouponSelected(bean: CouponBean?, isSelected: Boolean, isAuto: Boolean) {}
    open fun onPreViewPriceDetail() {}
    open fun onBlockCourier() {}
    open fun onCourierMapLocationFresh() {}
    open fun onContactCourier() {}
    open fun onContactCustomService() {}
    open fun onSureToPay() {}
    open fun onLookTimeLine() {}
    open fun onCancelOrder() {}
    open fun onRecharge() {}
    open fun onShare() {}
    open fun onExitPage() {}
    /**
     * Both time values are Strings here, unlike the String-plus-Long pair in
     * OnOrderParamsChangeListener.onPickupTimeFresh and OnTimeChooseListener.onSelected.
     */
    open fun onPickupTimeFresh(time: String, timeText: String) {}
    open fun onCopyOrder() {}
    open fun onFreshData() {}
    open fun onSlideMove(isMove: Boolean) {}
    open fun onSpecialManDeliveryChoiceViewListener(isOpen: Boolean) {}
    /**
     * A separate hook from onFromAddressFresh and onToAddressFresh; a call to this one does not
     * reach either of those overrides.
     */
    open fun onAddressFresh(address: LocalAddressInfo) {}
}
