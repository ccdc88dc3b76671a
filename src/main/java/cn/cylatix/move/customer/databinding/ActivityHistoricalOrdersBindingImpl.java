/*
 * Concrete binding for activity_historical_orders: seven view ids map to slots 1–7 of the
 * mapBindings array, and the private constructor casts those slots into the parent's fields. The
 * root ConstraintLayout stays privately in mboundView0. No variables or observed fields exist, so
 * rebinding only sets and clears a dirty flag.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.viewpager.widget.ViewPager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;

import com.androidkun.xtablayout.XTabLayout;
import com.bigman.wmzx.customcardview.library.CardView;

public class ActivityHistoricalOrdersBindingImpl extends ActivityHistoricalOrdersBinding {

    private static final ViewDataBinding.i_2 sIncludes = null;
    /**
     * The slot numbers are the indices the constructor reads. viewPager is slot 7, cast to
     * ViewPager, and blurLineImageView is slot 6, which goes first in the super call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.common_title_view, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.textStatus1, 4);
        sViewsWithIds.put(R.id.onGoingOrdersCountTextView, 5);
        sViewsWithIds.put(R.id.blurLineImageView, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public ActivityHistoricalOrdersBindingImpl(e_2 bindingComponent, View root) {
        // 8 = the root at index 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityHistoricalOrdersBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (CardView) bindings[1]
                , (CommonTitleView) bindings[2]
                , (TextView) bindings[5]
                , (XTabLayout) bindings[3]
                , (TextView) bindings[4]
                , (ViewPager) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished with it, before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit; any nonzero value makes hasPendingBindings report true.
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
            // With no expressions to evaluate, the pass just resets the flag.
            mDirtyFlags = 0;
        }
    }
}
