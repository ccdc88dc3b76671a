/*
 * Holds typed references to the views of the activity_personal_data layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one. That overload passes R.layout.activity_personal_data to
 * ViewDataBinding.inflateInternal or bind. The final fields are set once, in the constructor that
 * ActivityPersonalDataBindingImpl calls after it has found the views in the tree.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.view.SimpleItemView;

public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  @NonNull
  public final SimpleItemView activityPersonalDataHead;

  @NonNull
  public final ImageView activityPersonalDataHeadIv;

  @NonNull
  public final SimpleItemView activityPersonalDataName;

  @NonNull
  public final SimpleItemView activityPersonalDataPhone;

  @NonNull
  public final SimpleItemView activityPersonalDataSex;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Receives views already located in the inflated tree and stores them unchanged. The view
   * parameters follow field order, not the slot numbers the subclass assigns, so a caller must
   * match them by position.
   */
  public ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleItemView activityPersonalDataHead, ImageView activityPersonalDataHeadIv,
      SimpleItemView activityPersonalDataName, SimpleItemView activityPersonalDataPhone,
      SimpleItemView activityPersonalDataSex, CommonTitleView commonTitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityPersonalDataHead = activityPersonalDataHead;
    this.activityPersonalDataHeadIv = activityPersonalDataHeadIv;
    this.activityPersonalDataName = activityPersonalDataName;
    this.activityPersonalDataPhone = activityPersonalDataPhone;
    this.activityPersonalDataSex = activityPersonalDataSex;
    this.commonTitleView = commonTitleView;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload below, which inflates with a null parent and
    // attachToRoot false. The result is therefore detached, and no parent supplies layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the layout must take layout params from root. When attachToRoot is
    // true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here; inflateInternal inflates R.layout.activity_personal_data and
    // returns the binding created for it.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_personal_data layout; bind is given that
    // layout id to pick the matching binding class.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
