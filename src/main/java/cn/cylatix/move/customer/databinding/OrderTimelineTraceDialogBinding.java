/*
 * Binding type for the order_timeline_trace_dialog layout. It exposes a RelativeLayout as closeBtn
 * and a ListView as listView. Callers get an instance through the static inflate and bind methods,
 * which end in ViewDataBinding.inflateInternal or bind with this layout id and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

public abstract class OrderTimelineTraceDialogBinding extends ViewDataBinding {
  /**
   * Typed as a RelativeLayout rather than a Button, so callers work with it through the general
   * View API.
   */
  @NonNull
  public final RelativeLayout closeBtn;

  /**
   * A ListView, so its rows come from an adapter the caller sets; the binding supplies none.
   */
  @NonNull
  public final ListView listView;

  /**
   * Takes the views in the order closeBtn then listView, and the implementing class must pass them
   * in that order.
   */
  public OrderTimelineTraceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout closeBtn, ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.listView = listView;
  }

  @NonNull
  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderTimelineTraceDialogBinding>inflateInternal(inflater, R.layout.order_timeline_trace_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderTimelineTraceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place getRoot() itself.
    return ViewDataBinding.<OrderTimelineTraceDialogBinding>inflateInternal(inflater, R.layout.order_timeline_trace_dialog, null, false, component);
  }

  public static OrderTimelineTraceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTimelineTraceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderTimelineTraceDialogBinding)bind(component, view, R.layout.order_timeline_trace_dialog);
  }
}
