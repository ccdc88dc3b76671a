/*
 * Declares the views of R.layout.activity_my_wallet as public final fields and gives static
 * inflate and bind entry points that return this type. Every overload ends in one of two
 * ViewDataBinding calls: inflateInternal, which inflates the layout, or bind, which wraps a view
 * that is already inflated. The overloads without a component pass null for it. The fields are set
 * once, by the constructor, which ActivityMyWalletBindingImpl calls with the views it looked up.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.bravenia.adplatform.ad.BannerAdView;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {
  /**
   * Each field is final, so the view handed in at construction stays the one exposed for the life
   * of the binding.
   */
  public final TextView balanceAmount;

  public final BannerAdView bannerAdView;

  public final ImageView bgWallet;

  public final CommonTitleView commonTitleView;

  public final ImageView imageView28;

  public final TextView rechargeBtnTextView;

  public final TextView subAccountTipTextView;

  public final TextView textView118;

  public final TextView textView129;

  public final TextView textView30;

  public final TextView textView80;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The remaining arguments fill the fields one
   * for one in this order, so a caller must pass the views in exactly this sequence.
   */
  public ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceAmount, BannerAdView bannerAdView, ImageView bgWallet,
      CommonTitleView commonTitleView, ImageView imageView28, TextView rechargeBtnTextView,
      TextView subAccountTipTextView, TextView textView118, TextView textView129,
      TextView textView30, TextView textView80) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceAmount = balanceAmount;
    this.bannerAdView = bannerAdView;
    this.bgWallet = bgWallet;
    this.commonTitleView = commonTitleView;
    this.imageView28 = imageView28;
    this.rechargeBtnTextView = rechargeBtnTextView;
    this.subAccountTipTextView = subAccountTipTextView;
    this.textView118 = textView118;
    this.textView129 = textView129;
    this.textView30 = textView30;
    this.textView80 = textView80;
  }

  /**
   * Example: inflate(inflater) calls inflate(inflater, null), which calls inflateInternal with
   * this layout id, a null parent, attachToRoot false and a null component. The caller must then
   * add the returned root view to a parent itself.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // makes sure the binding utility class is initialized
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, null);
  }

  /**
   * The component goes to inflateInternal unchanged; passing null matches the one-argument
   * overload.
   */
  @Deprecated
  @Nullable
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
  }

  /**
   * root and attachToRoot are forwarded unchanged, so whether the new layout is added to root is
   * decided by attachToRoot alone.
   */
  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = f_2.a;
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @Nullable
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyWalletBinding>inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
  }

  /**
   * view must be the root of an inflated activity_my_wallet layout; it is checked against this
   * layout id and the result is cast to this type.
   */
  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = f_2.a;
    return bind(view, null);
  }

  /**
   * Same path as bind(view) but with a caller-supplied component instead of null.
   */
  @Deprecated
  @Nullable
  public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
  }
}
