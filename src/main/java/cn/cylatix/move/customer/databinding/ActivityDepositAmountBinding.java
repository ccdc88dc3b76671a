package cn.cylatix.move.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.base.CommonTitleView;

/**
 * Base type for the activity_deposit_amount binding: the views of the recharge form and of its
 * success panel that DepositAmountActivity reads.
 */
public abstract class ActivityDepositAmountBinding extends ViewDataBinding {
  public final CommonTitleView commonTitleView;

  /** The preset amounts (WalletAdapter). */
  public final RecyclerView recyclerView;

  /** Frame of the custom amount; tapping it starts custom entry. */
  public final RelativeLayout edtAmountBg;

  public final EditText editText;

  /** The unit after the custom amount, shown only during custom entry. */
  public final TextView editTextEnd;

  /** The recharge button. */
  public final TextView comment;

  /** The recharge form and the success panel, one of them visible. */
  public final LinearLayout recharge;

  public final LinearLayout rechargeSuccess;

  protected ActivityDepositAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleView commonTitleView, RecyclerView recyclerView, RelativeLayout edtAmountBg,
      EditText editText, TextView editTextEnd, TextView comment, LinearLayout recharge,
      LinearLayout rechargeSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleView = commonTitleView;
    this.recyclerView = recyclerView;
    this.edtAmountBg = edtAmountBg;
    this.editText = editText;
    this.editTextEnd = editTextEnd;
    this.comment = comment;
    this.recharge = recharge;
    this.rechargeSuccess = rechargeSuccess;
  }
}
