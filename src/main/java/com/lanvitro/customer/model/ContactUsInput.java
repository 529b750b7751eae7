package com.lanvitro.customer.model;

/**
 * A message from the user to customer support.
 */
public class ContactUsInput {
    private String subject;
    private String message;

    public ContactUsInput() {
    }

    public ContactUsInput(String subject, String message) {
        this.subject = subject;
        this.message = message;
    }

    public String getSubject() {
        return subject;
    }

    public String getMessage() {
        return message;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ContactUsInput{" +
                "subject='" + subject + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
