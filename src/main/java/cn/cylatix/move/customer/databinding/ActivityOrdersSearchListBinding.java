/*
 * Declares the search-results screen's views as public final fields, plus layoutEmpty, the binding
 * of an included layout. It also gives static inflate and bind entry points for
 * R.layout.activity_orders_search_list. Inflate overloads lead to ViewDataBinding.inflateInternal
 * and bind overloads to ViewDataBinding.bind, with null filled in where no component is passed.
 * The fields are set once, by the constructor, which ActivityOrdersSearchListBindingImpl calls
 * with views it collected.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.StatusBarView;

public abstract class ActivityOrdersSearchListBinding extends ViewDataBinding {
  /**
   * Held as a plain View, so only View methods are reachable here without a cast.
   */
  public final View colorLineImageView;

  public final EditText editText;

  public final ImageView ivClose;

  public final ImageView layBack;

  /**
   * A binding rather than a view, so the included layout's own views are reached through this
   * object's fields.
   */
  public final LayoutEmptyBinding layoutEmpty;

  public final RecyclerView recyclerView;

  public final StatusBarView statusBarView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView textView121;

  public final TextView textView84;

  /**
   * _localFieldCount goes to ViewDataBinding. The other arguments fill the fields in this exact
   * order, so swapping two views of the same type would compile but expose the wrong view.
   */
  public ActivityOrdersSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View colorLineImageView, EditText editText, ImageView ivClose,
      ImageView layBack, LayoutEmptyBinding layoutEmpty, RecyclerView recyclerView,
      StatusBarView statusBarView, SwipeRefreshLayout swipeRefreshLayout, TextView textView121,
      TextView textView84) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorLineImageView = colorLineImageView;
    this.editText = editText;
    this.ivClose = ivClose;
    this.layBack = layBack;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textView121 = textView121;
    this.textView84 = textView84;
  }

  /**
   * Example: inflate(inflater) calls inflate(inflater, null), which calls inflateInternal with
   * this layout id, a null parent, attachToRoot false and a null component. The caller then places
   * the returned root view itself.
   */
  @NonNull
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // makes sure the binding utility class is initialized
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersSearchListBinding>inflateInternal(inflater, R.layout.activity_orders_search_list, null, false, component);
  }

  /**
   * Passes root and attachToRoot through with a null component, keeping the caller's parent
   * choice.
   */
  @NonNull
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @Nullable
  public static ActivityOrdersSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrdersSearchListBinding>inflateInternal(inflater, R.layout.activity_orders_search_list, root, attachToRoot, component);
  }

  /**
   * view is expected to be the root of this layout. bind looks it up by this layout id, and the
   * result is cast to this type.
   */
  @NonNull
  public static ActivityOrdersSearchListBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  /**
   * As bind(view), but the caller supplies the component.
   */
  @Deprecated
  @Nullable
  public static ActivityOrdersSearchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOrdersSearchListBinding)bind(component, view, R.layout.activity_orders_search_list);
  }
}
