/*
 * Lets the user pick a gender, save it to the server and report the choice through a static
 * listener. initViews reads the "genderType" extra (default -1), draws the matching check mark and
 * wires the rows. Each row tap sets genderType to 1 or 2 and redraws both marks. Confirm sends
 * genderType as a string in a CustomerUpdateBean; on success the screen finishes and passes the
 * value to onSexChangeListener, and on failure the server message is toasted.
 */
package cn.cylatix.move.customer.activity

import android.os.Handler
import android.os.Looper
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerUpdateBean
import cn.cylatix.move.customer.listener.OnSexChangeListener
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.utils.ToastHelper
import kotlinx.android.synthetic.main.activity_change_sex.*

class ChangeSexActivity : BaseKotlinActivity() {

    companion object {
        /**
         * Stored in the companion, so one listener is shared by all instances and kept until
         * reassigned.
         */
        var onSexChangeListener: OnSexChangeListener? = null
    }

    private val mHandler = Handler(Looper.getMainLooper())
    // -1 means nothing is selected, and changeSelect then blanks both marks.
    var genderType: Int = -1 //性别 1男2女

    override fun getLayoutResID(): Int {
        return R.layout.activity_change_sex
    }

    private fun initListener() {
        rlBoy.setOnClickListener {
            genderType = 1
            changeSelect()
        }
        rlGirl.setOnClickListener {
            genderType = 2
            changeSelect()
        }
        commonNewBtnView.setBtnClickListener {
            onSureBtnClick()
        }
    }

    private fun onSureBtnClick() {
        val customerUpdateBean = CustomerUpdateBean()
        // Sent as a string, so 2 becomes "2"; the value is sent whatever it holds, including -1
        // when nothing was chosen.
        customerUpdateBean.genderType = genderType.toString()
        AppNetHelper2.getInstance().customerUpdate(customerUpdateBean, object : ResultCallback<String>() {
            override fun onStart() {
                LoadingDialogHelper.getInstance().showLoading(context)
            }

            override fun onFail(code: Int, msg: String, data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                ToastHelper.showToastCustom(context, msg)
            }

            override fun onSuccess(data: String?) {
                LoadingDialogHelper.getInstance().hideLoading()
                mHandler.post {
                    finish()
                    // genderType is read when the posted block runs, so the listener gets the
                    // field's value at that moment.
                    onSexChangeListener?.onChange(genderType)
                }
            }
        })
    }

    fun changeSelect() {
        // Only the selected row shows the check icon, and a transparent colour blanks the other;
        // any value other than 1 or 2 blanks both.
        if (1 == genderType) {
            iv_boy.setImageResource(R.mipmap.ui_icon_black_select)
            iv_girl.setImageResource(R.color.transparent)
        } else if (2 == genderType) {
            iv_girl.setImageResource(R.mipmap.ui_icon_black_select)
            iv_boy.setImageResource(R.color.transparent)
        } else {
            iv_boy.setImageResource(R.color.transparent)
            iv_girl.setImageResource(R.color.transparent)
        }
    }

    override fun initViews() {
        initListener()
        // Read before changeSelect so the first mark drawn matches the value passed in.
        genderType = intent.getIntExtra("genderType", -1)
        changeSelect()
    }

}
