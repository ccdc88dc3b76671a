/*
 * Exposes seven views of activity_historical_orders as final fields, including an XTabLayout and a
 * ViewPager, and provides static factories to inflate or bind that layout. The constructor stores
 * each view in argument order, and ActivityHistoricalOrdersBindingImpl supplies them from its
 * mapped array. Overloads without a component pass null to deprecated forms. Those forms call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_historical_orders
 * and cast the result.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;
import androidx.viewpager.widget.ViewPager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigman.wmzx.customcardview.library.CardView;

public abstract class ActivityHistoricalOrdersBinding extends ViewDataBinding {
  public final ImageView blurLineImageView;

  /**
   * This CardView is the class imported from com.bigman.wmzx.customcardview.library, not the
   * AndroidX one, so code reading this field works with that type.
   */
  public final CardView cardView;

  public final CommonTitleView commonTitleView;

  public final TextView onGoingOrdersCountTextView;

  public final XTabLayout tabLayout;

  public final TextView textStatus1;

  public final ViewPager viewPager;

  /**
   * The view arguments follow the fields' alphabetical order, not their slot order; the Impl
   * reorders them, passing slot 6 first for blurLineImageView.
   */
  public ActivityHistoricalOrdersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView blurLineImageView, CardView cardView,
      CommonTitleView commonTitleView, TextView onGoingOrdersCountTextView, XTabLayout tabLayout,
      TextView textStatus1, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurLineImageView = blurLineImageView;
    this.cardView = cardView;
    this.commonTitleView = commonTitleView;
    this.onGoingOrdersCountTextView = onGoingOrdersCountTextView;
    this.tabLayout = tabLayout;
    this.textStatus1 = textStatus1;
    this.viewPager = viewPager;
  }

  public static ActivityHistoricalOrdersBinding inflate(LayoutInflater inflater) {
    d_2 component = g_2.a;
    // The null literal selects the inflate(LayoutInflater, Object) overload, so the layout is
    // inflated with no parent.
    return inflate(inflater, null);
  }

  public static ActivityHistoricalOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    d_2 component = g_2.a;
    // root and attachToRoot reach inflateInternal unchanged; only the component is fixed to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityHistoricalOrdersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityHistoricalOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_historical_orders, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityHistoricalOrdersBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityHistoricalOrdersBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_historical_orders, null, false, component);
  }

  public static ActivityHistoricalOrdersBinding bind(View view) {
    d_2 component = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityHistoricalOrdersBinding bind(View view,
      Object component) {
    // view should be the root of activity_historical_orders; its layout id is passed so the right
    // binding type is created before the cast.
    return (ActivityHistoricalOrdersBinding)ViewDataBinding.bind(component, view, R.layout.activity_historical_orders);
  }
}
