/*
 * Open base class for help-buy order callbacks covering addresses, tip fee, remarks, estimated
 * price, coupon, payment, buy type, buy time and special delivery. Every method body is empty
 * apart from Kotlin null checks, so a plain instance ignores all events and a subclass overrides
 * only the ones it handles.
 */
package cn.cylatix.move.customer.listener;

import cn.cylatix.move.customer.bean.CouponBean;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import kotlin.jvm.internal.Intrinsics;

public class OnHelpBuyOrderListener {
    public void onToAddressFresh(LocalAddressInfo toAddress, boolean isHasValidGroup) {
        // The object-typed callbacks pass their argument to Intrinsics.checkNotNullParameter by name; the callbacks with only
        // primitive arguments make no such call.
        Intrinsics.checkNotNullParameter(toAddress, "toAddress");
    }
    public void onFromAddressFresh(LocalAddressInfo fromAddress, boolean isHasValidGroup) {
        Intrinsics.checkNotNullParameter(fromAddress, "fromAddress");
    }
    public void onTipFeeFresh(String tipFee, boolean isValidTipFee) {
        Intrinsics.checkNotNullParameter(tipFee, "tipFee");
    }
    public void onRemarksFresh(String remarks) {
        Intrinsics.checkNotNullParameter(remarks, "remarks");
    }
    /**
     * The price arrives as a primitive int, so it needs no null check.
     */
    public void onEstimatedPriceFresh(int estimatedPrice) { }
    /**
     * couponBean gets no null check here, so a null coupon reaches an overriding method as null.
     */
    public void onCouponSelected(CouponBean couponBean, boolean isSelect, boolean isHasValidate) { }
    public void onPreViewPriceDetail() { }
    public void onSureToPay() { }
    public void onHelpBuyTypeChange(int type, boolean isSelect) { }

    public void onBuyTimeFresh(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
    }

    public void onSpecialDeliverySelected(boolean isSpecialDelivery) { }

}
