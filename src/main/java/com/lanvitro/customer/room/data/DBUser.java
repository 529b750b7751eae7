/*
 * Holds a customer profile both as a Room row in the DBUser table and as a Serializable object
 * that can be handed around whole. Room turns each non-ignored private field into a column, and
 * fills and reads it through the matching getter and setter, so renaming a field, getter or setter
 * without the other two breaks the mapping. The three @Ignore fields exist only in memory, so a
 * DBUser read back from the database has them at null or false. DBUserDao in the next file stores
 * and loads these objects.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.io.Serializable;
import java.util.Map;

/**
 * Room names the table DBUser explicitly, and the DAO's SQL strings use that name, so changing
 * tableName means changing every query there too. Serializable covers the ignored fields as well,
 * so preferences must hold a serializable Map implementation or writing the object out fails.
 */
@Entity(tableName = "DBUser")
public class DBUser implements Serializable{
    /**
     * The single primary key, which Room requires to be non-null; setUserID does not check, so
     * callers must set a real id before an insert. Inserts with the DAO's REPLACE strategy
     * overwrite any existing row that has the same userID.
     */
    @NonNull
    @PrimaryKey
    private String userID;
    private String cognitoUserID;
    private String firstName;
    private String lastName;
    private String personalEmailID;
    private String officialEmailID;
    private String mobileNo;
    private String facebookID;
    private String linkedInID;
    private String dateOfBirth;
    private String gender;
    private String maritalStatus;
    private String panNumber;
    private String organizationID;
    private String employmentType;
    private String industry;
    /**
     * Primitive columns such as this one and the counts below default to 0, so a profile that
     * never set them cannot be told apart from one that set them to zero.
     */
    private int experienceInMonths;
    private String highestEducationalDegree;
    private String updatedBy;
    private String designation;

    @Ignore
    private Map<String, Integer> preferences;
    /**
     * These two values are longs while the counts and score below are ints; both kinds map to
     * SQLite INTEGER columns.
     */
    private long expenseOtherEmis;
    private long amountOutStanding;
    private int noOfLoans;
    private String institutionID;
    private String nationality;
    /**
     * Stored as a plain text column, unlike the ignored preferences map above; the two are set
     * separately.
     */
    private String preferencesString;
    private int cibilScore;

    /**
     * Ignored by Room; channelPresentInt below is the stored int, and setChannelPresent and
     * setChannelPresentInt each change only their own field, so a loaded object has this at false
     * whatever the int holds.
     */
    @Ignore
    private boolean isChannelPresent;
    private int channelPresentInt;

    private String referenceContact;

    /**
     * Ignored by Room and, unlike the other two ignored fields, left out of toString, so it
     * appears neither in the table nor in that text.
     */
    @Ignore
    private String loanPurpose;




    @Override
    public String toString() {
        // Builds the text through the getters rather than the fields, includes the ignored
        // preferences map and channel flag, and prints a null String as the word null inside the
        // quotes.
        return "DBUser{" +
                "userID='" + getUserID() + '\'' +
                ", cognitoUserID='" + getCognitoUserID() + '\'' +
                ", firstName='" + getFirstName() + '\'' +
                ", lastName='" + getLastName() + '\'' +
                ", personalEmailID='" + getPersonalEmailID() + '\'' +
                ", officialEmailID='" + getOfficialEmailID() + '\'' +
                ", mobileNo='" + getMobileNo() + '\'' +
                ", facebookID='" + getFacebookID() + '\'' +
                ", linkedInID='" + getLinkedInID() + '\'' +
                ", dateOfBirth='" + getDateOfBirth() + '\'' +
                ", gender='" + getGender() + '\'' +
                ", maritalStatus='" + getMaritalStatus() + '\'' +
                ", panNumber='" + getPanNumber() + '\'' +
                ", organizationID='" + getOrganizationID() + '\'' +
                ", employmentType='" + getEmploymentType() + '\'' +
                ", industry='" + getIndustry() + '\'' +
                ", experienceInMonths=" + getExperienceInMonths() +
                ", highestEducationalDegree='" + getHighestEducationalDegree() + '\'' +
                ", updatedBy='" + getUpdatedBy() + '\'' +
                ", designation='" + getDesignation() + '\'' +
                ", preferences=" + getPreferences() +
                ", expenseOtherEmis=" + getExpenseOtherEmis() +
                ", amountOutStanding=" + getAmountOutStanding() +
                ", noOfLoans=" + getNoOfLoans() +
                ", institutionID='" + getInstitutionID() + '\'' +
                ", nationality='" + getNationality() + '\'' +
                ", preferencesString='" + getPreferencesString() + '\'' +
                ", cibilScore=" + getCibilScore() +
                ", isChannelPresent=" + isChannelPresent() +
                ", channelPresentInt=" + getChannelPresentInt() +
                ", referenceContact='" + getReferenceContact() + '\'' +
                '}';
    }

    public long getAmountOutStanding() {
        return amountOutStanding;
    }

    public int getChannelPresentInt() {
        return channelPresentInt;
    }

    public int getCibilScore() {
        return cibilScore;
    }

    public String getCognitoUserID() {
        return cognitoUserID;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDesignation() {
        return designation;
    }

    public String getEmploymentType() {
        return employmentType;
    }

    public long getExpenseOtherEmis() {
        return expenseOtherEmis;
    }

    public int getExperienceInMonths() {
        return experienceInMonths;
    }

    public String getFacebookID() {
        return facebookID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getHighestEducationalDegree() {
        return highestEducationalDegree;
    }

    public String getIndustry() {
        return industry;
    }

    public String getInstitutionID() {
        return institutionID;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLinkedInID() {
        return linkedInID;
    }

    public String getLoanPurpose() {
        return loanPurpose;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNationality() {
        return nationality;
    }

    public int getNoOfLoans() {
        return noOfLoans;
    }

    public String getOfficialEmailID() {
        return officialEmailID;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public String getPersonalEmailID() {
        return personalEmailID;
    }

    public Map<String, Integer> getPreferences() {
        return preferences;
    }

    public String getPreferencesString() {
        return preferencesString;
    }

    public String getReferenceContact() {
        return referenceContact;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * The getter and setter are named isChannelPresent and setChannelPresent, the bean pattern for
     * a boolean property called channelPresent.
     */
    public boolean isChannelPresent() {
        return isChannelPresent;
    }

    public void setAmountOutStanding(long amountOutStanding) {
        this.amountOutStanding = amountOutStanding;
    }

    public void setChannelPresent(boolean channelPresent) {
        isChannelPresent = channelPresent;
    }

    public void setChannelPresentInt(int channelPresentInt) {
        this.channelPresentInt = channelPresentInt;
    }

    public void setCibilScore(int cibilScore) {
        this.cibilScore = cibilScore;
    }

    public void setCognitoUserID(String cognitoUserID) {
        this.cognitoUserID = cognitoUserID;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmploymentType(String employmentType) {
        this.employmentType = employmentType;
    }

    public void setExpenseOtherEmis(long expenseOtherEmis) {
        this.expenseOtherEmis = expenseOtherEmis;
    }

    public void setExperienceInMonths(int experienceInMonths) {
        this.experienceInMonths = experienceInMonths;
    }

    public void setFacebookID(String facebookID) {
        this.facebookID = facebookID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHighestEducationalDegree(String highestEducationalDegree) {
        this.highestEducationalDegree = highestEducationalDegree;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public void setInstitutionID(String institutionID) {
        this.institutionID = institutionID;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLinkedInID(String linkedInID) {
        this.linkedInID = linkedInID;
    }

    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNoOfLoans(int noOfLoans) {
        this.noOfLoans = noOfLoans;
    }

    public void setOfficialEmailID(String officialEmailID) {
        this.officialEmailID = officialEmailID;
    }

    public void setOrganizationID(String organizationID) {
        this.organizationID = organizationID;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public void setPersonalEmailID(String personalEmailID) {
        this.personalEmailID = personalEmailID;
    }

    public void setPreferences(Map<String, Integer> preferences) {
        this.preferences = preferences;
    }

    public void setPreferencesString(String preferencesString) {
        this.preferencesString = preferencesString;
    }

    public void setReferenceContact(String referenceContact) {
        this.referenceContact = referenceContact;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
