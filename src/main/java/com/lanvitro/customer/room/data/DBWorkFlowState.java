/*
 * Stores workflow status records in the Room table WorkFlowState, one row per distinct
 * workFlowState value; they are read and written through DBWorkFlowStateDao below.
 */
package com.lanvitro.customer.room.data;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "WorkFlowState")
public class DBWorkFlowState {
    /**
     * The state string itself is the primary key, so a REPLACE insert with an existing state
     * overwrites that row whatever userID it carries; rows are not keyed by user.
     */
    @NonNull
    @PrimaryKey
    private String  workFlowState;

    private String userID;
    private String workFlowStatus;
    /**
     * Primitive, so a record that never set it reads back as 0.
     */
    private int statusCode;
    private String message;
    private String updatedBy;
    /**
     * Unlike DBUser's channel flag, this boolean is not ignored, so Room keeps it in the table.
     */
    private boolean isWorkflowApplicable;


    @Override
    public String toString() {
        // Lists userID first although workFlowState is the key, and reads the fields directly
        // rather than through the getters.
        return "DBWorkFlowState{" +
                "userID='" + userID + '\'' +
                ", workFlowState='" + workFlowState + '\'' +
                ", workFlowStatus='" + workFlowStatus + '\'' +
                ", statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", updatedBy='" + updatedBy + '\'' +
                ", isWorkflowApplicable=" + isWorkflowApplicable +
                '}';
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public String getUserID() {
        return userID;
    }

    public String getWorkFlowState() {
        return workFlowState;
    }

    public String getWorkFlowStatus() {
        return workFlowStatus;
    }

    public boolean isWorkflowApplicable() {
        return isWorkflowApplicable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setWorkFlowState(String workFlowState) {
        this.workFlowState = workFlowState;
    }

    public void setWorkFlowStatus(String workFlowStatus) {
        this.workFlowStatus = workFlowStatus;
    }

    public void setWorkflowApplicable(boolean applicable) {
        isWorkflowApplicable = applicable;
    }
}
