/*
 * Plain data holder for a list of price packages, each with its own list of price rule details.
 * Fields are only stored and returned, with no parsing, checks, or defaults beyond Java's. Money
 * amounts and some limits are kept as strings while counts and ids are ints, so callers must
 * convert before doing arithmetic.
 */
package cn.cylatix.move.customer.bean;

import java.util.List;

/**
 * Top-level wrapper whose only content is the package list.
 */
public class AllPricePackageRequestBean {
    /**
     * Null until setAllPricePackage is called; the list is stored by reference, so later changes
     * to the caller's list show up here.
     */
    private List<AllPricePackageBean> allPricePackage;

    public List<AllPricePackageBean> getAllPricePackage() {
        return allPricePackage;
    }

    public void setAllPricePackage(List<AllPricePackageBean> allPricePackage) {
        this.allPricePackage = allPricePackage;
    }

    /**
     * Static nested, so instances exist without an outer bean.
     */
    public static class AllPricePackageBean {
        /**
         * Unset int fields read as 0, which cannot be told apart from an explicit zero.
         */
        private int carNum;
        private int carType;
        private String code;
        /**
         * Creation and update data are copied as given; createTime and updateTime are strings with
         * no format check.
         */
        private String createTime;
        private int createUserId;
        private int id;
        /**
         * Kept as a string, unlike the int limits maxFloor and maxMileage, so it can be null and
         * must be parsed before any comparison.
         */
        private String maxFlagcarryMeter;
        private int maxFloor;
        private int maxMileage;
        /**
         * Fees are strings, as is price; a value such as "12.50" stays text until a caller parses
         * it.
         */
        private String overFloorFee;
        private String overMileageFee;
        private String packageName;
        private String price;
        /**
         * A String here, while PriceRuleDetailVOListBean.priceRuleId is an int; matching a package
         * to its details needs a conversion, e.g. "7" against 7.
         */
        private String priceRuleId;
        private String remark;
        private String updateTime;
        private int updateUserId;
        private int workerNumber;
        /**
         * Null until set; no empty-list default is created.
         */
        private List<PriceRuleDetailVOListBean> priceRuleDetailVOList;

        public int getCarNum() {
            return carNum;
        }

        public int getCarType() {
            return carType;
        }

        public String getCode() {
            return code;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public int getId() {
            return id;
        }

        public String getMaxFlagcarryMeter() {
            return maxFlagcarryMeter;
        }

        public int getMaxFloor() {
            return maxFloor;
        }

        public int getMaxMileage() {
            return maxMileage;
        }

        public String getOverFloorFee() {
            return overFloorFee;
        }

        public String getOverMileageFee() {
            return overMileageFee;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceRuleId() {
            return priceRuleId;
        }

        public String getRemark() {
            return remark;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getUpdateUserId() {
            return updateUserId;
        }

        public int getWorkerNumber() {
            return workerNumber;
        }

        /**
         * Returns the stored list itself, so edits made through it change this bean.
         */
        public List<PriceRuleDetailVOListBean> getPriceRuleDetailVOList() {
            return priceRuleDetailVOList;
        }

        public void setCarNum(int carNum) {
            this.carNum = carNum;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMaxFlagcarryMeter(String maxFlagcarryMeter) {
            this.maxFlagcarryMeter = maxFlagcarryMeter;
        }

        public void setMaxFloor(int maxFloor) {
            this.maxFloor = maxFloor;
        }

        public void setMaxMileage(int maxMileage) {
            this.maxMileage = maxMileage;
        }

        public void setOverFloorFee(String overFloorFee) {
            this.overFloorFee = overFloorFee;
        }

        public void setOverMileageFee(String overMileageFee) {
            this.overMileageFee = overMileageFee;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceRuleId(String priceRuleId) {
            this.priceRuleId = priceRuleId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUpdateUserId(int updateUserId) {
            this.updateUserId = updateUserId;
        }

        public void setWorkerNumber(int workerNumber) {
            this.workerNumber = workerNumber;
        }

        public void setPriceRuleDetailVOList(List<PriceRuleDetailVOListBean> priceRuleDetailVOList) {
            this.priceRuleDetailVOList = priceRuleDetailVOList;
        }

        /**
         * Holds a begin and end value as strings, a price string, and three int codes
         * (priceRuleId, ruleType, valType); no range or order between beginVal and endVal is
         * enforced.
         */
        public static class PriceRuleDetailVOListBean {
            private String beginVal;
            private String endVal;
            private int id;
            private String price;
            private int priceRuleId;
            private int ruleType;
            private int valType;

            /**
             * Returns the raw text; a blank or non-numeric value is passed through unchanged.
             */
            public String getBeginVal() {
                return beginVal;
            }

            public String getEndVal() {
                return endVal;
            }

            public int getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public int getPriceRuleId() {
                return priceRuleId;
            }

            public int getRuleType() {
                return ruleType;
            }

            public int getValType() {
                return valType;
            }

            public void setBeginVal(String beginVal) {
                this.beginVal = beginVal;
            }

            public void setEndVal(String endVal) {
                this.endVal = endVal;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setPriceRuleId(int priceRuleId) {
                this.priceRuleId = priceRuleId;
            }

            public void setRuleType(int ruleType) {
                this.ruleType = ruleType;
            }

            public void setValType(int valType) {
                this.valType = valType;
            }
        }
    }
}
