/*
 * Binds the main ad demo layout: inflate builds R.layout.activity_main_ad, and bind collects the
 * banner ad view and five buttons from it into final fields. Lookups run in a fixed order and stop
 * at the first missing view, whose resource name goes into a NullPointerException. Callers reach
 * the whole tree through getRoot.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravenia.adplatform.R;
import com.bravenia.adplatform.ad.BannerAdView;

/**
 * Please use {@link ActivityMainAdBinding#inflate(LayoutInflater)} to create an instance of this
 * class.
 */
@SuppressWarnings("unused")
public final class ActivityMainAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed RelativeLayout, so bind accepts
   * only that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * NoUseStart Banner 广告展示示例
   */
  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final Button insertScreenBtn;

  @NonNull
  public final Button loadBannerBtn;

  @NonNull
  public final Button setTokenBtn;

  @NonNull
  public final Button splashAdBtn;

  @NonNull
  public final Button userAdInterfaceBtn;

  private ActivityMainAdBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdView bannerAdView, @NonNull Button insertScreenBtn,
      @NonNull Button loadBannerBtn, @NonNull Button setTokenBtn, @NonNull Button splashAdBtn,
      @NonNull Button userAdInterfaceBtn) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.insertScreenBtn = insertScreenBtn;
    this.loadBannerBtn = loadBannerBtn;
    this.setTokenBtn = setTokenBtn;
    this.splashAdBtn = splashAdBtn;
    this.userAdInterfaceBtn = userAdInterfaceBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards lets parent supply layout parameters while
    // attachment stays under attachToParent; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_main_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order matters for errors: if both bannerAdView and setTokenBtn were absent, only
    // bannerAdView would be reported, because the first null breaks out before later ids are set.
    missingId: {
      id = R.id.bannerAdView;
      BannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = R.id.insertScreenBtn;
      Button insertScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (insertScreenBtn == null) {
        break missingId;
      }

      id = R.id.loadBannerBtn;
      Button loadBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadBannerBtn == null) {
        break missingId;
      }

      id = R.id.setTokenBtn;
      Button setTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (setTokenBtn == null) {
        break missingId;
      }

      id = R.id.splashAdBtn;
      Button splashAdBtn = ViewBindings.findChildViewById(rootView, id);
      if (splashAdBtn == null) {
        break missingId;
      }

      id = R.id.userAdInterfaceBtn;
      Button userAdInterfaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (userAdInterfaceBtn == null) {
        break missingId;
      }

      return new ActivityMainAdBinding((RelativeLayout) rootView, bannerAdView, insertScreenBtn,
          loadBannerBtn, setTokenBtn, splashAdBtn, userAdInterfaceBtn);
    }
    // Reaching here means id holds the resource id of the view that was not found; its full
    // resource name is looked up for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
