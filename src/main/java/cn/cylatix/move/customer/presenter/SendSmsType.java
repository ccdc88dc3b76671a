package cn.cylatix.move.customer.presenter;

/**
 * Why an SMS code is asked for; passed between the login and code screens as the int "type" extra
 * (-1 there means none was given).
 */
public enum SendSmsType {
    LoginSms(1),        // 短信登录
    LoginPassword(2),   // 忘记登录密码
    SameCity(3),        // 下单页去登录，登录后回到下单页
    Personal(4),        // 验证当前手机号
    SettingPassword(5); // 设置密码

    private int type;

    private SendSmsType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }
}
