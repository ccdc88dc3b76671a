/*
 * Callbacks for a same-city order detail view. Worker-location results carry the isCarCenter flag
 * through both success and failure. Order-detail results report success with data or failure with
 * a boolean. Blocking and unblocking a worker report success only.
 */
package cn.cylatix.move.customer.iview;

import cn.cylatix.move.customer.base.IBaseView;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;

public interface IOrderDetailsSameCityView extends IBaseView {
    /**
     * 查询配送员定位
     */
    void getExpressOrderQueryWorkerLocationSuccess(ExpressOrderQueryWorkerLocationRequestBean requestBean, boolean isCarCenter);

    void getExpressOrderQueryWorkerLocationFailed(String message, boolean isCarCenter);

    void getExpressOrderAppDetailSuccess(ExpressOrderAppDetailRequestBean requestBean);

    void getExpressOrderAppDetailFailed(boolean b);

    /**
     * 屏蔽配送员
     */

    void blockWorkerSuccess();

    /**
     * 取消屏蔽配送员
     */
    void cancelBlockWorkerSuccess();

}
