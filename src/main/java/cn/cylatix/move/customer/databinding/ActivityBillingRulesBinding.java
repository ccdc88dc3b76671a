package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.view.X5WebView;

/**
 * Binding for R.layout.activity_billing_rules, holding the title view and the web view by their
 * ids.
 */
public abstract class ActivityBillingRulesBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final X5WebView webView;

  public ActivityBillingRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, X5WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; the view is not added to
    // it.
    return ViewDataBinding.<ActivityBillingRulesBinding>inflateInternal(inflater, R.layout.activity_billing_rules, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBillingRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingRulesBinding>inflateInternal(inflater, R.layout.activity_billing_rules, null, false, component);
  }

  public static ActivityBillingRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_billing_rules layout, because the result is cast to
    // this type.
    return (ActivityBillingRulesBinding)bind(component, view, R.layout.activity_billing_rules);
  }
}
