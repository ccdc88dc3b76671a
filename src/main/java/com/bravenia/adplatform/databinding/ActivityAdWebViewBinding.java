/*
 * Binds the ad web-view layout: inflate builds the view tree from R.layout.activity_ad_web_view,
 * then bind finds the return button and the web view inside it and holds them with the root in
 * final fields. A missing child ends binding with a NullPointerException that names its id.
 */
package com.bravenia.adplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravenia.adplatform.R;

/**
 * Please use {@link ActivityAdWebViewBinding#inflate(LayoutInflater)} to create an
 * instance of this class.
 */
@SuppressWarnings("unused")
public final class ActivityAdWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button returnBtn;

  @NonNull
  public final WebView webView;

  private ActivityAdWebViewBinding(@NonNull RelativeLayout rootView, @NonNull Button returnBtn,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.returnBtn = returnBtn;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout parameters; the root is
    // added below by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ad_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a view is absent the break leaves id set
    // to that view, e.g. R.id.webView, for the error message.
    missingId: {
      id = R.id.returnBtn;
      Button returnBtn = ViewBindings.findChildViewById(rootView, id);
      if (returnBtn == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type fails this cast.
      return new ActivityAdWebViewBinding((RelativeLayout) rootView, returnBtn, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
