package com.lanvitro.customer.model;

import com.lanvitro.customer.room.data.WorkFlow;

/**
 * Response to a verification email request: the status and the user's workflow.
 */
public class VerifyEmailResponse {
    private Status status;
    private WorkFlow workFlow;

    public VerifyEmailResponse() {
    }

    public Status getStatus() {
        return status;
    }

    public WorkFlow getWorkFlow() {
        return workFlow;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setWorkFlow(WorkFlow workFlow) {
        this.workFlow = workFlow;
    }

    @Override
    public String toString() {
        return "VerifyEmailResponse{" +
                "status=" + status +
                ", workFlow=" + workFlow +
                '}';
    }
}
