/*
 * Shows a list of image path or URL strings as photo rows. Each non-empty item is loaded through
 * GlideHelper with the value 8, and an empty item clears the photo.
 */
package cn.cylatix.move.customer.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.glide.GlideHelper;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ImageThreeAdapter extends BaseQuickAdapter<String, ImageThreeAdapter.ViewHolder> {
    boolean isShowDel = false;

    public ImageThreeAdapter(List<String> list) {
        super(R.layout.item_three_public_img_16, list);
    }

    @Override
    public void convert(ImageThreeAdapter.ViewHolder helper, String item) {
        // Null or empty items load nothing, so the view is cleared instead of keeping the image
        // from its previous item.
        if (!TextUtils.isEmpty(item)) {
            GlideHelper.display(helper.photo, item, 8);
        } else {
            Glide.with(helper.photo).clear(helper.photo);
        }
    }

    /**
     * Looks up the photo view once per holder, and every bind reuses it.
     */
    public static class ViewHolder extends BaseViewHolder {
        private final ImageView photo;

        public ViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.photo);
        }
    }


}
