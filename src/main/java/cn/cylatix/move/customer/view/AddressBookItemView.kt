/*
 * Shows one paged, searchable list of address-book entries of the address type held in item, with
 * pull-to-refresh, load-more and a management mode for deleting many entries at once. getData
 * builds the request from pageNo, item and the search text, and on success either replaces list
 * (page 1) or appends to it; the adapter shares that same list and redraws it. Adapter callbacks
 * send delete, make-top and set-default requests: deletes edit list in place, while the other two
 * reload page 1. In the two select modes, tapping an entry stores its id in the
 * AddressListenConfig singleton, notifies its listeners and finishes the host Activity.
 */
package cn.cylatix.move.customer.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.AddressBookItemAdapter
import cn.cylatix.move.customer.adapter.OnAddressBookItemAdapterListener
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.AddressBookPageListRequestBean
import cn.cylatix.move.customer.bean.AddressBookResultBean
import cn.cylatix.move.customer.bean.AddressFrom
import cn.cylatix.move.customer.bean.AddressListenConfig
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.address.LocalAddressInfo
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.ToastHelper
import kotlinx.android.synthetic.main.address_book_item_view.view.*

class AddressBookItemView : BaseKotlinRelativeLayout {
    var adapter: AddressBookItemAdapter? = null
    // Passed by reference to the adapter in initViews, so changing it and then calling
    // notifyDataSetChanged is what updates the screen.
    val list = arrayListOf<LocalAddressInfo>()
    // Holds positions into list, not ids or entries, so it only means something while list keeps
    // the same order.
    val selList = arrayListOf<Int>()
    private var pageNo = 1
    private val addressBookPageListRequestBean = AddressBookPageListRequestBean()
    // Sent as addressType; the value 1 also selects the "from" variants of the adapter flag and of
    // the add and edit pages.
    private var item = 0
    // Compared with AddressFrom values to decide how taps behave and whether management mode is
    // applied at setup.
    var from = 0

    private var isMgrStatus = false

    constructor(context: Context, item: Int) : super(context) {
        this.item = item
        init()
    }

    constructor(context: Context, item: Int, from: Int, isMgrStatus: Boolean) : super(context) {
        this.item = item
        this.from = from
        this.isMgrStatus = isMgrStatus
        init()
    }

    override fun getLayoutViewId() = R.layout.address_book_item_view

    override fun initViews() {
        adapter = AddressBookItemAdapter(context, list)
        // Only the SetDefaultAddress entry pushes the constructor's management state into the
        // adapter; other modes leave the adapter's own state alone.
        if (from == AddressFrom.SetDefaultAddress.from) {
            adapter?.isFromAddress = 1 == item
            adapter?.freshMgrStatus(isMgrStatus)
        } else {
            adapter?.isFromAddress = 1 == item
        }
        clearImageView.setOnClickListener {
            // Emptying the field also fires the text watcher below, which reloads page 1 without a
            // search key.
            searchEditText.setText("")
        }
        searchTextView.setOnClickListener {
            pageNo = 1
            getData()
        }

        searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only clearing the text starts a reload; typing text waits for the search button
                // or the keyboard search action.
                if (s.toString().isEmpty()) {
                    clearImageView.visibility = View.INVISIBLE
                    pageNo = 1
                    this@AddressBookItemView.getData()
                } else {
                    clearImageView.visibility = View.VISIBLE
                }
            }
        })

        searchEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1
                getData()
            }
            // Returning false leaves the editor action unconsumed.
            false
        }

        commonPullRefreshView.setAdapter(adapter)
        commonPullRefreshView.setOnCommonPullRefreshViewListener(object : OnCommonPullRefreshViewListener() {
            // The pull-refresh view supplies the page index; a refresh is expected to pass 1,
            // which makes onSuccess clear list before adding.
            override fun onLoadMore(index: Int) {
                pageNo = index
                getData()
            }

            override fun onRefresh(index: Int) {
                pageNo = index
                getData()
            }
        })
        addEmptyView()
        adapter?.onAddressBookItemAdapterListener = object : OnAddressBookItemAdapterListener() {
            override fun onDefaultAddressSetting(it: LocalAddressInfo, pos: Int) {
                toSetAddressAsDefault(it, pos)
            }

            override fun onDel(it: LocalAddressInfo, pos: Int) {
                deleteAddress(it, pos)
            }

            override fun onEdit(it: LocalAddressInfo, pos: Int) {
                PageEnterHelper.toAddressEditPage(context, if (1 == item) AddressFrom.EditFromAddress.from else AddressFrom.EditToAddress.from, it)
            }

            override fun onMakeTop(it: LocalAddressInfo, pos: Int) {
                toMakeAddressTop(it, pos)
            }

            override fun onItemClick(it: LocalAddressInfo, pos: Int) {
                // In management mode a tap toggles that position in selList; remove here removes
                // the Int value, not the element at that index.
                if (isMgrStatus) {
                    if (selList.contains(pos)) {
                        selList.remove(pos)
                    } else {
                        selList.add(pos)
                    }
                    // The delete button is enabled only while at least one entry is selected.
                    commonBtnViewDel.setBtnEnabled(selList.size > 0)
                    adapter?.refreshList(selList)
                    return
                }


                // Outside management mode, only the two select modes react to taps; in every other
                // mode a tap does nothing here.
                if (from == AddressFrom.SelectFromAddress.from) {
                    AddressListenConfig.INSTANCE.fromAddressId = it.id
                    AddressListenConfig.INSTANCE.onAddressGotFromAddressBookListener?.onAddressGotFromAddressBook()
                    AddressListenConfig.INSTANCE.onAddressListener?.onAddressGet(it)
                    (context as Activity).finish()
                } else if (from == AddressFrom.SelectToAddress.from) {
                    AddressListenConfig.INSTANCE.toAddressId = it.id
                    AddressListenConfig.INSTANCE.onAddressGotFromAddressBookListener?.onAddressGotFromAddressBook()
                    AddressListenConfig.INSTANCE.onAddressListener?.onAddressGet(it)
                    (context as Activity).finish()
                }
            }

        }

        commonBtnView.setBtnClickListener {
            PageEnterHelper.toAddressEditPage(context, if (1 == item) AddressFrom.AddFromAddress.from else AddressFrom.AddToAddress.from)
        }

        tvStartDelete.setOnClickListener {
            setIsMgrStatus(true)
        }

        tvCancel.setOnClickListener {
            setIsMgrStatus(false)
        }

        // An empty selection does nothing, even if the button is tapped.
        commonBtnViewDel.setBtnClickListener {
            if (selList.isNotEmpty()) {
                batchDeleteAddress()
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Each time this view or an ancestor becomes visible, the list is reloaded from page 1.
        if (visibility == View.VISIBLE) {
            pageNo = 1
            getData()
        }
    }

    fun setIsMgrStatus(isMgrStatus: Boolean) {
        this.isMgrStatus = isMgrStatus
        // The selection is cleared on every switch, so positions picked in one session never carry
        // into the next.
        selList.clear()
        adapter?.freshMgrStatus(isMgrStatus)
        if (isMgrStatus) {
            bottomView.visibility = View.GONE
            bottomViewDel.visibility = View.VISIBLE
        } else {
            bottomView.visibility = View.VISIBLE
            bottomViewDel.visibility = View.GONE
        }
    }

    private fun getData() {
        addressBookPageListRequestBean.addressType = item
        addressBookPageListRequestBean.pageNo = pageNo
        // Page size is fixed at 100, which calHasMoreData relies on together with the server's
        // total.
        addressBookPageListRequestBean.pageSize = 100
        // A null text becomes an empty search key.
        val searchKey = searchEditText.text?.toString() ?: ""
        addressBookPageListRequestBean.searchKey = searchKey
        AppNetHelper2.getInstance().getAddressBookPageList(addressBookPageListRequestBean, object : ResultCallback<AddressBookResultBean>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, bean: AddressBookResultBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(bean: AddressBookResultBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // Page 1 replaces the list; this runs before the null check, so a null bean on
                // page 1 still empties list.
                if (1 == pageNo) {
                    list.clear()
                }
                if (bean == null) {
                    return
                }
                // The empty-view text is chosen before the new entries are added, based only on
                // whether the search field is empty.
                changEmptyText()
                list.addAll(bean.list ?: arrayListOf())
                if (list.size > 0) {
                    bottomView.setBackgroundResource(R.color.transparent)
                } else {
                    bottomView.setBackgroundResource(R.color.white)
                }
                // 这里是选择地址的情况
                if (from == AddressFrom.SelectFromAddress.from || from == AddressFrom.SelectToAddress.from) {
                    // Marks entries whose id matches the last id chosen for this direction, e.g.
                    // in SelectToAddress with toAddressId 42 the entry with id 42 gets
                    // lastSelected.
                    list.filter { it.id == if (from == AddressFrom.SelectFromAddress.from) AddressListenConfig.INSTANCE.fromAddressId else AddressListenConfig.INSTANCE.toAddressId }.forEach {
                        it.lastSelected = true
                    }
                    // 没有上次选择过的，则选中第一个默认地址
                    if (list.filter { it.lastSelected }.isEmpty()) {
                        val firstDefaultAddress = list.firstOrNull { it.isDefault == 1 }
                        firstDefaultAddress?.lastSelected = true
                    }

                }
                adapter?.notifyDataSetChanged()
                // With total 250, list holds 100 after page 1, so load-more stays enabled; after
                // page 3 it holds 250 and load-more is turned off.
                calHasMoreData(bean.total)
            }
        })
    }

    private fun calHasMoreData(total: Int) {
        // A total of 0 or less always gives false, so load-more is turned off.
        val hasMoreData = list.size < total
        commonPullRefreshView.setEnableLoadMore(hasMoreData)
    }

    private fun addEmptyView() {
        // This check keeps the empty view from being added twice.
        if (commonPullRefreshView.hasEmptyView()) {
            return
        }
        val emptyView = BaseEmptyView(context)
        emptyView.setEmptyText("尚未添加任何地址")
        commonPullRefreshView.setEmptyView(emptyView)
    }

    private fun changEmptyText() {
        val emptyView = commonPullRefreshView.getEmptyView() ?: return
        // The empty view is always a BaseEmptyView here, because addEmptyView is the code that
        // sets it.
        val emptyViewSub = emptyView as BaseEmptyView
        // The no-address text is shown for an empty search, and the no-results text for a search
        // with a key.
        if (TextUtils.isEmpty(searchEditText.text)) {
            emptyViewSub.setEmptyText("尚未添加任何地址")
        } else {
            emptyViewSub.setEmptyText("未搜索到相关地址，请重新搜索")
        }
    }

    private fun deleteAddress(it: LocalAddressInfo, pos: Int) {
        // The request is sent only after the right-hand confirm button is tapped.
        DialogHelper.showCommonPatternDialog(context, "确定删除该地址吗？", "取消", "确认删除", object : OnCommonDialogListener() {
            override fun onRightBtnClick() {
                AppNetHelper2.getInstance().deleteAddress(it.id, object : ResultCallback<Any>() {
                    override fun onSuccess(bean: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        // The entry is removed by the position captured when it was tapped,
                        // without reloading from the server.
                        list.removeAt(pos)
                        adapter?.notifyDataSetChanged()
                        ToastHelper.showToastCustom(context, "删除成功")
                    }

                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onFail(code: Int, errorMsg: String, bean: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        ToastHelper.showToastCustom(context, errorMsg)
                    }

                })
            }
        })
    }

    private fun batchDeleteAddress() {
        DialogHelper.showCommonPatternDialog(context, "确定删除这些地址吗？", "取消", "确认删除", object : OnCommonDialogListener() {
            override fun onRightBtnClick() {
                // Ids and entries are gathered before the request, while selList positions still
                // match list.
                val ids = arrayListOf<Long>()
                val needDels = arrayListOf<LocalAddressInfo>()
                for (pos in selList) {
                    ids.add(list[pos].id)
                    needDels.add(list[pos])
                }
                AppNetHelper2.getInstance().batchDeleteAddress(ids, object : ResultCallback<Any>() {
                    override fun onSuccess(bean: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        // The entries are removed as objects, not by position, so removing several
                        // does not shift the indices of the others.
                        list.removeAll(needDels)
                        // After a batch delete, management mode stays on with an empty selection.
                        selList.clear()
                        adapter?.notifyDataSetChanged()
                        ToastHelper.showToastCustom(context, "删除成功")
                    }

                    override fun onStart() {
                        LoadingDialogHelper.getInstance().showLoading(context)
                    }

                    override fun onFail(code: Int, errorMsg: String, bean: Any?) {
                        LoadingDialogHelper.getInstance().hideLoading()
                        ToastHelper.showToastCustom(context, errorMsg)
                    }

                })
            }
        })
    }

    private fun toMakeAddressTop(it: LocalAddressInfo, pos: Int) {
        AppNetHelper2.getInstance().toMakeAddressTop(it, object : ResultCallback<Any>() {
            override fun onSuccess(bean: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ILog.e("http_message======================")
                ToastHelper.showToastCustom(context, "置顶成功")
                // The server decides the new order, so page 1 is fetched again instead of moving
                // the entry locally.
                pageNo = 1
                getData()
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, bean: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

        })
    }

    private fun toSetAddressAsDefault(it: LocalAddressInfo, pos: Int) {
        AppNetHelper2.getInstance().toSetAddressAsDefault(it, object : ResultCallback<Any>() {
            override fun onSuccess(bean: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ILog.e("http_message======================")
                // The reload runs after this check, so list still holds the old data: "set" is
                // shown when no entry was default before, "changed" when one was.
                if (!hasDefaultAddress()) {
                    ToastHelper.showToastCustom(context, "默认地址设置成功")
                } else {
                    ToastHelper.showToastCustom(context, "默认地址修改成功")
                }
                // Page 1 is reloaded so the isDefault flags come from the server.
                pageNo = 1
                getData()
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, errorMsg: String, bean: Any?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

        })
    }

    // Stops at the first entry whose isDefault is 1; an empty list returns false.
    fun hasDefaultAddress(): Boolean {
        var result = false
        if (list.isNotEmpty()) {
            for (item in list) {
                if (item.isDefault == 1) {
                    result = true
                    break
                }
            }
        }
        return result
    }
}
