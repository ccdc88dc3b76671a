/*
 * Mutable paging request. The three fields are primitive ints, so each is always sent and defaults
 * to 0.
 */
package cn.cylatix.move.customer.bean;

/**
 * Request of api/customer/wallet/detail/page. businessType -1 asks for every type.
 */
public class WorkerWalletDetailPageBean {
    private int pageNo;
    private int pageSize;
    /**
     * Defaults to 0, not -1, so the caller must set -1 itself to ask for every type.
     */
    private int businessType;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
