/*
 * Holds the string names of workflow actions and supplies the ordered step list through
 * getWorkFlowOrder.
 */
package com.lanvitro.customer.utility;

import java.util.ArrayList;

public class WorkFlowEngineConstants {

    // action name constants
    public static final String WORK_EMAIL = "WorkEmail";
    public static final String SOCIAL_CONNECT = "SocialConnect";
    public static final String BANK_STATEMENT = "BankStatement";
    public static final String CIBIL = "CIBIL";
    public static final String PROFILE = "Profile";
    public static final String KYC = "Kyc";
    public static final String PRE_APPROVAL = "PreApproval";
    public static final String CREDIT_CHECK = "FinalCreditCheck";
    public static final String SALARY_SLIP = "SalarySlip";
    public static final String FINAL_APPROVAL = "FinalApproval";
    public static final String SELFIE = "Selfie";

    public WorkFlowEngineConstants() {
    }

    /**
     * Returns a new ApplicationStepList on every call, so a caller can change its list without
     * affecting other callers.
     */
    public static ArrayList<String> getWorkFlowOrder(){
        ArrayList<String> workFlowOrder;
        workFlowOrder = new ApplicationStepList();
        return workFlowOrder;
    }

}
