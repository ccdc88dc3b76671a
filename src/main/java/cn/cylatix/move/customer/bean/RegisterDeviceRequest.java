/*
 * Carries the three string values of a device registration request: client type, platform type and
 * registration id. They are set together through the three-argument constructor or one by one
 * through setters, and no value is checked.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;

public class RegisterDeviceRequest implements Serializable {
    private String clientType;
    private String platformType;
    private String registrationId;

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public RegisterDeviceRequest() {
    }

    // 设备注册请求
    public RegisterDeviceRequest(String clientType, String platformType, String registrationId) {
        this.clientType = clientType;
        this.platformType = platformType;
        this.registrationId = registrationId;
    }

    public String getClientType() {
        return clientType;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
