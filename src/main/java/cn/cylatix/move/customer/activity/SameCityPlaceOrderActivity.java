/*
 * Runs the same-city delivery order screen. It collects a pickup ("out") and a drop-off ("in")
 * address, goods, time, tip and remarks, shows them on an AMap map, and passes each change to
 * SameCityPlaceOrderPresenter, which reprices the order and later creates it. Addresses come from
 * launch extras (chosen by the "type" extra), the address editor or the address book; each path
 * parses a "lng,lat" string into a LatLng, moves the camera and stores the location in the
 * presenter. Price results return through onExpressOrderCalculatePrice, which redraws the markers
 * and starts a driving route search; that search's result clears the map and redraws markers,
 * route line and bounds. mPresenter is created only in initView, called from loadData, so any
 * presenter call here needs loadData to have run first.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.databinding.ActivitySameCityPlaceOrderBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.DialogInstanceHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.iview.ISameCityPlaceOrderView;
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener;
import cn.cylatix.move.customer.listener.OnSpecialManDeliveryChoiceViewListener;
import cn.cylatix.move.customer.map.OnNewRouteSearchListener;
import cn.cylatix.move.customer.map.RouteSearchHelper;
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener;
import cn.cylatix.move.customer.order.OrderThingsCheckHelper;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.order.view.OnTipsResultListener;
import cn.cylatix.move.customer.presenter.SameCityPlaceOrderPresenter;
import cn.cylatix.move.customer.presenter.SendSmsType;
import cn.cylatix.move.customer.service.AMapLocationManager;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.utils.ScreenAdaptive;
import cn.cylatix.move.customer.utils.Util;
import cn.cylatix.move.customer.view.dialog.DialogForGetItemTime;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class SameCityPlaceOrderActivity extends ProductBaseActivity<ActivitySameCityPlaceOrderBinding> implements ISameCityPlaceOrderView {

    /**
     * Weight string last passed to initGoods; the price detail dialog receives it.
     */
    private  String goodsWeight = null;

    //时间选择
    private int mSelectedDays =0;
    /**
     * Together with mSelectedDays, these hold the wheel positions last saved in the time dialog,
     * so reopening it restores them; all three reset to 0 whenever a different set of appointment
     * times arrives.
     */
    private int mSelectedHours=0;
    private int mSelectedMinutes=0;
    /**
     * Cached time picker, rebuilt only when the appointment times from the presenter change,
     * compared by their toString text.
     */
    private DialogForGetItemTime dialogForGetItemTime;
    /**
     * Times behind the cached dialog, kept only for that comparison.
     */
    private AppointmentTimesRequestBean appointmentTimesRequestBean;

    private SameCityPlaceOrderPresenter mPresenter;
    /**
     * Route points from the last driving search; stays null until the first result arrives, and
     * showBounds reads it.
     */
    private List<LatLng> latLngs;
    /**
     * Pickup and drop-off locations as "lng,lat" strings, longitude first; for example
     * "116.40,39.90" parses to LatLng(39.90, 116.40).
     */
    private String outLatLonPoint;
    private String inLatLonPoint;
    private AMap aMap;
    /**
     * Camera move to the most recently parsed address at zoom 18; onRefreshClick falls back to it
     * when no route bounds exist.
     */
    private CameraUpdate cameraUpdate;
    private CameraPosition cameraPosition;
    private LatLng outLatLng;
    private LatLng inLatLng;
    private RouteSearchHelper routeSearchHelper = null;
    private MarkerOptions inMarkerOptions;
    private MarkerOptions outMarkerOptions;
    /**
     * Launch mode from the "type" extra: "out", "in", "outAndIn" or "anotherOne"; any other value
     * loads no address.
     */
    private String type;
    /**
     * Earlier order passed in the intent; in "anotherOne" mode it supplies both addresses, goods,
     * remarks and tip, and initItemDialog uses its goods.
     */
    private ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean;
    /**
     * Pay total from the last price result, forwarded to PayActivity as the trade amount.
     */
    private String orderTotalPrice;
    private String remarks = null;
    private String token;
    /**
     * Tip as an integer string that is divided by 100 for display; "0" or empty means no tip.
     */
    private String tips;
    private TextView sendTitle;
    private View markerViewOut;
    private View markerViewIn;
    private TextView receiptIcon;
    private String inAddress;
    private String outAddress;
    private String inName;
    private String outName;
    private String inPhone;
    private String outPhone;
    private String inAddressDetailed;
    private String inAddressExtra;
    private String outAddressDetailed;
    private String outAddressExtra;
    /**
     * Route minutes from the last price result, shown on the drop-off marker label.
     */
    private String planRouteMinuteNum;
    private String sendTitleText; // 开始期望送达时间
    /**
     * Last price result; null until the first one arrives, which initTips and initToken test.
     */
    private ExpressOrderCalculatePriceRequestBean priceRequestBean;


    /**
     * Posts UI work onto the main thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Markers currently on the map, kept so that a redraw removes the old one before adding a new
     * one and duplicates never pile up.
     */
    private Marker outMarker = null;
    private Marker inMarker = null;
    /**
     * Bounds of the last drawn route; non-null only after showBounds ran with a non-empty route,
     * which is what onRefreshClick relies on.
     */
    private LatLngBounds.Builder builder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_same_city_place_order;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        // Results for request code 14 carry the new tip in the "tips" extra, which is then shown
        // and repriced.
        if (requestCode == 14) {
            tips = data.getStringExtra("tips");
            initTips();
        }
    }

    public void onBillingRulesClick(View view) {
        // Util.isFastClick gates the action; when it returns false the click is dropped.
        if (!Util.isFastClick()) {
            return;
        }
        // When the call with "token" yields an empty value, the user goes to login instead of the
        // billing rules page.
        if (TextUtils.isEmpty((CharSequence) q5.e_2.a("token"))) {
            goLogin();
            return;
        }
        PageEnterHelper.Companion.toBillingRules(this);
    }

    @Override
    public void onBtnBackClicked(View view) {
        onBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view's lifecycle is forwarded from this activity's onCreate, onResume, onPause,
        // onSaveInstanceState and onDestroy.
        aMap=((ActivitySameCityPlaceOrderBinding) bindingView).aMap.getMap();
        ((ActivitySameCityPlaceOrderBinding) bindingView).aMap.onCreate(savedInstanceState);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // Reads the token now so login-dependent views start in the right state; onResume reads it
        // again after a possible login.
        initToken();
        aMap.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true));
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        expressOrderAppDetailRequestBean =
                (ExpressOrderAppDetailRequestBean) getIntent().getSerializableExtra("expressOrderAppDetailRequestBean");
        // Each launch mode fills the sides it has: "out" and "in" fill one side, the other two
        // fill both, and only the first three load the saved default goods.
        if ("out".equals(type)) {
            setDefaultGoodsInfoAndDefaultGoodsWeight();
            initOutAddressData(intent);
        } else if ("in".equals(type)) {
            setDefaultGoodsInfoAndDefaultGoodsWeight();
            initInAddressData(intent);
        } else if ("outAndIn".equals(type)) {
            setDefaultGoodsInfoAndDefaultGoodsWeight();
            // Both-sides mode repacks the prefixed extras, such as "inPhone", under the plain keys
            // that initInAddressData and initOutAddressData read.
            Intent intentIn = new Intent();
            intentIn.putExtra("phone", intent.getStringExtra("inPhone"));
            intentIn.putExtra("name", intent.getStringExtra("inName"));
            intentIn.putExtra("address", intent.getStringExtra("inAddress"));
            intentIn.putExtra("latLonPoint", intent.getStringExtra("inLatLonPoint"));
            intentIn.putExtra("addressDetailed", intent.getStringExtra("inAddressDetailed"));
            intentIn.putExtra("addressExtra", intent.getStringExtra("inAddressExtra"));
            initInAddressData(intentIn);

            Intent intentOut = new Intent();
            intentOut.putExtra("phone", intent.getStringExtra("outPhone"));
            intentOut.putExtra("name", intent.getStringExtra("outName"));
            intentOut.putExtra("address", intent.getStringExtra("outAddress"));
            intentOut.putExtra("latLonPoint", intent.getStringExtra("outLatLonPoint"));
            intentOut.putExtra("addressDetailed", intent.getStringExtra("outAddressDetailed"));
            intentOut.putExtra("addressExtra", intent.getStringExtra("outAddressExtra"));
            initOutAddressData(intentOut);
        } else if ("anotherOne".equals(type)) {
            // Without the earlier order this return leaves every address, goods and remark unset,
            // and it also skips initListeners.
            if (expressOrderAppDetailRequestBean == null) return;

            // The earlier order's from fields go to the pickup side through initOutAddressData,
            // and its to fields to the drop-off side, whatever the local intent names say.
            Intent intentIn = new Intent();
            intentIn.putExtra("phone", expressOrderAppDetailRequestBean.getFromPhone());
            intentIn.putExtra("name", expressOrderAppDetailRequestBean.getFromName());
            intentIn.putExtra("address", expressOrderAppDetailRequestBean.getFromAddress());
            intentIn.putExtra("latLonPoint", expressOrderAppDetailRequestBean.getFromLocation());
            intentIn.putExtra("addressDetailed", expressOrderAppDetailRequestBean.getFromAddressDetail());
            intentIn.putExtra("addressExtra", expressOrderAppDetailRequestBean.getFromAddressExtra());
            initOutAddressData(intentIn);

            Intent intentOut = new Intent();
            intentOut.putExtra("phone", expressOrderAppDetailRequestBean.getToPhone());
            intentOut.putExtra("name", expressOrderAppDetailRequestBean.getToName());
            intentOut.putExtra("address", expressOrderAppDetailRequestBean.getToAddress());
            intentOut.putExtra("latLonPoint", expressOrderAppDetailRequestBean.getToLocation());
            intentOut.putExtra("addressDetailed", expressOrderAppDetailRequestBean.getToAddressDetail());
            intentOut.putExtra("addressExtra", expressOrderAppDetailRequestBean.getToAddressExtra());
            initInAddressData(intentOut);


            // Restores the earlier goods, which also requests a price.
            initGoods(expressOrderAppDetailRequestBean.getGoodsWeight(), expressOrderAppDetailRequestBean.getGoodsInfo());

            String customerNode = expressOrderAppDetailRequestBean.getCustomerNote();
            if (!TextUtils.isEmpty(customerNode)) {
                mPresenter.setRemarks(customerNode);
                ((ActivitySameCityPlaceOrderBinding) bindingView).tip.setText(TextUtils.isEmpty(customerNode) ? "订单备注：请填写订单的其他要求" : "订单备注:" + customerNode);
                remarks = customerNode;
            }
            // The earlier tip is restored, and initTips shows it and reprices.
            tips = expressOrderAppDetailRequestBean.getTipFee();
            initTips();
        }
        initListeners();
    }

    @Override
    public void onDestroy() {
        ((ActivitySameCityPlaceOrderBinding) bindingView).aMap.onDestroy();
        DialogInstanceHelper.Companion.getInstance().reset();
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onExpressOrderCalculatePrice(ExpressOrderCalculatePriceRequestBean bean) {
        // Kept for the price detail dialog and to tell initTips that a real price exists.
        priceRequestBean = bean;
        orderTotalPrice = bean.getPayTotalFee();
        ((ActivitySameCityPlaceOrderBinding) bindingView).price.setText(Util.changeF2Y(orderTotalPrice));
        ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailed.setVisibility(TextUtils.isEmpty(token) || ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0 ? View.GONE : View.VISIBLE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailedIv.setVisibility(TextUtils.isEmpty(token) || ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0 ? View.GONE : View.VISIBLE);
        // The presenter's goods weight is stored on the kept bean, which the price detail dialog
        // later receives.
        bean.setGoodsWeight(mPresenter.getGoodsWeight());
        planRouteMinuteNum =bean.getPlanRouteMinuteNum();
        /*高峰费处理*/
        ((ActivitySameCityPlaceOrderBinding) bindingView).specialManDeliveryChoiceView.setSpecialFee(bean.getSpecialDeliveryLabelShowAmount());
        // The special delivery choice shows for status 1 or 2 and hides for any other value; the
        // view also receives the status itself.
        int status=bean.getIsSpecialDeliveryLabelShow();
        ((ActivitySameCityPlaceOrderBinding) bindingView).specialManDeliveryChoiceView.setVisibility((1==status || 2==status) ? View.VISIBLE:View.GONE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).specialManDeliveryChoiceView.setSpecialDeliveryLabelShow(status);
        // Redraws the markers so the drop-off one shows the new route minutes; this also starts a
        // new route search.
        initMarkerView();
    }

    @Override
    public void onExpressOrderCreate(ExpressOrderCreateRequestBean bean) {
        // Hands the new order to payment and finishes, so back from payment does not return to
        // this form.
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("type", "addOrder");
        intent.putExtra("orderNo", bean.getOrderNo());
        intent.putExtra("tradeAmount", orderTotalPrice);
        intent.putExtra("timeRemaining", bean.getPayRemainingTime());
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetAppointmentTimesSuccess(AppointmentTimesRequestBean bean, int type) {
        if (bean == null) return;
        // 2: 弹出时间选择框
        if(type==2){
            // A new dialog is built only when none exists or the times differ; identical times
            // reuse the dialog with its saved wheel positions, and new times reset them to 0.
            if(dialogForGetItemTime==null||appointmentTimesRequestBean==null || !bean.toString().equals(appointmentTimesRequestBean.toString())){
                appointmentTimesRequestBean=bean;
                dialogForGetItemTime = new DialogForGetItemTime(this,bean);
                dialogForGetItemTime.setSaveListener(((appointmentTime, sendTitleText, timeText, selectedDays, selectedHours, selectedMinutes) -> {
                    onTimeItemClick(appointmentTime, sendTitleText, timeText, selectedDays,selectedHours,selectedMinutes);
                }));
                mSelectedDays =0;
                mSelectedHours=0;
                mSelectedMinutes=0;
            }
            // refresh runs after show and puts the wheels back at the last saved positions.
            dialogForGetItemTime.show();
            dialogForGetItemTime.refresh(mSelectedDays, mSelectedHours,mSelectedMinutes);
        }else
        if (type == 1) {// 立即送
            // For immediate delivery, the returned label becomes both the time text and the pickup
            // marker title, and the presenter gets the literal "appointmentType" as its time.
            if (!TextUtils.isEmpty(bean.getImmediatelyTake())) {
                ((ActivitySameCityPlaceOrderBinding) bindingView).timeTv.setText(bean.getImmediatelyTake());
                mPresenter.setAppointmentTime("appointmentType");
                sendTitleText= bean.getImmediatelyTake();
            }
            // The price is requested even when no immediate label came back.
            mPresenter.expressOrderCalculatePrice();
        }
    }


    public void onGetTimeClick(View view) {

        // Mode 2 asks for the times whose result opens the picker.
        mPresenter.getAppointmentTimes(2);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through the same confirmation as the back button and is consumed.
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onLoginClick(View view) {
        goLogin();
    }

    public void onOrderCreateClick(View view) {
        // Checks for unpaid orders first; loading shows at start and hides on both outcomes, and
        // the order is created only when there are none.
        OrderThingsCheckHelper.Companion.haveArrears(this, true, false, OrderCreationType.NormalOrder.getType(), new OnOrderHasArrearsListener() {
            @Override
            public void hasArrears() {
                SameCityPlaceOrderActivity.this.hideLoading();
            }

            @Override
            public void notHasArrears() {
                SameCityPlaceOrderActivity.this.hideLoading();
                mPresenter.expressOrderCreate();
            }

            @Override
            public void onStart() {
                SameCityPlaceOrderActivity.this.showLoading("");
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ActivitySameCityPlaceOrderBinding) bindingView).aMap.onPause();
    }

    public void onPriceDetailedClick(View view) {
        // The dialog's confirm action creates the order directly, without the arrears check that
        // onOrderCreateClick performs.
        DialogHelper.Companion.showDialogForPriceDetailed(mContext, tips, goodsWeight, priceRequestBean,
                () -> {
                    onDialogOrderCreateClick();
                });
    }

    public void onRefreshClick(View view) {
        // With both addresses and a drawn route, the camera refits the route; otherwise it returns
        // to the last single-address view, and does nothing if no address was ever parsed.
        if (!TextUtils.isEmpty(outAddress) && !TextUtils.isEmpty(inAddress) && aMap != null && builder != null) {
            showBounds();
            return;
        }
        if (cameraUpdate != null) {
            aMap.moveCamera(cameraUpdate);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initToken();
        ((ActivitySameCityPlaceOrderBinding) bindingView).aMap.onResume();
    }

    public void onSameCityAddressInPlaceOrderClick(View view) {
        // Prefills the editor with the current drop-off data; address type 2 goes with the
        // drop-off side, and type 1 with pickup below.
        LocalAddressInfo address = new LocalAddressInfo();
        address.setPhone(inPhone);
        address.setName(inName);
        address.setAddress(inAddress);
        address.setLocation(inLatLonPoint);
        address.setAddressDetail(inAddressDetailed);
        address.setAddressExtra(inAddressExtra);
        address.setAddressType(2);
        PageEnterHelper.Companion.toAddressEditPage(this, AddressFrom.SelectToAddress.getFrom(), address, new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo address) {
                // An edited address goes through the LocalAddressInfo path, which redraws both
                // markers and searches the route.
                initInAddressData(address);
            }
        });
    }

    public void onSameCityAddressOutPlaceOrderClick(View view) {
        LocalAddressInfo address = new LocalAddressInfo();
        address.setPhone(outPhone);
        address.setName(outName);
        address.setAddress(outAddress);
        address.setLocation(outLatLonPoint);
        address.setAddressDetail(outAddressDetailed);
        address.setAddressExtra(outAddressExtra);
        address.setAddressType(1);
        PageEnterHelper.Companion.toAddressEditPage(this, AddressFrom.SelectFromAddress.getFrom(), address, new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo address) {
                initOutAddressData(address);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((ActivitySameCityPlaceOrderBinding) bindingView).aMap.onSaveInstanceState(outState);
    }

    public void onSelectItemClick(View view) {
        initItemDialog();
    }

    public void onTipClick(View view) {
        // Saves the remarks to the presenter and the label; empty text restores the prompt label.
        // No repricing happens here.
        DialogHelper.Companion.showDialogForRemarks(this, remarks, remarks -> {
            this.remarks = remarks;
            mPresenter.setRemarks(this.remarks);
            ((ActivitySameCityPlaceOrderBinding) bindingView).tip.setText(TextUtils.isEmpty(this.remarks) ? "订单备注：请填写订单的其他要求" : "订单备注:" + this.remarks);
        });
    }

    public void onTipsClick(View view) {
        if (!Util.isFastClick()) {
            return;
        }
        DialogHelper.Companion.showTipInputDialog(mContext, new OnTipsResultListener() {
            @Override
            public void onResult(String tips) {
                // The chosen tip replaces the old one and reprices.
                SameCityPlaceOrderActivity.this.tips = tips;
                initTips();
            }
        });
    }

    public void openFromAddressBook(View view) {
        // Address book entries set the pickup side here; openToAddressBook sets the drop-off side.
        PageEnterHelper.Companion.toAddressBookPage(this, AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo address) {
                initOutAddressData(address);
            }
        });
    }

    public void openToAddressBook(View view) {
        PageEnterHelper.Companion.toAddressBookPage(this, AddressFrom.SelectToAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo address) {
                initInAddressData(address);
            }
        });
    }

    @Override
    public void showItemDialog() {
        initItemDialog();
    }

    @Override
    public void loadData() {
        super.loadData();
        z4.g_2.q(this)
                .n(R.color.colorTransparent)
                .o(true, 0.2f)
                .e(false)
                .g();
        initView();

        // Marker views are inflated up front; the marker methods inflate fresh ones before each
        // redraw.
        markerViewOut = ViewGroup.inflate(this, R.layout.address_send_icon, null);
        sendTitle = markerViewOut.findViewById(R.id.address_send_icon_title);
        markerViewIn = ViewGroup.inflate(this, R.layout.address_receipt_icon, null);
        receiptIcon = markerViewIn.findViewById(R.id.address_receipt_icon_title);
        // Mode 1 asks for the immediate-delivery time, whose result sends the first price request.
        mPresenter.getAppointmentTimes(1);

    }


    private void DriveSearched() {
        // Needs both ends; the helper and its listener are created once and reused for later
        // searches.
        if (outLatLng == null || inLatLng == null) return;
        if (routeSearchHelper == null) {
            routeSearchHelper = new RouteSearchHelper(this);
            routeSearchHelper.setOnNewRouteSearchListener(new OnNewRouteSearchListener() {
                @Override
                public void onRideRouteSearched(List<LatLng> list) {
                    // Each result replaces the route with a copy of the list and redraws the map.
                    latLngs = new ArrayList<>();
                    latLngs.addAll(list);
                    showBounds();
                }
            });
        }
        routeSearchHelper.startSearch(new LatLonPoint(outLatLng.latitude, outLatLng.longitude), new LatLonPoint(inLatLng.latitude, inLatLng.longitude));
    }

    private void freshAddressBookEntrance() {
        // Posted to the main looper so it runs after the current work; logged-in users see address
        // book buttons, and everyone else sees arrows instead.
        mHandler.post(() -> {
            boolean isLogin = PrefHelper.Companion.isLogin();
            ((ActivitySameCityPlaceOrderBinding) bindingView).fromAddressBookBtn.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).toAddressBookBtn.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).fromAddressArrowImageView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).toAddressArrowImageView.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        });
    }

    private void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Opens login with the SameCity type.
        intent.putExtra("type", SendSmsType.SameCity.getType());
        startActivity(intent);
    }

    private boolean hasValidOutAndInAddress() {
        // Only the phones are checked: both must be non-empty for back to ask for confirmation.
        return !TextUtils.isEmpty(outPhone) && !TextUtils.isEmpty(inPhone);
    }

    @SuppressLint("SetTextI18n")
    private void initGoods( String goodsWeightVar, String goodsInfo) {

        // The presenter gets the goods first so that the price request right after uses them.
        mPresenter.setGoodsWeightAndGoodsInfo(goodsWeightVar,goodsInfo);
        this.goodsWeight = goodsWeightVar;

        mPresenter.expressOrderCalculatePrice();

        // Without goods, the label shows a prompt in red and the weight text is cleared, which
        // also hides the price detail links, since they test that text's length. With goods,
        // weight "5" shows as "5公斤", visible only for a logged-in user with both detailed
        // addresses.
        if (TextUtils.isEmpty(goodsInfo)) {
            ((ActivitySameCityPlaceOrderBinding) bindingView).goodsTv.setText("物品信息");
            ((ActivitySameCityPlaceOrderBinding) bindingView).goodsTv.setTextColor(0xFFF3311C);
            ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.setText("");
            ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.setVisibility(View.GONE);
        } else {
            ((ActivitySameCityPlaceOrderBinding) bindingView).goodsTv.setText(goodsInfo);
            ((ActivitySameCityPlaceOrderBinding) bindingView).goodsTv.setTextColor(0xFF333333);
            ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.setText(goodsWeightVar + "公斤");
            ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.setVisibility(TextUtils.isEmpty(token) || TextUtils.isEmpty(inAddressDetailed) || TextUtils.isEmpty(outAddressDetailed) ? View.GONE : View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initInAddressData(Intent intent) {
        this.inAddress = intent.getStringExtra("address");
        this.inLatLonPoint = intent.getStringExtra("latLonPoint");
        this.inPhone = intent.getStringExtra("phone");
        this.inName = intent.getStringExtra("name");
        this.inAddressDetailed = intent.getStringExtra("addressDetailed");
        this.inAddressExtra = intent.getStringExtra("addressExtra");
        ((ActivitySameCityPlaceOrderBinding) bindingView).addressIn.setText(TextUtils.isEmpty(this.inAddressExtra) ? this.inAddressDetailed : this.inAddressDetailed + this.inAddressExtra);
        ((ActivitySameCityPlaceOrderBinding) bindingView).inNameAndPhoneView.setNameAndPhone(this.inName, this.inPhone);
        // A location string without a comma leaves the previous LatLng, camera and presenter
        // location in place.
        if (inLatLonPoint != null) {
            String[] strLatLon = inLatLonPoint.split(",");
            if (strLatLon.length >= 2) {
                // Index 1 is latitude and index 0 longitude: "116.40,39.90" gives LatLng(39.90,
                // 116.40), viewed at zoom 18 with no tilt or rotation.
                inLatLng = new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0]));

                cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0])),
                        18.0f, 0f, 0f);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                aMap.moveCamera(cameraUpdate);
                mPresenter.setToLocation(this.inLatLonPoint, inAddress, inPhone, inName, inAddressDetailed,inAddressExtra);
            }
        }
        // Shows the order panel only once both addresses exist.
        showOrderInfo();
        // Launch data labels the drop-off marker with fixed text instead of the route minutes.
        initMarkerViewIn("把东西送到这");
    }


    @SuppressLint("SetTextI18n")
    private void initInAddressData(LocalAddressInfo addressInfo) {
        this.inAddress = addressInfo.getAddress();
        this.inLatLonPoint = addressInfo.getLocation();
        this.inPhone = addressInfo.getPhone();
        this.inName = addressInfo.getName();
        this.inAddressDetailed = addressInfo.getAddressDetail();
        this.inAddressExtra = addressInfo.getAddressExtra();
        ((ActivitySameCityPlaceOrderBinding) bindingView).addressIn.setText(TextUtils.isEmpty(this.inAddressExtra) ? this.inAddressDetailed : this.inAddressDetailed + this.inAddressExtra);
        ((ActivitySameCityPlaceOrderBinding) bindingView).inNameAndPhoneView.setNameAndPhone(this.inName, this.inPhone);
        if (inLatLonPoint != null) {
            String[] strLatLon = inLatLonPoint.split(",");
            if (strLatLon.length >= 2) {
                inLatLng = new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0]));

                cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0])),
                        18.0f, 0f, 0f);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                aMap.moveCamera(cameraUpdate);
                mPresenter.setToLocation(this.inLatLonPoint, inAddress, inPhone, inName, inAddressDetailed,inAddressExtra);
            }
        }
        showOrderInfo();
        // Picked addresses redraw both markers, which also starts a route search.
        initMarkerView();
    }

    private void initItemDialog() {
        // A reorder's goods are pushed into the shared dialog helper first, so the picker opens
        // with them selected.
        if (expressOrderAppDetailRequestBean != null && !TextUtils.isEmpty(expressOrderAppDetailRequestBean.getGoodsInfo())) {
            DialogInstanceHelper.Companion.getInstance()
                    .setGoodsInfoAndWeight(expressOrderAppDetailRequestBean.getGoodsInfo(), expressOrderAppDetailRequestBean.getGoodsWeight());
        }
        DialogInstanceHelper.Companion.getInstance().showGoodsInfoSelectDialog(mContext, false, new OnGoodsInfoSelectListener() {
            @Override
            public void onSelected(String goodsInfo, int goodsWeight) {
                // The weight arrives as an int and is passed on as its decimal string.
                onGoodsListClick(String.valueOf(goodsWeight), goodsInfo);

            }
        });
    }

    private void initListeners() {
        ((ActivitySameCityPlaceOrderBinding) bindingView).specialManDeliveryChoiceView.setOnSpecialManDeliveryChoiceViewListener(new OnSpecialManDeliveryChoiceViewListener() {
            @Override
            public void onStatusChange(boolean isSpecialDelivery) {
                // Toggling special delivery reprices at once.
                mPresenter.setIsSpecialDelivery(isSpecialDelivery);
                mPresenter.expressOrderCalculatePrice();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initMarkerView() {
        // The pickup marker is redrawn only once a pickup time text and a pickup position exist;
        // it shows that text as its label.
        if (!TextUtils.isEmpty(sendTitleText) && outLatLng != null) {
            markerViewOut = ViewGroup.inflate(this, R.layout.address_send_icon, null);
            sendTitle = markerViewOut.findViewById(R.id.address_send_icon_title);
            sendTitle.setText(sendTitleText);
            outMarkerOptions = new MarkerOptions();
            outMarkerOptions
                    .icon(BitmapDescriptorFactory.fromView(markerViewOut))
                    .position(outLatLng)
                    .visible(true);

            // The previous marker is removed and destroyed before the new one is added.
            if (outMarker != null) {
                outMarker.remove();
                outMarker.destroy();
            }
            outMarker = aMap.addMarker(outMarkerOptions);
        }
        // The drop-off marker is redrawn whenever its position exists; once a price result
        // supplied route minutes, "25" reads "预计25分钟送达".
        if (inLatLng != null) {
            markerViewIn = ViewGroup.inflate(this, R.layout.address_receipt_icon, null);
            receiptIcon= markerViewIn.findViewById(R.id.address_receipt_icon_title);
            if (!TextUtils.isEmpty(planRouteMinuteNum)) {
                receiptIcon.setText("预计" + planRouteMinuteNum + "分钟送达");
            }
            inMarkerOptions = new MarkerOptions();
            inMarkerOptions
                    .icon(BitmapDescriptorFactory.fromView(markerViewIn))
                    .position(inLatLng)
                    .visible(true);
            if (inMarker != null) {
                inMarker.remove();
                inMarker.destroy();
            }
            inMarker = aMap.addMarker(inMarkerOptions);
        }
        // Each redraw ends in a route search, whose result clears the map and draws it again.
        DriveSearched();

    }

    private void initMarkerViewIn(String s) {
        markerViewIn = ViewGroup.inflate(this, R.layout.address_receipt_icon, null);
        receiptIcon= markerViewIn.findViewById(R.id.address_receipt_icon_title);
        // The views are inflated even without a position, so receiptIcon always refers to a
        // current view.
        if(inLatLng==null) return;
        receiptIcon.setText(s);
        inMarkerOptions = new MarkerOptions();
        inMarkerOptions
                .icon(BitmapDescriptorFactory.fromView(markerViewIn))
                .position(inLatLng);
        if (inMarker != null) {
            inMarker.remove();
            inMarker.destroy();
        }
        inMarker = aMap.addMarker(inMarkerOptions);
    }


    private void initMarkerViewOut(String s) {
        markerViewOut = ViewGroup.inflate(this, R.layout.address_send_icon, null);
        sendTitle = markerViewOut.findViewById(R.id.address_send_icon_title);
        // Without a pickup position only the view is prepared; no marker is added.
        if(outLatLng==null) return;
        sendTitle.setText(s);
        outMarkerOptions = new MarkerOptions();
        outMarkerOptions
                .icon(BitmapDescriptorFactory.fromView(markerViewOut))
                .position(outLatLng);

        if (outMarker != null) {
            outMarker.remove();
            outMarker.destroy();
        }
        outMarker = aMap.addMarker(outMarkerOptions);
    }

    @SuppressLint("SetTextI18n")
    private void initOutAddressData(Intent intent) {
        this.outAddress = intent.getStringExtra("address");
        this.outLatLonPoint = intent.getStringExtra("latLonPoint");
        this.outPhone = intent.getStringExtra("phone");
        this.outName = intent.getStringExtra("name");
        this.outAddressDetailed = intent.getStringExtra("addressDetailed");
        this.outAddressExtra = intent.getStringExtra("addressExtra");
        ((ActivitySameCityPlaceOrderBinding) bindingView).addressOut.setText(TextUtils.isEmpty(this.outAddressExtra) ? this.outAddressDetailed : this.outAddressDetailed + this.outAddressExtra);
        ((ActivitySameCityPlaceOrderBinding) bindingView).outNameAndPhoneView.setNameAndPhone(this.outName, this.outPhone);
        if (outLatLonPoint != null) {
            String[] strLatLon = outLatLonPoint.split(",");
            if (strLatLon.length >= 2) {
                outLatLng = new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0]));

                cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0])), 18.0f, 0f, 0f);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                aMap.moveCamera(cameraUpdate);
                mPresenter.setFromLocation(this.outLatLonPoint, outAddress, outPhone, outName, outAddressDetailed,outAddressExtra);
            }
        }
        showOrderInfo();
        // Launch data labels the pickup marker with fixed text.
        initMarkerViewOut("从这里取件");
    }

    private void initOutAddressData(LocalAddressInfo addressInfo) {
        this.outAddress = addressInfo.getAddress();
        this.outLatLonPoint = addressInfo.getLocation();
        this.outPhone = addressInfo.getPhone();
        this.outName = addressInfo.getName();
        this.outAddressDetailed = addressInfo.getAddressDetail();
        this.outAddressExtra = addressInfo.getAddressExtra();
        ((ActivitySameCityPlaceOrderBinding) bindingView).addressOut.setText(TextUtils.isEmpty(this.outAddressExtra) ? this.outAddressDetailed : this.outAddressDetailed + this.outAddressExtra);
        ((ActivitySameCityPlaceOrderBinding) bindingView).outNameAndPhoneView.setNameAndPhone(this.outName, this.outPhone);
        if (outLatLonPoint != null) {
            String[] strLatLon = outLatLonPoint.split(",");
            if (strLatLon.length >= 2) {
                outLatLng = new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0]));

                cameraPosition = new CameraPosition(new LatLng(Double.parseDouble(strLatLon[1]), Double.parseDouble(strLatLon[0])), 18.0f, 0f, 0f);
                cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
                aMap.moveCamera(cameraUpdate);
                mPresenter.setFromLocation(this.outLatLonPoint, outAddress, outPhone, outName, outAddressDetailed,outAddressExtra);
            }
        }
        showOrderInfo();
        // Picked pickup addresses redraw both markers and search the route.
        initMarkerView();
    }

    @SuppressLint("SetTextI18n")
    private void initTips() {
        ((ActivitySameCityPlaceOrderBinding) bindingView).tipsTv.setText(TextUtils.isEmpty(tips) || "0".equals(tips) ? "小费" : "+" + (Integer.parseInt(tips) / 100) + "元小费");
        // Before any price result, the price label shows the tip itself, converted with
        // Util.changeF2Y.
        if (priceRequestBean == null) {
            ((ActivitySameCityPlaceOrderBinding) bindingView).price.setText(Util.changeF2Y(tips));
            ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailed.setVisibility(TextUtils.isEmpty(token) || ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0 ? View.GONE : View.VISIBLE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailedIv.setVisibility(TextUtils.isEmpty(token) || ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0 ? View.GONE : View.VISIBLE);
        }
        // The presenter gets the tip and reprices in every case.
        mPresenter.setTips(tips);
        mPresenter.expressOrderCalculatePrice();
    }

    private void initToken() {

        // Re-read on each call; an empty token skips every login-only view and the price request.
        token = q5.e_2.b("token", "");
        if (!TextUtils.isEmpty(token)) {
            ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.setVisibility(TextUtils.isEmpty(token) || TextUtils.isEmpty(inAddressDetailed) || TextUtils.isEmpty(outAddressDetailed) ? View.GONE : View.VISIBLE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailed.setVisibility("0".equals(tips) && priceRequestBean == null ? View.GONE : View.VISIBLE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailedIv.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);

            ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailed.setVisibility("0".equals(tips) || priceRequestBean == null || TextUtils.isEmpty(token) || ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0 ? View.GONE : View.VISIBLE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).priceDetailedIv.setVisibility(TextUtils.isEmpty(token) || ((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0 ? View.GONE : View.VISIBLE);
            ((ActivitySameCityPlaceOrderBinding) bindingView).noneLoginGroup.setVisibility(View.GONE);
            // The logged-in group shows only when both detailed addresses exist.
            if (!TextUtils.isEmpty(outAddressDetailed) && !TextUtils.isEmpty(inAddressDetailed)) {
                ((ActivitySameCityPlaceOrderBinding) bindingView).loginGroup.setVisibility(View.VISIBLE);
            } else {
                ((ActivitySameCityPlaceOrderBinding) bindingView).loginGroup.setVisibility(View.GONE);
            }
            // Reprices for a logged-in user.
            mPresenter.expressOrderCalculatePrice();
        }
        // Address book entrances refresh whether or not a token exists.
        freshAddressBookEntrance();
    }

    private void initView() {
        // The only place mPresenter is created.
        mPresenter = new SameCityPlaceOrderPresenter(this);
        mPresenter.attachView(this);
        ((ActivitySameCityPlaceOrderBinding) bindingView).outNameAndPhoneView.setHint("请填写寄件人信息");
        ((ActivitySameCityPlaceOrderBinding) bindingView).inNameAndPhoneView.setHint("请填写收件人信息");
    }

    private void onBack() {
        // With either phone missing, back leaves at once with RESULT_OK; otherwise a dialog asks
        // whether to cancel the order, and only its left button leaves.
        if (!hasValidOutAndInAddress()) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        DialogHelper.Companion.showCommonPatternDialog(this, "是否取消订单?", "取消订单", "继续下单", new OnCommonDialogListener() {
            @Override
            public void onLeftBtnClick() {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void onDialogOrderCreateClick() {
        // Creates the order directly from the presenter's current data.
        mPresenter.expressOrderCreate();
    }

    @SuppressLint("SetTextI18n")
    private void onGoodsListClick( String goodsWeight, String goodsInfo) {
        initGoods(goodsWeight, goodsInfo);
    }

    @SuppressLint("SetTextI18n")
    private void onTimeItemClick( String appointmentTime,String sendTitleText, String timeText,  int selectedDays,int selectedHours,int selectedMinutes) {
        // Saved positions let the picker reopen at this choice.
        mSelectedDays= selectedDays;
        mSelectedHours= selectedHours;
        mSelectedMinutes= selectedMinutes;
        mPresenter.setAppointmentTime(appointmentTime);
        mPresenter.expressOrderCalculatePrice();
        ((ActivitySameCityPlaceOrderBinding) bindingView).timeTv.setText(timeText);
        // The new pickup title is stored before redrawing, so the pickup marker shows it.
        this.sendTitleText=sendTitleText;
        initMarkerView();
    }

    private void setDefaultGoodsInfoAndDefaultGoodsWeight() {
        // Reorders keep their own goods instead of the defaults.
        if ("anotherOne".equals(type)) return;
        String defaultGoodsInfo = PrefHelper.Companion.getDefaultGoodsInfo();
        String defaultGoodsWeight = PrefHelper.Companion.getDefaultGoodsWeight();
        // With no saved default goods, the goods stay unset.
        if (TextUtils.isEmpty(defaultGoodsInfo)) return;
        initGoods(defaultGoodsWeight, defaultGoodsInfo);
        // Also seeds the shared dialog helper so the picker opens with the defaults.
        DialogInstanceHelper.Companion.getInstance().setGoodsInfoAndWeight(defaultGoodsInfo, defaultGoodsWeight);
    }

    private void showBounds() {
        // An empty route keeps the current map; latLngs must already be set, which DriveSearched's
        // listener does before calling here.
        if (latLngs.size() == 0) return;
        // clear removes every overlay, so both markers are re-added from their stored options
        // before the route line is drawn.
        aMap.clear();
        outMarker = aMap.addMarker(outMarkerOptions);
        inMarker = aMap.addMarker(inMarkerOptions);

        aMap.addPolyline(new PolylineOptions()
                .addAll(latLngs)
                .width(12)
                .color(getResources().getColor(R.color.btn_bg)));

        // Bounds are rebuilt from every route point on each call.
        builder = new LatLngBounds.Builder();
        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }
        // Fits the route with padding in dp scaled by density (left 110, right 90, top 100, bottom
        // 260); at density 3 that is 330, 270, 300 and 780 pixels.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                (int) (110 * ScreenAdaptive.getDensity()),
                (int) (90 * ScreenAdaptive.getDensity()),
                (int) (100 * ScreenAdaptive.getDensity()),
                (int) (260 * ScreenAdaptive.getDensity())));


    }

    private void showOrderInfo() {
        // Nothing shows until both addresses have text.
        if (TextUtils.isEmpty(outAddress) || TextUtils.isEmpty(inAddress)) {
            return;
        }
        ((ActivitySameCityPlaceOrderBinding) bindingView).specialManDeliveryChoiceView.setVisibility(View.VISIBLE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).orderInfoGroup.setVisibility(View.VISIBLE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).loginAndNoneLoginView.setVisibility(View.VISIBLE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).tip.setVisibility(View.VISIBLE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).noneLoginGroup.setVisibility(TextUtils.isEmpty(token) ? View.VISIBLE : View.GONE);
        ((ActivitySameCityPlaceOrderBinding) bindingView).loginGroup.setVisibility(TextUtils.isEmpty(token) ? View.GONE : View.VISIBLE);
        // Outside reorders, the goods picker opens by itself while no weight text is shown.
        if (!"anotherOne".equals(type)) {
            if (((ActivitySameCityPlaceOrderBinding) bindingView).itemDetails.getText().length() == 0) {
                initItemDialog();
            }
        }
    }

}
