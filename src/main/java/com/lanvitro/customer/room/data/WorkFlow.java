/*
 * Room entity for the WorkFlow table that records, per user, the current, previous and next step
 * names. It also holds a list of DBWorkFlowState objects that lives only in memory and is never
 * stored in the table.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "WorkFlow")
public class WorkFlow {
    /**
     * The primary key, which must not be null on insert or update.
     */
    @NonNull
    @PrimaryKey
    private String userID;
    /**
     * Excluded from the table, so rows read back from the database have this list null until
     * setDbWorkFlowStates is called.
     */
    @Ignore
    private List<DBWorkFlowState> dbWorkFlowStates;
    private String currentStep;
    private String previousStep;
    private String nextStep;

    public WorkFlow() {

    }

    public String getCurrentStep() {
        return currentStep;
    }

    public List<DBWorkFlowState> getDbWorkFlowStates() {
        return dbWorkFlowStates;
    }

    public String getNextStep() {
        return nextStep;
    }

    public String getPreviousStep() {
        return previousStep;
    }

    public String getUserID() {
        return userID;
    }

    public void setCurrentStep(String currentStep) {
        this.currentStep = currentStep;
    }

    public void setDbWorkFlowStates(List<DBWorkFlowState> dbWorkFlowStates) {
        this.dbWorkFlowStates = dbWorkFlowStates;
    }

    public void setNextStep(String nextStep) {
        this.nextStep = nextStep;
    }

    public void setPreviousStep(String previousStep) {
        this.previousStep = previousStep;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }


    @Override
    public String toString() {
        return "WorkFlow{" +
                "userID='" + userID + '\'' +
                ", dbWorkFlowStates=" + dbWorkFlowStates +
                ", currentStep='" + currentStep + '\'' +
                ", previousStep='" + previousStep + '\'' +
                ", nextStep='" + nextStep + '\'' +
                '}';
    }

    /**
     * Leaves userID null, so call setUserID before passing the object to the DAO.
     */
    public WorkFlow(ArrayList<DBWorkFlowState> dbWorkFlowStates, String currentStep, String previousStep, String nextStep) {
        this.dbWorkFlowStates = dbWorkFlowStates;
        this.currentStep = currentStep;
        this.previousStep = previousStep;
        this.nextStep = nextStep;
    }
}
