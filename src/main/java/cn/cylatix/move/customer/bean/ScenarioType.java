package cn.cylatix.move.customer.bean;

/**
 * Home-page scene (scenarioType of the home menu): 1 快送, 2 蛋糕鲜花, 3 货运, 4 宠物出行.
 */
public enum ScenarioType {
    ExpressDelivery(1),
    CakeFlower(2),
    Freight(3),
    Pet(4);

    private int type;

    private ScenarioType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
