/*
 * Turns a server result code into the message to show the user. getCodeString looks the code up in
 * a fixed table of string resources and fetches the text through getString, which uses the Context
 * held by the BaseRuntimeData singleton via getCtx. When a code has a resource and a Context is
 * present, the resource text replaces the caller's msg; otherwise msg comes back as given. That
 * Context therefore has to be set before any code can map to anything but the caller's own text.
 */
package cn.cylatix.move.customer.net;

import android.content.Context;

import cn.cylatix.move.customer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CodeAndMsgKt {

    /**
     * Returns msg unchanged for any code without a case, such as 200 or 1010, and also when
     * getString yields an empty string. For example, code 1004 with a Context present returns the
     * ACCOUNT_NOT_EXIST text whatever msg was, while the same call with no Context returns msg.
     */
    public static final String getCodeString(int code, String msg) {
        // A null msg fails this check and throws before the code is looked up, so callers must
        // pass a string even when they expect the code to be mapped.
        Intrinsics.checkNotNullParameter(msg, "msg");
        // An empty string marks "no match": it stays empty for unmapped codes and when getString
        // has no Context, and the test after the switch relies on that.
        String toastMsg = "";
        // Case order does not matter because the switch matches by value. The labels need only be
        // distinct, which the compiler enforces, so a new code must not reuse an existing number,
        // including one written as 1000 + n.
        switch (code) {
            // -1 and 401 are the only codes outside the 1000 to 2001 range; every other case falls
            // inside it.
            case -1:
                toastMsg = getString(R.string.CODE_1);
                break;

            case 401:
                toastMsg = getString(R.string.INVALID_TAKEN);
                break;

            // - 注册 / 登录相关
            case 1000:
                toastMsg = getString(R.string.PARAMS_IS_NULL);
                break;

            case 1001:
                toastMsg = getString(R.string.CODE_EXPIRED);
                break;

            case 1002:
                toastMsg = getString(R.string.CODE_ERROR);
                break;

            case 1003:
                toastMsg = getString(R.string.INVALID_CLIENT_TYPE);
                break;

            case 1004:
                toastMsg = getString(R.string.ACCOUNT_NOT_EXIST);
                break;

            case 1005:
                toastMsg = getString(R.string.PHONE_PWD_NULL);
                break;

            case 1006:
                toastMsg = getString(R.string.PASSWORD_LENGTH);
                break;

            case 1007:
                toastMsg = getString(R.string.PASSWORD_NOT_MATCH);
                break;

            case 1008:
                toastMsg = getString(R.string.PHONE_HAS_REGISTER);
                break;

            case 1009:
                toastMsg = getString(R.string.PWD_MODIFY_IS_NULL);
                break;

            case 1015:
                toastMsg = getString(R.string.USER_COURIER_NOT_FOUND);
                break;

            case 1016:
                toastMsg = getString(R.string.ACCOUNT_NOT_REGISTER);
                break;

            case 1017:
                toastMsg = getString(R.string.USER_REGION_NOT_SUPPORT);
                break;

            case 1022:
                toastMsg = getString(R.string.AUTH_LOGIN_PASSWORD);
                break;

            case 1118:
                toastMsg = getString(R.string.FILE_LARGE);
                break;

            case 1141:
                toastMsg = getString(R.string.UPLOAD_IMG_IS_NULL);
                break;

            case 1142:
                toastMsg = getString(R.string.GRADER_PARAMS_ERROR);
                break;

            case 1143:
                toastMsg = getString(R.string.NICK_NAME_IS_NULL);
                break;

            case 1144:
                toastMsg = getString(R.string.EMAIL_CREATE_IS_NULL);
                break;

            case 1145:
                toastMsg = getString(R.string.CREATE_EMAIL_IS_EXSITS);
                break;

            case 1146:
                toastMsg = getString(R.string.CLIENT_TYPE_PARAMS_ERROR);
                break;

            case 1147:
                toastMsg = getString(R.string.VEHICLE_CHOOSE_IS_NULL);
                break;

            case 1148:
                toastMsg = getString(R.string.COURIER_ID_IS_NULL);
                break;

            case 1149:
                toastMsg = getString(R.string.COURIER_INFO_IS_NOTEXIXTS);
                break;

            case 1150:
                toastMsg = getString(R.string.VEHICLE_ID_IS_NULL);
                break;

            case 1151:
                toastMsg = getString(R.string.VEHICLE_INFO_IS_NOTEXIXTS);
                break;

            case 1152:
                toastMsg = getString(R.string.UUID_IS_NULL);
                break;

            case 1154:
                toastMsg = getString(R.string.WORD_OFF_FAILED);
                break;

            case 1155:
                toastMsg = getString(R.string.DEAL_PWD_NULL);
                break;

            case 1156:
                toastMsg = getString(R.string.FILE_UPLOAD_ERROR);
                break;

            case 1157:
                toastMsg = getString(R.string.DISTANCE_OUT_OF_RANGE);
                break;

            case 1159:
                toastMsg = getString(R.string.CODE_1159);
                break;

            case 1161:
                toastMsg = getString(R.string.ACCOUNT_IS_DISABLED);
                break;

            // 1020, 1105, 1107 and 1108 sit after 1161 in the source but match exactly like the
            // cases above them.
            case 1020:
                toastMsg = getString(R.string.ADDRESS_ID_DOES_NOT_EXIST);
                break;

            case 1105:
                toastMsg = getString(R.string.ORDER_COURIER_ORDER_NOT_MATCH);
                break;

            case 1107:
                toastMsg = getString(R.string.ORDER_ORDER_NOT_FOUND);
                break;

            case 1108:
                toastMsg = getString(R.string.ORDER_RECEIVED_CODE);
                break;

            // 2000 and 2001 are the highest codes in the table.
            case 2000:
                toastMsg = getString(R.string.SYSTEM_EXCEPTION);
                break;

            case 2001:
                toastMsg = getString(R.string.UNKNOWN_ERROR);
                break;

            // Labels written as 1000 + n are constant expressions, so this one matches 1110.
            // Likewise, 1000 + 127 below matches 1127 and yields BALANCE_IS_NOT_ENOUGH.
            case 1000 + 110:
                toastMsg = getString(R.string.ORDER_STATUS_NOT_MATCH);
                break;

            case 1000 + 111:
                toastMsg = getString(R.string.ORDER_NOT_FOUND);
                break;

            case 1000 + 112:
                toastMsg = getString(R.string.ORDER_PICKUP_TIME);
                break;

            case 1000 + 120:
                toastMsg = getString(R.string.TRADE_SECRET_ERROR);
                break;

            case 1000 + 121:
                toastMsg = getString(R.string.TRADE_SECRET_LENGTH);
                break;

            case 1000 + 122:
                toastMsg = getString(R.string.EMAIL_NOT_MATCH);
                break;

            case 1000 + 124:
                toastMsg = getString(R.string.SSN_NOT_MATCH);
                break;

            case 1000 + 125:
                toastMsg = getString(R.string.SSN_LENGTH);
                break;

            case 1000 + 126:
                toastMsg = getString(R.string.TRADE_SECRET_NO_EQUAL);
                break;

            case 1000 + 127:
                toastMsg = getString(R.string.BALANCE_IS_NOT_ENOUGH);
                break;

            case 1000 + 128:
                toastMsg = getString(R.string.WITHDRAWAL_FAIL);
                break;

            case 1000 + 130:
                toastMsg = getString(R.string.CANCEL_ORDER_FAIL);
                break;

            case 1000 + 131:
                toastMsg = getString(R.string.PAY_ERROR);
                break;

            case 1000 + 132:
                toastMsg = getString(R.string.PAY_PAID);
                break;

            case 1000 + 133:
                toastMsg = getString(R.string.PAY_SUCCESS);
                break;

            case 1000 + 134:
                toastMsg = getString(R.string.PAY_FAIL);
                break;

            case 1000 + 135:
                toastMsg = getString(R.string.EMAIL_MODIFY_IS_NULL);
                break;

            case 1000 + 136:
                toastMsg = getString(R.string.EMAIL_IS_OLD);
                break;

            case 1000 + 137:
                toastMsg = getString(R.string.SMS_CODE_NULL);
                break;

            case 1000 + 138:
                toastMsg = getString(R.string.PHONE_IS_NULL);
                break;

            case 1000 + 139:
                toastMsg = getString(R.string.PHONE_IS_EXSITS);
                break;
        }

        // a mapped message that mentions a cancelled order is suppressed entirely
        if (!toastMsg.isEmpty()) {
            // The match is case-sensitive because the ignoreCase argument is false.
            if (!StringsKt.contains(toastMsg, "该订单已经取消", false)) {
                msg = toastMsg;
            } else {
                // The server's own text is dropped as well, so the caller gets an empty string for
                // such a code rather than the msg it passed.
                msg = "";
            }
        }

        // At this point msg is either the resource text, an empty string, or the original
        // argument.
        return msg;
    }

    /**
     * May return null when the singleton holds no Context; getString treats that as no Context.
     */
    public static final Context getCtx() {
        return BaseRuntimeData.Companion.getInstance().getCtx();
    }

    /**
     * Resolves a resource id against the shared Context and returns an empty string, rather than
     * failing, when none is set. getCodeString reads that empty result as no mapping.
     */
    public static final String getString(int strId) {
        Context ctx = getCtx();
        return ctx != null ? ctx.getString(strId) : "";
    }
}
