package cn.cylatix.move.customer.bean;

/**
 * What the time picker asks for: pick-up time (Normal), pet pick-up, vehicle use, or purchase time.
 */
public enum TimeChooseType {
    Normal(1),
    Pet(2),
    Car(3),
    HelpBuy(4);

    private int type;

    private TimeChooseType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
