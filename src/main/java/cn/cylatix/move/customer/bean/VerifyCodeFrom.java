/*
 * Maps three verification code sources to integer codes 1 to 3; since each enum constant is one
 * shared instance, setFrom changes the code everywhere that constant is read.
 */
package cn.cylatix.move.customer.bean;

public enum VerifyCodeFrom {
    UpdatePhone(1), UpdatePassword(2), VerifyCodeLogin(3);

    private int from = 0;


    VerifyCodeFrom(int from) {
        this.from = from;
    }

    public final int getFrom() {
        return from;
    }

    public final void setFrom(int from) {
        this.from = from;
    }
}
