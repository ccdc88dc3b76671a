/*
 * Assembles the order confirmation panel. setOrderCreationType picks a scenario for the address
 * and params-item children, shows the one category params view that fits the type, and sets the
 * special delivery row and prompt banner. setOrderParamResultBean, setOrderParamsChangeListener
 * and setDataFromCopyOrder send their data to the matching category view by branching on the order
 * creation type again. The other public methods forward straight to a single child view, and the
 * panel keeps no fields of its own. setOrderParamResultBean and setOrderParamsChangeListener
 * branch on the inherited curOrderCreationType, so they act on whatever type that field holds when
 * they run.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.bean.OrderCalculatePriceResultBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderParamResultBean
import cn.cylatix.move.customer.bean.ScenarioType
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.LocalCacheHelper

/**
 * 订单确认
 */
class OrderConfirmContentPanelView(context: Context, attrs: AttributeSet) : BaseOrderView(context, attrs) {

    override fun getLayoutViewId(): Int {
        return R.layout.order_confirm_content_panel_view
    }

    /**
     * Maps groups of creation types to a scenario: NormalOrder to ExpressDelivery, the PetCar pair
     * to Pet, the cake, flower and flower basket pairs all to CakeFlower, and the six vehicle
     * types to Freight. A type in none of these groups gets only the common steps before the
     * branch. Every child is looked up by id on each call instead of being cached.
     */
    override fun setOrderCreationType(orderCreationType: Int) {
        super.setOrderCreationType(orderCreationType)

        // refresh() runs before any child is reconfigured, so the per-type settings below are
        // applied after it.
        refresh()

        findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setOrderCreationType(orderCreationType)
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setOrderCreationType(orderCreationType)
        // The prompt banner is hidden on every call, and only the pet and freight branches turn it
        // back on. Switching from a freight type to a cake type therefore clears the old notice.
        findViewById<PromptView>(R.id.promptView).visibility = View.GONE
        if (orderCreationType == OrderCreationType.NormalOrder.type) {
            findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setScenarioType(ScenarioType.ExpressDelivery.type)
            findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setScenarioType(ScenarioType.ExpressDelivery.type)
            // The special delivery row defaults to hidden here. It is shown only when the cached
            // express delivery response exists and its isSpecialDelivery equals 1. A null
            // response, or any other value, keeps it hidden.
            findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
            // Read from the LocalCacheHelper singleton when the type is set, so a later cache
            // change has no effect until this method runs again.
            val expressDeliveryResp = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp().expressDeliveryResp

            if (expressDeliveryResp != null) {
                if (expressDeliveryResp.isSpecialDelivery == 1) {
                    findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.VISIBLE
                } else {
                    findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
                }
            }
        } else if (orderCreationType == OrderCreationType.PetCar2.type || orderCreationType == OrderCreationType.PetCar.type) {
            // The exact type goes to the category view before it is made visible. The cake,
            // flower, flower basket and freight branches below follow the same order.
            findViewById<PetParamsView>(R.id.petParamsView).setOrderCreationType(orderCreationType)
            findViewById<PetParamsView>(R.id.petParamsView).visibility = View.VISIBLE
            findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setScenarioType(ScenarioType.Pet.type)
            findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setScenarioType(ScenarioType.Pet.type)
            findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
            findViewById<PromptView>(R.id.promptView).visibility = View.VISIBLE
            findViewById<PromptView>(R.id.promptView).setPromptText("提示：本平台不提供人跟车服务，只能运送宠物！")
        } else if (orderCreationType == OrderCreationType.CakeCar2.type || orderCreationType == OrderCreationType.CakeCar.type) {
            findViewById<CakeParamsView>(R.id.cakeParamsView).setOrderCreationType(orderCreationType)
            findViewById<CakeParamsView>(R.id.cakeParamsView).visibility = View.VISIBLE
            findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setScenarioType(ScenarioType.CakeFlower.type)
            findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setScenarioType(ScenarioType.CakeFlower.type)
            findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
        } else if (orderCreationType == OrderCreationType.FlowerCar2.type || orderCreationType == OrderCreationType.FlowerCar.type) {
            findViewById<FlowerParamsView>(R.id.flowerParamsView).setOrderCreationType(orderCreationType)
            findViewById<FlowerParamsView>(R.id.flowerParamsView).visibility = View.VISIBLE
            findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setScenarioType(ScenarioType.CakeFlower.type)
            findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setScenarioType(ScenarioType.CakeFlower.type)
            findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
        } else if (orderCreationType == OrderCreationType.FlowerBasketCar2.type || orderCreationType == OrderCreationType.FlowerBasketCar.type) {
            findViewById<FlowerBasketParamsView>(R.id.flowerBasketParamsView).setOrderCreationType(orderCreationType)
            findViewById<FlowerBasketParamsView>(R.id.flowerBasketParamsView).visibility = View.VISIBLE
            findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setScenarioType(ScenarioType.CakeFlower.type)
            findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setScenarioType(ScenarioType.CakeFlower.type)
            findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
        } else if (orderCreationType == OrderCreationType.Tricycle.type ||
                orderCreationType == OrderCreationType.SedanCar.type ||
                orderCreationType == OrderCreationType.MiniBus.type ||
                orderCreationType == OrderCreationType.MediumVan.type ||
                orderCreationType == OrderCreationType.FlatCar.type ||
                orderCreationType == OrderCreationType.Trucks.type
        ) {
            // All six vehicle types share HuoYunParamsView and the Freight scenario, and the exact
            // type is passed on to the child.
            findViewById<HuoYunParamsView>(R.id.huoYunParamsView).setOrderCreationType(orderCreationType)
            findViewById<HuoYunParamsView>(R.id.huoYunParamsView).visibility = View.VISIBLE
            findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setScenarioType(ScenarioType.Freight.type)
            findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setScenarioType(ScenarioType.Freight.type)
            findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).visibility = View.GONE
            findViewById<PromptView>(R.id.promptView).visibility = View.VISIBLE
            findViewById<PromptView>(R.id.promptView).setPromptText("提示：本平台不提供人跟车服务，若产生高速费、停车费和搬运费，请用户司机协商金额并支付，本平台不参与此项费用撮合。若产生逾时等候费，请用户司机协商金额并支付，本平台不参与此项费用撮合。")
        }
    }

    /**
     * Sends the parameter result to the one category view for curOrderCreationType, after the base
     * implementation runs. Unlike setOrderCreationType, the last branch is a catch-all, so
     * NormalOrder and any unlisted type also send it to HuoYunParamsView.
     */
    override fun setOrderParamResultBean(orderParamResultBean: OrderParamResultBean?) {
        super.setOrderParamResultBean(orderParamResultBean)
        if (curOrderCreationType == OrderCreationType.PetCar2.type || curOrderCreationType == OrderCreationType.PetCar.type) {
            findViewById<PetParamsView>(R.id.petParamsView).setOrderParamResultBean(orderParamResultBean)
        } else if (curOrderCreationType == OrderCreationType.CakeCar2.type || curOrderCreationType == OrderCreationType.CakeCar.type) {
            findViewById<CakeParamsView>(R.id.cakeParamsView).setOrderParamResultBean(orderParamResultBean)
        } else if (curOrderCreationType == OrderCreationType.FlowerCar2.type || curOrderCreationType == OrderCreationType.FlowerCar.type) {
            findViewById<FlowerParamsView>(R.id.flowerParamsView).setOrderParamResultBean(orderParamResultBean)
        } else if (curOrderCreationType == OrderCreationType.FlowerBasketCar2.type || curOrderCreationType == OrderCreationType.FlowerBasketCar.type) {
            findViewById<FlowerBasketParamsView>(R.id.flowerBasketParamsView).setOrderParamResultBean(orderParamResultBean)
        } else {
            findViewById<HuoYunParamsView>(R.id.huoYunParamsView).setOrderParamResultBean(orderParamResultBean)
        }
    }

    /**
     * The listener reaches the address, note, special delivery and params item views for every
     * type, and at most one category view. A type outside the listed groups, NormalOrder included,
     * gives no category view the listener. Because the choice reads curOrderCreationType, a
     * listener set while that field holds another type goes to that type's view instead.
     */
    override fun setOrderParamsChangeListener(listener: OnOrderParamsChangeListener?) {
        super.setOrderParamsChangeListener(listener)
        findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setOrderParamsChangeListener(listener)
        findViewById<OrderNoteParamView>(R.id.orderNoteParamView).setOrderParamsChangeListener(listener)
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).setOrderParamsChangeListener(listener)
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setOrderParamsChangeListener(listener)
        if (curOrderCreationType == OrderCreationType.PetCar2.type || curOrderCreationType == OrderCreationType.PetCar.type) {
            findViewById<PetParamsView>(R.id.petParamsView).setOrderParamsChangeListener(listener)
        } else if (curOrderCreationType == OrderCreationType.CakeCar2.type || curOrderCreationType == OrderCreationType.CakeCar.type) {
            findViewById<CakeParamsView>(R.id.cakeParamsView).setOrderParamsChangeListener(listener)
        } else if (curOrderCreationType == OrderCreationType.FlowerCar2.type || curOrderCreationType == OrderCreationType.FlowerCar.type) {
            findViewById<FlowerParamsView>(R.id.flowerParamsView).setOrderParamsChangeListener(listener)
        } else if (curOrderCreationType == OrderCreationType.FlowerBasketCar2.type || curOrderCreationType == OrderCreationType.FlowerBasketCar.type) {
            findViewById<FlowerBasketParamsView>(R.id.flowerBasketParamsView).setOrderParamsChangeListener(listener)
        } else if (curOrderCreationType == OrderCreationType.Tricycle.type ||
            curOrderCreationType == OrderCreationType.SedanCar.type ||
            curOrderCreationType == OrderCreationType.MiniBus.type ||
            curOrderCreationType == OrderCreationType.MediumVan.type ||
            curOrderCreationType == OrderCreationType.FlatCar.type ||
            curOrderCreationType == OrderCreationType.Trucks.type
        ) {
            findViewById<HuoYunParamsView>(R.id.huoYunParamsView).setOrderParamsChangeListener(listener)
        }
    }

    /**
     * 订单计价成功
     */
    fun onCalculateOrderSuccess(orderCalculatePriceResultBean: OrderCalculatePriceResultBean) {
        // A successful price calculation goes only to the special delivery row and the params item
        // panel. The address, note and category views do not receive it.
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).onCalculateOrderSuccess(orderCalculatePriceResultBean)
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).onCalculateOrderSuccess(orderCalculatePriceResultBean)
    }

    /**
     * This and the following setters are one-line forwards. findViewById yields a platform type,
     * so a missing id in the layout makes these calls throw.
     */
    fun setFromAddress(localAddressInfo: LocalAddressInfo?) {
        findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setFromAddress(localAddressInfo)
    }

    fun setToAddress(localAddressInfo: LocalAddressInfo?) {
        findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setToAddress(localAddressInfo)
    }

    fun setGoodsInfo(str1: String?, str2: String?) {
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setGoodsInfo(str1, str2)
    }

    fun setTips(tips: String?) {
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setTips(tips)
    }

    fun setNoteText(noteText: String?) {
        findViewById<OrderNoteParamView>(R.id.orderNoteParamView).setNoteText(noteText)
    }

    fun showGoodsInfoSelectDialog() {
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).showGoodsInfoSelectDialog()
    }

    /**
     * Delegates entirely to the special delivery row without changing its visibility, so it can
     * act on a row that setOrderCreationType hid.
     */
    fun forceSpecialDelivery() {
        findViewById<OrderSpecialDeliveryItemView>(R.id.orderSpecialDeliveryItemView).forceSpecialDelivery()
    }

    /**
     * 根据 复制订单的数据 来刷新展示信息
     */
    override fun setDataFromCopyOrder(orderInfo: OrderInfo?) {
        super.setDataFromCopyOrder(orderInfo)
        // A null order still reaches the base implementation, but no child is filled.
        if (orderInfo == null) return
        findViewById<OrderParamsItemPanelView>(R.id.orderParamsItemPanelView).setDataFromCopyOrder(orderInfo)
        findViewById<OrderConfirmAddressView>(R.id.orderConfirmAddressView).setDataFromCopyOrder(orderInfo)
        // The copied customerNote goes through the same setter that setNoteText uses.
        findViewById<OrderNoteParamView>(R.id.orderNoteParamView).setNoteText(orderInfo.customerNote)
        val orderCreationType = orderInfo.orderCreationType
        // Only types of 10 or more fill a category view. For example, a copied order with type 9
        // fills the params item, address and note views and returns here, while type 10 continues
        // to the branch below.
        if (orderCreationType < 10) return
        if (orderCreationType == OrderCreationType.FlowerCar2.type || orderCreationType == OrderCreationType.FlowerCar.type) {
            findViewById<FlowerParamsView>(R.id.flowerParamsView)
                .setDataFromCopyOrder(orderInfo)
        } else if (orderCreationType == OrderCreationType.CakeCar2.type || orderCreationType == OrderCreationType.CakeCar.type) {
            findViewById<CakeParamsView>(R.id.cakeParamsView)
                .setDataFromCopyOrder(orderInfo)
        } else if (orderCreationType == OrderCreationType.FlowerBasketCar2.type || orderCreationType == OrderCreationType.FlowerBasketCar.type) {
            findViewById<FlowerBasketParamsView>(R.id.flowerBasketParamsView)
                .setDataFromCopyOrder(orderInfo)
        } else if (orderCreationType == OrderCreationType.PetCar2.type || orderCreationType == OrderCreationType.PetCar.type) {
            findViewById<PetParamsView>(R.id.petParamsView)
                .setDataFromCopyOrder(orderInfo)
        } else {
            // Any type of 10 or more outside the flower, cake, flower basket and pet pairs falls
            // to the freight view.
            findViewById<HuoYunParamsView>(R.id.huoYunParamsView)
                .setDataFromCopyOrder(orderInfo)
        }
    }
}
