/*
 * Holds typed, final references to the id'd views of the same-city place-order layout and offers
 * static factories that either inflate activity_same_city_place_order or attach to a view already
 * inflated from it. Every factory ends in the ViewDataBinding base class with that layout id
 * fixed, so callers get an instance of a concrete subclass rather than of this abstract type. The
 * constructor only stores the views it is handed. The subclass decides which view goes into which
 * field, so its argument order must match the parameter order here. No variables or setters
 * appear, so the class works purely as a view holder.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.NameAndPhoneView;
import cn.cylatix.move.customer.view.SpecialManDeliveryChoiceView;

import com.amap.api.maps.MapView;

public abstract class ActivitySameCityPlaceOrderBinding extends ViewDataBinding {
  /**
   * Map view from the com.amap library; the binding only holds it, so any lifecycle forwarding the
   * map receives comes from the screen that owns this binding, not from this class.
   */
  @NonNull
  public final MapView aMap;

  @NonNull
  public final TextView addressIn;

  @NonNull
  public final LinearLayoutCompat addressInView;

  @NonNull
  public final TextView addressOut;

  @NonNull
  public final LinearLayoutCompat addressOutView;

  @NonNull
  public final LinearLayoutCompat addressView;

  @NonNull
  public final TextView cardView;

  @NonNull
  public final TextView cardView2;

  @NonNull
  public final TextView cardView3;

  @NonNull
  public final TextView cardView4;

  @NonNull
  public final TextView cardView5;

  @NonNull
  public final ImageView fromAddressArrowImageView;

  @NonNull
  public final LinearLayoutCompat fromAddressBookBtn;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsTv;

  @NonNull
  public final ImageView imageIn;

  @NonNull
  public final ImageView imageOut;

  @NonNull
  public final NameAndPhoneView inNameAndPhoneView;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final ImageView layBack;

  @NonNull
  public final ConstraintLayout loginAndNoneLoginView;

  /**
   * A ConstraintLayout Group changes the visibility of every view it references, so setting
   * visibility on loginGroup or noneLoginGroup shows or hides its referenced views as one unit.
   */
  @NonNull
  public final Group loginGroup;

  @NonNull
  public final TextView noneLogin;

  @NonNull
  public final Group noneLoginGroup;

  @NonNull
  public final TextView orderInfo;

  @NonNull
  public final ConstraintLayout orderInfoGroup;

  @NonNull
  public final NameAndPhoneView outNameAndPhoneView;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceDetailed;

  @NonNull
  public final ImageView priceDetailedIv;

  @NonNull
  public final ImageView rulesIv;

  @NonNull
  public final TextView rulesTv;

  @NonNull
  public final SpecialManDeliveryChoiceView specialManDeliveryChoiceView;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ImageView tipsIv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView toAddressArrowImageView;

  @NonNull
  public final LinearLayoutCompat toAddressBookBtn;

  /**
   * Parameters follow the field order, not the layout's slot order. The subclass passes each view
   * already cast, so swapping two parameters of the same type, for example cardView and cardView2,
   * still compiles but stores the wrong views. _localFieldCount goes to the base class unchanged
   * as the number of observable fields it tracks.
   */
  public ActivitySameCityPlaceOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView aMap, TextView addressIn, LinearLayoutCompat addressInView, TextView addressOut,
      LinearLayoutCompat addressOutView, LinearLayoutCompat addressView, TextView cardView,
      TextView cardView2, TextView cardView3, TextView cardView4, TextView cardView5,
      ImageView fromAddressArrowImageView, LinearLayoutCompat fromAddressBookBtn, ImageView goodsIv,
      TextView goodsTv, ImageView imageIn, ImageView imageOut, NameAndPhoneView inNameAndPhoneView,
      TextView itemDetails, ImageView layBack, ConstraintLayout loginAndNoneLoginView,
      Group loginGroup, TextView noneLogin, Group noneLoginGroup, TextView orderInfo,
      ConstraintLayout orderInfoGroup, NameAndPhoneView outNameAndPhoneView, TextView price,
      TextView priceDetailed, ImageView priceDetailedIv, ImageView rulesIv, TextView rulesTv,
      SpecialManDeliveryChoiceView specialManDeliveryChoiceView, TextView textView18,
      TextView textView19, TextView textView20, ImageView timeIv, TextView timeTv, TextView tip,
      ImageView tipsIv, TextView tipsTv, ImageView toAddressArrowImageView,
      LinearLayoutCompat toAddressBookBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aMap = aMap;
    this.addressIn = addressIn;
    this.addressInView = addressInView;
    this.addressOut = addressOut;
    this.addressOutView = addressOutView;
    this.addressView = addressView;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.cardView4 = cardView4;
    this.cardView5 = cardView5;
    this.fromAddressArrowImageView = fromAddressArrowImageView;
    this.fromAddressBookBtn = fromAddressBookBtn;
    this.goodsIv = goodsIv;
    this.goodsTv = goodsTv;
    this.imageIn = imageIn;
    this.imageOut = imageOut;
    this.inNameAndPhoneView = inNameAndPhoneView;
    this.itemDetails = itemDetails;
    this.layBack = layBack;
    this.loginAndNoneLoginView = loginAndNoneLoginView;
    this.loginGroup = loginGroup;
    this.noneLogin = noneLogin;
    this.noneLoginGroup = noneLoginGroup;
    this.orderInfo = orderInfo;
    this.orderInfoGroup = orderInfoGroup;
    this.outNameAndPhoneView = outNameAndPhoneView;
    this.price = price;
    this.priceDetailed = priceDetailed;
    this.priceDetailedIv = priceDetailedIv;
    this.rulesIv = rulesIv;
    this.rulesTv = rulesTv;
    this.specialManDeliveryChoiceView = specialManDeliveryChoiceView;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.timeIv = timeIv;
    this.timeTv = timeTv;
    this.tip = tip;
    this.tipsIv = tipsIv;
    this.tipsTv = tipsTv;
    this.toAddressArrowImageView = toAddressArrowImageView;
    this.toAddressBookBtn = toAddressBookBtn;
  }

  /**
   * Inflates with the default component and no parent, so the returned root is detached until the
   * caller attaches it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySameCityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySameCityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component object is handed to the base class as-is; the non-deprecated overload fills it
    // from DataBindingUtil.getDefaultComponent(). With a null parent, the layout_ attributes on
    // the XML root are dropped.
    return ViewDataBinding.<ActivitySameCityPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_same_city_place_order, null, false, component);
  }

  /**
   * With attachToRoot true the inflated views are added to root; with false, root only supplies
   * layout params. If root is null, attachToRoot has no effect.
   */
  @NonNull
  public static ActivitySameCityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySameCityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySameCityPlaceOrderBinding>inflateInternal(inflater, R.layout.activity_same_city_place_order, root, attachToRoot, component);
  }

  public static ActivitySameCityPlaceOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySameCityPlaceOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class the base class builds, and the cast narrows its
    // result to this type.
    return (ActivitySameCityPlaceOrderBinding)bind(component, view, R.layout.activity_same_city_place_order);
  }
}
