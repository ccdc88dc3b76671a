/*
 * A side-drawer panel that inflates its layout, gives each of twelve LeftDrawerItemView children
 * an item type, and opens activities when its settings, balance, order and profile areas are
 * tapped. The host passes its DrawerLayout to setDrawerLayout, which keeps it and hands it to
 * those same twelve items. onUserInfoFresh fills the avatar, phone and customer badge from stored
 * preferences and then calls getWalletData. getWalletData requests the balance over the network
 * and writes it into the balance text. These methods find their children by id, so the layout
 * inflated in initViews must already be attached.
 */
package cn.cylatix.move.customer.main.drawer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.MyWalletActivity
import cn.cylatix.move.customer.activity.OrderListActivity
import cn.cylatix.move.customer.activity.PersonalInfoActivity
import cn.cylatix.move.customer.activity.SettingsActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.bean.CustomerType
import cn.cylatix.move.customer.bean.WalletInfoBean
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.net.AppNetHelper3
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.utils.Util

/**
 * 功能描述：左侧滑view
 */
class LeftDrawerView : BaseKotlinRelativeLayout {
    private var drawerLayout: DrawerLayout? = null

    private val mHandler: Handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        // init() comes from BaseKotlinRelativeLayout, and both constructors call it, so either way
        // of building the view sets it up the same way.
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun closeDrawer(fastRun: Boolean) {
        val delayTime = if (fastRun) {
            100L
        } else {
            350L
        }
        mHandler.postDelayed(
            {
                drawerLayout?.closeDrawer(GravityCompat.START)
            },
            delayTime
        )
    }

    /**
     * 获取钱包数据
     */
    fun getWalletData() {
        // The result arrives through this callback. A failure shows the returned message as a
        // toast and leaves the balance text as it was.
        AppNetHelper3.instance.getWalletInfo(object : ResultCallback<WalletInfoBean>() {
            override fun onFail(code: Int, errorMsg: String, bean: WalletInfoBean?) {
                ToastHelper.showToastCustom(context, errorMsg)
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(t: WalletInfoBean?) {
                // The balance view is looked up on each success. Its text is the ¥ sign followed
                // by whatever Util.changeF2Y returns for the amount, and that call is made even
                // when t or its balanceAmount is null.
                val tvBalanceAmount = findViewById<TextView>(R.id.tvBalanceAmount)
                val balanceAmount = t?.balanceAmount

                tvBalanceAmount.text = "${'\u00A5'}${Util.changeF2Y(balanceAmount)}"
            }

            // Nothing is shown while the request is in flight.
            override fun onStart() {

            }


        })
    }


    override fun initViews() {
        // Inflating with this as root attaches the layout's views as children of this view, and
        // every later findViewById in the class depends on that.
        inflate(context, R.layout.left_drawer_view, this)
        // The same twelve ids are wired to the drawer in setDrawerLayout, so an item added here
        // has to be added there as well.
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView1)
            .setItemType(LeftDrawerItemType.Coupon.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView2)
            .setItemType(LeftDrawerItemType.InviteCode.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView3)
            .setItemType(LeftDrawerItemType.Partner.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView4)
            .setItemType(LeftDrawerItemType.PromotionCenter.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView5)
            .setItemType(LeftDrawerItemType.ToBeMerchant.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView6)
            .setItemType(LeftDrawerItemType.DefaultAddress.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView7)
            .setItemType(LeftDrawerItemType.CustomService.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView8)
            .setItemType(LeftDrawerItemType.ContactBusinessesManager.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView9)
            .setItemType(LeftDrawerItemType.PlaceOrderCode.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemViewOrder1)
            .setItemType(LeftDrawerItemType.MyOrderDelivery.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemViewOrder2)
            .setItemType(LeftDrawerItemType.MyOrderCompleted.type)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemViewOrder3)
            .setItemType(LeftDrawerItemType.MyOrderCancel.type)
    }

    override fun initListeners() {
        findViewById<LinearLayout>(R.id.layoutSetting).setOnClickListener {
            context.startActivity(Intent(context, SettingsActivity::class.java))
        }

        findViewById<RelativeLayout>(R.id.layoutBalance).setOnClickListener {
            context.startActivity(Intent(context, MyWalletActivity::class.java))
        }

        // The arrow and the see-order text both open OrderListActivity, which gives the order
        // header two tap targets.
        findViewById<ImageView>(R.id.ivOrderArrow).setOnClickListener {
            context.startActivity(Intent(context, OrderListActivity::class.java))
        }

        findViewById<TextView>(R.id.tvSeeOrder).setOnClickListener {
            context.startActivity(Intent(context, OrderListActivity::class.java))
        }
        findViewById<RelativeLayout>(R.id.personalInfoView).setOnClickListener {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }

    }

    fun onUserInfoFresh() {
        // Avatar and phone are read from PrefHelper and may be null. They are passed as they are
        // to GlideHelper, together with R.mipmap.icon_default_user_head, and to the TextView.
        val userImage: String? = PrefHelper.getUserImage()
        val userPhone: String? = PrefHelper.getUserPhone()
        GlideHelper.display(findViewById(R.id.userImage), userImage, 359, R.mipmap.icon_default_user_head)
        findViewById<TextView>(R.id.userPhoneTextView).text = userPhone
        // The badge icon, label and colour all use the same test. Only a stored type equal to
        // CustomerType.Merchant.type gives the merchant icon, the label 商户 (merchant) and #F9A109.
        // A null or any other value gives the user icon, 用户 (user) and #75B20A.
        val customerType: Int? = PrefHelper.getCustomerType()
        findViewById<ImageView>(R.id.user_identifyImageView).setImageResource(if(CustomerType.Merchant.type == customerType) R.mipmap.identify_merchant else R.mipmap.identify_user)
        findViewById<TextView>(R.id.user_identifyTextView).text = if(CustomerType.Merchant.type == customerType) "商户" else "用户"
        findViewById<TextView>(R.id.user_identifyTextView).setTextColor(Color.parseColor(if(CustomerType.Merchant.type == customerType) "#F9A109" else "#75B20A"))
        // Each refresh of the user info also starts a new wallet request, so the balance is
        // reloaded along with it.
        getWalletData()
    }

    fun setDrawerLayout(layout: DrawerLayout?) {
        // The layout is kept here and also passed to each of the twelve item views; a null layout
        // is passed through unchanged.
        this.drawerLayout = layout
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView1).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView2).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView3).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView4).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView5).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView6).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView7).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView8).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemView9).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemViewOrder1).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemViewOrder2).setDrawerLayout(layout)
        findViewById<LeftDrawerItemView>(R.id.leftDrawerItemViewOrder3).setDrawerLayout(layout)
    }
}
