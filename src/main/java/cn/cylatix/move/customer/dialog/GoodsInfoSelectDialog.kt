/*
 * Bottom sheet that fetches the selectable goods from the server on creation. The user marks at
 * most two of them in a grid and picks a weight from 5 to 50 with a seek bar. The comma-joined
 * names and the weight go to OnGoodsInfoSelectListener. The grid adapter shares the list instance,
 * so item toggles and setData change it in place and then call notifyDataSetChanged. setLastSelect
 * must be called before the data arrives, because setData reapplies that earlier selection. Submit
 * returns the choice directly, while the other button first saves it as the default on the server
 * and in preferences.
 */
package cn.cylatix.move.customer.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.GridView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.GoodsInfoSelectAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener
import cn.cylatix.move.customer.listener.OnISeekBarChangeListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper

class GoodsInfoSelectDialog(context: Context) :
    BaseBottomSheetDialog(context, R.layout.goods_info_select_dialog) {
    private val list = ArrayList<ExpressOrderBaseGoodsListRequestBean>()
    private var adapter: GoodsInfoSelectAdapter? = null
    /**
     * Current weight, kept as progress + 5, so the default of 5 matches progress 0.
     */
    private var weight = 5
    private var lastSelectedGoodsInfo: String? = null
    private var lastSelectedWeight: String? = null
    private var onGoodsInfoSelectListener: OnGoodsInfoSelectListener? = null
    private val mHandler = Handler(Looper.getMainLooper())

    // with more than two items selected, returns the position of the one selected first
    private fun findEarliestPosition(): Int {
        var position = -1
        val selectedList = list.filter { it.isSelected }
        if (selectedList.size > 2) {
            // The start value lies 10 s in the future, so any stored timestamp is earlier. With A
            // at 100, B at 200 and C at 300 selected, A's index is returned. On equal timestamps
            // the lower index wins, because the test is strict. It returns -1 when two or fewer
            // are selected.
            var time = System.currentTimeMillis() + 1000 * 10
            list.forEachIndexed { index, item ->
                if (item.isSelected && item.selectedTimeStamp < time) {
                    time = item.selectedTimeStamp
                    position = index
                }
            }
        }
        return position
    }

    private fun freshLastSelectedInfo() {
        if ((lastSelectedWeight?.length ?: 0) > 0) {
            lastSelectedWeight?.let {
                if (TextUtils.isDigitsOnly(it)) {
                    // A stored "20" sets progress 15, and the change listener then updates weight.
                    // SeekBar clamps out-of-range values, so "60" ends at 45, meaning 50.
                    // Non-digit text is ignored, and "5" leaves progress at 0 with no callback,
                    // which already matches the default weight.
                    findViewById<SeekBar>(R.id.seekBar).progress = (it.toInt() - 5)
                }
            }
        }
        if ((lastSelectedGoodsInfo?.length ?: 0) > 0) {
            val selectList = (lastSelectedGoodsInfo?.split(",") ?: ArrayList())
            if (selectList.isNotEmpty()) {
                list.forEach {
                    // Names must match the comma-split parts exactly, and all matches receive
                    // nearly the same timestamp.
                    if (selectList.contains(it.name)) {
                        it.isSelected = true
                        it.selectedTimeStamp = System.currentTimeMillis()
                    }
                }
            }
        }
    }

    private fun getData() {
        AppNetHelper.getInstance().getAvailableGoods(object :
            ResultCallback<List<ExpressOrderBaseGoodsListRequestBean>>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(mContext)
            }

            override fun onFail(
                i: Int,
                errorMsg: String,
                list: List<ExpressOrderBaseGoodsListRequestBean>?
            ) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(mContext, errorMsg)
            }

            override fun onSuccess(result: List<ExpressOrderBaseGoodsListRequestBean>?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null result leaves the list as it was and shows a message; an empty list still
                // goes through setData.
                if (result == null) {
                    ToastHelper.showToastCustom(mContext, "\u6682\u65e0\u76f8\u5173\u6570\u636e")
                } else {
                    setData(result)
                }
            }
        })
    }

    private fun getSelectedGoodsInfo(): String {
        return StringBuilder().apply {
            // Names are joined with a trailing comma that is then removed, so "A" and "B" give
            // "A,B", and no selection gives an empty string.
            list.filter { it.isSelected }.forEach { append("${it.name},") }
            if (this.length > 1) {
                deleteCharAt(this.length - 1)
            }
        }.toString()
    }

    private fun onSelectedCallBack() {
        val result = getSelectedGoodsInfo()
        // Dismisses before notifying the listener.
        dismiss()
        ILog.e("==================================Result: $result  " + "   " + weight)
        onGoodsInfoSelectListener?.onSelected(result, weight)
    }

    private fun refreshBtnState() {
        // Both buttons are usable only while at least one item is selected; submit is also dimmed
        // to half opacity otherwise.
        val matchCondition = list.any { it.isSelected }
        findViewById<TextView>(R.id.submit).apply {
            alpha = if (matchCondition) 1f else 0.5f
            isEnabled = matchCondition
            isClickable = matchCondition
            setTextColor(if (matchCondition) Color.parseColor("#17191C") else Color.WHITE)
        }
        findViewById<TextView>(R.id.setCommonBtn).apply {
            isEnabled = matchCondition
            isClickable = matchCondition
            setTextColor(if (matchCondition) Color.parseColor("#17191C") else Color.WHITE)
            setBackgroundResource(if (matchCondition) R.drawable.btn_bg_gray_line_white_big_r else R.drawable.btn_disabled_grey_big_r)
        }
    }

    private fun setDefaultAndUse() {
        // The names are captured now, but weight is read again when the response arrives, for the
        // preferences and the listener.
        val result = getSelectedGoodsInfo()
        AppNetHelper2.getInstance()
            .setGoodInfoAndWeightAsDefault(result, weight.toString(), object :
                ResultCallback<String>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                // On failure the dialog stays open and nothing is stored.
                override fun onFail(i: Int, errorMsg: String, s: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                }

                override fun onSuccess(result2: String?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, "\u8bbe\u7f6e\u6210\u529f")
                    PrefHelper.setDefaultGoodsInfo(result)
                    PrefHelper.setDefaultGoodsWeight(weight.toString())
                    onSelectedCallBack()
                }
            })
    }

    override fun initListeners() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
        findViewById<SeekBar>(R.id.seekBar).setOnSeekBarChangeListener(object :
            OnISeekBarChangeListener() {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Posted to the main looper, so weight and its label change on a later loop pass
                // than the progress itself.
                mHandler.post {
                    weight = (progress + 5)
                    findViewById<TextView>(R.id.weightTextView).text = "${weight}\u516c\u65a4"
                }
            }
        })
        findViewById<TextView>(R.id.setCommonBtn).setOnClickListener { setDefaultAndUse() }
        findViewById<TextView>(R.id.submit).setOnClickListener { onSelectedCallBack() }
    }

    override fun initViews() {
        adapter = GoodsInfoSelectAdapter(context, list)
        findViewById<GridView>(R.id.gridView).adapter = adapter
        adapter?.onCommonAdapterItemClickListener = object :
            OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean>() {
            override fun onItemClick(
                item: ExpressOrderBaseGoodsListRequestBean,
                position: Int
            ) = item.let {
                // Toggles the tapped item and stamps the time when it becomes selected. If that
                // makes three selected, the earliest one is cleared. For example, with A and then
                // B selected, tapping C leaves B and C.
                mHandler.post {
                    it.apply {
                        isSelected = !isSelected
                        if (isSelected) {
                            selectedTimeStamp = System.currentTimeMillis()
                        }
                    }
                    val cancelPosition = findEarliestPosition()
                    if (cancelPosition != -1) {
                        list[cancelPosition].isSelected = false
                    }
                    adapter?.notifyDataSetChanged()
                    refreshBtnState()
                }
                // The let body must evaluate to Unit to match onItemClick.
                Unit
            }
        }
        // A max of 45 plus the offset of 5 gives weights from 5 to 50.
        findViewById<SeekBar>(R.id.seekBar).max = 45
        // The request starts during onCreate, on the first show.
        getData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    fun setData(data: List<ExpressOrderBaseGoodsListRequestBean>) {
        // Cleared and refilled rather than reassigned, since the adapter holds this same list.
        this.list.apply {
            clear()
            addAll(data)
        }
        freshLastSelectedInfo()
        adapter?.notifyDataSetChanged()
        refreshBtnState()
    }

    /**
     * These values are read only when setData runs, so they must be set before the fetched data
     * arrives.
     */
    fun setLastSelect(lastSelectedGoodsInfo: String?, lastSelectedWeight: String?) {
        this.lastSelectedGoodsInfo = lastSelectedGoodsInfo
        this.lastSelectedWeight = lastSelectedWeight
    }

    fun setOnGoodsInfoSelectListener(onGoodsInfoSelectListener: OnGoodsInfoSelectListener?) {
        this.onGoodsInfoSelectListener = onGoodsInfoSelectListener
    }
}
