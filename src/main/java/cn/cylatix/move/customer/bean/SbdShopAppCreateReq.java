/*
 * Mutable holder for a shop's name, phone and address. The address is split into province, city
 * and district codes and names, plus a location string and extra address text. Every field is a
 * nullable String that starts as null and is read and written only through its plain getter and
 * setter, with no checks or conversion, so a field left unset stays null. Unlike the edit request,
 * it carries no id.
 */
package cn.cylatix.move.customer.bean;

import androidx.annotation.Nullable;

public final class SbdShopAppCreateReq {
    @Nullable
    private String addressExtra;
    @Nullable
    private String shopAddress;
    @Nullable
    private String cityCode;
    @Nullable
    private String cityName;
    @Nullable
    private String districtCode;
    @Nullable
    private String districtName;
    /**
     * Kept as one string that the class never splits or validates, so its format is whatever the
     * caller sets.
     */
    @Nullable
    private String location;
    @Nullable
    private String provinceCode;
    @Nullable
    private String provinceName;
    @Nullable
    private String shopName;
    @Nullable
    private String shopPhone;
    public final String getAddressExtra() {
        return this.addressExtra;
    }

    public final String getCityCode() {
        return this.cityCode;
    }

    public final String getCityName() {
        return this.cityName;
    }

    public final String getDistrictCode() {
        return this.districtCode;
    }

    public final String getDistrictName() {
        return this.districtName;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getProvinceCode() {
        return this.provinceCode;
    }

    public final String getProvinceName() {
        return this.provinceName;
    }

    public final String getShopAddress() {
        return this.shopAddress;
    }

    public final String getShopName() {
        return this.shopName;
    }

    public final String getShopPhone() {
        return this.shopPhone;
    }

    /**
     * Setters store the argument as given, null and empty strings included; calling one twice
     * keeps only the last value.
     */
    public final void setAddressExtra(String addressExtra) {
        this.addressExtra = addressExtra;
    }

    public final void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public final void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public final void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public final void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public final void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }
}
