/*
 * Groups integer result codes as constants: 0 for success, 401 for an invalid token, plus two
 * business codes. The private constructor leaves INSTANCE as the only instance.
 */
package cn.cylatix.move.customer.net;

public final class ErrorCode {

    public static final ErrorCode INSTANCE = new ErrorCode();
    /**
     * 请求成功
     */
    public static final int CODE_SUCCESS = 0;
    /**
     * 没有权限
     */
    public static final int INVALID_TAKEN = 401;
    /**
     * 充值失败
     */
    public static final int RECHARGE_FAILED = 2405;
    /**
     * 注销失败
     */
    public static final int WORD_OFF_FAILED = 1154;


    private ErrorCode() {

    }
}
