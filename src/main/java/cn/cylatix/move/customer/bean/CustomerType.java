package cn.cylatix.move.customer.bean;

/**
 * customerType of the customer info: 1 (the stored default) a plain user, 2 a merchant (商户).
 */
public enum CustomerType {
    User(1),
    Merchant(2);

    private int type;

    private CustomerType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
