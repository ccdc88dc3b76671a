/*
 * Holds typed references to the four identified views of the activity_set_new_login_password
 * layout, including a LineEditText. It offers static factories that inflate that layout or bind an
 * existing view. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to deprecated ones. Those hand R.layout.activity_set_new_login_password to
 * ViewDataBinding.inflateInternal or bind. ActivitySetNewLoginPasswordBindingImpl sets the final
 * fields once through the constructor.
 */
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

public abstract class ActivitySetNewLoginPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView setPasswordClear;

  @NonNull
  public final LineEditText setPasswordEdt;

  @NonNull
  public final TextView submit;

  /**
   * Stores the views positionally in field order, which is not the slot order the subclass uses.
   */
  public ActivitySetNewLoginPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleView commonTitleView, ImageView setPasswordClear,
      LineEditText setPasswordEdt, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.setPasswordClear = setPasswordClear;
    this.setPasswordEdt = setPasswordEdt;
    this.submit = submit;
  }

  @NonNull
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params; attachToRoot true also adds the tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.activity_set_new_login_password.
    return ViewDataBinding.<ActivitySetNewLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_login_password, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySetNewLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNewLoginPasswordBinding>inflateInternal(inflater, R.layout.activity_set_new_login_password, null, false, component);
  }

  public static ActivitySetNewLoginPasswordBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetNewLoginPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of this layout; bind selects the class by layout id.
    return (ActivitySetNewLoginPasswordBinding)bind(component, view, R.layout.activity_set_new_login_password);
  }
}
