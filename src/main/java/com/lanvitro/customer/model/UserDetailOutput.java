package com.lanvitro.customer.model;

/**
 * Response of the details validator.
 */
public class UserDetailOutput {
    private Status status;

    public UserDetailOutput() {
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "UserDetailOutput{" +
                "status=" + status +
                '}';
    }
}
