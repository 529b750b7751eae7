package com.lanvitro.customer.model;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * A phone contact offered in the referral invite list, with whether the user has selected it.
 */
public class UserContact {
    private boolean selected;
    private String userID;
    private String name;
    private ArrayList<String> phoneNumber;
    private ArrayList<String> emailID;
    private String birthdayDate;
    private String aniversaryDate;
    private String contactID;
    private String updatedBy;
    private String contactLastModifiedDate;

    public UserContact() {
    }

    public UserContact(boolean selected, String name, ArrayList<String> phoneNumber, ArrayList<String> emailID, String birthdayDate,
                       String aniversaryDate, String contactID, String contactLastModifiedDate) {
        this.selected = selected;
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailID = emailID;
        this.birthdayDate = birthdayDate;
        this.aniversaryDate = aniversaryDate;
        this.contactID = contactID;
        this.contactLastModifiedDate = contactLastModifiedDate;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getUserID() {
        return userID;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPhoneNumber() {
        return phoneNumber;
    }

    public ArrayList<String> getEmailID() {
        return emailID;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getAniversaryDate() {
        return aniversaryDate;
    }

    public String getContactID() {
        return contactID;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getContactLastModifiedDate() {
        return contactLastModifiedDate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(ArrayList<String> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setEmailID(ArrayList<String> emailID) {
        this.emailID = emailID;
    }

    public void setBirthdayDate(String birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public void setAniversaryDate(String aniversaryDate) {
        this.aniversaryDate = aniversaryDate;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setContactLastModifiedDate(String contactLastModifiedDate) {
        this.contactLastModifiedDate = contactLastModifiedDate;
    }

    @Override
    public String toString() {
        return "UserContact{" +
                "selected=" + selected +
                ", userID='" + userID + '\'' +
                ", name='" + name + '\'' +
                ", phoneNumber=" + phoneNumber +
                ", emailID=" + emailID +
                ", birthdayDate='" + birthdayDate + '\'' +
                ", aniversaryDate='" + aniversaryDate + '\'' +
                ", contactID='" + contactID + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", contactLastModifiedDate='" + contactLastModifiedDate + '\'' +
                '}';
    }

    /**
     * Orders contacts by name, ignoring case.
     */
    public class UserContactComparator implements Comparator<UserContact> {
        @Override
        public int compare(UserContact contact1, UserContact contact2) {
            return contact1.getName().compareToIgnoreCase(contact2.getName());
        }
    }
}
