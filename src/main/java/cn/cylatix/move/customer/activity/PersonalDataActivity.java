/*
 * Shows the customer's profile (avatar, nickname, gender, phone) and lets each field be changed
 * from its own row. loadData and onNewIntent both call getData, which fetches the profile and
 * passes it to customerInfoSuccess. That method fills the rows and caches nickName and phone for
 * the click handlers. The nickname is edited in ChangeNameActivity under request code 1, and its
 * result comes back through onActivityResult. Gender and avatar changes go through customerUpdate
 * and refresh only their own row on success, while the phone row opens a confirm dialog that leads
 * to code verification.
 */
package cn.cylatix.move.customer.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerUpdateBean;
import cn.cylatix.move.customer.bean.VerifyCodeFrom;
import cn.cylatix.move.customer.databinding.ActivityPersonalDataBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.dialog.OnGenderSelectListener;
import cn.cylatix.move.customer.glide.GlideHelper;
import cn.cylatix.move.customer.glide.ImageLoaderV4;
import cn.cylatix.move.customer.net.AppNetHelper;
import cn.cylatix.move.customer.net.AppNetHelper2;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.camera.ImgHelper;
import cn.cylatix.move.customer.order.camera.OnNewImageSelectListener;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.StringUtils;
import cn.cylatix.move.customer.utils.ToastHelper;

/**
 * 个人资料
 */
public class PersonalDataActivity extends ProductBaseActivity<ActivityPersonalDataBinding> {

    /**
     * Set in getLayoutId and used as the image loader's context inside the nested avatar
     * callbacks, where `this` refers to the anonymous callback rather than the activity.
     */
    private Activity activity = null;
    /**
     * Holds the last fetched name or the name returned by ChangeNameActivity, and is forwarded to
     * that editor as the "nickName" extra.
     */
    private String nickName;
    /**
     * Stored unmasked so it can be passed to the verification screen, while the row only shows the
     * StringUtils.getMdPhone form; stays null if the server never returned a non-empty phone.
     */
    private String phone;

    @Override
    public int getLayoutId() {
        activity = this;
        return R.layout.activity_personal_data;
    }

    @Override
    public void loadData() {
        super.loadData();
        bindingView.commonTitleView.setTitle(getString(R.string.personal_data_title));
        // Every load re-reads the profile from the server instead of relying on cached fields.
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startActivityForResult in onPersonalDataNameClick; a cancelled
        // result or a missing "name" extra leaves the cached name and row untouched.
        if(null!=data && resultCode==Activity.RESULT_OK && requestCode==1){
            String name = data.getStringExtra("name");
            if(name!=null){
                nickName = name;
                bindingView.activityPersonalDataName.mTvRightTop.setText(nickName);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running activity re-reads the profile, so rows changed
        // elsewhere do not stay stale.
        getData();
    }

    /**
     * 获取个人信息
     */
    private void getData(){
        AppNetHelper.Companion.getInstance().customerInfo(new ResultCallback<CustomerInfoRequestBean>() {
            @Override
            public void onFail(int code, String reason, CustomerInfoRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, reason);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onSuccess(CustomerInfoRequestBean data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                customerInfoSuccess(data);
            }
        });
    }

    /**
     * 获取个人信息成功
     */
    private void customerInfoSuccess(CustomerInfoRequestBean data){
        // A null body leaves both the rows and the cached fields as they were.
        if(data == null){
            return;
        }
        // Cached even when empty, whereas the row below only updates for a non-empty name, so an
        // empty name keeps the old text on screen but sends no extra to the name editor.
        nickName = data.getNickName();
        if(!TextUtils.isEmpty(data.getAvatarUrl())){
            GlideHelper.display(bindingView.activityPersonalDataHeadIv, data.getAvatarUrl(), 359, R.mipmap.default_head_image_icon);
        }
        if(!TextUtils.isEmpty(data.getNickName())){
            bindingView.activityPersonalDataName.setRightTopText(data.getNickName());
        }
        // 0 leaves the row unchanged, 1 shows 男, and any other nonzero value shows 女, for example
        // 2 gives 女.
        if(data.getGenderType() != 0){
            bindingView.activityPersonalDataSex.setRightTopText(data.getGenderType() == 1 ? "男":"女");
        }
        if(!TextUtils.isEmpty(data.getPhone())){
            phone = data.getPhone();
            bindingView.activityPersonalDataPhone.setRightTopText(StringUtils.getMdPhone(phone));
        }
    }

    /**
     * 修改性别
     */
    private void onSexItemClick(String sex, int genderType){
        // Only the gender field is set, as a string (1 becomes "1"), so the update carries just
        // this one change.
        CustomerUpdateBean bean = new CustomerUpdateBean();
        bean.setGenderType(String.valueOf(genderType));
        AppNetHelper2.Companion.getInstance().customerUpdate(bean, new ResultCallback<String>() {
            @Override
            public void onFail(int code, String reason, String data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(mContext, reason);
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
            }

            @Override
            public void onSuccess(String data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // The label chosen in the dialog is shown only after the server accepts the
                // update; a failure leaves the old label.
                bindingView.activityPersonalDataSex.setRightTopText(sex);
            }
        });
    }

    /**
     * Chains three steps: pick an image, upload it to get a URL, then save that URL with
     * customerUpdate and show the picked image.
     */
    private void showDialogForHead() {
        ImgHelper.Companion.showImageDialog(this, new OnNewImageSelectListener() {
            @Override
            public void onResult(Bitmap bitmap, String path) {
                AppNetHelper.Companion.getInstance().uploadImageFile(path, new ResultCallback<String>() {
                    @Override
                    public void onFail(int code, String reason, String data) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                        ToastHelper.Companion.showToastCustom(mContext, reason);
                    }

                    @Override
                    public void onStart() {
                        LoadingDialogHelper.Companion.getInstance().showLoading(mContext);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ILog.Companion.e("http_message============================头像地址: "+data);
                        CustomerUpdateBean bean = new CustomerUpdateBean();
                        bean.setAvatarUrl(data);
                        // This inner call overrides no onStart, so the loading dialog opened by
                        // the upload's onStart stays visible until one of these callbacks hides
                        // it.
                        AppNetHelper2.Companion.getInstance().customerUpdate(bean, new ResultCallback<String>() {
                            @Override
                            public void onFail(int code, String reason, String data) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                ToastHelper.Companion.showToastCustom(mContext, reason);
                            }

                            @Override
                            public void onSuccess(String data) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                // Shows the local file path rather than the uploaded URL, with a
                                // corner value of 100, so the server image is not downloaded
                                // again.
                                ImageLoaderV4.getInstance().displayRoundImage(activity, path, bindingView.activityPersonalDataHeadIv,100);
                            }
                        });
                    }
                });
            }
        });
    }

    public void onPersonalDataNameClick(View v) {
        Intent intent = new Intent(this, ChangeNameActivity.class);
        if(!TextUtils.isEmpty(nickName)){
            intent.putExtra("nickName", nickName);
        }
        // Code 1 routes the edited name back to onActivityResult.
        startActivityForResult(intent, 1);
    }

    public void onPersonalDataSexClick(View v) {
        DialogHelper.Companion.showGenderSelectDialog(mContext, new OnGenderSelectListener() {
            @Override
            public void onGenderSelect(int genderType, String sex) {
                // The listener delivers (genderType, sex) and onSexItemClick takes them in the
                // reverse order.
                onSexItemClick(sex, genderType);
            }
        });
    }

    public void onPersonalDataPhoneClick(View v) {
        DialogHelper.Companion.showCommonTitlePatternDialog(mContext, "更换手机号", "请问是否要更换当前手机号？", "取消", "去验证", new OnCommonDialogListener() {
            @Override
            public void onRightBtnClick() {
                Intent intent = new Intent(mContext, VerifyCodeTransitionActivity.class);
                // Sends the unmasked number, or null if the profile had none.
                intent.putExtra("phone", phone);
                // Tells the verification screen this flow is a phone change.
                intent.putExtra("from", VerifyCodeFrom.UpdatePhone.getFrom());
                startActivity(intent);
            }
        });
    }

    public void onPersonalDataHeadClick(View v){
        showDialogForHead();
    }
}
