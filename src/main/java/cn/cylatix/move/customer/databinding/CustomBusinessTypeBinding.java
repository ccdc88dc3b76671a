/*
 * Holds typed references to the nine text views of the custom_business_type layout. It creates an
 * instance by inflating that layout or by attaching to a view already inflated from it. Even
 * ivClose is a TextView here, so the caller handles its clicks and text like any other entry.
 * Every public overload ends in one of two deprecated ones, which pass
 * R.layout.custom_business_type to the inherited bind or inflateInternal. Those calls create the
 * concrete binding, and the result is cast to this type, so the layout id and the cast must stay
 * in step.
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

public abstract class CustomBusinessTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView all;

  @NonNull
  public final TextView consumption;

  @NonNull
  public final TextView consumptionReturn;

  @NonNull
  public final TextView generalAccountInTextView;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView kouKuangTextView;

  @NonNull
  public final TextView recharge;

  @NonNull
  public final TextView subAccountOutTextView;

  @NonNull
  public final TextView textView2;

  /**
   * Stores the nine views found by the subclass. The argument order must match the subclass's
   * super call exactly, because every parameter has the same TextView type and a swap would still
   * compile.
   */
  public CustomBusinessTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView all, TextView consumption, TextView consumptionReturn,
      TextView generalAccountInTextView, TextView ivClose, TextView kouKuangTextView,
      TextView recharge, TextView subAccountOutTextView, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.consumption = consumption;
    this.consumptionReturn = consumptionReturn;
    this.generalAccountInTextView = generalAccountInTextView;
    this.ivClose = ivClose;
    this.kouKuangTextView = kouKuangTextView;
    this.recharge = recharge;
    this.subAccountOutTextView = subAccountOutTextView;
    this.textView2 = textView2;
  }

  /**
   * Attaches to a root view that was already inflated from custom_business_type, with no binding
   * component.
   */
  public static CustomBusinessTypeBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static CustomBusinessTypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomBusinessTypeBinding)bind(component, view, R.layout.custom_business_type);
  }

  /**
   * Inflates with no parent and no component. The root gets no container layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * root, when given, supplies layout params. attachToRoot decides whether the new view is added
   * to root immediately.
   */
  @NonNull
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomBusinessTypeBinding)inflateInternal(inflater, R.layout.custom_business_type, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static CustomBusinessTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomBusinessTypeBinding)inflateInternal(inflater, R.layout.custom_business_type, null, false, component);
  }
}
