/*
 * Concrete binding that maps the inflated balance-detail layout into 17 slots and hands them to
 * the abstract parent's constructor. The static block fixes the slot plan: slot 0 is the root
 * ConstraintLayout, slot 1 the included toolbar, and slots 2 to 16 the views found by id. No
 * values of its own are bound, so rebinding only forwards to the toolbar binding. A dirty-flag
 * word records whether the toolbar changed or everything was invalidated.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

public class ActivityBalanceListDetailsBindingImpl extends ActivityBalanceListDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the total slot count and matches the count passed to mapBindings.
        sIncludes = new ViewDataBinding.i_2(17);
        // The arrays pair the toolbar_layout include with slot 1 and its layout resource, keyed to
        // slot 0, the root.
        sIncludes.a(0, 
            new String[] {"toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.toolbar_layout});
        // Keys are view ids and values are slot indexes; for example R.id.amount lands in slot 4,
        // which the private constructor passes on as the amount field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.iconIv, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.amountText, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.line_top, 7);
        sViewsWithIds.put(R.id.rewardAmountTitle, 8);
        sViewsWithIds.put(R.id.rewardAmount, 9);
        sViewsWithIds.put(R.id.rechargeAmountTitle, 10);
        sViewsWithIds.put(R.id.rechargeAmount, 11);
        sViewsWithIds.put(R.id.happenTimeTitle, 12);
        sViewsWithIds.put(R.id.happenTime, 13);
        sViewsWithIds.put(R.id.businessNoTitle, 14);
        sViewsWithIds.put(R.id.businessNo, 15);
        sViewsWithIds.put(R.id.descriptionTextView, 16);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityBalanceListDetailsBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBalanceListDetailsBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, the toolbar binding, which onFieldChange sees as
        // local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (cn.cylatix.move.customer.databinding.ToolbarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Makes the toolbar binding a child of this one, so its rebinds run through
        // executeBindingsOn below.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag so a later bind on the same root can find it.
        setRootTag(root);
        // Marks everything dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it replaces any earlier flags instead of adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding as well.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.k_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((cn.cylatix.move.customer.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(cn.cylatix.move.customer.databinding.ToolbarLayoutBinding IncludeToolbar, int fieldId) {
        // Only field id 0 from the toolbar marks this binding dirty, with bit 0x1; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change arriving during the toolbar pass sets
            // them again for the next rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
