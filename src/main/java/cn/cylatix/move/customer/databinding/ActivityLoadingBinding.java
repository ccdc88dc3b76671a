/*
 * Binding base for activity_loading with no view fields: it only offers static factories that
 * inflate or bind that layout through ViewDataBinding. Calls without a component forward a null
 * component to deprecated overloads. Those overloads pass R.layout.activity_loading to
 * inflateInternal or bind and cast the result.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  /**
   * No views are exposed, so the constructor only forwards its arguments to ViewDataBinding.
   */
  public ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityLoadingBinding inflate(LayoutInflater inflater) {
    d_2 component = g_2.a;
    // Resolves to inflate(LayoutInflater, Object) with a null component, giving a layout that is
    // not attached to any parent.
    return inflate(inflater, null);
  }

  public static ActivityLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    d_2 component = g_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityLoadingBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityLoadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static ActivityLoadingBinding bind(View view) {
    d_2 component = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoadingBinding bind(View view, Object component) {
    // view should be the root of an inflated activity_loading, whose id selects the binding to
    // create.
    return (ActivityLoadingBinding)ViewDataBinding.bind(component, view, R.layout.activity_loading);
  }
}
