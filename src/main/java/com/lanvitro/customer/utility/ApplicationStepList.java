/*
 * Holds the ordered names of ten application steps, added once at construction from Profile to
 * FinalApproval, so a step's index in the list gives its place in that sequence.
 */
package com.lanvitro.customer.utility;

import java.util.ArrayList;

final class ApplicationStepList extends ArrayList<String> {
    private static final long serialVersionUID = 1L;

    ApplicationStepList() {
        this.add("Profile");
        this.add("PreApproval");
        this.add("SocialConnect");
        this.add("WorkEmail");
        this.add("Selfie");

        this.add("SalarySlip");
        this.add("BankStatement");
        this.add("CIBIL");
        this.add("Kyc");
        this.add("FinalApproval");
    }

}
