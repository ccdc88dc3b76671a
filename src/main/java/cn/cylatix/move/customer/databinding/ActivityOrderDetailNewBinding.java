/*
 * Abstract binding for the activity_order_detail_new layout: it holds six public final view
 * references, assigned once in the constructor, and offers static inflate and bind factories that
 * resolve through ViewDataBinding with that layout's resource id. The short overloads forward a
 * null component to the deprecated long ones, so every path ends in inflateInternal or the base
 * bind. ActivityOrderDetailNewBindingImpl looks the views up and passes them to the constructor.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.amap.api.maps.MapView;

public abstract class ActivityOrderDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bbBtn;

  @NonNull
  public final RelativeLayout bottomSheet;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final LinearLayoutCompat driverRefresh;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Argument order must match the call in ActivityOrderDetailNewBindingImpl. _localFieldCount is
   * handed to ViewDataBinding as the number of observed fields, and the Impl passes 0.
   */
  public ActivityOrderDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bbBtn, RelativeLayout bottomSheet, CommonTitleView commonTitleView,
      LinearLayoutCompat driverRefresh, MapView mapView, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bbBtn = bbBtn;
    this.bottomSheet = bottomSheet;
    this.commonTitleView = commonTitleView;
    this.driverRefresh = driverRefresh;
    this.mapView = mapView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    d_2 defaultComponent = g_2.a;
    // Inflates without a parent, because the two-argument overload passes root null and
    // attachToRoot false. The caller must attach the returned root, for example through
    // setContentView.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    d_2 defaultComponent = g_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it also supplies layout params to the inflated root view, even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityOrderDetailNewBinding>inflateInternal(inflater, R.layout.activity_order_detail_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityOrderDetailNewBinding>inflateInternal(inflater, R.layout.activity_order_detail_new, null, false, component);
  }

  public static ActivityOrderDetailNewBinding bind(@NonNull View view) {
    d_2 defaultComponent = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOrderDetailNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_order_detail_new layout, so pass
    // the root that inflate produced.
    return (ActivityOrderDetailNewBinding)bind(component, view, R.layout.activity_order_detail_new);
  }
}
