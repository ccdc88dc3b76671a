/*
 * Declares the Retrofit client contract for the customer app's backend. Each abstract method binds
 * one HTTP verb to a relative path from the constants in URL.PATH, and Retrofit builds the
 * implementation at runtime. Request data is sent as a bean, a String-to-String Map, a raw okhttp3
 * RequestBody, a value filled into a {placeholder} segment, or query parameters. Every reply is
 * parsed into a BaseRetrofitBean envelope whose type argument is the payload type. Each method
 * returns an unstarted Call, so nothing is sent until the caller runs execute() or enqueue(). A
 * Call can run only once, so a retry needs clone().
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
import cn.cylatix.move.customer.bean.BatchDeleteRequest;
import cn.cylatix.move.customer.bean.BlockWorkerBean;
import cn.cylatix.move.customer.bean.CouponBean;
import cn.cylatix.move.customer.bean.CouponResultBean;
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerRefcodeSetBean;
import cn.cylatix.move.customer.bean.CustomerReferCodeSetRequestBean;
import cn.cylatix.move.customer.bean.CustomerUpdateBean;
import cn.cylatix.move.customer.bean.ExpressCancelPlanCalculateResp;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageBean;
import cn.cylatix.move.customer.bean.ExpressOrderAppListPageRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderCancelBean;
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
import cn.valrivan.navconfig.bean.NavConfigBean;
import cn.valrivan.navconfig.bean.RouteBean;

import com.example.verificationcodejavademo.model.CaptchaCheckIt;
import com.example.verificationcodejavademo.model.CaptchaGetIt;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import cn.cylatix.move.customer.bean.SbdShopAppCreateReq;
import cn.cylatix.move.customer.bean.SbdShopAppDeleteReq;
import cn.cylatix.move.customer.bean.SbdShopAppEditReq;
import cn.cylatix.move.customer.bean.SbdShopAppResp;

public interface RequestAPI {

    @POST(URL.PATH.aaaaaaaaa)
    Call<BaseRetrofitBean<Void>> aaaaaaaaaaa(@Body Object body);

    /**
     * 登录获取验证码
     *
     * @param loginRequestBean {"identity": "CUSTOMER_APP", "mobile": "string"}
     * @return
     */
    @POST(URL.PATH.sms_code_v2)
    Call<BaseRetrofitBean<BaseBean>> sendVerifyCode2(@Body LoginRequestBean loginRequestBean);

    /**
     * 登录
     *
     * @param loginSmsCodeBean {"identity": "CUSTOMER_APP", "mobile": "string", "deviceId": "string", "deviceType": "ANDROID", "smsCode": "123321"}
     * @return
     */
    @POST(URL.PATH.login_sms_code)
    Call<BaseRetrofitBean<LoginSmsCodeRequestBean>> getLoginSmsCode(@Body LoginSmsCodeBean loginSmsCodeBean);

    /**
     * 登录
     *
     * @param loginPasswordBean {"identity": "CUSTOMER_APP", "mobile": "string", "deviceId": "string", "deviceType": "ANDROID", "smsCode": "123321"}
     * @return
     */
    @POST(URL.PATH.login_password)
    Call<BaseRetrofitBean<LoginPasswordRequestBean>> getLoginPassword(@Body LoginPasswordBean loginPasswordBean);

    /**
     * 修改密码
     *
     * @param modifyPasswordBean {"newPassword": "string","smsCode": "34257","telephone": "string"}
     * @return
     */
    @POST(URL.PATH.modify_password)
    Call<BaseRetrofitBean<String>> getModifyPassword(@Body ModifyPasswordBean modifyPasswordBean);

    /**
     * 定高地圖客戶端配置
     * @return
     */
    @GET(URL.PATH.getRouteConfig)
    Call<BaseRetrofitBean<NavConfigBean>> getRouteConfig();

    /**
     * 定高地图路径规划方案
     * @param params
     * @return
     */
    @POST(URL.PATH.drivingPlan)
    Call<BaseRetrofitBean<RouteBean>> drivingPlan(@Body Map<String,String> params);


    /**
     * 快捷批量下单计算价格，返回批量下单orderNo，价格等参数
     *
     * @param orderParamBean {"orderList": [{}, {}]"isCalculatePrice": 0, "orderNo": "string"}
     * @return
     */
    @POST(URL.PATH.expressOrderCalculatePriceSum)
    Call<BaseRetrofitBean<OrderCalculatePriceResultBean>> calculateBatchOrderPrice(@Body OrderParamBean orderParamBean);

    /**
     * 创建快捷批量下单
     *
     * @param body {"orderList": [{}, {}]"isCalculatePrice": 0, "orderNo": "string"}
     * @return
     */
    @POST(URL.PATH.expressOrderCreateBatchOrder)
    Call<BaseRetrofitBean<ExpressOrderCreateRequestBean>> createBatchOrder(@Body OrderParamBean body);

    /**
     * APP根据id查询订单
     *
     */
    @POST(URL.PATH.expressOrder_app_detail)
    Call<BaseRetrofitBean<OrderInfo>> expressOrderAppDetail(@Body ExpressOrderAppDetailBean bean);

    /**
     * 查询首页三级是否显示
     *
     */
    @POST(URL.PATH.initCustomerHomeThreeLeve)
    Call<BaseRetrofitBean<OrderParamResultBean>> initCustomerHomeThreeLeve(@Body OrderParamRequestBean bean);

    /**
     * 获取指定城市代下单商品分类
     *
     * @return
     */
    @GET(URL.PATH.selHelpBuyGoodsTypeList)
    Call<BaseRetrofitBean<List<MerchantCategory>>> selHelpBuyGoodsTypeList();

    /**
     * 查询自动下单时间戳
     *
     */
    @GET(URL.PATH.getBaseAutoOrderTimeList)
    Call<BaseRetrofitBean<ThirdPlatformAutoOrderTimeStampBean>> getBaseAutoOrderTimeList(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 获取基础物品列表
     */
    @GET(URL.PATH.expressOrder_baseGoods_list)
    Call<BaseRetrofitBean<List<ExpressOrderBaseGoodsListRequestBean>>> expressOrderBaseGoodsList();

    /**
     * 根据当前定位查询代购下单radio是否显示，定位不在指定城市，则返回的值为空
     *
     * @param toLocation 到达地区编码
     * @return
     */
    @GET(URL.PATH.getHelpBuyConfig)
    Call<BaseRetrofitBean<HelpBuyConfig>> getHelpBuyConfig(@Path("toLocation") String toLocation);

    /**
     * 根据现定位查询当前城市是否支持代购下单故返回城市编码
     *
     * @return
     */
    @GET(URL.PATH.getHelpBuyAgentIdByFromLocation)
    Call<BaseRetrofitBean<String>> getHelpBuyAgentIdByFromLocation(@Path("toLocation") String toLocation);

    /**
     * 根据订单号查询行星订单信息
     *
     * @return
     */
    @GET(URL.PATH.queryStarOrderCalculatePrice)
    Call<BaseRetrofitBean<OrderInfo>> queryStarOrderCalculatePrice(@Path("orderNo") String orderNo);

    /**
     * 首页初始化代下单及星际订单,获取当前项目所有配置
     *
     * @return
     */
    @GET(URL.PATH.customerHomeJurisdictionLoad)
    Call<BaseRetrofitBean<CustomerHomeJurisdictionResp>> customerHomeJurisdictionLoad();

    /**
     * 自动下单时间戳接口
     */
    @PUT(URL.PATH.starAppAutoOrderTime)
    Call<BaseRetrofitBean<Object>> starAppAutoOrderTime(@Body StarAppAutoOrderRequestBean requestBean);

    /**
     * 计算订单价格
     *
     * @param orderParamBean {"orderList": [{}, {}]"isCalculatePrice": 0, "orderNo": "string"}
     * @return
     */
    @POST(URL.PATH.expressOrder_calculate_price)
    Call<BaseRetrofitBean<OrderCalculatePriceResultBean>> calculateOrderExpenses(@Body OrderParamBean orderParamBean);

    /**
     * 创建下单，第一步调用计算价格接口，然后将计算价格接口返回的数据发送到下单接口
     *
     * @param orderParamBean {"orderList": [{}, {}]"isCalculatePrice": 0, "orderNo": "string"}
     * @return
     */
    @POST(URL.PATH.expressOrder_create)
    Call<BaseRetrofitBean<ExpressOrderCreateRequestBean>> createOrder(@Body OrderParamBean orderParamBean);

    @POST(URL.PATH.expressOrder_calculate_price)
    Call<BaseRetrofitBean<OrderCalculatePriceResultBean>> calculateOrderExpenses(@Body cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean bean);

    /**
     * Overload of createOrder that posts an ExpressOrderCreateBean to expressOrder_create and
     * reads the same ExpressOrderCreateRequestBean payload as the OrderParamBean version. The bean
     * types follow two paired families. ExpressOrderCalculatePriceBean goes to the calculate
     * overloads and ExpressOrderCreateBean to the create overloads, while OrderParamBean serves
     * both steps in the earlier declarations. When switching one step of a flow to the other bean
     * family, check that the other step's payload still matches it.
     */
    @POST(URL.PATH.expressOrder_create)
    Call<BaseRetrofitBean<ExpressOrderCreateRequestBean>> createOrder(@Body cn.cylatix.move.customer.bean.ExpressOrderCreateBean bean);

    /**
     * Batch counterpart of the overload above. It posts an ExpressOrderCalculatePriceBean to
     * expressOrderCalculatePriceSum and reads OrderCalculatePriceResultBean, the same result type
     * as the single-order calculation. The bean types in these four overloads are written fully
     * qualified because they are not in the import list, which changes nothing at run time. As
     * with the other overloads, the static type of the argument picks this method over the
     * OrderParamBean version.
     */
    @POST(URL.PATH.expressOrderCalculatePriceSum)
    Call<BaseRetrofitBean<OrderCalculatePriceResultBean>> calculateBatchOrderPrice(@Body cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceBean bean);

    /**
     * Posts an ExpressOrderCreateBean to expressOrderCreateBatchOrder. The reply is parsed into
     * ExpressOrderCreateRequestBean, the same payload type the single-order create methods use, so
     * one result model serves single and batch creation. Java chooses this overload over the
     * OrderParamBean version only when the argument's static type is ExpressOrderCreateBean.
     */
    @POST(URL.PATH.expressOrderCreateBatchOrder)
    Call<BaseRetrofitBean<ExpressOrderCreateRequestBean>> createBatchOrder(@Body cn.cylatix.move.customer.bean.ExpressOrderCreateBean bean);

    /**
     * APP根据手机号查询指定站点订单列表
     */
    @POST(URL.PATH.expressOrder_app_list_page)
    Call<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> expressOrderAppListPage(@Body ExpressOrderAppListPageBean appListPageBean);

    /**
     * 用户app根据手机号查询app的所有的订单列表并且分页
     *
     * @return
     */
    @POST(URL.PATH.appListForCustomer)
    Call<BaseRetrofitBean<ExpressOrderAppListPageRequestBean>> appListForCustomer(@Body ExpressOrderAppListPageBean pageBean);


    /**
     * 取消订单
     */
    @POST(URL.PATH.expressOrder_cancel)
    Call<BaseRetrofitBean<OrderCancelResultBean>> expressOrderCancel(@Body ExpressOrderCancelBean orderCancelBean);

    /**
     * 查询司机位置
     */
    @POST(URL.PATH.expressOrder_query_worker_location)
    Call<BaseRetrofitBean<ExpressOrderQueryWorkerLocationRequestBean>> expressOrderQueryWorkerLocation(@Body ExpressOrderQueryWorkerLocationBean queryWorkerLocationBean);

    /**
     * 取消星际订单计算罚款
     *
     * @return
     */
    @GET(URL.PATH.cancelPlanCalculate)
    Call<BaseRetrofitBean<ExpressCancelPlanCalculateResp>> cancelPlanCalculate(@Path("orderNo") String orderNo);

    /**
     * 获取支付配置
     */
    @GET(URL.PATH.getPayConfigRes)
    Call<BaseRetrofitBean<Map<String, String>>> getPayConfigRes();

    /**
     * 订单微信或者预付款
     *
     * @param requestBean
     * @return
     */
    @POST(URL.PATH.expressOrder_pre_paid)
    Call<BaseRetrofitBean<ExpressPrePaidRequestBean>> expressPrePaid(@Body PrePaidRequestBean requestBean);

    /**
     * 优惠券列表
     *
     * @param requestBean
     * @return
     */
    @POST(URL.PATH.appCouponList)
    Call<BaseRetrofitBean<CouponResultBean>> appCouponList(@Body CouponRequestBean requestBean);

    /**
     * 微信页面回调检查
     */
    @POST(URL.PATH.expressOrder_pre_paid_callback)
    Call<BaseRetrofitBean<String>> expressPrePaidCallback(@Body ExpressPrePaidCallbackBean paidCallbackBean);

    /**
     * 获取司机的服务时间
     *
     * @return
     */
    @GET(URL.PATH.get_appointment_times)
    Call<BaseRetrofitBean<AppointTimeBean>> getAppointmentTime();

    /**
     * Second binding of get_appointment_times. It sends the identical parameterless GET as
     * getAppointmentTime but parses the payload into AppointmentTimesRequestBean instead of
     * AppointTimeBean. The method a caller picks therefore decides only the model the same JSON is
     * read into. Changing the path constant moves both methods together.
     */
    @GET(URL.PATH.get_appointment_times)
    Call<BaseRetrofitBean<cn.cylatix.move.customer.bean.AppointmentTimesRequestBean>> getAppointmentTimes();

    /**
     * 更新配送凭证标志
     *
     * @return
     */
    @POST(URL.PATH.update_distribution_prove_flag)
    Call<BaseRetrofitBean<String>> updateDistributionProveFlag(@Body UpdateDistributionProveFlagBean bean);

    @POST(URL.PATH.update_distribution_prove_flag)
    Call<BaseRetrofitBean<String>> updatePickupProveFlag(@Body UpdatePickupProveFlagBean prove_flag);


    /**
     * 校验验证码
     *
     * @return
     */
    @POST(URL.PATH.captchaCheck)
    Call<BaseRetrofitBean<CaptchaCheckIt>> captchaCheck(@Body RequestBody captchaCheckIt);


    /**
     * 获取验证码
     *
     * @return
     */
    @POST(URL.PATH.captchaGet)
    Call<BaseRetrofitBean<CaptchaGetIt>> captchaGet(@Body RequestBody captchaGetIt);


    /**
     * 获取钱包信息
     *
     * @return
     */
    @GET(URL.PATH.wallet_info)
    Call<BaseRetrofitBean<WalletInfoBean>> getWalletInfo();

    /**
     * 获取充值规则
     *
     * @return
     */
    @POST(URL.PATH.recharge_rule)
    Call<BaseRetrofitBean<RechargeRuleRequestBean>> rechargeRule();

    /**
     * 钱包充值
     *
     * @return
     */
    @POST(URL.PATH.wallet_recharge)
    Call<BaseRetrofitBean<WalletRechargeRequestBean>> walletRecharge(@Body WalletRechargeBean bean);

    /**
     * 钱包充值回调
     *
     * @return
     */
    @POST(URL.PATH.wallet_recharge_call_back)
    Call<BaseRetrofitBean<String>> walletRechargeCallBack(@Body WalletRechargeCallBackBean orderNo);

    /**
     * 查询钱包明细
     *
     * @return
     */
    @POST(URL.PATH.wallet_detail_page)
    Call<BaseRetrofitBean<WorkerWalletDetailPageRequestBean>> walletDetailPage(@Body WorkerWalletDetailPageBean bean);

    /**
     * 查询单条钱包明细
     *
     * @return
     */
    @POST(URL.PATH.wallet_detail)
    Call<BaseRetrofitBean<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>> walletDetail(@Path("id") String id);

    /**
     * 上报推送设备信息
     *
     * @return
     */
    @POST(URL.PATH.push_register_device)
    Call<BaseRetrofitBean<String>> pushRegisterDevice(@Body Map<String, String> params);

    /**
     * app检测欠费
     *
     * @return
     */
    @GET(URL.PATH.haveArrears)
    Call<BaseRetrofitBean<UserArrearsOrderBean>> haveArrears();

    /**
     * 地址查询列表接口
     *
     * @param addressBookPageListRequestBean
     * @return
     */
    @POST(URL.PATH.addressBookPageList)
    Call<BaseRetrofitBean<AddressBookResultBean>> getAddressBookPageList(@Body AddressBookPageListRequestBean addressBookPageListRequestBean);

    /**
     * 批量删除地址接口
     *
     * @return
     */
    @POST(URL.PATH.batchDeleteAddress)
    Call<BaseRetrofitBean<Object>> batchDeleteAddress(@Body BatchDeleteRequest batchDeleteRequest);

    /**
     * 新增地址接口
     *
     * @param bean
     * @return
     */
    @POST(URL.PATH.addAddress)
    Call<BaseRetrofitBean<Object>> addAddress(@Body LocalAddressInfo bean);

    /**
     * 修改地址接口
     *
     * @param bean
     * @return
     */
    @POST(URL.PATH.editAddress)
    Call<BaseRetrofitBean<Object>> editAddress(@Body LocalAddressInfo bean);

    /**
     * 删除地址接口
     *
     * @param addressId
     * @return
     */
    @POST(URL.PATH.deleteAddress)
    Call<BaseRetrofitBean<Object>> deleteAddress(@Path("id") long addressId);

    /**
     * 地址置顶接口
     *
     * @return
     */
    @POST(URL.PATH.toMakeAddressTop)
    Call<BaseRetrofitBean<Object>> toMakeAddressTop(@Body AddressBookTopRequestBean bean);

    /**
     * 设为默认地址接口
     *
     * @return
     */
    @POST(URL.PATH.toSetAddressAsDefault)
    Call<BaseRetrofitBean<Object>> toSetAddressAsDefault(@Body AddressBookTopRequestBean bean);

    /**
     * app更新版本信息
     *
     * @return
     */
    @POST(URL.PATH.updateVersion)
    Call<BaseRetrofitBean<QueryLatestVersionRequestBean>> updateVersion(@Body QueryLatestVersionBean latestVersionBean);

    /**
     * 查询最新版本
     *
     * @return
     */
    @POST(URL.PATH.query_latest_version)
    Call<BaseRetrofitBean<QueryLatestVersionRequestBean>> queryLatestVersion(@Body QueryLatestVersionBean latestVersionBean);

    /**
     * 查询新用户优惠券
     *
     * @return
     */
    @POST(URL.PATH.queryNewUserCoupons)
    Call<BaseRetrofitBean<CouponBean>> queryNewUserCoupons(@Body Map<String, String> params);

    /**
     * 确认新用户弹窗
     *
     * @return
     */
    @POST(URL.PATH.confirmNewUserCoupons)
    Call<BaseRetrofitBean<String>> confirmNewUserCoupons(@Body Map<String, String> params);

    /**
     * 查询客户黑名单列表
     * @return
     */
    @GET(URL.PATH.userBlackListByCustomerId)
    Call<BaseRetrofitBean<List<DeliveryMan>>> userBlackListByCustomerId();

    /**
     * 地址解析
     * @return
     */
    @POST(URL.PATH.addressAnalyzing)
    Call<BaseRetrofitBean<LocalAddressInfo>> addressAnalyzing(@Body AddressAnalyzingRequestBean bean);

    /**
     * 根据手机号查询司机信息
     * @return
     */
    @POST(URL.PATH.queryWorkerByPhone)
    Call<BaseRetrofitBean<DeliveryMan>> searchBlackDriver(@Body Map<String, String> params);

    /**
     * 拉黑司机
     * @return
     */
    @POST(URL.PATH.block_worker)
    Call<BaseRetrofitBean<String>> blockWorker(@Body BlockWorkerBean bean);


    /**
     * 取消拉黑司机
     * @return
     */
    @POST(URL.PATH.cancel_block_worker)
    Call<BaseRetrofitBean<String>> cancelBlockWorker(@Body BlockWorkerBean bean);

    /**
     * 获取站点联系方式
     *
     * @return
     */
    @GET(URL.PATH.getStationContactInfo)
    Call<BaseRetrofitBean<List<String>>> getStationContactInfo();

    /**
     * 用户退出APP，通知后台
     *
     * @return
     */
    @POST(URL.PATH.appCancelled)
    Call<BaseRetrofitBean<String>> appCancelled();

    /**
     * 获取首页默认地址接口
     *
     * @return
     */
    @GET(URL.PATH.getDefaultAddress)
    Call<BaseRetrofitBean<LocalAddressInfo>> getDefaultAddress();

    /**
     * 获取首页默认地址接口，该接口提交的类型区分处于发货地还是收件地
     *
     * @return
     */
    @GET(URL.PATH.getDefaultByType)
    Call<BaseRetrofitBean<LocalAddressInfo>> getDefaultByType(@Path("addressType") int addressType);

    /**
     * 设置行星订单自动下单
     *
     * @return
     */
    @PUT(URL.PATH.starAppAutoOrder)
    Call<BaseRetrofitBean<Object>> starAppAutoOrder(@Body StarAppAutoOrderRequestBean requestBean);

    /**
     * 行星订单预付
     *
     * @return
     */
    @POST(URL.PATH.starOrderPrePaid)
    Call<BaseRetrofitBean<Object>> starOrderPrePaid(@Body ThirdPlatformAutoOrderSendOrderRequestBean requestBean);

    /**
     * 订单二次核实
     *
     * @return
     */
    @POST(URL.PATH.orderAgainCheck)
    Call<BaseRetrofitBean<String>> orderAgainCheck(@Body OrderAgainCheckRequestBean bean);

    /**
     * 保存默认地址
     *
     * @return
     */
    @POST(URL.PATH.save_default_address)
    Call<BaseRetrofitBean<String>> saveDefaultAddress(@Body LocalAddressInfo bean);

    /**
     * 查询客户信息
     * @return
     */
    @GET(URL.PATH.customer_info)
    Call<BaseRetrofitBean<CustomerInfoRequestBean>> customerInfo();

    /**
     * 客户退出登录时触发
     * @return
     */
    @POST(URL.PATH.customer_logout)
    Call<BaseRetrofitBean<String>> customerLogout();

    /**
     * 设置客户邀请码
     * @return
     */
    @POST(URL.PATH.customer_refcode_set)
    Call<BaseRetrofitBean<CustomerReferCodeSetRequestBean>> customerRefcodeSet(@Body CustomerRefcodeSetBean bean);

    /**
     * 客户修改个人信息
     * @return
     */
    @POST(URL.PATH.customer_update)
    Call<BaseRetrofitBean<String>> customerUpdate(@Body CustomerUpdateBean bean);

    /**
     * 获取分享链接
     * @return
     */
    @GET(URL.PATH.getShareLink)
    Call<BaseRetrofitBean<String>> getShareLink(@Query("orderNo") String orderNo);

    /**
     * 司机加盟，获取城市招募信息
     * @return
     */
    @GET(URL.PATH.getPartnerRecruitmentH5Url)
    Call<BaseRetrofitBean<PartnerRecruitmentH5Url>> getPartnerRecruitmentH5Url();

    /**
     * 检验短信验证码
     * @return
     */
    @POST(URL.PATH.sms_check)
    Call<BaseRetrofitBean<String>> getSmsCheck(@Body SmsCheckBean bean);

    /**
     * 驻店门店列表
     */
    @GET(URL.PATH.residentShopList)
    Call<BaseRetrofitBean<List<SbdShopAppResp>>> residentShopList();

    /**
     * 新增门店
     */
    @POST(URL.PATH.residentShopAdd)
    Call<BaseRetrofitBean<Object>> residentShopAdd(@Body SbdShopAppCreateReq bean);

    /**
     * 编辑门店
     */
    @POST(URL.PATH.residentShopEdit)
    Call<BaseRetrofitBean<Object>> residentShopEdit(@Body SbdShopAppEditReq bean);

    /**
     * 删除门店
     */
    @POST(URL.PATH.residentShopDel)
    Call<BaseRetrofitBean<Object>> residentShopDel(@Body SbdShopAppDeleteReq bean);

}
