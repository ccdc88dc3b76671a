/*
 * Shows one same-city delivery order. It loads the order's details through the presenter, rebuilds
 * the status area and address panel from them, and plots sender, receiver and courier markers with
 * a planned route on an AMap view. While the page is resumed, a main-thread Handler reloads the
 * details every 3 seconds. In the pickup and delivery statuses it also polls the courier position
 * every 3 seconds. Each detail or position result starts a route search once enough points are
 * known, and the search callback redraws the map. The order number comes from the launching
 * Intent, and the last detail bean is kept in a field that the button handlers read.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorRes;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import cn.cylatix.move.customer.bean.OrderCancelResultBean;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.bean.OrderTimeline;
import cn.cylatix.move.customer.databinding.ActivityOrderDetailsSameCityBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.glide.GlideHelper;
import cn.cylatix.move.customer.iview.IOrderDetailsSameCityView;
import cn.cylatix.move.customer.listener.OnCancelOrderListener;
import cn.cylatix.move.customer.map.OnNewRouteSearchListener;
import cn.cylatix.move.customer.map.RouteSearchHelper;
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener;
import cn.cylatix.move.customer.order.OrderCancelHelper;
import cn.cylatix.move.customer.order.OrderThingsCheckHelper;
import cn.cylatix.move.customer.order.SameCityCameraOrderActivity;
import cn.cylatix.move.customer.presenter.OrderDetailsSameCityPresenter;
import cn.cylatix.move.customer.service.AMapLocationManager;
import cn.cylatix.move.customer.utils.CountDownTimerSameCityOrderUtils;
import cn.cylatix.move.customer.utils.JsonUtils;
import cn.cylatix.move.customer.utils.MLog;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.ScreenAdaptive;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.utils.ToastUtils;
import cn.cylatix.move.customer.utils.Util;
import cn.cylatix.move.customer.view.AddressFromMapMarkerView;
import cn.cylatix.move.customer.view.AddressToMapMarkerView;
import cn.cylatix.move.customer.view.DriverMapMarkerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's callbacks for detail loads, courier-position queries and worker
 * blocking, and the countdown helper's enableEdit callback. The binding field bindingView is
 * inherited from the generic base activity, which is typed on this layout's binding.
 */
public class OrderDetailsSameCityActivity extends ProductBaseActivity<ActivityOrderDetailsSameCityBinding> implements IOrderDetailsSameCityView, CountDownTimerSameCityOrderUtils.NotEditInterface {
    /**
     * Message code for the detail-refresh loop. Its handler branch reloads the details without a
     * loading dialog and then re-arms itself.
     */
    private static final int POINTS_MSG_CLOCK_NEW = 10233;
    /**
     * Message code for the courier-position loop. getWorkerLocation both sends the query and
     * re-posts this code 3 seconds ahead.
     */
    private static final int POINTS_MSG_WHAT = 10231;
    private CountDownTimerSameCityOrderUtils countDownTimerUtils;
    private BottomSheetBehavior behavior;
    private OrderDetailsSameCityPresenter mPresenter;
    private AMap aMap;
    private String orderNo;
    private float cameraZoom = 17.25f;
    /**
     * Overwritten with the map's actual zoom each time a camera move finishes.
     */
    private float curCameraZoom = 17.25f;
    /**
     * While false, showBounds refits the camera to the route. It becomes true from the second
     * camera-change callback after a reset, so a user's pan or zoom is not undone by the 3-second
     * redraws.
     */
    private boolean zoomAble = false;
    /**
     * Parsed from the "longitude,latitude" strings in responses. Each keeps its last value when a
     * later response has no usable location.
     */
    private LatLng fromLatLng;
    private LatLng toLatLng;
    private LatLng driverLatLng;
    /**
     * Latest detail response, null until the first load succeeds. The handlers that check it
     * return early while it is null.
     */
    private ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean;
    private AddressFromMapMarkerView addressFromMapMarkerView = null;
    private AddressToMapMarkerView addressToMapMarkerView = null;
    private DriverMapMarkerView driverMapMarkerView = null;
    /**
     * Kept across redraws because showBounds clears the whole map and re-adds every marker from
     * these options each time.
     */
    private MarkerOptions toMarkerOptions;
    private MarkerOptions fromMarkerOptions;
    private MarkerOptions driverMarkerOptions;
    /**
     * Route points from the last route search, or just the two end points when the search failed.
     * showBounds draws nothing while this is null or empty.
     */
    private ArrayList<LatLng> latLngs;
    private RouteSearchHelper routeSearchHelper = null;
    private LatLngBounds.Builder builder;
    private String[] splitDriver;

    /**
     * Bound to the main looper, so both loops run on the UI thread. Each branch re-arms its own
     * timer, so a loop continues until stopGetWorkerLocation or stopFreshData removes the pending
     * message. The position loop also ends by itself once the status leaves the pickup and
     * delivery values.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case POINTS_MSG_WHAT:
                    getWorkerLocation();
                    break;
                case POINTS_MSG_CLOCK_NEW:
                    getDetailInfo(false);
                    startFreshData();
                    break;
            }
        }
    };
    /**
     * Counts camera-change callbacks since the last reset. Only whether it is zero matters to
     * zoomAble.
     */
    private int zoomCount = 0;
    /**
     * Route search end points. They are kept in fields so the failure callback can fall back to a
     * straight line between them.
     */
    public LatLonPoint startLatLonPoint = null;
    public LatLonPoint endLatLonPoint = null;
    /**
     * Creation type copied from the last detail. Types 2 and 3 route from the sender to the
     * courier instead of from the sender to the receiver.
     */
    private int orderCreationType = 0;

    /**
     * Creates the route helper and registers its listener. A new route reaches the map only
     * through this listener, which fills latLngs and then calls showBounds.
     */
    private void initRoutSearchHelper() {
        routeSearchHelper = new RouteSearchHelper(this);
        routeSearchHelper.setOnNewRouteSearchListener(new OnNewRouteSearchListener() {
            @Override
            public void onRideRouteSearched(List<LatLng> latLngList) {
                // A fresh list replaces the old one rather than being appended to, so the map
                // shows only the latest route.
                latLngs = new ArrayList<>();
                latLngs.addAll(latLngList);
                showBounds();
            }

            @Override
            public void onRouteSearchFailed(int errorCode) {
                ToastHelper.Companion.showToastCustom(mContext, "路径规则失败");

                // Without both end points there is nothing to fall back on, so latLngs and the map
                // stay as they were.
                if (startLatLonPoint == null || endLatLonPoint == null) {
                    return;
                }
                // Fallback: a two-point list makes showBounds draw a straight segment and fit the
                // camera to the two ends.
                latLngs = new ArrayList<>();
                latLngs.add(new LatLng(startLatLonPoint.getLatitude(), startLatLonPoint.getLongitude()));
                latLngs.add(new LatLng(endLatLonPoint.getLatitude(), endLatLonPoint.getLongitude()));
                showBounds();
            }
        });
    }

    /**
     * Status header for states where the map stays visible. The map is shown, the blocking row is
     * hidden, and clockVisible drives both the countdown view and its label.
     */
    private void initStatus(String status, @ColorRes int statusColorId, int clockVisible, String showMsg, int headImageVisible) {
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.setVisibility(View.VISIBLE);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setText(status);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setTextColor(getResources().getColor(statusColorId));

        ((ActivityOrderDetailsSameCityBinding)bindingView).payClock.setVisibility(clockVisible);
        ((ActivityOrderDetailsSameCityBinding)bindingView).payClockText.setVisibility(clockVisible);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatusText.setText(showMsg);

        ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerCon.setVisibility(View.GONE);
    }

    /**
     * Layout for finished orders. The bottom sheet gets a peek height equal to the full screen
     * height and is expanded, the map is hidden and the sheet turns white, so the sheet covers the
     * page.
     */
    private void initStatusDone(String status, String showMsg) {
        ((ActivityOrderDetailsSameCityBinding)bindingView).driverRefresh.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        behavior.setPeekHeight(screenHeight);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ((ActivityOrderDetailsSameCityBinding)bindingView).bottomSheet.setBackgroundColor(getResources().getColor(R.color.white));
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.setVisibility(View.GONE);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setText(status);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setTextColor(getResources().getColor(R.color.black));
        ((ActivityOrderDetailsSameCityBinding)bindingView).payClock.setVisibility(View.GONE);
        ((ActivityOrderDetailsSameCityBinding)bindingView).payClockText.setVisibility(View.GONE);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatusText.setText(showMsg);
        ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerCon.setVisibility(View.GONE);
    }

    /**
     * Used for type 2 while waiting for payment, and for type 2 or batch orders while waiting for
     * acceptance. Like initStatusDone it hides the map and uses the screen height as peek height.
     * Unlike it, it does not force the expanded state and keeps the caller's colour and clock
     * visibility.
     */
    private void initStatusForCamera(String status, @ColorRes int statusColorId, int clockVisible, String showMsg, int headImageVisible) {
        ((ActivityOrderDetailsSameCityBinding)bindingView).driverRefresh.setVisibility(View.GONE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;

        behavior.setPeekHeight(screenHeight);
        ((ActivityOrderDetailsSameCityBinding)bindingView).bottomSheet.setBackgroundColor(getResources().getColor(R.color.white));
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.setVisibility(View.GONE);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setText(status);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setTextColor(getResources().getColor(statusColorId));
        ((ActivityOrderDetailsSameCityBinding)bindingView).payClock.setVisibility(clockVisible);
        ((ActivityOrderDetailsSameCityBinding)bindingView).payClockText.setVisibility(clockVisible);
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatusText.setText(showMsg);

        ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerCon.setVisibility(View.GONE);
    }

    /**
     * Tapping the status text opens the order timeline built from the last loaded detail.
     */
    private void initListeners() {
        ((ActivityOrderDetailsSameCityBinding)bindingView).expressStatus.setOnClickListener(v -> {
            showOrderTimeline(v);
        });
    }

    private void showOrderTimeline(View v) {
        // Before the first detail load there is no data to build a timeline from.
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }
        // 显示订单时间轴
        DialogHelper.Companion.showOrderTimelineTraceDialog(mContext, OrderTimeline.Companion.getOrderTimelines(expressOrderAppDetailRequestBean));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.onResume();
        MLog.e("==========onResume==================orderNo: "+orderNo);

        // Each resume reloads with a loading dialog and restarts the refresh loop. On the first
        // resume the bean is still null, so getWorkerLocation does nothing, and polling starts
        // only once a detail arrives in a pickup or delivery status.
        getDetailInfo(true);
        getWorkerLocation();
        startFreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.onPause();
        // Only the detail loop stops on pause. The position loop is stopped in onStop.
        stopFreshData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Courier polling stops whenever the page is no longer visible. onResume starts it again.
        stopGetWorkerLocation();
    }

    @Override
    public void onDestroy() {
        // Both loops and the countdown are stopped here because pending messages would otherwise
        // still run on the main looper after the activity is gone.
        stopFreshData();
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.onDestroy();
        stopGetWorkerLocation();
        super.onDestroy();

        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
    }

    /**
     * Sends one courier-position query and schedules the next one 3 seconds later, but only while
     * the order is in WAIT_PICKUP, PICKING or DISTRIBUTION. For any other status, or before the
     * detail loads, it neither queries nor reschedules, which ends the loop.
     */
    private void getWorkerLocation() {
        if (expressOrderAppDetailRequestBean != null) {
            switch (expressOrderAppDetailRequestBean.getExpressStatus()) {
                case "WAIT_PICKUP":
                case "PICKING":
                case "DISTRIBUTION":
                    // Removing first keeps at most one pending poll, even though this method is
                    // called from resume, camera-move end, detail success and the handler itself.
                    mHandler.removeMessages(POINTS_MSG_WHAT);
                    mHandler.sendEmptyMessageDelayed(POINTS_MSG_WHAT, 3 * 1000);

                    // false tells the presenter not to toast on success, since this is a
                    // background poll.
                    if(!TextUtils.isEmpty(orderNo) && mPresenter != null){
                        mPresenter.getExpressOrderQueryWorkerLocation(orderNo,false);
                    }

                    MLog.e("========获取配送员位置==============");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Called from enableEdit's delayed post, so a countdown result reloads with the loading
     * dialog.
     */
    private void refreshDetailInfo() {
        getDetailInfo(true);
    }

    private void stopGetWorkerLocation() {
        mHandler.removeMessages(POINTS_MSG_WHAT);
        MLog.e("========停止定位==============");
    }

    /**
     * Re-arms the single pending detail refresh 3 seconds ahead. Repeated calls restart the delay
     * instead of stacking messages.
     */
    private void startFreshData() {
        mHandler.removeMessages(POINTS_MSG_CLOCK_NEW);
        mHandler.sendEmptyMessageDelayed(POINTS_MSG_CLOCK_NEW, 3 * 1000);
    }

    private void stopFreshData() {
        mHandler.removeMessages(POINTS_MSG_CLOCK_NEW);
    }

    /**
     * Sets the title, creates the presenter, wires listeners and reads the "orderNo" extra. An
     * absent or empty number turns every detail and position request into a no-op.
     */
    @Override
    public void loadData() {
        super.loadData();
        ((ActivityOrderDetailsSameCityBinding)bindingView).commonTitleView.setTitle(getString(R.string.order_details));
        initView();
        initListeners();
        orderNo = getIntent().getStringExtra("orderNo");
    }

    /**
     * The presenter gets this activity both as constructor argument and as attached view. It must
     * exist before onResume issues the first request.
     */
    private void initView() {
        mPresenter = new OrderDetailsSameCityPresenter(this);
        mPresenter.attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_same_city;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate; its listener only reads fields at callback time, so
        // nothing it needs is touched yet.
        initRoutSearchHelper();// 初始化路径估算助手对象

        super.onCreate(savedInstanceState);

        // Looked up once. The status layouts use it to change peek height and expanded state.
        behavior = BottomSheetBehavior.from(((ActivityOrderDetailsSameCityBinding)bindingView).bottomSheet);

        aMap = ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.getMap();
        ((ActivityOrderDetailsSameCityBinding)bindingView).aMap.onCreate(savedInstanceState);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setCustomMapStyle(AMapLocationManager.getMapStyleOptions(mContext, true));

        // Ties the map to the position loop: any camera movement cancels the pending courier poll,
        // and the end of a movement records the zoom and restarts polling.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Trace after a reset (zoomCount 0): the first callback keeps zoomAble false and
                // sets the count to 1. The second sets zoomAble true, after which showBounds stops
                // moving the camera until mapZoomReset.
                zoomAble = zoomCount > 0;
                zoomCount ++;
                // This also runs for camera moves made by showBounds itself, which drop the
                // pending poll too.
                stopGetWorkerLocation();
                MLog.e("=========onCameraChange==============zoom=====: "+cameraPosition.zoom+"   zoomCount: "+zoomCount);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                curCameraZoom = cameraPosition.zoom;
                // 获取配送员位置
                getWorkerLocation();
                MLog.e("=========onCameraChangeFinish=========结束=====zoom=====: "+curCameraZoom);
            }
        });
    }

    // 取消订单
    public void onCancelOrderFromThirdPlatform(View view) {
        // Uses the same cancel flow as the main action button.
        cancelOrder();
    }

    // 联系配送员
    public void onContactDriverFromThirdPlatform(View view) {
        String mobile = expressOrderAppDetailRequestBean.getExpressWorkerPhone();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast(this, "配送员联系方式不存在", Toast.LENGTH_SHORT);
            return;
        }

        callPhone(mobile);
    }

    // 刷新配送员位置
    public void onDriverLocationClick(View view) {
        // true makes the presenter's callbacks show a confirmation toast on success or the error
        // code on failure.
        if(!TextUtils.isEmpty(orderNo) && mPresenter != null){
            mPresenter.getExpressOrderQueryWorkerLocation(orderNo,true);
        }
        // Clearing the zoom state lets showBounds refit the camera to the current route right
        // away.
        mapZoomReset();
    }

    // （取消，再联系配送员，重发订单）
    public void onOrderDetailsCancelClick(View view) {
        // One button with three roles chosen by status. It cancels while waiting for payment or
        // acceptance, calls the courier during pickup or delivery, and otherwise starts a copy of
        // the order.
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }

        if ("WAIT_PAY".equals(expressOrderAppDetailRequestBean.getExpressStatus()) || "WAIT_TAKE".equals(expressOrderAppDetailRequestBean.getExpressStatus())) {
            cancelOrder();
        } else if ("WAIT_PICKUP".equals(expressOrderAppDetailRequestBean.getExpressStatus()) || "DISTRIBUTION".equals(expressOrderAppDetailRequestBean.getExpressStatus()) || "PICKING".equals(expressOrderAppDetailRequestBean.getExpressStatus())) {
            callPhone(expressOrderAppDetailRequestBean.getExpressWorkerPhone());
        } else {
            copyNewOrder();
        }
    }

    // 客服
    public void onOrderDetailsCustomerServiceClick(View view) {
        // The worker is dialled only for a RECEIVED order that has a phone on record. Every other
        // case opens the customer service page.
        if (expressOrderAppDetailRequestBean != null &&
                !TextUtils.isEmpty(expressOrderAppDetailRequestBean.getExpressStatus()) &&
                "RECEIVED".equals(expressOrderAppDetailRequestBean.getExpressStatus()) &&
                !TextUtils.isEmpty(expressOrderAppDetailRequestBean.getExpressWorkerPhone())) {
            callPhone(expressOrderAppDetailRequestBean.getExpressWorkerPhone());
        } else {
            PageEnterHelper.Companion.toContactServicePage(this);
        }
    }

    // 去支付--补款
    public void onOrderDetailsPayClick(View view) {
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }

        // The arrears view opens the deposit page. Any other view using this handler opens the
        // payment page.
        if(view.getId() == R.id.tv_amount_arrearage){
            startActivity(new Intent(this, DepositAmountActivity.class));
        } else {
            try {
                // The payment page gets the source tag, the remaining time and the order number.
                // The amount depends on the creation type.
                int orderCreationType = expressOrderAppDetailRequestBean.getOrderCreationType();
                Intent intent = new Intent(this, PayActivity.class);
                intent.putExtra("type", "ordersDetails");
                intent.putExtra("timeRemaining", expressOrderAppDetailRequestBean.getTimeRemaining());
                // Type 2 passes a fee chosen by the clicked view's id and adds from=1. Other types
                // pass the total pay fee.
                if (2 == orderCreationType) {
                    intent.putExtra("tradeAmount", view.getId() == R.id.tv_amount_arrearage ? expressOrderAppDetailRequestBean.getArrearsFee(): expressOrderAppDetailRequestBean.getTotalPrePayFee());
                    intent.putExtra("from", 1);
                } else {
                    intent.putExtra("tradeAmount", expressOrderAppDetailRequestBean.getPayTotalFee());
                }
                intent.putExtra("orderNo", expressOrderAppDetailRequestBean.getOrderNo());
                startActivity(intent);
            } catch (Exception e) {
                // Any exception while building the Intent is only printed, so the tap then opens
                // nothing.
                e.printStackTrace();
            }
        }
    }

    // （点击图片进行预览）
    public void onDonePictureClick(View view) {
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }

        // No preview opens without a goods image URL.
        String goodsImg = expressOrderAppDetailRequestBean.getGoodsImg();
        if (TextUtils.isEmpty(goodsImg)) {
            return;
        }

        Intent intent = new Intent(this, DocumentsImageOrderActivity.class);
        intent.putExtra("imageUrl", goodsImg);
        startActivity(intent);
    }

    // 取消订单
    private void cancelOrder() {
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }

        // The cancel helper takes a list-item bean, so the order number, status and cancel-plan
        // flag are copied into a new one.
        ExpressOrderAppListPageRequestBean.ListBean convenientOrderBean = new ExpressOrderAppListPageRequestBean.ListBean();
        convenientOrderBean.setOrderNo(expressOrderAppDetailRequestBean.getOrderNo());
        convenientOrderBean.setExpressStatus(expressOrderAppDetailRequestBean.getExpressStatus());
        convenientOrderBean.setCancelPlan(expressOrderAppDetailRequestBean.isCancelPlan());
        OrderCancelHelper.Companion companion = OrderCancelHelper.Companion;
        companion.cancelOrder(mContext, convenientOrderBean, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                // After success, and whenever the helper asks for a refresh, details reload with a
                // loading dialog so the page shows the new status. The failure callback does
                // nothing here.
                getDetailInfo(true);
            }

            @Override
            public void onCancelOrderFailed(int errorType, String title, OrderCancelResultBean msg) {

            }

            @Override
            public void onNeedToFreshDataList() {
                getDetailInfo(true);
            }
        });
    }

    // 复制新建下单
    private void copyNewOrder() {
        if (expressOrderAppDetailRequestBean == null) {
          return;
        }
        // Camera and batch orders count as photo orders for the arrears check and reopen the
        // camera order page. All other types reopen the normal placement page with type
        // "anotherOne".
        boolean isPhotoOrder = false;
        int orderCreationType = expressOrderAppDetailRequestBean.getOrderCreationType();
        if (OrderCreationType.CameraOrder.getType() == orderCreationType || OrderCreationType.BatchOrder.getType() == orderCreationType) {
            isPhotoOrder = true;
        }

        // The new-order page opens only from notHasArrears. When arrears exist, the loading dialog
        // is just dismissed.
        OrderThingsCheckHelper.Companion.haveArrears(this, true, isPhotoOrder, orderCreationType, new OnOrderHasArrearsListener() {
            @Override
            public void onStart() {
                showLoading("");
            }

            @Override
            public void hasArrears() {
                hideLoading();
            }

            @Override
            public void notHasArrears() {
                hideLoading();
                if (OrderCreationType.CameraOrder.getType() == orderCreationType || OrderCreationType.BatchOrder.getType() == orderCreationType) {
                    Intent intent = new Intent(OrderDetailsSameCityActivity.this, SameCityCameraOrderActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("expressOrderAppDetailRequestBean", expressOrderAppDetailRequestBean);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(OrderDetailsSameCityActivity.this, SameCityPlaceOrderActivity.class);
                    intent.putExtra("type", "anotherOne");
                    if (expressOrderAppDetailRequestBean != null) {
                        intent.putExtra("expressOrderAppDetailRequestBean", expressOrderAppDetailRequestBean);
                    }
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The flag is passed through to the presenter. The 3-second loop passes false so that
     * background refreshes stay silent.
     */
    private void getDetailInfo(boolean needToShowLoadingDialog) {
        if (!TextUtils.isEmpty(orderNo)) {
            mPresenter.getExpressOrderAppDetail(orderNo, needToShowLoadingDialog);
        }
    }

    /**
     * Applies a detail response: normalises the status, stores the bean, rebuilds every
     * status-dependent view, turns the two address locations into marker options and finally asks
     * for a route. A from-location that splits into fewer than two parts ends the method before
     * the to-location and route steps.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean bean) {
        if (bean == null) {
            return;
        }

        String expressStatus = bean.getExpressStatus();
        // A WAIT_PAY order with 0 remaining time is relabelled CANCELED locally. The pay button
        // and countdown, which depend on WAIT_PAY, then stay hidden for an expired order.
        if (!TextUtils.isEmpty(expressStatus) && expressStatus.equals("WAIT_PAY") && 0 == bean.getTimeRemaining()) {
            bean.setExpressStatus("CANCELED");
        }
        expressOrderAppDetailRequestBean = bean;

        // 添加退款款项模块
        String expressStatus1 = expressOrderAppDetailRequestBean.getExpressStatus();
        // The refund block is shown only for REFUNDED, compared ignoring case.
        if ("REFUNDED".equalsIgnoreCase(expressStatus1)) {
            ((ActivityOrderDetailsSameCityBinding)bindingView).refundItemView.setParams(expressOrderAppDetailRequestBean);
            ((ActivityOrderDetailsSameCityBinding)bindingView).refundItemView.setVisibility(View.VISIBLE);
        } else {
            ((ActivityOrderDetailsSameCityBinding)bindingView).refundItemView.setVisibility(View.GONE);
        }

        // 设置订单基本信息
        ((ActivityOrderDetailsSameCityBinding)bindingView).orderDetailPanelView.setExpressOrderAppDetailRequestBean(expressOrderAppDetailRequestBean);
        ((ActivityOrderDetailsSameCityBinding)bindingView).payBtn.setVisibility("WAIT_PAY".equals(expressStatus1) ? View.VISIBLE : View.GONE);
        String goodsImg = expressOrderAppDetailRequestBean.getGoodsImg();
        if (TextUtils.isEmpty(goodsImg)) {
            ((ActivityOrderDetailsSameCityBinding)bindingView).cardView4.setVisibility(View.GONE);
        } else {
            ((ActivityOrderDetailsSameCityBinding)bindingView).cardView4.setVisibility(View.VISIBLE);
        }
        // The camera image view appears when either the photo-order image or the goods image is
        // present.
        if (!TextUtils.isEmpty(expressOrderAppDetailRequestBean.getPhotoOrderImg()) || !TextUtils.isEmpty(goodsImg)) {
            ((ActivityOrderDetailsSameCityBinding)bindingView).cameraImageView.setVisibility(View.VISIBLE);
        } else {
            ((ActivityOrderDetailsSameCityBinding)bindingView).cameraImageView.setVisibility(View.GONE);
        }

        // Stored in a field because the route search, the bounds and the courier labels read it
        // later, including from position callbacks.
        orderCreationType = expressOrderAppDetailRequestBean.getOrderCreationType();
        ((ActivityOrderDetailsSameCityBinding)bindingView).orderDetailBtnGroupView.onDataChange(expressOrderAppDetailRequestBean);
        ((ActivityOrderDetailsSameCityBinding)bindingView).spacePlaceHolderView.setVisibility(View.VISIBLE);
        switch (expressStatus1) {
            //待支付
            case "WAIT_PAY":
                ((ActivityOrderDetailsSameCityBinding)bindingView).driverRefresh.setVisibility(View.GONE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).spacePlaceHolderView.setVisibility(View.GONE);
                // Only type 2 uses the map-hiding header while waiting for payment.
                if (2 == orderCreationType) {
                    initStatusForCamera("待支付", R.color.color_red, View.VISIBLE, "订单将会在 ", View.GONE);
                } else {
                    initStatus("待支付", R.color.color_red, View.VISIBLE, "订单将会在 ", View.GONE);
                }

                long remainDuration = expressOrderAppDetailRequestBean.getTimeRemaining();
                if (remainDuration > 0) { //失效时间毫秒数
                    // 刷新详情时不保留上一轮倒计时
                    if (countDownTimerUtils != null) {
                        countDownTimerUtils.cancel();
                    }
                    // The helper writes into payClock at a 1000 ms interval over the remaining
                    // time, and reports back through this activity's enableEdit.
                    countDownTimerUtils = new CountDownTimerSameCityOrderUtils(((ActivityOrderDetailsSameCityBinding)bindingView).payClock, 1000, remainDuration, this, "");
                    countDownTimerUtils.start();
                }
                break;

            //待接单
            case "WAIT_TAKE":
                ((ActivityOrderDetailsSameCityBinding)bindingView).driverRefresh.setVisibility(View.GONE);
                if (2 == orderCreationType || orderCreationType == OrderCreationType.BatchOrder.getType()) {
                    initStatusForCamera("待接单", R.color.black, View.GONE, "等待配送员接单，如有任何疑问，请联系客服", View.VISIBLE);
                } else {
                    initStatus("待接单", R.color.black, View.GONE, "等待配送员接单，如有任何疑问，请联系客服", View.VISIBLE);
                }
                break;

            case "PICKING":
            case "WAIT_PICKUP":
                // Starting the poll here covers the first load, because onResume ran before the
                // bean existed.
                getWorkerLocation();
                ((ActivityOrderDetailsSameCityBinding)bindingView).driverRefresh.setVisibility(View.VISIBLE);
                initStatus("待取件", R.color.black, View.GONE, "等待配送员取件，如有任何疑问，请联系客服", View.VISIBLE);
                break;

            case "DISTRIBUTION":
                getWorkerLocation();
                ((ActivityOrderDetailsSameCityBinding)bindingView).driverRefresh.setVisibility(View.VISIBLE);
                initStatus("配送中", R.color.black, View.GONE, "配送员正积极配送中，如有任何疑问，请联系客服", View.VISIBLE);
                break;

            // Completed orders show the delivery photo and the block-worker row. A null
            // blockWorker flag leaves the switch off.
            case "RECEIVED":
                initStatusDone("已完成 ", "可通过再来一单，快速创建相同的新订单");
                GlideHelper.display(((ActivityOrderDetailsSameCityBinding)bindingView).donePicture, expressOrderAppDetailRequestBean.getGoodsImg(), 4, R.mipmap.icon_kong_img);
                ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerCon.setVisibility(View.VISIBLE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerSwitch.setVisibility(View.VISIBLE);
                if (expressOrderAppDetailRequestBean != null && expressOrderAppDetailRequestBean.getBlockWorker() != null) {
                    ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerSwitch.setChecked(expressOrderAppDetailRequestBean.getBlockWorker());
                } else {
                    ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerSwitch.setChecked(false);
                }
                break;

            case "CANCELED":
                initStatusDone("已取消 ", "如需帮助，请联系客服");
                break;

            case "REFUNDED":
                initStatusDone("已退款 ", "如需帮助，请联系客服");
                break;
        }

        // 地址：A->B
        String fromAddressExtra = expressOrderAppDetailRequestBean.getFromAddressExtra();
        // Street detail and extra are joined without a separator. For example, "No. 5 Road" and
        // "Room 301" give "No. 5 RoadRoom 301".
        String address1 = TextUtils.isEmpty(fromAddressExtra) ? expressOrderAppDetailRequestBean.getFromAddressDetail() : expressOrderAppDetailRequestBean.getFromAddressDetail() + fromAddressExtra;
        String toAddressExtra = expressOrderAppDetailRequestBean.getToAddressExtra();
        String address2 = TextUtils.isEmpty(toAddressExtra) ? expressOrderAppDetailRequestBean.getToAddressDetail() : expressOrderAppDetailRequestBean.getToAddressDetail() + toAddressExtra;
        ((ActivityOrderDetailsSameCityBinding)bindingView).fromAddressViewForShow.setType(2);
        ((ActivityOrderDetailsSameCityBinding)bindingView).fromAddressViewForShow.setAddressInfo(address1, expressOrderAppDetailRequestBean.getFromName(), expressOrderAppDetailRequestBean.getFromPhone());
        ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setType(1);
        ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setAddressInfo(address2, expressOrderAppDetailRequestBean.getToName(), expressOrderAppDetailRequestBean.getToPhone());
        // For example, "3.6" is shown with the kilometre suffix. Camera and batch orders hide the
        // distance until RECEIVED.
        String mileage = expressOrderAppDetailRequestBean.getPlanRouteMileageNum();
        if (!TextUtils.isEmpty(mileage)) {
            ((ActivityOrderDetailsSameCityBinding)bindingView).pointDistanceTextView.setText(mileage + "公里");
            ((ActivityOrderDetailsSameCityBinding)bindingView).pointDistanceTextView.setVisibility(View.VISIBLE);
            if (OrderCreationType.CameraOrder.getType() == orderCreationType || OrderCreationType.BatchOrder.getType() == orderCreationType) {
                if (!expressStatus1.equals("RECEIVED")) {
                    ((ActivityOrderDetailsSameCityBinding)bindingView).pointDistanceTextView.setVisibility(View.GONE);
                }
            }
        }

        // Camera orders show the photo requirement instead of the destination row until
        // completion, then show the destination and the order photo. Batch orders toggle the
        // destination row against the order item view in the same way.
        if (OrderCreationType.CameraOrder.getType() == orderCreationType) {
            if (expressStatus1.equals("RECEIVED")) { // 已完成
                ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setVisibility(View.VISIBLE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setAddress(address2);

                ((ActivityOrderDetailsSameCityBinding)bindingView).completedCameraOrderImageView.setVisibility(View.VISIBLE);
                String photoOrderImg = expressOrderAppDetailRequestBean.getPhotoOrderImg();
                ((ActivityOrderDetailsSameCityBinding)bindingView).historyOrderForCameraSubItemView2.setImage(photoOrderImg);
                ((ActivityOrderDetailsSameCityBinding)bindingView).historyOrderForCameraSubItemView2.setDescribeTxtGone();

                ((ActivityOrderDetailsSameCityBinding)bindingView).cameraOrderLineView.setVisibility(View.GONE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).historyOrderForCameraSubItemView.setVisibility(View.GONE);
            } else { // 显示要求
                ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setVisibility(View.GONE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).completedCameraOrderImageView.setVisibility(View.GONE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).cameraOrderLineView.setVisibility(View.GONE);

                ((ActivityOrderDetailsSameCityBinding)bindingView).historyOrderForCameraSubItemView.setVisibility(View.VISIBLE);
                String photoOrderImg = expressOrderAppDetailRequestBean.getPhotoOrderImg();
                ((ActivityOrderDetailsSameCityBinding)bindingView).historyOrderForCameraSubItemView.setImage(photoOrderImg);
            }
        } else if (OrderCreationType.BatchOrder.getType() == orderCreationType) {
            if (expressStatus1.equals("RECEIVED")) { // 已完成
                ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setVisibility(View.VISIBLE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setAddress(address2);
                ((ActivityOrderDetailsSameCityBinding)bindingView).convenientOrderAdapterItemView.setVisibility(View.GONE);
            } else { // 显示要求
                ((ActivityOrderDetailsSameCityBinding)bindingView).toAddressViewForShow.setVisibility(View.GONE);
                ((ActivityOrderDetailsSameCityBinding)bindingView).convenientOrderAdapterItemView.setVisibility(View.VISIBLE);
            }
        }

        // Marker views are rebuilt from each detail response, so their labels follow the latest
        // data.
        addressFromMapMarkerView = new AddressFromMapMarkerView(OrderDetailsSameCityActivity.this);
        addressFromMapMarkerView.setParams(expressOrderAppDetailRequestBean);

        String fromLocation = expressOrderAppDetailRequestBean.getFromLocation();
        // Locations arrive as "longitude,latitude": "121.47,31.23" becomes LatLng(31.23, 121.47).
        // A trailing comma such as "121.47," splits into one part and returns from the whole
        // method.
        if (!TextUtils.isEmpty(fromLocation) && fromLocation.contains(",")) {
            String[] split = fromLocation.split(",");
            if (split.length < 2) {
                return;
            }

            fromLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));

            fromMarkerOptions = new MarkerOptions();
            fromMarkerOptions.icon(BitmapDescriptorFactory.fromView(addressFromMapMarkerView)).position(fromLatLng);
        }

        addressToMapMarkerView = new AddressToMapMarkerView(OrderDetailsSameCityActivity.this);
        addressToMapMarkerView.setParams(expressOrderAppDetailRequestBean);

        String toLocation = expressOrderAppDetailRequestBean.getToLocation();
        if (!TextUtils.isEmpty(toLocation) && toLocation.contains(",")) {
            String[] split = toLocation.split(",");
            // Unlike the sender, a malformed receiver location is skipped rather than ending the
            // method. The previous toLatLng and marker then stay in place.
            if (split.length == 2) {
                toLatLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));

                toMarkerOptions = new MarkerOptions();
                toMarkerOptions.icon(BitmapDescriptorFactory.fromView(addressToMapMarkerView)).position(toLatLng).visible(true);
            }
        }

        // The route search runs after both markers are prepared, so showBounds can add them when
        // the route arrives.
        DriveSearched();
    }

    /**
     * Chooses the route end points. The start is always the sender. The end is the courier for
     * types 2 and 3 and the receiver otherwise. With a missing end point it does nothing, so for
     * types 2 and 3 no route is searched until a courier position has been received.
     */
    private void DriveSearched() {
        if (fromLatLng == null) {
            return;
        }

        if (2 != orderCreationType && orderCreationType != 3) {
            if (toLatLng == null) {
                return;
            }
        }

        startLatLonPoint = new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude);
        // Reset on each call so that the null checks below decide afresh.
        endLatLonPoint = null;

        if (2 == orderCreationType || orderCreationType == 3) {
            if (driverLatLng != null) {
                endLatLonPoint = new LatLonPoint(driverLatLng.latitude, driverLatLng.longitude);
            }
        } else {
            endLatLonPoint = new LatLonPoint(toLatLng.latitude, toLatLng.longitude);
        }

        if (routeSearchHelper != null && startLatLonPoint != null && endLatLonPoint != null) {
            routeSearchHelper.startSearch(startLatLonPoint, endLatLonPoint);
        }
    }

    /**
     * Redraws the map from scratch. It clears the map, re-adds whichever markers exist, draws the
     * route line where type and status allow, and fits the camera unless the user has moved it.
     */
    private void showBounds() {
        if (aMap == null) {
            return;
        }

        if (latLngs == null) {
            return;
        }

        if (latLngs.size() == 0) {
            return;
        }

        // clear removes everything, including the previous polyline, so repeated route results
        // never pile up lines.
        aMap.clear();

        if (fromMarkerOptions != null) {
            aMap.addMarker(fromMarkerOptions);
        }

        if (toMarkerOptions != null) {
            aMap.addMarker(toMarkerOptions);
        }

        if (driverMarkerOptions != null) {
            aMap.addMarker(driverMarkerOptions);
        }

        // For types 2 and 3, the sender-to-courier line is drawn only while the courier is heading
        // to pickup. Other types always show the line.
        if (2 == orderCreationType || orderCreationType == 3) {
            if (expressOrderAppDetailRequestBean != null) {
                String status = expressOrderAppDetailRequestBean.getExpressStatus();
                if (status.equals("WAIT_PICKUP") || status.equals("PICKING")) {
                    showPolyLine();
                }
            }
        } else {
            showPolyLine();
        }

        // Bounds always cover every route point. For types other than 2 and 3, the courier,
        // receiver and sender are added too, so a courier off the route stays in view.
        builder = new LatLngBounds.Builder();

        for (int i = 0; i < latLngs.size(); i++) {
            builder.include(latLngs.get(i));
        }

        if (2 == orderCreationType || orderCreationType == 3) {

        } else {
            if (driverLatLng != null) builder.include(driverLatLng);
            if (toLatLng != null) builder.include(toLatLng);
            if (fromLatLng != null) builder.include(fromLatLng);
        }

        if (!zoomAble) {
            // Density-scaled padding: left 110, right 90, top 100, bottom 310. At density 3 that
            // is 330, 270, 300 and 930 px, which keeps the fitted route well above the bottom
            // edge.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), (int) (ScreenAdaptive.getDensity() * 110f), (int) (ScreenAdaptive.getDensity() * 90f), (int) (ScreenAdaptive.getDensity() * 100f), (int) (ScreenAdaptive.getDensity() * 310f)));
        }
    }

    /**
     * Draws latLngs as they are, 12 px wide in the btn_bg colour.
     */
    private void showPolyLine() {
        aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(12).color(getResources().getColor(R.color.btn_bg)));
    }

    /**
     * The switch state follows presenter results rather than the tap itself.
     */
    @Override
    public void blockWorkerSuccess() {
        ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerSwitch.setChecked(true);
    }

    @Override
    public void cancelBlockWorkerSuccess() {
        ((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerSwitch.setChecked(false);
    }

    // 拉黑配送员开关
    public void onIsBlockWorkerSwitchClick(View view) {
        if (expressOrderAppDetailRequestBean == null) {
            return;
        }

        // A checked switch unblocks at once. An unchecked one asks for confirmation first and
        // blocks only on the right button.
        if (((ActivityOrderDetailsSameCityBinding)bindingView).isBlockWorkerSwitch.isChecked()) {
            mPresenter.cancelBlockWorker(String.valueOf(expressOrderAppDetailRequestBean.getExpressWorkerId()));
        } else {
            DialogHelper.Companion.showCommonTitlePatternDialog(mContext, "是否拉黑配送员？", "拉黑后，该配送员以后将不会为您提供任何服务。", "取消", "确认", new OnCommonDialogListener() {
                @Override
                public void onRightBtnClick() {
                    mPresenter.blockWorker(String.valueOf(expressOrderAppDetailRequestBean.getExpressWorkerId()));
                }
            });
        }
    }

    /**
     * A failed load changes nothing on screen. While the refresh loop runs, it tries again 3
     * seconds later.
     */
    @Override
    public void getExpressOrderAppDetailFailed(boolean needToShowLoadingDialog) {

    }

    /**
     * Handles a courier position. It parses the location like the addresses, builds the courier
     * marker with a distance label that depends on type and status, and stores the marker for
     * showBounds. It then reruns the route search so the map redraws with the new position.
     */
    @Override
    public void getExpressOrderQueryWorkerLocationSuccess(ExpressOrderQueryWorkerLocationRequestBean bean,boolean showToast) {
        MLog.e("=======配送员位置=======: "+ JsonUtils.toJson(bean));
        if(TextUtils.isEmpty(bean.getLocation())){
            return;
        }

        // Only user-triggered refreshes toast. Polls pass false.
        if(showToast) showToast("配送员位置刷新成功");

        String driverLocation = bean.getLocation();
        if (!TextUtils.isEmpty(driverLocation) && driverLocation.contains(",")) {
            splitDriver = driverLocation.split(",");
            if (splitDriver.length < 2) {
                return;
            }
            // The first part is longitude and the second latitude, as for the addresses.
            driverLatLng = new LatLng(Double.parseDouble(splitDriver[1]), Double.parseDouble(splitDriver[0]));

            driverMapMarkerView = new DriverMapMarkerView(OrderDetailsSameCityActivity.this);
            if (expressOrderAppDetailRequestBean != null) {
                String status = expressOrderAppDetailRequestBean.getExpressStatus();
                // Types 2 and 3 label the courier-to-sender distance during pickup. Other types
                // label courier-to-receiver while delivering and sender-to-courier during pickup.
                // The remaining cases hide the label header.
                if (2 == orderCreationType || 3 == orderCreationType) {
                    if (status.equals("WAIT_PICKUP") || status.equals("PICKING")) {
                        driverMapMarkerView.setParams("距您约" + getDistanceText(2) + "公里", expressOrderAppDetailRequestBean);
                    } else {
                        driverMapMarkerView.setParams(expressOrderAppDetailRequestBean);
                    }
                } else {
                    if (status.equals("DISTRIBUTION")) {
                        driverMapMarkerView.setParams("距收件地约" + getDistanceText(3) + "公里", expressOrderAppDetailRequestBean);
                    } else if (status.equals("WAIT_PICKUP") || status.equals("PICKING")) {
                        driverMapMarkerView.setParams("距您约" + getDistanceText(1) + "公里", expressOrderAppDetailRequestBean);
                    } else {
                        driverMapMarkerView.showHeaderView(false);
                    }
                }
            } else {
                driverMapMarkerView.showHeaderView(false);
            }

            // One options object is reused across polls; only its icon and position change.
            if (driverMarkerOptions == null) {
                driverMarkerOptions = new MarkerOptions();
            }
            driverMarkerOptions.icon(BitmapDescriptorFactory.fromView(driverMapMarkerView)).position(driverLatLng).visible(true);

            // Rerunning the search on every poll keeps the route and camera in step with the
            // courier.
            DriveSearched();
        }
    }

    // 1、2：配送员与发件地的距离；其他：配送员与收件地的距离
    private String getDistanceText(int type) {
        // Straight-line distance in metres between two points, or 0 whenever either point is
        // missing. Types 1 and 2 measure courier to sender with the arguments in opposite order;
        // any other value measures courier to receiver. The result is formatted by
        // Util.distanceText.
        float distance;

        if (type == 2) {
            if (driverLatLng == null) {
                distance = 0f;
            } else {
                if (fromLatLng == null) {
                    distance = 0f;
                } else {
                    distance = AMapUtils.calculateLineDistance(driverLatLng, fromLatLng);
                }
            }
        } else if (type == 1) {
            if (fromLatLng == null) {
                distance = 0f;
            } else {
                if (driverLatLng == null) {
                    distance = 0f;
                } else {
                    distance = AMapUtils.calculateLineDistance(fromLatLng, driverLatLng);
                }
            }
        } else {
            if (driverLatLng == null) {
                distance = 0f;
            } else {
                if (toLatLng == null) {
                    distance = 0f;
                } else {
                    distance = AMapUtils.calculateLineDistance(driverLatLng, toLatLng);
                }
            }
        }

        return Util.distanceText(distance);
    }

    /**
     * Makes the showBounds call here fit the camera again, as if the user had never moved it.
     */
    private void mapZoomReset(){
        zoomCount = 0;
        zoomAble = false;

        showBounds();
    }

    @Override
    public void getExpressOrderQueryWorkerLocationFailed(String code,boolean showToast) {
        if(showToast){
            ToastHelper.Companion.showToastCustom(mContext, code);
        }
    }

    @Override
    public void enableEdit(boolean result) {
        // A true result schedules a detail reload with loading dialog 500 ms later, as long as an
        // order number is known.
        if (result) {
            if(!TextUtils.isEmpty(orderNo)){
                mHandler.postDelayed(() -> {
                    refreshDetailInfo();
                }, 500);
            }
        }
    }
}
