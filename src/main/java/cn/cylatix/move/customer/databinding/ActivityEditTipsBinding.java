/*
 * Exposes the three views of activity_edit_tips as final fields, among them the EditText tipsEdt
 * and a CommonTitleView, and offers static factories to inflate or bind that layout. Factories
 * without a component pass null to their deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_edit_tips and
 * cast the result to this type.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

public abstract class ActivityEditTipsBinding extends ViewDataBinding {
  public final CommonTitleView commonTitleView;

  public final TextView textView53;

  public final EditText tipsEdt;

  /**
   * Stores the three views exactly as given; ActivityEditTipsBindingImpl supplies them from its
   * mapped array.
   */
  public ActivityEditTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, TextView textView53, EditText tipsEdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.textView53 = textView53;
    this.tipsEdt = tipsEdt;
  }

  public static ActivityEditTipsBinding inflate(LayoutInflater inflater) {
    d_2 component = g_2.a;
    // Resolves to inflate(LayoutInflater, Object) with a null component, inflating the layout
    // without a parent.
    return inflate(inflater, null);
  }

  public static ActivityEditTipsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    d_2 component = g_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityEditTipsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds because R.layout.activity_edit_tips produces an ActivityEditTipsBinding.
    return (ActivityEditTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_tips, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEditTipsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityEditTipsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_edit_tips, null, false, component);
  }

  public static ActivityEditTipsBinding bind(View view) {
    d_2 component = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityEditTipsBinding bind(View view, Object component) {
    // view must be the root of an already inflated activity_edit_tips, whose id is passed so the
    // matching binding is created.
    return (ActivityEditTipsBinding)ViewDataBinding.bind(component, view, R.layout.activity_edit_tips);
  }
}
