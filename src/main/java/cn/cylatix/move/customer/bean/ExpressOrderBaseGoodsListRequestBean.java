package cn.cylatix.move.customer.bean;

/**
 * One goods category of api/no-auth/baseGoods/list. selected and selectedTimeStamp are client
 * state: whether the user picked it, and when (millis), so the earliest pick can be dropped.
 */
public class ExpressOrderBaseGoodsListRequestBean {
    private int id;
    private String name;
    private boolean selected;
    private long selectedTimeStamp;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public long getSelectedTimeStamp() {
        return selectedTimeStamp;
    }

    public void setSelectedTimeStamp(long selectedTimeStamp) {
        this.selectedTimeStamp = selectedTimeStamp;
    }
}
