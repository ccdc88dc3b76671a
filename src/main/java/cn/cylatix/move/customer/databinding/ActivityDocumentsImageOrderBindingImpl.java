/*
 * Binds the document-image layout. Its only mapped view is the photo view in slot 1 of a two-slot
 * array from mapBindings, and no included layouts are passed. The rest of the class is one dirty
 * flag: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, doing no
 * other work.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.cylatix.move.customer.R;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Binding for activity_documents_image_order: no variables, so a rebind only clears the dirty flag.
 */
public class ActivityDocumentsImageOrderBindingImpl extends ActivityDocumentsImageOrderBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.documents_image_photo_view, 1);
    }

    public ActivityDocumentsImageOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityDocumentsImageOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root; its layout tag is cleared before setRootTag links this binding to
        // the root view.
        super(bindingComponent, root, 0, (PhotoView) bindings[1]);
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

    /**
     * Starts at all ones because field initializers run after super(...); the constructor body's
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
