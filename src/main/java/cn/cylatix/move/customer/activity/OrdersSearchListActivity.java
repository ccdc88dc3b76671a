/*
 * Searches orders by keyword through a presenter and shows the results in a swipe-refresh list
 * with load-more. Each list item can open the order's details, be cancelled, or use its button to
 * pay, add a tip or order again. One request bean, built in loadData, carries the page number,
 * page size and search key. refreshData sets it to page 1 with the trimmed keyword, and
 * loadMoreData sets pageNo + 1. The presenter answers through onGetExpressOrderAppListPageSuccess
 * or onGetExpressOrderAppListPageFail, whose isRefresh flag decides between replacing and
 * appending. loadData must run first, because refreshData does nothing until the bean and the
 * presenter exist.
 */
package cn.cylatix.move.customer.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.HistoricalOrdersSameCityAdapter;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.bean.OrderCancelResultBean;
import cn.cylatix.move.customer.bean.OrderCreationType;
import cn.cylatix.move.customer.bean.OrderInfo;
import cn.cylatix.move.customer.bean.OrderStatus;
import cn.cylatix.move.customer.databinding.ActivityOrdersSearchListBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.iview.IOrdersSearchListView;
import cn.cylatix.move.customer.listener.CopyOrderListener;
import cn.cylatix.move.customer.listener.OnCancelOrderListener;
import cn.cylatix.move.customer.listener.OnHistoricalOrdersSameCityAdapterListener;
import cn.cylatix.move.customer.order.CopyOrderHelper;
import cn.cylatix.move.customer.order.OrderCancelHelper;
import cn.cylatix.move.customer.order.view.OnTipsResultListener;
import cn.cylatix.move.customer.presenter.OrdersSearchListPresenter;
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils;
import cn.cylatix.move.customer.utils.MLog;

import java.util.ArrayList;

public class OrdersSearchListActivity extends ProductBaseActivity<ActivityOrdersSearchListBinding> implements IOrdersSearchListView {

    /**
     * Main-thread handler used to post the delayed reload after an item's countdown ends.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Last page shown: set to 1 after a refresh reply and incremented after each load-more reply;
     * loadMoreData and isLoadMore both read it.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Time of the last accepted item click, used for the 1500 ms debounce in onAdapterItemClick.
     */
    private long lastClickTime = 0;
    private HistoricalOrdersSameCityAdapter historicalOrdersAdapter;
    private ExpressOrderAppListPageBean expressOrderAppListPageBean;
    private OrdersSearchListPresenter mPresenter;

    public OrdersSearchListActivity() {
        pageNo = 1;
        pageSize = 10;

    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.editText.setFocusable(true);
        bindingView.editText.setFocusableInTouchMode(true);
        bindingView.editText.requestFocus();
        // Returning true consumes the search action; any other action falls through to the
        // editor's default handling.
        bindingView.editText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                toSearchByKeyWord();
                return true;
            }
            return false;
        });
        mPresenter = new OrdersSearchListPresenter(this, this);
        // A single bean is reused for every request; its page number and key are rewritten before
        // each call.
        this.expressOrderAppListPageBean = new ExpressOrderAppListPageBean();
        this.expressOrderAppListPageBean.setPageNo(1);
        this.expressOrderAppListPageBean.setPageSize(this.pageSize);
        this.bindingView.swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        this.historicalOrdersAdapter = new HistoricalOrdersSameCityAdapter(this.mContext, new ArrayList<>());
        this.bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        this.bindingView.recyclerView.setAdapter(this.historicalOrdersAdapter);
        this.historicalOrdersAdapter.setOnLoadMoreListener(() -> loadMoreData(), bindingView.recyclerView);
        bindingView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field holds text.
                bindingView.ivClose.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        this.historicalOrdersAdapter.setOnHistoricalOrdersSameCityAdapterListener(new OnHistoricalOrdersSameCityAdapterListener<OrderInfo>() {
            @Override
            public void onItemClick(OrderInfo data, int position) {
                onAdapterItemClick(data);
            }

            @Override
            public void onCancel(OrderInfo data, int position) {
                cancelOrder(data);
            }

            @Override
            public void onPayBtnClick(OrderInfo data, int position) {
                onPayBtnClicked(data);
            }

            @Override
            public void onTimerEnd(OrderInfo data, int position) {
                // Reloads from page 1, 200 ms after an item's countdown ends, posted on the main
                // thread.
                mHandler.postDelayed(() -> refreshData(), 200);
            }
        });
    }

    /**
     * 订单取消操作
     */
    void cancelOrder(OrderInfo listBean) {
        // Success, failure and the refresh request all reload the list from page 1 with the bean's
        // current key as a refresh.
        OrderCancelHelper.Companion.cancelOrder(mContext, listBean, new OnCancelOrderListener() {
            @Override
            public void onCancelOrderSuccess() {
                //刷新当前界面
                if (expressOrderAppListPageBean != null) {
                    expressOrderAppListPageBean.setPageNo(1);
                    // Passing true marks this as a refresh, so the reply replaces the list and
                    // resets pageNo to 1.
                    mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                }
            }

            @Override
            public void onCancelOrderFailed(int code, String msg, OrderCancelResultBean cancelResultBean) {
                //刷新当前界面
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_orders_search_list;
    }

    void refreshData() {
        // Before loadData the bean and presenter are null, so an early call only stops the refresh
        // spinner.
        if (bindingView != null && expressOrderAppListPageBean != null && mPresenter != null) {
            // A blank keyword never sends a request; it falls through to stop the spinner below.
            if (bindingView.editText.getText().toString().trim().length() != 0) {
                bindingView.swipeRefreshLayout.setRefreshing(true);
                this.expressOrderAppListPageBean.setPageNo(1);
                // The key is stored on the shared bean, so later load-more and cancel reloads
                // search with it too.
                this.expressOrderAppListPageBean.setSearchKey(bindingView.editText.getText().toString().trim());
                mPresenter.getExpressOrderAppListPage(expressOrderAppListPageBean, true);
                return;
            }
        }
        if (bindingView != null) {
            bindingView.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onGetExpressOrderAppListPageFail() {
        // Both refresh and load-more failures end here; pageNo is not changed, so a retry asks for
        // the same page.
        this.bindingView.swipeRefreshLayout.setRefreshing(false);
        if (this.historicalOrdersAdapter != null) {
            this.historicalOrdersAdapter.loadMoreFail();
        }
    }

    @Override
    public void onGetExpressOrderAppListPageSuccess(ExpressOrderAppListPageRequestBean requestBean, boolean isRefresh) {
        if (isRefresh) {
            bindingView.swipeRefreshLayout.setRefreshing(false);
            // An empty first page clears the adapter and shows the empty view, then returns before
            // isLoadMore runs and before the keyboard is hidden.
            if (requestBean.getList() == null || requestBean.getList().size() == 0) {
                bindingView.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
                if (historicalOrdersAdapter != null) {
                    historicalOrdersAdapter.setNewData(null);
                }
                bindingView.layoutEmpty.tvDescribe.setText("暂无订单，现在去下单！");
                return;
            }
            bindingView.layoutEmpty.getRoot().setVisibility(View.GONE);
            this.historicalOrdersAdapter.setNewData(requestBean.getList());
            // A successful refresh makes page 1 the current page again, whatever was loaded
            // before.
            this.pageNo = 1;
        } else {
            // An empty load-more reply adds nothing but still advances pageNo.
            if (!(requestBean.getList() == null || requestBean.getList().size() == 0)) {
                this.historicalOrdersAdapter.addData(requestBean.getList());
            }
            this.pageNo++;
        }
        isLoadMore(requestBean);
        KeyWordSoftInputManagerUtils.hideInput(OrdersSearchListActivity.this);

    }

    private void isLoadMore(ExpressOrderAppListPageRequestBean expressOrderAppListPageRequestBean) {
        // With pageSize 10 and a total of 25, page 2 (20) completes and page 3 (30) ends
        // load-more.
        if (expressOrderAppListPageRequestBean.getTotal() > this.pageNo * this.pageSize) {
            this.historicalOrdersAdapter.loadMoreComplete();
        } else {
            this.historicalOrdersAdapter.loadMoreEnd();
        }
    }

    private void loadMoreData() {
        // Asks for the page after pageNo; pageNo itself advances only when the success reply
        // arrives.
        this.expressOrderAppListPageBean.setPageNo(this.pageNo + 1);
        this.mPresenter.getExpressOrderAppListPage(this.expressOrderAppListPageBean, false);
    }

    void onAdapterItemClick(OrderInfo listBean) {
        long timeNow = System.currentTimeMillis();
        // Clicks within 1500 ms of the last accepted click are ignored.
        if (timeNow - lastClickTime < 1500) return;
        lastClickTime = timeNow; // 更新点击时间
        MLog.e("======点击进入订单详情============");
        Intent intent = new Intent(mContext, SameCityPlaceOrderDetailActivity.class);
        intent.putExtra("orderNo", listBean.getOrderNo());
        startActivity(intent);
    }

    void onPayBtnClicked(OrderInfo listBean) {
        // The action depends on status: waiting to pay opens payment, in-progress states open a
        // tip dialog, and finished, cancelled or refunded orders are copied. Any other status does
        // nothing.
        String expressStatus = listBean.getExpressStatus();
        if (expressStatus.equals(OrderStatus.Status_WaitPay.getStatus())) {//待支付
            int orderCreationType = listBean.getOrderCreationType();
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("type", "orders");
            intent.putExtra("timeRemaining", listBean.getTimeRemaining());
            intent.putExtra("orderNo", listBean.getOrderNo());
            // Orders created through the camera pay the pre-pay total and carry from=1; all others
            // pay the total fee.
            if (orderCreationType == OrderCreationType.CameraOrder.getType()) {
                intent.putExtra("tradeAmount", listBean.getTotalPrePayFee());
                intent.putExtra("from", 1);
            } else {
                intent.putExtra("tradeAmount", listBean.getPayTotalFee());
            }
            intent.putExtra("userCouponNo", listBean.getUserCouponNo());
            startActivity(intent);
        } else if (expressStatus.equals(OrderStatus.Status_WaitTake.getStatus())//待接单
                || expressStatus.equals(OrderStatus.Status_WaitPickUp.getStatus())//待揽件
                || expressStatus.equals(OrderStatus.Status_Picking.getStatus())//取件中
                || expressStatus.equals(OrderStatus.Status_Distributtion.getStatus())) {//配送中
            //加小费
            DialogHelper.Companion.showTipInputDialog(mContext, false, new OnTipsResultListener() {
                @Override
                public void onResult(String tips) {
                    // The entered tip string becomes tradeAmount of a payment of type "tips" for
                    // the same order.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("type", "tips");
                    intent.putExtra("tradeAmount", tips);
                    intent.putExtra("orderNo", listBean.getOrderNo());
                    startActivity(intent);
                }
            });
        } else if (expressStatus.equals(OrderStatus.Status_Completed.getStatus())//已完成
                || expressStatus.equals(OrderStatus.Status_Canceled.getStatus())//已取消
                || expressStatus.equals(OrderStatus.Status_Refunded.getStatus())//已退款
        ) {
            //再来一单
            CopyOrderHelper.Companion.copy(mContext, listBean.getOrderNo(), new CopyOrderListener());
        }
    }

    public void onOrderSearchCloseClick(View view) {
        bindingView.editText.setText("");
        // The icon is hidden here as well as by the TextWatcher once the text becomes empty.
        bindingView.ivClose.setVisibility(View.GONE);
    }

    public void onListSearchClick(View view) {
        toSearchByKeyWord();
    }

    public void onGotoAddOrderClick(View view) {
        goTo(MainActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 with the current keyword, as long as the field is not blank.
        refreshData();
    }

    private void toSearchByKeyWord() {
        // A blank keyword shows a toast and starts no request.
        if (bindingView.editText.getText().toString().trim().length() == 0) {
            showToast("请输入关键字");
            return;
        }
        refreshData();
        // The keyboard is hidden after the request starts, and a successful reply with results
        // hides it again.
        KeyWordSoftInputManagerUtils.hideInput(OrdersSearchListActivity.this);
    }
}
