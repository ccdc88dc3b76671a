/*
 * Custom layout that shows the sender ("from") and recipient ("to") addresses of a help-buy order
 * and keeps them in step with a shared HelpBuyParams object. The map, address-book and edit-page
 * pickers, the default-address request and the location fallback all finish the same way: they
 * update the text views, write the address string into the params, then report it to the
 * OnHelpBuyOrderListener. setData loads the params and renders both addresses. setAddressType
 * switches between buy-only mode, where the from row shows a radius message, and buy-and-deliver
 * mode. setFrom starts the default-address lookup, so setOnHelpBuyOrderListener and setData should
 * come first for its result to be reported and stored.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.listener.OnAddressMapListener;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.base.SameCityOrderFrom;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.HelpBuyParams;
import cn.cylatix.move.customer.listener.OnHelpBuyOrderListener;
import cn.cylatix.move.customer.map.LocationHelper;
import cn.cylatix.move.customer.map.OnLocationFreshListener;
import cn.cylatix.move.customer.net.AppNetHelper2;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.utils.PageEnterHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HelpBuyAddressView extends BaseKotlinRelativeLayout {

    /**
     * Receives every from/to address change. Each call site null-checks it, so leaving it unset
     * only skips notifications.
     */
    OnHelpBuyOrderListener onHelpBuyOrderListener;
    /**
     * Written by setFrom. The copy-order check there reads the argument, not this field.
     */
    private int from;
    /**
     * Shared order parameters and null until setData. Pickers write from/to address strings into
     * it, and getCurLocation reads its to-address to decide whether a location lookup is needed.
     */
    private HelpBuyParams helpBuyParams;
    /**
     * Views already looked up, keyed by resource id and filled lazily by _$_findCachedViewById.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    // addressType：1 仅需购买（自选），2 买+送
    private int addressType = 2;
    // -1 表示未配置
    private int helpBuyConfigMileage = -1;

    public HelpBuyAddressView(Context context) {
        super(context);
        init();
    }

    public HelpBuyAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // Empties the map, so later lookups go back to findViewById.
        _$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Only non-null results are stored, so an id that is not in the layout is searched again
        // on every call and yields null each time.
        Map<Integer, View> map = _$_findViewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.help_buy_address_view;
    }

    /**
     * Wires the four clickable rows. Each lookup is cast to LinearLayoutCompat, so these ids must
     * be that type in help_buy_address_view or the cast throws ClassCastException. Each lambda
     * forwards this view to a static handler.
     */
    @Override
    public void initListeners() {
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressItemView))
                .setOnClickListener(view -> openFromAddressMap(this, view));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressBookBtn))
                .setOnClickListener(view -> openFromAddressBook(this, view));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressItemView))
                .setOnClickListener(view -> openToAddressEdit(this, view));
        ((LinearLayoutCompat) _$_findCachedViewById(R.id.toAddressBookBtn))
                .setOnClickListener(view -> openToAddressBook(this, view));
    }

    private static final void openFromAddressMap(HelpBuyAddressView addressView, View view) {
        // In buy-only mode the from row holds the radius text, so tapping it opens nothing.
        if (1 == addressView.addressType) {  //仅购买，不需要选择地址
            return;
        }
        // The address picked on the map page is shown, stored in the params through toString, and
        // reported with isLocal set to true.
        PageEnterHelper.Companion.toAddressMapPage(addressView.getContext(), true, null, new OnAddressMapListener() {
            @Override
            public void onGet(LocalAddressInfo newAddressInfo) {
                ((TextView) addressView._$_findCachedViewById(R.id.fromAddressTextView))
                        .setText(LocalAddressInfo.Companion.getUserAddress(newAddressInfo));
                if (null != addressView.helpBuyParams) {
                    addressView.helpBuyParams.setFromAddressJson(newAddressInfo.toString());
                }

                if (null != addressView.onHelpBuyOrderListener) {
                    addressView.onHelpBuyOrderListener.onFromAddressFresh(newAddressInfo, true);
                }
            }
        });
    }

    private static final void openFromAddressBook(HelpBuyAddressView addressView, View view) {
        // Unlike the map handler, there is no mode check here. In buy-only mode setAddressType
        // hides this button instead.
        PageEnterHelper.Companion.toAddressBookPage(addressView.getContext(),
                AddressFrom.SelectFromAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                ((TextView) addressView._$_findCachedViewById(R.id.fromAddressTextView))
                        .setText(LocalAddressInfo.Companion.getUserAddress(newAddressInfo));
                if (null != addressView.helpBuyParams) {
                    addressView.helpBuyParams.setFromAddressJson(newAddressInfo.toString());
                }

                if (null != addressView.onHelpBuyOrderListener) {
                    addressView.onHelpBuyOrderListener.onFromAddressFresh(newAddressInfo, true);
                }
            }
        });
    }

    private static final void openToAddressEdit(HelpBuyAddressView addressView, View view) {
        // Hands the edit page the current to-address taken from the params. The result goes
        // through freshToAddress, so the name and phone line is refreshed too.
        PageEnterHelper.Companion.toAddressEditPage(addressView.getContext(),
                AddressFrom.SelectToAddress.getFrom(),
                HelpBuyParams.Companion.getToLocalAddress(addressView.helpBuyParams), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                // TO （收件人）info
                addressView.freshToAddress(newAddressInfo);
                if (null != addressView.helpBuyParams) {
                    addressView.helpBuyParams.setToAddressJson(newAddressInfo.toString());
                }
                if (null != addressView.onHelpBuyOrderListener) {
                    addressView.onHelpBuyOrderListener.onToAddressFresh(newAddressInfo, true);
                }
            }
        });
    }

    private static final void openToAddressBook(HelpBuyAddressView addressView, View view) {
        // Same flow as the edit page, but the address is picked from the address book.
        PageEnterHelper.Companion.toAddressBookPage(addressView.getContext(),
                AddressFrom.SelectToAddress.getFrom(), new OnAddressListener() {
            @Override
            public void onAddressGet(LocalAddressInfo newAddressInfo) {
                // TO （收件人）info
                addressView.freshToAddress(newAddressInfo);
                if (null != addressView.helpBuyParams) {
                    addressView.helpBuyParams.setToAddressJson(newAddressInfo.toString());
                }

                if (null != addressView.onHelpBuyOrderListener) {
                    addressView.onHelpBuyOrderListener.onToAddressFresh(newAddressInfo, true);
                }
            }
        });
    }

    /**
     * 刷新 TO （收件人）地址信息
     */
    final void freshToAddress(LocalAddressInfo localAddressInfo) {
        // A null address leaves the current text unchanged.
        if (localAddressInfo == null) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.toAddressTextView))
                .setText(LocalAddressInfo.Companion.getUserAddress(localAddressInfo));

        TextView toAddressNameAndPhoneView = (TextView) _$_findCachedViewById(R.id.toAddressNameAndPhoneView);
        String name = localAddressInfo.getName();
        // A null phone becomes "", so the concatenations below never print "null". The name is
        // null-guarded inline the same way.
        String phone = (null != localAddressInfo.getPhone()) ? localAddressInfo.getPhone() : "";
        // Four layouts are possible. Both empty gives a blank line. A name over 15 characters puts
        // the phone on the next line. Otherwise name and phone are joined by two spaces, or the
        // phone is shown alone if there is no name. For example, name "Wang" and phone "12345"
        // show "Wang  12345".
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            toAddressNameAndPhoneView.setText("");
        } else if (((null != name) ? name : "").length() > 15) {  //名字超过15个字符换行
            toAddressNameAndPhoneView.setText(((null != name) ? name : "") + "\n" + phone);
        } else {  //名字不超过15个字符不换行
            if (TextUtils.isEmpty(name)) {
                toAddressNameAndPhoneView.setText(phone);
            } else {
                toAddressNameAndPhoneView.setText(((null != name) ? name : "") + "  " + phone);
            }
        }
    }

    private final void getCurLocation() {
        String toAddressJson = null;
        if (null != this.helpBuyParams) {
            toAddressJson = this.helpBuyParams.getToAddressJson();
        }
        // A missing string is treated like an empty one. Any stored to-address stops the lookup,
        // so a chosen address is never replaced by the device location. With null params the
        // lookup always proceeds.
        if (toAddressJson == null) {
            toAddressJson = "";
        }
        if (!TextUtils.isEmpty(toAddressJson)) {
            return;
        }

        // The location result is handled as a to-address: rendered, stored, and reported with
        // isLocal set to true.
        LocationHelper.Companion.getInstance().getLocation(this.getContext(), new OnLocationFreshListener() {
            @Override
            public void onLocationFresh(LocalAddressInfo newAddressInfo) {
                freshToAddress(newAddressInfo);
                if (null != helpBuyParams) {
                    helpBuyParams.setToAddressJson(newAddressInfo.toString());
                }

                if (null != onHelpBuyOrderListener) {
                    onHelpBuyOrderListener.onToAddressFresh(newAddressInfo, true);
                }
            }
        });
    }

    /**
     * 获取默认地址
     */
    private final void getDefaultToAddress() {
        AppNetHelper2.Companion.getInstance().getDefaultToAddress(
                new ResultCallback<LocalAddressInfo>() {
            @Override
            public void onStart() {
                // The loading dialog opens here and is hidden in both the success and failure
                // callbacks.
                LoadingDialogHelper.Companion.getInstance().showLoading(HelpBuyAddressView.this.getContext());
            }

            @Override
            public void onSuccess(LocalAddressInfo data) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // A successful response without data keeps what is shown and does not fall back to
                // location.
                if (data == null) {
                    return;
                }
                // Unlike getCurLocation, a default address overwrites any to-address already in
                // the params.
                freshToAddress(data);
                if (null != helpBuyParams) {
                    helpBuyParams.setToAddressJson(data.toString());
                }
                if (null != onHelpBuyOrderListener) {
                    onHelpBuyOrderListener.onToAddressFresh(data, true);
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg, LocalAddressInfo data) {
                // 无默认收件地址时使用当前定位
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                // Failure falls back to the device location, which is itself skipped when the
                // params already hold a to-address.
                getCurLocation();
            }
        });
    }

    /**
     * 设置 帮买 参数信息
     */
    public final void setData(HelpBuyParams helpBuyParams) {
        // Treats the data as local by passing isLocal as true.
        setData(helpBuyParams, true);
    }

    public final void setData(HelpBuyParams helpBuyParams, boolean isLocal) {
        // helpBuyParams must not be null, because its getters are called below without a check and
        // would throw NullPointerException.
        this.helpBuyParams = helpBuyParams;

        // FROM （寄件人）info
        String fromAddressJson = helpBuyParams.getFromAddressJson();
        if (null != fromAddressJson) {
            // The stored from string is converted by c1.a_2.n into a LocalAddressInfo, then
            // displayed and reported with the caller's isLocal flag.
            LocalAddressInfo localAddressInfo = (LocalAddressInfo) c1.a_2.n(LocalAddressInfo.class, fromAddressJson);
            ((TextView) _$_findCachedViewById(R.id.fromAddressTextView))
                    .setText(LocalAddressInfo.Companion.getUserAddress(localAddressInfo));

            if (null != this.onHelpBuyOrderListener) {
                this.onHelpBuyOrderListener.onFromAddressFresh((LocalAddressInfo) localAddressInfo, isLocal);
            }
        }

        // A null from string clears the text, so a reused view does not keep an earlier address.
        if (helpBuyParams.getFromAddressJson() == null) {
            ((TextView) _$_findCachedViewById(R.id.fromAddressTextView)).setText("");
        }

        // TO （收件人）info
        String toAddressJson = helpBuyParams.getToAddressJson();
        // A null to string leaves the to fields untouched rather than clearing them, unlike the
        // from side.
        if (null != toAddressJson) {
            LocalAddressInfo localAddressInfo = (LocalAddressInfo) c1.a_2.n(LocalAddressInfo.class, toAddressJson);
            freshToAddress(localAddressInfo);

            if (null != this.onHelpBuyOrderListener) {
                this.onHelpBuyOrderListener.onToAddressFresh((LocalAddressInfo) localAddressInfo, isLocal);
            }
        }
    }

    /**
     * 设置 仅需购买OR买+送
     *
     * @param type 1 仅需购买，2 买+送
     */
    public final void setAddressType(int type) {
        // Passes isLocal as true.
        setAddressType(type, true);
    }

    public final void setAddressType(int type, boolean isLocal) {
        // Saved so that openFromAddressMap and setHelpBuyConfigMileage can tell which mode is
        // active.
        addressType = type;

        ((LinearLayoutCompat) _$_findCachedViewById(R.id.fromAddressBookBtn))
                .setVisibility((1 == type) ? View.GONE : View.VISIBLE);
        // Only type 1 hides the book button, but any type other than 2 takes this buy-only branch.
        // The radius shows 3 while the mileage is still -1, or the configured value, for example
        // 5, once set. An empty LocalAddressInfo is reported as the from address.
        if (2 != type) {  //仅购买
            // 将在周边Y公里内帮您购买
            ((TextView) _$_findCachedViewById(R.id.fromAddressTextView))
                    .setText("将在周边" + ((-1 != helpBuyConfigMileage) ? helpBuyConfigMileage : 3) + "公里内帮您购买");
            if (null != this.onHelpBuyOrderListener) {
                this.onHelpBuyOrderListener.onFromAddressFresh(new LocalAddressInfo(), isLocal);
            }
        } else {  //买+送
            // FROM （寄件人）info
            String fromAddressJson = (null != this.helpBuyParams) ? this.helpBuyParams.getFromAddressJson() : null;
            // Buy-and-deliver mode restores the from address from the params the same way setData
            // does, clearing the text when none is stored.
            if (null != fromAddressJson) {
                LocalAddressInfo localAddressInfo = (LocalAddressInfo) c1.a_2.n(LocalAddressInfo.class, fromAddressJson);
                ((TextView) _$_findCachedViewById(R.id.fromAddressTextView))
                        .setText(LocalAddressInfo.Companion.getUserAddress(localAddressInfo));

                if (null != this.onHelpBuyOrderListener) {
                    this.onHelpBuyOrderListener.onFromAddressFresh((LocalAddressInfo) localAddressInfo, isLocal);
                }
            }
            if (((null != this.helpBuyParams) ? this.helpBuyParams.getFromAddressJson() : null) == null) {
                ((TextView) _$_findCachedViewById(R.id.fromAddressTextView)).setText("");
            }

            // TO （收件人）info
            String toAddressJson = (null != this.helpBuyParams) ? this.helpBuyParams.getToAddressJson() : null;
            // The to-address is only re-rendered here. No onToAddressFresh is sent in this branch.
            if (null != toAddressJson) {
                LocalAddressInfo localAddressInfo = (LocalAddressInfo) c1.a_2.n(LocalAddressInfo.class, toAddressJson);
                freshToAddress(localAddressInfo);
            }
        }
    }

    public final void setFrom(int from) {
        this.from = from;

        // For a repeat order no default address is fetched, so the to-address already in the
        // params stays. Any other value starts getDefaultToAddress, which may fall back to the
        // device location.
        if (SameCityOrderFrom.From_CopyOrder_HelpBuyOrder.getFrom() == from) {  //重复购买 不获取默认收货地址
            return;
        }

        // 获取默认地址
        getDefaultToAddress();
    }

    /**
     * 设置 帮买配置 周边N公里内
     */
    public final void setHelpBuyConfigMileage(int mileage) {
        // Kept even outside buy-only mode, so a later setAddressType(1) shows it.
        helpBuyConfigMileage = mileage;

        // The text only refreshes in buy-only mode. Passing -1 shows the default of 3 kilometres.
        if (1 == addressType) {  //仅购买
            // 将在周边Y公里内帮您购买
            ((TextView) _$_findCachedViewById(R.id.fromAddressTextView))
                    .setText("将在周边" + ((-1 == helpBuyConfigMileage) ? 3 : mileage) + "公里内帮您购买");
        }
    }

    public final void setOnHelpBuyOrderListener(OnHelpBuyOrderListener onHelpBuyOrderListener) {
        // Events raised before this call were skipped by the null checks and are not replayed, so
        // set the listener before setData and setFrom.
        this.onHelpBuyOrderListener = onHelpBuyOrderListener;
    }
}
