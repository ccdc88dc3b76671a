/*
 * Mutable request with a getter and setter per field, filled by the caller before each page
 * request.
 */
package cn.cylatix.move.customer.bean;

/**
 * Request of the customer order lists (app-list-page and appListForCustomer). Fields left null are
 * not sent; beginTimeStr and endTimeStr are millisecond timestamps written as strings.
 */
public class ExpressOrderAppListPageBean {
    private String expressStatus;
    /**
     * pageNo and pageSize are primitive ints, so they cannot be null and are always sent, as 0
     * when unset.
     */
    private int pageNo;
    private int pageSize;
    private String searchKey;
    /**
     * Text, not a number, so the caller turns the millis into a string before setting it.
     */
    private String beginTimeStr;
    private String endTimeStr;
    /**
     * Integer rather than int, so it can stay null and be left out of the request; an int would
     * always send 0.
     */
    private Integer sourceOrderSpecial;

    public String getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(String expressStatus) {
        this.expressStatus = expressStatus;
    }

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

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public Integer getSourceOrderSpecial() {
        return sourceOrderSpecial;
    }

    public void setSourceOrderSpecial(Integer sourceOrderSpecial) {
        this.sourceOrderSpecial = sourceOrderSpecial;
    }
}
