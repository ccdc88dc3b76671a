/*
 * Holds typed references to the views of the activity_recharge_failed layout and supplies static
 * factories that inflate that layout or bind a view already inflated from it. Every overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() on to a deprecated
 * overload. That overload hands R.layout.activity_recharge_failed to
 * ViewDataBinding.inflateInternal or bind. The subclass ActivityRechargeFailedBindingImpl fills
 * the final fields once, through the constructor.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

public abstract class ActivityRechargeFailedBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final TextView phoneNo;

  @NonNull
  public final ConstraintLayout rechargeSuccess;

  @NonNull
  public final TextView textView127;

  @NonNull
  public final TextView textView143;

  /**
   * Stores the views it is given in the same order as the fields. The subclass must pass them by
   * position, because their slot numbers do not follow this order.
   */
  public ActivityRechargeFailedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleView commonTitleView, ImageView imageView31,
      TextView phoneNo, ConstraintLayout rechargeSuccess, TextView textView127,
      TextView textView143) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.imageView31 = imageView31;
    this.phoneNo = phoneNo;
    this.rechargeSuccess = rechargeSuccess;
    this.textView127 = textView127;
    this.textView143 = textView143;
  }

  @NonNull
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false,
    // so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass a parent here to get its layout params; attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here, where inflateInternal inflates
    // R.layout.activity_recharge_failed.
    return ViewDataBinding.<ActivityRechargeFailedBinding>inflateInternal(inflater, R.layout.activity_recharge_failed, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeFailedBinding>inflateInternal(inflater, R.layout.activity_recharge_failed, null, false, component);
  }

  public static ActivityRechargeFailedBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeFailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_recharge_failed; bind uses the layout id
    // to choose the binding class.
    return (ActivityRechargeFailedBinding)bind(component, view, R.layout.activity_recharge_failed);
  }
}
