/*
 * Loads and updates the customer's profile, uploads a new avatar and logs out, reporting results
 * to the IPersonalDataView stored by attachView, which must be set before responses arrive.
 * Changing the avatar is a two-step chain: the image file is uploaded first, and the string the
 * upload returns is then saved through customerUpdate. Failures of the info, update and upload
 * calls make no view call; only logout reports failure.
 */
package cn.cylatix.move.customer.presenter;

import cn.cylatix.move.customer.base.BaseCoreActivity;
import cn.cylatix.move.customer.base.ProductBasePresenter;
import cn.cylatix.move.customer.bean.CustomerInfoRequestBean;
import cn.cylatix.move.customer.bean.CustomerUpdateBean;
import cn.cylatix.move.customer.iview.IPersonalDataView;
import cn.cylatix.move.customer.net.ResultCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public class PersonalDataPresenter extends ProductBasePresenter {

    private IPersonalDataView mView;

    public PersonalDataPresenter(BaseCoreActivity activity) {
        setBaseActivity(activity);
    }

    public void attachView(IPersonalDataView view) {
        mView = view;
    }

    public void customerInfo() {
        requestCallback(request.customerInfo(), new ResultCallback<CustomerInfoRequestBean>() {
            @Override
            public void onSuccess(CustomerInfoRequestBean item) {
                mView.customerInfoSuccess(item);
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Sends whatever fields the caller set on the bean. updateAvatar also calls this with a bean
     * holding only the avatar URL, so a successful avatar change ends in customerUpdateSuccess.
     */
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
     * The argument is opened as a local file path. It is sent as the multipart part "file" under
     * the file's own name, and on success the returned string becomes the avatar URL. If the
     * upload fails, no profile update is sent.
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
     * Tips are off for this call, and both outcomes reach the view through separate callbacks.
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
}
