package cn.cylatix.move.customer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.wx_pay_entry: the app reaches its views by id, so only the root is kept.
 */
public abstract class WxPayEntryBinding extends ViewDataBinding {
  public WxPayEntryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
