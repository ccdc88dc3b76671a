/*
 * Mutable request for the password login, filled through setters before sending. Every field is a
 * String, so any field left unset stays null.
 */
package cn.cylatix.move.customer.bean;

/**
 * Request of api/no-auth/customer/login/with-password. location is the phone's position when known.
 */
public class LoginPasswordBean {
    private String phone;
    private String password;
    /**
     * These are plain strings, so nothing here limits them to known client or device types.
     */
    private String clientType;
    private String deviceTypeEnum;
    /**
     * Stays null when no position is set.
     */
    private String location;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public void setDeviceTypeEnum(String deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
