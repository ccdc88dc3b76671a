/*
 * Holds paging and filter values for a coupon query: account number, page number, page size and
 * use state.
 */
package cn.cylatix.move.customer.bean.request;

public final class CouponRequestBean {
    private String accountNo;
    private int pageNo;
    /**
     * Defaults to 10 rows per page. pageNo and useState start at 0 unless they are set.
     */
    private int pageSize = 10;
    private int useState;

    public final String getAccountNo() {
        return this.accountNo;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final int getUseState() {
        return this.useState;
    }

    public final void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public final void setUseState(int useState) {
        this.useState = useState;
    }
}
