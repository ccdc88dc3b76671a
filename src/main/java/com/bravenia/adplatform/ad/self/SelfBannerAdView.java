/*
 * Builds its two children in code: a full-width picture and a square close mark pinned to the
 * top-end corner, hidden until setData allows closing. setData loads the picture with Glide, makes
 * a tap open the ad's link, and makes the close mark remove this view from its parent before
 * reporting to the listener. The listener is read only when the close mark is tapped, so it may be
 * set before or after setData.
 */
package com.bravenia.adplatform.ad.self;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravenia.adplatform.bean.AdvertInfoResultBean;
import com.bravenia.adplatform.listeners.OnAdListener;
import com.bravenia.adplatform.utils.AdLog;
import com.bravenia.adplatform.utils.AdUtils;
import com.bumptech.glide.Glide;

/**
 * 自有banner广告: the ad picture, opening the ad's page when tapped, with a close mark when the
 * ad may be closed.
 */
public class SelfBannerAdView extends FrameLayout {

    private final ImageView adImageView;
    private final TextView closeView;
    private OnAdListener onAdListener;

    public SelfBannerAdView(Context context) {
        super(context);
        adImageView = new ImageView(context);
        adImageView.setAdjustViewBounds(true);
        adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Using adjustViewBounds with a WRAP_CONTENT height lets the picture's aspect ratio set
        // the height, and FIT_XY stretches the picture to those bounds.
        addView(adImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0x66000000);
        closeView.setGravity(Gravity.CENTER);
        // A 20dp square, converted to pixels by AdUtils.dip2px, is used for both width and height.
        int size = AdUtils.dip2px(context, 20);
        addView(closeView, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
        closeView.setVisibility(GONE);
    }

    /**
     * @param isCanClose 广告是否可关闭: shows the close mark, which removes the ad and reports
     *                   onBannerClose
     */
    public void setData(AdvertInfoResultBean advertInfoBean, boolean isCanClose) {
        String imgUrl = advertInfoBean.getAdvertImgUrl();
        // An empty or null URL skips loading and leaves the picture the image view already had.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(getContext()).load(imgUrl).into(adImageView);
        }
        String linkUrl = advertInfoBean.getAdvertLinkUrl();
        // With no link the click listener is cleared, so taps do nothing. A later setData call
        // replaces both the click and close handlers.
        adImageView.setOnClickListener(TextUtils.isEmpty(linkUrl) ? null : v -> openLink(linkUrl));
        closeView.setVisibility(isCanClose ? VISIBLE : GONE);
        closeView.setOnClickListener(v -> {
            // The view removes itself first and reports afterwards. AdHelper uses that report to
            // dismiss the dialog that holds this view.
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (onAdListener != null) {
                onAdListener.onBannerClose();
            }
        });
    }

    public void setOnAdListener(OnAdListener onAdListener) {
        this.onAdListener = onAdListener;
    }

    private void openLink(String linkUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        // A null result means no installed app handles the link. The link is then logged and
        // dropped rather than passed to startActivity, which would throw
        // ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) == null) {
            AdLog.e("=====没有可打开广告链接的应用=====: " + linkUrl);
            return;
        }
        getContext().startActivity(intent);
    }
}
