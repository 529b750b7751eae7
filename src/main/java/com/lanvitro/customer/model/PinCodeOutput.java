/*
 * Holds the result of a pin code lookup: the pin code record, a status, a serviceable flag and a
 * patnerCode. Three constructors fill different subsets of these fields.
 */
package com.lanvitro.customer.model;

import com.lanvitro.customer.dbModels.DBPinCode;

public class PinCodeOutput {
    private DBPinCode dbPinCode;
    private Status status;
    /**
     * Starts false. Its accessors are isServiceable and setServiceable, so bean-style tools see a
     * property called serviceable.
     */
    private boolean isServiceable;
    private String patnerCode;

    /**
     * Leaves isServiceable false and patnerCode null.
     */
    public PinCodeOutput(DBPinCode dbPinCode, Status status) {
        this.dbPinCode = dbPinCode;
        this.status = status;
    }

    public DBPinCode getDbPinCode() {
        return dbPinCode;
    }

    public String getPatnerCode() {
        return patnerCode;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isServiceable() {
        return isServiceable;
    }

    public void setDbPinCode(DBPinCode dbPinCode) {
        this.dbPinCode = dbPinCode;
    }

    public void setPatnerCode(String patnerCode) {
        this.patnerCode = patnerCode;
    }

    public void setServiceable(boolean serviceable) {
        isServiceable = serviceable;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PinCodeOutput{" +
                "dbPinCode=" + dbPinCode +
                ", status=" + status +
                ", isServiceable=" + isServiceable +
                ", patnerCode='" + patnerCode + '\'' +
                '}';
    }

    public PinCodeOutput(DBPinCode dbPinCode, Status status, boolean isServiceable, String patnerCode) {
        this.dbPinCode = dbPinCode;
        this.status = status;
        this.isServiceable = isServiceable;
        this.patnerCode = patnerCode;
    }

    /**
     * Sets only status, leaving dbPinCode and patnerCode null and isServiceable false.
     */
    public PinCodeOutput(Status status) {
        this.status = status;
    }
}
