/*
 * Describes why an application was rejected at a given step: the step name, a display message,
 * whether a solution exists, the solution text, an icon value and an identifier.
 * getRejectionReasonsByStep builds the fixed list of reasons for one step, taking message text
 * from the Activity's string resources, and the getters expose each entry. There are no setters,
 * so an entry does not change after construction.
 */
package com.lanvitro.customer.model;

import android.app.Activity;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.CommonUtility;

import java.util.ArrayList;
import java.util.List;

public class RejectionReason {

    /**
     * These constants match case labels in getRejectionReasonsByStep; the labels "kyc" and "cibil"
     * have no constant here.
     */
    public static final String BANKSTATEMENT = "bankstatement";
    public static final String PREARROVAL = "preapproval";
    public static final String WORKEMAIL = "workemail";
    public static final String SELFIE = "selfie";

    private String step;
    private String rejectionReason;
    private boolean hasSolution;
    private String solution;
    private String icon;
    private String identifier;

    public RejectionReason(String step, String rejectionReason, boolean hasSolution, String solution, String icon, String identifier) {
        this.step = step;
        this.rejectionReason = rejectionReason;
        this.hasSolution = hasSolution;
        this.solution = solution;
        this.icon = icon;
        this.identifier = identifier;
    }

    /**
     * Returns a new list on each call: seven entries for "preapproval", two for "workemail" or
     * "selfie", five for "bankstatement", "kyc" or "cibil", and an empty list for any other step.
     * Switching on a null step throws NullPointerException. Every entry keeps the step passed in,
     * so "kyc" entries report "kyc" even though they share the bankstatement reasons.
     */
    public static List<RejectionReason> getRejectionReasonsByStep(String step, Activity activity) {
        List<RejectionReason> rejectionReasonList = new ArrayList<>();
        switch (step) {
            case "preapproval":
                // The low_salary resource is used as a format pattern, and the value from
                // CommonUtility.getMinSalaryAllowed() fills its placeholder.
                rejectionReasonList.add(new RejectionReason(step, String.format(activity.getString(R.string.low_salary), CommonUtility.getMinSalaryAllowed()), false, "", "icon", "LOW_SALARY"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.age_below_21), false, "", "icon", "AGE"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.salary_in_cash), false, "", "icon", "CASH_SALARY"));
                rejectionReasonList.add(new RejectionReason(step, String.format(activity.getString(R.string.pincode_not_servicable)), false, "", "icon", "PINCODE_UNSERVICEABLE"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.not_indian), false, "", "icon", "NOT_INDIAN"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.low_creditline_approved), false, "", "icon", "LOW_CREDITLINE_APPROVED"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.min_criteria_not_matched), false, "", "icon", "INTERNAL_CRITERIA_MISMATCH"));
                break;
            // Falls through, so both steps yield the same two entries.
            case "workemail":
            case "selfie":
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.discrepencies_in_application), false, "", "icon", "WORK_DISCREPANCIES"));
                // This is the only entry built here that has hasSolution true together with a
                // non-empty solution text.
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.not_able_to_verify_emp_details), true, "Contact our support team if you want to get your work details verified once again. To view contact details go to Menu -> Contact-Us", "icon", "EMPLOYEMENT_DETAILS_NOT_VERIFIED"));
                break;
            case "bankstatement":
            case "kyc":
            case "cibil":
                // Here hasSolution is true with an empty solution string; isHasSolution and
                // getSolution report these two values independently.
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.low_cibil), true, "", "icon", "CIBIL"));
                // LOW_SALARY is also the identifier of the first preapproval entry, so the
                // identifier alone does not tell which step produced an entry.
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.salary_less_than_15k), false, "", "icon", "LOW_SALARY"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.too_many_loans), false, "", "icon", "TOO_MANY_DEBTS"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.not_paying_EMI), false, "", "icon", "NOT_PAYING_EMI"));
                rejectionReasonList.add(new RejectionReason(step, activity.getString(R.string.high_expenses), false, "", "icon", "HIGH_EXPENSE_RATE"));
                break;
        }

        return rejectionReasonList;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getRejectionReason() {
        return rejectionReason;
    }

    public String getSolution() {
        return solution;
    }

    public String getStep() {
        return step;
    }

    public boolean isHasSolution() {
        return hasSolution;
    }
}
