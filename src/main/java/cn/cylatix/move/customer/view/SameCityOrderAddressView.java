/*
 * Keeps a sender and a receiver address for a same-city order and shows each one's address text
 * and name/phone in its own row. Tapping a row opens the edit page with the current address, or a
 * fresh empty one. Tapping an address-book button opens the address book instead. Either page
 * hands its result back through setFromAddress or setToAddress. Those setters store the address,
 * refresh the row, report whether both addresses are now set, and then notify the panel listener.
 * Login state, re-read whenever the window gains focus, decides whether the address-book buttons
 * or the arrow icons are shown.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.listener.OnValidAddressGroupListener;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;

import kotlin.jvm.internal.Intrinsics;

public final class SameCityOrderAddressView extends BaseKotlinRelativeLayout {
    /**
     * Looks up a child by id with findViewById on every call; all view access in this class goes
     * through it.
     */
    public android.view.View _$_findCachedViewById(int id) { return findViewById(id); }
    /**
     * Stays null until an address is set; hasValidAddress needs both this and toAddress to be
     * non-null.
     */
    private LocalAddressInfo fromAddress;
    private LocalAddressInfo toAddress;

    /**
     * Optional; it is told about each non-null address after the validity listener has been
     * called.
     */
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    /**
     * Optional; it receives true only when both addresses are non-null.
     */
    private OnValidAddressGroupListener onValidAddressGroupListener;

    public SameCityOrderAddressView(Context context) {
        super(context);
        init();
    }

    public SameCityOrderAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void initViews() {
        // The cast relies on the layout from getLayoutViewId holding a NameAndPhoneView with this
        // id.
        NameAndPhoneView fromNameAndPhoneView = (NameAndPhoneView)_$_findCachedViewById(R.id.fromNameAndPhoneView);
        fromNameAndPhoneView.setHint("请填写寄件人信息");
    }

    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.formAddressItemView)).setOnClickListener(view -> {
            // The empty LocalAddressInfo only seeds the edit page and is not stored, so
            // fromAddress stays null until the page reports back.
            LocalAddressInfo fromAddress = this.fromAddress;
            if (fromAddress == null) {
                fromAddress = new LocalAddressInfo();
            }
            if (fromAddress == null) {
                return;
            }
            // The edited result comes back through onAddressGet and goes through setFromAddress,
            // so the row text, name/phone and both listeners refresh together.
            PageEnterHelper.Companion.toAddressEditPage(getContext(), AddressFrom.SelectFromAddress.getFrom(), fromAddress, new OnAddressListener() {
                @Override
                public void onAddressGet(LocalAddressInfo newAddressInfo) {
                    // Throws NullPointerException if the page hands back null, so a null never
                    // reaches setFromAddress from this path.
                    Intrinsics.checkNotNullParameter(newAddressInfo, "newAddressInfo");
                    setFromAddress(newAddressInfo);
                }
            });
        });

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressItemView)).setOnClickListener(view -> {
            // Same seeding as the sender row: a fresh object goes to the page while the toAddress
            // field stays unchanged.
            LocalAddressInfo toAddress = this.toAddress;
            if (toAddress == null) {
                toAddress = new LocalAddressInfo();
            }
            if (toAddress == null) {
                return;
            }
            // The result is routed through setToAddress, keeping the receiver row and the
            // listeners in step.
            PageEnterHelper.Companion.toAddressEditPage(getContext(), AddressFrom.SelectToAddress.getFrom(), toAddress, new OnAddressListener() {
                @Override
                public void onAddressGet(LocalAddressInfo newAddressInfo) {
                    Intrinsics.checkNotNullParameter(newAddressInfo,"newAddressInfo");
                    setToAddress(newAddressInfo);
                }
            });
        });

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressBookBtn)).setOnClickListener(view -> PageEnterHelper.Companion.toAddressBookPage(getContext(), AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                Intrinsics.checkNotNullParameter(newAddressInfo, "newAddressInfo");
                setFromAddress(newAddressInfo);
            }
        }));

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressBookBtn)).setOnClickListener(view -> PageEnterHelper.Companion.toAddressBookPage(getContext(), AddressFrom.SelectToAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                Intrinsics.checkNotNullParameter(newAddressInfo, "newAddressInfo");
                setToAddress(newAddressInfo);
            }
        }));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Runs only when focus is gained, so visibility is re-checked each time this window comes
        // back to the front, for example after another page closes.
        if (hasWindowFocus) {
            hasLogin();
        }
    }

    /**
     * Logged-in users see both address-book buttons and no arrows, while logged-out users see the
     * arrows and no book buttons; each button/arrow pair is shown one at a time.
     */
    private void hasLogin() {
        boolean hasLogin = PrefHelper.Companion.isLogin();
        LinearLayoutCompat fromAddressBookBtn = (LinearLayoutCompat)_$_findCachedViewById(R.id.fromAddressBookBtn);
        fromAddressBookBtn.setVisibility(hasLogin ? VISIBLE : GONE);

        ImageView fromAddressArrowImageView = (ImageView)_$_findCachedViewById(R.id.fromAddressArrowImageView);
        fromAddressArrowImageView.setVisibility(hasLogin ? GONE : VISIBLE);

        LinearLayoutCompat toAddressBookBtn = (LinearLayoutCompat)_$_findCachedViewById(R.id.toAddressBookBtn);
        toAddressBookBtn.setVisibility(hasLogin ? VISIBLE : GONE);

        ImageView toAddressArrowImageView = (ImageView) _$_findCachedViewById(R.id.toAddressArrowImageView);
        toAddressArrowImageView.setVisibility(hasLogin ? GONE : VISIBLE);
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_address_view;
    }

    /**
     * A null is still stored, which makes hasValidAddress false, but the early return leaves the
     * old text on screen and sends no callbacks.
     */
    public final void setFromAddress(LocalAddressInfo fromAddress) {
        this.fromAddress = fromAddress;
        if (fromAddress == null) {
            return;
        }
        LocalAddressInfo.Companion companion = LocalAddressInfo.Companion;
        TextView fromAddressTextView = (TextView)_$_findCachedViewById(R.id.fromAddressTextView);
        fromAddressTextView.setText(companion.getUserAddress(fromAddress));

        NameAndPhoneView fromNameAndPhoneView = (NameAndPhoneView) _$_findCachedViewById(R.id.fromNameAndPhoneView);
        String name = fromAddress.getName();
        String phone = fromAddress.getPhone();
        fromNameAndPhoneView.setNameAndPhone(name, phone);

        // The field was assigned first, so the check sees the new value: with toAddress already
        // set, a non-null sender here reports true.
        OnValidAddressGroupListener onValidAddressGroupListener = this.onValidAddressGroupListener;
        if (onValidAddressGroupListener != null) {
            onValidAddressGroupListener.onHasValidAddressGroup(hasValidAddress());
        }
        OnSameCityOrderPanelViewListener listener = this.onSameCityOrderPanelViewListener;
        if (listener != null) {
            listener.onFromAddressFresh(fromAddress);
        }
    }

    /**
     * Same rules as setFromAddress: a null clears the field for the validity check but changes no
     * views and calls no listener.
     */
    public final void setToAddress(LocalAddressInfo toAddress) {
        this.toAddress = toAddress;
        if (toAddress == null) {
            return;
        }
        LocalAddressInfo.Companion companion = LocalAddressInfo.Companion;
        TextView toAddressTextView = (TextView) _$_findCachedViewById(R.id.toAddressTextView);
        toAddressTextView.setText(companion.getUserAddress(toAddress));

        NameAndPhoneView toAddressNameAndPhoneView = (NameAndPhoneView) _$_findCachedViewById(R.id.toAddressNameAndPhoneView);
        String name = toAddress.getName();
        String phone = toAddress.getPhone();
        toAddressNameAndPhoneView.setNameAndPhone(name,phone);

        // Example: if the sender is still null, setting a receiver reports false here, and the
        // panel listener is still told about the receiver.
        OnValidAddressGroupListener onValidAddressGroupListener = this.onValidAddressGroupListener;
        if (onValidAddressGroupListener != null) {
            onValidAddressGroupListener.onHasValidAddressGroup(hasValidAddress());
        }
        OnSameCityOrderPanelViewListener listener = this.onSameCityOrderPanelViewListener;
        if (listener != null) {
            listener.onToAddressFresh(toAddress);
        }
    }

    /**
     * Only checks that both references are non-null; it does not look inside the addresses.
     */
    private boolean hasValidAddress() {
        return fromAddress != null && toAddress != null;
    }

    public final void setOnValidAddressGroupListener(OnValidAddressGroupListener onValidAddressGroupListener) {
        this.onValidAddressGroupListener = onValidAddressGroupListener;
    }

    public final void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener) {
        this.onSameCityOrderPanelViewListener = onSameCityOrderPanelViewListener;
    }
}
