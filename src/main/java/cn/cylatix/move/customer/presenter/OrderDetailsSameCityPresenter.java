/*
 * Fetches one same-city order's details and its worker's location by order number, and blocks or
 * unblocks a worker by id, each with one request through the inherited requestCallback. Results go
 * to the IOrderDetailsSameCityView stored by attachView. Every success callback, and the failure
 * callbacks of the two fetches, dereference mView, so attachView has to run before any response
 * arrives. The two fetches take a flag that turns tips and the loading indicator on or off, and
 * the flag is handed back to the view.
 */
package cn.cylatix.move.customer.presenter;

import android.text.TextUtils;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationBean;
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import cn.cylatix.move.customer.bean.blockWorkerBean;
import cn.cylatix.move.customer.iview.IOrderDetailsSameCityView;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.MLog;

public class OrderDetailsSameCityPresenter extends ProductBasePresenter {

    private IOrderDetailsSameCityView mView;

    public OrderDetailsSameCityPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(IOrderDetailsSameCityView view) {
        mView = view;
    }

    /**
     * The order number is wrapped in a request bean. Passing false for isShowToast makes showTip
     * and needShowLoading both return false, so the fetch runs quietly. On failure the same flag
     * is passed to the view and the failure message is dropped.
     */
    public void getExpressOrderAppDetail(String orderNo, boolean isShowToast) {
        ExpressOrderAppDetailBean appDetailBean = new ExpressOrderAppDetailBean();
        appDetailBean.setOrderNo(orderNo);
        requestCallback(request.expressOrderAppDetail(appDetailBean), new ResultCallback<ExpressOrderAppDetailRequestBean>() {
            @Override
            public boolean showTip() {
                return isShowToast;
            }

            @Override
            public boolean needShowLoading() {
                return isShowToast;
            }

            @Override
            public void onSuccess(ExpressOrderAppDetailRequestBean bean) {
                mView.getExpressOrderAppDetailSuccess(bean);
            }

            @Override
            public void onFail(String msg) {
                mView.getExpressOrderAppDetailFailed(isShowToast);
            }
        });
    }

    /**
     * Follows the same pattern as the detail fetch, but the flag is also logged. It reaches the
     * view on success and again on failure, where the failure message is passed along with it.
     */
    public void getExpressOrderQueryWorkerLocation(String orderNo, boolean isShowDriverToast) {
        MLog.e("http_message, 获取配送员位置isShowDriverToast: " + isShowDriverToast);
        ExpressOrderQueryWorkerLocationBean locationBean = new ExpressOrderQueryWorkerLocationBean();
        locationBean.setOrderNo(orderNo);
        requestCallback(request.expressOrderQueryWorkerLocation(locationBean), new ResultCallback<ExpressOrderQueryWorkerLocationRequestBean>() {
            @Override
            public boolean showTip() {
                return isShowDriverToast;
            }

            @Override
            public boolean needShowLoading() {
                return isShowDriverToast;
            }

            @Override
            public void onSuccess(ExpressOrderQueryWorkerLocationRequestBean bean) {
                mView.getExpressOrderQueryWorkerLocationSuccess(bean, isShowDriverToast);
            }

            @Override
            public void onFail(String msg) {
                MLog.e("http_message, 配送员位置onFail: " + msg);
                mView.getExpressOrderQueryWorkerLocationFailed(msg, isShowDriverToast);
            }
        });
    }

    /**
     * A null or empty worker id returns before any request is built. Otherwise the id is sent, and
     * only success reaches the view; a failure makes no view call.
     */
    public void blockWorker(String workerId) {
        if (TextUtils.isEmpty(workerId)) {
            return;
        }
        blockWorkerBean requestBean = new blockWorkerBean();
        requestBean.setWorkerId(workerId);
        requestCallback(request.blockWorker(requestBean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mView.blockWorkerSuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Mirrors blockWorker, with the same guard and the same bean type, but sends to the cancel
     * endpoint. Success calls cancelBlockWorkerSuccess, and a failure is not passed on.
     */
    public void cancelBlockWorker(String workerId) {
        if (TextUtils.isEmpty(workerId)) {
            return;
        }
        blockWorkerBean requestBean = new blockWorkerBean();
        requestBean.setWorkerId(workerId);
        requestCallback(request.cancelBlockWorker(requestBean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mView.cancelBlockWorkerSuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }
}
