/*
 * Maps the views of the change-phone-number layout into the typed fields of its base class and
 * keeps one dirty flag that tracks whether a rebind is pending. The public constructor has
 * mapBindings walk the root into an eight-slot array, and the private one hands slots 1 to 7 to
 * the base constructor, then tags the root and marks everything dirty. With no variables to bind,
 * executeBindings only clears the flag, so the pending state lasts from invalidateAll to the next
 * executeBindings.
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
 * Binding for R.layout.activity_change_phone_num: the seven views of its base class by their ids;
 * no variables.
 */
public class ActivityChangePhoneNumBindingImpl extends ActivityChangePhoneNumBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root, so the
        // numbers here must stay between 1 and 7 to fit the size 8 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.textView14, 2);
        sViewsWithIds.put(R.id.zpPhoneEditText, 3);
        sViewsWithIds.put(R.id.chang_phone_num_clear, 4);
        sViewsWithIds.put(R.id.lineView, 5);
        sViewsWithIds.put(R.id.chang_phone_num_code_edt, 6);
        sViewsWithIds.put(R.id.get_sms, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChangePhoneNumBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneNumBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The slots are cast in the base constructor's parameter order, not in slot order: the
        // clear icon in slot 4 comes first and the title view in slot 1 comes third.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (cn.cylatix.move.customer.view.LineEditText) bindings[6]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (cn.cylatix.move.customer.view.ZpPhoneEditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
