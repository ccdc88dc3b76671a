/*
 * Declares the view handles of the login layout and the static ways to create them. Each public
 * final field is filled once by the constructor and never reassigned. The non-deprecated inflate
 * and bind overloads pass a null component to the deprecated ones. Those hand
 * R.layout.activity_login to ViewDataBinding.inflateInternal or ViewDataBinding.bind and cast the
 * result to this type. A subclass such as ActivityLoginBindingImpl supplies the actual views
 * through the constructor.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.LineEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat constraintLayout2;

  @NonNull
  public final TextView forgetThePassword;

  @NonNull
  public final ImageView gouGouImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView32;

  @NonNull
  public final ImageView loginPasswordClear;

  @NonNull
  public final LineEditText loginPasswordEdt;

  @NonNull
  public final ImageView loginPhoneNumClear;

  @NonNull
  public final LineEditText loginPhoneNumEdt;

  @NonNull
  public final TextView loginSendCode;

  @NonNull
  public final TextView loginTitleTop;

  @NonNull
  public final TextView loginTypeChangeTitle;

  @NonNull
  public final ImageView loginTypeChangeTitleImg;

  @NonNull
  public final LinearLayoutCompat pwdTipView;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View switchServer;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * Arguments follow the lexical order of the field names (textView49 before textView8), not the
   * layout order. A subclass must pass each view in the matching position, or fields of the same
   * type, such as the TextViews, are silently swapped. _localFieldCount goes to the base class
   * unchanged.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat constraintLayout2, TextView forgetThePassword, ImageView gouGouImageView,
      ImageView imageView2, ImageView imageView32, ImageView loginPasswordClear,
      LineEditText loginPasswordEdt, ImageView loginPhoneNumClear, LineEditText loginPhoneNumEdt,
      TextView loginSendCode, TextView loginTitleTop, TextView loginTypeChangeTitle,
      ImageView loginTypeChangeTitleImg, LinearLayoutCompat pwdTipView, View switchServer,
      TextView textView49, TextView textView50, TextView textView51, TextView textView8,
      TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout2 = constraintLayout2;
    this.forgetThePassword = forgetThePassword;
    this.gouGouImageView = gouGouImageView;
    this.imageView2 = imageView2;
    this.imageView32 = imageView32;
    this.loginPasswordClear = loginPasswordClear;
    this.loginPasswordEdt = loginPasswordEdt;
    this.loginPhoneNumClear = loginPhoneNumClear;
    this.loginPhoneNumEdt = loginPhoneNumEdt;
    this.loginSendCode = loginSendCode;
    this.loginTitleTop = loginTitleTop;
    this.loginTypeChangeTitle = loginTypeChangeTitle;
    this.loginTypeChangeTitleImg = loginTypeChangeTitleImg;
    this.pwdTipView = pwdTipView;
    this.switchServer = switchServer;
    this.textView49 = textView49;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    d_2 defaultComponent = g_2.a;
    // Delegates with a null component through the Object overload, so the layout is inflated with
    // no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    d_2 defaultComponent = g_2.a;
    // Passes a null component, so whether the view is attached depends only on root and
    // attachToRoot.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one library call keyed by the layout id, and the
    // generic return is narrowed to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and attachToRoot fixed to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    d_2 defaultComponent = g_2.a;
    // Binds an already inflated view, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the cast narrows
    // its ViewDataBinding result to this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
