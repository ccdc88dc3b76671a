package cn.cylatix.move.customer.bean;

/**
 * Reply of the SMS code login. isFirstLogin is true for an account created by this login.
 */
public class LoginSmsCodeRequestBean {
    private String token;
    private String accountNo;
    private boolean isFirstLogin;

    public String getToken() {
        return token;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public boolean isFirstLogin() {
        return isFirstLogin;
    }
}
