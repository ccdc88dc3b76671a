/*
 * Concrete binding for activity_order_details_same_city. The static table gives each of 32 view
 * ids a slot from 1 to 32, mapBindings fills a 33-slot array from the view tree, and the private
 * constructor casts every slot into the superclass fields. Slot 0, the root LinearLayoutCompat, is
 * kept in mboundView0. Nothing is bound by expression: setVariable stores nothing, onFieldChange
 * never asks for a rebind, and executeBindings only clears the dirty flag. Synchronized blocks
 * guard that flag, which invalidateAll and hasPendingBindings also use.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.CommonTitleView;
import cn.cylatix.move.customer.order.detail.OrderDetailPanelView;
import cn.cylatix.move.customer.order.view.AddressViewForShow;
import cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView;
import cn.cylatix.move.customer.view.CommonSwitchBtn;
import cn.cylatix.move.customer.view.ConvenientOrderAdapterItemView;
import cn.cylatix.move.customer.view.OrderDetailBtnGroupView;
import cn.cylatix.move.customer.view.RefundItemView;

import com.amap.api.maps.MapView;
import com.bigman.wmzx.customcardview.library.CardView;

public class ActivityOrderDetailsSameCityBindingImpl extends ActivityOrderDetailsSameCityBinding  {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array read by the private constructor. For
        // example, R.id.a_map goes to slot 2, which is cast to MapView, passed as the first
        // superclass argument and stored in aMap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.commonTitleView, 1);
        sViewsWithIds.put(R.id.a_map, 2);
        sViewsWithIds.put(R.id.driverRefresh, 3);
        sViewsWithIds.put(R.id.bottomSheet, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.isBlockWorkerCon, 6);
        sViewsWithIds.put(R.id.isBlockWorkerSwitch, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.expressStatus, 9);
        sViewsWithIds.put(R.id.textTimeStatusView, 10);
        sViewsWithIds.put(R.id.expressStatusText, 11);
        sViewsWithIds.put(R.id.payClock, 12);
        sViewsWithIds.put(R.id.payClockText, 13);
        sViewsWithIds.put(R.id.spacePlaceHolderView, 14);
        sViewsWithIds.put(R.id.orderDetailBtnGroupView, 15);
        // The id pay_btn, with an underscore, feeds the payBtn field through slot 16.
        sViewsWithIds.put(R.id.pay_btn, 16);
        sViewsWithIds.put(R.id.refundItemView, 17);
        sViewsWithIds.put(R.id.cardView2, 18);
        sViewsWithIds.put(R.id.fromAddressViewForShow, 19);
        sViewsWithIds.put(R.id.pointDistanceTextView, 20);
        sViewsWithIds.put(R.id.toAddressViewForShow, 21);
        sViewsWithIds.put(R.id.convenientOrderAdapterItemView, 22);
        sViewsWithIds.put(R.id.cameraOrderLineView, 23);
        sViewsWithIds.put(R.id.historyOrderForCameraSubItemView, 24);
        sViewsWithIds.put(R.id.cardView3, 25);
        sViewsWithIds.put(R.id.orderDetailPanelView, 26);
        sViewsWithIds.put(R.id.cameraImageView, 27);
        sViewsWithIds.put(R.id.completedCameraOrderImageView, 28);
        sViewsWithIds.put(R.id.historyOrderForCameraSubItemView2, 29);
        sViewsWithIds.put(R.id.cardView4, 30);
        sViewsWithIds.put(R.id.textView78, 31);
        sViewsWithIds.put(R.id.donePicture, 32);
    }
    /**
     * The root view from slot 0. The superclass has no field for it, so only this class can reach
     * it.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ActivityOrderDetailsSameCityBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 33 slots means the root at 0 plus the 32 ids in the table. The count must exceed the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailsSameCityBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. The casts are listed in
        // superclass parameter order, so bindings[2] comes first and bindings[1] ninth. A view
        // whose type differs from its cast makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.amap.api.maps.MapView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.view.View) bindings[23]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[8]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[18]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[25]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[30]
            , (cn.cylatix.move.customer.base.CommonTitleView) bindings[1]
            , (com.bigman.wmzx.customcardview.library.CardView) bindings[28]
            , (cn.cylatix.move.customer.view.ConvenientOrderAdapterItemView) bindings[22]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (cn.cylatix.move.customer.order.view.AddressViewForShow) bindings[19]
            , (cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView) bindings[24]
            , (cn.cylatix.move.customer.order.view.HistoryOrderForCameraSubItemView) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (cn.cylatix.move.customer.view.CommonSwitchBtn) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (cn.cylatix.move.customer.view.OrderDetailBtnGroupView) bindings[15]
            , (cn.cylatix.move.customer.order.detail.OrderDetailPanelView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (cn.cylatix.move.customer.view.RefundItemView) bindings[17]
            , (android.view.View) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (cn.cylatix.move.customer.order.view.AddressViewForShow) bindings[21]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it, which lets
        // DataBindingUtil.getBinding on the root return this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces whatever bits were set, including the all-ones starting value of
                // the field. It is the only flag used here.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means pending. This is true after construction until
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to run, so clearing the flags is the whole rebind and makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
