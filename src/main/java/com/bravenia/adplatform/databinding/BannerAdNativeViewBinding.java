/*
 * Binds a layout whose root LinearLayout is itself the banner ad container: no child views are
 * searched, so the holder's two fields refer to the same view.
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
 * Please use {@link BannerAdNativeViewBinding#inflate(LayoutInflater)} to create an instance of
 * this class.
 */
@SuppressWarnings("unused")
public final class BannerAdNativeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerAdContainerView;

  private BannerAdNativeViewBinding(@NonNull LinearLayout rootView,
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
  public static BannerAdNativeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdNativeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added to parent only when asked, so a null parent is fine
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.banner_ad_native_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdNativeViewBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, failure here can only come from a null root or a root that is
    // not a LinearLayout, since nothing is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout bannerAdContainerView = (LinearLayout) rootView;

    return new BannerAdNativeViewBinding((LinearLayout) rootView, bannerAdContainerView);
  }
}
