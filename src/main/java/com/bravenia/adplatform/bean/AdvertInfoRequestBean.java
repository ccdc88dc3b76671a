/*
 * Holds the fields of an advert request as plain getters and setters; nothing here checks values,
 * so any int or null string is stored as given.
 */
package com.bravenia.adplatform.bean;

public class AdvertInfoRequestBean {

    /**
     * Stays 0 when never set, as does showFrom; brand and version stay null until set.
     */
    private int advertPosition=0;//原型广告位置(0为首页广告,1为下单页面广告,2为推荐有礼页面广告,3为闪屏页广告)
    private String brand;//客户品牌
    private int showFrom=0;//原型商用方式 0是复用，1是自主
    private String version;//应用版本号

    public int getAdvertPosition() {
        return advertPosition;
    }

    public String getBrand() {
        return brand;
    }

    public int getShowFrom() {
        return showFrom;
    }

    public String getVersion() {
        return version;
    }

    public void setAdvertPosition(int advertPosition) {
        this.advertPosition = advertPosition;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setShowFrom(int showFrom) {
        this.showFrom = showFrom;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
