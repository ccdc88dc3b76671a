/*
 * An order confirmation screen that builds one OrderParamBean from either new-order data or a
 * copied order, then keeps it in step with the content panel and the map. initViews reads the
 * intent extras, sets the creation and scene types, and after a 250 ms delay registers the panel
 * listener and fills the panel. Most panel callbacks write into orderParamBean, and those that
 * affect the price call calculateOrderExpenses, whose result updates the map markers and the
 * panel. The activity forwards its lifecycle to the map view, and the back key and the panel's
 * exit action both go through exitPage.
 */
package cn.cylatix.move.customer.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.CakeAttrResp
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.LabelTag
import cn.cylatix.move.customer.bean.Leve1Detail
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamBean
import cn.cylatix.move.customer.bean.OrderParamRequestBean
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.bean.SameCityOrderFromData
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.map.SameCityOrderMapView
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.OrderConfirmActionHelper
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.TempCacheHelper
import cn.cylatix.move.customer.view.SameCityPlaceOrderContentContainerPanelView

import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.activity_order_confirm.*

class OrderConfirmActivity : BaseOrderActivity(){

    // Entry source read from the intent; -1 means the "from" extra was absent.
    private var from = 0
    // Single mutable order state shared by every panel callback and passed to the helpers that
    // price and submit the order.
    private val orderParamBean = OrderParamBean()
    // Main-thread handler that runs the delayed panel setup; onDestroy clears its queue.
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getIntentData() {
        // -1 is the default when the extra is missing, and the screen then finishes; finish() only
        // asks for the activity to close and does not return from this method.
        from = intent.getIntExtra("from",-1)
        if (from == -1){
            finish()
        }
    }

    override fun initViews() {
        // Pricing is enabled by default; the copy-order branch turns it off for a while.
        orderParamBean.startToCalculateOrderExpenses = true
        if (from == SameCityOrderFrom.FromCreate.from){
            val sameCityOrderFromDataJson = intent.getStringExtra("sameCityOrderFromDataJson")
            val sameCityOrderFromData = JSON.parseObject(sameCityOrderFromDataJson, SameCityOrderFromData::class.java)
            orderParamBean.orderCreationType = sameCityOrderFromData.orderCreationType
            orderParamBean.sceneType = sameCityOrderFromData.sceneType
            // The creation type is also passed in as the initial scenario son type.
            orderParamBean.onScenarioSonType(orderParamBean.orderCreationType)
            // The panel is set up 250 ms later. initListener runs before the address setters, so
            // any change callbacks the panel raises from them already reach orderParamBean.
            mHandler.postDelayed({
                sameCityPlaceOrderContentContainerPanelView.setOrderCreationType(orderParamBean.orderCreationType)
                initListener()
                if (orderParamBean.orderCreationType == OrderCreationType.NormalOrder.type){
                    // Only normal orders get goods info, filled from the saved default goods info
                    // and weight.
                    sameCityPlaceOrderContentContainerPanelView.setGoodsInfo(PrefHelper.getDefaultGoodsInfo(), PrefHelper.getDefaultGoodsWeight())
                }
                sameCityPlaceOrderContentContainerPanelView.forceSpecialDelivery(sameCityOrderFromData.forceSpecialDelivery)
                sameCityPlaceOrderContentContainerPanelView.setFromAddress(sameCityOrderFromData.fromAddress)
                sameCityPlaceOrderContentContainerPanelView.setToAddress(sameCityOrderFromData.toAddress)
            },250)
        }else if (from == SameCityOrderFrom.From_CopyOrder.from){
            // The copied order gives the creation type, scene type and its order number, which is
            // kept as the request order number.
            val orderInfo = intent.getSerializableExtra("orderInfo") as OrderInfo
            orderParamBean.orderCreationType = orderInfo.orderCreationType
            orderParamBean.sceneType = orderInfo.sceneType
            orderParamBean.onScenarioSonType(orderParamBean.orderCreationType)
            orderParamBean.setReqOrderNo(orderInfo.orderNo)
            // Pricing stays off while setDataFromCopyOrder refills the panel. It is turned back on
            // afterward, and one explicit calculation then prices the copied data.
            orderParamBean.startToCalculateOrderExpenses = false
            mHandler.postDelayed({
                sameCityPlaceOrderContentContainerPanelView.setOrderCreationType(orderParamBean.orderCreationType)
                initListener()
                sameCityPlaceOrderContentContainerPanelView.setDataFromCopyOrder(orderInfo)
                orderParamBean.startToCalculateOrderExpenses = true
                calculateOrderExpenses()
            },250)
        }
    }

    /**
     * 计算订单费用
     */
    private fun calculateOrderExpenses(){
        // Sends the current orderParamBean to the helper for pricing. On success, the returned
        // price goes back into the bean, the map and the panel.
        OrderConfirmActionHelper.getInstance().calculateOrderExpenses(this,orderParamBean,object: ResultCallback<OrderCalculatePriceResultBean?>(){
            override fun onSuccess(bean: OrderCalculatePriceResultBean?) {
                // A null result changes nothing, so the bean, map and panel keep their previous
                // price.
                if (bean == null)return
                orderParamBean.requestSuccess()
                orderParamBean.onCalculatePriceSuccess(bean.payTotalFee)
                sameCityOrderMapView.freshTravelMode(bean.travelModeStr)
                // A null route time counts as empty, and then the marker title is left unchanged;
                // for example, "25" gives a title saying delivery in about 25 minutes.
                val routeMinuteNum = bean.planRouteMinuteNum ?: ""
                if (routeMinuteNum.isNotEmpty()){
                    sameCityOrderMapView.freshToMarkerTitle("预计${routeMinuteNum}分钟送达")
                }
                // The result carries the weight from the request parameters, not one sent by the
                // server, before it reaches the panel.
                bean.goodsWeight = orderParamBean.goodsWeight
                sameCityPlaceOrderContentContainerPanelView.onCalculateOrderSuccess(bean)
            }
        })
    }

    /**
     * 选择完地址之后，如果需要填写物品信息且物品信息还未填写，还需唤起填写物品信息的dialog
     */
    private fun checkWhetherShowGoodsInfoSelectDialog(){
        // Checks run in order: normal orders only, a valid address is required, and the dialog is
        // skipped when goods info is already valid.
        if (orderParamBean.orderCreationType != OrderCreationType.NormalOrder.type) return
        if (!orderParamBean.hasValidAddress()) return
        if (orderParamBean.hasValidGoodsInfo()) return
        sameCityPlaceOrderContentContainerPanelView.showGoodsInfoSelectDialog()

    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_order_confirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view needs the saved state in onCreate to restore itself.
        sameCityOrderMapView.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        sameCityOrderMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        sameCityOrderMapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view saves its own state into the same bundle.
        sameCityOrderMapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // Pending delayed setup is dropped first so it cannot touch views after destruction; the
        // map is destroyed before super.
        mHandler.removeCallbacksAndMessages(null)
        sameCityOrderMapView.onDestroy()
        super.onDestroy()
    }

    private fun initListener(){
        // Maps each panel event to a bean update and, where the price or the map depends on it, a
        // recalculation or marker refresh.
        sameCityPlaceOrderContentContainerPanelView.setOrderParamsChangeListener(object : OnOrderParamsChangeListener(){

            override fun onSureToPay() {
                // The logged value is a constant placeholder, not order data.
                ILog.e("http_message===========确认支付==========:: ${com.alibaba.fastjson.JSON.toJSON(1)}")
                sure2Pay()
            }

            override fun onLogin() {
                ILog.e("http_message===========需要登录==========:: ${com.alibaba.fastjson.JSON.toJSON(1)}")
                PageEnterHelper.toLoginPage(context,LoginFrom.FromOrder.from)
            }

            override fun onExitPage() {
                ILog.e("http_message===========退出页面==========:: ${com.alibaba.fastjson.JSON.toJSON(1)}")
                exitPage()
            }

            override fun onFromAddressFresh(newFromAddress: LocalAddressInfo) {
                ILog.e("http_message===========发件地址更新==========:: ${com.alibaba.fastjson.JSON.toJSON(newFromAddress)}")
                // The new from location is cached before the bean update; getOrderParams later
                // reads it from this cache.
                TempCacheHelper.setOrderFromLocation(newFromAddress.location)
                orderParamBean.onFromAddressFresh(newFromAddress)
                // Nothing below runs unless the bean reports that the from address really changed.
                // Otherwise the panel reset and the repricing are skipped.
                if (orderParamBean.fromAddressHasChanged){
                    sameCityPlaceOrderContentContainerPanelView.resetViews()
                    sameCityOrderMapView.freshFromMarker(newFromAddress.location,orderParamBean.fromMarkerTitle)
                    calculateOrderExpenses()
                    checkWhetherShowGoodsInfoSelectDialog()
                    // Scene-specific options are fetched again, because they depend on the new
                    // from location.
                    getOrderParams()
                }
            }

            override fun onToAddressFresh(newToAddress: LocalAddressInfo) {
                ILog.e("http_message===========收件地址更新==========:: ${com.alibaba.fastjson.JSON.toJSON(newToAddress)}")
                orderParamBean.onToAddressFresh(newToAddress)
                // Unlike the from address, there is no change check here: every update redraws the
                // to marker with an empty title and reprices.
                sameCityOrderMapView.freshToMarker(newToAddress.location, "")
                // The from marker's title is refreshed as well, since the bean's title may depend
                // on both addresses.
                sameCityOrderMapView.freshFromMarkerTitle(orderParamBean.fromMarkerTitle)
                calculateOrderExpenses()

                checkWhetherShowGoodsInfoSelectDialog()
            }

            override fun onNoteFresh(note: String) {
                ILog.e("http_message===========备注更新==========:: ${com.alibaba.fastjson.JSON.toJSON(note)}")
                orderParamBean.onNoteFresh(note)
            }

            override fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {
                ILog.e("http_message===========物品信息更新==========:: ${com.alibaba.fastjson.JSON.toJSON(goodsInfo)}   goodsWeight: $goodsWeight")
                orderParamBean.onGoodsInfoFresh(goodsInfo,goodsWeight)
                calculateOrderExpenses()
            }

            override fun onCouponSelected(couponBean: CouponBean?, autoSelected: Boolean, needReCulPrice: Boolean) {
                ILog.e("http_message===========选中的优惠券==========:: ${com.alibaba.fastjson.JSON.toJSON(couponBean)}   autoSelected: $autoSelected    needReCulPrice: $needReCulPrice")
                orderParamBean.onCouponSelected(couponBean)
                // When needReCulPrice is false, only the bean is updated and the shown price stays
                // as it is.
                if (needReCulPrice){
                    calculateOrderExpenses()
                }
            }

            override fun onPetNameChange(petName: String) {
                ILog.e("http_message===========宠物名字变化==========:: ${com.alibaba.fastjson.JSON.toJSON(petName)}")
                orderParamBean.onPetNameChange(petName)
            }

            override fun onFuncSpecItem1Selected(item: Leve1Detail?) {
                ILog.e("http_message===========一楼明细参数==========:: ${com.alibaba.fastjson.JSON.toJSON(item)}")
                orderParamBean.onFuncSpecItem1Selected(item)
                calculateOrderExpenses()
            }

            override fun onFuncSpecItem2Selected(item2: Leve1Detail?) {
                ILog.e("http_message===========二楼明细参数==========:: ${com.alibaba.fastjson.JSON.toJSON(item2)}")
                orderParamBean.onFuncSpecItem2Selected(item2)
                calculateOrderExpenses()
            }

            override fun onSpecialManDeliveryStatusChange(enable: Boolean) {
                ILog.e("http_message===========专人直送是否开启==========:: ${com.alibaba.fastjson.JSON.toJSON(enable)}")
                orderParamBean.onSpecialManDeliveryStatusChange(enable)
                calculateOrderExpenses()
            }

            override fun onPetCategorySelected(item: Leve1Detail?) {
                ILog.e("http_message===========宠物种类==========:: ${com.alibaba.fastjson.JSON.toJSON(item)}")
                // Only the category name is stored; a null item stores null.
                orderParamBean.onPetCategorySelected(item?.name)
            }

            override fun onTipFeesFresh(tipFees: String) {
                ILog.e("http_message===========小费更新==========:: ${com.alibaba.fastjson.JSON.toJSON(tipFees)}")
                orderParamBean.onTipFeesFresh(tipFees)
                calculateOrderExpenses()
            }

            override fun onPickupTimeFresh(showTimeText: String, pickupTime: Long) {
                ILog.e("http_message===========取件时间更新==========:: ${com.alibaba.fastjson.JSON.toJSON(showTimeText)}")
                orderParamBean.onPickupTimeFresh(showTimeText,pickupTime)
                // The from marker title shows the pickup time only once a valid address exists.
                if (orderParamBean.hasValidAddress()){
                    sameCityOrderMapView.freshFromMarkerTitle(showTimeText)
                }
            }

            override fun onLabelTagSelected(labelTags: List<LabelTag>) {
                ILog.e("http_message===========标签备注的选择==========:: ${com.alibaba.fastjson.JSON.toJSON(labelTags)}")
                orderParamBean.onOrderRequirementChange(labelTags)
            }

            override fun onAttrsChecked(attrResps: List<CakeAttrResp>) {
                ILog.e("http_message===========需要: 保温箱、冷藏、包装等选择==========:: ${com.alibaba.fastjson.JSON.toJSON(attrResps)}")
                orderParamBean.onAttrsChecked(attrResps)
            }

            override fun onCameraOrderImageChange(coverImage: String?) {
                ILog.e("http_message===========图片信息==========:: ${com.alibaba.fastjson.JSON.toJSON(coverImage)}")
                orderParamBean.onCameraOrderImageChange(coverImage)
            }

            override fun onMapLocationFresh() {
                ILog.e("http_message===========刷新地图定位==========:: ${com.alibaba.fastjson.JSON.toJSON(1)}")
                sameCityOrderMapView.freshLocation()
            }

            override fun onScenarioSonType(scenarioSonType: Int) {
                ILog.e("http_message===========因为车辆选择导致场景子类型发生变化==========scenarioSonType:: ${com.alibaba.fastjson.JSON.toJSON(scenarioSonType)}")
                // A new son type clears the panel, reprices and reloads the option parameters, in
                // the same order as a from-address change.
                orderParamBean.onScenarioSonType(scenarioSonType)
                sameCityPlaceOrderContentContainerPanelView.resetViews()
                calculateOrderExpenses()
                getOrderParams()
            }
        })
    }

    private fun getOrderParams(){
        // Runs only for the CakeFlower and Pet scene types; other scenes make no request.
        if (orderParamBean.sceneType != ScenarioType.CakeFlower.type && orderParamBean.sceneType != ScenarioType.Pet.type)return
        val reqBean = OrderParamRequestBean()
        // The from location comes from TempCacheHelper, which onFromAddressFresh fills.
        reqBean.fromLocation = TempCacheHelper.getOrderFromLocation()
        reqBean.sceneType = orderParamBean.sceneType
        // The request's sceneSonType is filled from orderCreationType.
        reqBean.sceneSonType = orderParamBean.orderCreationType
        AppNetHelper4.getInstance().initCustomerHomeThreeLeve(reqBean,object : ResultCallback<OrderParamResultBean>(){
            override fun onSuccess(bean: OrderParamResultBean?) {
                // The result is passed to the panel unchecked, even when it is null.
                sameCityPlaceOrderContentContainerPanelView.setOrderParamResultBean(bean)
            }
        })
    }

    /**
     * 确认支付
     */
    private fun sure2Pay(){
        // Payment uses the current orderParamBean exactly as the callbacks have built it.
        OrderConfirmActionHelper.getInstance().sure2Pay(this,orderParamBean)
    }

    /**
     * 退出页面
     */
    private fun exitPage(){
        // With no valid address there is nothing to lose, so the page closes at once.
        if (!orderParamBean.hasValidAddress()){
            finish()
            return
        }
        // Only the left button closes the page; the right button just dismisses the dialog and the
        // order stays open.
        DialogHelper.showCommonPatternDialog(context, "是否取消订单?","取消订单","继续下单","#DA1D0B","#3E810E",object : OnCommonDialogListener(){
            override fun onLeftBtnClick() {
                finish()
            }
        })
    }

    override fun checkHelpDeliveryBusinessOnNewLogin(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed and sent to exitPage, so a filled-in order asks for confirmation
        // instead of closing.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            exitPage()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onUserLoginSuccess() {
        // After login, the price is calculated again so it reflects the logged-in user.
        calculateOrderExpenses()
    }
}
