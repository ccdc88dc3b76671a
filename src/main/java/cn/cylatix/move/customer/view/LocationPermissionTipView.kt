/*
 * Tip panel that, when tapped, asks its listener to obtain location permission, but only while
 * that permission is still missing; once PermissionUtils reports it granted, taps do nothing.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener
import cn.cylatix.move.customer.permission.PermissionUtils

class LocationPermissionTipView : BaseKotlinRelativeLayout {
    private var onMainPagePanelViewListener: OnMainPagePanelViewListener? = null

    constructor(context: Context) : super(context) {
        this.init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.init()
    }

    override fun initListeners() {
        this.findViewById<LinearLayoutCompat>(R.id.locationPermissionTipContainerView)
            .setOnClickListener {
                // Checked on every tap rather than once, so the panel stops forwarding as soon as
                // permission is granted, without being rebuilt.
                if (PermissionUtils.getInstance().hasLocationPermission()) return@setOnClickListener
                if (this.onMainPagePanelViewListener != null) {
                    this.onMainPagePanelViewListener!!.onNeedLocationPermission()
                }
            }
    }

    override fun getLayoutViewId(): Int {
        return R.layout.location_permission_tip_view
    }

    /**
     * Passing null detaches the listener, after which taps are ignored.
     */
    fun setOnMainPagePanelViewListener(onMainPagePanelViewListener: OnMainPagePanelViewListener?) {
        this.onMainPagePanelViewListener = onMainPagePanelViewListener
    }
}
