/*
 * Maps the password and verify-code login modes to the codes 1 and 2; setMode rewrites the code on
 * the shared constant itself.
 */
package cn.cylatix.move.customer.bean;

public enum LoginMode {
    Password(1),
    VerifyCode(2);
    
    private int mode;

    private LoginMode(int mode) {
        this.mode = mode;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }
}
