/*
 * Shows an agreement checkbox beside links that open the user agreement and privacy pages, and
 * tells an optional listener each time the checkbox is toggled.
 */
package cn.cylatix.move.customer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
import cn.cylatix.move.customer.listener.OnSelectedChangeListener
import cn.cylatix.move.customer.utils.PageEnterHelper

class AgreementItemView : BaseKotlinRelativeLayout {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.agreement_item_view
    }

    private var onSelectedChangeListener: OnSelectedChangeListener? = null

    override fun initListeners() {
        // The image's selected flag is the only store of the checked value; each tap flips it
        // first, so the listener gets the value after the flip.
        findViewById<ImageView>(R.id.gouGouImageView).setOnClickListener {
            findViewById<ImageView>(R.id.gouGouImageView).isSelected =
                !findViewById<ImageView>(R.id.gouGouImageView).isSelected
            onSelectedChangeListener?.onSelectedChange(selected())
        }
        findViewById<TextView>(R.id.userAgreementTextView).setOnClickListener {
            PageEnterHelper.toUserAgreementWeb(context)
        }
        findViewById<TextView>(R.id.privateItemTextView).setOnClickListener {
            PageEnterHelper.toUserPrivacyWeb(context)
        }
    }

    /**
     * Reads the flag directly, so a state set on the image by any means is returned, not only one
     * set by taps.
     */
    fun selected(): Boolean {
        return findViewById<ImageView>(R.id.gouGouImageView).isSelected
    }

    /**
     * Only one listener is kept, and a new call replaces it; with none set, taps still toggle the
     * box.
     */
    fun setOnSelectedChangeListener(onSelectedChangeListener: OnSelectedChangeListener) {
        this.onSelectedChangeListener = onSelectedChangeListener
    }

}
