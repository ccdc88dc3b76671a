/*
 * Wraps an inflated code-entry layout. Six child ids map to slots 1 to 6, and the base class fills
 * a seven-slot array from them. The private constructor casts those slots into the parent's fields
 * and keeps the ConstraintLayout root from slot 0. Dirty tracking is one long guarded by this:
 * invalidateAll sets it, and executeBindings clears it without updating any view.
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

public class ActivityLoginInputCodeBindingImpl extends ActivityLoginInputCodeBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order differs from the constructor's argument order: changePhoneNo is slot 4 yet
        // the first view argument, so both sides must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.textView10, 2);
        sViewsWithIds.put(R.id.phoneNum, 3);
        sViewsWithIds.put(R.id.changePhoneNo, 4);
        sViewsWithIds.put(R.id.phoneCode, 5);
        sViewsWithIds.put(R.id.codeTime, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityLoginInputCodeBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 7 is the six ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginInputCodeBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange has no field to react to and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (com.longer.verifyedittext.PhoneCode) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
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
            // Resetting the flag is all this does, so a later hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
