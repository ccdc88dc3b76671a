/*
 * Looks up the customer-service layout's three mapped views, passes them to the base class and
 * tracks a single dirty flag. The public constructor sizes the mapBindings array at 4: one slot
 * for the root LinearLayout plus one per id below. The private constructor casts slots 1 to 3 in
 * the order the base constructor takes them. Because no variables exist, a rebind only sets the
 * flag back to zero.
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
 * Binding for R.layout.activity_customer_service: the three views of its base class by their ids;
 * no variables.
 */
public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.globalServicePhoneTextView, 2);
        sViewsWithIds.put(R.id.partnerPhoneTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCustomerServiceBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag drops the layout tag that mapBindings relies on, and setRootTag
        // then records this binding on the root so the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so
        // hasPendingBindings stays true until that rebind runs.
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
