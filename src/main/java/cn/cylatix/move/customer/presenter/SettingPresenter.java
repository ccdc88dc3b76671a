/*
 * Reads and updates the customer profile, uploads an avatar, logs out and sets the distribution
 * proof flag, each with one request through requestCallback. Results are reported to the
 * ISettingView stored by attachView. Failures of the info, update and upload calls are not passed
 * to the view, while logout and the flag update report both outcomes. Replacing the avatar chains
 * the upload into customerUpdate.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerUpdateBean;
import cn.cylatix.move.customer.bean.UpdateDistributionProveFlagBean;
import cn.cylatix.move.customer.iview.ISettingView;
import cn.cylatix.move.customer.net.ResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class SettingPresenter extends ProductBasePresenter {

    private ISettingView mView;

    public SettingPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(ISettingView view) {
        mView = view;
    }

    /**
     * position is not sent to the server; it is returned with the result so the view can tie the
     * response to the item that asked for it.
     */
    public void customerInfo(int position) {
        requestCallback(request.customerInfo(), new ResultCallback<CustomerInfoRequestBean>() {

            @Override
            public void onSuccess(CustomerInfoRequestBean item) {
                mView.customerInfoSuccess(item, position);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    public void customerUpdate(CustomerUpdateBean bean) {
        requestCallback(request.customerUpdate(bean), new ResultCallback<String>() {

            @Override
            public void onSuccess(String data) {
                mView.customerUpdateSuccess();
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Treats the argument as a local file path and uploads it as the multipart part "file". The
     * returned string is then saved as the avatar URL through customerUpdate, and a failed upload
     * stops the chain.
     */
    public void updateAvatar(String avatarUrl) {
        File file = new File(avatarUrl);
        MediaType mediaType = MediaType.get("multipart/form-data");
        RequestBody imgBody = RequestBody.create(file, mediaType);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        requestCallback(request.commonUpload(imgPart), new ResultCallback<String>() {
            @Override
            public void onSuccess(String avatarUrl) {
                CustomerUpdateBean bean = new CustomerUpdateBean();
                bean.setAvatarUrl(avatarUrl);
                customerUpdate(bean);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Tips are off for this call; success and failure each reach the view.
     */
    public void customerLogout() {
        requestCallback(request.customerLogout(), new ResultCallback<String>() {
            @Override
            public boolean showTip() {
                return false;
            }

            @Override
            public void onSuccess(String data) {
                mView.customerLogoutSuccess();
            }

            @Override
            public void onFail(String msg) {
                mView.customerLogoutFail();
            }
        });
    }

    /**
     * The int is sent as given, with no range check, and both success and failure are reported to
     * the view.
     */
    public void updateDistributionProveFlag(int flag){
        UpdateDistributionProveFlagBean flagBean = new UpdateDistributionProveFlagBean();
        flagBean.setDistributionProveFlag(flag);
        requestCallback(request.updateDistributionProveFlag(flagBean), new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mView.onUpdateDistributionProveFlagSuccess();
            }

            @Override
            public void onFail(String msg) {
                mView.onUpdateDistributionProveFlagFail();
            }
        });
    }
}
