/*
 * Shows an order's payment summary (amounts due, paid and unpaid, an optional discount) and a pay
 * button that the caller wires up. Both constructors run init(), and initViews() inflates the
 * layout into this view. Every setter then looks up its child views by id, so setters only work
 * once that inflation has happened. The setter the caller picks decides which rows and buttons
 * stay visible.
 */
package cn.cylatix.move.customer.order.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.OrderCreationType
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.Util

class CompleteOrderArrearPanel : BaseKotlinRelativeLayout{
   constructor(context: Context) :super(context)  {
        init()
    }

     constructor(context: Context, attrs: AttributeSet) :  super(context, attrs)  {
        init()
    }

    override fun initViews() {
        // Account type is read only here, so a sub-account hides the pay button once; the setters
        // below can hide it later but never show it again.
        inflate(context, R.layout.complete_order_arrear_panel, this)
        //子账号不显示支付按钮
        findViewById<TextView>(R.id.arrearMoneyPayBtn).visibility = if (PrefHelper.isSubAccount()) View.GONE else View.VISIBLE
    }

    fun setArrearPanelDetailListener(onClickListener:OnClickListener) {
        findViewById<TextView>(R.id.completeOrderArrearPanelDetailTextView).setOnClickListener(onClickListener)
    }
    //发单类型、应付金额、已付金额、未付金额
    fun setFaDanTuiHuiPaymentInfo(orderCreateType:Int, yingFuMoney:String?, yiFuMoney:String?, weiFuMoney:String?){
        findViewById<TextView>(R.id.yingFuMoneyTextView).text = yingFuMoney
        findViewById<TextView>(R.id.yiFuMoneyTextView).text = yiFuMoney
        findViewById<TextView>(R.id.weiFuMoneyTextView).text = weiFuMoney
        // Any type other than BatchOrder's, including unknown values, gets the second title.
        findViewById<TextView>(R.id.paymentTypeItem3TitleTextView).text = if(orderCreateType == OrderCreationType.BatchOrder.type) "一键呼单退回" else "拍照发单退回"
        // Hidden for every account here, overriding the visibility set in initViews().
        findViewById<TextView>(R.id.arrearMoneyPayBtn).visibility=View.GONE
    }
    //应付金额、已付金额
    fun setNormalPaymentInfo(yingFuMoney: String?, yiFuMoney: String?) {
        findViewById<TextView>(R.id.yingFuMoneyTextView).text = yingFuMoney
        findViewById<TextView>(R.id.yiFuMoneyTextView).text = yiFuMoney
        // Only the row is hidden; the unpaid text view keeps whatever text it already had.
        findViewById<LinearLayoutCompat>(R.id.weiFuItemView).visibility = View.GONE
        findViewById<TextView>(R.id.arrearMoneyPayBtn).visibility=View.GONE
    }
    //应付金额、已付金额、未付金额
    fun setPaymentInfo(yingFuMoney:String?, yiFuMoney:String?, weiFuMoney:String?) {
        findViewById<TextView>(R.id.yingFuMoneyTextView).text = yingFuMoney
        findViewById<TextView>(R.id.yiFuMoneyTextView).text = yiFuMoney
        // Unlike the two setters above, this leaves the pay button's visibility unchanged.
        findViewById<TextView>(R.id.weiFuMoneyTextView).text = weiFuMoney
    }
    //优惠金额
    fun setPreferentialAmount(discountAmount: String?) {
        // Only an exact "0" hides the row: null and "" hide it too, but "0.00" shows "-¥" plus the
        // converted value.
        when {
            TextUtils.isEmpty(discountAmount) -> {
                findViewById<LinearLayoutCompat>(R.id.couponItemView).visibility = View.GONE
            }
            "0" == discountAmount -> findViewById<LinearLayoutCompat>(R.id.couponItemView).visibility = View.GONE
            else -> {
                findViewById<LinearLayoutCompat>(R.id.couponItemView).visibility = View.VISIBLE
                val reduceText = "-¥" + Util.changeF2Y(discountAmount)
                findViewById<TextView>(R.id.couponTextView).text = reduceText
            }
        }
    }

    fun setRechargeBtnListener(onClickListener:OnClickListener){
        // The listener is attached even when the button is hidden.
        findViewById<TextView>(R.id.arrearMoneyPayBtn).setOnClickListener(onClickListener)
    }
}
