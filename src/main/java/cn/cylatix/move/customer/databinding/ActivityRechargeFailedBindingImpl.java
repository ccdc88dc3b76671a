/*
 * Concrete binding for activity_recharge_failed that maps its views by id and carries no variables
 * or expressions. The public constructor maps the tree into seven slots. The private constructor
 * casts them into the parent's fields, tags the root and requests a rebind via invalidateAll.
 * mDirtyFlags, read and written under synchronized(this), is the only state: invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it.
 */
package cn.cylatix.move.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cylatix.move.customer.R;

public class ActivityRechargeFailedBindingImpl extends ActivityRechargeFailedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is left for the root, so six ids plus the root give the 7 passed to mapBindings.
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.rechargeSuccess, 2);
        sViewsWithIds.put(R.id.imageView31, 3);
        sViewsWithIds.put(R.id.textView143, 4);
        sViewsWithIds.put(R.id.textView127, 5);
        sViewsWithIds.put(R.id.phoneNo, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRechargeFailedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeFailedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: phoneNo was put in slot 6 but is the third view argument, so bindings[6] is
        // cast to TextView and passed third.
        super(bindingComponent, root, 0
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the binding itself be stored on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; hasPendingBindings treats any nonzero value as pending.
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
            // No variables are declared for this layout, so any id is accepted as set and
            // discarded.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions update views; running the bindings just marks them done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
