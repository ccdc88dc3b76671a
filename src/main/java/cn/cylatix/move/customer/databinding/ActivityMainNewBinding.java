/*
 * Declares the view handles of the main screen layout and the static factories that create them.
 * The layout's root is the DrawerLayout itself, which is also exposed as a field beside custom
 * views such as MainNewActivityContentView, CameraOrderMainView and BannerAdView. Each field is
 * filled once in the constructor, in alphabetical order. The overloads without a component pass
 * null to the deprecated ones. Those give R.layout.activity_main_new to ViewDataBinding and cast
 * the result.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;
import androidx.databinding.g_2;
import androidx.drawerlayout.widget.DrawerLayout;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.main.drawer.LeftDrawerView;
import cn.cylatix.move.customer.order.camera.CameraOrderMainView;
import cn.cylatix.move.customer.view.ConvenientOrderEnterView;
import cn.cylatix.move.customer.view.MainNewActivityContentView;
import cn.cylatix.move.customer.view.ThirdPlatformAutoOderView;

import com.bravenia.adplatform.ad.BannerAdView;

public abstract class ActivityMainNewBinding extends ViewDataBinding {
  @NonNull
  public final BannerAdView bannerAdView;

  @NonNull
  public final CameraOrderMainView cameraOrderMainView;

  @NonNull
  public final LinearLayout cityChooseView;

  @NonNull
  public final ConvenientOrderEnterView convenientOrderEnterView;

  /**
   * This is the layout's root view, so it is the same object as the binding's root rather than a
   * child found by id.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView leftDrawerBtn;

  @NonNull
  public final LeftDrawerView leftDrawerView;

  @NonNull
  public final TextView mainCityTextView;

  @NonNull
  public final MainNewActivityContentView mainNewActivityContentView;

  @NonNull
  public final ImageView orderListBtn;

  @NonNull
  public final ThirdPlatformAutoOderView thirdPlatformAutoOderView;

  /**
   * Twelve views arrive in alphabetical field order, and a subclass must pass the root as
   * drawerLayout in the fifth position.
   */
  public ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerAdView bannerAdView, CameraOrderMainView cameraOrderMainView,
      LinearLayout cityChooseView, ConvenientOrderEnterView convenientOrderEnterView,
      DrawerLayout drawerLayout, ImageView imageView5, ImageView leftDrawerBtn,
      LeftDrawerView leftDrawerView, TextView mainCityTextView,
      MainNewActivityContentView mainNewActivityContentView, ImageView orderListBtn,
      ThirdPlatformAutoOderView thirdPlatformAutoOderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerAdView = bannerAdView;
    this.cameraOrderMainView = cameraOrderMainView;
    this.cityChooseView = cityChooseView;
    this.convenientOrderEnterView = convenientOrderEnterView;
    this.drawerLayout = drawerLayout;
    this.imageView5 = imageView5;
    this.leftDrawerBtn = leftDrawerBtn;
    this.leftDrawerView = leftDrawerView;
    this.mainCityTextView = mainCityTextView;
    this.mainNewActivityContentView = mainNewActivityContentView;
    this.orderListBtn = orderListBtn;
    this.thirdPlatformAutoOderView = thirdPlatformAutoOderView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    d_2 defaultComponent = g_2.a;
    // Goes through the Object overload with no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    d_2 defaultComponent = g_2.a;
    // Passes the caller's root and attachToRoot on with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen in one library call keyed by the layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_new, null, false, component);
  }

  public static ActivityMainNewBinding bind(@NonNull View view) {
    d_2 defaultComponent = g_2.a;
    // Binds an existing view, passing a null component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's ViewDataBinding result to this layout's type.
    return (ActivityMainNewBinding)bind(component, view, R.layout.activity_main_new);
  }
}
