/*
 * Gives typed access to the five text views of the custom_sex layout: a title, two choices, a
 * further label and a close control that is a TextView. Callers inflate the layout or bind to a
 * view already inflated from it. Every public overload reaches a deprecated one that passes
 * R.layout.custom_sex to the inherited bind or inflateInternal and casts the result, so the layout
 * id and the cast must match.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import cn.cylatix.move.customer.R;

public abstract class CustomSexBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views the subclass found. All five are TextView, so a reordered super call would
   * still compile yet swap the fields.
   */
  public CustomSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivClose, TextView textView2, TextView tvBoy, TextView tvGirl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.textView2 = textView2;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to a root inflated from custom_sex, with no binding component.
   */
  public static CustomSexBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static CustomSexBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomSexBinding)bind(component, view, R.layout.custom_sex);
  }

  /**
   * Inflates with no parent, leaving the root unattached and without container layout params.
   */
  @NonNull
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * root lends layout params, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomSexBinding)inflateInternal(inflater, R.layout.custom_sex, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static CustomSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomSexBinding)inflateInternal(inflater, R.layout.custom_sex, null, false, component);
  }
}
