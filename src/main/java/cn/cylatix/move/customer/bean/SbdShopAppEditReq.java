/*
 * Mutable holder for editing a shop, with the same nullable name, phone and address fields as the
 * create request plus a long id. All fields are set and read only through plain accessors with no
 * validation. The String fields start as null and the id starts at 0.
 */
package cn.cylatix.move.customer.bean;

import androidx.annotation.Nullable;

public final class SbdShopAppEditReq {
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
     * A primitive long, so it can never be null; an instance whose setId was never called reports
     * 0 from getId.
     */
    private long id;
    @Nullable
    private String location;
    @Nullable
    private String provinceCode;
    @Nullable
    private String provinceName;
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
    public final String getProvinceCode() {
        return this.provinceCode;
    }

    @Nullable
    public final String getProvinceName() {
        return this.provinceName;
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

    /**
     * Stores any long, including 0 and negatives, with no check on the value.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setLocation(@Nullable String location) {
        this.location = location;
    }

    public final void setProvinceCode(@Nullable String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public final void setProvinceName(@Nullable String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Like every setter here, it replaces the field outright, so passing null clears a value set
     * earlier.
     */
    public final void setShopAddress(@Nullable String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public final void setShopName(@Nullable String shopName) {
        this.shopName = shopName;
    }

    public final void setShopPhone(@Nullable String shopPhone) {
        this.shopPhone = shopPhone;
    }
}
