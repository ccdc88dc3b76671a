/*
 * Concrete binding for custom_get_item_time. It locates the seven id'd views under a
 * ConstraintLayout root once and passes them to the parent's fields. The static table gives each
 * id a slot in the array that mapBindings fills, with the root in slot 0. With no variables or
 * expressions in the layout, the dirty flag only signals a pending rebind, and executeBindings
 * leaves the pickers and labels as they are.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

import com.zyyoona7.wheel.WheelView;

public class CustomGetItemTimeBindingImpl extends CustomGetItemTimeBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 1 to 7 follow the ids. Slot 0 is the root, which is why the array size below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.textView52, 3);
        sViewsWithIds.put(R.id.day, 4);
        sViewsWithIds.put(R.id.hours, 5);
        sViewsWithIds.put(R.id.seconds, 6);
        sViewsWithIds.put(R.id.submit, 7);
    }

    public CustomGetItemTimeBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomGetItemTimeBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, day takes slot 4
        // and tvTitle takes slot 1.
        super(bindingComponent, root, 0
            , (WheelView) bindings[4]
            , (WheelView) bindings[5]
            , (ImageView) bindings[2]
            , (WheelView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the inflated root's tag. setRootTag then records this binding on the root so a
        // later bind can reuse it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for a full rebind. The all-ones start value also
                // reads as pending.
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
