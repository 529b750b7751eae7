/*
 * A list item for the KYC steps that acts as a parent row in a ParentListItem adapter. It stores a
 * step code plus completed and initially-expanded flags. getChildItemList() returns the step code
 * as its single child. getStepName() maps a known code to the text shown for that step.
 */
package com.lanvitro.customer.model;

import android.content.Context;

import com.lanvitro.customer.R;
import com.lanvitro.customer.adapters.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class KYCItem implements ParentListItem {
    private String step;
    private boolean isCompleted;
    /**
     * Never assigned in this class; the display name comes from getStepName(Context), not from
     * this field.
     */
    private String stepName;
    private boolean isInitiallyExpanded;


    @Override
    public boolean isInitiallyExpanded() {
        return isInitiallyExpanded;
    }

    @Override
    public List<String> getChildItemList() {

        // A new list is built on every call, so the adapter always gets exactly one child, the
        // step string itself.
        List<String> stepList = new ArrayList<>();
        stepList.add(step);

        return stepList;
    }

    public String getStep() {
        return step;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public void setInitiallyExpanded(boolean initiallyExpanded) {
        isInitiallyExpanded = initiallyExpanded;
    }

    public KYCItem(String step, boolean isCompleted, boolean isInitiallyExpanded) {
        this.step = step;
        this.isCompleted = isCompleted;
        this.isInitiallyExpanded = isInitiallyExpanded;
    }

    /**
     * Needs a Context to resolve string resources. Example: step "POA" returns the text of
     * R.string.current_address_proof.
     */
    public String getStepName(Context context) {
        String clickedStep = "";

        // Switching on a String throws NullPointerException when step is null. Any code outside
        // the six cases falls through and returns the empty string.
        switch (step){
            // "PAN" is returned as the literal text, not looked up from resources, so it is not
            // localized.
            case "PAN" : clickedStep = "PAN";
                break;
            case "POA" : clickedStep = context.getString(R.string.current_address_proof);
                break;
            case "POI" : clickedStep = context.getString(R.string.proof_of_identity);
                break;
            case "permanent_address" : clickedStep = context.getString(R.string.enter_premanent_aadress);
                break;
            case "accomodation" : clickedStep = context.getString(R.string.accomodation_type);
                break;
            case "payslip" : clickedStep = context.getString(R.string.payslip);
                break;
        }

        return clickedStep;
    }

    /**
     * Six constants, one for each step code handled in getStepName().
     */
    public enum KYCItemType {
        KYC_PAN,
        KYC_POA,
        KYC_POI,
        KYC_ACCOMODATION,
        KYC_PERMANENT_ADDRESS,
        KYC_PAYSLIP,
    }

}
