/*
 * Exposes the fourteen views of the activity_address_map layout as final public fields and offers
 * static factories that inflate or bind that layout. The constructor only stores the view
 * references it is given; ActivityAddressMapBindingImpl locates them and passes them in. Each
 * factory without a component argument forwards to its deprecated counterpart with a null
 * component. Those counterparts call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_address_map and cast the result to this type.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;
import androidx.recyclerview.widget.RecyclerView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.StatusBarView;

import com.amap.api.maps.MapView;

public abstract class ActivityAddressMapBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so the references can't be
   * replaced afterwards.
   */
  public final MapView aMap;

  public final ConstraintLayout activityAddressMapCon;

  public final TextView addressSendIconTitle;

  public final TextView addressText;

  public final TextView addressTitle;

  public final EditText editText;

  public final ImageView iconAddressMap;

  public final ImageView imageView19;

  public final ImageView imageView28;

  public final ImageView ivClose;

  public final RecyclerView rec;

  public final StatusBarView statusBarView;

  public final TextView textView84;

  public final TextView titleMessage;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, and the Impl passes 0. The view
   * arguments are stored in the order given with no null checks.
   */
  public ActivityAddressMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView aMap, ConstraintLayout activityAddressMapCon, TextView addressSendIconTitle,
      TextView addressText, TextView addressTitle, EditText editText, ImageView iconAddressMap,
      ImageView imageView19, ImageView imageView28, ImageView ivClose, RecyclerView rec,
      StatusBarView statusBarView, TextView textView84, TextView titleMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMap = aMap;
    this.activityAddressMapCon = activityAddressMapCon;
    this.addressSendIconTitle = addressSendIconTitle;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.editText = editText;
    this.iconAddressMap = iconAddressMap;
    this.imageView19 = imageView19;
    this.imageView28 = imageView28;
    this.ivClose = ivClose;
    this.rec = rec;
    this.statusBarView = statusBarView;
    this.textView84 = textView84;
    this.titleMessage = titleMessage;
  }

  public static ActivityAddressMapBinding inflate(LayoutInflater inflater) {
    d_2 component = g_2.a;
    // Two arguments with a null literal resolve to the inflate(LayoutInflater, Object) overload,
    // so the layout is inflated without a parent and with a null component.
    return inflate(inflater, null);
  }

  public static ActivityAddressMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    d_2 component = g_2.a;
    // root and attachToRoot reach inflateInternal unchanged; only the component is fixed to null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityAddressMapBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.activity_address_map through the data binding library; the cast holds only
    // because that layout id produces this binding type.
    return (ActivityAddressMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_map, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAddressMapBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityAddressMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_address_map, null, false, component);
  }

  public static ActivityAddressMapBinding bind(View view) {
    d_2 component = g_2.a;
    // The null literal selects bind(View, Object).
    return bind(view, null);
  }

  @Deprecated
  public static ActivityAddressMapBinding bind(View view, Object component) {
    // Binds a view that is already inflated, so view must be the root of activity_address_map; the
    // layout id tells ViewDataBinding which binding to create.
    return (ActivityAddressMapBinding)ViewDataBinding.bind(component, view, R.layout.activity_address_map);
  }
}
