/*
 * Exposes the views of the dialog_base_layout layout: title and message texts, a row of two text
 * buttons and two plain View separators, held as final fields. Callers inflate the layout or bind
 * to a view already inflated from it. Each overload without a component passes null to a
 * deprecated overload, which calls the inherited bind or inflateInternal with
 * R.layout.dialog_base_layout and casts the result. The layout id and the cast type must stay in
 * agreement.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import cn.cylatix.move.customer.R;

public abstract class DialogBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View btnLine;

  @NonNull
  public final LinearLayout layBtn;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores the views found by the subclass. btnLine and viewLine are typed only as View, so any
   * view type in the layout fits them.
   */
  public DialogBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View btnLine, LinearLayout layBtn, TextView txtLeft, TextView txtMessage, TextView txtRight,
      TextView txtTitle, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLine = btnLine;
    this.layBtn = layBtn;
    this.txtLeft = txtLeft;
    this.txtMessage = txtMessage;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
    this.viewLine = viewLine;
  }

  /**
   * Attaches to a root inflated from dialog_base_layout, with no binding component.
   */
  public static DialogBaseLayoutBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static DialogBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBaseLayoutBinding)bind(component, view, R.layout.dialog_base_layout);
  }

  /**
   * Inflates with no parent. The root gets no container layout params and is left unattached.
   */
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * root gives layout params when non-null. attachToRoot decides whether the view is added to it
   * immediately.
   */
  @NonNull
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogBaseLayoutBinding)inflateInternal(inflater, R.layout.dialog_base_layout, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static DialogBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogBaseLayoutBinding)inflateInternal(inflater, R.layout.dialog_base_layout, null, false, component);
  }
}
