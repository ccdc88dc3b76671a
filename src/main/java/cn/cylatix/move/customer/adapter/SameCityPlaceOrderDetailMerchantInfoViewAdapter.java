/*
 * Fills each row of a list adapter with an ImageItem's name and image, and opens an image preview
 * when the row's container is tapped. Views come from ViewHolder.getView on the recycled convert
 * view, and the click handler captures the item bound at that moment.
 */
package cn.cylatix.move.customer.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.IBaseAdapter;
import cn.cylatix.move.customer.base.ViewHolder;
import cn.cylatix.move.customer.bean.ImageItem;
import cn.cylatix.move.customer.glide.GlideHelper;
import cn.cylatix.move.customer.order.camera.ImgHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SameCityPlaceOrderDetailMerchantInfoViewAdapter extends IBaseAdapter<ImageItem> {

    public SameCityPlaceOrderDetailMerchantInfoViewAdapter(Context context, List<ImageItem> list) {
        super(context, list, R.layout.same_city_place_order_detail_merchant_info_view_adapter);
        Intrinsics.checkNotNullParameter(list, "list");
    }

    @Override
    public void getConvertView(View view, List<ImageItem> list, int i) {
        Intrinsics.checkNotNullParameter(view, "convertView");
        Intrinsics.checkNotNullParameter(list, "list");
        LinearLayoutCompat linearLayoutCompat =
                (LinearLayoutCompat) ViewHolder.getView(view, R.id.linearLayout);
        ImageView imageView = (ImageView) ViewHolder.getView(view, R.id.imageView);
        TextView textView = (TextView) ViewHolder.getView(view, R.id.nameText);
        ImageItem imageItem = list.get(i);
        textView.setText(imageItem.getName());
        // A null URL is turned into "" before it goes to the image loader. The preview below
        // receives getImageUrl() unchanged.
        String imageUrl = imageItem.getImageUrl();
        GlideHelper.display(imageView, imageUrl != null ? imageUrl : "", 4,
                R.drawable.round_corner_bg_line_4);
        // A new listener is set on every bind and replaces the previous one, so a recycled row
        // previews the item it now shows.
        linearLayoutCompat.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(this, "this$0");
            Intrinsics.checkNotNullParameter(imageItem, "$imageItem");
            // context is the field inherited from IBaseAdapter.
            ImgHelper.Companion.toPreImage(this.context, imageItem.getImageUrl());
        });
    }
}
