/*
 * Builds the main screen binding from an inflated tree. Eleven child ids map to slots 1 to 11, and
 * the base class fills a twelve-slot array from them. The private constructor casts each slot into
 * the parent's fields. Here the DrawerLayout root at slot 0 is not kept in a private field; it is
 * passed up as the public drawerLayout field. Dirty tracking is a single long guarded by this,
 * with no variables or observed fields behind it.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay in step with the casts below; for example, bannerAdView is slot
        // 10 yet the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftDrawerBtn, 1);
        sViewsWithIds.put(R.id.cityChooseView, 2);
        sViewsWithIds.put(R.id.mainCityTextView, 3);
        sViewsWithIds.put(R.id.imageView5, 4);
        sViewsWithIds.put(R.id.orderListBtn, 5);
        sViewsWithIds.put(R.id.mainNewActivityContentView, 6);
        sViewsWithIds.put(R.id.cameraOrderMainView, 7);
        sViewsWithIds.put(R.id.thirdPlatformAutoOderView, 8);
        sViewsWithIds.put(R.id.convenientOrderEnterView, 9);
        sViewsWithIds.put(R.id.bannerAdView, 10);
        sViewsWithIds.put(R.id.leftDrawerView, 11);
    }

    public ActivityMainNewBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 12 is the eleven ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bravenia.adplatform.ad.BannerAdView) bindings[10]
            , (cn.cylatix.move.customer.order.camera.CameraOrderMainView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (cn.cylatix.move.customer.view.ConvenientOrderEnterView) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (cn.cylatix.move.customer.main.drawer.LeftDrawerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (cn.cylatix.move.customer.view.MainNewActivityContentView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (cn.cylatix.move.customer.view.ThirdPlatformAutoOderView) bindings[8]
            );
        // The root is reached through drawerLayout because no separate root field exists. Its tag
        // is cleared before setRootTag stores this binding on the root.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
