/*
 * Collects the records and values returned by a login into one mutable holder: user, workflow,
 * Aadhaar, address, salary, photo, bank, institution, organization, documents, referral and
 * mapping records, plus status, tokens, OTP and device data. Each field is filled through its
 * setter and read back through its getter. No code here checks, derives or links fields, so any of
 * them may be null when read. The nested AuthenticationOutput holds the identity and token strings
 * and is kept in authenticationOutput, and toString writes every field into one line.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBInstitution;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.dbModels.DBUserReferral;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;

import java.util.ArrayList;

public class LoginOutputModel {

    private DBUser dbUser;
    private WorkFlow workFlow;
    private DBAadhaar dbAadhaar;
    private DBAddress dbAddress;
    private DBSalary dbSalary;
    private DBPhoto dbPhoto;
    private DBBank dbBank;
    /**
     * A primitive int that starts at 0, so a model whose setter was never called reads the same as
     * one explicitly set to 0.
     */
    private int firstTime;
    private AuthenticationOutput authenticationOutput;
    private Status status;
    private String fbAccessToken;
    private String deviceUUID;
    private DBInstitution dbInstitution;
    private DBOrganization dbOrganization;
    /**
     * Holds whatever list reference the setter received, or null if it was never called; no empty
     * list is created by default.
     */
    private ArrayList<DBDocument> dbDocuments;
    private String otp;
    private DBChannel channel;
    private DBUserReferral dbUserReferral;
    private DBNBFCMapping dbnbfcMapping;


    /**
     * A non-static inner class, so each instance needs an enclosing LoginOutputModel, as in
     * model.new AuthenticationOutput(), and keeps a reference to that outer object.
     */
    public class AuthenticationOutput
    {
        /**
         * All four strings start null. refreshGeneratedTime is stored as plain text with no
         * parsing or format check.
         */
        private String identityID, token, refresh ,refreshGeneratedTime;

        public String getIdentityID() {
            return identityID;
        }

        public String getRefresh() {
            return refresh;
        }

        public String getRefreshGeneratedTime() {
            return refreshGeneratedTime;
        }

        public String getToken() {
            return token;
        }

        public void setIdentityID(String identityID) {
            this.identityID = identityID;
        }

        public void setRefresh(String refresh) {
            this.refresh = refresh;
        }

        public void setRefreshGeneratedTime(String refreshGeneratedTime) {
            this.refreshGeneratedTime = refreshGeneratedTime;
        }

        public void setToken(String token) {
            this.token = token;
        }

        @Override
        public String toString() {
            // String concatenation turns a null field into the text null, so an empty instance
            // prints identityID='null' and likewise for the other three fields.
            return "AuthenticationOutput{" +
                    "identityID='" + identityID + '\'' +
                    ", token='" + token + '\'' +
                    ", refresh='" + refresh + '\'' +
                    ", refreshGeneratedTime='" + refreshGeneratedTime + '\'' +
                    '}';
        }
    }




    /**
     * Returns the same instance that was set, so changes made through it are visible to every
     * holder of this model.
     */
    public AuthenticationOutput getAuthenticationOutput() {
        return authenticationOutput;
    }

    public DBChannel getChannel() {
        return channel;
    }

    public DBAadhaar getDbAadhaar() {
        return dbAadhaar;
    }

    public DBAddress getDbAddress() {
        return dbAddress;
    }

    public DBBank getDbBank() {
        return dbBank;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing items through it
     * changes this model's contents.
     */
    public ArrayList<DBDocument> getDbDocuments() {
        return dbDocuments;
    }

    public DBInstitution getDbInstitution() {
        return dbInstitution;
    }

    public DBOrganization getDbOrganization() {
        return dbOrganization;
    }

    public DBPhoto getDbPhoto() {
        return dbPhoto;
    }

    public DBSalary getDbSalary() {
        return dbSalary;
    }

    public DBUser getDbUser() {
        return dbUser;
    }

    public DBUserReferral getDbUserReferral() {
        return dbUserReferral;
    }

    public DBNBFCMapping getDbnbfcMapping() {
        return dbnbfcMapping;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public String getFbAccessToken() {
        return fbAccessToken;
    }

    /**
     * Reads 0 until setFirstTime is called.
     */
    public int getFirstTime() {
        return firstTime;
    }

    public String getOtp() {
        return otp;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    /**
     * Accepts an AuthenticationOutput built from any LoginOutputModel; the object keeps its own
     * outer reference, which need not be this model.
     */
    public void setAuthenticationOutput(AuthenticationOutput authenticationOutput) {
        this.authenticationOutput = authenticationOutput;
    }

    public void setChannel(DBChannel channel) {
        this.channel = channel;
    }

    public void setDbAadhaar(DBAadhaar dbAadhaar) {
        this.dbAadhaar = dbAadhaar;
    }

    public void setDbAddress(DBAddress dbAddress) {
        this.dbAddress = dbAddress;
    }

    public void setDbBank(DBBank dbBank) {
        this.dbBank = dbBank;
    }

    /**
     * Stores the caller's list reference, so the caller and this model share one list afterwards.
     */
    public void setDbDocuments(ArrayList<DBDocument> dbDocuments) {
        this.dbDocuments = dbDocuments;
    }

    public void setDbInstitution(DBInstitution dbInstitution) {
        this.dbInstitution = dbInstitution;
    }

    public void setDbOrganization(DBOrganization dbOrganization) {
        this.dbOrganization = dbOrganization;
    }

    public void setDbPhoto(DBPhoto dbPhoto) {
        this.dbPhoto = dbPhoto;
    }

    public void setDbSalary(DBSalary dbSalary) {
        this.dbSalary = dbSalary;
    }

    public void setDbUser(DBUser dbUser) {
        this.dbUser = dbUser;
    }

    public void setDbUserReferral(DBUserReferral dbUserReferral) {
        this.dbUserReferral = dbUserReferral;
    }

    public void setDbnbfcMapping(DBNBFCMapping dbnbfcMapping) {
        this.dbnbfcMapping = dbnbfcMapping;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public void setFbAccessToken(String fbAccessToken) {
        this.fbAccessToken = fbAccessToken;
    }

    public void setFirstTime(int firstTime) {
        this.firstTime = firstTime;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    /**
     * Nested records are rendered through their own toString, string fields are wrapped in single
     * quotes, and nulls print as null. dbDocuments uses the list's own format, so an empty list
     * prints as [] and an unset one as null.
     */
    @Override
    public String toString() {
        return "LoginOutputModel{" +
                "dbUser=" + dbUser +
                ", workFlow=" + workFlow +
                ", dbAadhaar=" + dbAadhaar +
                ", dbAddress=" + dbAddress +
                ", dbSalary=" + dbSalary +
                ", dbPhoto=" + dbPhoto +
                ", dbBank=" + dbBank +
                ", firstTime=" + firstTime +
                ", authenticationOutput=" + authenticationOutput +
                ", status=" + status +
                ", fbAccessToken='" + fbAccessToken + '\'' +
                ", deviceUUID='" + deviceUUID + '\'' +
                ", dbInstitution=" + dbInstitution +
                ", dbOrganization=" + dbOrganization +
                ", dbDocuments=" + dbDocuments +
                ", otp='" + otp + '\'' +
                ", channel=" + channel +
                ", dbUserReferral=" + dbUserReferral +
                ", dbnbfcMapping=" + dbnbfcMapping +
                '}';
    }
}
