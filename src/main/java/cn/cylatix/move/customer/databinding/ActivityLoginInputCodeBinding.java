/*
 * Declares the six view handles of the code-entry layout, including a CommonTitleView and a
 * PhoneCode input, plus the static factories that create them. The public inflate and bind
 * overloads supply a null component and reach the deprecated overloads. Those pass
 * R.layout.activity_login_input_code to ViewDataBinding and cast the result to this type. Each
 * field is assigned once in the constructor.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.longer.verifyedittext.PhoneCode;

public abstract class ActivityLoginInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePhoneNo;

  @NonNull
  public final TextView codeTime;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final PhoneCode phoneCode;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView textView10;

  /**
   * Views arrive in alphabetical field order. If a subclass swapped two of the four TextViews, the
   * code would still compile but would bind the wrong views.
   */
  public ActivityLoginInputCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changePhoneNo, TextView codeTime,
      CommonTitleView commonTitleView, PhoneCode phoneCode, TextView phoneNum, TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePhoneNo = changePhoneNo;
    this.codeTime = codeTime;
    this.commonTitleView = commonTitleView;
    this.phoneCode = phoneCode;
    this.phoneNum = phoneNum;
    this.textView10 = textView10;
  }

  @NonNull
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    d_2 defaultComponent = g_2.a;
    // Goes through the Object overload, so the layout gets no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    d_2 defaultComponent = g_2.a;
    // Keeps the caller's root and attachToRoot and passes a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_input_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_input_code, null, false, component);
  }

  public static ActivityLoginInputCodeBinding bind(@NonNull View view) {
    d_2 defaultComponent = g_2.a;
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginInputCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's type.
    return (ActivityLoginInputCodeBinding)bind(component, view, R.layout.activity_login_input_code);
  }
}
