package cn.cylatix.move.customer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.third_platform_auto_order_timestamp_setting_dialog: the app reaches its views by id, so only the root is kept.
 */
public abstract class ThirdPlatformAutoOrderTimestampSettingDialogBinding extends ViewDataBinding {
  public ThirdPlatformAutoOrderTimestampSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
