/*
 * Declares the Retrofit endpoints for customer profile, login, express orders, payment, wallet,
 * address book and captcha. A proxy created from this interface turns each method into an HTTP
 * request whose relative path is resolved against the base URL of the Retrofit instance that built
 * it. Every method except updateVersion returns an RxJava Observable of BaseRetrofitBean wrapping
 * the typed payload, so nothing is sent until it is subscribed, and each subscription sends its
 * own request. updateVersion returns a Call, which must be executed or enqueued. @Body objects go
 * through the Retrofit converter, except in the captcha methods, and commonUpload sends a single
 * multipart part. Annotation paths, including the URL.PATH ones, must be compile-time constants.
 */
package cn.cylatix.move.customer.net;

import cn.cylatix.move.customer.base.DeliveryMan;
import cn.cylatix.move.customer.bean.AddressAnalyzingRequestBean;
import cn.cylatix.move.customer.bean.AddressBookPageListRequestBean;
import cn.cylatix.move.customer.bean.AddressBookResultBean;
import cn.cylatix.move.customer.bean.AddressBookTopRequestBean;
import cn.cylatix.move.customer.bean.AppointTimeBean;
import cn.cylatix.move.customer.bean.BaseBean;
import cn.cylatix.move.customer.bean.BaseRetrofitBean;
import cn.cylatix.move.customer.bean.BlockWorkerBean;
import cn.cylatix.move.customer.bean.CouponResultBean;
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerRefcodeSetBean;
import cn.cylatix.move.customer.bean.CustomerReferCodeSetRequestBean;
import cn.cylatix.move.customer.bean.CustomerUpdateBean;
import cn.cylatix.move.customer.bean.ExpressCancelPlanCalculateResp;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCancelBean;
import cn.cylatix.move.customer.bean.AppointmentTimesRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCreateBean;
import cn.cylatix.move.customer.bean.ExpressOrderCreateRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationBean;
import cn.cylatix.move.customer.bean.ExpressOrderQueryWorkerLocationRequestBean;
import cn.cylatix.move.customer.bean.ExpressPrePaidCallbackBean;
import cn.cylatix.move.customer.bean.ExpressPrePaidRequestBean;
import cn.cylatix.move.customer.bean.HelpBuyConfig;
import cn.cylatix.move.customer.bean.LoginPasswordBean;
import cn.cylatix.move.customer.bean.LoginPasswordRequestBean;
import cn.cylatix.move.customer.bean.LoginRequestBean;
import cn.cylatix.move.customer.bean.LoginSmsCodeBean;
import cn.cylatix.move.customer.bean.LoginSmsCodeRequestBean;
import cn.cylatix.move.customer.bean.MerchantCategory;
import cn.cylatix.move.customer.bean.ModifyPasswordBean;
import cn.cylatix.move.customer.bean.OrderAgainCheckRequestBean;
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean;
import cn.cylatix.move.customer.bean.OrderCancelResultBean;
import cn.cylatix.move.customer.bean.OrderInfo;
import cn.cylatix.move.customer.bean.OrderParamBean;
import cn.cylatix.move.customer.bean.OrderParamRequestBean;
import cn.cylatix.move.customer.bean.OrderParamResultBean;
import cn.cylatix.move.customer.bean.PartnerRecruitmentH5Url;
import cn.cylatix.move.customer.bean.QueryLatestVersionBean;
import cn.cylatix.move.customer.bean.QueryLatestVersionRequestBean;
import cn.cylatix.move.customer.bean.RechargeRuleRequestBean;
import cn.cylatix.move.customer.bean.SmsCheckBean;
import cn.cylatix.move.customer.bean.StarAppAutoOrderRequestBean;
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderSendOrderRequestBean;
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderTimeStampBean;
import cn.cylatix.move.customer.bean.UpdateDistributionProveFlagBean;
import cn.cylatix.move.customer.bean.UpdatePickupProveFlagBean;
import cn.cylatix.move.customer.bean.UserArrearsOrderBean;
import cn.cylatix.move.customer.bean.WalletInfoBean;
import cn.cylatix.move.customer.bean.WalletRechargeBean;
import cn.cylatix.move.customer.bean.WalletRechargeCallBackBean;
import cn.cylatix.move.customer.bean.WalletRechargeRequestBean;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageBean;
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean;
import cn.cylatix.move.customer.bean.request.CouponRequestBean;
import cn.cylatix.move.customer.bean.request.PrePaidRequestBean;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * @Description: 产品需求接口类
 */
public interface ProductRequestAPI {

    /**
     * GET with no parameters; because the Observable is cold, every new subscriber causes another
     * network call.
     */
    @GET("api/customer/info")
    Observable<BaseRetrofitBean<CustomerInfoRequestBean>> customerInfo();

    @POST("api/orders/expressOrder/cancel")
    Observable<BaseRetrofitBean<OrderCancelResultBean>> expressOrderCancel(@Body ExpressOrderCancelBean bean);

    /**
     * The payload is typed String, so the result of the check arrives as a raw string inside the
     * wrapper rather than as a structured bean.
     */
    @POST("api/orders/expressOrder/orderAgainCheck")
    Observable<BaseRetrofitBean<String>> orderAgainCheck(@Body OrderAgainCheckRequestBean bean);

    /**
     * Price calculation and the creation calls below accept the same OrderParamBean, so one filled
     * bean can be priced and then submitted without conversion.
     */
    @POST("api/orders/expressOrder/v2/calculate-price")
    Observable<BaseRetrofitBean<OrderCalculatePriceResultBean>> calculateOrderExpenses(@Body OrderParamBean bean);

    /**
     * Batch counterpart of the call above, with the same OrderParamBean body and the same
     * OrderCalculatePriceResultBean reply; only the path differs.
     */
    @POST("api/orders/expressOrder/calculate-price-sum")
    Observable<BaseRetrofitBean<OrderCalculatePriceResultBean>> calculateBatchOrderPrice(@Body OrderParamBean bean);

    /**
     * Single-order creation; its reply type, ExpressOrderCreateRequestBean, is shared with
     * createBatchOrder and expressOrderCreate.
     */
    @POST("api/orders/expressOrder/v2/create")
    Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> createOrder(@Body OrderParamBean bean);

    /**
     * Body and reply types are identical to createOrder, so only the path tells the server that
     * this is a batch.
     */
    @POST("api/orders/expressOrder/create_batch_order")
    Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> createBatchOrder(@Body OrderParamBean bean);

    /**
     * The detail reply is read as ExpressOrderAppDetailRequestBean (OrderInfo's fields), the type its presenters hand on.
     */
    @POST("api/orders/expressOrder/app-detail/customer")
    Observable<BaseRetrofitBean<ExpressOrderAppDetailRequestBean>> expressOrderAppDetail(@Body ExpressOrderAppDetailBean bean);

    /**
     * Request and reply types match appListForCustomer, so one page bean can drive either listing
     * path.
     */
    @POST("api/orders/expressOrder/app-list-page/customer")
    Observable<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> expressOrderAppListPage(@Body ExpressOrderAppListPageBean bean);


    /**
     * Parameterless GET; the method sends no arguments of its own, and the reply is parsed as
     * CustomerHomeJurisdictionResp.
     */
    @GET("api/orders/expressOrder/customerHomeJurisdictionLoad")
    Observable<BaseRetrofitBean<CustomerHomeJurisdictionResp>> customerHomeJurisdictionLoad();


    /**
     * The coupon list is requested by posting CouponRequestBean to queryUserCouponPage, and the
     * reply is parsed as CouponResultBean.
     */
    @POST("api/orders/expressOrder/queryUserCouponPage")
    Observable<BaseRetrofitBean<CouponResultBean>> appCouponList(@Body CouponRequestBean bean);


    /**
     * Checks a verification code on an unauthenticated no-auth path; the outcome is typed as
     * String inside the wrapper.
     */
    @POST("api/no-auth/verification-code/check")
    Observable<BaseRetrofitBean<String>> getSmsCheck(@Body SmsCheckBean bean);


    /**
     * Posts LoginRequestBean to the send-v2 path; unlike the check above, the payload is parsed as
     * BaseBean.
     */
    @POST("api/no-auth/verification-code/send-v2")
    Observable<BaseRetrofitBean<BaseBean>> sendVerifyCode2(@Body LoginRequestBean bean);

    /**
     * The payload is a List, and Retrofit reads its element type from this generic return type so
     * the converter can build typed elements.
     */
    @GET("api/no-auth/baseGoods/list")
    Observable<BaseRetrofitBean<List<ExpressOrderBaseGoodsListRequestBean>>> expressOrderBaseGoodsList();


    /**
     * Pre-payment takes PrePaidRequestBean from the request subpackage and reads the reply as
     * ExpressPrePaidRequestBean.
     */
    @POST("api/orders/expressOrder/pre-paid")
    Observable<BaseRetrofitBean<ExpressPrePaidRequestBean>> expressPrePaid(@Body PrePaidRequestBean bean);

    /**
     * Posts ExpressPrePaidCallbackBean to the paid-callback path; the server's answer is kept as a
     * plain String.
     */
    @POST("api/orders/expressOrder/pay/paid-callback")
    Observable<BaseRetrofitBean<String>> expressPrePaidCallback(@Body ExpressPrePaidCallbackBean bean);


    /**
     * The worker location is requested with a POST body rather than query parameters, and the
     * reply is parsed as ExpressOrderQueryWorkerLocationRequestBean.
     */
    @POST("api/orders/expressOrder/query-worker-location")
    Observable<BaseRetrofitBean<ExpressOrderQueryWorkerLocationRequestBean>> expressOrderQueryWorkerLocation(@Body ExpressOrderQueryWorkerLocationBean bean);

    /**
     * orderNo fills the {orderNo} segment and Retrofit URL-encodes it; for example, "A1 2" becomes
     * A1%202, and a null value fails the request.
     */
    @GET("api/orders/expressOrder/queryStarOrderCalculatePrice/{orderNo}")
    Observable<BaseRetrofitBean<OrderInfo>> queryStarOrderCalculatePrice(@Path("orderNo") String orderNo);


    /**
     * Uses the rests/ prefix rather than api/; updateVersion further down takes the same
     * QueryLatestVersionBean but returns a Call.
     */
    @POST("rests/appversion/queryLatestVersion")
    Observable<BaseRetrofitBean<QueryLatestVersionRequestBean>> queryLatestVersion(@Body QueryLatestVersionBean bean);

    /**
     * PUT with StarAppAutoOrderRequestBean; the payload is typed Object, so callers get untyped
     * data unless they cast it.
     */
    @PUT("api/customer/starAppAutoOrder")
    Observable<BaseRetrofitBean<Object>> starAppAutoOrder(@Body StarAppAutoOrderRequestBean bean);


    /**
     * Same body type as starAppAutoOrder but a separate PUT path; the payload is again typed
     * Object.
     */
    @PUT("api/customer/starAppAutoOrderTime")
    Observable<BaseRetrofitBean<Object>> starAppAutoOrderTime(@Body StarAppAutoOrderRequestBean bean);

    /**
     * The boxed integers go into the query string; for example, pageNo 1 and pageSize 20 give
     * ?pageNo=1&pageSize=20, and Retrofit leaves out any parameter whose value is null.
     */
    @GET("api/customer/getBaseAutoOrderTimeList")
    Observable<BaseRetrofitBean<ThirdPlatformAutoOrderTimeStampBean>> getBaseAutoOrderTimeList(@Query("pageNo") Integer pageNo, @Query("pageSize") Integer pageSize);


    /**
     * Posts ThirdPlatformAutoOrderSendOrderRequestBean; the reply payload is typed Object.
     */
    @POST("api/orders/expressOrder/starOrderPrePaid")
    Observable<BaseRetrofitBean<Object>> starOrderPrePaid(@Body ThirdPlatformAutoOrderSendOrderRequestBean bean);

    /**
     * Parameterless GET whose payload is a list of DeliveryMan from the base package.
     */
    @GET("api/customer/userBlackListByCustomerId")
    Observable<BaseRetrofitBean<List<DeliveryMan>>> userBlackListByCustomerId();


    /**
     * 取消计划
     */
    @GET("api/orders/expressOrder/cancel-plan-calculate/{orderNo}")
    Observable<BaseRetrofitBean<ExpressCancelPlanCalculateResp>> cancelPlanCalculate(@Path("orderNo") String orderNo);


    //	登录密码版
    @POST("api/no-auth/customer/login/with-password")
    Observable<BaseRetrofitBean<LoginPasswordRequestBean>> getLoginPassword(@Body LoginPasswordBean bean);


    //	登录验证码版
    @POST("api/no-auth/customer/login/with-smscode")
    Observable<BaseRetrofitBean<LoginSmsCodeRequestBean>> getLoginSmsCode(@Body LoginSmsCodeBean bean);


    /**
     * Posts CustomerUpdateBean; the wrapper's payload is typed String, not a profile bean.
     */
    @POST("api/customer/update")
    Observable<BaseRetrofitBean<String>> customerUpdate(@Body CustomerUpdateBean bean);

    //修改密码
    @POST("api/no-auth/customer/update-password")
    Observable<BaseRetrofitBean<String>> getModifyPassword(@Body ModifyPasswordBean bean);


    @POST("api/customer/wallet/detail/{id}")
    Observable<BaseRetrofitBean<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>> walletDetail(@Path("id") String id);


    //远程调用注销
    @POST("api/customer/logout")
    Observable<BaseRetrofitBean<String>> customerLogout();

    /**
     * Paged counterpart of walletDetail, posting WorkerWalletDetailPageBean as the body.
     */
    @POST("api/customer/wallet/detail/page")
    Observable<BaseRetrofitBean<WorkerWalletDetailPageRequestBean>> walletDetailPage(@Body WorkerWalletDetailPageBean bean);

    /**
     * 注册处设置推荐码
     */
    @POST("api/customer/refcode-set")
    Observable<BaseRetrofitBean<cn.cylatix.move.customer.bean.CustomerRefcodeSetRequestBean>> customerRefcodeSet(@Body CustomerRefcodeSetBean bean);


    /**
     * Unauthenticated GET with no arguments; the payload is parsed as PartnerRecruitmentH5Url.
     */
    @GET("api/no-auth/getPartnerRecruitmentH5Url")
    Observable<BaseRetrofitBean<PartnerRecruitmentH5Url>> getPartnerRecruitmentH5Url();


    /**
     * 发起充值
     */
    @POST("api/customer/wallet/recharge")
    Observable<BaseRetrofitBean<WalletRechargeRequestBean>> walletRecharge(@Body WalletRechargeBean walletRechargeBean);

    /**
     * 充值回调
     */
    @POST("api/customer/wallet/recharge-call-back")
    Observable<BaseRetrofitBean<String>> walletRechargeCallBack(@Body WalletRechargeCallBackBean bean);

    /**
     * 上传文件
     */
    @Multipart
    @POST("api/common/upload")
    Observable<BaseRetrofitBean<String>> commonUpload(@Part MultipartBody.Part file);

    /**
     * 拉黑员工
     */
    @POST("api/orders/expressOrder/block-worker")
    Observable<BaseRetrofitBean<String>> blockWorker(@Body BlockWorkerBean bean);

    /**
     * 取消拉黑员工
     */
    @POST("api/orders/expressOrder/cancel-block-worker")
    Observable<BaseRetrofitBean<String>> cancelBlockWorker(@Body BlockWorkerBean bean);


    /**
     * 注销账号
     */
    @POST("api/customer/app-cancelled")
    Observable<BaseRetrofitBean<String>> appCancelled();

    /**
     * 查询是否有欠款
     */
    @GET("api/customer/have-arrears")
    Observable<BaseRetrofitBean<UserArrearsOrderBean>> haveArrears();


    /**
     * 获取帮我买商家类型列表
     */
    @GET("api/orders/expressOrder/selHelpBuyGoodsTypeList")
    Observable<BaseRetrofitBean<List<MerchantCategory>>> selHelpBuyGoodsTypeList();

    /**
     * 根据位置获取帮我买代理ID
     */
    @GET("api/orders/expressOrder/getHelpBuyAgentIdByFromLocation/{toLocation}")
    Observable<BaseRetrofitBean<String>> getHelpBuyAgentIdByFromLocation(@Path("toLocation") String toLocation);


    /**
     * 获取帮我买配置
     */
    @GET("api/orders/expressOrder/help/buy/getHelpBuyConfig/{toLocation}")
    Observable<BaseRetrofitBean<HelpBuyConfig>> getHelpBuyConfig(@Path("toLocation") String toLocation);


/**
     * 获取跑腿站联系方式
     */
    @GET("api/customer/get-station-contact-info")
    Observable<BaseRetrofitBean<List<String>>> getStationContactInfo();

    /**
     * 检查版本更新
     */
    @POST("updateVersion")
    Call<BaseRetrofitBean<QueryLatestVersionRequestBean>> updateVersion(@Body QueryLatestVersionBean bean);


    /**
     * 获取预约时间
     */
    @GET("api/no-auth/get-appointment-times")
    Observable<BaseRetrofitBean<AppointTimeBean>> getAppointmentTime();



    /**
     * 更新取货证明标记
     */
    @POST("api/customer/update-distribution-prove-flag")
    Observable<BaseRetrofitBean<String>> updatePickupProveFlag(@Body UpdatePickupProveFlagBean bean);


    /**
     * 更新配送证明标记
     */
    @POST("api/customer/update-distribution-prove-flag")
    Observable<BaseRetrofitBean<String>> updateDistributionProveFlag(@Body UpdateDistributionProveFlagBean bean);

    //初始化首页三级数据
    @POST("api/orders/expressOrder/initCustomerHomeThreeLeve")
    Observable<BaseRetrofitBean<OrderParamResultBean>> initCustomerHomeThreeLeve(@Body OrderParamRequestBean bean);





    /**
     * Second customer order-list path, taking the same bean and returning the same type as
     * expressOrderAppListPage.
     */
    @POST("api/orders/expressOrder/appListForCustomer")
    Observable<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> appListForCustomer(@Body ExpressOrderAppListPageBean bean);

    /**
     * orderNo travels as a query parameter under the rests/ prefix; a null orderNo is left out of
     * the URL rather than sent empty.
     */
    @GET("rests/wechat/url-Link")
    Observable<BaseRetrofitBean<String>> getShareLink(@Query("orderNo") String orderNo);


    /**
     * 获取默认地址
     */
    @GET("api/customer/address-book/get-default")
    Observable<BaseRetrofitBean<LocalAddressInfo>> getDefaultAddress();


    /**
     * 根据地址簿类型获取默认地址
     */
    @GET("api/customer/address-book/getDefaultByType/{addressType}")
    Observable<BaseRetrofitBean<LocalAddressInfo>> getDefaultByType(@Path("addressType") int addressType);


    /**
     * 地址解析
     */
    @POST("api/customer/address-book/address-analyzing")
    Observable<BaseRetrofitBean<LocalAddressInfo>> addressAnalyzing(@Body AddressAnalyzingRequestBean bean);


    /**
     * 添加地址
     */
    @POST("api/customer/address-book/addV2")
    Observable<BaseRetrofitBean<Object>> addAddress(@Body LocalAddressInfo bean);

    /**
     * 编辑地址
     */
    @POST("api/customer/address-book/editV2")
    Observable<BaseRetrofitBean<Object>> editAddress(@Body LocalAddressInfo bean);

    /**
     * 删除地址
     */
    @POST("api/customer/address-book/delete/{id}")
    Observable<BaseRetrofitBean<Object>> deleteAddress(@Path("id") int id);

    /**
     * 查询常用地址
     */
    @POST("api/customer/address-book/page")
    Observable<BaseRetrofitBean<AddressBookResultBean>> getAddressBookPageList(@Body AddressBookPageListRequestBean bean);

    /**
     * 保存默认地址
     */
    @POST("api/customer/address-book/save-default")
    Observable<BaseRetrofitBean<String>> saveDefaultAddress(@Body LocalAddressInfo bean);

    /**
     * 设置默认地址
     */
    @POST("api/customer/address-book/set-default")
    Observable<BaseRetrofitBean<Object>> toSetAddressAsDefault(@Body AddressBookTopRequestBean bean);

    /**
     * 置顶地址
     */
    @POST("api/customer/address-book/top")
    Observable<BaseRetrofitBean<Object>> toMakeAddressTop(@Body AddressBookTopRequestBean bean);

    /**
     * Takes a raw RequestBody, so the converter is skipped and the caller chooses the content and
     * media type; the reply is parsed as CaptchaCheckIt.
     */
    @POST("api/app/captcha/check")
    Observable<BaseRetrofitBean<CaptchaCheckIt>> captchaCheck(@Body RequestBody bean);

    /**
     * Same raw-body convention as captchaCheck; the reply is parsed as CaptchaGetIt.
     */
    @POST("api/app/captcha/get")
    Observable<BaseRetrofitBean<CaptchaGetIt>> captchaGet(@Body RequestBody bean);

    /**
     * Parameterless GET whose reply is parsed as WalletInfoBean.
     */
    @GET("api/customer/wallet/info")
    Observable<BaseRetrofitBean<WalletInfoBean>> getWalletInfo();

    /**
     * A POST with no parameters, so Retrofit sends a zero-length body; the reply is parsed as
     * RechargeRuleRequestBean.
     */
    @POST("api/customer/recharge-rule")
    Observable<BaseRetrofitBean<RechargeRuleRequestBean>> rechargeRule();

    /**
     * 获取预约时间（同城下单）
     */
    @GET(URL.PATH.get_appointment_times)
    Observable<BaseRetrofitBean<AppointmentTimesRequestBean>> getAppointmentTimes();

    /**
     * 同城下单计算价格
     */
    @POST(URL.PATH.expressOrder_calculate_price)
    Observable<BaseRetrofitBean<ExpressOrderCalculatePriceRequestBean>> expressOrderCalculatePrice(@Body ExpressOrderCalculatePriceBean bean);

    /**
     * 同城下单创建订单
     */
    @POST(URL.PATH.expressOrder_create)
    Observable<BaseRetrofitBean<ExpressOrderCreateRequestBean>> expressOrderCreate(@Body ExpressOrderCreateBean bean);
}
