/*
 * Holds typed references to the fifteen identified views of the activity_select_city layout and
 * offers static factories that inflate that layout or bind an existing view. The two
 * non-deprecated inflate overloads and bind(View) supply DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads. Those overloads pass R.layout.activity_select_city to
 * ViewDataBinding.inflateInternal or bind. The fields include two ConstraintLayout Group objects,
 * located and notLocated, which reference sets of views in the layout. They also include plain
 * View references, view and view2. All of them are final and are set once by the constructor that
 * ActivitySelectCityBindingImpl calls.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

public abstract class ActivitySelectCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView city;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final Group located;

  @NonNull
  public final Group notLocated;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Takes every view positionally in field order, which differs from the slot order used when they
   * are looked up. A swapped argument of the same type, for example two TextViews, would compile
   * but bind the wrong view.
   */
  public ActivitySelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView city, CommonTitleView commonTitleView, EditText editText, ImageView imageView,
      ImageView imageView21, Group located, Group notLocated, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView21,
      TextView textView22, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.city = city;
    this.commonTitleView = commonTitleView;
    this.editText = editText;
    this.imageView = imageView;
    this.imageView21 = imageView21;
    this.located = located;
    this.notLocated = notLocated;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.view = view;
    this.view2 = view2;
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with a null parent and attachToRoot
    // false, giving a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent, the inflated root takes that parent's layout params; attachToRoot true also
    // attaches it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with R.layout.activity_select_city.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent here means layout params on the root are not resolved against any container.
    return ViewDataBinding.<ActivitySelectCityBinding>inflateInternal(inflater, R.layout.activity_select_city, null, false, component);
  }

  public static ActivitySelectCityBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_select_city; the layout id selects the binding
    // class.
    return (ActivitySelectCityBinding)bind(component, view, R.layout.activity_select_city);
  }
}
