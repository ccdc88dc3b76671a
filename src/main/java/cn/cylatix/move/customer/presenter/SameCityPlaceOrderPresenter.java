/*
 * Collects the input for a same-city delivery order into two request beans, one for the price
 * quote and one for order creation, and sends each only after local checks. Shared values go into
 * both beans, while names, phones, addresses, remarks and goods info go only to the creation bean.
 * The required order is: call the setters, then expressOrderCalculatePrice, then
 * expressOrderCreate. Only a successful quote copies the total price into the creation bean, and
 * creation is refused while that price is empty.
 */
package cn.cylatix.move.customer.presenter;

import android.text.TextUtils;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCreateBean;
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean;
import cn.cylatix.move.customer.iview.ISameCityPlaceOrderView;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.ToastHelper;

import java.util.Objects;

import q5.e_2;

public class SameCityPlaceOrderPresenter extends ProductBasePresenter {

    private ISameCityPlaceOrderView mView;
    /**
     * Both beans last as long as the presenter and are never replaced, so earlier values stay in
     * place until they are overwritten.
     */
    private ExpressOrderCalculatePriceBean expressOrderCalculatePriceBean = new ExpressOrderCalculatePriceBean();
    private ExpressOrderCreateBean expressOrderCreateBean = new ExpressOrderCreateBean();
    private String uuid;

    public SameCityPlaceOrderPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(ISameCityPlaceOrderView view) {
        mView = view;
    }

    /**
     * viewType is handed back unchanged with the result, so the view can match the response to its
     * caller. A failure shows the server message as a toast.
     */
    public void getAppointmentTimes(int viewType) {
        requestCallback(request.getAppointmentTimes(), new ResultCallback<AppointmentTimesRequestBean>() {
            @Override
            public void onSuccess(AppointmentTimesRequestBean bean) {
                mView.onGetAppointmentTimesSuccess(bean, viewType);
            }

            @Override
            public void onFail(String msg) {
                ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);
            }
        });
    }

    public void setGoodsWeightAndGoodsInfo(String goodsWeight, String goodsInfo){
        expressOrderCalculatePriceBean.setGoodsWeight(goodsWeight);
        expressOrderCreateBean.setGoodsWeight(goodsWeight);
        expressOrderCreateBean.setGoodsInfo(goodsInfo);
    }

    /**
     * The literal "appointmentType" acts as a marker. setAppointmentTime("appointmentType") stores
     * type 2 with an empty time, and any other value v stores type 1 with time v.
     */
    public void setAppointmentTime(String appointmentTime) {
        if ("appointmentType".equals(appointmentTime)) {
            setIsAppointment(2, "");
        } else {
            setIsAppointment(1, appointmentTime);
        }
    }

    /**
     * true maps to 1 and false to 0. The value is stored as the quote's special-delivery flag and
     * as the creation bean's oneToMany field.
     */
    public void setIsSpecialDelivery(boolean isAppointment) {
        expressOrderCalculatePriceBean.setIsSpecialDelivery(isAppointment ? 1 : 0);
        expressOrderCreateBean.setOneToMany(isAppointment ? 1 : 0);
    }

    /**
     * Keeps the type and time identical in both beans, which lets both validation methods apply
     * the same time rule.
     */
    private void setIsAppointment(int isAppointment, String appointmentTime) {
        expressOrderCalculatePriceBean.setAppointmentType(isAppointment);
        expressOrderCreateBean.setAppointmentType(isAppointment);
        expressOrderCalculatePriceBean.setAppointmentTime(appointmentTime);
        expressOrderCreateBean.setAppointmentTime(appointmentTime);
    }

    public void setRemarks(String remarks) {
        expressOrderCreateBean.setCustomerNote(remarks);
    }

    public void setTips(String tipFee) {
        expressOrderCalculatePriceBean.setTipFee(tipFee);
        expressOrderCreateBean.setTipFee(tipFee);
    }

    public void setFromLocation(String fromLocation, String fromAddress, String fromPhone, String fromName, String fromAddressDetail, String fromAddressExtra) {
        expressOrderCalculatePriceBean.setFromLocation(fromLocation);
        expressOrderCreateBean.setFromLocation(fromLocation);
        expressOrderCreateBean.setFromAddress(fromAddress);
        expressOrderCreateBean.setFromPhone(fromPhone);
        expressOrderCreateBean.setFromName(fromName);
        expressOrderCreateBean.setFromAddressDetail(fromAddressDetail);
        expressOrderCreateBean.setFromAddressExtra(fromAddressExtra);
    }

    public void setToLocation(String toLocation, String toAddress, String toPhone, String toName, String toAddressDetail, String toAddressExtra) {
        expressOrderCalculatePriceBean.setToLocation(toLocation);
        expressOrderCreateBean.setToLocation(toLocation);
        expressOrderCreateBean.setToAddress(toAddress);
        expressOrderCreateBean.setToPhone(toPhone);
        expressOrderCreateBean.setToName(toName);
        expressOrderCreateBean.setToAddressDetail(toAddressDetail);
        expressOrderCreateBean.setToAddressExtra(toAddressExtra);
    }

    public String getGoodsWeight() {
        if (expressOrderCalculatePriceBean != null) {
            return expressOrderCalculatePriceBean.getGoodsWeight();
        }
        return null;
    }

    /**
     * Sends a quote only when the check finds nothing missing; an incomplete form is skipped with
     * no view call. On success the total is copied into the creation bean before the view is told.
     */
    public void expressOrderCalculatePrice() {
        if (!verificationOrderCalculatePrice()) {
            requestCallback(request.expressOrderCalculatePrice(expressOrderCalculatePriceBean), new ResultCallback<ExpressOrderCalculatePriceRequestBean>() {
                @Override
                public void onSuccess(ExpressOrderCalculatePriceRequestBean data) {
                    expressOrderCreateBean.setOrderTotalPrice(data.getOrderTotalPrice());
                    mView.onExpressOrderCalculatePrice(data);
                }

                @Override
                public void onFail(String msg) {
                    if (Objects.isNull(getBaseActivity())) return;
                    ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);
                }
            });
        }
    }

    /**
     * The check may itself show the item dialog or a toast before returning.
     */
    public void expressOrderCreate() {
        if (!verificationOrderCreate()) {
            requestCallback(request.expressOrderCreate(expressOrderCreateBean), new ResultCallback<ExpressOrderCreateRequestBean>() {
                @Override
                public void onSuccess(ExpressOrderCreateRequestBean data) {
                    mView.onExpressOrderCreate(data);
                }

                @Override
                public void onFail(String msg) {
                    ToastHelper.Companion.showToastCustom(getBaseActivity(), msg);
                }
            });
        }
    }

    /**
     * Returns true when a quote must not be sent. That happens for an empty time unless the type
     * is 2, for any empty location or weight, or when e_2.b returns empty for the "token" key.
     * Example: type 1 with an empty time returns true, while type 2 with an empty time passes the
     * first clause.
     */
    private boolean verificationOrderCalculatePrice() {
        return (TextUtils.isEmpty(expressOrderCalculatePriceBean.getAppointmentTime()) && expressOrderCalculatePriceBean.getAppointmentType() != 2)
                || TextUtils.isEmpty(expressOrderCalculatePriceBean.getFromLocation())
                || TextUtils.isEmpty(expressOrderCalculatePriceBean.getToLocation())
                || TextUtils.isEmpty(expressOrderCalculatePriceBean.getGoodsWeight())
                || TextUtils.isEmpty(e_2.b("token", ""));
    }

    /**
     * Returns true when creation must be blocked. Empty goods info opens the item dialog, and an
     * empty time with a type other than 2 shows a toast asking for a pickup time. Any other empty
     * field, including the quoted total price, blocks creation with no message.
     */
    private boolean verificationOrderCreate() {
        if (TextUtils.isEmpty(expressOrderCreateBean.getGoodsInfo())) {
            mView.showItemDialog();
            return true;
        }
        if (TextUtils.isEmpty(expressOrderCreateBean.getAppointmentTime()) && expressOrderCreateBean.getAppointmentType() != 2) {
            getBaseActivity().showToast("请选择取件时间");
            return true;
        }
        return ((TextUtils.isEmpty(expressOrderCreateBean.getAppointmentTime()) && expressOrderCreateBean.getAppointmentType() != 2)
                || TextUtils.isEmpty(expressOrderCreateBean.getFromAddress())
                || TextUtils.isEmpty(expressOrderCreateBean.getFromAddressDetail())
                || TextUtils.isEmpty(expressOrderCreateBean.getFromLocation())
                || TextUtils.isEmpty(expressOrderCreateBean.getFromPhone())
                || TextUtils.isEmpty(expressOrderCreateBean.getGoodsInfo())
                || TextUtils.isEmpty(expressOrderCreateBean.getGoodsWeight())
                || TextUtils.isEmpty(expressOrderCreateBean.getOrderTotalPrice())
                || TextUtils.isEmpty(expressOrderCreateBean.getToAddress())
                || TextUtils.isEmpty(expressOrderCreateBean.getToAddressDetail())
                || TextUtils.isEmpty(expressOrderCreateBean.getToLocation())
                || TextUtils.isEmpty(expressOrderCreateBean.getToPhone()));
    }

}
