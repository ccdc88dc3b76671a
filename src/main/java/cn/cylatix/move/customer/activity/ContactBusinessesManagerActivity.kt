package cn.cylatix.move.customer.activity

import android.widget.ListView

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.ContactBusinessesManagerAdapter
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.CommonTitleView
import cn.cylatix.move.customer.bean.ContactBusinessesManagerInfo
import cn.cylatix.move.customer.listener.OnContactBusinessesManagerAdapterListener
import cn.cylatix.move.customer.utils.CopyUtil
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util

/**
 * 联系业务经理：业务经理电话列表，点一行拨号，点复制把号码放进剪贴板
 */
class ContactBusinessesManagerActivity : BaseKotlinActivity() {

    private val list = ArrayList<ContactBusinessesManagerInfo>()
    private var adapter: ContactBusinessesManagerAdapter? = null

    override fun getLayoutResID(): Int {
        return R.layout.activity_contact_businesses_manager
    }

    override fun initTitle() {
        findViewById<CommonTitleView>(R.id.commonTitleView).setTitle("联系业务经理")
    }

    override fun initViews() {
        adapter = ContactBusinessesManagerAdapter(this, list)
        findViewById<ListView>(R.id.listView).adapter = adapter
    }

    override fun initListeners() {
        adapter?.onContactBusinessesManagerAdapterListener = object : OnContactBusinessesManagerAdapterListener() {
            override fun onItemClick(t: ContactBusinessesManagerInfo, position: Int) {
                Util.callPhone(context, t.phone)
            }

            override fun onCopy(it: ContactBusinessesManagerInfo, position: Int) {
                CopyUtil.copy(context, it.phone)
                ToastHelper.showToastCustom(context, "已复制")
            }
        }
    }
}
