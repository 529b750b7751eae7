package com.lanvitro.customer.model;

/**
 * An address as the app stores it, as JSON, in DBAddress (current and permanent address).
 */
public class GeoAddress {
    private String houseNo;
    private String addressLine1;
    private String addressLine2;
    private String locality;
    private String city;
    private String state;
    private String pinCode;
    private String homeTownAddress;

    public GeoAddress() {
    }

    public String getHouseNo() {
        return houseNo;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getHomeTownAddress() {
        return homeTownAddress;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setHomeTownAddress(String homeTownAddress) {
        this.homeTownAddress = homeTownAddress;
    }

    @Override
    public String toString() {
        return "GeoAddress{" +
                "houseNo='" + houseNo + '\'' +
                ", addressLine1='" + addressLine1 + '\'' +
                ", addressLine2='" + addressLine2 + '\'' +
                ", locality='" + locality + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", homeTownAddress='" + homeTownAddress + '\'' +
                '}';
    }
}
