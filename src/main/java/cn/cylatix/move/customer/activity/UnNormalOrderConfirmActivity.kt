/*
 * Drives a same-city order confirmation screen. The "from" intent extra picks one of four setups,
 * each with a batch or camera creation type and either a start address or a copied order. A single
 * mutable OrderParamBean collects every choice the content panel reports through one listener.
 * Most of those reports trigger a new price request through OrderConfirmActionHelper, whose result
 * is written back into the bean and the panel. Payment hands the same bean to the helper, and the
 * map view's lifecycle is forwarded from the activity's own callbacks.
 */
package cn.cylatix.move.customer.activity

import android.app.Activity
import android.os.Bundle

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.CouponBean
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamBean
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.map.SameCityUnNormalOrderMapView
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.OrderConfirmActionHelper
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.TempCacheHelper
import cn.cylatix.move.customer.view.UnNormalOrderConfirmContentContainerPanelView

import com.alibaba.fastjson.JSON

class UnNormalOrderConfirmActivity: BaseOrderActivity() {

    /**
     * Holds the "from" extra. It stays -1 when the extra is missing, and any value outside the
     * four known ones leaves initViews doing nothing.
     */
    private var from = 0
    /**
     * The one request model shared by every listener callback, each price request and payment.
     * Callbacks change it in place before asking for a new price.
     */
    private val orderParamBean = OrderParamBean()


    /**
     * Sends the current orderParamBean for pricing. On success it copies goods info and weight
     * onto the result, keeps totalPrePayFee as the order total, and passes the result to the panel
     * for display.
     */
    private fun calculateOrderExpenses() {

        OrderConfirmActionHelper.getInstance().calculateOrderExpenses(
            this,
            orderParamBean,
            object : ResultCallback<OrderCalculatePriceResultBean?>() {
                override fun onSuccess(bean: OrderCalculatePriceResultBean?) {
                    // A null result changes nothing, so the panel and orderTotalPrice keep the
                    // last price.
                    if (bean == null) return
                    bean.goodsInfo = orderParamBean.goodsInfo
                    bean.goodsWeight = orderParamBean.goodsWeight

                    // A null totalPrePayFee is stored as "0" rather than null.
                    orderParamBean.orderTotalPrice = bean.totalPrePayFee ?: "0"

                    findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView)
                        .onOrderPriceCalculateSuccess(bean)
                }
            })
    }

    /**
     * Asks for confirmation before leaving. Only the left-button callback is overridden, so only
     * that choice sets RESULT_OK for the caller and closes the activity.
     */
    private fun exitPage() {
        DialogHelper.showCommonPatternDialog(
            context,
            "是否取消订单?",
            "取消订单",
            "继续下单",
            "#DA1D0B",
            "#3E810E",
            object : OnCommonDialogListener() {
                override fun onLeftBtnClick() {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            })
    }

    /**
     * Registers the only listener on the content panel. Changes that affect price (batch count,
     * coupon, start address, goods, pickup time, special delivery, tip) update the bean and then
     * reprice. A photo change, a login request and payment do not reprice.
     */
    private fun initListener() {
        findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setOrderParamsChangeListener(object :
            OnOrderParamsChangeListener() {
            override fun onSureToPay() {
                ILog.e("http_message================确认支付==============:: ${JSON.toJSON(1)}")
                sure2Pay()
            }

            override fun onBatchOrderNumChange(orderNum: Int) {
                ILog.e("http_message================批量发单，单量变化==============:: ${JSON.toJSON(orderNum)}")
                orderParamBean.onBatchOrderNumChange(orderNum)
                calculateOrderExpenses()
            }

            // A new photo address only updates the bean, and no new price is requested.
            override fun onCameraOrderImageChange(photoAddress: String?) {
                ILog.e("http_message================拍照发单，照片地址的变化==============:: ${JSON.toJSON(photoAddress)}")
                orderParamBean.onCameraOrderImageChange(photoAddress)
            }

            // Only the coupon object reaches the bean. The isSelected and isDefault flags are not
            // used here.
            override fun onCouponSelected(
                bean: CouponBean?,
                isSelected: Boolean,
                isDefault: Boolean
            ) {
                ILog.e("http_message================选中的优惠券==============:: ${JSON.toJSON(bean)}")
                orderParamBean.onCouponSelected(bean)
                calculateOrderExpenses()
            }

            override fun onExitPage() {
                super.onExitPage()
                exitPage()
            }

            // The new location is cached in TempCacheHelper and the map marker is moved before
            // repricing, so all three stay in step.
            override fun onFromAddressFresh(newFromAddress: LocalAddressInfo) {
                ILog.e("http_message================发件地址更新==============:: ${JSON.toJSON(newFromAddress)}")
                TempCacheHelper.setOrderFromLocation(newFromAddress.location)
                orderParamBean.onFromAddressFresh(newFromAddress)
                findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).freshFromMarker(
                    newFromAddress.location
                )
                calculateOrderExpenses()

            }

            override fun onGoodsInfoFresh(goodsInfo: String, goodsWeight: String) {
                ILog.e("http_message================物品信息更新==============goodsInfo:: $goodsInfo   goodsWeight: $goodsWeight")
                orderParamBean.onGoodsInfoFresh(goodsInfo, goodsWeight)
                calculateOrderExpenses()
            }

            // Opens the login page tagged as coming from an order. Repricing happens later, in
            // onUserLoginSuccess.
            override fun onLogin() {
                ILog.e("http_message================需要登录==============:: ${JSON.toJSON(1)}")
                PageEnterHelper.toLoginPage(context, LoginFrom.FromOrder.from)
            }

            override fun onPickupTimeFresh(showTimeText: String, timeStamp: Long) {
                ILog.e("http_message================取件时间更新==============showTimeText:: ${JSON.toJSON(showTimeText)}   timeStamp: $timeStamp")
                orderParamBean.onPickupTimeFresh(showTimeText, timeStamp)
                calculateOrderExpenses()
            }

            override fun onSpecialManDeliveryStatusChange(isOpen: Boolean) {
                ILog.e("http_message================专人直送是否开启==============:: ${JSON.toJSON(isOpen)}")
                orderParamBean.onSpecialManDeliveryStatusChange(isOpen)
                calculateOrderExpenses()
            }

            override fun onTipFeesFresh(tipFees: String) {
                ILog.e("http_message================小费更新==============:: ${JSON.toJSON(tipFees)}")
                orderParamBean.onTipFeesFresh(tipFees)
                calculateOrderExpenses()
            }
        })
    }

    private fun sure2Pay() {
        OrderConfirmActionHelper.getInstance().sure2Pay(this,orderParamBean)
    }

    /**
     * Reads the entry source, using -1 when the extra is missing. In that case the activity
     * finishes at once.
     */
    override fun getIntentData() {
        from = intent.getIntExtra("from", -1)
        if (from == -1) {
            finish()
        }
    }

    /**
     * Each branch sets the creation type on both the bean and the panel, then registers the
     * listener, then calls the panel setters. Because the listener is registered first, any
     * callbacks those setters raise reach orderParamBean. Goods default to the stored preference,
     * falling back to "食品" and weight "5".
     */
    override fun initViews() {
        if (from == SameCityOrderFrom.From_BatchOder_Entrance.from){
            orderParamBean.orderCreationType = OrderCreationType.BatchOrder.type
            // The start address arrives as a JSON string and is parsed into LocalAddressInfo
            // before it is passed to the panel.
            val fromAddressJson = intent.getStringExtra("fromAddressJson")
            val fromAddress = JSON.parseObject(fromAddressJson, LocalAddressInfo::class.java)
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView)
                .setOrderCreationType(OrderCreationType.BatchOrder.type)
            initListener()
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setGoodsInfo(
                PrefHelper.getDefaultGoodsInfo("食品"),PrefHelper.getDefaultGoodsWeight("5"))
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setFromAddress(fromAddress)
        }else if (from == SameCityOrderFrom.From_CopyOrder_BatchOrder.from){
            orderParamBean.orderCreationType = OrderCreationType.BatchOrder.type
            // Copy entries must carry a Serializable OrderInfo under "orderInfo", because the cast
            // here is not null-checked.
            val orderInfo = intent.getSerializableExtra("orderInfo") as OrderInfo
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView)
                .setOrderCreationType(OrderCreationType.BatchOrder.type)
            initListener()
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setGoodsInfo(
                PrefHelper.getDefaultGoodsInfo("食品"),PrefHelper.getDefaultGoodsWeight("5"))
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setDataFromCopyOrder(
                orderInfo)
            // Links the new request to the copied order's number. The fresh-address entries do not
            // set this.
            orderParamBean.setReqOrderNo(orderInfo.orderNo)
        }else if (from == SameCityOrderFrom.From_CameraOrder_Entrance.from){
            orderParamBean.orderCreationType = OrderCreationType.CameraOrder.type
            val fromAddressJson = intent.getStringExtra("fromAddressJson")
            val fromAddress = JSON.parseObject(fromAddressJson, LocalAddressInfo::class.java)
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView)
                .setOrderCreationType(OrderCreationType.CameraOrder.type)
            initListener()
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setGoodsInfo(
                PrefHelper.getDefaultGoodsInfo("食品"),PrefHelper.getDefaultGoodsWeight("5"))
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setFromAddress(fromAddress)
        }else if (from == SameCityOrderFrom.From_CopyOrder_CameraOrder.from){
            orderParamBean.orderCreationType = OrderCreationType.CameraOrder.type
            val orderInfo = intent.getSerializableExtra("orderInfo") as OrderInfo
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView)
                .setOrderCreationType(OrderCreationType.CameraOrder.type)
            initListener()
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setGoodsInfo(
                PrefHelper.getDefaultGoodsInfo("食品"),PrefHelper.getDefaultGoodsWeight("5"))
            findViewById<UnNormalOrderConfirmContentContainerPanelView>(R.id.unNormalOrderConfirmContentContainerPanelView).setDataFromCopyOrder(
                orderInfo)
            orderParamBean.setReqOrderNo(orderInfo.orderNo)
        }
    }

    /**
     * The base activity uses this layout, which must contain both the map view and the content
     * panel that this class looks up by id.
     */
    override fun getLayoutResID(): Int {
        return R.layout.activity_un_normal_order_confirm
    }


    /**
     * findViewById can only find the map once the layout is set, so the map's onCreate is
     * forwarded after super.onCreate, together with any saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onCreate(savedInstanceState)
    }

    /**
     * The map is destroyed before the activity's own teardown runs.
     */
    override fun onDestroy() {
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onResume()
    }

    /**
     * The map adds its own state to the same bundle it later receives in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<SameCityUnNormalOrderMapView>(R.id.sameCityUnNormalOrderMapView).onSaveInstanceState(outState)
    }

    /**
     * After a login, the price is requested again with the unchanged orderParamBean.
     */
    override fun onUserLoginSuccess() {
        calculateOrderExpenses()
    }
}
