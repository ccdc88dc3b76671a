/*
 * A sender-address row that shows the address text plus name and phone. Tapping the row opens the
 * edit page, and the book button opens the address book. Before either page opens, a listener is
 * put in the global AddressListenConfig. The result returns through onNewAddressGet into
 * setLocalAddressInfo, which stores the address, redraws the text and notifies the two optional
 * listeners. Child views are looked up through a per-instance cache keyed by id.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.order.view.OnAddressItemViewListener;
import cn.cylatix.move.customer.utils.PageEnterHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AddressChooseItemView extends BaseKotlinRelativeLayout {

    private LocalAddressInfo localAddressInfo;
    private OnAddressItemViewListener onAddressItemViewListener;
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;
    /**
     * Filled lazily by _$_findCachedViewById; it maps a view id to the view found for it.
     */
    public Map<Integer, View> _$_findViewCache;

    public AddressChooseItemView(Context context) {
        super(context);
        // Assigned before init() is called, because _$_findCachedViewById reads this map.
        this._$_findViewCache = new LinkedHashMap<>();
        init();
    }

    public AddressChooseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._$_findViewCache = new LinkedHashMap<>();
        init();
    }

    private static void initListeners$lambda$0(AddressChooseItemView this$0, View it) {
        this$0.locationSelect();
    }

    /**
     * Replaces the global listener, so only the view that registered last receives the picked
     * address.
     */
    private static void initListeners$lambda$1(AddressChooseItemView this$0, View it) {
        AddressListenConfig.INSTANCE.setOnAddressListener(new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                this$0.onNewAddressGet(newAddressInfo);
            }
        });
        PageEnterHelper.Companion.toAddressBookPage(this$0.getContext(), AddressFrom.SelectFromAddress.getFrom());
    }

    final void onNewAddressGet(LocalAddressInfo newAddressInfo) {
        setLocalAddressInfo(newAddressInfo);
    }

    /**
     * A null address, or null fields in it, give empty text and null name and phone. Detail and
     * extra are joined with no separator, for example "Road 5" and "Room 2" give "Road 5Room 2".
     */
    private final void freshAddressView() {
        LocalAddressInfo localAddressInfo1 = this.localAddressInfo;
        String addressDetail = null;
        if (localAddressInfo1 != null) {
            addressDetail = localAddressInfo1.getAddressDetail();
        }
        if (addressDetail == null) {
            addressDetail = "";
        }
        String addressExtra = null;
        if (localAddressInfo1 != null) {
            addressExtra = localAddressInfo1.getAddressExtra();
        }
        if (addressExtra == null) {
            addressExtra = "";
        }
        ((TextView) _$_findCachedViewById(R.id.addressDetailTextView)).setText(addressDetail.concat(addressExtra));
        NameAndPhoneView nameAndPhoneView = (NameAndPhoneView) _$_findCachedViewById(R.id.nameAndPhoneView);
        LocalAddressInfo localAddressInfo2 = this.localAddressInfo;
        String name = localAddressInfo2 != null ? localAddressInfo2.getName() : null;
        LocalAddressInfo localAddressInfo3 = this.localAddressInfo;
        String phone = localAddressInfo3 != null ? localAddressInfo3.getPhone() : null;
        nameAndPhoneView.setNameAndPhone(name, phone);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, each later lookup calls findViewById again.
        this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // A missing id is not cached, so later lookups for it search the layout again.
        View view = this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        if (findViewById == null) {
            return null;
        }
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.address_choose_item_view;
    }

    public final OnAddressItemViewListener getOnAddressItemViewListener() {
        return this.onAddressItemViewListener;
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.addressTopItemView)).setOnClickListener(v -> initListeners$lambda$0(this, v));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.addressBookBtn)).setOnClickListener(v -> initListeners$lambda$1(this, v));
    }

    @Override
    public void initViews() {
        int i = R.id.nameAndPhoneView;
        ((NameAndPhoneView) _$_findCachedViewById(i)).setHint("请填写寄件人信息");
    }

    public final void locationSelect() {
        AddressListenConfig.INSTANCE.setOnAddressListener(new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                AddressChooseItemView.this.onNewAddressGet(newAddressInfo);
            }
        });
        // The edit page always receives a non-null address; an empty LocalAddressInfo is passed
        // when none is set yet.
        PageEnterHelper.Companion.toAddressEditPage(getContext(), AddressFrom.SelectFromAddress.getFrom(), this.localAddressInfo == null ? new LocalAddressInfo() : this.localAddressInfo);
    }

    public final void setLocalAddressInfo(LocalAddressInfo localAddressInfo2) {
        // A null address is ignored: the previous address stays and no listener fires. Otherwise
        // it stores, then redraws, then notifies both listeners.
        if (localAddressInfo2 != null) {
            this.localAddressInfo = localAddressInfo2;
            freshAddressView();
            OnAddressItemViewListener onAddressItemViewListener2 = this.onAddressItemViewListener;
            if (onAddressItemViewListener2 != null) {
                onAddressItemViewListener2.onAddressChange(localAddressInfo2);
            }
            OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener2 = this.onSameCityOrderPanelViewListener;
            if (onSameCityOrderPanelViewListener2 != null) {
                onSameCityOrderPanelViewListener2.onFromAddressFresh(localAddressInfo2);
            }
        }
    }

    public final void setOnAddressItemViewListener(OnAddressItemViewListener _onAddressItemViewListener) {
        this.onAddressItemViewListener = _onAddressItemViewListener;
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener _onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = _onSameCityOrderPanelViewListener;
    }
}
