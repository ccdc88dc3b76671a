/*
 * Holds the string constants the network layer needs. IDENTITY and DEVICE are two client identity
 * values equal to the "identity" and "deviceType" samples in RequestAPI's Javadoc. The nested PATH
 * interface holds the relative endpoint paths that RequestAPI's annotations refer to. Paths have
 * no leading slash, so Retrofit resolves them against its base URL, and {name} segments are filled
 * per call by a matching @Path argument.
 */
package cn.cylatix.move.customer.net;

/**
 * Declares only static members, so no instance is needed. Code in this package that also imports
 * java.net.URL must qualify one of the two names.
 */
public class URL {

    // 客户端身份标识
    public static final String IDENTITY = "CUSTOMER_APP";
    // 设备类型
    public static final String DEVICE = "ANDROID";

    public interface PATH {
        //根目录
        public final static String aaaaaaaaa = "";
        //登录模块
        public final static String sms_code_v2 = "api/no-auth/verification-code/send-v2";
        /**
         * Bound to getLoginSmsCode, which posts a LoginSmsCodeBean and reads
         * LoginSmsCodeRequestBean.
         */
        public final static String login_sms_code = "api/no-auth/customer/login/with-smscode";
        /**
         * Bound to getLoginPassword and shares the api/no-auth/customer/ prefix with the SMS-code
         * login and password-update paths.
         */
        public final static String login_password = "api/no-auth/customer/login/with-password";
        /**
         * Posted by getModifyPassword with a ModifyPasswordBean body; the payload read back is a
         * plain String.
         */
        public final static String modify_password = "api/no-auth/customer/update-password";

        //导航地图
        public final static String getRouteConfig = "rests/map/v2/client-config";
        /**
         * drivingPlan posts a String-to-String Map here, so the field names sent are whatever keys
         * the caller puts in the map.
         */
        public final static String drivingPlan = "rests/map/v2/drivingPlan";

        //快捷下单
        public final static String expressOrderCalculatePriceSum = "api/orders/expressOrder/calculate-price-sum";
        /**
         * Uses underscores where the neighbouring calculate path uses hyphens. The segment must
         * match the server exactly, and both createBatchOrder overloads depend on it.
         */
        public final static String expressOrderCreateBatchOrder = "api/orders/expressOrder/create_batch_order";

        //APP根据id查询订单
        public final static String expressOrder_app_detail = "api/orders/expressOrder/app-detail/customer";

        //APP初始化首页
        public final static String customerHomeJurisdictionLoad = "api/orders/expressOrder/customerHomeJurisdictionLoad";

        //首页初始化代下单及星际订单
        public final static String initCustomerHomeThreeLeve = "api/orders/expressOrder/initCustomerHomeThreeLeve";

        //获取指定城市代下单商品分类
        public final static String selHelpBuyGoodsTypeList = "api/orders/expressOrder/selHelpBuyGoodsTypeList";
        //根据手机号查询司机
        public final static String queryWorkerByPhone = "api/orders/expressOrder/black/queryWorkerByPhone";

        //查询自动下单时间戳
        public final static String getBaseAutoOrderTimeList = "api/customer/getBaseAutoOrderTimeList";

        /**
         * Read by expressOrderBaseGoodsList as a parameterless GET; the payload is a List of
         * ExpressOrderBaseGoodsListRequestBean.
         */
        public final static String expressOrder_baseGoods_list = "api/no-auth/baseGoods/list";

        //根据当前定位查询代购下单radio是否显示，定位不在指定城市，则返回的值为空
        public final static String getHelpBuyConfig = "api/orders/expressOrder/help/buy/getHelpBuyConfig/{toLocation}";

        //根据现定位查询城市Id是否有代理商，并返回代理商id
        public final static String getHelpBuyAgentIdByFromLocation = "api/orders/expressOrder/getHelpBuyAgentIdByFromLocation/{toLocation}";

        //根据OrderNo查询星际订单的报价及额外信息
        public final static String queryStarOrderCalculatePrice = "api/orders/expressOrder/queryStarOrderCalculatePrice/{orderNo}";

        //计算订单价格（下单前先执行calculate-price，再执行create）
        public final static String expressOrder_calculate_price = "api/orders/expressOrder/v2/calculate-price";

        //创建订单（下单前先执行calculate-price，再执行create）
        public final static String expressOrder_create = "api/orders/expressOrder/v2/create";

        //APP根据手机号查询指定站点订单
        public final static String expressOrder_app_list_page = "api/orders/expressOrder/app-list-page/customer";
        //用户app根据手机号查询app的所有的订单列表并且分页
        public final static String appListForCustomer = "api/orders/expressOrder/appListForCustomer";
        //取消订单
        public final static String expressOrder_cancel = "api/orders/expressOrder/cancel";

        //获取司机的位置
        public final static String expressOrder_query_worker_location = "api/orders/expressOrder/query-worker-location";

        //取消订单罚款计算
        public final static String cancelPlanCalculate = "api/orders/expressOrder/cancel-plan-calculate/{orderNo}";

        //微信或余额支付
        public final static String expressOrder_pre_paid = "api/orders/expressOrder/pre-paid";

        //微信回调订单状态
        public final static String expressOrder_pre_paid_callback = "api/orders/expressOrder/pay/paid-callback";

        //获取支付配置
        public final static String getPayConfigRes = "api/orders/expressOrder/getCustomerPayConfigRespV3";

        //优惠券查询
        public final static String appCouponList = "api/orders/expressOrder/queryUserCouponPage";

        //查询司机服务时间
        public final static String get_appointment_times = "api/no-auth/get-appointment-times";

        //上传凭证
        public final static String common_upload = "api/common/upload";

        //更新配送凭证标志
        public final static String update_distribution_prove_flag = "api/customer/update-distribution-prove-flag";

        /**
         * captchaCheck sends a raw okhttp3 RequestBody here, so the caller builds the bytes and
         * media type and no converter is applied.
         */
        public final static String captchaCheck = "api/app/captcha/check";

        /**
         * captchaGet also takes a raw RequestBody; the reply payload is parsed into CaptchaGetIt.
         */
        public final static String captchaGet = "api/app/captcha/get";
        /**
         * Fetched by haveArrears as a parameterless GET; the payload is UserArrearsOrderBean.
         */
        public final static String haveArrears = "api/customer/have-arrears";

        /**
         * Read by getWalletInfo with a GET; the payload is WalletInfoBean.
         */
        public final static String wallet_info = "api/customer/wallet/info";

        /**
         * Posted by rechargeRule, which declares no body parameter.
         */
        public final static String recharge_rule = "api/customer/recharge-rule";

        /**
         * walletRecharge posts a WalletRechargeBean and reads WalletRechargeRequestBean.
         */
        public final static String wallet_recharge = "api/customer/wallet/recharge";
        /**
         * walletRechargeCallBack posts a WalletRechargeCallBackBean and reads back only a String
         * payload.
         */
        public final static String wallet_recharge_call_back = "api/customer/wallet/recharge-call-back";

        /**
         * walletDetailPage posts a WorkerWalletDetailPageBean. Its nested RecordBean.ListBean type
         * is also the payload of the single-record path below.
         */
        public final static String wallet_detail_page = "api/customer/wallet/detail/page";
        /**
         * {id} is filled from walletDetail's String argument. Retrofit URL-encodes path values by
         * default, so an id containing "/" is sent as %2F, and a null id makes Retrofit throw.
         */
        public final static String wallet_detail = "api/customer/wallet/detail/{id}";

        /**
         * pushRegisterDevice posts a String-to-String Map here, so the field names come from the
         * caller rather than from a bean.
         */
        public final static String push_register_device = "api/push/customer-register-device";

        //获取站点联系方式
        public final static String getStationContactInfo = "api/customer/get-station-contact-info";

        //用户退出APP，通知后台
        public final static String appCancelled = "api/customer/app-cancelled";

        //地址簿分页查询
        public final static String addressBookPageList = "api/customer/address-book/page";

        //获取默认地址
        public final static String getDefaultAddress = "api/customer/address-book/get-default";

        //按类型获取默认地址
        public final static String getDefaultByType = "api/customer/address-book/getDefaultByType/{addressType}";

        //新增地址
        public final static String addAddress = "api/customer/address-book/addV2";

        //编辑地址
        public final static String editAddress = "api/customer/address-book/editV2";

        /**
         * deleteAddress fills {id} from a long, so 42 yields api/customer/address-book/delete/42,
         * sent as a POST with no body.
         */
        public final static String deleteAddress = "api/customer/address-book/delete/{id}";

        //批量删除地址
        public final static String batchDeleteAddress = "api/customer/address-book/batchDelete";

        //地址置顶
        public final static String toMakeAddressTop = "api/customer/address-book/top";

        //驻店门店列表、新增、编辑、删除
        public final static String residentShopList = "api/customer/resident-shop/list";
        /**
         * residentShopAdd posts an SbdShopAppCreateReq; the list path above is read with a GET.
         */
        public final static String residentShopAdd = "api/customer/resident-shop/add";
        /**
         * residentShopEdit posts an SbdShopAppEditReq; its reply payload is typed Object.
         */
        public final static String residentShopEdit = "api/customer/resident-shop/edit";
        /**
         * Deletion goes through a POST with an SbdShopAppDeleteReq body, not through an {id}
         * segment like deleteAddress.
         */
        public final static String residentShopDel = "api/customer/resident-shop/delete";

        //设为默认地址
        public final static String toSetAddressAsDefault = "api/customer/address-book/set-default";

        //更新版本
        public final static String updateVersion = "updateVersion";

        //查询最新版本
        public final static String query_latest_version = "rests/appversion/queryLatestVersion";

        //星际托付地址解析
        public final static String addressAnalyzing = "api/customer/address-book/address-analyzing";

        //查询优惠券
        public final static String queryNewUserCoupons = "api/v3/coupon/new-user-coupon-popup";

        //确认新用户弹窗
        public final static String confirmNewUserCoupons = "api/v3/coupon/new-user-coupon-popup-confirm";

        //查询黑名单司机列表
        public final static String userBlackListByCustomerId = "api/customer/userBlackListByCustomerId";

        //拉黑司机
        public final static String block_worker = "api/orders/expressOrder/block-worker";

        //取消拉黑司机
        public final static String cancel_block_worker = "api/orders/expressOrder/cancel-block-worker";

        //订单二次核实接口
        //api/orders/expressOrder/orderAgainCheck
        public final static String orderAgainCheck = "api/orders/expressOrder/orderAgainCheck";

        //根据短信检验短信验证码
        //api/no-auth/verification-code/check
        public final static String sms_check = "api/no-auth/verification-code/check";

        //司机加盟，获取城市招募信息
        public final static String getPartnerRecruitmentH5Url = "api/no-auth/getPartnerRecruitmentH5Url";

        //行星订单自动下单设置
        public final static String starAppAutoOrder = "api/customer/starAppAutoOrder";

        //自动下单时间
        public final static String starAppAutoOrderTime = "api/customer/starAppAutoOrderTime";

        //行星拆单预约下单
        public final static String starOrderPrePaid = "api/orders/expressOrder/starOrderPrePaid";

        //保存默认地址
        public final static String save_default_address = "api/customer/address-book/save-default";

        //查询客户信息
        //api/customer/info
        // get 无参数
        public final static String customer_info = "api/customer/info";

        //客户退出登录时触发
        //api/customer/logout
        //post 无参数
        public final static String customer_logout = "api/customer/logout";

        //设置客户邀请码
        //api/customer/refcode-set
        //post
        public final static String customer_refcode_set = "api/customer/refcode-set";

        //客户修改个人信息
        //api/customer/update
        //post
        public final static String customer_update = "api/customer/update";

        //获取分享链接
        public final static String getShareLink = "rests/wechat/url-Link";

    }
}
