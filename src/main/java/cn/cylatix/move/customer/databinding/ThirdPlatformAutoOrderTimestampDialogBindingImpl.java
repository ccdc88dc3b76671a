/*
 * Creates the timestamp dialog binding by mapping the tree into a four-slot array and casting
 * slots 1 to 3 into the parent's fields. The LinearLayoutCompat root is kept privately in a field
 * of its own. No variables or observed fields exist, so the dirty flag only records whether a
 * rebind is pending.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

import com.zyyoona7.wheel.WheelView;

public class ThirdPlatformAutoOrderTimestampDialogBindingImpl extends ThirdPlatformAutoOrderTimestampDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 3, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.timestamp_wheel_view, 2);
        sViewsWithIds.put(R.id.sure_btn, 3);
    }
    /**
     * Keeps the root, which has no public field in the parent class.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ThirdPlatformAutoOrderTimestampDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThirdPlatformAutoOrderTimestampDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by the table above: close_btn at 1 fills closeBtn, timestamp_wheel_view at 2
        // fills timestampWheelView, and sure_btn at 3 fills sureBtn. The arguments appear in the
        // parent's parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[3]
            , (WheelView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag used during mapping before this binding is stored on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
        // the layout has no bound expressions, so only the dirty state is cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
