/*
 * Concrete binding for activity_edit_tips: it maps three view ids to slots 1–3, casts those slots
 * into the parent's fields and keeps the root ConstraintLayout privately in mboundView0. With no
 * variables or observed fields, the dirty-flag methods only set, test and clear a single flag.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

public class ActivityEditTipsBindingImpl extends ActivityEditTipsBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * Slot order must match the casts in the private constructor. R.id.tips_edt is slot 3, which
     * is cast to EditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.common_title_view, 1);
        sViewsWithIds.put(R.id.textView53, 2);
        sViewsWithIds.put(R.id.tips_edt, 3);
    }

    private long mDirtyFlags = -1L;
    /**
     * Root view from index 0; the parent class has no field for it, so it is held here.
     */
    private final ConstraintLayout mboundView0;

    public ActivityEditTipsBindingImpl(e_2 bindingComponent, View root) {
        // 4 slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityEditTipsBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CommonTitleView) bindings[1]
                , (TextView) bindings[2]
                , (EditText) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then ties this binding to the root, and
        // invalidateAll requests the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // True from construction until executeBindings resets the flag to 0.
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
            // Nothing is bound to the views, so resetting the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
}
