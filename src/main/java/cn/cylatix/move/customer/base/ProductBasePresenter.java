/*
 * Base presenter that creates a ProductRequestAPI client from the shared Retrofit instance and
 * offers empty upload success and failure hooks for subclasses.
 */
package cn.cylatix.move.customer.base;

import cn.cylatix.move.customer.net.NetWorkManager;
import cn.cylatix.move.customer.net.ProductRequestAPI;

import retrofit2.Retrofit;

public abstract class ProductBasePresenter extends BasePresenter {


    protected ProductRequestAPI request;

    public ProductBasePresenter() {
        Retrofit retrofit = NetWorkManager.Companion.getInstance().getRetrofit();
        // If the shared Retrofit is null, request stays null and subclasses must check it before
        // use.
        if (retrofit != null) {
            request = retrofit.create(ProductRequestAPI.class);
        }
    }

    /**
     * 文件上传成功
     */
    public void onUploadFileSuccess(final String onlineFileName) {
    }

    /**
     * 文件上传失败
     */
    public void onUploadFileFailed(final String errorMsg) {
    }

    public interface OnUploadFileCallback {
        void onUploadFileSuccess(final String onlineFileName);
    }
}
