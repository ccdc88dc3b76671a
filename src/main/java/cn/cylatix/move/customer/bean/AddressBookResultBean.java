/*
 * Carries one page of address-book results: the LocalAddressInfo entries on that page, plus the
 * page number, the page size and the overall total.
 */
package cn.cylatix.move.customer.bean;

import cn.cylatix.move.customer.order.address.LocalAddressInfo;

import java.util.ArrayList;

public final class AddressBookResultBean {
    /**
     * Null until setList is called; the getter returns this same list object, so changes made
     * through it show up here.
     */
    private ArrayList<LocalAddressInfo> list;
    private int pageNo;
    private int pageSize;
    private int total;

    public final ArrayList<LocalAddressInfo> getList() {
        return this.list;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setList(ArrayList<LocalAddressInfo> list) {
        this.list = list;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
