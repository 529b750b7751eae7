/*
 * Holds the reason text for an account deletion, set through its setter and null until then.
 */
package com.lanvitro.customer.model;

public class DeleteAccountInput {
    private String reasonToDelete;

    public String getReasonToDelete() {
        return reasonToDelete;
    }

    public void setReasonToDelete(String reasonToDelete) {
        this.reasonToDelete = reasonToDelete;
    }

    @Override
    public String toString() {
        return "DeleteAccountInput{" +
                "reasonToDelete='" + reasonToDelete + '\'' +
                '}';
    }
}
