/*
 * Mutable holder for a shop record. It has the request's nullable name, phone and address fields
 * plus a long id, a nullable merchant name and an int residentFlag. Every member is a plain
 * accessor with no validation or conversion, so each value read back is exactly the one last set.
 */
package cn.cylatix.move.customer.bean;

import androidx.annotation.Nullable;

public final class SbdShopAppResp {
    @Nullable
    private String addressExtra;
    @Nullable
    private String cityCode;
    @Nullable
    private String cityName;
    @Nullable
    private String districtCode;
    @Nullable
    private String districtName;
    /**
     * Starts at 0 until setId is called, so 0 is what an instance filled without an id reports.
     */
    private long id;
    @Nullable
    private String location;
    /**
     * Of the shop classes here, only this one has this field; it stays null unless setMerchantName
     * is called.
     */
    @Nullable
    private String merchantName;
    @Nullable
    private String provinceCode;
    @Nullable
    private String provinceName;
    /**
     * The only field with a non-default starting value: a new instance reports 2 from
     * getResidentFlag until setResidentFlag replaces it. The class attaches no meaning to 2 or to
     * any other value.
     */
    private int residentFlag = 2;
    @Nullable
    private String shopAddress;
    @Nullable
    private String shopName;
    @Nullable
    private String shopPhone;

    @Nullable
    public final String getAddressExtra() {
        return this.addressExtra;
    }

    @Nullable
    public final String getCityCode() {
        return this.cityCode;
    }

    @Nullable
    public final String getCityName() {
        return this.cityName;
    }

    @Nullable
    public final String getDistrictCode() {
        return this.districtCode;
    }

    @Nullable
    public final String getDistrictName() {
        return this.districtName;
    }

    public final long getId() {
        return this.id;
    }

    @Nullable
    public final String getLocation() {
        return this.location;
    }

    @Nullable
    public final String getMerchantName() {
        return this.merchantName;
    }

    @Nullable
    public final String getProvinceCode() {
        return this.provinceCode;
    }

    @Nullable
    public final String getProvinceName() {
        return this.provinceName;
    }

    /**
     * Returns the stored int directly, so a freshly built instance gives 2, not the usual int
     * default of 0.
     */
    public final int getResidentFlag() {
        return this.residentFlag;
    }

    @Nullable
    public final String getShopAddress() {
        return this.shopAddress;
    }

    @Nullable
    public final String getShopName() {
        return this.shopName;
    }

    @Nullable
    public final String getShopPhone() {
        return this.shopPhone;
    }

    public final void setAddressExtra(@Nullable String addressExtra) {
        this.addressExtra = addressExtra;
    }

    public final void setCityCode(@Nullable String cityCode) {
        this.cityCode = cityCode;
    }

    public final void setCityName(@Nullable String cityName) {
        this.cityName = cityName;
    }

    public final void setDistrictCode(@Nullable String districtCode) {
        this.districtCode = districtCode;
    }

    public final void setDistrictName(@Nullable String districtName) {
        this.districtName = districtName;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    public final void setMerchantName(@Nullable String merchantName) {
        this.merchantName = merchantName;
    }

    public final void setProvinceCode(@Nullable String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public final void setProvinceName(@Nullable String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Overwrites the starting 2 with any int, including 0 or negatives, with no range check.
     */
    public final void setResidentFlag(int residentFlag) {
        this.residentFlag = residentFlag;
    }

    public final void setShopAddress(@Nullable String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public final void setShopName(@Nullable String shopName) {
        this.shopName = shopName;
    }

    /**
     * Like the other String setters, it accepts null, and getShopPhone then returns null.
     */
    public final void setShopPhone(@Nullable String shopPhone) {
        this.shopPhone = shopPhone;
    }
}
