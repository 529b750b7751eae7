/*
 * Holds one device contact: a name, lists of phone numbers and email IDs, optional birthday and
 * anniversary dates, the contactID and its last modification date, plus the owning userID and
 * updatedBy. The seven-argument constructor fills the contact fields, while userID and updatedBy
 * stay null until set through their setters. The class has no Room annotations, so it is only a
 * data holder.
 */
package com.lanvitro.customer.dbModels;

import java.util.ArrayList;

public class DBPhoneBook {
    private String userID;
    private String name;
    /**
     * The constructor and the setters store both lists by reference, and the getters return that
     * same list. Adding or removing an entry through any holder of the list therefore changes this
     * contact.
     */
    private ArrayList<String> phoneNumber;
    private ArrayList<String> emailID;
    private String birthdayDate;//could be null if not available
    private String aniversaryDate;//could be null if not available
    private String contactID;// identification unique
    private String updatedBy;
    private String contactLastModifiedDate;//Last updated to phone contact Date of user device

    public String getAniversaryDate() {
        return aniversaryDate;
    }

    public String getBirthdayDate() {
        return birthdayDate;
    }

    public String getContactID() {
        return contactID;
    }

    public String getContactLastModifiedDate() {
        return contactLastModifiedDate;
    }

    public ArrayList<String> getEmailID() {
        return emailID;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPhoneNumber() {
        return phoneNumber;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public void setAniversaryDate(String aniversaryDate) {
        this.aniversaryDate = aniversaryDate;
    }

    public void setBirthdayDate(String birthdayDate) {
        this.birthdayDate = birthdayDate;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public void setContactLastModifiedDate(String contactLastModifiedDate) {
        this.contactLastModifiedDate = contactLastModifiedDate;
    }

    public void setEmailID(ArrayList<String> emailID) {
        this.emailID = emailID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(ArrayList<String> phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Lists print through ArrayList.toString. For example, a phoneNumber list of "123" and "456"
     * appears as phoneNumber=[123, 456], and a null list appears as phoneNumber=null.
     */
    @Override
    public String toString() {
        return "DBPhoneBook{" +
                "userID='" + userID + '\'' +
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
     * Leaves every field null, for callers that fill the contact through setters.
     */
    public DBPhoneBook() {

    }

    /**
     * Fills everything except userID and updatedBy, which must be set afterwards. For example, a
     * contact with no birthday passes null for birthdayDate, as the field comment allows.
     */
    public DBPhoneBook(String name, ArrayList<String> phoneNumber, ArrayList<String> emailID, String birthdayDate, String aniversaryDate, String contactID, String contactLastModifiedDate) {
        this.name = name;
        this.phoneNumber = phoneNumber;
        this.emailID = emailID;
        this.birthdayDate = birthdayDate;
        this.aniversaryDate = aniversaryDate;
        this.contactID = contactID;
        this.contactLastModifiedDate = contactLastModifiedDate;
    }
}
