/*
 * Lists where a same-city order screen was opened from, each with an integer code. The codes do
 * not follow declaration order: FromCreate is 10.
 */
package cn.cylatix.move.customer.base;

public enum SameCityOrderFrom {
    From_FromAddress(1),
    From_ToAddress(2),
    From_FromAndToAddress(3),

    FromCreate(10),

    From_CopyOrder(4),
    From_CameraOrder_Entrance(5),
    From_BatchOder_Entrance(6),
    From_CopyOrder_CameraOrder(7),
    From_CopyOrder_BatchOrder(8),
    From_CopyOrder_HelpBuyOrder(9),


    ;

    private int from = 0;

    private SameCityOrderFrom(int from) {
        this.from = from;
    }

    public final int getFrom() {
        return from;
    }

    /**
     * Changes the code on the shared enum constant for the whole process, not for a single use.
     */
    public final void setFrom(int from) {
        this.from = from;
    }
}
