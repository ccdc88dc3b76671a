/*
 * Binding type for the item_three_public_img_16 layout. It exposes the LinearLayout root as
 * consTotal and an ImageView as photo, and ItemThreePublicImg16BindingImpl passes both views to
 * its constructor. The inflate and bind overloads resolve to ViewDataBinding.inflateInternal or
 * bind with that layout id, substituting DataBindingUtil.getDefaultComponent() where no component
 * is given.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

public abstract class ItemThreePublicImg16Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout consTotal;

  @NonNull
  public final ImageView photo;

  /**
   * Both views are stored in final fields, so they stay fixed for the life of the binding.
   */
  public ItemThreePublicImg16Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout consTotal, ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consTotal = consTotal;
    this.photo = photo;
  }

  @NonNull
  public static ItemThreePublicImg16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreePublicImg16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later.
    return ViewDataBinding.<ItemThreePublicImg16Binding>inflateInternal(inflater, R.layout.item_three_public_img_16, root, attachToRoot, component);
  }

  @NonNull
  public static ItemThreePublicImg16Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemThreePublicImg16Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout params.
    return ViewDataBinding.<ItemThreePublicImg16Binding>inflateInternal(inflater, R.layout.item_three_public_img_16, null, false, component);
  }

  public static ItemThreePublicImg16Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThreePublicImg16Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThreePublicImg16Binding)bind(component, view, R.layout.item_three_public_img_16);
  }
}
