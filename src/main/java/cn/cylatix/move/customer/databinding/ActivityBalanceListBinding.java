package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

/**
 * Binding for R.layout.activity_balance_list. Besides plain views, it holds the child binding of
 * an included layout.
 */
public abstract class ActivityBalanceListBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceAmount;

  @NonNull
  public final TextView businessType;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * This is the binding of the included layout_empty, not a view. It is declared nullable, so
   * check it before use.
   */
  @Nullable
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SwipeRefreshLayout srl;

  public ActivityBalanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceAmount, TextView businessType, CommonTitleView commonTitleView,
      LayoutEmptyBinding layoutEmpty, RecyclerView rec, SwipeRefreshLayout srl) {
    // Passes through the local field count that decides how many observed objects this binding
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmount = balanceAmount;
    this.businessType = businessType;
    this.commonTitleView = commonTitleView;
    this.layoutEmpty = layoutEmpty;
    this.rec = rec;
    this.srl = srl;
  }

  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ActivityBalanceListBinding>inflateInternal(inflater, R.layout.activity_balance_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceListBinding>inflateInternal(inflater, R.layout.activity_balance_list, null, false, component);
  }

  public static ActivityBalanceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_balance_list layout, because the result is cast to
    // this type.
    return (ActivityBalanceListBinding)bind(component, view, R.layout.activity_balance_list);
  }
}
