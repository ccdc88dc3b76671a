package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.view.LineEditText;
import cn.cylatix.move.customer.view.ZpPhoneEditText;

/**
 * Binding for R.layout.activity_change_phone_num. Each field is a view found in that layout by its
 * id and is never reassigned.
 */
public abstract class ActivityChangePhoneNumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changPhoneNumClear;

  @NonNull
  public final LineEditText changPhoneNumCodeEdt;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView getSms;

  /**
   * A plain View, not a widget subclass, so only View methods are available on it.
   */
  @NonNull
  public final View lineView;

  /**
   * textView14 is named after its id in the layout; renaming the id renames this field.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final ZpPhoneEditText zpPhoneEditText;

  public ActivityChangePhoneNumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changPhoneNumClear, LineEditText changPhoneNumCodeEdt,
      CommonTitleView commonTitleView, TextView getSms, View lineView, TextView textView14,
      ZpPhoneEditText zpPhoneEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changPhoneNumClear = changPhoneNumClear;
    this.changPhoneNumCodeEdt = changPhoneNumCodeEdt;
    this.commonTitleView = commonTitleView;
    this.getSms = getSms;
    this.lineView = lineView;
    this.textView14 = textView14;
    this.zpPhoneEditText = zpPhoneEditText;
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters; the view is not added to
    // it.
    return ViewDataBinding.<ActivityChangePhoneNumBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout parameters are not resolved against any container.
    return ViewDataBinding.<ActivityChangePhoneNumBinding>inflateInternal(inflater, R.layout.activity_change_phone_num, null, false, component);
  }

  public static ActivityChangePhoneNumBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_change_phone_num layout, because the result is cast
    // to this type.
    return (ActivityChangePhoneNumBinding)bind(component, view, R.layout.activity_change_phone_num);
  }
}
