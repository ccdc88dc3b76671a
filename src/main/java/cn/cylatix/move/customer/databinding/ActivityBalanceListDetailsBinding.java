/*
 * Declares the data-binding class for the balance detail layout: one final field for each view the
 * activity writes to, plus the nested toolbar binding, all set once by the constructor. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_balance_list_details. The non-deprecated overloads fill in null for the
 * component and, where they are not given, a null parent and attachToRoot false.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

import com.bigman.wmzx.customcardview.library.CardView;

public abstract class ActivityBalanceListDetailsBinding extends ViewDataBinding {

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView businessNo;

  @NonNull
  public final TextView businessNoTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView happenTime;

  @NonNull
  public final TextView happenTimeTitle;

  @NonNull
  public final ImageView iconIv;

  /**
   * Binding of the included toolbar layout; the activity writes its screen title through this
   * field's tvTitle.
   */
  @NonNull
  public final ToolbarLayoutBinding includeToolbar;

  @NonNull
  public final TextView lineTop;

  @NonNull
  public final TextView rechargeAmount;

  @NonNull
  public final TextView rechargeAmountTitle;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView rewardAmountTitle;

  @NonNull
  public final TextView title;

  /**
   * Views arrive in the same alphabetical order as the fields, so a subclass must pass them in
   * exactly this order or fields get the wrong views.
   */
  public ActivityBalanceListDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView amountText, TextView businessNo,
      TextView businessNoTitle, CardView cardView, TextView descriptionTextView,
      TextView happenTime, TextView happenTimeTitle, ImageView iconIv,
      ToolbarLayoutBinding includeToolbar, TextView lineTop, TextView rechargeAmount,
      TextView rechargeAmountTitle, TextView rewardAmount, TextView rewardAmountTitle,
      TextView title) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountText = amountText;
    this.businessNo = businessNo;
    this.businessNoTitle = businessNoTitle;
    this.cardView = cardView;
    this.descriptionTextView = descriptionTextView;
    this.happenTime = happenTime;
    this.happenTimeTitle = happenTimeTitle;
    this.iconIv = iconIv;
    this.includeToolbar = includeToolbar;
    this.lineTop = lineTop;
    this.rechargeAmount = rechargeAmount;
    this.rechargeAmountTitle = rechargeAmountTitle;
    this.rewardAmount = rewardAmount;
    this.rewardAmountTitle = rewardAmountTitle;
    this.title = title;
  }

  @NonNull
  public static ActivityBalanceListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in a null component and uses the deprecated four-argument overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityBalanceListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, going through the two-argument overload, which also sets
    // attachToRoot to false.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBalanceListDetailsBinding>inflateInternal(inflater, R.layout.activity_balance_list_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceListDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking overload, but with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.<ActivityBalanceListDetailsBinding>inflateInternal(inflater, R.layout.activity_balance_list_details, null, false, component);
  }

  public static ActivityBalanceListDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityBalanceListDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of
    // activity_balance_list_details.
    return (ActivityBalanceListDetailsBinding)bind(component, view, R.layout.activity_balance_list_details);
  }
}
