/*
 * Gives typed access to the self splash ad layout: a RelativeLayout root holding a countdown text,
 * two clickable LinearLayout buttons and the ad image. Both inflate overloads funnel into bind,
 * which looks up each child by id and builds the instance only when all four exist. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravenia.adplatform.R;

public final class SelfSplashAdViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adTimeCounterTextView;

  @NonNull
  public final LinearLayout jumpBtnView;

  @NonNull
  public final LinearLayout jumpCounterBtnView;

  @NonNull
  public final ImageView selfSplashAdImageView;

  private SelfSplashAdViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView adTimeCounterTextView, @NonNull LinearLayout jumpBtnView,
      @NonNull LinearLayout jumpCounterBtnView, @NonNull ImageView selfSplashAdImageView) {
    this.rootView = rootView;
    this.adTimeCounterTextView = adTimeCounterTextView;
    this.jumpBtnView = jumpBtnView;
    this.jumpCounterBtnView = jumpCounterBtnView;
    this.selfSplashAdImageView = selfSplashAdImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfSplashAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfSplashAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves the parent, when given, used only for layout params. Attaching is
    // done separately, and parent must be non-null when attachToParent is true, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.self_splash_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfSplashAdViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below. The lookup order decides which id is reported when several are absent.
    missingId: {
      id = R.id.adTimeCounterTextView;
      TextView adTimeCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (adTimeCounterTextView == null) {
        break missingId;
      }

      id = R.id.jumpBtnView;
      LinearLayout jumpBtnView = ViewBindings.findChildViewById(rootView, id);
      if (jumpBtnView == null) {
        break missingId;
      }

      id = R.id.jumpCounterBtnView;
      LinearLayout jumpCounterBtnView = ViewBindings.findChildViewById(rootView, id);
      if (jumpCounterBtnView == null) {
        break missingId;
      }

      id = R.id.selfSplashAdImageView;
      ImageView selfSplashAdImageView = ViewBindings.findChildViewById(rootView, id);
      if (selfSplashAdImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SelfSplashAdViewBinding((RelativeLayout) rootView, adTimeCounterTextView,
          jumpBtnView, jumpCounterBtnView, selfSplashAdImageView);
    }
    // getResourceName turns the last assigned id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
