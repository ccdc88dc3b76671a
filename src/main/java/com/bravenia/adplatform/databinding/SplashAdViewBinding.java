/*
 * Gives typed access to the splash ad layout, whose root FrameLayout is itself the ad container,
 * so no child lookup happens. inflate creates the view, attaches it only on request, and hands it
 * to bind.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bravenia.adplatform.R;

public final class SplashAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashAdContainerView;

  private SplashAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout splashAdContainerView) {
    this.rootView = rootView;
    this.splashAdContainerView = splashAdContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than the inflater requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.splash_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdViewBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields reference the same view. A root that is not
    // a FrameLayout throws ClassCastException.
    FrameLayout splashAdContainerView = (FrameLayout) rootView;

    return new SplashAdViewBinding((FrameLayout) rootView, splashAdContainerView);
  }
}
