/*
 * This activity receives WeChat Pay results from the WeChat open SDK. onCreate and onNewIntent
 * pass the incoming intent to IWXAPI.handleIntent, which calls back onResp. For a pay response, it
 * reads the "payType" value cached through CacheUtil. On code 0 or -1 it asks the app server to
 * confirm either an order prepayment or a wallet recharge. The server's reply then decides between
 * a success toast with navigation, or a failure toast and finish. On a cancel it only shows a
 * toast and closes.
 */
package cn.cylatix.move.customer.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.MainActivity;
import cn.cylatix.move.customer.activity.RechargeActivity;
import cn.cylatix.move.customer.base.BaseKotlinActivity;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.MLog;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cache.CacheUtil;

public class WXPayEntryActivity extends BaseKotlinActivity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
	
    private IWXAPI api;

	@Override
	public int getLayoutResID() {
		return R.layout.wx_pay_entry;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() in line with the newest intent for later reads.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	/**
	 * 微信支付结果回调
	 */
	@SuppressLint("LongLogTag")
	@Override
	public void onResp(BaseResp resp) {
		MLog.d(TAG, "onPayFinish, errCode = " + resp.errCode);

		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			String payType = (String) CacheUtil.get("payType");
			// Codes other than 0, -1 and -2 are ignored, and the activity stays open.
			switch (resp.errCode) {
				case 0:
					payCallBack(payType);
					MLog.d(TAG, "onResp: resp.errCode = 0   支付成功");
					break;
				// An SDK error still goes to the server callback, so the server's reply, not this
				// code, picks the toast shown.
				case -1:
					payCallBack(payType);
					MLog.d(TAG, "onResp: resp.errCode = -1  支付错误");
					break;
				case -2:
					MLog.d(TAG, "onResp: resp.errCode = -2  用户取消");
					showToast("您已取消支付");
					finish();
					break;
			}
		}
	}

	private void payCallBack(String payType) {
		// If payType is null or unknown, nothing is called and the activity stays open; the
		// constant-first equals avoids a null dereference.
		if ("payOrder".equals(payType)) {
			getExpressPrePaidCallback();
		} else if ("wallet".equals(payType)) {
			walletRechargeCallBack();
		}

	}

	/**
	 *微信充值，支付回调
	 */
	private void walletRechargeCallBack() {
		AppNetHelper.Companion.getInstance().walletRechargeCallBack(new ResultCallback<String>() {
			@Override
			public void onSuccess(@Nullable String data) {
				onWalletRechargeCallBackSuccess();
			}

			@Override
			public void onFail(int errCode, @NonNull String reason, @Nullable String showMsg) {
				onWalletRechargeCallBackFail();
			}
		});
	}

	private void onWalletRechargeCallBackSuccess(){
		showToast("支付成功");
		// Opens the recharge screen with from=1 without finishing this activity.
		Intent intent = new Intent(this, RechargeActivity.class);
		intent.putExtra("from", 1);
		startActivity(intent);
	}
	private void onWalletRechargeCallBackFail(){
		showToast("支付失败");
		finish();
	}

	private void getExpressPrePaidCallback(){
		AppNetHelper.Companion.getInstance().getExpressPrePaidCallback(new ResultCallback<String>() {
			@Override
			public void onSuccess(@Nullable String data) {
				onGetExpressPrePaidCallbackSuccess();
			}

			@Override
			public void onFail(int errCode, @NonNull String reason, @Nullable String showMsg) {
				onGetExpressPrePaidCallbackFail();
			}
		});
	}

	private void onGetExpressPrePaidCallbackSuccess(){
		MLog.e("=======================支付成功============");
		showToast("支付成功");
		// Opens MainActivity with type "pay"; this activity is not finished here.
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("type", "pay");
		startActivity(intent);
	}

	private void onGetExpressPrePaidCallbackFail(){
		showToast("支付失败");
		finish();
	}
}
