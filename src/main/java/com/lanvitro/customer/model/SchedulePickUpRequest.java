/*
 * Builds a pickup scheduling request. The two-argument constructor sets only requestType and
 * pinCode. The six-argument one also sets loanID and pickupAddress, and takes pickupDate,
 * startTime and endTime from the SchedulePickupResponse items passed in. Fields the chosen
 * constructor does not set stay null unless set later.
 */
package com.lanvitro.customer.model;

public class SchedulePickUpRequest {

    private String requestType;

    private String pinCode;

    private String pickupAddress;

    private String pickupDate;

    private String startTime;

    private String endTime;

    private String loanID;

    public SchedulePickUpRequest(String requestType, String pinCode) {
        this.requestType = requestType;
        this.pinCode = pinCode;
    }

    /**
     * The parameters run requestType, loanID, pinCode, which differs from the field order.
     * pickUpData and timeSlot are typed Object, so any value compiles; they are read only through
     * the instanceof checks below.
     */
    public SchedulePickUpRequest(String requestType, String loanID, String pinCode, String pickupAddress, Object pickUpData, Object timeSlot) {
        this.requestType = requestType;
        this.loanID = loanID;
        this.pinCode = pinCode;
        this.pickupAddress = pickupAddress;

        // instanceof is false for null or for any other type, so pickupDate then stays null
        // without an error. Passing a PickUpData copies its date string.
        if (pickUpData instanceof SchedulePickupResponse.PickUpData) {
            this.pickupDate = ((SchedulePickupResponse.PickUpData) pickUpData).getPickupDate();
        }

        // For a TimeSlot whose start is "10:00" and end is "12:00", startTime becomes "10:00" and
        // endTime "12:00"; for null or any other type both stay null.
        if (timeSlot instanceof SchedulePickupResponse.TimeSlot) {
            SchedulePickupResponse.TimeSlot timeSlot1 = (SchedulePickupResponse.TimeSlot) timeSlot;

            this.startTime = timeSlot1.getStartTime();
            this.endTime = timeSlot1.getEndTime();
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLoanID() {
        return loanID;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getRequestType() {
        return requestType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLoanID(String loanID) {
        this.loanID = loanID;
    }

    public void setPickupAddress(String pickupAddress) {
        this.pickupAddress = pickupAddress;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "SchedulePickUpRequest{" +
                "requestType='" + requestType + '\'' +
                ", pinCode='" + pinCode + '\'' +
                ", pickupAddress='" + pickupAddress + '\'' +
                ", pickupDate='" + pickupDate + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", loanID='" + loanID + '\'' +
                '}';
    }
}
