/*
 * Maps two login origins to the int codes 1 and 2; setFrom changes the code on the shared enum
 * constant itself.
 */
package cn.cylatix.move.customer.bean;

public enum LoginFrom {
    FromMainPage(1),
    FromOrder(2);
    
    private int from;

    private LoginFrom(int from) {
        this.from = from;
    }

    public final int getFrom() {
        return this.from;
    }

    public final void setFrom(int from) {
        this.from = from;
    }
}
