/*
 * Holds nine views of the historical-orders page as public final fields and offers static inflate
 * and bind overloads for R.layout.fragment_historical_orders_same_city. Each non-deprecated
 * overload delegates to a deprecated one that takes an Object component, always passing null. The
 * deprecated ones call ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the result
 * to this type. The constructor forwards the component, root and local field count to
 * ViewDataBinding before storing the views.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.cylatix.move.customer.view.DatePeriodView;
import cn.cylatix.move.customer.view.OrderEmptyView;

/**
 * Binding for R.layout.fragment_historical_orders_same_city: the period picker, the count row, the pull-to-refresh list and the empty views of one order-status page.
 */
public abstract class FragmentHistoricalOrdersSameCityBinding extends ViewDataBinding {
  public final LinearLayoutCompat dataCountView;

  public final DatePeriodView datePeriodView;

  public final View dividerView;

  public final View emptyItemView;

  public final View emptyItemView2;

  public final OrderEmptyView orderEmptyView;

  public final RecyclerView rec;

  public final SwipeRefreshLayout srl;

  public final TextView totalCountTextView;

  /**
   * The views arrive as arguments in the same order as the fields. Three of them are plain View,
   * so swapping dividerView and the two empty views still compiles and would silently mix them up.
   */
  public FragmentHistoricalOrdersSameCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat dataCountView,
      DatePeriodView datePeriodView,
      View dividerView,
      View emptyItemView,
      View emptyItemView2,
      OrderEmptyView orderEmptyView,
      RecyclerView rec,
      SwipeRefreshLayout srl,
      TextView totalCountTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataCountView = dataCountView;
    this.datePeriodView = datePeriodView;
    this.dividerView = dividerView;
    this.emptyItemView = emptyItemView;
    this.emptyItemView2 = emptyItemView2;
    this.orderEmptyView = orderEmptyView;
    this.rec = rec;
    this.srl = srl;
    this.totalCountTextView = totalCountTextView;
  }

  public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater) {
    d_2 component = g_2.a;
    // Resolves to the deprecated two-argument overload with no parent, so the returned root is
    // detached.
    return inflate(inflater, null);
  }

  public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    d_2 component = g_2.a;
    // root supplies layout parameters for the inflated tree and, when attachToRoot is true,
    // becomes its parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout id and returns its binding, which is cast here to this
    // type.
    return (FragmentHistoricalOrdersSameCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders_same_city, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentHistoricalOrdersSameCityBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentHistoricalOrdersSameCityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_historical_orders_same_city, null, false, component);
  }

  public static FragmentHistoricalOrdersSameCityBinding bind(View view) {
    d_2 component = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHistoricalOrdersSameCityBinding bind(View view,
      Object component) {
    // The view must belong to fragment_historical_orders_same_city for the cast to hold.
    return (FragmentHistoricalOrdersSameCityBinding)ViewDataBinding.bind(component, view, R.layout.fragment_historical_orders_same_city);
  }
}
