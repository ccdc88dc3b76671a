/*
 * Shows the user's shops fetched from the server, filters them locally by name or address, and
 * lets the user add, edit or batch-delete shops. getData fills allList, and doSearch rebuilds
 * showList from it with the current search text, refreshes the bottom bar and empty text, and
 * notifies the adapter. In management mode, taps toggle showList positions in selList. Because
 * those positions are only meaningful for the current showList, every rebuild clears selList. A
 * successful return from the edit screen triggers a full refetch.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.MyShopAdapter
import cn.cylatix.move.customer.adapter.OnMyShopAdapterListener
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.base.OnCommonTitleViewListener
import cn.cylatix.move.customer.bean.SbdShopAppResp
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.GsonUtils
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.BaseEmptyView
import cn.cylatix.move.customer.view.SimpleTextWatcher
import kotlinx.android.synthetic.main.activity_my_shop.*

/**
 * 我的门店
 */
class MyShopActivity : BaseKotlinActivity() {

    // The filtered subset of allList handed to the adapter. It is refilled in place by doSearch,
    // never reassigned.
    private val showList = ArrayList<SbdShopAppResp>()
    val allList = ArrayList<SbdShopAppResp>()
    private var adapter: MyShopAdapter? = null

    // Holds positions into showList, not shop ids. They stay valid only until showList is rebuilt.
    val selList = ArrayList<Int>()
    // Gates selection in onItemClick and chooses which bottom bar is visible.
    private var isMgrStatus = false

    override fun getLayoutResID(): Int {
        return R.layout.activity_my_shop
    }

    override fun initTitle() {
        commonTitleView.setTitle("我的门店")
    }

    override fun initListeners() {
        commonTitleView.onCommonTitleViewListener = object : OnCommonTitleViewListener() {
            override fun onRightBtnClick() {
            }

            override fun onLeftBtnClick() {
                finish()
            }
        }

        clearImageView.setOnClickListener {
            searchEditText.setText("")
        }

        searchTextView.setOnClickListener {
                doSearch()
        }

        // Emptying the field, by typing or the clear icon, re-runs the search at once and restores
        // the full list. Non-empty text only shows the clear icon; filtering waits for the search
        // button or IME search action.
        searchEditText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                if (text.toString().isEmpty()) {
                    clearImageView.visibility = View.INVISIBLE
                    doSearch()
                } else {
                    clearImageView.visibility = View.VISIBLE
                }
            }
        })
        searchEditText.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            // Returning false leaves the editor action unconsumed for default handling.
            false
        }
    }

    override fun initViews() {
        // showList is given to the adapter once here; later updates mutate that same list and call
        // notifyDataSetChanged.
        adapter = MyShopAdapter(getContext()!!, showList)
        commonPullRefreshView.setAdapter(adapter)
        // The whole list arrives in one request, so only pull-to-refresh is used, and it refetches
        // everything.
        commonPullRefreshView.setEnableLoadMore(false)
        commonPullRefreshView.setOnCommonPullRefreshViewListener(object : OnCommonPullRefreshViewListener() {
            override fun onRefresh(page: Int) {
                getData()
            }

            override fun onLoadMore(page: Int) {
            }
        })
        addEmptyView()

        adapter?.onMyShopAdapterListener = object : OnMyShopAdapterListener() {
            override fun onItemClick(shop: SbdShopAppResp, position: Int) {
                //管理状态下，点击可选取
                if (isMgrStatus) {
                    // A tap toggles the position; remove takes it as a value. Example: taps on 0,
                    // 2, 0 leave selList = [2].
                    if (selList.contains(position)) {
                        selList.remove(position)
                    } else {
                        selList.add(position)
                    }
                    // The delete button stays enabled only while at least one shop is selected.
                    commonBtnViewDel.setBtnEnabled(selList.size > 0)
                    adapter?.refreshList(selList)
                }
            }

            override fun onEdit(shop: SbdShopAppResp, position: Int) {
                val intent = Intent(this@MyShopActivity, ShopEditActivity::class.java)
                intent.putExtra("shopJson", GsonUtils.toJson(shop))
                // The result of this screen is handled in onActivityResult under the same request
                // code.
                startActivityForResult(intent, REQUEST_SHOP_EDIT)
            }
        }
        commonBtnView.setBtnClickListener {
            val intent = Intent(this, ShopEditActivity::class.java)
            // Same request code as onEdit, but no shopJson extra is passed.
            startActivityForResult(intent, REQUEST_SHOP_EDIT)
        }

        //开始删除
        tvStartDelete.setOnClickListener {
            setIsMgrStatus(true)
        }

        //取消
        tvCancel.setOnClickListener {
            setIsMgrStatus(false)
        }

        //删除
        commonBtnViewDel.setBtnClickListener {
            // Skips the dialog when nothing is selected, even though the button should already be
            // disabled then.
            if (selList.isEmpty()) {
                return@setBtnClickListener
            }

            batchDeleteShop()
        }

        getData()
    }

    //是否进入管理状态布局
    private fun setIsMgrStatus(isMgr: Boolean) {
        // Both entering and leaving mode start with an empty selection and a disabled delete
        // button. The add bar and the delete bar are swapped.
        isMgrStatus = isMgr
        selList.clear()
        commonBtnViewDel.setBtnEnabled(false)
        adapter?.freshMgrStatus(isMgr)
        if (isMgr) {
            bottomView.visibility = View.GONE
            bottomViewDel.visibility = View.VISIBLE
        } else {
            bottomView.visibility = View.VISIBLE
            bottomViewDel.visibility = View.GONE
        }
    }

    //批量删除门店
    private fun batchDeleteShop() {
        // A single selected shop with residentFlag 1 blocks the whole batch before any
        // confirmation, so nothing is deleted.
        var hasResident = false
        for (position in selList) {
            if (showList[position].residentFlag == 1) {
                hasResident = true
                break
            }
        }
        if (hasResident) {
            ToastHelper.showToastCustom(getContext(), "门店存在驻店业务，不允许删除！请清理驻店数据后重试！")
            return
        }
        DialogHelper.showCommonPatternDialog(getContext(),
                "确认删除门店吗？",
                "取消",
                "确认删除", object : OnCommonDialogListener() {
            override fun onRightBtnClick() {
                //删除选中的门店
                val ids = ArrayList<Long>()
                val needDels = ArrayList<SbdShopAppResp>()
                for (position in selList) {
                    ids.add(showList[position].id)
                    needDels.add(showList[position])
                }
                AppNetHelper2.getInstance()
                    .residentShopDel(ids, object : ResultCallback<Any>() {
                        override fun onStart() {
                            LoadingDialogHelper.getInstance().showLoading(getContext())
                        }

                        override fun onSuccess(obj1: Any?) {
                            LoadingDialogHelper.getInstance().hideLoading()

                            // Instead of refetching, allList is pruned locally and doSearch
                            // reapplies the current filter. Example: 5 shops with 2 deleted leaves
                            // 3, then filtered again.
                            allList.removeAll(needDels)
                            selList.clear()
                            commonBtnViewDel.setBtnEnabled(false)
                            doSearch()
                            ToastHelper.showToastCustom(getContext(), "删除成功")
                        }

                        // On failure the selection and management mode are left as they were, so
                        // the user can retry.
                        override fun onFail(code: Int, message: String, obj1: Any?) {
                            LoadingDialogHelper.getInstance().hideLoading()

                            ToastHelper.showToastCustom(getContext(), message)
                        }
                    })
            }
        })
    }

    // With shops, the add button shrinks to 227dp beside the start-delete entry. With none, the
    // add button spans the width with 20dp margins and the delete entry is hidden.
    private fun freshBottomView() {
        if (showList.size > 0) {
            bottomView.setBackgroundResource(R.color.transparent)
            tvStartDelete.visibility = View.VISIBLE
            val lps = commonBtnView.layoutParams as RelativeLayout.LayoutParams
            lps.width = DeviceInfoHelper.dip2px(getContext()!!, 227f)
            lps.leftMargin = 0
            lps.rightMargin = DeviceInfoHelper.dip2px(getContext()!!, 20f)
            commonBtnView.layoutParams = lps
            commonBtnView.setBtnEnabled(true)
        } else {
            bottomView.setBackgroundResource(R.color.white)
            tvStartDelete.visibility = View.GONE
            val lps = commonBtnView.layoutParams as RelativeLayout.LayoutParams
            lps.width = ViewGroup.LayoutParams.MATCH_PARENT
            lps.leftMargin = DeviceInfoHelper.dip2px(getContext()!!, 20f)
            lps.rightMargin = DeviceInfoHelper.dip2px(getContext()!!, 20f)
            commonBtnView.layoutParams = lps
            commonBtnView.setBtnEnabled(true)
        }
    }

    // Guarded so repeated calls do not replace an existing empty view.
    private fun addEmptyView() {
        if (commonPullRefreshView.hasEmptyView()) {
            return
        }
        val emptyView = BaseEmptyView(getContext()!!)
        emptyView.setEmptyText("还没有门店，快去添加门店吧~")
        commonPullRefreshView.setEmptyView(emptyView)
    }

    // The empty text depends on whether a search term is present: "no shops yet" versus "no search
    // results".
    private fun changEmptyText() {
        if (commonPullRefreshView.getEmptyView() == null) {
            return
        }
        // The cast assumes the empty view is the BaseEmptyView installed by addEmptyView.
        val emptyView = commonPullRefreshView.getEmptyView() as BaseEmptyView
        if (TextUtils.isEmpty(searchEditText.text)) {
            emptyView.setEmptyText("还没有门店，快去添加门店吧~")
        } else {
            emptyView.setEmptyText("未搜索到相关门店，请重新搜索")
        }
    }

    private fun getData() {
        AppNetHelper2.getInstance().residentShopList(object : ResultCallback<List<SbdShopAppResp>?>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(getContext())
            }

            override fun onSuccess(obj1: List<SbdShopAppResp>?) {
                LoadingDialogHelper.getInstance().hideLoading()

                // Clearing first makes each successful fetch replace the data; a null result ends
                // up as an empty list.
                allList.clear()
                if (obj1 != null) {
                    allList.addAll(obj1)
                }
                // Reapplies any search text still in the field to the fresh data.
                doSearch()

            }

            // On failure, allList and showList keep their previous contents.
            override fun onFail(code: Int, message: String, obj1: List<SbdShopAppResp>?) {
                LoadingDialogHelper.getInstance().hideLoading()

                ToastHelper.showToastCustom(getContext(), message)
            }
        })
    }

    // Also called after edits to the text field, after fetches and after deletes. Any pending
    // selection is always dropped.
    fun doSearch() {
        selList.clear()
        commonBtnViewDel.setBtnEnabled(false)
        val str = searchEditText.text?.toString() ?: ""
        showList.clear()
        if (str.isEmpty()) {
            showList.addAll(allList)
        } else {
            for (shop in allList) {
                val shopName = shop.shopName ?: ""
                val shopAddress = shop.shopAddress ?: ""
                // Case-sensitive substring match on either field, with null fields treated as
                // empty. Example: "东" matches a shop whose name or address contains it.
                if (shopName.contains(str) || shopAddress.contains(str)) {
                    showList.add(shop)
                }
            }
        }
        // These run after showList is rebuilt, because each one reads its new size or contents.
        changEmptyText()
        freshBottomView()
        adapter?.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK return from the edit screen refetches; a cancel leaves the list
        // unchanged.
        if (requestCode == REQUEST_SHOP_EDIT && resultCode == RESULT_OK) {
            getData()
        }
    }

    companion object {
        private const val REQUEST_SHOP_EDIT = 1001
    }
}
