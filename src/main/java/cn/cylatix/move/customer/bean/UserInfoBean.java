/*
 * Holds a user's profile fields for reading and editing: avatar, birthday, email, gender,
 * nickname, phone and region. Getters and setters store and return values unchanged, with no
 * checks, and the class is Serializable.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String avatarUrl;

    /**
     * A long that stays 0 until set, as genderType does for its int.
     */
    private long birthdayLong;

    private String email;

    private int genderType;

    private String nickName;

    private String phone;

    private String regionType;

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public long getBirthdayLong() {
        return this.birthdayLong;
    }

    public String getEmail() {
        return this.email;
    }

    public int getGenderType() {
        return this.genderType;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getRegionType() {
        return this.regionType;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBirthdayLong(long birthdayLong) {
        this.birthdayLong = birthdayLong;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGenderType(int genderType) {
        this.genderType = genderType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Stored as a string, the same type as the regionType field in the courier bean of
     * RegisterResult.
     */
    public void setRegionType(String regionType) {
        this.regionType = regionType;
    }
}
