/*
 * Holds the result of a profile and education step: user, status, Aadhaar, address, salary,
 * workflow, credit line and mapping records. Each field has its own getter and setter, and nothing
 * here checks or links them. The only constructor is the implicit default one, so every field is
 * null until it is set.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.WorkFlow;

public class ProfileAndEducationalOutput {

    private DBUser dbUser;
    private Status status;
    private DBAadhaar dbAadhaar;
    private DBAddress dbAddress;
    private DBSalary dbSalary;
    private WorkFlow workFlow;
    /**
     * Named creditLine, without the db prefix that most sibling fields use, so its accessors are
     * getCreditLine and setCreditLine.
     */
    private DBCreditLine creditLine;

    public DBCreditLine getCreditLine() {
        return creditLine;
    }

    public DBAadhaar getDbAadhaar() {
        return dbAadhaar;
    }

    public DBAddress getDbAddress() {
        return dbAddress;
    }

    public DBSalary getDbSalary() {
        return dbSalary;
    }

    public DBUser getDbUser() {
        return dbUser;
    }

    /**
     * Reads the field declared at the bottom of the class; where a field is declared has no effect
     * on its use here.
     */
    public DBNBFCMapping getDbnbfcMapping() {
        return dbnbfcMapping;
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    public void setCreditLine(DBCreditLine creditLine) {
        this.creditLine = creditLine;
    }

    public void setDbAadhaar(DBAadhaar dbAadhaar) {
        this.dbAadhaar = dbAadhaar;
    }

    public void setDbAddress(DBAddress dbAddress) {
        this.dbAddress = dbAddress;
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


    @Override
    public String toString() {
        // Lists all eight fields, and a null one prints as null.
        return "ProfileAndEducationalOutput{" +
                "dbUser=" + dbUser +
                ", status=" + status +
                ", dbAadhaar=" + dbAadhaar +
                ", dbAddress=" + dbAddress +
                ", dbSalary=" + dbSalary +
                ", workFlow=" + workFlow +
                ", creditLine=" + creditLine +
                ", dbnbfcMapping=" + dbnbfcMapping +
                '}';
    }

    /**
     * Placed after the methods but starts null like the others.
     */
    private DBNBFCMapping dbnbfcMapping;

}
