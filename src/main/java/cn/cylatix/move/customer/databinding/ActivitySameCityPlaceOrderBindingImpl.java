/*
 * Concrete binding for the same-city place-order layout: it finds every id'd view under the root
 * in one pass, casts each into the matching field of the parent class, and tracks rebinding with a
 * single dirty flag. A static table maps view ids to slots 1 to 43 of a 44-entry array, and slot 0
 * is kept for the root ConstraintLayout. The layout has no variables or observable fields, so
 * setVariable, onFieldChange and executeBindings do no view work; executeBindings only clears the
 * flag that invalidateAll sets. Each method that reads or writes mDirtyFlags does so under the
 * instance lock.
 */
package cn.cylatix.move.customer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

public class ActivitySameCityPlaceOrderBindingImpl extends ActivitySameCityPlaceOrderBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Id-to-slot table read by mapBindings: each key is a view id, and each value is the index
        // in the bindings array where that view is placed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a_map, 1);
        sViewsWithIds.put(R.id.lay_back, 2);
        sViewsWithIds.put(R.id.addressView, 3);
        sViewsWithIds.put(R.id.tip, 4);
        // Entries keyed by literal integers are matched by mapBindings exactly like those keyed by
        // R.id constants; only the key's value matters.
        sViewsWithIds.put(2131296358, 5);
        sViewsWithIds.put(R.id.imageOut, 6);
        sViewsWithIds.put(2131296357, 7);
        sViewsWithIds.put(R.id.outNameAndPhoneView, 8);
        sViewsWithIds.put(2131296646, 9);
        sViewsWithIds.put(2131296645, 10);
        sViewsWithIds.put(2131296353, 11);
        sViewsWithIds.put(R.id.imageIn, 12);
        sViewsWithIds.put(R.id.addressIn, 13);
        sViewsWithIds.put(R.id.inNameAndPhoneView, 14);
        sViewsWithIds.put(R.id.toAddressBookBtn, 15);
        sViewsWithIds.put(2131297257, 16);
        sViewsWithIds.put(2131297107, 17);
        sViewsWithIds.put(R.id.orderInfoGroup, 18);
        sViewsWithIds.put(R.id.order_info, 19);
        sViewsWithIds.put(R.id.cardView, 20);
        sViewsWithIds.put(R.id.cardView2, 21);
        sViewsWithIds.put(R.id.cardView3, 22);
        sViewsWithIds.put(R.id.cardView4, 23);
        sViewsWithIds.put(R.id.goods_iv, 24);
        sViewsWithIds.put(R.id.goodsTv, 25);
        sViewsWithIds.put(R.id.time_iv, 26);
        sViewsWithIds.put(R.id.time_tv, 27);
        sViewsWithIds.put(R.id.rules_iv, 28);
        sViewsWithIds.put(R.id.rules_tv, 29);
        sViewsWithIds.put(R.id.tips_iv, 30);
        sViewsWithIds.put(R.id.tips_tv, 31);
        sViewsWithIds.put(R.id.loginAndNoneLoginView, 32);
        sViewsWithIds.put(R.id.cardView5, 33);
        sViewsWithIds.put(R.id.none_login, 34);
        sViewsWithIds.put(R.id.textView18, 35);
        sViewsWithIds.put(R.id.none_login_group, 36);
        sViewsWithIds.put(R.id.textView19, 37);
        sViewsWithIds.put(R.id.price, 38);
        sViewsWithIds.put(R.id.priceDetailed, 39);
        sViewsWithIds.put(R.id.priceDetailed_iv, 40);
        sViewsWithIds.put(R.id.textView20, 41);
        sViewsWithIds.put(R.id.loginGroup, 42);
        sViewsWithIds.put(R.id.itemDetails, 43);
    }
    /**
     * Root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySameCityPlaceOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 44-element array: 43 id'd views at
        // slots 1 to 43 plus the root at 0. If a new id gets slot 44 while this count stays 44,
        // the slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivitySameCityPlaceOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. For example, aMap takes
        // bindings[1] (R.id.a_map), but the next parameter, addressIn, takes bindings[13]
        // (R.id.addressIn). Pairing a slot with the wrong parameter either throws
        // ClassCastException or puts a same-typed view in the wrong field. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (cn.cylatix.move.customer.view.NameAndPhoneView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.Group) bindings[42]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.Group) bindings[36]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (cn.cylatix.move.customer.view.NameAndPhoneView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (cn.cylatix.move.customer.view.SpecialManDeliveryChoiceView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation, so it does not stay on the view once
        // mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, so a later lookup from the view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings for a later frame
        // instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value before the
            // constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and the argument is
        // discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class nothing changed, so field callbacks never request a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind: no expression writes to any view, so the
            // views keep whatever the owning screen sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
