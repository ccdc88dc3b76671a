/*
 * Connects one screen's view tree to the typed view fields of ActivityInvitationBinding. The
 * public constructor has mapBindings fill a 13-slot array with the root and the twelve listed
 * views. The private constructor then casts those slots and passes them to the base class. With no
 * variables or observed fields, the dirty flags only record that a rebind is pending:
 * invalidateAll sets flag 0, hasPendingBindings reports any set flag, and executeBindings clears
 * them.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

public class ActivityInvitationBindingImpl extends ActivityInvitationBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id and each value is that view's slot in the bindings array, with
        // slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView122, 1);
        sViewsWithIds.put(R.id.lay_back, 2);
        sViewsWithIds.put(R.id.textView123, 3);
        sViewsWithIds.put(R.id.imageView12, 4);
        sViewsWithIds.put(R.id.qrCodeImageView, 5);
        sViewsWithIds.put(R.id.invitationTitle, 6);
        sViewsWithIds.put(R.id.invitationCode, 7);
        sViewsWithIds.put(R.id.invitationName, 8);
        sViewsWithIds.put(R.id.editTextTitle, 9);
        sViewsWithIds.put(R.id.editText, 10);
        sViewsWithIds.put(R.id.error_hint, 11);
        sViewsWithIds.put(R.id.submit, 12);
    }
    /**
     * The root view from slot 0, typed as the NestedScrollView the layout starts with.
     */
    @NonNull
    private final NestedScrollView mboundView0;

    public ActivityInvitationBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // The count 13 must be one more than the highest slot in sViewsWithIds, which is 12 for
        // submit, so that slot 0 still fits the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The casts read slots out of numeric order to match the base constructor's parameter
        // order. For example, R.id.submit is put at slot 12, so bindings[0xc] is the tenth view
        // argument; a wrong index here hands the base class the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[0xc]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the plain tag that mapBindings used to find the root, before setRootTag records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs after super returns and before this body, so this call
        // replaces its all-ones value with 0x1 and schedules the first rebind.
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
        // No variables exist, so the id and value are ignored and true is returned for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are written here, since nothing is bound; clearing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
