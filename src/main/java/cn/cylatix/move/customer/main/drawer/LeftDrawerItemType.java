/*
 * Enumerates drawer entries, each carrying an integer code from 1 to 16 assigned in declaration
 * order and read back through getType.
 */
package cn.cylatix.move.customer.main.drawer;

public enum LeftDrawerItemType {
    MyOrder(1),
    MyWallet(2),
    InviteCode(3),
    Partner(4),
    DefaultAddress(5),
    CustomService(6),
    Setting(7),
    ContactBusinessesManager(8),
    Coupon(9),
    ToBeMerchant(10),
    PlaceOrderCode(11),
    PromotionCenter(12),
    MyOrderDelivery(13),
    MyOrderCompleted(14),
    MyOrderCancel(15),
    MyShop(16);

    private int type;

    // 枚举项的构造方法，必须定义在枚举项的后面
    private LeftDrawerItemType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so calling setType changes the code that every
     * holder of that constant sees.
     */
    public final void setType(int type) {
        this.type = type;
    }
}
