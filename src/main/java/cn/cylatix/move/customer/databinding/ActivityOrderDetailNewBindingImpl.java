/*
 * Concrete binding for activity_order_detail_new. A static table gives each of six view ids a slot
 * from 1 to 6, mapBindings fills a seven-slot array from the view tree, and the private
 * constructor casts the slots into the superclass fields. Slot 0, the root LinearLayoutCompat,
 * stays in this class. The binding has no variables or observed fields, so setVariable and
 * onFieldChange change nothing and executeBindings only clears the dirty flag.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.amap.api.maps.MapView;

public class ActivityOrderDetailNewBindingImpl extends ActivityOrderDetailNewBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layouts are mapped.
        sIncludes = null;
        // Slot numbers must match the bindings indexes read in the private constructor. For
        // example, R.id.bbBtn goes to slot 6, which is cast to TextView and becomes the bbBtn
        // field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.driverRefresh, 3);
        sViewsWithIds.put(R.id.bottomSheet, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.bbBtn, 6);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ActivityOrderDetailNewBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // Seven slots means the root at 0 plus the six ids in the table. The count must exceed the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailNewBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts follow the superclass
        // parameter order, not slot order, so bindings[6] comes first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (com.amap.api.maps.MapView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag, and then setRootTag records this binding on the root so
        // DataBindingUtil.getBinding on that view can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned, not OR'ed, because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending. This is true from construction until
            // executeBindings runs, since invalidateAll leaves the flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id while storing nothing.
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
            // With no expressions to evaluate, a rebind only resets the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
