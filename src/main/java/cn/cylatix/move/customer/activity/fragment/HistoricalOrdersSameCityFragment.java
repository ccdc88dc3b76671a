/*
 * Shows one status tab of same-city orders in a paged list and reacts to taps on each row.
 * loadData builds the presenter, the shared request bean and the adapter. From then on every
 * refresh path resets that bean to page 1 and asks the presenter for data, while load-more asks
 * for the page after pageNo. The presenter answers through the IHistoricalOrdersView callbacks,
 * which fill the adapter, move pageNo, set the load-more state and toggle the empty view. Row
 * buttons lead to cancel, pay, tip or re-order flows, and a row tap opens the order details.
 */
package cn.cylatix.move.customer.activity.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import c1.DateUtils;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.OrderDetailsSameCityActivity;
import cn.cylatix.move.customer.activity.PayActivity;
import cn.cylatix.move.customer.activity.SameCityPlaceOrderActivity;
import cn.cylatix.move.customer.adapter.HistoricalOrdersSameCityNewAdapter;
import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.BaseFragment;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.bean.OrderCancelResultBean;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.bean.OrderInfo;
import cn.cylatix.move.customer.databinding.FragmentHistoricalOrdersSameCityBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.iview.IHistoricalOrdersView;
import cn.cylatix.move.customer.listener.OnCancelOrderListener;
import cn.cylatix.move.customer.listener.OnDatePeriodViewListener;
import cn.cylatix.move.customer.listener.OnOrdersGetForOnGoingOrdersListener;
import cn.cylatix.move.customer.order.OnOrderHasArrearsListener;
import cn.cylatix.move.customer.order.OrderCancelHelper;
import cn.cylatix.move.customer.order.OrderThingsCheckHelper;
import cn.cylatix.move.customer.order.SameCityCameraOrderActivity;
import cn.cylatix.move.customer.order.view.OnTipsResultListener;
import cn.cylatix.move.customer.presenter.HistoricalOrdersSameCityPresenter;
import cn.cylatix.move.customer.utils.MLog;

import j2.AdapterBase;

import r0.JsonUtils;

/**
 * 历史订单
 */
public class HistoricalOrdersSameCityFragment extends BaseFragment<FragmentHistoricalOrdersSameCityBinding> implements AdapterBase.OnItemChildClickListener, AdapterBase.OnItemClickListener, IHistoricalOrdersView, HistoricalOrdersSameCityNewAdapter.PayCountDownTimer {
    /**
     * Created in loadData. Until then it is null, which is why refreshData checks for it.
     */
    private HistoricalOrdersSameCityPresenter mPresenter;
    private HistoricalOrdersSameCityNewAdapter historicalOrdersAdapter;
    /**
     * Request bean shared by every query: status, page, page size, date range and the
     * special-source flag all live here and carry over between requests, so each caller only
     * changes the fields it needs.
     */
    private ExpressOrderAppListPageBean expressOrderAppListPageBean;
    /**
     * Last page the list has loaded successfully. It is reset to 1 on a refresh and incremented
     * only after a load-more succeeds, so a failed load-more leaves it unchanged and the next
     * attempt asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Express status this tab filters on. loadData and showEmptyView also use it to pick which
     * views are visible and which empty text to show.
     */
    private final String status;
    private OnOrdersGetForOnGoingOrdersListener onOrdersGetForOnGoingOrdersListener = null;

    /**
     * The no-argument form leaves status as an empty string, so it matches none of the
     * status-specific branches.
     */
    public HistoricalOrdersSameCityFragment() {
        this.status = "";
    }

    public HistoricalOrdersSameCityFragment(String status) {
        this(status, null);
    }

    /**
     * The listener is optional and is only called back with the ongoing-order count.
     */
    public HistoricalOrdersSameCityFragment(String status, OnOrdersGetForOnGoingOrdersListener onOrdersGetForOnGoingOrdersListener) {
        this.status = status;
        this.onOrdersGetForOnGoingOrdersListener = onOrdersGetForOnGoingOrdersListener;
    }

    /**
     * Static entry point that lets outside code trigger the same refresh that pull-to-refresh
     * performs.
     */
    public static void refreshFrom(HistoricalOrdersSameCityFragment fragment) {
        fragment.refreshFromLoadData();
    }

    /**
     * Hands cancellation to OrderCancelHelper. A failure is ignored here, while a success or a
     * request to refresh both reload page 1 directly through the presenter, without turning on the
     * refresh spinner.
     */
    private void cancelOrder(final OrderInfo item) {
        OrderCancelHelper.Companion.cancelOrder(requireContext(), item, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderFailed(int resultCode, String resultMsg, OrderCancelResultBean expressMsg) {
            }

            @Override
            public void onCancelOrderSuccess() {
                if (expressOrderAppListPageBean != null) {
                    expressOrderAppListPageBean.setPageNo(1);
                    mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                }
            }

            @Override
            public void onNeedToFreshDataList() {
                if (expressOrderAppListPageBean != null) {
                    expressOrderAppListPageBean.setPageNo(1);
                    mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                }
            }
        });
    }

    /**
     * Decides from the server total whether more pages exist, and relies on pageNo already being
     * updated. Example with total 25 and page size 10: after a refresh pageNo is 1 and 25 > 10, so
     * loading continues; after one load-more, 25 > 20, so it continues; after the next, 25 > 30 is
     * false, so loading ends.
     */
    private void isLoadMore(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
        //加载完成之后需要调用loadMoreComplete方法
        if (expressOrderAppListPageRequestBean.getTotal() > pageNo * pageSize) {
            historicalOrdersAdapter.loadMoreComplete();
        } else {
            historicalOrdersAdapter.loadMoreEnd();
        }
    }

    private void refreshFromLoadData() {
        refreshData();
    }

    //加载更多
    private void loadMoreData() {
        // Asks for the page after the last successful one. pageNo itself only moves when the
        // success callback arrives.
        expressOrderAppListPageBean.setPageNo(pageNo + 1);
        mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, false);
    }


    /**
     * Sets the date range to seven calendar days including today: the start of the day six days
     * ago through the end of today. The helpers work in seconds and the view and bean take
     * milliseconds, hence the factor of 1000.
     */
    private void setWeekPeriod() {
        if (expressOrderAppListPageBean == null) return;
        long currentSeconds = System.currentTimeMillis() / 1000L;
        // 6 * 24 * 60 * 60 is 518400 seconds, which is six days before now.
        long oneWeekBeforeDate = DateUtils.getDayStart(currentSeconds - 6 * 24 * 60 * 60);
        long todayDate = DateUtils.getDayEnd(currentSeconds);
        long fromDate = oneWeekBeforeDate * 1000L;
        long toDate = todayDate * 1000L;
        bindingView.datePeriodView.setParams(fromDate, toDate);
        expressOrderAppListPageBean.setBeginTimeStr(String.valueOf(fromDate));
        expressOrderAppListPageBean.setEndTimeStr(String.valueOf(toDate));
    }

    /**
     * Second half of the re-order flow that the pay button starts on finished or cancelled orders.
     * The detail fetched by the presenter is checked for arrears first, and a screen opens only
     * when no arrears are found.
     */
    @Override
    public void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean expressOrderAppDetailRequestBean) {
        if (expressOrderAppDetailRequestBean==null){
            return;
        }
        MLog.e("=====再来一单===: "+ JsonUtils.toJson(expressOrderAppDetailRequestBean));
        int orderCreationType = expressOrderAppDetailRequestBean.getOrderCreationType();
        // Camera and batch orders reopen in the camera order screen. All other creation types go
        // to the normal place-order screen. The two arrears checks differ only in their third
        // argument.
        if (OrderCreationType.CameraOrder.getType() == orderCreationType || OrderCreationType.BatchOrder.getType() == orderCreationType) {
            // The loading indicator is shown in onStart and hidden in both outcomes, so every path
            // that starts the check also clears it.
            OrderThingsCheckHelper.Companion.haveArrears(getContext(), true, true, orderCreationType, new OnOrderHasArrearsListener() {
                @Override
                public void onStart() {
                    showLoading("");
                }

                @Override
                public void notHasArrears() {
                    MLog.e("=====再来一单===: 没有欠款");
                    hideLoading();
                    Intent intent = new Intent(getContext(),  SameCityCameraOrderActivity.class);
                    intent.putExtra("from", 1);
                    intent.putExtra("expressOrderAppDetailRequestBean", expressOrderAppDetailRequestBean);
                    startActivity(intent);

                }

                @Override
                public void hasArrears() {
                    hideLoading();
                }
            });
        } else {
            OrderThingsCheckHelper.Companion.haveArrears(getContext(), true, false, orderCreationType, new OnOrderHasArrearsListener() {
                @Override
                public void onStart() {
                    showLoading("");
                }

                @Override
                public void notHasArrears() {
                    MLog.e("=====再来一单==普通单=: 没有欠款");
                    hideLoading();
                    Intent intent = new Intent(getContext(), SameCityPlaceOrderActivity.class);
                    intent.putExtra("type", "anotherOne");
                    intent.putExtra("expressOrderAppDetailRequestBean", expressOrderAppDetailRequestBean);
                    startActivity(intent);
                }

                @Override
                public void hasArrears() {
                    hideLoading();
                }
            });
        }



    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_historical_orders_same_city;
    }

    @Override
    public void loadData() {
        // Every one-time setup step lives here, so mPresenter, the request bean and the adapter
        // are null until this runs.
        super.loadData();
        bindingView.datePeriodView.setVisibility((status == "UNDERWAY") ? View.GONE : View.VISIBLE);
        bindingView.emptyItemView.setVisibility((status == "UNDERWAY") ? View.GONE : View.VISIBLE);
        bindingView.dataCountView.setVisibility((status == "RECEIVED") ? View.VISIBLE : View.GONE);
        bindingView.dividerView.setVisibility((status == "UNDERWAY") ? View.GONE : View.VISIBLE);
        // A range where either end is zero is ignored. Otherwise the range replaces the one in the
        // bean and page 1 is reloaded.
        bindingView.datePeriodView.setOnDatePeriodViewListener(new OnDatePeriodViewListener() {
            @Override
            public void onDatePeriodSelected(long startMillisecond, long endMillisecond, boolean confirmed) {
                if (expressOrderAppListPageBean == null) return;
                if (0L == startMillisecond || 0L == endMillisecond) return;
                expressOrderAppListPageBean.setBeginTimeStr(String.valueOf(startMillisecond));
                expressOrderAppListPageBean.setEndTimeStr(String.valueOf(endMillisecond));
                refreshData();
            }
        });

        mPresenter = new HistoricalOrdersSameCityPresenter((BaseCoreActivity) getActivity(), this);
        // The bean has to exist before setWeekPeriod runs, because that method returns early when
        // the bean is null.
        expressOrderAppListPageBean = new ExpressOrderAppListPageBean();
        expressOrderAppListPageBean.setExpressStatus(status);
        expressOrderAppListPageBean.setPageNo(1);
        expressOrderAppListPageBean.setPageSize(pageSize);
        setWeekPeriod();
        // Case-insensitive check, so the ongoing tab also sets the special-source flag on its
        // requests.
        if (status.equalsIgnoreCase("UNDERWAY"))
            expressOrderAppListPageBean.setSourceOrderSpecial(1);
        //下拉刷新
        bindingView.srl.setOnRefreshListener(() -> {
            refreshData();
        });

        // The fragment passes itself as the PayCountDownTimer, so the adapter can ask for a
        // refresh through payCountDownTimerEnable.
        historicalOrdersAdapter = new HistoricalOrdersSameCityNewAdapter(this);
        bindingView.rec.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.rec.setAdapter(historicalOrdersAdapter);
        historicalOrdersAdapter.setOnItemChildClickListener(this);
        historicalOrdersAdapter.setOnItemClickListener(this);
        //加载更多
        historicalOrdersAdapter.setOnLoadMoreListener(new AdapterBase.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMoreData();
            }
        }, bindingView.rec);
    }

    @Override
    public void onGetExpressOrderAppListPageFail(String msg) {
        bindingView.srl.setRefreshing(false);
        if (historicalOrdersAdapter != null && historicalOrdersAdapter.getData().isEmpty()) {
            showToast(msg);
        }
        if (historicalOrdersAdapter != null) historicalOrdersAdapter.loadMoreFail();
        showEmptyView();
    }

    @Override
    public void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean bean, boolean isRefresh) {
        if (isRefresh) {
            bindingView.srl.setRefreshing(false);
            historicalOrdersAdapter.setNewData(bean.getList());
            pageNo = 1;
        } else {
            if (bean.getList() != null && bean.getList().size() != 0) {
                historicalOrdersAdapter.addData(bean.getList());
            }
            pageNo++;
        }
        isLoadMore(bean);
        // The total comes from the server, not from the number of rows held in the adapter.
        bindingView.totalCountTextView.setText("" + bean.getTotal());
        showEmptyView();
    }

    @Override
    public void onGetExpressOrderAppListPageSuccessForOnGoingOrders(ExpressOrderAppListPageRequestBean bean, boolean isRefresh) {
        bindingView.srl.setRefreshing(false);
        historicalOrdersAdapter.setNewData(bean.getExpressOrderDTOList());
        isLoadMore(bean);
        showEmptyView();

        if (onOrdersGetForOnGoingOrdersListener != null) {
            onOrdersGetForOnGoingOrdersListener.onGet(bean.getOngoingCount());
        }
    }

    @Override
    public void onItemChildClick(AdapterBase adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cancelOrderItem:
                // A null item stops here, before any cancel request is made.
                OrderInfo item2 = historicalOrdersAdapter.getItem(position);
                if (item2 == null) return;
                cancelOrder(item2);
                break;
            case R.id.pay_btn:
                // The action depends on the row's current express status: pay a waiting order,
                // re-order a finished one, or add a tip to one in progress. Other statuses do
                // nothing.
                String expressStatus = historicalOrdersAdapter.getItem(position).getExpressStatus();
                switch (expressStatus) {
                    case "WAIT_PAY": {
                        OrderInfo item = historicalOrdersAdapter.getItem(position);
                        Intent intent;
                        // When the creation type equals 2, the amount comes from the total prepay
                        // fee and the extra from=1 is added; otherwise the pay total fee is used.
                        // Both forms carry the remaining time and the order number.
                        if (2 == item.getOrderCreationType()) {
                            intent = new Intent(getContext(), PayActivity.class);
                            intent.putExtra("type", "orders");
                            intent.putExtra("timeRemaining", item.getTimeRemaining());
                            intent.putExtra("tradeAmount", item.getTotalPrePayFee());
                            intent.putExtra("from", 1);
                        } else {
                            intent = new Intent(getContext(), PayActivity.class);
                            intent.putExtra("type", "orders");
                            intent.putExtra("timeRemaining", item.getTimeRemaining());
                            intent.putExtra("tradeAmount", item.getPayTotalFee());
                        }
                        intent.putExtra("orderNo", item.getOrderNo());
                        startActivity(intent);
                    }
                    break;

                    case "CANCELED":
                    case "REFUNDED":
                    case "RECEIVED": {
                        //再来一单: 先请求订单详情再展示页面
                        mPresenter.getExpressOrderAppDetail(historicalOrdersAdapter.getItem(position).getOrderNo());
                    }
                    break;

                    case "WAIT_PICKUP":
                    case "PICKING":
                    case "DISTRIBUTION":
                    case "WAIT_TAKE": {
                        //小费支付
                        DialogHelper.Companion.showTipInputDialog(getContext(), false, new OnTipsResultListener() {
                            @Override
                            public void onResult(String tip) {
                                Intent intent = new Intent(getContext(), PayActivity.class);
                                intent.putExtra("type", "tips");
                                intent.putExtra("tradeAmount", tip);
                                intent.putExtra("orderNo", historicalOrdersAdapter.getItem(position).getOrderNo());
                                startActivity(intent);
                            }
                        });
                    }
                    break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * Time of the last accepted row tap in milliseconds, used to ignore taps less than 1500 ms
     * apart.
     */
    private long lastClickTime = 0;

    //进入订单详情
    @Override
    public void onItemClick(AdapterBase adapter, View view, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a tap at 10000 ms is accepted; a second tap at 11200 ms is 1200 ms later
        // and is dropped; a tap at 11600 ms is 1600 ms later and is accepted.
        if (currentTimeMillis - lastClickTime < 1500) {
            return;
        }
        lastClickTime = currentTimeMillis;
        MLog.e("======点击进入订单详情============");
        OrderInfo item = historicalOrdersAdapter.getItem(position);
        if (item == null) return;
        Intent intent = new Intent(getContext(), OrderDetailsSameCityActivity.class);
        intent.putExtra("orderNo", historicalOrdersAdapter.getItem(position).getOrderNo());
        startActivity(intent);
    }

    //刷新页面
    @Override
    public void onResume() {
        // Reloads every time the page comes back into view, so the list reflects changes made on
        // screens opened from it, such as payment or details.
        super.onResume();
        refreshData();
    }

    @Override
    public void payCountDownTimerEnable(boolean enable) {
        if (enable) {
            refreshData();
        }
    }

    //刷新数据
    public void refreshData() {
        if (bindingView == null) return;
        if (expressOrderAppListPageBean == null) return;
        if (mPresenter == null) return;
        bindingView.srl.setRefreshing(true);
        expressOrderAppListPageBean.setPageNo(1);
        mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
    }

    //恢复最近一周的时间段并刷新数据
    public void restoreWeekPeriodData() {
        setWeekPeriod();
        refreshData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshData();
        }
    }

    /**
     * Runs after every list response, success or failure, and only shows the empty view when the
     * adapter has no rows. The empty text comes from status, and statuses other than the three
     * listed keep the text they already had.
     */
    public void showEmptyView() {
        boolean isEmpty = historicalOrdersAdapter != null && historicalOrdersAdapter.getData().isEmpty();
        if (isEmpty) {
            bindingView.orderEmptyView.setVisibility(View.VISIBLE);
            bindingView.emptyItemView2.setVisibility((status == "RECEIVED") ? View.VISIBLE : View.GONE);
            if (historicalOrdersAdapter != null) historicalOrdersAdapter.setNewData(null);
            switch (status) {
                case "UNDERWAY":
                    bindingView.orderEmptyView.setEmptyText("暂无进行中订单，现在去下单！");
                    break;
                case "RECEIVED":
                    bindingView.orderEmptyView.setEmptyText("暂无已完成订单，现在去下单！");
                    break;
                case "CANCELED":
                    bindingView.orderEmptyView.setEmptyText("暂无已取消订单，现在去下单！");
                    break;
            }
        } else {
            bindingView.orderEmptyView.setVisibility(View.GONE);
        }
    }
}
