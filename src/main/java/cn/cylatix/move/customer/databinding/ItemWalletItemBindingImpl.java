/*
 * Builds the item_wallet_item binding by placing the tree's views into a six-slot array and
 * casting each slot into a field of the parent class. The layout has no variables and no observed
 * fields. Its dirty flag therefore only tracks whether a rebind was requested: invalidateAll sets
 * it, and executeBindings clears it.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

public class ItemWalletItemBindingImpl extends ItemWalletItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is always the root, which is found by tag rather than by
        // id.
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.rechargeCon, 2);
        sViewsWithIds.put(R.id.chongTextView, 3);
        sViewsWithIds.put(R.id.rechargeAmount, 4);
        sViewsWithIds.put(R.id.giftAmount, 5);
    }

    public ItemWalletItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWalletItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the id table: chongTextView was put at 3, so bindings[3] is cast to
        // TextView for the first parameter, and the root in slot 0 becomes consTotal.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            );
        // Removes the tag used to find the root while mapping, then the next call stores this
        // binding on the root.
        this.consTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else can become dirty in this layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, since the constructor
            // leaves the flag at 0x1.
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
        // the layout has no bound expressions, so only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set at first; the constructor's invalidateAll runs after this initialiser and
     * changes the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
