/*
 * Holds the result of a registration as a single RegisterCourierDTOBean, which in turn holds a
 * courier's profile, account and review fields plus one nested RegisterVehicleDTOBean with the
 * vehicle's details. All three classes are Serializable. Their plain getters and setters store and
 * return values as they are, with no checks or copies. The nested classes are static, so each can
 * be created without an outer instance. A reader walks from the result to the courier and then to
 * the vehicle, getting null at any level that was never set.
 */
package cn.cylatix.move.customer.bean;

import java.io.Serializable;
import java.util.List;

public class RegisterResult implements Serializable {
    /**
     * Null until setRegisterCourierDTO is called, so callers check it before reading any courier
     * field.
     */
    private RegisterCourierDTOBean registerCourierDTO;

    public RegisterCourierDTOBean getRegisterCourierDTO() {
        return registerCourierDTO;
    }

    /**
     * Stores the reference passed in, so later changes to that object are seen through this
     * result.
     */
    public void setRegisterCourierDTO(RegisterCourierDTOBean registerCourierDTO) {
        this.registerCourierDTO = registerCourierDTO;
    }

    /**
     * One field per courier attribute. Strings default to null and ints and longs to 0, so this
     * class alone cannot tell a 0 status, step or id from an unset one.
     */
    public static class RegisterCourierDTOBean implements Serializable {
        private String address;
        private String addressDetail;
        private String area;
        private String auditRemarks;
        /**
         * Audit status and audit remarks are kept separately; nothing here links a status value to
         * whether remarks are present.
         */
        private int auditStatus;
        private String avatarUrl;
        /**
         * Birthday is held as a long, unlike the List<Integer> used for createTime, pwdUpdateTime
         * and updateTime.
         */
        private long birthdayLong;
        private String city;
        private String country;
        private int createId;
        /**
         * Java serialization of this class needs the list stored here, and those in pwdUpdateTime
         * and updateTime, to be of a serializable List type such as ArrayList, because the List
         * interface itself does not extend Serializable.
         */
        private List<Integer> createTime;
        private String dealPassword;
        private String email;
        private String firstName;
        private int genderType;
        /**
         * An int rather than a boolean, and it is not kept in step with registerVehicleDTO; either
         * can be set without the other.
         */
        private int haveVehicle;
        private int id;
        private String identityCard;
        private String lastName;
        private long licenseExpireLong;
        private String licenseImgUrl;
        private String middleName;
        private String nickName;
        private String password;
        private String phone;
        private String province;
        private List<Integer> pwdUpdateTime;
        private String realName;
        private String referralCode;
        private String regionType;
        /**
         * Any int is accepted; the class places no range or order on the step.
         */
        private int registerStep;
        /**
         * Nested vehicle details, null until set and independent of haveVehicle.
         */
        private RegisterVehicleDTOBean registerVehicleDTO;
        private String ssnEncrypted;
        private int status;
        private int updateId;
        private List<Integer> updateTime;
        private String userName;
        private String zipCode;

        public String getAddress() {
            return address;
        }

        public String getAddressDetail() {
            return addressDetail;
        }

        public String getArea() {
            return area;
        }

        public String getAuditRemarks() {
            return auditRemarks;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public long getBirthdayLong() {
            return birthdayLong;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public int getCreateId() {
            return createId;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this object as well.
         */
        public List<Integer> getCreateTime() {
            return createTime;
        }

        public String getDealPassword() {
            return dealPassword;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public int getGenderType() {
            return genderType;
        }

        public int getHaveVehicle() {
            return haveVehicle;
        }

        public int getId() {
            return id;
        }

        public String getIdentityCard() {
            return identityCard;
        }

        public String getLastName() {
            return lastName;
        }

        public long getLicenseExpireLong() {
            return licenseExpireLong;
        }

        public String getLicenseImgUrl() {
            return licenseImgUrl;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPassword() {
            return password;
        }

        public String getPhone() {
            return phone;
        }

        public String getProvince() {
            return province;
        }

        /**
         * Shares the list the same way getCreateTime does: the returned object is the field.
         */
        public List<Integer> getPwdUpdateTime() {
            return pwdUpdateTime;
        }

        public String getRealName() {
            return realName;
        }

        public String getReferralCode() {
            return referralCode;
        }

        public String getRegionType() {
            return regionType;
        }

        public int getRegisterStep() {
            return registerStep;
        }

        /**
         * Returns null when no vehicle object has been set.
         */
        public RegisterVehicleDTOBean getRegisterVehicleDTO() {
            return registerVehicleDTO;
        }

        /**
         * Returns the string as stored; this class does no encryption or decryption of its own.
         */
        public String getSsnEncrypted() {
            return ssnEncrypted;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdateId() {
            return updateId;
        }

        public List<Integer> getUpdateTime() {
            return updateTime;
        }

        public String getUserName() {
            return userName;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressDetail(String addressDetail) {
            this.addressDetail = addressDetail;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAuditRemarks(String auditRemarks) {
            this.auditRemarks = auditRemarks;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBirthdayLong(long birthdayLong) {
            this.birthdayLong = birthdayLong;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreateId(int createId) {
            this.createId = createId;
        }

        /**
         * Keeps the caller's list by reference instead of copying it.
         */
        public void setCreateTime(List<Integer> createTime) {
            this.createTime = createTime;
        }

        public void setDealPassword(String dealPassword) {
            this.dealPassword = dealPassword;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setGenderType(int genderType) {
            this.genderType = genderType;
        }

        public void setHaveVehicle(int haveVehicle) {
            this.haveVehicle = haveVehicle;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIdentityCard(String identityCard) {
            this.identityCard = identityCard;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLicenseExpireLong(long licenseExpireLong) {
            this.licenseExpireLong = licenseExpireLong;
        }

        public void setLicenseImgUrl(String licenseImgUrl) {
            this.licenseImgUrl = licenseImgUrl;
        }

        public void setMiddleName(String middleName) {
            this.middleName = middleName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPwdUpdateTime(List<Integer> pwdUpdateTime) {
            this.pwdUpdateTime = pwdUpdateTime;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setReferralCode(String referralCode) {
            this.referralCode = referralCode;
        }

        public void setRegionType(String regionType) {
            this.regionType = regionType;
        }

        public void setRegisterStep(int registerStep) {
            this.registerStep = registerStep;
        }

        /**
         * Stores the reference passed in; passing null clears the vehicle.
         */
        public void setRegisterVehicleDTO(RegisterVehicleDTOBean registerVehicleDTO) {
            this.registerVehicleDTO = registerVehicleDTO;
        }

        public void setSsnEncrypted(String ssnEncrypted) {
            this.ssnEncrypted = ssnEncrypted;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateId(int updateId) {
            this.updateId = updateId;
        }

        public void setUpdateTime(List<Integer> updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        /**
         * Holds one vehicle. Driving record, insurance and registration each pair an image URL
         * with a long expiry field, while the vehicle image has no expiry.
         */
        public static class RegisterVehicleDTOBean implements Serializable {
            private String category;
            /**
             * Stored apart from the outer courier id; nothing here keeps the two equal.
             */
            private int courierId;
            private long drivingRecordExpireLong;
            private String drivingRecordImgUrl;
            private int id;
            private long insuranceExpireLong;
            private String insuranceImgUrl;
            private String make;
            /**
             * Mileage is a string while year is an int, so only year defaults to 0 when unset.
             */
            private String mileage;
            private String model;
            private long registrationExpireLong;
            private String registrationImgUrl;
            private String vehicleImgUrl;
            private String vehicleNo;
            private String vinNumber;
            private int year;

            public String getCategory() {
                return category;
            }

            public int getCourierId() {
                return courierId;
            }

            /**
             * Returns 0 when no expiry was set, because long fields default to 0.
             */
            public long getDrivingRecordExpireLong() {
                return drivingRecordExpireLong;
            }

            public String getDrivingRecordImgUrl() {
                return drivingRecordImgUrl;
            }

            public int getId() {
                return id;
            }

            public long getInsuranceExpireLong() {
                return insuranceExpireLong;
            }

            public String getInsuranceImgUrl() {
                return insuranceImgUrl;
            }

            public String getMake() {
                return make;
            }

            public String getMileage() {
                return mileage;
            }

            public String getModel() {
                return model;
            }

            public long getRegistrationExpireLong() {
                return registrationExpireLong;
            }

            public String getRegistrationImgUrl() {
                return registrationImgUrl;
            }

            public String getVehicleImgUrl() {
                return vehicleImgUrl;
            }

            public String getVehicleNo() {
                return vehicleNo;
            }

            public String getVinNumber() {
                return vinNumber;
            }

            public int getYear() {
                return year;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCourierId(int courierId) {
                this.courierId = courierId;
            }

            public void setDrivingRecordExpireLong(long drivingRecordExpireLong) {
                this.drivingRecordExpireLong = drivingRecordExpireLong;
            }

            public void setDrivingRecordImgUrl(String drivingRecordImgUrl) {
                this.drivingRecordImgUrl = drivingRecordImgUrl;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInsuranceExpireLong(long insuranceExpireLong) {
                this.insuranceExpireLong = insuranceExpireLong;
            }

            public void setInsuranceImgUrl(String insuranceImgUrl) {
                this.insuranceImgUrl = insuranceImgUrl;
            }

            public void setMake(String make) {
                this.make = make;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public void setRegistrationExpireLong(long registrationExpireLong) {
                this.registrationExpireLong = registrationExpireLong;
            }

            public void setRegistrationImgUrl(String registrationImgUrl) {
                this.registrationImgUrl = registrationImgUrl;
            }

            public void setVehicleImgUrl(String vehicleImgUrl) {
                this.vehicleImgUrl = vehicleImgUrl;
            }

            public void setVehicleNo(String vehicleNo) {
                this.vehicleNo = vehicleNo;
            }

            public void setVinNumber(String vinNumber) {
                this.vinNumber = vinNumber;
            }

            /**
             * Any int is stored, including 0 or a negative value.
             */
            public void setYear(int year) {
                this.year = year;
            }
        }
    }
}
