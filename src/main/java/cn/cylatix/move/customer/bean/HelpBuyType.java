package cn.cylatix.move.customer.bean;

/**
 * 购买类型: buy at a given place (指定购买) or anywhere near the receiver (就近购买).
 */
public enum HelpBuyType {
    SpecifyBuy(1),
    NearBuy(2);

    private int type;

    private HelpBuyType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
