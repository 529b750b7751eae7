package com.bellanix.Models;

import java.io.Serializable;

/**
 * The LinkedIn member profile handed to SocialLoginResponseListener.linkedInLoginResponse and sent
 * along in DealSweetenerInput, so it is Serializable.
 */
public class LinkedInProfile implements Serializable {
    private String id;
    private String firstName;
    private String lastName;
    private String emailAddress;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    @Override
    public String toString() {
        return "LinkedInProfile{id='" + id + "', firstName='" + firstName + "', lastName='" + lastName
                + "', emailAddress='" + emailAddress + "'}";
    }
}
