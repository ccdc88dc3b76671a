/*
 * Lists the delivery workers the customer has blocked and lets the user remove them or add more.
 * The list field is the same instance handed to the adapter, so getData clears and refills it in
 * place and then notifies the adapter. Removal asks for confirmation, calls cancelBlockWorker with
 * the worker id, drops the row locally and fetches the list again. Adding opens AddBlackActivity
 * for a result, and a successful return triggers another fetch.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.adapter.BlackListAdapter
import cn.cylatix.move.customer.adapter.OnBlackListAdapterListener
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.DeliveryMan
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.BaseEmptyView
import kotlinx.android.synthetic.main.activity_black_list.*

/**
 * 黑名单列表页面
 */
class BlackListActivity : BaseKotlinActivity() {
    // Shared with BlackListAdapter, so replace its contents rather than the reference, or the
    // adapter would keep the old rows.
    val list = ArrayList<DeliveryMan>()
    var adapter: BlackListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
    }

    override fun initViews() {
        adapter = BlackListAdapter(this, list)
        listView.adapter = adapter

        addEmptyView()

        bannerAdView.loadAd(11, 1, 0, "AD_UNIT_ID_PLACEHOLDER", false, false)


        adapter?.onBlackListAdapterListener = (object : OnBlackListAdapterListener<DeliveryMan>() {
            override fun onRemoveOutBlackList(deliveryMan: DeliveryMan, position: Int) {
                DialogHelper.showCommonTitlePatternDialog(context, "移出黑名单", "确定把这个配送员移出黑名单吗？", "取消", "确认", object : OnCommonDialogListener() {
                    override fun onRightBtnClick() {
                        AppNetHelper2.getInstance().cancelBlockWorker(deliveryMan.workerId.toString(), object : ResultCallback<String>() {
                            override fun onStart() {
                                LoadingDialogHelper.getInstance().showLoading(context)
                            }

                            override fun onSuccess(s: String?) {
                                LoadingDialogHelper.getInstance().hideLoading()
                                ToastHelper.showToastCustom(context, "移出成功")
                                // The row at the clicked position is dropped at once, and getData
                                // then reloads the full list from the server.
                                list.removeAt(position)
                                adapter?.notifyDataSetChanged()
                                getData()
                            }

                            override fun onFail(code: Int, errorMsg: String, s: String?) {
                                LoadingDialogHelper.getInstance().hideLoading()
                                // Error code 2007 only hides the loading dialog and shows no
                                // failure toast.
                                if (code == 2007) {
                                    return
                                }
                                ToastHelper.showToastCustom(context, "移出失败")
                            }
                        })
                    }
                })
            }
        })
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_black_list
    }

    override fun initListeners() {
        commonBtnView.setBtnClickListener {
            val intent = Intent(this@BlackListActivity, AddBlackActivity::class.java)
            // Request code 999 is matched again in onActivityResult.
            startActivityForResult(intent, 999)
        }
    }

    override fun fullScreen(): Boolean {
        return true
    }

    private fun addEmptyView() {
        val emptyView = BaseEmptyView(this)
        emptyView.setEmptyText("黑名单中没有配送员！")
        emptyView.setEmptyIcon(R.mipmap.empty_black_list_icon)
        (listView.parent as ViewGroup).addView(emptyView)
        listView.emptyView = emptyView
    }

    fun getData() {
        val net = AppNetHelper2.getInstance()
        net.userBlackListByCustomerId(object : ResultCallback<List<DeliveryMan>>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onSuccess(list: List<DeliveryMan>?) {
                LoadingDialogHelper.getInstance().hideLoading()
                if (list == null) return
                this@BlackListActivity.list.clear()
                this@BlackListActivity.list.addAll(list)
                adapter?.notifyDataSetChanged()
            }

            override fun onFail(code: Int, errorMsg: String, list: List<DeliveryMan>?) {
                // A failed request only closes the loading dialog and keeps whatever rows are
                // already shown.
                LoadingDialogHelper.getInstance().hideLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refetches only when AddBlackActivity returned RESULT_OK for request 999.
        if (resultCode == RESULT_OK && requestCode == 999) {
            getData()
        }
    }

}
