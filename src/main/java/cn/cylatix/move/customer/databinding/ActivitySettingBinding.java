/*
 * Holds typed references to the six id'd views of the settings layout (a title view, a switch, a
 * container and three text views) and offers static factories that inflate activity_setting or
 * attach to an existing view through the ViewDataBinding base class. The constructor only stores
 * the views the subclass passes in, in parameter order. Each overload without a component forwards
 * to its deprecated twin, supplying DataBindingUtil.getDefaultComponent().
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView isSetPassword;

  @NonNull
  public final Switch photoSwitch;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final LinearLayoutCompat viewItem1;

  /**
   * Parameters must line up with the subclass's casts. photoSwitch is the only Switch, so putting
   * another view there fails the cast in the subclass. Swapping two TextView parameters, by
   * contrast, compiles and stores the wrong views.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, TextView isSetPassword, Switch photoSwitch,
      TextView textView7, TextView versionTextView, LinearLayoutCompat viewItem1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.isSetPassword = isSetPassword;
    this.photoSwitch = photoSwitch;
    this.textView7 = textView7;
    this.versionTextView = versionTextView;
    this.viewItem1 = viewItem1;
  }

  /**
   * Inflates with no parent, so the root stays detached until the caller attaches it.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
