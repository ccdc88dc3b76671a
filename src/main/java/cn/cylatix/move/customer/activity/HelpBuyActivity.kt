/*
 * A help-buy form: the user picks a goods category loaded from the server, writes a remark, and is
 * sent to HelpBuyOrderConfirmActivity with the form serialized as JSON. helpBuyParams gathers
 * everything from the intent's address strings, the chosen category header and the remark text.
 * getData runs only after super.onCreate returns, and its success callback selects a category into
 * the shared list and adapter. When the screen copies an earlier order, the old note is split into
 * header and text, and the header then picks which category is preselected.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.MerchantCategoryAdapter
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.GridViewExtend
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.SameCityOrderFrom
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.bean.HelpBuyParams
import cn.cylatix.move.customer.bean.MerchantCategory
import cn.cylatix.move.customer.bean.OrderInfo
import cn.cylatix.move.customer.broadcast.AppBroadcastReceiver
import cn.cylatix.move.customer.broadcast.OnAppBroadcastReceiverListener
import cn.cylatix.move.customer.listener.ListenConfig
import cn.cylatix.move.customer.listener.OnMerchantCategoryDetailItemViewListener
import cn.cylatix.move.customer.listener.OnRemarkFreshListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.CommonNewBtnView
import cn.cylatix.move.customer.view.MerchantCategoryDetailItemView
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.activity_help_buy.*

class HelpBuyActivity : BaseKotlinActivity() {

    override fun getLayoutResID(): Int {
        return R.layout.activity_help_buy
    }

    override fun getNavigationBarColor(): Int = R.color.page_color

    override fun initTitle() {

    }

    override fun getIntentData() {
        // A missing "from" extra reads as 0.
        from = intent.getIntExtra("from", 0)
        helpBuyParams.fromAddressJson = intent.getStringExtra("fromAddressJson")
        helpBuyParams.toAddressJson = intent.getStringExtra("toAddressJson")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
    }

    override fun initViews() {
        // The adapter is given this same list instance, so later addAll calls in getData only need
        // notifyDataSetChanged to appear.
        adapter = MerchantCategoryAdapter(this, list)
        gridView.adapter = adapter
        adapter?.onCommonAdapterItemClickListener = object : OnCommonAdapterItemClickListener<MerchantCategory>() {
            override fun onItemClick(it: MerchantCategory, position: Int) {
                curPosition = position
                onMerchantTypeItemClick(it)

            }
        }
    }

    private fun onMerchantTypeItemClick(category: MerchantCategory) {
        // Clearing every flag before setting one keeps exactly one category marked as selected.
        for (bean in list) {
            bean.selected = false
        }
        category.selected = true
        adapter?.notifyDataSetChanged()

        remarksTextView.hint = category.message

        // Blank tags are dropped, so ["a","","b"] becomes ["a","b"]. The detail view is hidden
        // when the result is null or empty.
        val tag = category.tag?.filter { it != "" }
        merchantCategoryDetailItemView.isVisible = !(tag == null || tag.isEmpty())
        merchantCategoryDetailItemView.setData(tag)

        // A category named Fruit is stored as "【Fruit】", which is the same form that the
        // copied-note split produces.
        helpBuyParams.goodsHeaderType = "【${category.name}】"
    }

    override fun initListeners() {
        remarksTextView.addTextChangedListener(object : ITextWatcherListener {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s ?: ""
                val length = str.length
                // For example, 12 characters show "12/80", and clearing the text clears the
                // counter.
                counterTextView.text = if (length == 0) "" else "${length}/80"

                // The confirm button is enabled only while the remark is not empty.
                commonNewBtnView.setBtnEnabled(str.isNotEmpty())
            }
        })

        shortWords1TextView.setOnClickListener {
            onShortWordsAdd(shortWords1TextView)
        }
        shortWords2TextView.setOnClickListener {
            onShortWordsAdd(shortWords2TextView)
        }
        shortWords3TextView.setOnClickListener {
            onShortWordsAdd(shortWords3TextView)
        }

        merchantCategoryDetailItemView.onMerchantCategoryDetailItemViewListener = object :
            OnMerchantCategoryDetailItemViewListener() {
            override fun onItemClick(it: String) {
                onShortWordsAdd(it)
            }
        }

        commonNewBtnView.setBtnClickListener {
            val intent = Intent(context, HelpBuyOrderConfirmActivity::class.java)
            // The remark is read at click time, so any later edits are included.
            helpBuyParams.remarks = remarksTextView.text.toString()
            intent.putExtra("helpBuyParamsJson", JSON.toJSONString(helpBuyParams))
            intent.putExtra("from", from)

            if (from == SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from) {
                // The cast requires an OrderInfo extra whenever from marks a copied help-buy
                // order. Its note is replaced with the remark text, without the category header.
                val orderInfo = this@HelpBuyActivity.intent.getSerializableExtra("orderInfo") as OrderInfo
                orderInfo.customerNote = helpBuyParams.remarks
                intent.putExtra("orderInfo", orderInfo)
            }

            startActivity(intent)
        }

        // The listener is held by a shared singleton. runOnUiThread makes setText run on the UI
        // thread whichever thread calls onFresh.
        ListenConfig.INSTANCE.setOnRemarkFreshListener(object : OnRemarkFreshListener() {
            override fun onFresh(s: String) {
                runOnUiThread {
                    remarksTextView.setText(s)
                }
            }
        })

        // The receiver is registered here and unregistered in onDestroy. It closes this screen
        // once the help-buy order has been sent.
        appBroadcastReceiver.register()
        appBroadcastReceiver.setOnAppBroadcastReceiverListener(object : OnAppBroadcastReceiverListener() {
            override fun onHelpBuyOrderSendSuccess() {
                finish()
            }
        })


        if (from == SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.from) {
            val orderInfo = intent.getSerializableExtra("orderInfo") as OrderInfo
            var customerNote = orderInfo.customerNote ?: ""
            if (TextUtils.isEmpty(customerNote)) {
                // This return leaves initListeners, but because this block is the last step,
                // nothing else is skipped.
                return
            }

            // Split the leading 【category】 header from the remaining note text
            if (customerNote.contains("【") && customerNote.contains("】")) {
                // The contains check above means "】" is present. For "【Fruit】apples", the index is
                // 6, so curIdx becomes 7, the header is "【Fruit】" and the rest is "apples".
                var curIdx = customerNote.indexOf("】", 0, false)
                curIdx = if (curIdx == -1) 0 else curIdx + 1

                val rest = customerNote.substring(curIdx)
                // The header is everything up to the first "】", including any text that comes
                // before "【".
                helpBuyParams.goodsHeaderType = customerNote.substring(0, curIdx)
                customerNote = rest
            }
            remarksTextView.setText(customerNote)
        }
    }

    private fun onShortWordsAdd(view: TextView) {
        onShortWordsAdd(view.text.toString())
    }

    private fun onShortWordsAdd(s: String) {
        // Added words are joined with a comma. Text "milk" plus "eggs" gives "milk,eggs", and
        // empty text plus "eggs" gives "eggs".
        val text = remarksTextView.text.toString()
        remarksTextView.setText(if (TextUtils.isEmpty(text)) {
            "$text"
        } else {
            "$text,"
        } + s)
        // This moves the cursor to the end so typing continues after the inserted word.
        remarksTextView.setSelection(remarksTextView.text.toString().length)
    }

    override fun onDestroy() {
        // Clearing the global listener and the address config means the singletons hold no
        // reference to this activity after it is destroyed.
        AddressListenConfig.INSTANCE.reset()

        appBroadcastReceiver.unRegister()
        ListenConfig.INSTANCE.setOnRemarkFreshListener(null)
        super.onDestroy()
    }

    private fun getData() {
        AppNetHelper2.getInstance().selHelpBuyGoodsTypeList(object : ResultCallback<List<MerchantCategory>>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onSuccess(result: List<MerchantCategory>?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null result hides the loading dialog and adds nothing. Results are appended
                // without clearing earlier entries.
                val dataList = result ?: return
                list.addAll(dataList)
                adapter?.notifyDataSetChanged()
                if (list.isEmpty()) {
                    return
                }

                // With no header, for example on a fresh form, the first category is selected.
                val selectType = helpBuyParams.goodsHeaderType ?: ""
                if (TextUtils.isEmpty(selectType)) {
                    onMerchantTypeItemClick(list[0])
                } else {
                    // This picks the last category whose name appears in the header and falls back
                    // to index 0. For example, "【Fruit】" with names [Food, Fruit] selects index 1.
                    var selected = 0
                    list.forEachIndexed { index, category ->
                        val name = category.name
                        if (name != null && selectType.contains(name)) {
                            selected = index
                        }
                    }
                    onMerchantTypeItemClick(list[selected])
                }
            }

            // On failure the list stays empty, so no category is selected and only the server's
            // message is shown.
            override fun onFail(errorCode: Int, errorMsg: String, data: List<MerchantCategory>?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }
        })
    }

    // This is the category data backing the grid. It is mutated in place, and its selected flags
    // are changed by onMerchantTypeItemClick.
    private val list: ArrayList<MerchantCategory> = ArrayList()
    private var adapter: MerchantCategoryAdapter? = null
    // This accumulates addresses, the category header and the remark, and is serialized when
    // confirming.
    private val helpBuyParams: HelpBuyParams = HelpBuyParams()
    // This holds the origin code from the intent. It is compared with SameCityOrderFrom to detect
    // copied orders and is passed on to the confirm screen.
    private var from: Int = 0
    private var curPosition = 0

    private val appBroadcastReceiver: AppBroadcastReceiver = AppBroadcastReceiver()
}
