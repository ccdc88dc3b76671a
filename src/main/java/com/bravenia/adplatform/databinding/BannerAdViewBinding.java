/*
 * Wraps R.layout.banner_ad_view, whose root LinearLayout doubles as the banner ad container, so
 * rootView and bannerAdContainerView hold the same object.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravenia.adplatform.R;

/**
 * Please use {@link BannerAdViewBinding#inflate(LayoutInflater)} to create an instance of this
 * class.
 */
@SuppressWarnings("unused")
public final class BannerAdViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerAdContainerView;

  private BannerAdViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerAdContainerView) {
    this.rootView = rootView;
    this.bannerAdContainerView = bannerAdContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given, but the root joins it only when
    // attachToParent is true; passing true with a null parent throws.
    View root = inflater.inflate(R.layout.banner_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast is repeated for the root field below; a root of any other type throws
    // ClassCastException before the holder is built.
    LinearLayout bannerAdContainerView = (LinearLayout) rootView;

    return new BannerAdViewBinding((LinearLayout) rootView, bannerAdContainerView);
  }
}
