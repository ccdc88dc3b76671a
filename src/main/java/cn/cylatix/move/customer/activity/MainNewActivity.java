/*
 * Hosts the home screen: a left drawer, a content view that tracks location and a banner ad, with
 * routes to login, order history and city choice. Creation forwards lifecycle calls to
 * MainNewActivityContentView, starts the update check and sends logged-out users to LoginActivity.
 * It also offers password setup after a first SMS login and calls the payment callback chosen by
 * payType. Each resume reloads customer info into PrefHelper and the drawer, shows or hides order
 * entry views from flags in that response, and checks location permission after a 500 ms delay.
 * isResume and permissionCount are shared between the lifecycle methods and that delayed check.
 */
package cn.cylatix.move.customer.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlin3Activity;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.bean.AppUpdateHelper;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.OnAppPermissionRequestResultListener;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.databinding.ActivityMainNewBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.listener.OnMainNewActivityContentViewListener;
import cn.cylatix.move.customer.main.drawer.LeftDrawerView;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.OrderThingsCheckHelper;
import cn.cylatix.move.customer.order.camera.CameraOrderMainView;
import cn.cylatix.move.customer.permission.LocationPermissionHelper;
import cn.cylatix.move.customer.presenter.SendSmsType;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.view.ConvenientOrderEnterView;
import cn.cylatix.move.customer.view.MainNewActivityContentView;
import cn.cylatix.move.customer.view.ThirdPlatformAutoOderView;

import com.bravenia.adplatform.ad.AdHelper;
import com.bravenia.adplatform.ad.BannerAdView;

import q5.e_2;

public final class MainNewActivity extends BaseKotlin3Activity<ActivityMainNewBinding> {

    /**
     * Bound to the main looper, so both the city text update and the delayed permission check run
     * on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * True between onResume and onPause. The delayed permission check reads it to skip its work
     * when the screen left the foreground during the 500 ms wait.
     */
    private boolean isResume;
    private LocationPermissionHelper permissionHelper;
    //校验权限次数
    private int permissionCount;

    /**
     * Time of the last back press, read by both onBackPressed and onRestart. It starts at 0, so
     * the first back press always counts as a slow one.
     */
    private long lastClickTimestamp;
    private long lastOnRestartTimeStamp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    public void initViews() {
        ((LeftDrawerView) findViewById(R.id.leftDrawerView)).setDrawerLayout((DrawerLayout) findViewById(R.id.drawerLayout));

        MainNewActivityContentView contentView = findViewById(R.id.mainNewActivityContentView);
        // A refresh request from the content view goes straight to the permission prompt and
        // bypasses the once-only limit in checkPermissionEnabled.
        contentView.setOnMainNewActivityContentViewListener(new OnMainNewActivityContentViewListener() {
            @Override
            public void onLocationChanged(String city) {
                mHandler.post(() -> setMainCityText(MainNewActivity.this, city));
            }

            @Override
            public void startFreshLocation() {
                realCheckPermissionEnabled();
            }
        });
    }

    @Override
    public void initListeners() {
        ((LinearLayout) findViewById(R.id.cityChooseView)).setOnClickListener(v -> openCitySelect(MainNewActivity.this, v));
        ((ImageView) findViewById(R.id.leftDrawerBtn)).setOnClickListener(v -> onLeftDrawerClick(MainNewActivity.this, v));
        ((ImageView) findViewById(R.id.orderListBtn)).setOnClickListener(v -> onOrderListClick(MainNewActivity.this, v));
    }

    @Override
    public boolean needRequestPermissions() {
        // Stores the phone-call and phone-state permissions through setPermissionArray before
        // answering true.
        setPermissionArray(new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
        });
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the location helper, which is null only before
        // onCreate creates it.
        if (permissionHelper != null) {
            permissionHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        long timestamp = System.currentTimeMillis();
        long interval = timestamp - lastClickTimestamp;
        lastClickTimestamp = timestamp;
        // 两次返回间隔超过1秒时关闭侧边栏，否则退到后台
        if (interval > 1000) {
            DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(Gravity.START);
            }
            return;
        }
        // The task goes to the background without this activity being finished.
        moveTaskToBack(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainNewActivityContentView) findViewById(R.id.mainNewActivityContentView)).onCreate(savedInstanceState);

        // Reset to 0 for each new instance, so the automatic permission prompt can run once per
        // created activity.
        permissionHelper = new LocationPermissionHelper(this);
        permissionCount = 0;

        AppUpdateHelper appUpdateHelper = AppUpdateHelper.getInstance();
        appUpdateHelper.startUpdate(this);

        // The login check, the password offer and the payment callback run on every creation.
        // isLogin starts LoginActivity for a result when PrefHelper reports no login.
        isLogin();
        isGoToSetPassword();
        payCallBack();
        // The insert-screen ad is shown only to logged-in users, with 1 as its second argument
        // here and 2 in onRestart; the banner loads either way.
        if (PrefHelper.Companion.isLogin()) {
            AdHelper.showInsertScreenAd(this, 10, 1, "YOUR_INSERT_SCREEN_AD_ID");
        }

        BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
        bannerAdView.loadAd(2, 1, 0, "YOUR_BANNER_AD_ID", false);
    }

    @Override
    public void onDestroy() {
        ((MainNewActivityContentView) findViewById(R.id.mainNewActivityContentView)).onDestroy();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch whose type extra is "pay" opens order history after the login check.
        isLogin();
        if ("pay".equals(intent.getStringExtra("type"))) {
            goTo(HistoricalOrdersActivity.class);
        }
        isGoToSetPassword();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResume = false;

        ((MainNewActivityContentView) findViewById(R.id.mainNewActivityContentView)).onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        long timestamp = System.currentTimeMillis();
        // Skips the ad refresh when the restart comes within 1000 ms of the last back press
        // recorded by onBackPressed.
        if (timestamp - lastClickTimestamp < 1000) {
            return;
        }
        lastOnRestartTimeStamp = timestamp;

        if (PrefHelper.Companion.isLogin()) {
            AdHelper.showInsertScreenAd(this, 10, 2, "YOUR_INSERT_SCREEN_AD_ID");
        }

        BannerAdView bannerAdView = findViewById(R.id.bannerAdView);
        bannerAdView.loadAd(2, 2, 0, "YOUR_BANNER_AD_ID", false);

        ILog.Companion.e("ad_log==============onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        ((MainNewActivityContentView) findViewById(R.id.mainNewActivityContentView)).onResume();
        // Customer info is fetched here with from = 1 and no loading dialog. So there is no error
        // toast, no logout on 401, and the drawer stays closed.
        AddressListenConfig.INSTANCE.reset();
        //进入主页获取个人信息
        getCustomerInfo(false, 1);

        OrderThingsCheckHelper.Companion.haveArrears(MainNewActivity.this, true, false, OrderCreationType.CameraOrder.getType(), null);

        checkPermissionEnabled();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((MainNewActivityContentView) findViewById(R.id.mainNewActivityContentView)).onSaveInstanceState(outState);
    }

    private void checkPermissionEnabled() {
        if (permissionHelper == null) {
            return;
        }
        // 延迟500毫秒后再判断权限
        mHandler.postDelayed(() -> {
            if (!isResume) {
                return;
            }
            if (permissionHelper.hasAllAppPermissions()) {
                ((MainNewActivityContentView) this.findViewById(R.id.mainNewActivityContentView)).freshLocation();
                return;
            }
            if (1 == permissionCount) {
                return;
            }
            realCheckPermissionEnabled();
            permissionCount = 1;
        }, 500);
    }

    final void realCheckPermissionEnabled() {
        if (permissionHelper == null) {
            return;
        }
        // Denial is ignored, so location is refreshed only after onGranted fires.
        permissionHelper.checkPermission(new OnAppPermissionRequestResultListener() {
            @Override
            public void onGranted() {
                ((MainNewActivityContentView) findViewById(R.id.mainNewActivityContentView)).freshLocation();
            }

            @Override
            public void onDenied() {
            }
        });
    }

    /**
     * from is 0 for a drawer click and 1 for resume. isShowLoadingDialog is true only for the
     * drawer click, and it also decides whether failures show a toast and whether a 401 logs the
     * user out.
     */
    private void getCustomerInfo(boolean isShowLoadingDialog, int from) {
        AppNetHelper.Companion.getInstance().getCustomerInfo(new ResultCallback<CustomerInfoRequestBean>() {
            @Override
            public void onStart() {
                if (isShowLoadingDialog) {
                    LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                }
            }

            @Override
            public void onSuccess(CustomerInfoRequestBean out) {
                // hideLoading runs on every result, even when no dialog was shown.
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (out == null) return;

                // Opens the drawer only for the click path, and only after a non-null response
                // arrives.
                if (from == 0) {
                    DrawerLayout drawerLayout = findViewById(R.id.drawerLayout);
                    drawerLayout.openDrawer(Gravity.START, true);
                }

                PrefHelper.Companion.setUserImage(out.getAvatarUrl());
                PrefHelper.Companion.setUserPhone(out.getPhone());
                // The camera order view below reads back the flag stored here. The auto-order and
                // batch views use the response fields directly and show only when the field equals
                // 1.
                PrefHelper.Companion.setCanCameraOrder(out.getPicOrderFlag());
                PrefHelper.Companion.setReferralCodeUrl(out.getReferralCodeUrl());
                PrefHelper.Companion.setDefaultGoodsInfo(out.getGoodsInfoDef());
                PrefHelper.Companion.setDefaultGoodsWeight(out.getGoodsWeightDef());

                ((LeftDrawerView) findViewById(R.id.leftDrawerView)).onUserInfoFresh();
                ((CameraOrderMainView) findViewById(R.id.cameraOrderMainView)).setVisibility(PrefHelper.Companion.canCameraOrder() ? View.VISIBLE : View.GONE);
                ((ThirdPlatformAutoOderView) findViewById(R.id.thirdPlatformAutoOderView)).setVisibility(out.getStarAutoOrder() == 1 ? View.VISIBLE : View.GONE);
                ((ConvenientOrderEnterView) findViewById(R.id.convenientOrderEnterView)).setVisibility(out.getBatchOrderFlag() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(int errorCode, String errorMsg, CustomerInfoRequestBean out) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                if (isShowLoadingDialog) {
                    ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                }
                // A 401 clears the token and opens login only on the click path; a 401 during the
                // resume fetch is left alone.
                if (errorCode == 401 && isShowLoadingDialog) {
                    BaseRuntimeData.Companion.getInstance().clearToken();
                    goLogin();
                }
            }
        });
    }

    final void goLogin() {
        // Clears the cached avatar and phone before LoginActivity starts with request code 12. Its
        // result also passes through onActivityResult to the location helper.
        PrefHelper.Companion.setUserImage(null);
        PrefHelper.Companion.setUserPhone(null);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 12);
    }

    private static void openCitySelect(MainNewActivity the, View v) {
        the.goTo(SelectCityActivity.class);
    }

    /**
     * Static click handlers take the activity as a parameter. Drawer and order-list clicks both
     * require login and otherwise fall back to goLogin.
     */
    private static void onLeftDrawerClick(MainNewActivity the, View v) {
        if (PrefHelper.Companion.isLogin()) {
            the.getCustomerInfo(true, 0);
        } else {
            the.goLogin();
        }
    }

    private static void onOrderListClick(MainNewActivity the, View v) {
        if (PrefHelper.Companion.isLogin()) {
            the.goTo(HistoricalOrdersActivity.class);
        } else {
            the.goLogin();
        }
    }

    private static void setMainCityText(MainNewActivity the, String city) {
        TextView textView = the.findViewById(R.id.mainCityTextView);
        textView.setText(city);
    }

    private void isGoToSetPassword() {
        // Reads the extras that LoginInputCodeActivity sets after a first SMS login. The dialog is
        // offered only when the flag is set and the phone number is non-empty.
        boolean isFirstLogin = getIntent().getBooleanExtra("isFirstLogin", false);
        String phoneNum = getIntent().getStringExtra("phoneNum");
        if (isFirstLogin && !TextUtils.isEmpty(phoneNum)) {
            DialogHelper.Companion.showCommonPatternDialog(mContext, "是否设置新密码？", "暂不设置", "设置密码", new OnCommonDialogListener() {
                @Override
                public void onRightBtnClick() {
                    // Passes 0 under the key lastSendCodeTime. LoginInputCodeActivity compares
                    // that same key with the current time when choosing between resuming a
                    // countdown and sending a new code.
                    e_2.c("lastSendCodeTime", 0L);
                    Intent intent = new Intent(mContext, VerifyCodeTransitionActivity.class);
                    intent.putExtra("phone", phoneNum);
                    intent.putExtra("from", VerifyCodeFrom.UpdatePassword.getFrom());
                    startActivity(intent);
                }
            });
        }

    }

    private void isLogin() {
        boolean isLogin = PrefHelper.Companion.isLogin();
        if (isLogin) {
            return;
        } else {
            goLogin();
        }
    }

    private void payCallBack() {
        // Nothing happens without a token. With one, payType "payOrder" or "wallet" picks which
        // AppNetHelper callback request is sent, and any other value sends none.
        String token = e_2.a("token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String payType = e_2.a("payType");
        if ("payOrder".equals(payType)) {
            AppNetHelper.Companion.getInstance().getExpressPrePaidCallback(new ResultCallback<String>() {
            });
        } else if ("wallet".equals(payType)) {
            // 充值
            AppNetHelper.Companion.getInstance().walletRechargeCallBack(new ResultCallback<String>() {
            });
        }
    }

}
