/*
 * Models one page of wallet detail records: a balance on the outer object, and a RecordBean
 * holding paging numbers and a list of ListBean entries. All three classes implement Serializable
 * because Java serialization of the outer object walks into record and then into each entry. A
 * nested class without it would make writing the object fail with NotSerializableException.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 师傅钱包明细请求返回bean
 */
public class WorkerWalletDetailPageRequestBean implements Serializable {
    /**
     * The balance for the whole response, separate from the balanceAmount carried on each ListBean
     * entry.
     */
    private String balanceAmount;
    private RecordBean record;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public RecordBean getRecord() {
        return record;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    /**
     * Paging wrapper. The three int fields read 0 and list reads null until they are set, so a
     * caller that iterates list must handle null.
     */
    public static class RecordBean implements Serializable {
        private List<ListBean> list;
        private int pageNo;
        private int pageSize;
        /**
         * Reads 0 until set; nothing here checks it against pageSize or the size of list.
         */
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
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

        /**
         * One wallet movement. Its amounts are kept as text, and businessType is a numeric code
         * held next to the businessTypeName text.
         */
        public static class ListBean implements Serializable {
            private String balanceAmount;
            private String businessNo;
            private int businessType;
            private String businessTypeName;
            private String happenAmount;
            private String happenTime;
            private String id;
            private String rechargeAmount;
            private String remark;
            private String rewardAmount;

            public String getBalanceAmount() {
                return balanceAmount;
            }

            public String getBusinessNo() {
                return businessNo;
            }

            public int getBusinessType() {
                return businessType;
            }

            public String getBusinessTypeName() {
                return businessTypeName;
            }

            public String getHappenAmount() {
                // Falls back to the text 0 when no amount was set, so callers that parse or
                // display it never get null. The other getters in this class return null in that
                // case instead.
                if (happenAmount == null) {
                    return "0";
                }
                return happenAmount;
            }

            public String getHappenTime() {
                return happenTime;
            }

            public String getId() {
                return id;
            }

            public String getRechargeAmount() {
                return rechargeAmount;
            }

            public String getRemark() {
                return remark;
            }

            public String getRewardAmount() {
                return rewardAmount;
            }

            public void setBalanceAmount(String balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public void setBusinessNo(String businessNo) {
                this.businessNo = businessNo;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public void setBusinessTypeName(String businessTypeName) {
                this.businessTypeName = businessTypeName;
            }

            /**
             * Passing null is allowed; getHappenAmount then reports 0 again.
             */
            public void setHappenAmount(String happenAmount) {
                this.happenAmount = happenAmount;
            }

            public void setHappenTime(String happenTime) {
                this.happenTime = happenTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRechargeAmount(String rechargeAmount) {
                this.rechargeAmount = rechargeAmount;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }
        }
    }
}
