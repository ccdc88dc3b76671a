/*
 * Null and empty checks, plus masking of bank card and phone numbers for display.
 */
package cn.cylatix.move.customer.utils;

public class StringUtils {

    /**
     * The literal text "null" also counts as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.length() == 0 || str.equals("null"));
    }

    /**
     * Keeps the first and last four characters, so "1234567890123456" gives "1234 **** **** ****
     * 3456".
     */
    public static String mdBankCard(String bankCard) {
        String endBankCard = bankCard.substring(0, 4);
        endBankCard = endBankCard + " **** **** **** ";
        endBankCard = endBankCard + bankCard.substring(bankCard.length() - 4);
        return endBankCard;
    }

    /**
     * "12345678901" gives "123****8901".
     */
    public static String getMdPhone(String phone) {
        String mdPhone = phone.substring(0, 3);
        mdPhone = mdPhone + "****";
        mdPhone = mdPhone + phone.substring(phone.length() - 4);
        return mdPhone;
    }

    public static String endBankCard(String bankCard) {
        return "尾号" + bankCard.substring(bankCard.length() - 4);
    }
}
