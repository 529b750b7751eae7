/*
 * Pairs a LoginOutputModel with a Status as one result. No constructor is declared, so the default
 * one leaves both null until their setters are called.
 */
package com.lanvitro.customer.model;

public class LinkOutput {
    private LoginOutputModel loginOutputModel;
    private Status status;

    public LoginOutputModel getLoginOutputModel() {
        return loginOutputModel;
    }

    public Status getStatus() {
        return status;
    }

    public void setLoginOutputModel(LoginOutputModel loginOutputModel) {
        this.loginOutputModel = loginOutputModel;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LinkOutput{" +
                "loginOutputModel=" + loginOutputModel +
                ", status=" + status +
                '}';
    }
}
