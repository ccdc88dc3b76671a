/*
 * A main-page panel where the user chooses the pickup and delivery addresses. Tapping an address
 * row opens the address edit page, starting from the current address. Tapping a book button opens
 * the address book. Either way, the chosen address comes back through onAddressGet and is sent to
 * onJump2OrderPage, which starts SameCityPlaceOrderNewActivity with the address as JSON extras and
 * a "from" code. Login state decides which buttons and arrows show, and it is re-checked whenever
 * the window gains focus. setHelpBuyState sets needToast, which jump2HelpOrder later reads to
 * decide whether to open the help-buy screen.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.activity.HelpBuyActivity;
import cn.cylatix.move.customer.activity.SameCityPlaceOrderNewActivity;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.LoginFrom;
import cn.cylatix.move.customer.listener.OnMainPagePanelViewListener;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.PrefHelper;
import cn.cylatix.move.customer.utils.ToastHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MainPageAddressView extends BaseKotlinRelativeLayout {

    /**
     * Set by setFromAddress and used as the starting value for the pickup edit page. When it is
     * null, a fresh LocalAddressInfo is used instead.
     */
    private LocalAddressInfo fromAddress;

    /**
     * The delivery-side starting value. When it is null, the edit page gets a new
     * LocalAddressInfo.
     */
    private LocalAddressInfo toAddress;

    /**
     * True only after setHelpBuyState(2, 2). In that case jump2HelpOrder shows a toast instead of
     * starting HelpBuyActivity.
     */
    private boolean needToast;

    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public MainPageAddressView(Context context) {
        super(context);
        init();
    }

    public MainPageAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.main_page_address_view;
    }

    /**
     * Connects the send-type title's help-buy callback to jump2HelpOrder, and each of the four
     * address rows and book buttons to its own click handler.
     */
    @Override
    public void initListeners() {
        ((SameCityPlaceOrderSendTypeTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderSendTypeTitleView)).setOnMainPagePanelViewListener(new OnMainPagePanelViewListener() {
            @Override
            public void onHelpBuy() {
                jump2HelpOrder();
            }

            @Override
            public void onHelpSend() {

            }
        });
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressItemView)).setOnClickListener(this::onFromAddressEditClick);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressItemView)).setOnClickListener(this::onToAddressEditClick);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressBookBtn)).setOnClickListener(this::onFromAddressBookClick);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressBookBtn)).setOnClickListener(this::onToAddressBookClick);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Re-checking on every focus gain lets the panel pick up a login that finished while
        // another screen was on top.
        if (hasWindowFocus) {
            freshViewByWhetherLogin();
        }
    }

    /**
     * 根据是否登录刷新视图
     */
    private void freshViewByWhetherLogin() {
        // Logged in: the address-book buttons show and the arrows hide. Logged out: the reverse.
        // Logging out also forces the title visible, while a logged-in user keeps whatever title
        // visibility setHelpBuyState last set.
        boolean isLogin = PrefHelper.Companion.isLogin();
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressBookBtn)).setVisibility(isLogin ? LinearLayoutCompat.VISIBLE : LinearLayoutCompat.GONE);
        ((ImageView) _$_findCachedViewById(R.id.fromAddressArrowImageView)).setVisibility(isLogin ? ImageView.GONE : ImageView.VISIBLE);
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressBookBtn)).setVisibility(isLogin ? LinearLayoutCompat.VISIBLE : LinearLayoutCompat.GONE);
        ((ImageView) _$_findCachedViewById(R.id.toAddressArrowImageView)).setVisibility(isLogin ? ImageView.GONE : ImageView.VISIBLE);
        if (!isLogin) {
            ((SameCityPlaceOrderSendTypeTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderSendTypeTitleView)).setVisibility(SameCityPlaceOrderSendTypeTitleView.VISIBLE);
        }
    }

    /**
     * 是否已经设置默认地址
     */
    private boolean hasDefaultAddress() {
        boolean isLogin = PrefHelper.Companion.isLogin();
        String locationStr = PrefHelper.Companion.getDefaultAddress().getLocation();
        // True only when logged in and the stored location is longer than 5 characters. A
        // 5-character location gives false, a 6-character one gives true.
        boolean hasLocationStr = !TextUtils.isEmpty(locationStr) && locationStr.length() > 5;
        return isLogin && hasLocationStr;
    }

    private void onFromAddressEditClick(View view) {
        // Starts the edit page from the current pickup address, or from an empty LocalAddressInfo
        // if none is set yet.
        LocalAddressInfo addressInfo = fromAddress != null ? fromAddress : new LocalAddressInfo();
        if (addressInfo != null) {
            PageEnterHelper.Companion.toAddressEditPage(this.getContext(), AddressFrom.SelectFromAddress.getFrom(), addressInfo, new OnAddressListener() {
                @Override
                public void onAddressGet(LocalAddressInfo newAddressInfo) {
                    onJump2OrderPage(newAddressInfo, true);
                }
            });
        }
    }

    private void onToAddressEditClick(View view) {
        LocalAddressInfo addressInfo = toAddress != null ? toAddress : new LocalAddressInfo();
        if (addressInfo != null) {
            PageEnterHelper.Companion.toAddressEditPage(this.getContext(), AddressFrom.SelectToAddress.getFrom(), addressInfo, new OnAddressListener() {
                @Override
                public void onAddressGet(LocalAddressInfo newAddressInfo) {
                    onJump2OrderPage(newAddressInfo, false);
                }
            });
        }
    }

    private void onFromAddressBookClick(View view) {
        // Address-book picks end up in the same place as edits, but no starting address is passed.
        PageEnterHelper.Companion.toAddressBookPage(this.getContext(), AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                onJump2OrderPage(newAddressInfo, true);
            }
        });
    }

    private void onToAddressBookClick(View view) {
        PageEnterHelper.Companion.toAddressBookPage(this.getContext(), AddressFrom.SelectToAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                onJump2OrderPage(newAddressInfo, false);
            }
        });
    }

    /**
     * A null value is stored, but the texts already on screen are left as they are. The name line
     * shows getAddress(), or "" when that is null, with an empty phone.
     */
    public final void setFromAddress(LocalAddressInfo fromAddress) {
        this.fromAddress = fromAddress;
        if (fromAddress == null) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.fromAddressTextView)).setText(LocalAddressInfo.Companion.getUserAddress(fromAddress));
        ((NameAndPhoneView) _$_findCachedViewById(R.id.fromNameAndPhoneView)).setNameAndPhone(fromAddress.getAddress() == null ? "" : fromAddress.getAddress(), "");
    }

    public final void setHelpBuyState(int clientHelpBuyStatus, int sendOurStatus) {
        // Reset first so that an earlier (2, 2) call cannot leave the toast flag set.
        needToast = false;
        // Cases: status 1 shows the title whatever sendOurStatus is. (2, 2) shows it and sets
        // needToast. Any other pair shows it only if sendOurStatus is 1, so (2, 1) shows it and
        // (0, 3) hides it.
        if (1 == clientHelpBuyStatus) {
            ((SameCityPlaceOrderSendTypeTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderSendTypeTitleView)).setVisibility(SameCityPlaceOrderSendTypeTitleView.VISIBLE);
        } else if (2 == clientHelpBuyStatus && sendOurStatus == 2) {
            ((SameCityPlaceOrderSendTypeTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderSendTypeTitleView)).setVisibility(SameCityPlaceOrderSendTypeTitleView.VISIBLE);
            needToast = true;
        } else {
            ((SameCityPlaceOrderSendTypeTitleView) _$_findCachedViewById(R.id.sameCityPlaceOrderSendTypeTitleView)).setVisibility(1 != sendOurStatus ? SameCityPlaceOrderSendTypeTitleView.GONE : SameCityPlaceOrderSendTypeTitleView.VISIBLE);
        }
    }

    private void jump2HelpOrder() {

        // A logged-out user is sent to the login page tagged FromMainPage before anything else is
        // checked.
        if (PrefHelper.Companion.isLogin()) {
            if (needToast) {
                ToastHelper.Companion.showToastCustom(getContext(), "当前城市未开通帮我买业务");
            } else {
                Intent intent = new Intent(getContext(), HelpBuyActivity.class);
                getContext().startActivity(intent);
            }
        } else {
            PageEnterHelper.Companion.toLoginPage(this.getContext(), LoginFrom.FromMainPage.getFrom());
        }

    }

    /**
     * The JSON extras hold whatever c1.a_2.q returns for the address. A pickup choice sends
     * From_FromAddress with fromAddressJson. A delivery choice always sends toAddressJson, and
     * adds more depending on the default address.
     */
    final void onJump2OrderPage(LocalAddressInfo newAddressInfo, boolean isFromAddress) {
        Intent intent = new Intent(this.getContext(), SameCityPlaceOrderNewActivity.class);
        if (isFromAddress) {
            intent.putExtra("from", SameCityOrderFrom.From_FromAddress.getFrom());
            intent.putExtra("fromAddressJson", c1.a_2.q(newAddressInfo));
        } else {
            intent.putExtra("toAddressJson", c1.a_2.q(newAddressInfo));
            // Without a usable default address, only the delivery address goes along, with
            // From_ToAddress. With one, the stored default also fills the pickup side and the code
            // becomes From_FromAndToAddress.
            if (!hasDefaultAddress()) {
                intent.putExtra("from", SameCityOrderFrom.From_ToAddress.getFrom());
            } else {
                intent.putExtra("from", SameCityOrderFrom.From_FromAndToAddress.getFrom());
                // This reassignment comes after toAddressJson is already set. The delivery extra
                // therefore keeps the picked address, and only fromAddressJson gets the default.
                newAddressInfo = PrefHelper.Companion.getDefaultAddress();
                intent.putExtra("fromAddressJson", c1.a_2.q(newAddressInfo));
            }
        }
        this.getContext().startActivity(intent);
    }
}
