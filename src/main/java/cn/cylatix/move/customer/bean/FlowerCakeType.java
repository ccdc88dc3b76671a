package cn.cylatix.move.customer.bean;

/**
 * flowerCakeType of the cakeFlowerResp entries: 1 鲜花, 2 蛋糕.
 */
public enum FlowerCakeType {
    Flower(1),
    Cake(2);

    private int type;

    private FlowerCakeType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
