/*
 * Holds the customer-service screen's title view and two phone-number text views as public final
 * fields. The constructor sets them once from views a subclass has already looked up, and passes
 * the local field count straight to ViewDataBinding.
 */
package cn.cylatix.move.customer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.base.CommonTitleView;

/**
 * Binding for R.layout.activity_customer_service: the title and the two phone numbers.
 */
public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final TextView globalServicePhoneTextView;

  @NonNull
  public final TextView partnerPhoneTextView;

  public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, TextView globalServicePhoneTextView,
      TextView partnerPhoneTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.globalServicePhoneTextView = globalServicePhoneTextView;
    this.partnerPhoneTextView = partnerPhoneTextView;
  }
}
