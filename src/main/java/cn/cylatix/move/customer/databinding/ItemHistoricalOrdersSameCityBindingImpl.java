/*
 * Fills the abstract binding's fields for item_historical_orders_same_city by walking the inflated
 * tree once. A static table gives each view id a slot number, mapBindings puts the views into a
 * 19-slot array, and the private constructor casts each slot into its field. The layout declares
 * no variables and no observed fields, so the dirty-flag methods only record that a rebind was
 * requested, and executeBindings clears that record.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

import com.bigman.wmzx.customcardview.library.CardView;

public class ItemHistoricalOrdersSameCityBindingImpl extends ItemHistoricalOrdersSameCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is not listed because it holds the root, which mapBindings finds by tag rather
        // than by id. The ids here use slots 1 through 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.textView85, 2);
        sViewsWithIds.put(R.id.pay_status, 3);
        sViewsWithIds.put(R.id.pay_clock, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.imageView26, 6);
        sViewsWithIds.put(R.id.fromAddress, 7);
        sViewsWithIds.put(R.id.fromNameAndPhone, 8);
        sViewsWithIds.put(R.id.imageView27, 9);
        sViewsWithIds.put(R.id.toAddress, 10);
        sViewsWithIds.put(R.id.toNameAndPhone, 11);
        sViewsWithIds.put(R.id.textView132, 12);
        sViewsWithIds.put(R.id.timeCreateOrder, 13);
        sViewsWithIds.put(R.id.pay_btn, 14);
        sViewsWithIds.put(R.id.cancel_order_item, 15);
        sViewsWithIds.put(R.id.sourceOrderPlatform, 16);
        sViewsWithIds.put(R.id.sourceOrderText, 17);
        sViewsWithIds.put(R.id.sourceOrderNo, 18);
    }

    public ItemHistoricalOrdersSameCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: the root plus the 18 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemHistoricalOrdersSameCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the id table. For example, cancel_order_item was put at 15, so
        // bindings[15] becomes cancelOrderItem, and slot 0, the root, becomes consTotal. If a
        // view's type in the layout changes without a matching cast, construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (View) bindings[5]
            );
        // Clears the tag that mapBindings used to recognise the root, so the root can then hold
        // this binding through setRootTag.
        this.consTotal.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag set here; any nonzero value means a rebind is pending.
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
        // The layout has no variables, so the value is not stored, and every id still gets true as
        // the answer.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and this never asks for a
        // rebind.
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
     * Starts with every bit set. Field initialisers run after super returns, so invalidateAll in
     * the constructor then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
