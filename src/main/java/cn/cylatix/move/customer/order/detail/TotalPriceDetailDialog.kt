/*
 * Builds the rows of a bottom-sheet price breakdown from an OrderInfo and shows them through a
 * PriceDetailDialogAdapter in an expandable list. The adapter is created in initViews over the
 * shared list field. setExpressOrderAppDetailRequestBean appends rows to that list and then asks
 * the adapter to redraw, and that redraw only happens once the adapter exists. Nothing here clears
 * the list, so each call to the setter adds another set of rows. setFrom controls whether the
 * billing-rules entry is visible.
 */
package cn.cylatix.move.customer.order.detail

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ItemExpandListView
import cn.cylatix.move.customer.bean.ExpressOrderOverflowBean
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.bean.OrderStatus
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog
import cn.cylatix.move.customer.order.view.PriceDetailDialogAdapter
import cn.cylatix.move.customer.utils.PageEnterHelper

/**
 * 提交订单页，金额明细弹框
 */
class TotalPriceDetailDialog(context: Context) :
    BaseBottomSheetDialog(context, R.layout.total_price_detail_dialog) {

    private var adapter: PriceDetailDialogAdapter? = null
    /**
     * Rows in display order; the same list is passed to the adapter in initViews.
     */
    private val list: ArrayList<ExpressOrderOverflowBean> = ArrayList()
    // 为 1 时显示计费规则入口
    private var from: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun initViews() {
        adapter = PriceDetailDialogAdapter(context, list)
        findViewById<ItemExpandListView>(R.id.itemExpandListView).adapter = adapter
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.closePriceDetailDialogImageView).setOnClickListener {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.questionWhyImageView).setOnClickListener {
            PageEnterHelper.toBillingRules(context)
        }
    }

    /**
     * Rows are appended in a fixed order: the base fee rows from addItemsFromDetail, then overflow
     * items with a non-zero amount, then the special-delivery row when orderOneToMany is positive,
     * and last the discount row.
     */
    fun setExpressOrderAppDetailRequestBean(detailBean: OrderInfo) {

        addItemsFromDetail(detailBean)

        val expressOrderOverflowList = detailBean.expressOrderOverflowList
        expressOrderOverflowList?.let {
            it.forEach { item ->
                val customerAmount = item.customerAmount ?: "0"
                // Both checks are plain string checks, so a null amount becomes "0" and is
                // skipped, while "0.00" is not equal to "0" and is kept.
                if (TextUtils.isEmpty(customerAmount).not() && "0" != customerAmount) {
                    list.add(item)
                }
            }
        }

        if (detailBean.orderOneToMany > 0) {
            list.add(
                ExpressOrderOverflowBean(
                    detailBean.specialDeliveryDetailKey,
                    detailBean.customerSpecialDeliveryOrderPrice.toString()
                )
            )
        }

        // 优惠
        // preferentialAmount must be a numeric string; decimal values such as "2.5" are accepted.
        val preferentialAmount = (detailBean.preferentialAmount ?: "0").toBigDecimal()
        // Only a strictly positive discount gets a row, so "0" and "-3" add nothing. A non-numeric
        // value throws NumberFormatException out of this method before the adapter is notified.
        if (preferentialAmount.signum() > 0) {
            // toPlainString keeps exponent notation out of the label, so a value parsed as 1E+1 is
            // shown as "10".
            val bean = ExpressOrderOverflowBean("优惠", preferentialAmount.toPlainString(), -1)
            list.add(bean)
        }

        adapter?.notifyDataSetChanged()
    }

    /**
     * Chooses the base fee rows in one of three ways: camera and batch orders are handled apart
     * from all other creation types, and among those the completed ones differ from the rest. A
     * tip row may follow.
     */
    private fun addItemsFromDetail(info: OrderInfo) {
        val expressStatus = info.expressStatus
        val orderCreationType: Int = info.orderCreationType

        if (OrderCreationType.CameraOrder.type != orderCreationType &&
            OrderCreationType.BatchOrder.type != orderCreationType
        ) {
            val planRouteMileageNum = info.planRouteMileageNum
            val distanceFee = info.distanceFee ?: "0"
            // The label adds the distance only when one is present. For example, "12.5" gives
            // "里程费(12.5公里)", and an empty value gives just "里程费".
            list.add(
                ExpressOrderOverflowBean(
                    "里程费" + if (TextUtils.isEmpty(planRouteMileageNum)) "" else "(${planRouteMileageNum}公里)",
                    distanceFee
                )
            )

            // Only these eight creation types add the rest-fee row, and its label comes straight
            // from restFeeMessage.
            if (orderCreationType == OrderCreationType.FlowerCar2.type || orderCreationType == OrderCreationType.FlowerCar.type
                || orderCreationType == OrderCreationType.CakeCar2.type || orderCreationType == OrderCreationType.CakeCar.type
                || orderCreationType == OrderCreationType.FlowerBasketCar2.type || orderCreationType == OrderCreationType.FlowerBasketCar.type
                || orderCreationType == OrderCreationType.PetCar2.type || orderCreationType == OrderCreationType.PetCar.type
            ) {

                list.add(
                    ExpressOrderOverflowBean(
                        info.restFeeMessage, info.restFee)
                )
            }

            if (OrderCreationType.NormalOrder.type == orderCreationType) {    // 普通订单，显示续重费

                try {
                    val weightFee = info.weightFee ?: "0"
                    val goodsWeight: CharSequence? = info.goodsWeight
                    list.add(
                        ExpressOrderOverflowBean(
                            "续重费" + (if (goodsWeight.isNullOrEmpty()) "" else "(${goodsWeight}公斤)"),
                            weightFee
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        } else if (expressStatus == OrderStatus.Status_Completed.status) {
            // 如拍下单，已完成显示里程费，不显示预付配送费
            val planRouteMileageNum = info.planRouteMileageNum
            // This branch is for completed camera or batch orders. Unlike the branch above, it
            // always adds the weight row, whatever the creation type.
            val distanceFee = info.distanceFee ?: "0"
            list.add(
                ExpressOrderOverflowBean(
                    "里程费" + if (TextUtils.isEmpty(planRouteMileageNum)) "" else "(${planRouteMileageNum}公里)",
                    distanceFee
                )
            )
            val weightFee = info.weightFee ?: "0"
            val goodsWeight: String? = info.goodsWeight
            try {
                list.add(
                    ExpressOrderOverflowBean(
                        "续重费" + (if (goodsWeight.isNullOrEmpty()) "" else "(${goodsWeight}公斤)"),
                        weightFee
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // Camera or batch orders that are not completed show only the prepaid delivery fee.
            val prePayFee = info.prePayFee ?: "0"
            list.add(ExpressOrderOverflowBean("预付配送费", prePayFee))
        }

        // 小费
        val sourceOrderSpecial = info.sourceOrderSpecial
        val totalTipFee = info.totalTipFee ?: "0"

        // The tip row is left out only when sourceOrderSpecial is 2 and the tip is exactly "0".
        // With 2 and "0.00", the row is still added.
        if (2 != sourceOrderSpecial || totalTipFee != "0") {
            try {
                list.add(ExpressOrderOverflowBean("小费", totalTipFee))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Toggles the entry whose click handler in initListeners opens the billing rules page.
     */
    fun setFrom(from: Int) {
        this.from = from
        findViewById<RelativeLayout>(R.id.questionWhyImageView).visibility =
            if (1 == from) View.VISIBLE else View.GONE
    }
}
