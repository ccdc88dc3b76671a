/*
 * App-wide constants: string identifiers for the WeChat and advertising SDKs, request codes,
 * integer codes for balance record types in balance_list, and string keys for order payment types
 * in order_pay_type.
 */
package cn.cylatix.move.customer.utils;

public class Consts {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String ADVERT_APP_KEY = "YOUR_ADVERT_APP_KEY";

    public static final String ADVERT_USER_ID = "YOUR_ADVERT_USER_ID";

    public static final String ADVERT_SPLASH = "YOUR_ADVERT_SPLASH_ID";

    public static final String ADVERT_HOME_BANNER = "YOUR_ADVERT_HOME_BANNER_ID";

    public static final String ADVERT_WALLET_BANNER = "YOUR_ADVERT_WALLET_BANNER_ID";

    public static final String BLACK_BANNER = "YOUR_BLACK_BANNER_ID";

    public static final int REQUEST_COURIER = 1;

    public static final int REQUEST_AVATER = 2;

    public static final int REQUEST_DEPOSIT_AMOUNT = 16;

    /**
     * Fields in an interface are implicitly public static final; all is -1, outside the record
     * codes 1 to 13.
     */
    public interface balance_list {

        int all = -1;

        int daiBiChongZhi = 1;

        int recharge = 2;

        int consumption = 3;

        int consumption_return = 4;

        int onlineChargeMore = 5;

        int faDanBuKou = 6;

        int faDanTuiHui = 7;

        int systemChongZhi = 8;

        int systemKouKuang = 9;

        int batchOrderBuKou = 10;

        int batchOrderReturn = 11;

        int generalAccountIn = 12;//主账户划款

        int subAccountOut = 13;//子账户转出
    }

    /**
     * Unlike balance_list, these keys are strings, not integers.
     */
    public interface order_pay_type {
        String total = "EXPRESS_ORDER_TOTAL_AMOUNT";

        String tip_fee = "EXPRESS_ORDER_TIPFEE_AMOUNT";
    }

}
