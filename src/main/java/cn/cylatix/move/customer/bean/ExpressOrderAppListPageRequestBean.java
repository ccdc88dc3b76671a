/*
 * Holds one page of express orders with page number, page size, a total and three status counts,
 * and hands OrderInfo lists to callers. Both list getters replace a null field with a fresh empty
 * ArrayList, so callers can iterate without a null check. ListBean extends OrderInfo only to
 * expose the cancel-plan value under an is-prefixed name.
 */
package cn.cylatix.move.customer.bean;

import java.util.ArrayList;
import java.util.List;

public class ExpressOrderAppListPageRequestBean {
    private int distributionCount = 0;
    private List<OrderInfo> expressOrderDTOList;
    private List<OrderInfo> list;
    private int ongoingCount = 0;
    private int pageNo;
    private int pageSize;
    private int total;
    private int waitPickupCount = 0;

    public int getDistributionCount() {
        return this.distributionCount;
    }

    public List<OrderInfo> getExpressOrderDTOList() {
        List<OrderInfo> dataList = this.expressOrderDTOList;
        // When the field is null, each call builds a new empty list, so two calls return different
        // objects and items added to either are not kept; call setExpressOrderDTOList to store a
        // list.
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public List<OrderInfo> getList() {
        List<OrderInfo> dataList = this.list;
        return dataList == null ? new ArrayList<>() : dataList;
    }

    public int getOngoingCount() {
        return this.ongoingCount;
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getTotal() {
        return this.total;
    }

    public int getWaitPickupCount() {
        return this.waitPickupCount;
    }

    public void setDistributionCount(int distributionCount) {
        this.distributionCount = distributionCount;
    }

    public void setExpressOrderDTOList(List<OrderInfo> list) {
        this.expressOrderDTOList = list;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
    }

    public void setOngoingCount(int ongoingCount) {
        this.ongoingCount = ongoingCount;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWaitPickupCount(int waitPickupCount) {
        this.waitPickupCount = waitPickupCount;
    }

    public static class ListBean extends OrderInfo {
        public final boolean isCancelPlan() { return getCancelPlan(); }
    }
}
