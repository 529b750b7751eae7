package com.lanvitro.customer.model;

/**
 * Result code and message the backend returns with every call (10001 is success for most calls).
 */
public class Status {
    private int resCode;
    private String resMessage;

    public Status() {
    }

    /**
     * Carries only a message; resCode stays 0.
     */
    public Status(String resMessage) {
        this.resMessage = resMessage;
    }

    public int getResCode() {
        return resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResCode(int resCode) {
        this.resCode = resCode;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

    @Override
    public String toString() {
        return "Status{" +
                "resCode=" + resCode +
                ", resMessage='" + resMessage + '\'' +
                '}';
    }
}
