/*
 * A bottom sheet where the user picks an auto-dispatch delay, either from a grid of preset times
 * or by typing a number of minutes. setData fills the shared list and adds a sentinel entry with
 * autoSecond -1. It then preselects the entry that matches the current value. The grid adapter
 * reads that same list instance. Whether the grid is visible serves as the mode flag for the close
 * button, the confirm button and the validity checks. Tapping the sentinel switches to the minutes
 * input. Confirming dismisses the sheet, then passes the delay in seconds and a label to the
 * listener.
 */
package cn.cylatix.move.customer.adapter

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat

import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.ITextWatcherListener
import cn.cylatix.move.customer.bean.ThirdPlatformAutoOrderTimeStamp
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog
import cn.cylatix.move.customer.dialog.OnThirdPlatformAutoOrderTimeStampDialogListener
import cn.cylatix.move.customer.utils.DeviceInfoHelper
import cn.cylatix.move.customer.utils.ILog
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils
import cn.cylatix.move.customer.utils.ToastHelper

class ThirdPlatformAutoOrderTimeStampSettingDialog(context: Context) : BaseBottomSheetDialog(context, R.layout.third_platform_auto_order_timestamp_setting_dialog) {

    /**
     * This same instance is handed to the adapter, so setData changes show after
     * notifyDataSetChanged. It also works if setData runs before the adapter exists.
     */
    private val list: ArrayList<ThirdPlatformAutoOrderTimeStamp> = ArrayList()
    private var adapter: ThirdPlatformAutoOrderTimeStampSettingDialogAdapter? = null
    /**
     * Used to post view changes and keyboard calls onto the main thread's next loop pass.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    var onThirdPlatformAutoOrderTimeStampDialogListener: OnThirdPlatformAutoOrderTimeStampDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun initViews() {
        adapter = ThirdPlatformAutoOrderTimeStampSettingDialogAdapter(context, list)
        findViewById<GridView>(R.id.gridView).adapter = adapter
        // Tapping the selected entry does nothing. The -1 sentinel only switches to the minutes
        // input and leaves the selection unchanged. Any other entry becomes the only selected one.
        adapter?.onCommonAdapterItemClickListener = object : OnCommonAdapterItemClickListener<ThirdPlatformAutoOrderTimeStamp>() {
            override fun onItemClick(bean: ThirdPlatformAutoOrderTimeStamp, position: Int) {
                if (bean.selected) return
                if (bean.autoSecond == -1) {
                    showSelfCustomizeView(true)
                } else {
                    list.forEach { it.selected = false }
                    bean.selected = true
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initListeners() {
        findViewById<RelativeLayout>(R.id.closeBtn).setOnClickListener {
            // The close button dismisses only in grid mode. In input mode it returns to the grid.
            val isGridMode =  findViewById<GridView>(R.id.gridView).visibility == View.VISIBLE
            if (isGridMode){
                this.dismiss()
            }else{
                showSelfCustomizeView(false)
            }
        }

        findViewById<TextView>(R.id.sureBtn).setOnClickListener {
            onSureBtnClick()
        }

        // The keyboard height is the root view height minus the bottom of the visible frame. For
        // example, a root of 2000 px and a frame bottom of 1200 px size the spacer to 800 px,
        // which lifts the input above the keyboard. With no window the difference is 0, and the
        // spacer is hidden.
        findViewById<AppCompatEditText>(R.id.secondsTextView).viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            window?.decorView?.getWindowVisibleDisplayFrame(r)
            val screenHeight = window?.decorView?.rootView?.height
            val heightDifference = if (screenHeight != null) screenHeight - r.bottom else 0

            ILog.e("=========screenHeight: $screenHeight========: ${r.bottom}    heightDifference: $heightDifference")
            if (heightDifference > 0) { // 说明键盘是弹出状态
                val layoutParams = findViewById<View>(R.id.keyBroadView).layoutParams
                layoutParams.height = heightDifference
                findViewById<View>(R.id.keyBroadView).layoutParams = layoutParams
                findViewById<View>(R.id.keyBroadView).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.keyBroadView).visibility = View.GONE
            }
        }

        // Confirm is enabled only for non-empty, digits-only, non-zero text. "05" enables it,
        // while "0" or "5a" disable it. A digit string too long for Int makes toInt throw, which
        // is caught here, so the button keeps its previous state.
        findViewById<AppCompatEditText>(R.id.secondsTextView).addTextChangedListener(object : ITextWatcherListener{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    if (s.toString().isEmpty()) {
                        btnEnabled(false)
                    } else {
                        val dataIsInt = TextUtils.isDigitsOnly(s.toString())
                        if (!dataIsInt) {
                            btnEnabled(false)
                        } else {
                            val i = s.toString().toInt()
                            if (i == 0) {
                                btnEnabled(false)
                            } else {
                                btnEnabled(true)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * The keyboard close is posted, so it runs on a later main-loop pass after super.dismiss.
     */
    override fun dismiss() {
        mHandler.post {
            KeyWordSoftInputManagerUtils.closeKeyBroad(context, findViewById<AppCompatEditText>(R.id.secondsTextView).windowToken)
        }
        super.dismiss()
    }

    /**
     * Grid mode needs a selected entry and passes that entry's own seconds and label. Input mode
     * converts minutes to seconds. Both paths dismiss before calling the listener.
     */
    private fun onSureBtnClick() {
        var needCheckList = findViewById<GridView>(R.id.gridView).visibility == View.VISIBLE
        if (needCheckList) {
            val selectedTimeStamp = list.find { it.selected }
            if (selectedTimeStamp == null) {
                ToastHelper.showToastCustom(context, "请选择发单时间")
            } else {
                val itemAutoSecond = selectedTimeStamp.autoSecond
                this.dismiss()
                onThirdPlatformAutoOrderTimeStampDialogListener?.onResult(itemAutoSecond,selectedTimeStamp.autoText)
            }
        } else {
            try {
                val s = findViewById<AppCompatEditText>(R.id.secondsTextView).text.toString()
                if (TextUtils.isEmpty(s)){
                    ToastHelper.showToastCustom(context, "请输入发单时间")
                }else if (!TextUtils.isDigitsOnly(s)) {
                    ToastHelper.showToastCustom(context, "请输入数字")
                } else {
                    // The input is in minutes. For example, 5 gives autoSecond 300 and the label
                    // "5分钟后". A toInt or overflow failure shows a message and the dialog stays open.
                    val mins = s.toInt()
                    if (mins > Int.MAX_VALUE / 60) throw ArithmeticException()
                    val autoSecond = mins * 60
                    // Input "0" gives autoSecond 0 and the immediate-dispatch label. Otherwise the
                    // label uses autoSecond/60, which is the typed minute count again.
                    val text = if (autoSecond == 0){
                        "立即发单"
                    }else{
                        "${autoSecond/60}分钟后"
                    }
                    this.dismiss()
                    onThirdPlatformAutoOrderTimeStampDialogListener?.onResult(autoSecond,text)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.showToastCustom(context, "请输入正确的发单时间")
            }
        }
    }

    /**
     * Grid mode is valid when some entry is selected. Input mode is valid when the text is
     * non-empty.
     */
    private fun valid(): Boolean {
        var needCheckList = findViewById<GridView>(R.id.gridView).visibility == View.VISIBLE
        if (needCheckList) {
            val selectedTimeStamp = list.find { it.selected }
            return selectedTimeStamp != null
        } else {

            return !TextUtils.isEmpty(findViewById<AppCompatEditText>(R.id.secondsTextView).text.toString())
        }
    }

    /**
     * The sentinel is appended after the caller's entries. Only the first entry whose autoSecond
     * equals autoSecondGlobal is marked. If none matches, nothing new is selected. The adapter
     * call is null-safe, since this may run before the adapter exists.
     */
    fun setData(list: MutableList<ThirdPlatformAutoOrderTimeStamp>, autoSecondGlobal: Int,) {
        this.list.clear()
        this.list.addAll(list)
        this.list.add(ThirdPlatformAutoOrderTimeStamp(-1, "其他时间"))
        val selected = this.list.find { it.autoSecond == autoSecondGlobal }
        selected?.selected = true
        adapter?.notifyDataSetChanged()
    }

    /**
     * Sets the enabled, click and long-click flags together and swaps the background to the
     * matching drawable.
     */
    private fun btnEnabled(value: Boolean) {
        findViewById<TextView>(R.id.sureBtn).isEnabled = value
        findViewById<TextView>(R.id.sureBtn).isClickable = value
        findViewById<TextView>(R.id.sureBtn).isLongClickable = value
        findViewById<TextView>(R.id.sureBtn).setBackgroundResource(if (value) R.drawable.common_btn_view_selector else R.drawable.common_btn_view_selector_disabled)
    }

    /**
     * Uses the same checks as the text watcher, but toIntOrNull makes an over-long number return
     * false instead of throwing.
     */
    private fun dataValid():Boolean{
        val s = findViewById<AppCompatEditText>(R.id.secondsTextView).text.toString()
        return when {
            s.isEmpty() -> {
                false
            }
            !TextUtils.isDigitsOnly(s) -> {
                false
            }
            else -> {
                val i = s.toIntOrNull()
                i != null && i != 0
            }
        }
    }

    /**
     * Posted to run on the main loop. Input mode hides the grid, shrinks the content to 132dp,
     * sets the button from the current text, puts the cursor at the end and opens the keyboard.
     * Grid mode restores 180dp, closes the keyboard and enables the button. In grid mode, a
     * missing selection is caught when confirm is tapped.
     */
    private fun showSelfCustomizeView(isShowCustomizeView: Boolean) {
        mHandler.post{
            findViewById<GridView>(R.id.gridView).visibility = if (isShowCustomizeView) View.GONE  else View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.selfCustomizeView).visibility = if (isShowCustomizeView) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.titleTextView).text = if (isShowCustomizeView) "其他时间" else "发单时间"
            if (!isShowCustomizeView){
                KeyWordSoftInputManagerUtils.closeKeyBroad(context, findViewById<AppCompatEditText>(R.id.secondsTextView).windowToken)
            }

            val param = findViewById<RelativeLayout>(R.id.contentLayoutView).layoutParams as ViewGroup.LayoutParams
            param.height = DeviceInfoHelper.dip2px(context, if (isShowCustomizeView) 132f else 180f)
            findViewById<RelativeLayout>(R.id.contentLayoutView).layoutParams = param

            if (!isShowCustomizeView){
                btnEnabled(true)
            }else{
                btnEnabled(dataValid())
                findViewById<AppCompatEditText>(R.id.secondsTextView).requestFocus()
                findViewById<AppCompatEditText>(R.id.secondsTextView).setSelection(findViewById<AppCompatEditText>(R.id.secondsTextView).text.toString().length)
                KeyWordSoftInputManagerUtils.openSoftKeyBoard(context, findViewById<AppCompatEditText>(R.id.secondsTextView))
            }
        }
    }

    /**
     * The width is set after super.show, once the window is attached, so the sheet spans the full
     * screen width in pixels.
     */
    override fun show() {
        super.show()
        val layoutParams = window?.attributes
        layoutParams?.width = context.resources.displayMetrics.widthPixels
        window?.attributes = layoutParams
    }
}
