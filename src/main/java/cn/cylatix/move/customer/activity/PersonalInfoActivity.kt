/*
 * Shows and edits the customer's profile. On creation it requests the customer info and fills the
 * avatar, nickname, gender and masked phone rows, keeping nickName, userPhone and genderType as
 * state for later edits. Avatar clicks pick an image and post an update. Nickname and gender
 * clicks first put a callback in a static field of the editor activity and then start it; the
 * callback writes the new value back on the main thread. Phone clicks ask for confirmation before
 * opening verification.
 */
package cn.cylatix.move.customer.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.RelativeLayout
import cn.cylatix.move.customer.R
import cn.cylatix.move.customer.base.BaseKotlinActivity
import cn.cylatix.move.customer.base.LoadingDialogHelper
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean
import cn.cylatix.move.customer.bean.CustomerUpdateBean
import cn.cylatix.move.customer.bean.VerifyCodeFrom
import cn.cylatix.move.customer.dialog.DialogHelper
import cn.cylatix.move.customer.dialog.OnCommonDialogListener
import cn.cylatix.move.customer.glide.GlideHelper
import cn.cylatix.move.customer.listener.OnNickNameChangeListener
import cn.cylatix.move.customer.listener.OnSexChangeListener
import cn.cylatix.move.customer.net.AppNetHelper
import cn.cylatix.move.customer.net.AppNetHelper2
import cn.cylatix.move.customer.net.ResultCallback
import cn.cylatix.move.customer.order.camera.ImgHelper
import cn.cylatix.move.customer.order.camera.OnNewImageSelectListener
import cn.cylatix.move.customer.utils.StringUtils
import cn.cylatix.move.customer.utils.ToastHelper
import cn.cylatix.move.customer.view.SimpleItemView

// 个人信息页面
class PersonalInfoActivity : BaseKotlinActivity() {
    /**
     * Stays null until the loaded info brings a nonzero value or the gender editor reports one; it
     * then decides whether the gender editor gets a genderType extra.
     */
    var genderType: Int? = null // 性别, 男 1
    private var userPhone: String? = null // 用户手机
    private var nickName: String? = null // 用户昵称

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        getData()
    }

    // 获取数据
    private fun getData() {
        // onStart shows the shared loading dialog, and both onFail and onSuccess hide it before
        // toasting the error or applying the data.
        AppNetHelper.getInstance()
            .getCustomerInfo(object : ResultCallback<CustomerInfoRequestBean>() {
                override fun onStart() {
                    LoadingDialogHelper.getInstance().showLoading(context)
                }

                override fun onFail(code: Int, errorMsg: String, t: CustomerInfoRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    ToastHelper.showToastCustom(context, errorMsg)
                }

                override fun onSuccess(t: CustomerInfoRequestBean?) {
                    LoadingDialogHelper.getInstance().hideLoading()
                    onGetCustomerInfoSuccess(t)
                }
            })
    }

    // 获取用户信息请求成功
    private fun onGetCustomerInfoSuccess(bean: CustomerInfoRequestBean?) {
        // A null bean leaves the fields and every row as laid out.
        bean ?: return
        nickName = bean.nickName
        userPhone = bean.phone

        val avatarUrl = bean.avatarUrl
        // Only a non-empty URL is loaded, with 20 and the default head icon passed to GlideHelper;
        // otherwise the layout's image stays.
        if (!(avatarUrl.isNullOrEmpty())) {
            GlideHelper.display(
                findViewById(R.id.userHeadImageView),
                bean.avatarUrl,
                20,
                R.mipmap.icon_default_user_head
            )
        }
        if(!(nickName.isNullOrEmpty())) {
            val userNickNameSimpleItemView = findViewById<SimpleItemView>(R.id.userNickNameSimpleItemView)
            userNickNameSimpleItemView.setRightTopText(nickName)
        }
        // 0 leaves the label as laid out. 1 shows 男, and any other value shows 女. A nonzero
        // gender from the bean is also kept in genderType.
        if (bean.genderType != 0) {
            genderType = bean.genderType
            val userSexSimpleItemView = findViewById<SimpleItemView>(R.id.userSexSimpleItemView)
            userSexSimpleItemView.setRightTopText(if (1 == bean.genderType) "男" else "女")
        }
        if(!(userPhone.isNullOrEmpty())) {
            val userPhoneSimpleItemView = findViewById<SimpleItemView>(R.id.userPhoneSimpleItemView)
            // Only the text from StringUtils.getMdPhone is shown; the unchanged number stays in
            // userPhone and is later sent with the phone-change intent.
            userPhoneSimpleItemView.setRightTopText(StringUtils.getMdPhone(userPhone))
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_personal_info
    }

    override fun initListeners() {
        // 初始化头像ItemView点击事件
        findViewById<RelativeLayout>(R.id.userHeadImageItemView).setOnClickListener { onUserHeadImageItemClick() }
        // 初始化昵称ItemView点击事件
        findViewById<SimpleItemView>(R.id.userNickNameSimpleItemView).setOnClickListener { onUserNickNameItemViewClick() }
        // 初始化性别ItemView点击事件
        findViewById<SimpleItemView>(R.id.userSexSimpleItemView).setOnClickListener { onUserSexItemViewClick() }
        // 初始化手机ItemView点击事件
        findViewById<SimpleItemView>(R.id.userPhoneSimpleItemView).setOnClickListener { onUserPhoneItemViewClick() }
    }

    // 头像ItemView点击事件处理
    private fun onUserHeadImageItemClick() {
        // When an image is chosen, an update bean is built with just avatarUrl set from imgPath
        // and posted to the server.
        ImgHelper.showImageDialogAndUpload(this, object : OnNewImageSelectListener() {
            override fun onResult(bit: Bitmap?, imgPath: String) {
                val bean = CustomerUpdateBean()
                bean.avatarUrl = imgPath

                AppNetHelper2.getInstance()
                    .customerUpdate(bean, object : ResultCallback<String>() {
                        // No onStart is overridden here, yet both outcomes still call hideLoading.
                        override fun onFail(code: Int, errorMsg: String, t: String?) {
                            LoadingDialogHelper.getInstance().hideLoading()
                            ToastHelper.showToastCustom(context, errorMsg)
                        }

                        override fun onSuccess(t: String?) {
                            LoadingDialogHelper.getInstance().hideLoading()
                            // The row shows the new image only after the update succeeds, and this
                            // call passes no default icon.
                            GlideHelper.display(findViewById(R.id.userHeadImageView), imgPath, 20)
                        }
                    })
            }
        })
    }

    // 昵称ItemView点击事件处理
    private fun onUserNickNameItemViewClick() {
        // The callback is kept in a static field of ChangeNameActivity and replaced on every
        // click, so only the most recent listener receives the result.
        ChangeNameActivity.onNickNameChangeListener = (object: OnNickNameChangeListener() {
            override fun onChange(newNickName: String) {
                // Posting to the main looper keeps the field write and the row update on the UI
                // thread, whatever thread onChange runs on.
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    nickName = newNickName
                    val userNickNameSimpleItemView =
                        findViewById<SimpleItemView>(R.id.userNickNameSimpleItemView)
                    userNickNameSimpleItemView.setRightTopText(nickName)
                }
            }
        })

        val intent = Intent(this, ChangeNameActivity::class.java)
        // An empty or null nickname sends no extra.
        if (!TextUtils.isEmpty(nickName))
            intent.putExtra("nickName", nickName)

        startActivity(intent)
    }

    // 手机ItemView点击事件处理
    private fun onUserPhoneItemViewClick() {
        DialogHelper.showCommonTitlePatternDialog(
            this, "更换手机号",
            "请问是否要更换当前手机号？",
            "取消",
            "去验证",
            object : OnCommonDialogListener() {
                // Only the "去验证" button acts; "取消" has no override here. The raw userPhone, which
                // may be null if the info never loaded, goes out together with the UpdatePhone
                // source code.
                override fun onRightBtnClick() {
                    val intent =
                        Intent(context, VerifyCodeTransitionActivity::class.java)
                    intent.putExtra("phone", userPhone)
                    intent.putExtra("from", VerifyCodeFrom.UpdatePhone.from)
                    startActivity(intent)
                }
            })
    }

    // 性别ItemView点击事件处理
    private fun onUserSexItemViewClick() {
        // Same static-listener pattern as the nickname row: the newest click's listener replaces
        // any earlier one.
        ChangeSexActivity.onSexChangeListener = (object : OnSexChangeListener() {
            override fun onChange(newGenderType: Int) {
                val handler = Handler(Looper.getMainLooper())
                handler.post {
                    // Unlike the loaded info, a 0 from the editor is still stored, so the next
                    // click sends genderType 0 as an extra.
                    genderType = newGenderType
                    // genderType was just set from a non-null Int, so the null checks never match.
                    // A value of 0 leaves the label unchanged, 1 shows 男, and any other value, for
                    // example 2, shows 女.
                    if ((genderType == null) || (0 != genderType)) {
                        val userSexSimpleItemView =
                            findViewById<SimpleItemView>(R.id.userSexSimpleItemView)
                        userSexSimpleItemView.setRightTopText(if ((genderType == null) || (1 != genderType)) "女" else "男")
                    }
                }
            }
        })

        val intent = Intent(this, ChangeSexActivity::class.java)
        // genderType comes from the loaded info or the sex-change listener; while it is null no extra is sent.
        if (null != genderType) {
            intent.putExtra("genderType", genderType)
        }

        startActivity(intent)
    }
}
