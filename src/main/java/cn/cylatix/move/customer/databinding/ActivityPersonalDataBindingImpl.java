/*
 * Concrete binding for activity_personal_data: it finds the layout's views by id and has no
 * variables or expressions to evaluate. The public constructor maps the tree into a seven-slot
 * array. The private constructor casts each slot into the parent's fields, tags the root and calls
 * invalidateAll. mDirtyFlags, guarded by synchronized(this), records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package cn.cylatix.move.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.cylatix.move.customer.R;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 6 are assigned here and slot 0 holds the root, which is why mapBindings is
        // asked for 7 entries.
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.activity_personal_data_head, 2);
        sViewsWithIds.put(R.id.activity_personal_data_head_iv, 3);
        sViewsWithIds.put(R.id.activity_personal_data_name, 4);
        sViewsWithIds.put(R.id.activity_personal_data_sex, 5);
        sViewsWithIds.put(R.id.activity_personal_data_phone, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPersonalDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: activity_personal_data_phone was put in slot 6, so bindings[6] becomes the
        // fourth view argument, activityPersonalDataPhone, while sex from slot 5 comes fifth.
        super(bindingComponent, root, 0
            , (cn.cylatix.move.customer.view.SimpleItemView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (cn.cylatix.move.customer.view.SimpleItemView) bindings[4]
            , (cn.cylatix.move.customer.view.SimpleItemView) bindings[6]
            , (cn.cylatix.move.customer.view.SimpleItemView) bindings[5]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so DataBindingUtil
        // can later find the binding from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; any nonzero value counts as pending.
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
            // The layout declares no variables, so every id is reported as set and nothing is
            // stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so running the bindings only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
