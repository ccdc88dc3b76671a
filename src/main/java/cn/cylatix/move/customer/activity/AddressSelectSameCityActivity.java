/*
 * Collects a same-city pickup or delivery address, picked on the map or from the saved address
 * book, together with contact name, phone and optional extra address text, and returns them to the
 * caller as an OK result. Values can arrive prefilled through intent extras. The map reply,
 * address-book picks and typing all feed address, addressDetailed, latLonPoint and the edit texts,
 * after which updateSubmitState recomputes how the submit button looks. AddressBookPresenter sends
 * the list, create and delete requests, and the AddressBookView callbacks keep the dialog's list
 * and selectedIndex in step.
 */
package cn.cylatix.move.customer.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cn.cylatix.move.customer.base.BaseActivity;
import cn.cylatix.move.customer.bean.CreateAddressBookBean;
import cn.cylatix.move.customer.bean.DialogMessageBean;
import cn.cylatix.move.customer.databinding.ActivityAddressSelectSameCityBinding;
import cn.cylatix.move.customer.listener.DialogClickListener;
import cn.cylatix.move.customer.presenter.AddressBookListCallback;
import cn.cylatix.move.customer.presenter.AddressBookPresenter;
import cn.cylatix.move.customer.presenter.CreateAddressBookCallback;
import cn.cylatix.move.customer.presenter.DeleteAddressBookCallback;
import cn.cylatix.move.customer.utils.PhoneUtil;
import cn.cylatix.move.customer.view.AddressBookView;
import cn.cylatix.move.customer.widget.DialogManager;
import cn.cylatix.move.customer.widget.SimpleTextWatcher;
import cn.cylatix.move.customer.widget.dialog.AddressBookDialog;
import cn.cylatix.move.customer.widget.dialog.FloorSelectDialog;

import i.t.t_2;

import java.util.List;

public class AddressSelectSameCityActivity extends BaseActivity<ActivityAddressSelectSameCityBinding> implements FloorSelectDialog.OnFloorSelectListener, AddressBookView, AddressBookDialog.OnAddressBookListener {
    public String address;
    public String addressDetailed;
    public String latLonPoint;
    public String addressType;
    public String phone;
    public String name;
    public String addressExtra;
    public AddressBookPresenter presenter;
    public AddressBookDialog addressBookDialog;
    public List<CreateAddressBookBean> addressBooks;
    /**
     * Position of the address-book entry last applied to the form, or -1 for none.
     * onAddressBookDeleted shifts it so it keeps pointing at the same entry: with index 3
     * selected, deleting entry 1 moves it to 2, and deleting entry 3 resets it to -1.
     */
    public int selectedIndex = -1;

    @Override
    public int getLayoutId() {
        return 2131492894;
    }

    @Override
    public void initView() {
        // The presenter is given this activity as its view before any request is made further
        // down.
        presenter = new AddressBookPresenter(this);
        presenter.view = this;
        addressType = getIntent().getStringExtra("type");
        if (TextUtils.isEmpty(addressType)) addressType = "out";

        binding.titleBar.title.setText(getString(addressType.equals("out") ? 2131624043 : 2131624040));

        binding.tvAddress.setText(addressType.equals("out") ? "取件地址（必填）" : "收件地址（必填）");

        // The phone and name watchers rerun updateSubmitState, since both fields count toward
        // enabling submit. The extra-address watcher only toggles its clear icon, because that
        // field is optional.
        binding.etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivPhoneClear.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                updateSubmitState();
            }
        });
        binding.etName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivNameClear.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
                updateSubmitState();
            }
        });
        binding.etAddressExtra.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                binding.ivAddressExtraClear.setVisibility(TextUtils.isEmpty(editable) ? View.GONE : View.VISIBLE);
            }
        });

        // Prefilled values: the address label changes only when address, latLonPoint and
        // addressDetailed all arrive, and the contact fields are filled only when both phone and
        // name do.
        address = getIntent().getStringExtra("address");
        latLonPoint = getIntent().getStringExtra("latLonPoint");
        addressDetailed = getIntent().getStringExtra("addressDetailed");
        addressExtra = getIntent().getStringExtra("addressExtra");
        if (!TextUtils.isEmpty(addressExtra)) {
            binding.etAddressExtra.setText(addressExtra);
        }
        if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(latLonPoint) && !TextUtils.isEmpty(addressDetailed)) {
            binding.tvAddress.setText(addressDetailed);
            binding.tvAddress.setTextColor(getResources().getColor(2131099683));
        }
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(name)) {
            // Setting these texts fires the watchers above, so the submit state is recomputed as
            // well.
            binding.etPhone.setText(phone);
            binding.etName.setText(name);
        }

        // The stored token string decides whether the address-book features appear. When
        // t_2.a(token) returns true, the save toggle, its label and the address-book entry are
        // hidden and no list request is sent.
        String token = k.p.a.g.a("token", "");
        if (!t_2.a(token)) {
            binding.ivSaveAddressBook.setVisibility(View.VISIBLE);
            binding.tvSaveAddressBook.setVisibility(View.VISIBLE);
            presenter.request(presenter.model.getAddressBookList(), new AddressBookListCallback(presenter));
        } else {
            binding.ivSaveAddressBook.setVisibility(View.GONE);
            binding.tvSaveAddressBook.setVisibility(View.GONE);
            binding.tvAddressBook.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // updateSubmitState runs for any OK reply that carries data, even one with a request code
        // other than 11.
        if (null != data && resultCode == RESULT_OK) {
            if (requestCode == 11) {
                // All three address values are overwritten together from the map reply, but the
                // label changes only when addressDetailed is non-empty.
                address = data.getStringExtra("address");
                addressDetailed = data.getStringExtra("addressDetailed");
                latLonPoint = data.getStringExtra("latLonPoint");

                if (!TextUtils.isEmpty(addressDetailed)) {
                    binding.tvAddress.setText(addressDetailed);
                    binding.tvAddress.setTextColor(getResources().getColor(2131099683));
                }
            }

            updateSubmitState();
        }
    }

    //清空电话号码
    public void onPhoneNumClearClearClick(View view) {
        binding.etPhone.setText("");
    }

    //清空联系人
    public void onNameClearClearClick(View view) {
        binding.etName.setText("");
    }

    // 清除楼层信息
    public void onAddressExtraClearClearClick(View view) {
        binding.etAddressExtra.setText("");
    }

    public void onAddressMapClick(View view) {
        Intent intent = new Intent(this, AddressMapActivity.class);
        intent.putExtra("type", addressType);
        startActivityForResult(intent, 11);
    }

    public void onAddressSubmitSameCityClick(View view) {
        // Submit passes only when updateSubmitState reports that the address, name and phone are
        // present. The phone is then checked for format, and a toast explains a rejection.
        if (!updateSubmitState()) return;
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(addressDetailed) || TextUtils.isEmpty(latLonPoint))
            return;
        if (binding.etName.getText().length() == 0) return;
        if (!PhoneUtil.isValidPhone(String.valueOf(binding.etPhone.getText()))) {
            showToast("请输入正确格式的手机号码");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("addressDetailed", addressDetailed);
        intent.putExtra("latLonPoint", latLonPoint);
        intent.putExtra("phone", String.valueOf(binding.etPhone.getText()));
        intent.putExtra("name", String.valueOf(binding.etName.getText()));
        // addressExtra is added only when the field holds text, so an empty field leaves that
        // extra out of the result.
        if (binding.etAddressExtra.getText().length() != 0)
            intent.putExtra("addressExtra", String.valueOf(binding.etAddressExtra.getText()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 检测提交按钮是否 变色
     */
    public final boolean updateSubmitState() {
        // The disabled look is alpha 0.5 with a second colour. Here the phone only needs to be
        // non-empty; its format is checked on submit.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(addressDetailed) || TextUtils.isEmpty(latLonPoint) || binding.etName.getText().length() == 0 || String.valueOf(binding.etPhone.getText()).length() == 0) {
            binding.tvSubmit.setAlpha(0.5f);
            binding.tvSubmit.setTextColor(getResources().getColor(2131100027));
            return false;
        }
        binding.tvSubmit.setAlpha(1f);
        binding.tvSubmit.setTextColor(getResources().getColor(2131099683));
        return true;
    }

    /**
     * Toggles saving the current form into the address book. A missing address gives a toast
     * naming pickup for type "out" and delivery otherwise. Name and then phone format are checked
     * next, and only a fully valid form flips the toggle.
     */
    public void onCreateAddressBookClick(View view) {
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(addressDetailed) || TextUtils.isEmpty(latLonPoint)) {
            String tip = "请选择收件地址";
            if (addressType.equals("out")) tip = "请选择取件地址";
            showToast(tip);
            return;
        }
        String tip = "";
        if (binding.etName.getText().length() == 0) {
            tip = "请输入姓名";
        } else if (!PhoneUtil.isValidPhone(String.valueOf(binding.etPhone.getText()))) {
            tip = "请输入正确格式的手机号码";
        } else {
            binding.ivSaveAddressBook.setSelected(!binding.ivSaveAddressBook.isSelected());
            // A create request is sent only when the toggle turns on; turning it off sends
            // nothing. If creation fails, onAddressBookCreateFailed clears the toggle again.
            if (binding.ivSaveAddressBook.isSelected()) {
                CreateAddressBookBean bean = new CreateAddressBookBean();
                bean.setAddress(address);
                bean.setAddressDetail(addressDetailed);
                bean.setLocation(latLonPoint);
                bean.setPhone(String.valueOf(binding.etPhone.getText()));
                bean.setName(String.valueOf(binding.etName.getText()));
                if (binding.etAddressExtra.getText().length() != 0)
                    bean.setAddressExtra(String.valueOf(binding.etAddressExtra.getText()));
                presenter.request(presenter.model.createAddressBook(bean), new CreateAddressBookCallback(presenter));
            }
            return;
        }
        showToast(tip);
    }

    @Override
    public void onAddressBookListLoaded(List<CreateAddressBookBean> list) {
        // A null or empty list hides the address-book entry but keeps any addressBooks loaded
        // earlier.
        if (null != list && list.size() != 0) {
            addressBooks = list;
            binding.tvAddressBook.setVisibility(View.VISIBLE);
        } else {
            binding.tvAddressBook.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAddressBookCreateFailed() {
        binding.ivSaveAddressBook.setSelected(false);
    }

    @Override
    public void onAddressBookCreated() {
        // After a successful save the list is fetched again, so the address-book entry reflects
        // the new item.
        presenter.request(presenter.model.getAddressBookList(), new AddressBookListCallback(presenter));
    }

    public void onAddressBookClicked(View view) {
        // Selection flags are cleared on every entry, and only the one at selectedIndex is marked,
        // with a bounds check in case the list shrank. A new dialog is built on each click.
        if (null == addressBooks || addressBooks.size() == 0) return;
        for (CreateAddressBookBean bean : addressBooks) {
            bean.setSelect(false);
        }

        if (selectedIndex != -1 && addressBooks.size() - 1 >= selectedIndex) {
            addressBooks.get(selectedIndex).setSelect(true);
        }

        addressBookDialog = new AddressBookDialog(this, this, addressBooks);
        addressBookDialog.listener = this;
        addressBookDialog.show();
    }

    @Override
    public void onAddressBookItemClick(CreateAddressBookBean addressBook, int action, int position) {
        // Action 1 asks for confirmation and then deletes the entry by id, passing position so
        // that onAddressBookDeleted can update the list. Action 2 applies the entry to the form.
        if (1 == action) {
            DialogMessageBean bean = new DialogMessageBean();
            bean.setLeftText("取消");
            bean.setRightText("确定");
            bean.setTitle("是否删除该常用地址？");
            bean.setLeftColor(getResources().getColor(2131099843));
            bean.setRightColor(getResources().getColor(2131099693));
            bean.setMessage("");
            DialogManager.getInstance().showMessageDialog(this, bean, new DialogClickListener() {

                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    //删除常用地址
                    presenter.request(presenter.model.deleteAddressBook(addressBook.getId()), new DeleteAddressBookCallback(presenter, position));
                }
            });
        } else if (2 == action) {
            // Applying an entry replaces the address values, extra text, name and phone. Setting
            // the edit texts also fires the watchers from initView.
            selectedIndex = position;

            address = addressBook.getAddress();
            addressDetailed = addressBook.getAddressDetail();
            latLonPoint = addressBook.getLocation();
            if (!TextUtils.isEmpty(addressDetailed)) {
                binding.tvAddress.setText(addressDetailed);
                binding.tvAddress.setTextColor(getResources().getColor(2131099683));
            }

            if (TextUtils.isEmpty(addressBook.getAddressExtra())) {
                binding.etAddressExtra.setText("");
            } else {
                binding.etAddressExtra.setText(addressBook.getAddressExtra());
            }

            binding.etName.setText(addressBook.getName());
            binding.etPhone.setText(addressBook.getPhone());
            updateSubmitState();
        }
    }

    @Override
    public void onAddressBookDeleted(int position) {
        //选择index移动
        if (position == selectedIndex) {
            selectedIndex = -1;
        } else if (position < selectedIndex) {
            selectedIndex--;
        }
        //Dialog 刷新
        if (null != addressBookDialog) {
            // The position is removed from the dialog's list only when it is in range. Once that
            // list is empty, the dialog is dismissed and the address-book entry is hidden.
            if (addressBookDialog.addressBooks.size() - 1 >= position) {
                addressBookDialog.addressBooks.remove(position);
            }
            addressBookDialog.adapter.notifyDataSetChanged();
            if (addressBookDialog.addressBooks.size() == 0) {
                addressBookDialog.dismiss();
            }
            if (addressBookDialog.addressBooks.size() == 0) {
                binding.tvAddressBook.setVisibility(View.GONE);
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onFloorSelected(int floor) {
    }
}
