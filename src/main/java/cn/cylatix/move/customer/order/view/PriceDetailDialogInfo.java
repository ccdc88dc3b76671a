/*
 * Mutable holder of four values for a price detail dialog: three strings and an
 * OrderCalculatePriceResultBean, each written and read through plain accessors. Nothing is
 * validated or given a default, so every field stays null until its setter runs, and the getters
 * return the stored references unchanged.
 */
package cn.cylatix.move.customer.order.view;

import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;

public final class PriceDetailDialogInfo {

    private String fromLocation;

    private String goodsInfo;

    /**
     * The field's type is OrderCalculatePriceResultBean; its getter and setter keep the field's
     * name and pass that same object in and out.
     */
    private OrderCalculatePriceResultBean expressOrderCalculatePriceRequestBean;

    private String goodsWeight;

    public final String getFromLocation() {
        return fromLocation;
    }

    public final void setFromLocation(String fromLocation) {
        this.fromLocation = fromLocation;
    }

    public final String getGoodsInfo() {
        return goodsInfo;
    }

    public final void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public final OrderCalculatePriceResultBean getExpressOrderCalculatePriceRequestBean() {
        return expressOrderCalculatePriceRequestBean;
    }

    public final void setExpressOrderCalculatePriceRequestBean(OrderCalculatePriceResultBean expressOrderCalculatePriceRequestBean) {
        this.expressOrderCalculatePriceRequestBean = expressOrderCalculatePriceRequestBean;
    }

    public final String getGoodsWeight() {
        return goodsWeight;
    }

    public final void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

}
