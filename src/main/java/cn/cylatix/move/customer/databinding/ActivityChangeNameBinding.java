package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.view.LineEditText;

/**
 * Binding for R.layout.activity_change_name. Each field is a view found by id and assigned once in
 * the constructor.
 */
public abstract class ActivityChangeNameBinding extends ViewDataBinding {
  @NonNull
  public final LineEditText changNameEdt;

  @NonNull
  public final TextView changNameEdtLengthText;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView submit;

  /**
   * A plain View with id view; the field name matches that id as it stands.
   */
  @NonNull
  public final View view;

  public ActivityChangeNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineEditText changNameEdt, TextView changNameEdtLengthText, CommonTitleView commonTitleView,
      TextView submit, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changNameEdt = changNameEdt;
    this.changNameEdtLengthText = changNameEdtLengthText;
    this.commonTitleView = commonTitleView;
    this.submit = submit;
    this.view = view;
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent there are no container layout parameters to resolve against.
    return ViewDataBinding.<ActivityChangeNameBinding>inflateInternal(inflater, R.layout.activity_change_name, null, false, component);
  }

  public static ActivityChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_change_name layout, because the result is cast to
    // this type.
    return (ActivityChangeNameBinding)bind(component, view, R.layout.activity_change_name);
  }
}
