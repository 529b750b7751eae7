/*
 * Derives loan facts from loan records and per-step status lists: the loan in progress, the
 * processing fee for an amount, whether steps such as eSign or bank statement upload apply, and
 * the total EMI. Status checks scan for a state name paired with a status value, comparing
 * case-insensitively, and one method also stores the mandate type in shared preferences and logs
 * it to Firebase.
 */
package com.lanvitro.customer.utility;

import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.dbModels.DBLoanStatus;
import com.lanvitro.customer.room.data.DBLoan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class LoanUtility {

    /**
     * Returns the first loan, in list order, whose status is none of Draft, Closed or Open; a null
     * status also counts, and a null or empty list gives null.
     */
    public static DBLoan getPendingLoan(ArrayList<DBLoan> dbLoans) {
        ArrayList<DBLoan> pendingLoans = new ArrayList<>();

        if (dbLoans != null && !dbLoans.isEmpty()) {
            for (DBLoan dbLoan : dbLoans) {
                if (
                        (
                                !"Draft".equalsIgnoreCase(dbLoan.getLoanStatus())
                                        && !"Closed".equalsIgnoreCase(dbLoan.getLoanStatus())
                                        && !"Open".equalsIgnoreCase(dbLoan.getLoanStatus())
                        )
                        ) {
                    pendingLoans.add(dbLoan);
                }
            }
        }

        return pendingLoans.size() >= 1 ? pendingLoans.get(0) : null;
    }

    public static int getProcessingFeeForLoan(MainActivity mainActivity, long loanAmount) {
        // The stored PROCESSING_FEE preference is the fallback when there is no activity or tier
        // map, or when any key or fee fails to parse or cast.
        int RETURNVAl = SharedPrefUtil.getIntPrefs("PROCESSING_FEE");
        if (mainActivity == null || mainActivity.getDifferentialProcessingFee() == null)
            return RETURNVAl;

        try {
            // sort
            Set<String> treeMap = mainActivity.getDifferentialProcessingFee().keySet();
            // Keys are amount ceilings as strings; they are parsed and sorted ascending so the
            // first ceiling at or above the amount picks the fee. With tiers 50000 to 500 and
            // 100000 to 1000, an amount of 75000 gives 1000.
            ArrayList<Long> keysList = new ArrayList<>();
            for (String l : treeMap) {
                keysList.add(Long.parseLong(l));
            }
            Collections.sort(keysList);

            for (long l : keysList) {
                if (loanAmount <= l) {
                    Object object = mainActivity.getDifferentialProcessingFee().get(String.valueOf(l));
                    return ((Long) object).intValue();
                }
            }
            // An amount above every ceiling, or an empty tier map, gives 0.
            return 0;
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
            return RETURNVAl;
        }
    }

    public static boolean isESign(List<DBLoanStatus> statusList) {
        if (statusList == null) return false;

        for (DBLoanStatus status : statusList) {
            // Any eSign entry whose status is not N/A makes the step apply.
            if (status.getLoanState().equalsIgnoreCase("eSign")
                    && !status.getLoanStatus().equalsIgnoreCase("N/A")
                    ) {
                return true;
            }
        }

        return false;
    }

    public static Boolean isNBFCPending(List<DBLoanStatus> statusList) {
        // A null list gives null rather than false, so callers see three outcomes: null, true or
        // false.
        if (statusList == null) return null;

        for (DBLoanStatus status : statusList) {
            if (status.getLoanState().equalsIgnoreCase("NBFC")
                    && !status.getLoanStatus().equalsIgnoreCase("N/A")
                    && !status.getLoanStatus().equalsIgnoreCase("Approved")) {
                return true;
            }
        }

        return false;
    }

    public static boolean isSchedulePickUpStepApplicable(List<DBLoanStatus> statusList, String bankName) {
        // Only the bank name decides; the status list is not read.
        return "FederalBank".equalsIgnoreCase(bankName);
    }

    public static boolean isSubsequentLoanPendingApproval(List<DBLoanStatus> statusList) {
        if (statusList == null) return false;
        boolean isBankStatusCompleted = false;
        boolean isOpsApprovalPending = false;
        // The two matches can come from different entries in any order; both a Completed
        // BankStatus and a PendingApproval OPSApproval must appear.
        for (DBLoanStatus status : statusList) {
            if (status.getLoanState().equalsIgnoreCase("BankStatus")
                    && status.getLoanStatus().equalsIgnoreCase("Completed")) {
                isBankStatusCompleted = true;
            } else if (status.getLoanState().equalsIgnoreCase("OPSApproval")
                    && status.getLoanStatus().equalsIgnoreCase("PendingApproval")) {
                isOpsApprovalPending = true;
            }
        }
        return isBankStatusCompleted && isOpsApprovalPending;
    }

    public static boolean isUploadBSStepApplicable(List<DBLoanStatus> statusList) {
        if (statusList == null) return false;

        for (DBLoanStatus status : statusList) {
            if (status.getLoanState().equalsIgnoreCase("BankStatus") && !status.getLoanStatus().equalsIgnoreCase("N/A")) {
                return true;
            }
        }

        return false;
    }

    public static void saveEmandateStatus(List<DBLoanStatus> statusList) {
        if (statusList == null) return;

        boolean isEmandate = false;

        // An empty list finds no eMandate and stores ManualMandate; a null list returns earlier
        // and stores nothing.
        for (DBLoanStatus status : statusList) {
            if (status.getLoanState().equalsIgnoreCase("eMandate")
                    && !status.getLoanStatus().equalsIgnoreCase("N/A")
                    ) {
                isEmandate = true;
                break;
            }
        }

        if (isEmandate) {
            SharedPrefUtil.saveMandateType("eMandate");
            NiraFirebase.shared.logEvent("E_MANDATE_TYPE");
        } else {
            SharedPrefUtil.saveMandateType("ManualMandate");
            NiraFirebase.shared.logEvent("MANUAL_MANDATE_TYPE");
        }
    }

    public static double sumOfEMI(List<DBLoan> loanList) {
        double sum = 0;
        if (loanList != null && !loanList.isEmpty()) {
            for (DBLoan dbLoan : loanList) {
                // Only loans with a valid Draft status are skipped; every other loan adds its
                // applicable EMI.
                if (CommonUtility.isValidString(dbLoan.getLoanStatus()) && "Draft".equalsIgnoreCase(dbLoan.getLoanStatus())) {
                    continue;
                }
                sum += dbLoan.getApplicableEmi();
            }
        }

        return sum;
    }
}
