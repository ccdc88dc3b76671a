/*
 * Profile update data: avatar URL, gender, default goods info and weight, nickname and phone, all
 * held as strings.
 */
package cn.cylatix.move.customer.bean;

/**
 * Every field stays null until its setter runs; the bean does no checks of its own.
 */
public final class CustomerUpdateBean {
    private String avatarUrl;
    /**
     * Gender, like the default weight, is kept as a String, so no numeric or enum check applies to
     * it here.
     */
    private String genderType;
    private String goodsInfoDef;
    private String goodsWeightDef;
    private String nickName;
    private String phone;

    public final String getAvatarUrl() {
        return this.avatarUrl;
    }

    public final String getGenderType() {
        return this.genderType;
    }

    public final String getGoodsInfoDef() {
        return this.goodsInfoDef;
    }

    public final String getGoodsWeightDef() {
        return this.goodsWeightDef;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setGenderType(String genderType) {
        this.genderType = genderType;
    }

    public final void setGoodsInfoDef(String goodsInfoDef) {
        this.goodsInfoDef = goodsInfoDef;
    }

    public final void setGoodsWeightDef(String goodsWeightDef) {
        this.goodsWeightDef = goodsWeightDef;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }
}
