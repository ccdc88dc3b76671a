/*
 * Full-screen dialog that shows a single image in a PhotoView and closes when the image is tapped.
 * onCreate sets the layout before calling init. setParams loads a URL into the PhotoView through
 * ImageLoaderV4 and passes a mipmap image as the last argument. It finds the view by id, so it
 * works only after the content view is set, for example after show().
 */
package cn.cylatix.move.customer.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.glide.ImageLoaderV4;

import com.github.chrisbanes.photoview.PhotoView;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePreViewDialog extends BaseKotlinDialog {
    public ImagePreViewDialog(Context context) {
        super(context, R.style.label_dialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private static final void initListeners$lambda$0(ImagePreViewDialog imagePreViewDialog, View view) {
        imagePreViewDialog.dismiss();
    }

    /**
     * Dismisses on any tap on the photo; the lookup needs the layout that onCreate sets.
     */
    @Override
    public void initListeners() {
        ((PhotoView) findViewById(R.id.documents_image_photo_view)).setOnClickListener(view -> initListeners$lambda$0(this, view));
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_documents_image_order);
        init();
    }

    public final void setParams(String url) {
        ImageLoaderV4.getInstance().displayImage(getContext(), url, (PhotoView) findViewById(R.id.documents_image_photo_view), R.mipmap.icon_kong_img);
    }
}
