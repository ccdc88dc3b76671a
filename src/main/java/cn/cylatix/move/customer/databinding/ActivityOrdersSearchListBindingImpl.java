/*
 * Builds the concrete binding for the search-results screen, which contains one included layout
 * whose binding becomes layoutEmpty. mapBindings fills an 11-slot array, with the root in slot 0,
 * the include in slot 1 and the listed views in slots 2 to 10. The included binding is tracked as
 * local field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act
 * on this binding first and then on layoutEmpty. A change reported from layoutEmpty only sets flag
 * 0.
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

public class ActivityOrdersSearchListBindingImpl extends ActivityOrdersSearchListBinding {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include for layout_empty is recorded at index 0, sized with the same 11 used for
        // mapBindings. Slot 1 is left out of sViewsWithIds, and the constructor reads the included
        // binding from bindings[1].
        sIncludes = new ViewDataBinding.i_2(11);
        sIncludes.a[0] = new String[] {"layout_empty"};
        sIncludes.b[0] = new int[] {1};
        sIncludes.c[0] = new int[] {R.layout.layout_empty};
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 2);
        sViewsWithIds.put(R.id.textView84, 3);
        sViewsWithIds.put(R.id.lay_back, 4);
        sViewsWithIds.put(R.id.editText, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.textView121, 7);
        sViewsWithIds.put(R.id.colorLineImageView, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityOrdersSearchListBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 11 covers slot 0, the include at slot 1 and slots 2 to 10 below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrdersSearchListBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because layoutEmpty is watched as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (cn.cylatix.move.customer.databinding.LayoutEmptyBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (cn.cylatix.move.customer.view.StatusBarView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Marks this binding as the container of layoutEmpty before the first invalidateAll
        // reaches it.
        setContainedBinding(this.layoutEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), the flag not tied to layoutEmpty, and then invalidates the
                // included binding as well, so both rebind.
                mDirtyFlags = 0x2L;
        }
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included layout still counts as pending here.
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.m_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base class records the owner first, and the same owner is then handed to layoutEmpty
        // so both use one lifecycle.
        layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((cn.cylatix.move.customer.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutEmpty(LayoutEmptyBinding binding, int fieldId) {
        // Only field id 0 marks layoutEmpty dirty (flag 0x1L) and returns true; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing its own flags, this binding runs the included binding's pending work,
        // since nothing else here is bound.
        executeBindingsOn(layoutEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
