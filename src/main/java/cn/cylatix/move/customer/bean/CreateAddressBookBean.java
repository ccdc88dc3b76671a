/*
 * Holds one saved address, with a getter and setter for each field and no logic. Nothing is
 * checked, so string fields stay null until they are set.
 */
package cn.cylatix.move.customer.bean;

/**
 * An address book entry (常用地址). select is client state: the entry chosen in the list.
 */
public class CreateAddressBookBean {
    /**
     * Reads 0 when never set.
     */
    private long id;
    private String name;
    private String phone;
    private String address;
    private String addressDetail;
    private String addressExtra;
    /**
     * The string is stored as given; nothing here splits it or checks that it has two parts.
     */
    private String location; // "lng,lat"
    /**
     * Starts false. Nothing in this class keeps only one entry selected, so the code that sets it
     * must clear the others.
     */
    private boolean select;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressExtra() {
        return addressExtra;
    }

    public void setAddressExtra(String addressExtra) {
        this.addressExtra = addressExtra;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
