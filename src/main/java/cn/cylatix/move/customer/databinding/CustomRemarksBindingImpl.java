/*
 * Creates the remarks-sheet binding by letting mapBindings fill six slots, with the root at 0 and
 * the five ids at 1 to 5, and passing those views to the base constructor. After that only a dirty
 * flag changes: invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. No view is updated, since there are no variables.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.cylatix.move.customer.R;

/**
 * Binding for custom_remarks: no variables, so a rebind only clears the dirty flag.
 */
public class CustomRemarksBindingImpl extends CustomRemarksBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tip_edt, 2);
        sViewsWithIds.put(R.id.tip_edt_length_text, 3);
        sViewsWithIds.put(R.id.bt_bg, 4);
        sViewsWithIds.put(R.id.submit, 5);
    }

    public CustomRemarksBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CustomRemarksBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes btBg, ivClose, submit, tipEdt, tipEdtLengthText in that
        // order, so the casts read slots 4, 1, 5, 2, 3. Moving an id to another slot means
        // changing the matching cast.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (EditText) bindings[2]
            , (TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, though nothing is stored.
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

    private long mDirtyFlags = 0xffffffffffffffffL;
}
