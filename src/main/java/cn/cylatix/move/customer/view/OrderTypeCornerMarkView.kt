/*
 * Shows a corner badge for an order by mapping its creation type to one image. Paired types such
 * as FlowerCar and FlowerCar2 share an image. A normal order picks between two images by typeKey.
 * Any type not matched falls through to a default image.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType

class OrderTypeCornerMarkView: BaseKotlinRelativeLayout {

    /**
     * Checks run in order and the first match wins, so each call sets exactly one image on the
     * ImageView with id orderTypeTextView. typeKey is consulted only for a normal order.
     */
    fun setOrderCreationType(orderCreationType: Int, typeKey: Int) {
        if(orderCreationType == OrderCreationType.CameraOrder.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_pzfd)
        }else if(orderCreationType == OrderCreationType.BatchOrder.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_yjhd)
        }else if(orderCreationType == OrderCreationType.HelpBuyOrder.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_bm)
        }else if(orderCreationType == OrderCreationType.NormalOrder.type){
            // Only a typeKey of 1 selects the alternate normal-order image; any other value,
            // including 0, gets the standard one.
            if(typeKey==1){
                findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_zrzs)
            }else{
                findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_bs)
            }
        }else if(orderCreationType == OrderCreationType.QRCODE.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_xdm)
        }else if(orderCreationType == OrderCreationType.FlowerCar2.type
                || orderCreationType == OrderCreationType.FlowerCar.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_xh)
        }else if(orderCreationType == OrderCreationType.CakeCar2.type
                || orderCreationType == OrderCreationType.CakeCar.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_dg)
        }else if(orderCreationType == OrderCreationType.FlowerBasketCar2.type
                || orderCreationType == OrderCreationType.FlowerBasketCar.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_hl)
        }else if(orderCreationType == OrderCreationType.PetCar2.type
                || orderCreationType == OrderCreationType.PetCar.type){
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_cw)
        }else{
            findViewById<ImageView>(R.id.orderTypeTextView).setImageResource(R.mipmap.ui_item_hy)
        }
    }

    /**
     * This layout must contain an ImageView with id orderTypeTextView, since setOrderCreationType
     * looks it up by that id.
     */
    override fun getLayoutViewId(): Int {
        return R.layout.order_type_corner_mark_view
    }

    /**
     * Each constructor calls init() itself after the super call, once property initializers have
     * run.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context) : super(context) {
        init()
    }
}
