/*
 * Read-only reply. token and accountNo come only from deserialization and are null if the reply
 * omits them.
 */
package cn.cylatix.move.customer.bean;

/**
 * Reply of the password login.
 */
public class LoginPasswordRequestBean {
    private String token;
    private String accountNo;

    public String getToken() {
        return token;
    }

    public String getAccountNo() {
        return accountNo;
    }
}
