/*
 * Abstract binding for the activity_order_details_same_city layout. It exposes 32 public final
 * view references, assigned once in the constructor: a map view, a title view, TextViews,
 * CardViews, LinearLayoutCompat containers, two plain Views and several custom views. Static
 * inflate and bind factories resolve through ViewDataBinding with that layout's resource id, and
 * the short overloads pass a null component to the deprecated long ones.
 * ActivityOrderDetailsSameCityBindingImpl looks the views up and hands them to the constructor in
 * parameter order.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import cn.cylatix.move.customer.order.detail.OrderDetailPanelView;
import cn.cylatix.move.customer.order.view.AddressViewForShow;
import cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView;
import cn.cylatix.move.customer.view.CommonSwitchBtn;
import cn.cylatix.move.customer.view.ConvenientOrderAdapterItemView;
import cn.cylatix.move.customer.view.OrderDetailBtnGroupView;
import cn.cylatix.move.customer.view.RefundItemView;

import com.amap.api.maps.MapView;
import com.bigman.wmzx.customcardview.library.CardView;

public abstract class ActivityOrderDetailsSameCityBinding extends ViewDataBinding {
  /**
   * Holds the view with id R.id.a_map, which is slot 2 in the Impl's table.
   */
  @NonNull
  public final MapView aMap;

  @NonNull
  public final RelativeLayout bottomSheet;

  /**
   * Despite its name this is a LinearLayoutCompat container, not an ImageView, so code using it
   * gets container methods.
   */
  @NonNull
  public final LinearLayoutCompat cameraImageView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View cameraOrderLineView;

  /**
   * cardView through cardView4 use the CardView from com.bigman.wmzx.customcardview.library rather
   * than the androidx one, so that library's setters apply.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * Also a CardView despite the ImageView suffix. donePicture is the only ImageView field.
   */
  @NonNull
  public final CardView completedCameraOrderImageView;

  @NonNull
  public final ConvenientOrderAdapterItemView convenientOrderAdapterItemView;

  @NonNull
  public final ImageView donePicture;

  @NonNull
  public final LinearLayoutCompat driverRefresh;

  @NonNull
  public final TextView expressStatus;

  @NonNull
  public final TextView expressStatusText;

  @NonNull
  public final AddressViewForShow fromAddressViewForShow;

  /**
   * Two fields of the same custom type, bound to separate ids in slots 24 and 29 of the Impl.
   */
  @NonNull
  public final HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView;

  @NonNull
  public final HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView2;

  @NonNull
  public final LinearLayoutCompat isBlockWorkerCon;

  @NonNull
  public final CommonSwitchBtn isBlockWorkerSwitch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final OrderDetailBtnGroupView orderDetailBtnGroupView;

  @NonNull
  public final OrderDetailPanelView orderDetailPanelView;

  /**
   * Bound from id R.id.pay_btn through slot 16.
   */
  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView payClock;

  @NonNull
  public final TextView payClockText;

  @NonNull
  public final TextView pointDistanceTextView;

  @NonNull
  public final RefundItemView refundItemView;

  /**
   * Like cameraOrderLineView, this is a plain View with no subtype methods.
   */
  @NonNull
  public final View spacePlaceHolderView;

  @NonNull
  public final LinearLayoutCompat textTimeStatusView;

  @NonNull
  public final TextView textView78;

  @NonNull
  public final AddressViewForShow toAddressViewForShow;

  /**
   * Parameters are in alphabetical field order, and the Impl's casts follow it. For example, aMap
   * comes first from slot 2 and commonTitleView ninth from slot 1.
   */
  public ActivityOrderDetailsSameCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView aMap, RelativeLayout bottomSheet,
      LinearLayoutCompat cameraImageView, View cameraOrderLineView, CardView cardView,
      CardView cardView2, CardView cardView3, CardView cardView4, CommonTitleView commonTitleView,
      CardView completedCameraOrderImageView,
      ConvenientOrderAdapterItemView convenientOrderAdapterItemView, ImageView donePicture,
      LinearLayoutCompat driverRefresh, TextView expressStatus, TextView expressStatusText,
      AddressViewForShow fromAddressViewForShow,
      HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView,
      HistoryOrderForCameraSubItemView historyOrderForCameraSubItemView2,
      LinearLayoutCompat isBlockWorkerCon, CommonSwitchBtn isBlockWorkerSwitch,
      NestedScrollView nestedScrollView, OrderDetailBtnGroupView orderDetailBtnGroupView,
      OrderDetailPanelView orderDetailPanelView, TextView payBtn, TextView payClock,
      TextView payClockText, TextView pointDistanceTextView, RefundItemView refundItemView,
      View spacePlaceHolderView, LinearLayoutCompat textTimeStatusView, TextView textView78,
      AddressViewForShow toAddressViewForShow) {
    // _localFieldCount goes to ViewDataBinding, and the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.aMap = aMap;
    this.bottomSheet = bottomSheet;
    this.cameraImageView = cameraImageView;
    this.cameraOrderLineView = cameraOrderLineView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.commonTitleView = commonTitleView;
    this.completedCameraOrderImageView = completedCameraOrderImageView;
    this.convenientOrderAdapterItemView = convenientOrderAdapterItemView;
    this.donePicture = donePicture;
    this.driverRefresh = driverRefresh;
    this.expressStatus = expressStatus;
    this.expressStatusText = expressStatusText;
    this.fromAddressViewForShow = fromAddressViewForShow;
    this.historyOrderForCameraSubItemView = historyOrderForCameraSubItemView;
    this.historyOrderForCameraSubItemView2 = historyOrderForCameraSubItemView2;
    this.isBlockWorkerCon = isBlockWorkerCon;
    this.isBlockWorkerSwitch = isBlockWorkerSwitch;
    this.nestedScrollView = nestedScrollView;
    this.orderDetailBtnGroupView = orderDetailBtnGroupView;
    this.orderDetailPanelView = orderDetailPanelView;
    this.payBtn = payBtn;
    this.payClock = payClock;
    this.payClockText = payClockText;
    this.pointDistanceTextView = pointDistanceTextView;
    this.refundItemView = refundItemView;
    this.spacePlaceHolderView = spacePlaceHolderView;
    this.textTimeStatusView = textTimeStatusView;
    this.textView78 = textView78;
    this.toAddressViewForShow = toAddressViewForShow;
  }

  @NonNull
  public static ActivityOrderDetailsSameCityBinding inflate(@NonNull LayoutInflater inflater) {
    d_2 defaultComponent = g_2.a;
    // Passes root null and attachToRoot false through the two-argument overload, so the result
    // stays detached until the caller adds it, for example with setContentView.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityOrderDetailsSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    d_2 defaultComponent = g_2.a;
    // Forwards to the four-argument form with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it also supplies layout params to the inflated root view, even when
    // attachToRoot is false.
    return ViewDataBinding.<ActivityOrderDetailsSameCityBinding>inflateInternal(inflater, R.layout.activity_order_details_same_city, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderDetailsSameCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<ActivityOrderDetailsSameCityBinding>inflateInternal(inflater, R.layout.activity_order_details_same_city, null, false, component);
  }

  public static ActivityOrderDetailsSameCityBinding bind(@NonNull View view) {
    d_2 defaultComponent = g_2.a;
    // Forwards to the two-argument form with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOrderDetailsSameCityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_order_details_same_city layout.
    return (ActivityOrderDetailsSameCityBinding)bind(component, view, R.layout.activity_order_details_same_city);
  }
}
