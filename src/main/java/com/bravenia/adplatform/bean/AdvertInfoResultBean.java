package com.bravenia.adplatform.bean;

/**
 * Server answer for one ad slot: whether to show it and whether it is an in-house ad. An in-house
 * ad carries its picture and the page it opens.
 */
public class AdvertInfoResultBean {

    private int isShow = 0;//是否展示广告 1展示
    private int isSelfAdvert = 0;//是否是自有广告 1是
    private String advertImgUrl;//自有广告图片地址
    private String advertLinkUrl;//自有广告点击跳转地址

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsSelfAdvert() {
        return isSelfAdvert;
    }

    public void setIsSelfAdvert(int isSelfAdvert) {
        this.isSelfAdvert = isSelfAdvert;
    }

    public String getAdvertImgUrl() {
        return advertImgUrl;
    }

    public void setAdvertImgUrl(String advertImgUrl) {
        this.advertImgUrl = advertImgUrl;
    }

    public String getAdvertLinkUrl() {
        return advertLinkUrl;
    }

    public void setAdvertLinkUrl(String advertLinkUrl) {
        this.advertLinkUrl = advertLinkUrl;
    }
}
