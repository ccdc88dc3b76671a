package cn.cylatix.move.customer.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 订单分类 (orderCreationType). The server sends and receives getType(), never the enum name or
 * ordinal.
 * Values above 20 are the vehicle sub-types picked on the order page: for flowers, cakes, flower
 * baskets and pets the "2" entry is the two-wheeler and the plain entry the car; 31-36 are the
 * freight vehicle models 1-6 (三轮车, 小轿车, 小面, ...).
 */
public enum OrderCreationType {
    NormalOrder(1),
    CameraOrder(2),  // 拍照发单
    BatchOrder(3),   // 一键呼单
    HelpBuyOrder(4), // 帮买
    QRCODE(5),       // 二维码订单

    FlowerCar2(21),
    FlowerCar(22),
    CakeCar2(23),
    CakeCar(24),
    FlowerBasketCar2(25),
    FlowerBasketCar(26),

    Tricycle(31),
    SedanCar(32),
    MiniBus(33),
    MediumVan(34),
    FlatCar(35),
    Trucks(36),

    PetCar2(41),
    PetCar(42);

    private int type;

    private OrderCreationType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    /**
     * Marks an int that holds one of the getType() values above.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
