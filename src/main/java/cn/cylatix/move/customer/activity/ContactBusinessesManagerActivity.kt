/*
 * Loads the station's contact phone numbers from the server and shows one row per number in a
 * ListView. A tap on a row starts a call and a tap on copy puts the number on the clipboard. The
 * activity and the adapter share one list, so each load empties and refills it in place and then
 * notifies the adapter. initListeners can only attach its listener after initViews has created the
 * adapter.
 */
package cn.cylatix.move.customer.activity

import android.widget.ListView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.ContactBusinessesManagerAdapter
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.ContactBusinessesManagerInfo
import cn.cylatix.move.customer.listener.OnContactBusinessesManagerAdapterListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.CopyUtil
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util

/**
 * 联系业务经理. Opened from the side drawer. Lists the station's contact phone numbers; tapping a
 * row opens the dialer with that number, and the copy button puts it on the clipboard.
 */
class ContactBusinessesManagerActivity : BaseKotlinActivity() {

    /**
     * The adapter holds this same list, so it is cleared and refilled here and never replaced; a
     * new list would leave the adapter drawing the old one.
     */
    private val list: MutableList<ContactBusinessesManagerInfo> = ArrayList()
    /**
     * Null until initViews creates it. Every call goes through ?. so calls made earlier are
     * skipped.
     */
    private var adapter: ContactBusinessesManagerAdapter? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_contact_businesses_manager
    }

    override fun initViews() {
        adapter = ContactBusinessesManagerAdapter(this, list)
        findViewById<ListView>(R.id.listView).adapter = adapter
        // The request starts after the adapter is set on the ListView, so the reply always has an
        // adapter to notify.
        getData()
    }

    override fun initListeners() {
        // This is set only if initViews already built the adapter. Otherwise the ?. skips it and
        // taps do nothing.
        adapter?.onContactBusinessesManagerAdapterListener = object : OnContactBusinessesManagerAdapterListener() {
            override fun onItemClick(t: ContactBusinessesManagerInfo, position: Int) {
                Util.callPhone(context, t.phone)
            }

            override fun onCopy(it: ContactBusinessesManagerInfo, position: Int) {
                CopyUtil.copy(context, it.phone)
            }
        }
    }

    private fun getData() {
        AppNetHelper2.instance.getStationContactInfo(object : ResultCallback<List<String>>() {
            override fun onStart() {
                LoadingDialogHelper.instance.showLoading(context)
            }

            // On failure, rows from any earlier load stay as they were.
            override fun onFail(code: Int, errorMsg: String, t: List<String>?) {
                LoadingDialogHelper.instance.hideLoading()
                ToastHelper.showToastCustom(context, errorMsg)
            }

            override fun onSuccess(t: List<String>?) {
                LoadingDialogHelper.instance.hideLoading()
                // One row per phone number, in the order the server sends them.
                list.clear()
                // A null reply counts as no numbers, so the list stays empty and no rows show.
                for (phone in t ?: ArrayList()) {
                    val info = ContactBusinessesManagerInfo()
                    info.phone = phone
                    list.add(info)
                }
                // The list changed in place, so without this call the ListView keeps showing the
                // old rows.
                adapter?.notifyDataSetChanged()
            }
        })
    }
}
