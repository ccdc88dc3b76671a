/*
 * Declares the payment screen's views as public final fields and gives static inflate and bind
 * entry points for R.layout.activity_pay. Each inflate overload ends in
 * ViewDataBinding.inflateInternal and each bind overload in ViewDataBinding.bind, with a null
 * component where none is given. The fields are set once, by the constructor, which
 * ActivityPayBindingImpl calls with views it looked up.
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
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

public abstract class ActivityPayBinding extends ViewDataBinding {
  /**
   * Each field is final and fixed at construction; balanceItemView and wxPayItemView hold
   * LinearLayoutCompat containers, while the rest are single image or text views.
   */
  public final ImageView balance;

  public final LinearLayoutCompat balanceItemView;

  public final TextView balanceText;

  public final TextView balanceTextHint;

  public final CommonTitleView commonTitleView;

  public final ImageView newWechat;

  public final TextView payClock;

  public final TextView textView133;

  public final TextView textView134;

  public final TextView textView135;

  public final TextView textView44;

  public final TextView tradeAmount;

  public final LinearLayoutCompat wxPayItemView;

  /**
   * _localFieldCount goes to ViewDataBinding. The thirteen views that follow fill the fields in
   * this exact order; two TextViews passed in swapped order would compile but expose the wrong
   * view.
   */
  public ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView balance, LinearLayoutCompat balanceItemView, TextView balanceText,
      TextView balanceTextHint, CommonTitleView commonTitleView, ImageView newWechat,
      TextView payClock, TextView textView133, TextView textView134, TextView textView135,
      TextView textView44, TextView tradeAmount, LinearLayoutCompat wxPayItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.balanceItemView = balanceItemView;
    this.balanceText = balanceText;
    this.balanceTextHint = balanceTextHint;
    this.commonTitleView = commonTitleView;
    this.newWechat = newWechat;
    this.payClock = payClock;
    this.textView133 = textView133;
    this.textView134 = textView134;
    this.textView135 = textView135;
    this.textView44 = textView44;
    this.tradeAmount = tradeAmount;
    this.wxPayItemView = wxPayItemView;
  }

  /**
   * Example: inflate(inflater) calls inflate(inflater, null), which calls inflateInternal with
   * R.layout.activity_pay, a null parent, attachToRoot false and a null component. The returned
   * root view has no parent until the caller adds it.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // makes sure the binding utility class is initialized
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * The component goes to inflateInternal unchanged; null here gives the same result as the
   * one-argument overload.
   */
  @Deprecated
  @Nullable
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, null, false, component);
  }

  /**
   * root and attachToRoot are passed through unchanged with a null component, so the caller alone
   * decides whether the layout is added to root.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @Nullable
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPayBinding>inflateInternal(inflater, R.layout.activity_pay, root, attachToRoot, component);
  }

  /**
   * view should be the root of an inflated activity_pay layout. It is bound against that layout id
   * and the result is cast to this type.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  /**
   * As bind(view), but with a caller-supplied component.
   */
  @Deprecated
  @Nullable
  public static ActivityPayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPayBinding)bind(component, view, R.layout.activity_pay);
  }
}
