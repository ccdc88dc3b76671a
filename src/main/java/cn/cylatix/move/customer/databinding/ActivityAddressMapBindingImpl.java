/*
 * Concrete binding for activity_address_map that locates each view once and hands it to
 * ActivityAddressMapBinding. A static table maps thirteen view ids to slots 1–13 of the array that
 * mapBindings fills, with slot 0 holding the root. The private constructor then casts each slot to
 * its field type. The layout has no variables or observed fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a dirty flag and never touch a
 * view.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.recyclerview.widget.RecyclerView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.view.StatusBarView;

import com.amap.api.maps.MapView;

public class ActivityAddressMapBindingImpl extends ActivityAddressMapBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * Slot numbers must match the indices cast in the private constructor. R.id.a_map goes to slot
     * 1, which is cast to MapView, and a mismatch would throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a_map, 1);
        sViewsWithIds.put(R.id.statusBarView, 2);
        sViewsWithIds.put(R.id.textView84, 3);
        sViewsWithIds.put(R.id.title_message, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.icon_address_map, 7);
        sViewsWithIds.put(R.id.address_send_icon_title, 8);
        sViewsWithIds.put(R.id.imageView28, 9);
        sViewsWithIds.put(R.id.imageView19, 10);
        sViewsWithIds.put(R.id.address_title, 11);
        sViewsWithIds.put(R.id.address_text, 12);
        sViewsWithIds.put(R.id.rec, 13);
    }

    /**
     * Starts with all bits set (-1), so a rebind counts as pending before the constructor's
     * invalidateAll narrows it to 0x1. It is always read and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityAddressMapBindingImpl(e_2 bindingComponent, View root) {
        // 14 is the array size: the root at index 0 plus the thirteen ids in sViewsWithIds.
        // sIncludes is null because no included bindings are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityAddressMapBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MapView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (EditText) bindings[5]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[13]
                , (StatusBarView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // The root ConstraintLayout at index 0 lands in the public activityAddressMapCon field.
        // Its tag is cleared once mapBindings has used it, and setRootTag then ties this binding
        // to the root.
        this.activityAddressMapCon.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which ends in executeBindings resetting
        // the flag to 0.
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
        // Accepts any id and value without storing anything, since the layout has no variables to
        // update.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because there are no binding expressions to
            // apply to the views.
            mDirtyFlags = 0;
        }
    }
}
