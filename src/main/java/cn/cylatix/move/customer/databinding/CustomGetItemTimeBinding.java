/*
 * Wraps the custom_get_item_time layout: three WheelView pickers (day, hours, seconds), a close
 * image, a submit label and two text labels, all held as final fields. Callers get an instance by
 * inflating the layout or by binding to a view already inflated from it. Each overload without a
 * component passes null to a deprecated overload, which calls the inherited bind or
 * inflateInternal with R.layout.custom_get_item_time and casts the result. The layout id and the
 * cast type must agree.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import cn.cylatix.move.customer.R;

import com.zyyoona7.wheel.WheelView;

public abstract class CustomGetItemTimeBinding extends ViewDataBinding {
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hours;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WheelView seconds;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView52;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views already looked up by the subclass. The three WheelView parameters share a
   * type, so their order against the subclass's super call is not checked by the compiler.
   */
  public CustomGetItemTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView day, WheelView hours, ImageView ivClose, WheelView seconds, TextView submit,
      TextView textView52, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.hours = hours;
    this.ivClose = ivClose;
    this.seconds = seconds;
    this.submit = submit;
    this.textView52 = textView52;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to a root inflated from custom_get_item_time, with no binding component.
   */
  public static CustomGetItemTimeBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static CustomGetItemTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (CustomGetItemTimeBinding)bind(component, view, R.layout.custom_get_item_time);
  }

  /**
   * Inflates with no parent. The root has no layout params from a container and is not attached.
   */
  @NonNull
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * root provides layout params when present. attachToRoot chooses whether the view is added to it
   * at once.
   */
  @NonNull
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CustomGetItemTimeBinding)inflateInternal(inflater, R.layout.custom_get_item_time, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static CustomGetItemTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CustomGetItemTimeBinding)inflateInternal(inflater, R.layout.custom_get_item_time, null, false, component);
  }
}
