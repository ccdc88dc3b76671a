package cn.cylatix.move.customer.listener;

import cn.cylatix.move.customer.bean.CouponBean;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import p7.g_2;

/**
 * A class with empty bodies rather than an interface, so a subclass overrides only the callbacks
 * it needs.
 */
public class OnHelpBuyOrderListener {
    public void onToAddressFresh(LocalAddressInfo toAddress, boolean isHasValidGroup) {
        // The object-typed callbacks pass their argument to g_2.f by name; the callbacks with only
        // primitive arguments make no such call.
        g_2.f(toAddress, "toAddress");
    }
    public void onFromAddressFresh(LocalAddressInfo fromAddress, boolean isHasValidGroup) {
        g_2.f(fromAddress, "fromAddress");
    }
    public void onTipFeeFresh(String tipFee, boolean isValidTipFee) {
        g_2.f(tipFee, "tipFee");
    }
    public void onRemarksFresh(String remarks) {
        g_2.f(remarks, "remarks");
    }
    public void onEstimatedPriceFresh(int estimatedPrice) { }
    public void onCouponSelected(CouponBean couponBean, boolean isSelect, boolean isHasValidate) { }
    public void onPreViewPriceDetail() { }
    public void onSureToPay() { }
    public void onHelpBuyTypeChange(int type, boolean isSelect) { }

    public void onBuyTimeFresh(String time) {
        g_2.f(time, "time");
    }

    public void onSpecialDeliverySelected(boolean isSpecialDelivery) { }

}
