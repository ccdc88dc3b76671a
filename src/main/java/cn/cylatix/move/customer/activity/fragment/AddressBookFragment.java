/*
 * Shows a saved address list of one kind, "from" addresses when item is 1 and "to" addresses
 * otherwise, and handles the edit, delete, pin, set-default and pick actions on its entries. Data
 * flows from getData into the shared list, which the adapter renders and which the pull-refresh
 * view pages through. Every server action reloads or edits that same list. In the two select
 * modes, tapping an entry records its id in the AddressListenConfig singleton, notifies the
 * registered listeners and closes the host activity. The next load reads that stored id back to
 * mark the entry.
 */
package cn.cylatix.move.customer.activity.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.AddressBookItemAdapter;
import cn.cylatix.move.customer.adapter.OnAddressBookItemAdapterListener;
import cn.cylatix.move.customer.base.BaseFragment;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.bean.AddressBookPageListRequestBean;
import cn.cylatix.move.customer.bean.AddressBookResultBean;
import cn.cylatix.move.customer.bean.AddressFrom;
import cn.cylatix.move.customer.bean.AddressListenConfig;
import cn.cylatix.move.customer.databinding.AddressBookFragmentBinding;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnCommonDialogListener;
import cn.cylatix.move.customer.listener.OnCommonPullRefreshViewListener;
import cn.cylatix.move.customer.net.AppNetHelper2;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.order.address.LocalAddressInfo;
import cn.cylatix.move.customer.order.address.OnAddressListener;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.ToastHelper;
import cn.cylatix.move.customer.view.BaseEmptyView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Holds its mode in plain fields set by the constructors or setters rather than in arguments, so
 * the mode must be set before initView runs for it to shape the adapter and button.
 */
public final class AddressBookFragment extends BaseFragment<AddressBookFragmentBinding> {

    /**
     * Lets callers write AddressBookFragment.Companion.newInstance(...) as well as the static
     * shortcuts further down.
     */
    public static final Companion Companion = new Companion();

    /**
     * Address kind: 1 picks the "from" variants of the adapter mode, button text and edit pages,
     * and any other value picks the "to" variants; it is also sent as the addressType of each list
     * request.
     */
    private int item;
    /**
     * Compared against the AddressFrom codes to choose the mode; it stays 0 when a constructor
     * without it is used.
     */
    private int from;
    /**
     * Passed to the adapter as its management state.
     */
    private boolean isMgrStatus;

    public AddressBookFragment() {
    }

    public AddressBookFragment(int item) {
        this.item = item;
    }

    public AddressBookFragment(int item, boolean isMgrStatus) {
        this.item = item;
        this.isMgrStatus = isMgrStatus;
    }

    public AddressBookFragment(int item, int from, boolean isMgrStatus) {
        this.item = item;
        this.from = from;
        this.isMgrStatus = isMgrStatus;
    }

    /**
     * Can be called before or after the view exists. Before it, only the field changes and
     * initView applies it, but only in the set-default mode.
     */
    public void setIsMgrStatus(boolean isMgrStatus) {
        this.isMgrStatus = isMgrStatus;

        if (adapter != null) {
            adapter.freshMgrStatus(isMgrStatus);
        }
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    /**
     * Checks only the entries loaded so far, where an isDefault value of 1 marks the default.
     */
    public boolean hasDefaultAddress() {
        for (LocalAddressInfo bean : list) {
            if (bean.isDefault() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * The limit of 50 is checked against the loaded list size, not against the server total.
     */
    public boolean hasMaxItemsAddress() {
        return list.size() >= 50;
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_book_fragment;
    }

    /**
     * Shared backing list: the adapter is built on this same instance, so the code mutates it in
     * place and then calls notifyDataSetChanged instead of replacing it.
     */
    final ArrayList<LocalAddressInfo> list = new ArrayList<>();
    AddressBookItemAdapter adapter;
    /**
     * 1-based page to request; the pull-refresh listener and onVisible overwrite it before each
     * load.
     */
    private int pageNo = 1;
    /**
     * One request object, reused and overwritten by every getData call.
     */
    private final AddressBookPageListRequestBean addressBookPageListRequestBean = new AddressBookPageListRequestBean();

    @Override
    public void initView(AddressBookFragmentBinding bindingView) {
        super.initView(bindingView);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        Context context = requireContext();
        adapter = new AddressBookItemAdapter(context, list);

        // Both branches set the "from" flag; only the set-default mode also pushes the management
        // state into the adapter.
        if (from == AddressFrom.SetDefaultAddress.getFrom()) {
            // For setting default address.
            if (adapter != null) {
                adapter.setFromAddress(1 == item);
            }
            if (adapter != null) {
                adapter.freshMgrStatus(isMgrStatus);
            }
        } else {
            // Not to setting default address.
            if (adapter != null) {
                adapter.setFromAddress(1 == item);
            }
        }

        // The button label follows the same item == 1 split as the adapter and edit pages.
        bindingView.commonBtnView.setBtnText(1 == item ? "添加常用取件地址" : "添加常用收件地址");

        bindingView.commonPullRefreshView.setAdapter(adapter);
        // The view supplies the page number for both refresh and load-more; the fragment stores it
        // because getData reads pageNo to decide between clearing and appending.
        bindingView.commonPullRefreshView.setOnCommonPullRefreshViewListener(new OnCommonPullRefreshViewListener() {
            @Override
            public void onRefresh(int pageNo) {
                AddressBookFragment.this.pageNo = pageNo;
                getData();
            }

            @Override
            public void onLoadMore(int pageNo) {
                AddressBookFragment.this.pageNo = pageNo;
                getData();
            }
        });
        // Added once; addEmptyView returns early if the view already has one, so repeated initView
        // calls do not stack empty views.
        addEmptyView();

        if (adapter != null) {
            adapter.setOnAddressBookItemAdapterListener(new OnAddressBookItemAdapterListener() {

                @Override
                public void onDel(@NonNull LocalAddressInfo it, int position) {
                    deleteAddress(it, position);
                }

                @Override
                public void onMakeTop(@NonNull LocalAddressInfo it, int position) {
                    toMakeAddressTop(it, position);
                }

                @Override
                public void onDefaultAddressSetting(@NonNull LocalAddressInfo it, int position) {
                    toSetAddressAsDefault(it, position);
                }

                @Override
                public void onEdit(@NonNull LocalAddressInfo it, int position) {
                    // Opens the edit page with the edit code matching the address kind, passing
                    // the tapped entry.
                    PageEnterHelper.Companion.toAddressEditPage(
                            getContext(),
                            1 == item ?
                                    AddressFrom.EditFromAddress.getFrom() :
                                    AddressFrom.EditToAddress.getFrom(),
                            it);
                }

                @Override
                public void onItemClick(@NonNull LocalAddressInfo it, int position) {
                    // Taps do something only in the two select modes; in any other mode
                    // onItemClick has no effect.
                    if (from == AddressFrom.SelectFromAddress.getFrom()) {

                        // The stored id is what getData later compares against to mark this entry
                        // as last selected when the list is shown again.
                        AddressListenConfig.INSTANCE.setFromAddressId(it.getId());

                        OnAddressListener onAddressGotFromAddressBookListener =
                                AddressListenConfig.INSTANCE.getOnAddressGotFromAddressBookListener();
                        if (onAddressGotFromAddressBookListener != null) {
                            onAddressGotFromAddressBookListener.onAddressGotFromAddressBook();
                        }

                        OnAddressListener onAddressListener = AddressListenConfig.INSTANCE.getOnAddressListener();
                        if (onAddressListener != null) {
                            onAddressListener.onAddressGet(it);
                        }

                        // If the fragment is already detached there is no activity to close, so
                        // the method stops after the listeners have been notified.
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.finish();

                    } else if (from == AddressFrom.SelectToAddress.getFrom()) {

                        // Mirrors the "from" branch, storing the id in the "to" slot instead.
                        AddressListenConfig.INSTANCE.setToAddressId(it.getId());

                        OnAddressListener onAddressGotFromAddressBookListener =
                                AddressListenConfig.INSTANCE.getOnAddressGotFromAddressBookListener();
                        if (onAddressGotFromAddressBookListener != null) {
                            onAddressGotFromAddressBookListener.onAddressGotFromAddressBook();
                        }

                        OnAddressListener onAddressListener = AddressListenConfig.INSTANCE.getOnAddressListener();
                        if (onAddressListener != null) {
                            onAddressListener.onAddressGet(it);
                        }

                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        activity.finish();

                    }
                }

            });
        }

        // Opens the add page with no address, using the add code that matches the address kind.
        bindingView.commonBtnView.setBtnClickListener(v ->
                PageEnterHelper.Companion.toAddressEditPage(
                        getContext(),
                        1 == item ?
                                AddressFrom.AddFromAddress.getFrom() :
                                AddressFrom.AddToAddress.getFrom()));
    }



    void setEmptyView() {
    }

    /**
     * Builds the placeholder with a fixed text and icon; the pull-refresh view decides when to
     * show it.
     */
    private void addEmptyView() {
        if (bindingView.commonPullRefreshView.hasEmptyView()) {
            // Has empty view, no need to add again.
            return;
        }

        Context context = requireContext();
        BaseEmptyView view = new BaseEmptyView(context);
        view.setEmptyText("您的地址簿还没有地址，赶快去添加吧！");
        view.setEmptyIcon(R.mipmap.empty_icon_address);

        bindingView.commonPullRefreshView.setEmptyView(view);
    }

    /**
     * Load-more stays enabled while fewer items are loaded than the server total. For example,
     * with a total of 120 and pages of 100, page 1 leaves 100 < 120 and load-more is enabled; page
     * 2 appends 20, so 120 is not < 120 and load-more is disabled.
     */
    private void calHasMoreData(int total) {
        boolean hasMore = list.size() < total;
        bindingView.commonPullRefreshView.setEnableLoadMore(hasMore);
    }

    /**
     * Asks for confirmation first; only the right button of the dialog sends the delete request,
     * and the cancel button does nothing here.
     */
    private void deleteAddress(@NonNull final LocalAddressInfo info, int position) {
        DialogHelper.Companion.showCommonPatternDialog(
                getContext(),
                "确定删除该地址吗？",
                "取消",
                "确定",
                new OnCommonDialogListener() {
                    @Override
                    public void onRightBtnClick() {
                        // The loading dialog is shown in onStart and hidden in both onSuccess and
                        // onFail, so it is closed whichever way the request ends.
                        AppNetHelper2.Companion.getInstance().deleteAddress(info.getId(), new ResultCallback<Object>() {
                            @Override
                            public void onStart() {
                                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                            }

                            @Override
                            public void onSuccess(Object bean) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                // Removes the entry locally by its adapter position instead of
                                // reloading from the server.
                                list.remove(position);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                ToastHelper.Companion.showToastCustom(getContext(), "删除成功");
                                setEmptyView();
                            }

                            @Override
                            public void onFail(int code, String e, Object t) {
                                LoadingDialogHelper.Companion.getInstance().hideLoading();
                                ToastHelper.Companion.showToastCustom(getContext(), e);
                            }
                        });
                    }
                }
        );
    }

    /**
     * Each time the fragment becomes visible, the list reloads from page 1, which clears the old
     * entries, so edits made on other pages show up.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        pageNo = 1;
        getData();
    }

    /**
     * Fills the shared request with the current kind and page and sends it; the callback then
     * merges the result into list.
     */
    private void getData() {
        addressBookPageListRequestBean.setAddressType(item);
        addressBookPageListRequestBean.setPageNo(pageNo);
        // A fixed page size of 100.
        addressBookPageListRequestBean.setPageSize(100);

        AppNetHelper2.Companion.getInstance().getAddressBookPageList(addressBookPageListRequestBean,
                new ResultCallback<AddressBookResultBean>() {
                    @Override
                    public void onStart() {
                        LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
                    }

                    @Override
                    public void onSuccess(AddressBookResultBean bean) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();

                        // Page 1 replaces the list and later pages append to it; this check runs
                        // before the null check, so a null response on page 1 still empties the
                        // list.
                        if (1 == pageNo) {
                            list.clear();
                        }
                        // With a null response there is no total, so the load-more state is left
                        // unchanged.
                        if (bean == null) {
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // A response with a null list adds nothing, but its total still updates
                        // the load-more state below.
                        list.addAll(bean.getList() == null ? new ArrayList<>() : bean.getList());

                        // Only the select modes mark an entry as last selected.
                        if (getFrom() == AddressFrom.SelectFromAddress.getFrom() ||
                                getFrom() == AddressFrom.SelectToAddress.getFrom()) {
                            // Matches each loaded entry against the stored "from" or "to" id,
                            // chosen by the current mode, and flags every match.
                            List<LocalAddressInfo> lastSelectedAddresses = list.stream()
                                    .filter(localAddressInfo ->
                                            localAddressInfo.getId() ==
                                                    (getFrom() == AddressFrom.SelectFromAddress.getFrom() ?
                                                            AddressListenConfig.INSTANCE.getFromAddressId() :
                                                            AddressListenConfig.INSTANCE.getToAddressId())
                                    )
                                    .collect(Collectors.toList());
                            for (LocalAddressInfo addressInfo : lastSelectedAddresses) {
                                addressInfo.setLastSelected(true);
                            }

                            // Counts flags on the whole list, including entries appended from
                            // earlier pages, not only the new ones.
                            List<LocalAddressInfo> lastSelected = list.stream()
                                    .filter(LocalAddressInfo::getLastSelected)
                                    .collect(Collectors.toList());
                            // Fallback: when no entry matches the stored id, the first default
                            // entry found (isDefault == 1) is flagged instead; if there is none,
                            // nothing is flagged.
                            if (lastSelected.isEmpty()) {
                                LocalAddressInfo defaultAddress = list
                                        .stream()
                                        .filter(localAddressInfo -> localAddressInfo.isDefault() == 1)
                                        .findFirst()
                                        .orElse(null);
                                if (defaultAddress != null) {
                                    defaultAddress.setLastSelected(true);
                                }
                            }
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        // Runs after the list is updated so the size compared against the total
                        // includes this page.
                        calHasMoreData(bean.getTotal());
                    }

                    @Override
                    public void onFail(int code, @NonNull String errorMsg, AddressBookResultBean bean) {
                        LoadingDialogHelper.Companion.getInstance().hideLoading();
                        ToastHelper.Companion.showToastCustom(getContext(), errorMsg);
                    }
                });
    }

    /**
     * Sends the whole entry to the server, then reloads instead of editing flags locally.
     */
    private void toSetAddressAsDefault(@NonNull final LocalAddressInfo info, int position) {
        AppNetHelper2.Companion.getInstance().toSetAddressAsDefault(info, new ResultCallback<Object>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(Object bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ILog.Companion.e("http_message======================");
                // Reads the list as it was before the change: if no loaded entry was the default
                // yet, the "set" message is shown, otherwise the "changed" message.
                boolean isSet = list.stream().noneMatch(localAddressInfo -> localAddressInfo.isDefault() == 1);
                ToastHelper.Companion.showToastCustom(
                        getContext(), isSet ? "默认地址设置成功" : "默认地址修改成功");
                // Reloads with whatever pageNo is current, which is 1 after onVisible or a
                // refresh.
                getData();
            }

            @Override
            public void onFail(int code, String e, Object t) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), e);
            }
        });
    }

    /**
     * Pins the entry on the server and reloads so the new order comes from the server response.
     */
    private void toMakeAddressTop(LocalAddressInfo it, int position) {
        AppNetHelper2.Companion.getInstance().toMakeAddressTop(it, new ResultCallback<Object>() {
            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(Object bean) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ILog.Companion.e("http_message======================");
                ToastHelper.Companion.showToastCustom(getContext(), "置顶成功");
                getData();
            }

            @Override
            public void onFail(int code, String e, Object t) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), e);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Static shortcuts that delegate to Companion; they build the fragment through the same
     * constructors.
     */
    public static AddressBookFragment newInstance(int item) {
        return Companion.newInstance(item);
    }

    public static AddressBookFragment newInstance(int item, int from, boolean isMgrStatus) {
        return Companion.newInstance(item, from, isMgrStatus);
    }

    /**
     * Holds a private constructor, so the single instance is the Companion field above.
     */
    public static final class Companion {

        private Companion() {
        }

        public AddressBookFragment newInstance(int item) {
            return new AddressBookFragment(item);
        }

        public AddressBookFragment newInstance(int item, int from, boolean isMgrStatus) {
            return new AddressBookFragment(item, from, isMgrStatus);
        }

    }

}
