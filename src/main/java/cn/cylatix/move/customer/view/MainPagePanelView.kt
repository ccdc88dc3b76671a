package cn.cylatix.move.customer.view

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.activity.OrderListActivity
import cn.cylatix.move.customer.activity.SelectCityActivity
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerHomeJurisdictionResp
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.bean.LoginFrom
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener
import cn.cylatix.move.customer.listener.OnOrderParamsChangeListener
import cn.cylatix.move.customer.map.MainPageMapView
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper4
import cn.cylatix.move.customer.net.BaseRuntimeData
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.permission.PermissionCheckHelper
import cn.cylatix.move.customer.permission.PermissionUtils
import cn.cylatix.move.customer.utils.LocalCacheHelper
import cn.cylatix.move.customer.utils.PageEnterHelper
import cn.cylatix.move.customer.utils.PrefHelper
import cn.cylatix.move.customer.utils.ScreenAdaptive
import cn.cylatix.move.customer.utils.ToastHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bravenia.adplatform.ad.BannerAdView

class MainPagePanelView : BaseKotlinRelativeLayout {

    /**
     * Main-thread handler used for the permission tip visibility and for the delayed permission
     * check after attach.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Bottom sheet control for the order prepare panel; it stays null until initListeners runs, so
     * later callers use safe calls.
     */
    var bottomSheetBehavior: BottomSheetBehavior<MainPageOrderPreparePanelView>? = null

    /**
     * Outer receiver for drawer, map refresh and permission requests;
     * setOnMainPagePanelViewListener also hands it to LocationPermissionTipView.
     */
    private var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null

    override fun getLayoutViewId(): Int {
        return R.layout.main_page_panel_new_view
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun initListeners() {

        // The behavior is read from the panel's layout params, so BottomSheetBehavior.from throws
        // unless the panel sits in a CoordinatorLayout with a bottom sheet behavior in
        // main_page_panel_new_view.
        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView))
        // The starting cap is 447 scaled by screen density, e.g. 894 px at density 2.0;
        // changeHeight can later raise it to 563 scaled the same way.
        bottomSheetBehavior!!.maxHeight = (447 * ScreenAdaptive.getDensity()).toInt()

        bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED

        // Selecting another page in the panel's NoScrollViewPager collapses the sheet, so each
        // newly selected tab starts at the collapsed height.
        findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView)
            .findViewById<NoScrollViewPager>(R.id.viewPager).setOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // 设置BottomSheetBehavior 状态的回调
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })


        // Location refresh taps are passed on unchanged to the outer listener.
        findViewById<MapLocationFreshBtnView>(R.id.mapLocationFreshBtnView).setOrderParamsChangeListener(object : OnOrderParamsChangeListener() {
            override fun onMapLocationFresh() {
                onMainPagePanelViewListener?.onMapLocationFresh()
            }
        })

        findViewById<MainPageTitleView>(R.id.mainPageTitleView).setOnMainPagePanelViewListener(object : OnMainPagePanelViewListener() {

            override fun onOpenLeftDrawer() {
                toDoActions(1)
            }

            override fun onOpenOrderList() {
                toDoActions(2)
            }

            override fun onSelectCity() {
                // When permission is missing, hasLocationPermission has already asked the outer
                // listener to request it, and SelectCityActivity is not opened.
                if (hasLocationPermission()) {
                    context.startActivity(Intent(context, SelectCityActivity::class.java))
                }
            }
        })
    }

    /**
     * Copies the fetched profile fields into PrefHelper so other code can read them from
     * preferences; freshUserInfo calls it after each successful fetch with a non-null body.
     */
    internal fun onFreshUserInfoSuccess(bean: CustomerInfoRequestBean) {
        PrefHelper.setAccountNo(bean.accountNo)
        PrefHelper.setUserImage(bean.avatarUrl)
        PrefHelper.setUserPhone(bean.phone)
        PrefHelper.setDefaultGoodsInfo(bean.goodsInfoDef)
        PrefHelper.setDefaultGoodsWeight(bean.goodsWeightDef)
        PrefHelper.updateSubAccount(bean.isSubAccount)
        PrefHelper.setCustomerType(bean.customerType)
    }

    private fun toDoActions(type: Int) {
        if (isLogin) {
            if (1 == type) {
                // The drawer opens only after the profile refresh succeeds with a non-null body,
                // with a loading dialog shown meanwhile; on failure the drawer stays closed.
                freshUserInfo(true,object : ResultCallback<Int>(){
                    override fun onSuccess(data: Int?) {
                        onMainPagePanelViewListener?.onOpenLeftDrawer()
                    }
                })
            } else {
                context.startActivity(Intent(context, OrderListActivity::class.java))
            }
        } else {
            goLogin()
        }
    }
    
    /**
     * Read from PrefHelper on every access, so it reflects logins and logouts made elsewhere.
     */
    private val isLogin: Boolean
        get() {
            return PrefHelper.isLogin()
        }

    /**
     * Sets the sheet's maximum height from the panel's haveHuoYun flag, 563 or 447 times density;
     * each jurisdiction update path calls it right after setCustomerHomeJurisdictionResp.
     */
    fun changeHeight(){
        if(findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView).haveHuoYun){
            bottomSheetBehavior?.maxHeight = (563 * ScreenAdaptive.getDensity()).toInt()
        } else{
            bottomSheetBehavior?.maxHeight = (447 * ScreenAdaptive.getDensity()).toInt()
        }
    }

    /**
     * Clears the token and the stored avatar and phone before opening the login page, marking the
     * entry as coming from the main page.
     */
    internal fun goLogin() {
        BaseRuntimeData.getInstance().clearToken()
        PrefHelper.setUserImage(null)
        PrefHelper.setUserPhone(null)
        PageEnterHelper.toLoginPage(context, LoginFrom.FromMainPage.getFrom())
    }

    /**
     * Logged-out users get only the cached jurisdiction data; logged-in users fetch it, and a
     * successful fetch replaces the cache.
     */
    private fun customerHomeJurisdictionLoad() {
        if (!PrefHelper.isLogin()) {
            val resp = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp()
            findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView).setCustomerHomeJurisdictionResp(resp)
            changeHeight()
            return
        }
        AppNetHelper4.getInstance().customerHomeJurisdictionLoad(object : ResultCallback<CustomerHomeJurisdictionResp>() {
            override fun onSuccess(data: CustomerHomeJurisdictionResp?) {
                // A null body leaves the panel, its height and the cache as they were.
                if (data == null) return
                LocalCacheHelper.getInstance().setCustomerHomeJurisdictionResp(data)
                findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView).setCustomerHomeJurisdictionResp(data)
                changeHeight()
            }

            // On failure the cached copy is shown instead, so the panel keeps the last stored
            // data.
            override fun onFail(code: Int, message: String, data: CustomerHomeJurisdictionResp?) {
                val resp = LocalCacheHelper.getInstance().getCustomerHomeJurisdictionResp()
                findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView).setCustomerHomeJurisdictionResp(resp)
                changeHeight()
            }
        })
    }

    fun changeTab(index: Int) {
        findViewById<MainPageOrderPreparePanelView>(R.id.mainPageOrderPreparePanelView).changeTab(index)
    }

    fun getBannerAdView(): BannerAdView {
        return findViewById(R.id.bannerAdView)
    }

    fun openOrClose(isOpenPanel: Boolean) {
    }

    /**
     * The search starts from rootView, so the map view is found anywhere in the window's hierarchy
     * and not only under this panel.
     */
    fun logout() {
        rootView.findViewById<MainPageMapView>(R.id.mainPageMapView).freshLocation()
    }

    fun setCityName(cityName: String?) {
        findViewById<MainPageTitleView>(R.id.mainPageTitleView).setCityName(cityName)
    }

    /**
     * The same listener is shared with the location permission tip view, so both report to one
     * receiver.
     */
    fun setOnMainPagePanelViewListener(onMainPagePanelViewListener: OnMainPagePanelViewListener?) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener
        findViewById<LocationPermissionTipView>(R.id.locationPermissionTipView).setOnMainPagePanelViewListener(onMainPagePanelViewListener)
    }

    fun onLocationPermissionChange(granted: Boolean) {
        // Posted through the main-thread handler so callers on any thread can use it; the tip is
        // visible only while permission is denied.
        mHandler.post { findViewById<LocationPermissionTipView>(R.id.locationPermissionTipView).visibility = if (granted) GONE else VISIBLE }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first permission check runs 300 ms after attach rather than immediately.
        mHandler.postDelayed({
            onLocationPermissionChange(PermissionCheckHelper.hasLocationPermission(context))
        }, 300)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Reloads jurisdiction data whenever focus comes back, e.g. after returning from the login
        // or order list screen.
        if (hasWindowFocus) {
            customerHomeJurisdictionLoad()
        }
    }

    /**
     * Besides returning the result, it asks the outer listener to request permission when access
     * is denied.
     */
    private fun hasLocationPermission(): Boolean {
        val hasLocationPermission = PermissionUtils.getInstance().hasLocationPermission()
        if (!hasLocationPermission) {
            onMainPagePanelViewListener?.onNeedLocationPermission()
        }
        return hasLocationPermission
    }

    /**
     * When logged in it starts a silent profile refresh and returns true at once; otherwise it
     * goes to login and returns false.
     */
    fun whetherLogin(): Boolean {
        if (PrefHelper.isLogin()) {
            freshUserInfo()
            return true
        } else {
            goLogin()
        }
        return false
    }

    fun freshUserInfo() {
        if (PrefHelper.isLogin()){
            freshUserInfo(false, null)
        }
    }

    /**
     * callback receives 1 only after a success with a non-null profile, and is never called on
     * failure.
     */
    private fun freshUserInfo(isShowLoading: Boolean, callback: ResultCallback<Int>?) {
        val appNetHelper = AppNetHelper.getInstance()
        appNetHelper.getCustomerInfo(object : ResultCallback<CustomerInfoRequestBean>() {

            override fun onStart() {
                // The loading dialog appears only for refreshes started by a tap; background
                // refreshes stay silent.
                if (isShowLoading) {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }
            }

            override fun onFail(code: Int, message: String, data: CustomerInfoRequestBean?) {
                // hideLoading runs in either mode, also when no dialog was shown, and the error
                // toast appears only for tap-started refreshes.
                LoadingDialogHelper.getInstance().hideLoading()
                if (isShowLoading) {
                    ToastHelper.showToastCustom(context, message)
                }
                // A 401 code clears the session through goLogin whether or not loading was shown.
                if (code == 401) {
                    goLogin()
                }
            }

            override fun onSuccess(data: CustomerInfoRequestBean?) {
                LoadingDialogHelper.getInstance().hideLoading()
                data?.let {
                    onFreshUserInfoSuccess(it)
                    callback?.onSuccess(1)
                }
            }
        })
    }
}
