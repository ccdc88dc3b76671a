/*
 * Holds twelve views of the invitation layout as public final fields, each filled once by the
 * constructor from arguments a subclass supplies. The constructor passes the binding component,
 * root and local field count to ViewDataBinding before storing the views. It takes the views in
 * the alphabetical order of the field names, so a subclass must cast each argument to match that
 * position.
 */
package cn.cylatix.move.customer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_invitation: the entry form (editTextTitle, editText, submit,
 * errorHint), the bound code (invitationTitle, invitationCode, invitationName) and the QR image.
 */
public abstract class ActivityInvitationBinding extends ViewDataBinding {
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView editTextTitle;

  @NonNull
  public final TextView errorHint;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView invitationCode;

  @NonNull
  public final TextView invitationName;

  @NonNull
  public final TextView invitationTitle;

  @NonNull
  public final ImageView layBack;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView textView122;

  @NonNull
  public final TextView textView123;

  /**
   * Arguments of the same type can be swapped without a compile error: there are five ImageViews
   * and six TextViews. Only the caller's order decides which view each field holds.
   */
  public ActivityInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageView editTextTitle, TextView errorHint, ImageView imageView12,
      TextView invitationCode, TextView invitationName, TextView invitationTitle, ImageView layBack,
      ImageView qrCodeImageView, ImageView submit, TextView textView122, TextView textView123) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.editTextTitle = editTextTitle;
    this.errorHint = errorHint;
    this.imageView12 = imageView12;
    this.invitationCode = invitationCode;
    this.invitationName = invitationName;
    this.invitationTitle = invitationTitle;
    this.layBack = layBack;
    this.qrCodeImageView = qrCodeImageView;
    this.submit = submit;
    this.textView122 = textView122;
    this.textView123 = textView123;
  }
}
