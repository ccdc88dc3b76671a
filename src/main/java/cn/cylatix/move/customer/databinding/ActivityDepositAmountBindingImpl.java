/*
 * Builds the deposit-amount binding by having mapBindings fill a nine-slot array from the root and
 * handing slots 1 to 8 to the base constructor as the recharge form's views. A single dirty flag
 * stands in for all binding state: invalidateAll sets it and asks for a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view. setVariable and
 * onFieldChange have nothing to act on.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

/**
 * Binding with no variables: it only exposes the mapped views of activity_deposit_amount.
 */
public class ActivityDepositAmountBindingImpl extends ActivityDepositAmountBinding {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the eight ids take slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.edtAmountBg, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.editTextEnd, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.recharge, 7);
        sViewsWithIds.put(R.id.rechargeSuccess, 8);
    }

    public ActivityDepositAmountBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // The 9 must equal the highest slot in sViewsWithIds plus one; an id given a higher slot
        // would fall outside the array that mapBindings returns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDepositAmountBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The constructor ends by marking the binding dirty, so executeBindings runs once after
        // creation and hasPendingBindings returns true until then.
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
        // Returns true for any id, although the binding stores no variable.
        return true;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
