/*
 * Pairs a LoginOutputModel.AuthenticationOutput with a Status as the result of a token refresh.
 * Both fields stay null until their setters run, and toString relies on each one's own toString.
 */
package com.lanvitro.customer.model;

public class RefreshTokenOutput {
    private LoginOutputModel.AuthenticationOutput authenticationOutput;
    private Status status;

    public RefreshTokenOutput() {
    }


    public LoginOutputModel.AuthenticationOutput getAuthenticationOutput() {
        return authenticationOutput;
    }

    public Status getStatus() {
        return status;
    }

    public void setAuthenticationOutput(LoginOutputModel.AuthenticationOutput authenticationOutput) {
        this.authenticationOutput = authenticationOutput;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "RefreshTokenOutput{" +
                "authenticationOutput=" + authenticationOutput +
                ", status=" + status +
                '}';
    }
}
