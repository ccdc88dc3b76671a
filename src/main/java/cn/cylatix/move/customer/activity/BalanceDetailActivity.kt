/*
 * Shows the detail screen for one wallet balance record. getIntentData stores the record passed in
 * the intent, and initViews reads it, so it depends on that field already being set. initViews
 * fills the header and then branches on businessType: some types build their rows right away,
 * while 1, 2, 5 and 8 call getDetail, which fetches the record and adds rows later from a network
 * callback. Every row goes into one list that the adapter also holds, so each change to it is
 * followed by notifyDataSetChanged. viewFresh styles the header as income or spending.
 */
package cn.cylatix.move.customer.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.BalanceItemDetailAdapter
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.ItemExpandListView
import cn.cylatix.move.customer.bean.BalanceItemBean
import cn.cylatix.move.customer.bean.WorkerWalletDetailPageRequestBean
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.TimeUtil
import cn.cylatix.move.customer.utils.Util

class BalanceDetailActivity : BaseKotlinActivity() {

    private var adapter : BalanceItemDetailAdapter? = null
    /**
     * The adapter's backing rows. initViews and getDetail only append to it and nothing clears it,
     * so running either one twice would show duplicate rows.
     */
    private val list = ArrayList<BalanceItemBean>()
    /**
     * Stays null when the intent has no record. initViews then falls back to "0" or an empty
     * string, and businessType 0 matches no branch.
     */
    private var listBean: WorkerWalletDetailPageRequestBean.RecordBean.ListBean? = null


    /**
     * Requests the record by its id, or "0" when none is set. On success it always styles the
     * header as income, then appends an optional reward row, an arrival row and an optional time
     * row. The response arrives after initViews has already notified the adapter, so this method
     * must notify it again.
     */
    private fun getDetail() {
        AppNetHelper.getInstance().walletDetail(listBean?.id ?: "0", object :
            ResultCallback<WorkerWalletDetailPageRequestBean.RecordBean.ListBean>() {
            override fun onSuccess(bean: WorkerWalletDetailPageRequestBean.RecordBean.ListBean?) {
                if (bean == null) {
                    return
                }
                viewFresh(true)
                val rewardAmount = bean.rewardAmount ?: "0"
                // Adds a reward row only when rewardAmount is present, not empty and not "0". The
                // amount is formatted with Util.changeF2Y.
                if (rewardAmount.isNotEmpty() && rewardAmount != "0") {
                    list.add(BalanceItemBean("赠送金额", "${Util.changeF2Y(rewardAmount)}元", Color.parseColor("#F3311C")))
                }
                val rechargeAmount = bean.rechargeAmount ?: "0"
                // Replaces the happenAmount that initViews put in the header with the recharge
                // amount.
                findViewById<TextView>(R.id.amountTextView).text = Util.changeF2Y(rechargeAmount)
                try {
                    // Throws for any amount that is not a plain integer; an empty rewardAmount
                    // counts as zero. The catch then drops the
                    // arrival row, while the recharge amount set above stays shown. The Int sum is
                    // not checked for overflow.
                    val add = (rechargeAmount.toInt() + rewardAmount.ifEmpty { "0" }.toInt()).toString()
                    // Example: recharge "1000" and reward "200" give add "1200", which becomes the
                    // arrival row. When both are "0", add is "0", so happenAmount is used for both
                    // the header and the arrival row.
                    if(add == "0") {
                        val happenAmount = bean.happenAmount ?: "0"
                        findViewById<TextView>(R.id.amountTextView).text = Util.changeF2Y(happenAmount)
                        list.add(BalanceItemBean("到账金额", "${Util.changeF2Y(happenAmount)}元"))
                    }else{
                        list.add(BalanceItemBean("到账金额", "${Util.changeF2Y(add)}元"))
                    }
                }catch (e : Exception) {
                    e.printStackTrace()
                }

                val happenTime = bean.happenTime ?: "0"
                // Skips the time row when happenTime is null or "0". The toLong call sits outside
                // the try, so a non-numeric time throws inside this callback.
                if (happenTime != "0") {
                    list.add(BalanceItemBean("充值时间", TimeUtil.getTime(happenTime.toLong())))
                }
                adapter?.notifyDataSetChanged()
            }
        })
    }


    // Income is shown in black with "+", spending in red with "-".
    private fun viewFresh(isAdd : Boolean) {
        findViewById<ImageView>(R.id.typeIconImageView).setImageResource(if(isAdd)R.mipmap.icon_income else R.mipmap.icon_spending)
        findViewById<TextView>(R.id.amountSymbolTextView).setTextColor(if(isAdd)resources.getColor(R.color.black) else resources.getColor(R.color.color_red))
        findViewById<TextView>(R.id.amountTextView).setTextColor(if(isAdd)resources.getColor(R.color.black) else resources.getColor(R.color.color_red))
        findViewById<TextView>(R.id.unitTextView).setTextColor(if(isAdd)resources.getColor(R.color.black) else resources.getColor(R.color.color_red))
        findViewById<TextView>(R.id.amountSymbolTextView).text = if(isAdd) "+" else "-"
    }


    override fun getIntentData() {
        // A missing extra finishes the activity and returns, leaving listBean null. An extra of
        // any other Serializable type makes the cast below throw.
        val bean = intent.getSerializableExtra("listBean") ?: run {
            finish()
            return
        }
        listBean = bean as WorkerWalletDetailPageRequestBean.RecordBean.ListBean

    }


    override fun initViews() {

        // Binds the adapter to the same list instance, so appended rows appear once
        // notifyDataSetChanged is called.
        adapter = BalanceItemDetailAdapter(this,list)
        findViewById<ItemExpandListView>(R.id.itemExpandListView).adapter = adapter
        findViewById<TextView>(R.id.sourceTextView).text = listBean?.businessTypeName ?: ""
        findViewById<TextView>(R.id.amountTextView).text = Util.changeF2Y(listBean?.happenAmount ?: "0")
        findViewById<TextView>(R.id.remarkTextView).text = listBean?.remark ?: ""

        // businessType sets the header style, whether the remark row shows, and a time row plus a
        // number row. Types 1, 2, 5 and 8 leave that work to getDetail. Any value not listed,
        // including the 0 fallback, adds no rows and keeps the layout's default styling.
        when(listBean?.businessType ?: 0) {
            9 -> {
                viewFresh(false)
                // A non-numeric happenTime throws NumberFormatException here. A missing one falls
                // back to "0" and is passed to TimeUtil.getTime as 0.
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.VISIBLE
                list.add(BalanceItemBean("扣款时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            10 -> {
                viewFresh(false)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
                list.add(BalanceItemBean("补扣时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            11 -> {
                viewFresh(true)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
                list.add(BalanceItemBean("退回时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            12 -> {
                viewFresh(true)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.VISIBLE
                list.add(BalanceItemBean("迁入时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("业务订单号", listBean?.businessNo ?: "", true))
            }
            13 -> {
                viewFresh(false)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.VISIBLE
                list.add(BalanceItemBean("迁出时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("业务订单号", listBean?.businessNo ?: "", true))
            }
            7 -> {
                viewFresh(true)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
                list.add(BalanceItemBean("退回时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            8 -> {
                // getDetail returns before the response arrives, so the remark visibility is set
                // before any detail rows exist.
                getDetail()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.VISIBLE
            }
            5 -> {
                getDetail()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
            }
            6 -> {
                viewFresh(false)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
                list.add(BalanceItemBean("补扣时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            4 -> {
                viewFresh(true)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.VISIBLE
                list.add(BalanceItemBean("退款时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            3 -> {
                viewFresh(false)
                val happenTime = (listBean?.happenTime ?: "0").toLong()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
                list.add(BalanceItemBean("支付时间", TimeUtil.getTime(happenTime)))
                list.add(BalanceItemBean("订 单 号", listBean?.businessNo ?: "", true))
            }
            2 -> {
                getDetail()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
            }
            1 -> {
                getDetail()
                findViewById<LinearLayoutCompat>(R.id.remarkItemView).visibility = View.GONE
            }
        }
        // Shows the rows the branches above added synchronously. For the getDetail branches the
        // list is still empty at this point.
        adapter?.notifyDataSetChanged()
    }

    override fun fullScreen(): Boolean {
        return true
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_balance_detail
    }
}
