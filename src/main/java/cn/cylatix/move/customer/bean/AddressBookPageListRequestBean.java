/*
 * Request parameters for a paged, searchable address-book list: an address type, a page number, a
 * page size and a search key.
 */
package cn.cylatix.move.customer.bean;

public final class AddressBookPageListRequestBean {
    /**
     * The three int fields read 0 and the search key null when no setter is called; nothing here
     * checks their ranges.
     */
    private int addressType;
    private int pageNo;
    private int pageSize;
    private String searchKey;

    public final int getAddressType() {
        return this.addressType;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    public final void setAddressType(int addressType) {
        this.addressType = addressType;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
