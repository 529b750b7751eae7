/*
 * Gathers the many records a fetch can return in one object: user, workflow, bank, salary,
 * Aadhaar, photo, address, organization, institution, documents, channel, DBNBFCMapping and bureau
 * data, plus a Status. Records come from several packages; DBChannel needs no import because it
 * sits in this model package. The only constructor takes the Status, so a response can report
 * failure while every record field is still null. Callers should read getStatus() first and
 * null-check each record before use.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBInstitution;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBBureau;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBOrganization;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;

import java.util.ArrayList;

public class FetchResponse {

    private DBUser dbUser;
    private WorkFlow workFlow;
    private Status status;
    private DBBank dbBank;
    private DBSalary dbSalary;
    private DBAadhaar dbAadhaar;
    private DBPhoto dbPhoto;
    private DBAddress dbAddress;
    private DBOrganization dbOrganization;
    private DBInstitution dbInstitution;
    /**
     * The only multi-record field; it stays null, not empty, when never set.
     */
    private ArrayList<DBDocument> dbDocuments;
    private DBChannel dbChannel;
    private DBNBFCMapping dbnbfcMapping;
    private DBBureau dbBureau;

    /**
     * Sets only the status; the thirteen record fields stay null until their setters run.
     */
    public FetchResponse(Status status) {
        this.status = status;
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

    public DBBureau getDbBureau() {
        return dbBureau;
    }

    public DBChannel getDbChannel() {
        return dbChannel;
    }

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

    public DBNBFCMapping getDbnbfcMapping() {
        return dbnbfcMapping;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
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

    public void setDbBureau(DBBureau dbBureau) {
        this.dbBureau = dbBureau;
    }

    public void setDbChannel(DBChannel dbChannel) {
        this.dbChannel = dbChannel;
    }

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

    public void setDbnbfcMapping(DBNBFCMapping dbnbfcMapping) {
        this.dbnbfcMapping = dbnbfcMapping;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    /**
     * Prints every field through its own toString(), and the document list through
     * ArrayList.toString(). Fields that were never set appear as "null".
     */
    @Override
    public String toString() {
        return "FetchResponse{" +
                "dbUser=" + dbUser +
                ", workFlow=" + workFlow +
                ", status=" + status +
                ", dbBank=" + dbBank +
                ", dbSalary=" + dbSalary +
                ", dbAadhaar=" + dbAadhaar +
                ", dbPhoto=" + dbPhoto +
                ", dbAddress=" + dbAddress +
                ", dbOrganization=" + dbOrganization +
                ", dbInstitution=" + dbInstitution +
                ", dbDocuments=" + dbDocuments +
                ", dbChannel=" + dbChannel +
                ", dbnbfcMapping=" + dbnbfcMapping +
                ", dbBureau=" + dbBureau +
                '}';
    }
}
