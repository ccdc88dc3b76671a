/*
 * Holds typed references to the twelve id'd views of the custom_price_detailed layout, among them
 * a RecyclerView and several price and title text views. Static factories inflate that layout or
 * bind an existing view through ViewDataBinding. The constructor only copies the views it receives
 * into final fields in parameter order; the subclass performs the casts. Overloads without a
 * component forward to their deprecated twins with DataBindingUtil.getDefaultComponent(), so every
 * path uses the same layout id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.cylatix.move.customer.R;

public abstract class CustomPriceDetailedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView askWhyImageView;

  @NonNull
  public final TextView cardView5;

  @NonNull
  public final TextView customPriceDetailedPrice;

  @NonNull
  public final ImageView customPriceDetailedPriceImg;

  @NonNull
  public final TextView itemDetails;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView price;

  /**
   * The RecyclerView is only held here; the binding sets no adapter or layout manager, so the
   * owner must supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final LinearLayoutCompat rectItemView;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters include seven TextViews and three ImageViews, so swapping two of the same type
   * compiles and silently stores the wrong view.
   */
  public CustomPriceDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView askWhyImageView, TextView cardView5, TextView customPriceDetailedPrice,
      ImageView customPriceDetailedPriceImg, TextView itemDetails, ImageView ivClose, TextView price,
      RecyclerView rec, LinearLayoutCompat rectItemView, TextView submit, TextView textView19,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askWhyImageView = askWhyImageView;
    this.cardView5 = cardView5;
    this.customPriceDetailedPrice = customPriceDetailedPrice;
    this.customPriceDetailedPriceImg = customPriceDetailedPriceImg;
    this.itemDetails = itemDetails;
    this.ivClose = ivClose;
    this.price = price;
    this.rec = rec;
    this.rectItemView = rectItemView;
    this.submit = submit;
    this.textView19 = textView19;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CustomPriceDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPriceDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the XML root are dropped; use the overload that
    // takes a parent to keep them.
    return ViewDataBinding.<CustomPriceDetailedBinding>inflateInternal(inflater, R.layout.custom_price_detailed, null, false, component);
  }

  @NonNull
  public static CustomPriceDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and then attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomPriceDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomPriceDetailedBinding>inflateInternal(inflater, R.layout.custom_price_detailed, root, attachToRoot, component);
  }

  public static CustomPriceDetailedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomPriceDetailedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class builds, and the cast narrows its
    // result to this type.
    return (CustomPriceDetailedBinding)bind(component, view, R.layout.custom_price_detailed);
  }
}
