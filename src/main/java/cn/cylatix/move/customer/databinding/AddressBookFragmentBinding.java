/*
 * Exposes the views of the address_book_fragment layout as typed final fields and gives static
 * ways to get an instance, either by inflating the layout or by attaching to a view already
 * inflated from it. Each overload without a component passes null to a deprecated overload. That
 * overload hands the layout id to the inherited ViewDataBinding helpers, which create the concrete
 * binding, and casts the result to this type. The layout id and the cast must therefore refer to
 * the same layout.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;
import androidx.recyclerview.widget.RecyclerView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.CommonNewBtnView;
import cn.cylatix.move.customer.view.CommonPullRefreshView;

public abstract class AddressBookFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final CommonNewBtnView commonBtnView;

  @NonNull
  public final CommonPullRefreshView commonPullRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the views that the subclass has already located. The fields are final, so these
   * references stay fixed for the life of the binding and are never looked up again.
   */
  public AddressBookFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomView, CommonNewBtnView commonBtnView,
      CommonPullRefreshView commonPullRefreshView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.commonBtnView = commonBtnView;
    this.commonPullRefreshView = commonPullRefreshView;
    this.recyclerView = recyclerView;
  }

  /**
   * Attaches to a root view that was already inflated from address_book_fragment, with no binding
   * component. A view from another layout cannot yield this type.
   */
  public static AddressBookFragmentBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static AddressBookFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AddressBookFragmentBinding)bind(component, view, R.layout.address_book_fragment);
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached,
   * so the caller must add it to the hierarchy.
   */
  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * Use this overload when the parent is known. root supplies layout params, and attachToRoot
   * decides whether the new view is added to it right away.
   */
  @NonNull
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AddressBookFragmentBinding)inflateInternal(inflater, R.layout.address_book_fragment, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot set to false.
   */
  @NonNull
  @Deprecated
  public static AddressBookFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AddressBookFragmentBinding)inflateInternal(inflater, R.layout.address_book_fragment, null, false, component);
  }
}
