package cn.cylatix.move.customer.bean;

/**
 * Seven address modes, each with an int code equal to its declaration position, 0 through 6.
 */
public enum AddressFrom {
    AddFromAddress(0),
    AddToAddress(1),
    EditFromAddress(2),
    EditToAddress(3),
    SelectFromAddress(4),
    SelectToAddress(5),
    SetDefaultAddress(6);

    private int from;

    AddressFrom(int from) {
        this.from = from;
    }

    public final int getFrom() {
        return this.from;
    }

    /**
     * Changes the code on the shared enum constant, so every later getFrom on that constant
     * returns the new value.
     */
    public final void setFrom(int from) {
        this.from = from;
    }
}
