/*
 * Exposes the remarks sheet's five views as public final fields and gives two static entry points
 * for R.layout.custom_remarks. inflate builds a new view tree with no parent and no component,
 * while bind wraps a view that already exists.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

/**
 * Typed views of R.layout.custom_remarks, the order-remarks bottom sheet (DialogForRemarks): close icon, text
 * field, its length counter, the keyboard spacer and the submit button.
 */
public abstract class CustomRemarksBinding extends ViewDataBinding {
  @NonNull
  public final TextView btBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText tipEdt;

  @NonNull
  public final TextView tipEdtLengthText;

  public CustomRemarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btBg, ImageView ivClose, TextView submit, EditText tipEdt, TextView tipEdtLengthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBg = btBg;
    this.ivClose = ivClose;
    this.submit = submit;
    this.tipEdt = tipEdt;
    this.tipEdtLengthText = tipEdtLengthText;
  }

  @NonNull
  public static CustomRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a dialog or window itself.
    return ViewDataBinding.<CustomRemarksBinding>inflateInternal(inflater, R.layout.custom_remarks, null, false, null);
  }

  public static CustomRemarksBinding bind(@NonNull View view) {
    // The view must come from custom_remarks, because the result of ViewDataBinding.bind is cast
    // to this type.
    return (CustomRemarksBinding) bind(null, view, R.layout.custom_remarks);
  }
}
