/*
 * Binding type for the dialog_push_finish layout. It exposes no views as fields, so callers reach
 * only its root. Every inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and both bind overloads end in ViewDataBinding.bind. The short forms fill in
 * DataBindingUtil.getDefaultComponent().
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

public abstract class DialogPushFinishBinding extends ViewDataBinding {
  public DialogPushFinishBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogPushFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPushFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, and inflateInternal returns the binding created
    // for that layout.
    return ViewDataBinding.<DialogPushFinishBinding>inflateInternal(inflater, R.layout.dialog_push_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPushFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPushFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated without being attached and the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<DialogPushFinishBinding>inflateInternal(inflater, R.layout.dialog_push_finish, null, false, component);
  }

  public static DialogPushFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPushFinishBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated dialog_push_finish layout for the returned binding to
    // match it.
    return (DialogPushFinishBinding)bind(component, view, R.layout.dialog_push_finish);
  }
}
