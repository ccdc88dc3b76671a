package cn.cylatix.move.customer.view;

import java.util.List;

import cn.cylatix.move.customer.bean.CreateAddressBookBean;

/**
 * The screen side of the address book (常用地址) requests: list loaded, entry created or not, entry
 * deleted at a list position.
 */
public interface AddressBookView {
    void onAddressBookListLoaded(List<CreateAddressBookBean> list);

    void onAddressBookCreated();

    void onAddressBookCreateFailed();

    void onAddressBookDeleted(int position);
}
