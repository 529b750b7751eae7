/*
 * Serializable input carrying social-account identifiers for a credit line: LinkedIn ID, credit
 * line ID, Facebook ID and Facebook access token. A fetched LinkedIn profile and a flag for
 * skipping the social step can be added later through setters.
 */
package com.lanvitro.customer.model;

import com.bellanix.Models.LinkedInProfile;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if any LinkedInProfile it holds is itself
 * serializable.
 */
public class DealSweetenerInput implements Serializable {
    private String linkedInID;
    private String creditLineID;
    private String facebookID;
    private String facebookAccessToken;
    /**
     * Not set by the constructor; stays null until setLinkedInProfile is called.
     */
    private LinkedInProfile linkedInProfile;
    /**
     * Defaults to false, so the social step is not skipped unless setSkipSocialConnect(true) is
     * called.
     */
    private boolean skipSocialConnect;

    /**
     * Only the four identifiers are set here; the profile and the skip flag keep their defaults.
     */
    public DealSweetenerInput(String linkedInID, String creditLineID, String facebookID, String facebookAccessToken) {
        this.linkedInID = linkedInID;
        this.creditLineID = creditLineID;
        this.facebookID = facebookID;
        this.facebookAccessToken = facebookAccessToken;
    }

    public String getCreditLineID() {
        return creditLineID;
    }

    public String getFacebookAccessToken() {
        return facebookAccessToken;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public String getLinkedInID() {
        return linkedInID;
    }

    public LinkedInProfile getLinkedInProfile() {
        return linkedInProfile;
    }

    public boolean isSkipSocialConnect() {
        return skipSocialConnect;
    }

    public void setCreditLineID(String creditLineID) {
        this.creditLineID = creditLineID;
    }

    public void setFacebookAccessToken(String facebookAccessToken) {
        this.facebookAccessToken = facebookAccessToken;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public void setLinkedInID(String linkedInID) {
        this.linkedInID = linkedInID;
    }

    public void setLinkedInProfile(LinkedInProfile linkedInProfile) {
        this.linkedInProfile = linkedInProfile;
    }

    public void setSkipSocialConnect(boolean skipSocialConnect) {
        this.skipSocialConnect = skipSocialConnect;
    }

    /**
     * Prints every field, including the access token and the nested profile's own toString.
     */
    @Override
    public String toString() {
        return "DealSweetenerInput{" +
                "linkedInID='" + linkedInID + '\'' +
                ", creditLineID='" + creditLineID + '\'' +
                ", facebookID='" + facebookID + '\'' +
                ", facebookAccessToken='" + facebookAccessToken + '\'' +
                ", linkedInProfile=" + linkedInProfile +
                ", skipSocialConnect=" + skipSocialConnect +
                '}';
    }
}
