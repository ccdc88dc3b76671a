/*
 * Shows a single image taken from the "imageUrl" extra and closes when that image is tapped. The
 * mipmap resource is passed to the loader along with the URL.
 */
package cn.cylatix.move.customer.activity;

import android.os.Bundle;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.ProductBaseActivity;
import cn.cylatix.move.customer.databinding.ActivityDocumentsImageOrderBinding;
import cn.cylatix.move.customer.glide.ImageLoaderV4;

public class DocumentsImageOrderActivity extends ProductBaseActivity<ActivityDocumentsImageOrderBinding> implements View.OnClickListener {

    private String imageUrl;

    @Override
    public void loadData() {
        super.loadData();
        //View视图到达状态栏顶部
        z4.g_2.q(this).n(R.color.colorTransparent).o(true, 0.2f).e(false).g();

        // Without extras, imageUrl stays null and is still handed to the loader.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            imageUrl = bundle.getString("imageUrl");
        }

        ImageLoaderV4.getInstance().displayImage(this, imageUrl, bindingView.documentsImagePhotoView, R.mipmap.icon_kong_img);
        bindingView.documentsImagePhotoView.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_documents_image_order;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.documents_image_photo_view) {
            finish();
        }
    }

}
