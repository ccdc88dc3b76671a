/*
 * Concrete binding for custom_business_type. It finds the nine id'd text views under a
 * LinearLayout root once, at construction, and keeps them in the parent's fields. The static table
 * maps each view id to a slot in the array that mapBindings fills, with the root in slot 0. The
 * layout has no variables or expressions, so the dirty flag only marks a pending rebind, and
 * executeBindings has nothing to apply.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

public class CustomBusinessTypeBindingImpl extends CustomBusinessTypeBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slot numbers begin at 1 because slot 0 is the root. That gives the array size of 10 used
        // below: nine ids plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all, 1);
        sViewsWithIds.put(R.id.recharge, 2);
        sViewsWithIds.put(R.id.consumption, 3);
        sViewsWithIds.put(R.id.consumption_return, 4);
        sViewsWithIds.put(R.id.kouKuangTextView, 5);
        sViewsWithIds.put(R.id.generalAccountInTextView, 6);
        sViewsWithIds.put(R.id.subAccountOutTextView, 7);
        sViewsWithIds.put(R.id.textView2, 8);
        sViewsWithIds.put(R.id.iv_close, 9);
    }

    public CustomBusinessTypeBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CustomBusinessTypeBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the parent's parameter order, not table order. For example,
        // consumptionReturn takes slot 4 (consumption_return) and ivClose takes slot 9 (iv_close).
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the inflated root's tag before setRootTag stores this binding on the root, so a
        // later bind on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 requests a full rebind. Any nonzero value, including the
                // all-ones start value, counts as pending.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
