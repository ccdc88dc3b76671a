/*
 * A single row of the left navigation drawer whose icon, label and click action are all chosen by
 * an integer item type, compared against the LeftDrawerItemType values. Callers set the type
 * through setItemType, which restyles the row at once. The click listener reads the same field
 * only when tapped, so the action always matches the current type. Most clicks start an activity
 * through the view's context; others go through PageEnterHelper, a confirm dialog, a network
 * lookup of a web address, or a check of the stored customer type. A main-thread Handler supports
 * delayed closing of an attached DrawerLayout, and a separate helper can launch a WeChat mini
 * program.
 */
package cn.cylatix.move.customer.main.drawer

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.AddressBookNewActivity
import cn.cylatix.move.customer.activity.ContactBusinessesManagerActivity
import cn.cylatix.move.customer.activity.InvitationCodeActivity
import cn.cylatix.move.customer.activity.MyCouponActivity
import cn.cylatix.move.customer.activity.MyWalletActivity
import cn.cylatix.move.customer.activity.OrderListActivity
import cn.cylatix.move.customer.activity.SettingsActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerType
import cn.cylatix.move.customer.bean.PartnerRecruitmentH5Url
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class LeftDrawerItemView : BaseKotlinRelativeLayout {
    /**
     * Starts at 0, so before setItemType is called the row keeps the layout's default icon and
     * text, and a click acts only if some LeftDrawerItemType uses 0.
     */
    private var itemType = 0
    /**
     * Optional; only closeDrawer reads it, and it does nothing while this is null.
     */
    private var drawerLayout: DrawerLayout? = null

    /**
     * Each constructor calls the base class init, so a row built in code gets the same setup as
     * one inflated from XML.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Android uses this two-argument form when the view is inflated from an XML layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initViews() {
        // Passing this as the root attaches the inflated children to this view, which is what lets
        // the later findViewById calls reach the icon, the label and the background view.
        inflate(context, R.layout.left_drawer_item_view, this)
    }

    override fun initListeners() {
        // The listener sits on the inner background layout, not on this view. It branches on
        // itemType at click time, and a type that no branch matches does nothing.
        findViewById<LinearLayout>(R.id.drawerItemBgView).setOnClickListener {
            if (itemType == LeftDrawerItemType.MyOrder.type) {
                context.startActivity(Intent(context, OrderListActivity::class.java))
            } else if (itemType == LeftDrawerItemType.MyWallet.type) {
                context.startActivity(Intent(context, MyWalletActivity::class.java))
            } else if (itemType == LeftDrawerItemType.InviteCode.type) {
                context.startActivity(Intent(context, InvitationCodeActivity::class.java))
            } else if (itemType == LeftDrawerItemType.Partner.type) {
                goPartnerWebPage()
            } else if (itemType == LeftDrawerItemType.DefaultAddress.type) {
                context.startActivity(Intent(context, AddressBookNewActivity::class.java))
            } else if (itemType == LeftDrawerItemType.CustomService.type) {
                PageEnterHelper.toContactServicePage(context)
            } else if (itemType == LeftDrawerItemType.Setting.type) {
                context.startActivity(Intent(context, SettingsActivity::class.java))
            } else if (itemType == LeftDrawerItemType.ContactBusinessesManager.type) {
                context.startActivity(Intent(context, ContactBusinessesManagerActivity::class.java))
            } else if (itemType == LeftDrawerItemType.Coupon.type) {
                context.startActivity(Intent(context, MyCouponActivity::class.java))
            } else if (itemType == LeftDrawerItemType.MyOrderDelivery.type) {
                val intent = Intent(context, OrderListActivity::class.java)
                // The three order-status rows pass 0, 1 and 2 in the same order as their labels:
                // in progress, completed and cancelled. The plain MyOrder row passes no extra.
                intent.putExtra("selPosition", 0)
                context.startActivity(intent)
            } else if (itemType == LeftDrawerItemType.MyOrderCompleted.type) {
                val intent = Intent(context, OrderListActivity::class.java)
                intent.putExtra("selPosition", 1)
                context.startActivity(intent)
            } else if (itemType == LeftDrawerItemType.MyOrderCancel.type) {
                val intent = Intent(context, OrderListActivity::class.java)
                intent.putExtra("selPosition", 2)
                context.startActivity(intent)
            } else if (itemType == LeftDrawerItemType.PlaceOrderCode.type) {
                // Asks the user to confirm opening WeChat, since these orders must be placed
                // there. Only the right-hand confirm button leads on to the WeChat page; the
                // left-hand handler does nothing here.
                DialogHelper.showCommonPatternDialog(
                    context,
                    "下单码订单需要使用微信下单，是否打开微信？",
                    "取消",
                    "确定",
                    object : OnCommonDialogListener() {
                        override fun onRightBtnClick() {
                            PageEnterHelper.toWebChatQrCode(context)
                        }

                        override fun onLeftBtnClick() {

                        }
                    })
            } else if (itemType == LeftDrawerItemType.PromotionCenter.type) {
                // The address is built from the stored base URL on every click, so a changed base
                // URL takes effect on the next tap. With a base of B, the page is
                // B/h5/#/marketActive/activeList with userType=1 and platform=android.
                PageEnterHelper.toWebPageHideTitle(
                    context,
                    "推广中心",
                    "${PrefHelper.getBaseUrl()}/h5/#/marketActive/activeList?userType=1&platform=android"
                )
            }else if (itemType==LeftDrawerItemType.ToBeMerchant.type){
                // Users whose stored customer type already equals Merchant only see a toast saying
                // so; everyone else goes to the become-a-merchant page.
                if (PrefHelper.getCustomerType()==CustomerType.Merchant.type){
                    ToastHelper.showToastCustom(context,"您已经是商户")
                }else{
                    PageEnterHelper.toBeMerchant(context)
                }
            }
        }
    }

    fun setDrawerLayout(drawerLayout: DrawerLayout?) {
        this.drawerLayout = drawerLayout
    }

    /**
     * The field is stored before the restyle because onItemTypeChange reads itemType rather than
     * taking a parameter.
     */
    fun setItemType(type: Int) {
        itemType = type
        onItemTypeChange()
    }

    /**
     * Bound to the main looper, so a posted close runs on the UI thread whichever thread calls
     * closeDrawer.
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())
    private fun closeDrawer() {
        // Waits 300 ms before closing the drawer at its start edge. The null check runs inside the
        // task, so it sees the drawer reference as it is when the task fires.
        mHandler.postDelayed({
            if (drawerLayout != null) {
                drawerLayout!!.closeDrawer(Gravity.START)
            }
        }, 300)
    }

    private fun goPartnerWebPage() {
        // onStart shows the loading dialog, and both the success and the failure callbacks hide it
        // again.
        AppNetHelper2.getInstance().getPartnerRecruitmentH5Url(object :
            ResultCallback<PartnerRecruitmentH5Url>() {
            override fun onSuccess(result: PartnerRecruitmentH5Url?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // A null result and a null field both become an empty string. That case, like an
                // empty address from the server, shows an access-suspended toast and opens no
                // page.
                val webUrl = result?.customerH5Url ?: ""
                if (TextUtils.isEmpty(webUrl)) {
                    ToastHelper.showToastCustom(context, "暂停访问")
                    return
                }
                PageEnterHelper.toWebPage(context, "城市合伙人招募", webUrl)
            }

            override fun onFail(errorCode: Int, errorMessage: String, result: PartnerRecruitmentH5Url?) {
                LoadingDialogHelper.getInstance().hideLoading()
                // The server's error message is shown to the user unchanged.
                ToastHelper.showToastCustom(context, errorMessage)
            }

            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }
        })
    }

    /**
     * Each matching branch sets both the icon and the label. An unknown type leaves whatever the
     * row showed before.
     */
    private fun onItemTypeChange() {
        if (itemType == LeftDrawerItemType.MyOrder.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_order)
            findViewById<TextView>(R.id.itemTextView).text = "我的订单"
        } else if (itemType == LeftDrawerItemType.MyWallet.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_account)
            findViewById<TextView>(R.id.itemTextView).text = "我的钱包"
        } else if (itemType == LeftDrawerItemType.InviteCode.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_invite)
            findViewById<TextView>(R.id.itemTextView).text = "邀请码"
        } else if (itemType == LeftDrawerItemType.Partner.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_hehuo)
            findViewById<TextView>(R.id.itemTextView).text = "城市合伙人"
        } else if (itemType == LeftDrawerItemType.DefaultAddress.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.address_icon_in_left_drawer)
            findViewById<TextView>(R.id.itemTextView).text = "地址簿"
        } else if (itemType == LeftDrawerItemType.CustomService.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_server)
            findViewById<TextView>(R.id.itemTextView).text = "客服中心"
        } else if (itemType == LeftDrawerItemType.Setting.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_setting)
            findViewById<TextView>(R.id.itemTextView).text = "设置"
        } else if (itemType == LeftDrawerItemType.ContactBusinessesManager.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_contact_businesses_manager)
            findViewById<TextView>(R.id.itemTextView).text = "业务经理"
        } else if (itemType == LeftDrawerItemType.Coupon.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.gxd_coupon_icon)
            findViewById<TextView>(R.id.itemTextView).text = "优惠券"
        }  else if (itemType == LeftDrawerItemType.ToBeMerchant.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.gxd_to_be_merchant)
            findViewById<TextView>(R.id.itemTextView).text = "成为商户"
        }  else if (itemType == LeftDrawerItemType.PlaceOrderCode.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_mine_order_code)
            findViewById<TextView>(R.id.itemTextView).text = "下单码"
        }   else if (itemType == LeftDrawerItemType.PromotionCenter.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.icon_menu_promotion_center)
            findViewById<TextView>(R.id.itemTextView).text = "推广中心"
        }   else if (itemType == LeftDrawerItemType.MyOrderDelivery.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.ui_icon_order_delivery)
            findViewById<TextView>(R.id.itemTextView).text = "进行中"
        }   else if (itemType == LeftDrawerItemType.MyOrderCompleted.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.ui_icon_order_completed)
            findViewById<TextView>(R.id.itemTextView).text = "已完成"
        }   else if (itemType == LeftDrawerItemType.MyOrderCancel.type) {
            findViewById<ImageView>(R.id.itemImageView).setImageResource(R.mipmap.ui_icon_order_cancle)
            findViewById<TextView>(R.id.itemTextView).text = "已取消"
        }
    }

    private fun openCustomerService() {
        try {
            // Creates the WeChat API client and first checks that WeChat is installed. On a device
            // without WeChat it shows a toast and returns before registering or sending anything.
            val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
            //判断微信是否安装
            if (!api.isWXAppInstalled) {
                ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
                return
            }
            // The app is registered before the request is sent. The request opens the release
            // build of the mini program at its customer-center page.
            api.registerApp("YOUR_WX_APP_ID")
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID"
            req.path = "pages/customerCenter/index"
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.showToastCustom(context, "微信版本过低，或者您还未安装微信")
        }
    }


}
