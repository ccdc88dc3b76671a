/*
 * Order form page for the pet scenario: it fixes the creation type to PetCar2 and the scene to
 * Pet, then passes both to the address view.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BasePaperView
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.ScenarioType

class PetPaperView(context: Context) : BasePaperView(context) {

    override fun getLayoutViewId(): Int = R.layout.pet_paper_view


    override fun initViews() {
        orderCreationType = OrderCreationType.PetCar2.type
        sceneType = ScenarioType.Pet.type
        // The fields are set first because the address view receives their current values.
        findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setOrderCreationType(orderCreationType)
        findViewById<OrderPrepareAddressNewView>(R.id.orderPrepareAddressView).setScenarioType(sceneType)
    }


}
