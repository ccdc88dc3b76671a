/*
 * Builds the concrete binding for the wallet screen. mapBindings fills a 12-slot array from the
 * ConstraintLayout root and the eleven ids in sViewsWithIds, and the private constructor casts
 * each slot to the type the base constructor expects. No variables or observed fields exist, so
 * mDirtyFlags only records a pending rebind: invalidateAll sets flag 0, hasPendingBindings checks
 * it, and executeBindings clears it without touching any view.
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

public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow the order of the ids listed here. For example, bannerAdView gets 11
        // and is read back as bindings[0xb] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.subAccountTipTextView, 2);
        sViewsWithIds.put(R.id.bg_wallet, 3);
        sViewsWithIds.put(R.id.textView80, 4);
        sViewsWithIds.put(R.id.textView118, 5);
        sViewsWithIds.put(R.id.balanceAmount, 6);
        sViewsWithIds.put(R.id.rechargeBtnTextView, 7);
        sViewsWithIds.put(R.id.imageView28, 8);
        sViewsWithIds.put(R.id.textView129, 9);
        sViewsWithIds.put(R.id.textView30, 10);
        sViewsWithIds.put(R.id.bannerAdView, 11);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityMyWalletBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 12 is the root slot 0 plus the eleven slots above; raising the highest slot means
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's field order, not slot order. For example,
        // balanceAmount comes first but is read from slot 6, as mapped above.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.bravenia.adplatform.ad.BannerAdView) bindings[0xb]
            , (android.widget.ImageView) bindings[3]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[0xa]
            , (android.widget.TextView) bindings[4]
            );
        // The root, typed as the ConstraintLayout the layout starts with.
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
        // The flag is set under the lock before the rebind is requested, so the scheduled
        // executeBindings finds it set.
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
        // No variables exist; any id is ignored and true is returned.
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
            // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
