/*
 * Static checks for user input: an InputFilter that rejects CJK text, a helper that appends a
 * filter to an EditText's filter list, a Luhn-based bank card check, and regex tests for phone,
 * email, password, user name and a six-digit code. The methods share no state. checkBankCard
 * builds on getBankCardCheckCode, and the filter builds on isChinese.
 */
package cn.cylatix.move.customer.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerificationRuleUtil {
    /**
     * 不能输入中文
     *
     * @return InputFilter
     */
    public static InputFilter getInputFilterNoChinese() {
        // Returning an empty string drops the whole inserted chunk when any of its characters
        // passes isChinese, so pasting text with one such character inserts nothing. Returning
        // null keeps the input as typed.
        return new InputFilter() {
            //执行过滤
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //循环遍历是否存在中文
                for (int i = start; i < end; i++) {
                    if (isChinese(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
    }

    /**
     * 将InputFilter添加到所有的flilters中
     *
     * @param inputFilter
     * @param editText:
     * @return InputFilter[]
     */
    public static InputFilter[] addInputFiltersAll(InputFilter inputFilter, EditText editText) {
        // The EditText is only read: the returned array holds its current filters plus the new
        // one, and nothing changes until the array is passed to setFilters. Adding the same filter
        // twice lists it twice.
        InputFilter[] filters = editText.getFilters();
        List<InputFilter> newFilter = new ArrayList<>(Arrays.asList(filters));
        newFilter.add(inputFilter);
        InputFilter[] filter = new InputFilter[newFilter.size()];
        newFilter.toArray(filter);
        return filter;
    }

    public static boolean checkBankCard(String bankCard) {
        // Accepts 15 to 19 characters, and a null card throws here. The last character is the
        // check digit and is compared with the one computed from all the characters before it.
        if (bankCard.length() < 15 || bankCard.length() > 19) {
            return false;
        }
        char bit = getBankCardCheckCode(bankCard
                .substring(0, bankCard.length() - 1));
        if (bit == 'N') {
            return false;
        }
        return bankCard.charAt(bankCard.length() - 1) == bit;
    }

    public static char getBankCardCheckCode(String nonCheckCodeBankCard) {
        if (nonCheckCodeBankCard == null || nonCheckCodeBankCard.trim().length() == 0
                || !nonCheckCodeBankCard.matches("\\d+")) {
            //如果传的不是数据返回N
            return 'N';
        }
        char[] chs = nonCheckCodeBankCard.trim().toCharArray();
        int luhnSum = 0;
        // Luhn sum taken from the right of the payload: digits at even offsets j, starting with
        // the rightmost, are doubled and their two digits added, so 8 becomes 16 and then 7.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                k = k / 10 + k % 10;
            }
            luhnSum += k;
        }
        // The check digit lifts the sum to a multiple of ten. For payload 7992739871 the sum is
        // 67, giving '3'; a sum already divisible by ten gives '0'.
        return (luhnSum % 10 == 0) ? '0' : (char) ((10 - luhnSum % 10) + '0');
    }

    /**
     * Tests a single char by Unicode block, so besides CJK ideographs it also flags fullwidth
     * forms and general punctuation such as curly quotes. Characters outside the Basic
     * Multilingual Plane arrive as surrogate halves and are not matched.
     */
    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        if (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == Character.UnicodeBlock
                .CJK_COMPATIBILITY_IDEOGRAPHS || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub == Character.UnicodeBlock
                .GENERAL_PUNCTUATION || ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            return true;
        }
        return false;
    }

    /**
     * 验证手机格式
     */
    public static boolean isPhoneNo(String phoneNo) {
        if (StringUtils.isEmpty(phoneNo)) {
            return false;
        }
        /**
         * 验证规则：首位1，第二位为（3-4-5-6-7-8-9），剩下的9位为数字
         */
        String str = "^1([3456789])\\d{9}$";
        // matches() must cover the whole string, so the number must be exactly 11 digits with no
        // spaces or country prefix.
        return phoneNo.matches(str);
    }

    /**
     * 验证邮箱格式
     */
    public static boolean isEmail(String emailStr) {
        if (StringUtils.isEmpty(emailStr)) {
            return false;
        }
        // The domain is one or more dot-ended labels of letters and digits, each label with at
        // most one hyphen, followed by a final part of at least two letters.
        String str = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern emailRegex = Pattern.compile(str);
        Matcher matcher = emailRegex.matcher(emailStr);
        return matcher.matches();
    }

    /**
     * 验证密码格式
     */
    public static boolean isPassword(String pwdStr) {
        if (StringUtils.isEmpty(pwdStr)) {
            return false;
        }
        // Any 6 to 20 characters except line breaks; no mix of character classes is required.
        String str = "^.{6,20}$";
        return pwdStr.matches(str);
    }

    /**
     * 验证用户名格式
     */
    public static boolean isUserName(String userNameStr) {
        if (StringUtils.isEmpty(userNameStr)) {
            return false;
        }
        // Only ASCII letters and digits, 6 to 16 characters long.
        String str = "^[0-9A-Za-z]{6,16}$";
        return userNameStr.matches(str);
    }

    //验证旧的安全密码
    public static boolean isSafePassword(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        // Exactly six ASCII digits and nothing else.
        String content = "^[0-9]{6}$";
        return str.matches(content);

    }
}
