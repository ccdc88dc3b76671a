/*
 * Fills the historical-orders page binding: mapBindings walks the root into ten slots, with slot 0
 * for the root LinearLayout and slots 1 to 9 for the ids below in field order. The private
 * constructor casts each slot to the matching parameter of the base constructor. No variables
 * exist, so the only state is a dirty flag that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import cn.cylatix.move.customer.view.DatePeriodView;
import cn.cylatix.move.customer.view.OrderEmptyView;

public class FragmentHistoricalOrdersSameCityBindingImpl extends FragmentHistoricalOrdersSameCityBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * Filled by the static block below; each number is the array index where that view lands.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dataCountView, 1);
        sViewsWithIds.put(R.id.datePeriodView, 2);
        sViewsWithIds.put(R.id.dividerView, 3);
        sViewsWithIds.put(R.id.emptyItemView, 4);
        sViewsWithIds.put(R.id.emptyItemView2, 5);
        sViewsWithIds.put(R.id.orderEmptyView, 6);
        sViewsWithIds.put(R.id.rec, 7);
        sViewsWithIds.put(R.id.srl, 8);
        sViewsWithIds.put(R.id.totalCountTextView, 9);
    }

    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public FragmentHistoricalOrdersSameCityBindingImpl(e_2 bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentHistoricalOrdersSameCityBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (DatePeriodView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (OrderEmptyView) bindings[6]
                , (RecyclerView) bindings[7]
                , (SwipeRefreshLayout) bindings[8]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag lets the root view be mapped back to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so one rebind runs after construction.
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
    public boolean setVariable(int variableId, Object variable) {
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
}
