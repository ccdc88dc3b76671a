// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk.openapi.WXAPIFactory, service SDK not served as a jar): hands
// out a WeChat handle that reports WeChat as not installed (unless a test sets installed), records every request sent (SENT_REQUESTS) and answers
// each payment request (PayReq) with one payment result. The result is "not paid" (errCode -2, user cancel) unless a
// test calls setPaid(true) first; it reaches the app's handler only when the app calls handleIntent (as
// WXPayEntryActivity does), once per payment.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WXAPIFactory {
    /** Every request any handle has sent, oldest first. */
    public static final List<BaseReq> SENT_REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private static final List<PayReq> pendingPayments = new ArrayList<>();
    private static boolean paid;
    /** Whether WeChat counts as installed on the device (a test's own call sets it). */
    public static volatile boolean installed;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Handle(appId);
    }

    /** For tests: the next payment result handed to the app reports paid (errCode 0) when true. */
    public static synchronized void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private static synchronized PayResp takePaymentResult() {
        if (pendingPayments.isEmpty()) {
            return null;
        }
        PayReq req = pendingPayments.remove(0);
        PayResp resp = new PayResp();
        resp.transaction = req.transaction;
        resp.prepayId = req.prepayId;
        resp.extData = req.extData;
        if (paid) {
            resp.errCode = BaseResp.ERR_OK;
        } else {
            resp.errCode = BaseResp.ERR_USER_CANCEL;
            resp.errStr = "not paid";
        }
        paid = false;
        return resp;
    }

    private static synchronized void addPayment(PayReq req) {
        pendingPayments.add(req);
    }

    private static final class Handle implements IWXAPI {
        private String appId;

        Handle(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null) {
                return false;
            }
            SENT_REQUESTS.add(req);
            if (req instanceof PayReq) {
                addPayment((PayReq) req);
            }
            return true;
        }

        /** Hands the oldest unanswered payment's result to handler; false when no payment waits. */
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (handler == null) {
                return false;
            }
            PayResp resp = takePaymentResult();
            if (resp == null) {
                return false;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
