/*
 * Builds the concrete binding for the payment screen. mapBindings fills a 14-slot array with the
 * LinearLayoutCompat root at slot 0 and the thirteen ids from sViewsWithIds at slots 1 to 13. The
 * private constructor casts each slot to the type and position the base constructor expects. There
 * are no variables or observed fields, so mDirtyFlags only marks a pending rebind: invalidateAll
 * sets flag 0 and requests one, hasPendingBindings reports it, and executeBindings clears it.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the ids listed here. For example, balanceItemView gets 5 and
        // wxPayItemView gets 10, the two LinearLayoutCompat items.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.textView44, 2);
        sViewsWithIds.put(R.id.tradeAmount, 3);
        sViewsWithIds.put(R.id.pay_clock, 4);
        sViewsWithIds.put(R.id.balanceItemView, 5);
        sViewsWithIds.put(R.id.balanceText, 6);
        sViewsWithIds.put(R.id.balanceTextHint, 7);
        sViewsWithIds.put(R.id.balance, 8);
        sViewsWithIds.put(R.id.textView134, 9);
        sViewsWithIds.put(R.id.wxPayItemView, 10);
        sViewsWithIds.put(R.id.newWechat, 11);
        sViewsWithIds.put(R.id.textView135, 12);
        sViewsWithIds.put(R.id.textView133, 13);
    }
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ActivityPayBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 14 is the root slot plus thirteen mapped ids; a new id at slot 14 would need this raised
        // to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base field order, not slot order. For example, balance is first but
        // reads slot 8, and wxPayItemView is last and reads slot 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            );
        // The root, typed as the LinearLayoutCompat the layout starts with.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before requestRebind, so the scheduled pass sees a
        // pending binding.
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
        // No variables exist, so any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, with a local field count of 0, so no change is ever acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No views are updated; clearing the flags is what ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
