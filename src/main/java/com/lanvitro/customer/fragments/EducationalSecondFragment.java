/*
 * Profile form for highest education, institution, nationality, other liabilities (loan count,
 * outstanding amount, monthly EMI), CIBIL score and referral code. onStart wires the listeners,
 * then reads the user and the "Profile" workflow state from MainActivity, then fills the fields,
 * then disables editing once that state is "Approved" or "Completed". Liability values are kept in
 * fields of this fragment and edited through a dialog. saveUserData writes them back into the
 * activity's user and local storage, either on pause while the profile is still editable or when
 * isValidInputs passes. A "syncUserData" event reloads the data and refills the form.
 */
package com.lanvitro.customer.fragments;

import android.databinding.DataBindingUtil;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.databinding.FragmentEducationalSecondBinding;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

import org.greenrobot.eventbus.Subscribe;

public class EducationalSecondFragment extends SuperFragment {

    /**
     * User shown in the form, taken from MainActivity in getData or replaced by the user carried
     * in a "syncUserData" event.
     */
    private DBUser dbUser;
    private View rootView;
    private FragmentEducationalSecondBinding binding;
    /**
     * Workflow state named "Profile"; while it is null the form stays editable and onPause does
     * not save.
     */
    private DBWorkFlowState profileWorkFlowState;
    public String nationality;
    /**
     * Held as text so the dialog can prefill it; "0" means no liabilities and is not prefilled,
     * and saveUserData parses it with Long.parseLong.
     */
    public String amountOutstanding;
    public String monthlyEmi;
    /**
     * Public values applied at the end of setData, so a non-empty value here replaces the stored
     * degree or institution.
     */
    public String highestEducation;

    public String institutionID;
    private int noOfLoans;
    /**
     * Zero means no score loaded; -888 and -999 are shown as the "don't know" and "no score" texts
     * in setData.
     */
    private int cibilScore;

    /**
     * Disables every input when the profile status is "Approved" or "Completed" and makes the
     * liabilities row visible.
     */
    private void lockFieldsIfApproved() {
        if (profileWorkFlowState != null && CommonUtility.isValidString(profileWorkFlowState.getWorkFlowStatus()) && (profileWorkFlowState.getWorkFlowStatus().equals("Approved") || profileWorkFlowState.getWorkFlowStatus().equals("Completed"))) {
            binding.liablitiesRelativeLayout.setVisibility(View.VISIBLE);
            binding.editHighestEducation.setEnabled(false);
            binding.editOtherLiabilities.setEnabled(false);
            binding.editCibilScore.setEnabled(false);
            binding.editEducationalInstitute.setEnabled(false);
            binding.chkIndian.setEnabled(false);
            binding.chkOthers.setEnabled(false);

            // A disabled field can no longer open the dialog, so an empty value is shown as the
            // no-liabilities text instead of a blank.
            if (binding.editOtherLiabilities.getText().length() <= 0) {
                binding.editOtherLiabilities.setText(getString(R.string.no_liablities));
                binding.editOtherLiabilities.setHint("");
            }
        }
    }

    /**
     * Runs on every onStart, so each call replaces the earlier listeners rather than adding more.
     */
    private void setListeners() {

        //region Edit Highest Educational Listener
        binding.editHighestEducation.setOnClickListener(v -> {
            // The search screen is told what to list through its "search_type" argument; the other
            // possible value is "Institution".
            openSearch("Degree");
            binding.editHighestEducation.setError(null);
        });
        //endregion

        //region Edit Educational Institute Listener
        binding.editEducationalInstitute.setOnClickListener(v -> {
            openSearch("Institution");
            binding.editEducationalInstitute.setError(null);
        });
        //endregion

        //region Indian Checkbox
        binding.chkIndian.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unchecking Others fires its listener, which unchecks this box. So when Indian is
            // checked while Others was on, setChecked(true) below puts Indian back. Trace: Others
            // gets false, then Indian gets false, then Indian gets true again.
            binding.chkOthers.setChecked(false);
            if (isChecked) {
                binding.chkIndian.setChecked(true);
                NiraFirebase.shared.setUserProperty("NATIONALITY", "INDIAN");

            } else {
                binding.chkIndian.setChecked(false);
            }
        });
        //endregion

        //region Other Checkbox
        binding.chkOthers.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Mirrors the Indian listener. Unchecking the only checked box leaves neither
            // selected, which isValidInputs rejects.
            binding.chkIndian.setChecked(false);
            if (isChecked) {
                binding.chkOthers.setChecked(true);
                NiraFirebase.shared.setUserProperty("NATIONALITY", "OTHER");
            } else {
                binding.chkOthers.setChecked(false);
            }
        });
        //endregion

        //region Edit Other Liabilities Listener
        binding.editOtherLiabilities.setOnClickListener(v -> {
            showOtherLiabilitiesDialog();
            binding.editOtherLiabilities.setError(null);
        });
        //endregion

        binding.editCibilScore.setOnClickListener(v -> {
            binding.editCibilScore.setError(null);
        });

        //region Referral Information Listener
        binding.ivReferalInfo.setOnClickListener(v -> {
            NiraFirebase.shared.logEvent("REFERAL_CODE_INFO_SHOWN");

            new DialogUtility(getActivity(), null, "INFO_DIALOG", getString(R.string.info), getString(R.string.referral_info)).showDialog();
        });
        //endregion
    }

    /**
     * Casts the host to MainActivity. The workflow state is refreshed only when the activity has a
     * workflow; otherwise the previous state is kept.
     */
    private void getData() {
        if (getActivity() != null) {
            dbUser = ((MainActivity) getActivity()).getDbUser();
            if (((MainActivity) getActivity()).getWorkFlow() != null) {

                profileWorkFlowState = CommonUtility.getWorkFlowState(((MainActivity) getActivity()).getWorkFlow().getDbWorkFlowStates(), "Profile");
            }
        }
    }

    /**
     * Any exception while copying user values is logged and filling stops there, but the public
     * education and institution values below are still applied.
     */
    private void setData() {
        try {
            if (dbUser != null) {
                if (CommonUtility.isValidString(dbUser.getHighestEducationalDegree())) {
                    binding.editHighestEducation.setText(dbUser.getHighestEducationalDegree());
                }

                if (CommonUtility.isValidString(dbUser.getInstitutionID())) {
                    binding.editEducationalInstitute.setText(dbUser.getInstitutionID());
                }

                if (CommonUtility.isValidString(dbUser.getNationality())) {
                    if (dbUser.getNationality().equalsIgnoreCase("Indian")) {
                        binding.chkIndian.setChecked(true);
                        binding.chkIndian.jumpDrawablesToCurrentState();
                    } else if (dbUser.getNationality().equalsIgnoreCase("Others")) {
                        binding.chkOthers.setChecked(true);
                        binding.chkOthers.jumpDrawablesToCurrentState();
                    }
                }
                // A non-zero EMI is shown as a number. A zero EMI shows the no-liabilities text
                // only on a locked profile, and otherwise leaves the hint in place.
                if (dbUser.getExpenseOtherEmis() != 0) {
                    binding.editOtherLiabilities.setText(String.valueOf(dbUser.getExpenseOtherEmis()));
                    binding.editOtherLiabilities.setHint("");
                } else if (profileWorkFlowState != null && CommonUtility.isValidString(profileWorkFlowState.getWorkFlowStatus()) && (profileWorkFlowState.getWorkFlowStatus().equals("Approved") || profileWorkFlowState.getWorkFlowStatus().equals("Completed"))) {
                    binding.editOtherLiabilities.setText(getString(R.string.no_liablities));
                    binding.editOtherLiabilities.setHint("");
                }

                if (profileWorkFlowState != null && CommonUtility.isValidString(profileWorkFlowState.getWorkFlowStatus()) && (profileWorkFlowState.getWorkFlowStatus().equals("Approved") || profileWorkFlowState.getWorkFlowStatus().equals("Completed"))) {
                    binding.cibilScoreRelativeLayout.setVisibility(View.GONE);
                    binding.referralRelativeLayout.setVisibility(View.GONE);
                } else {
                    binding.referralRelativeLayout.setVisibility(View.VISIBLE);
                }

                // Stored as text for the dialog; e.g. an outstanding amount of 0 becomes "0",
                // which the dialog treats as empty.
                amountOutstanding = dbUser.getAmountOutStanding() + "";
                monthlyEmi = dbUser.getExpenseOtherEmis() + "";
                noOfLoans = dbUser.getNoOfLoans();

                //Enter cibil score
                if (dbUser.getCibilScore() != 0) {
                    cibilScore = dbUser.getCibilScore();
                    if (cibilScore == -888) {
                        binding.editCibilScore.setText(getString(R.string.dont_know_cibil_score));
                    } else if (cibilScore == -999) {
                        binding.editCibilScore.setText(getString(R.string.no_cibil_score));
                    } else if (cibilScore != 0) {
                        binding.editCibilScore.setText(String.valueOf(cibilScore));
                    } else {
                        binding.cibilScoreRelativeLayout.setVisibility(View.VISIBLE);
                    }
                }


            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

        // Applied after the stored values, even when dbUser is null, so a value picked in search
        // wins.
        if (CommonUtility.isValidString(highestEducation)) {
            binding.editHighestEducation.setText(highestEducation);
        }

        if (CommonUtility.isValidString(institutionID)) {
            binding.editEducationalInstitute.setText(institutionID);
        }

    }

    /**
     * Passes only when a nationality box is checked and the CIBIL field has text. saveUserData
     * stores the cibilScore field, not the text typed in the box.
     */
    public boolean isValidInputs() {

        if (!binding.chkOthers.isChecked() && !binding.chkIndian.isChecked()) {
            Toast.makeText(getActivity(), getString(R.string.nationality_error), Toast.LENGTH_SHORT).show();
            return false;
        } else if (CommonUtility.isValidString(binding.editCibilScore.getText().toString())) {
            saveUserData();
            // Codes shorter than 6 characters are ignored; e.g. "ab1234" is sent as "AB1234",
            // while "AB12" starts no task.
            if (binding.editReferralCode.getText().toString().length() >= 6) {

                new BackgroundTask(getActivity(), this, "FB_REFERRAL", binding.editReferralCode.getText().toString().toUpperCase()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            return true;
        } else {
            binding.editCibilScore.setError(getString(R.string.cibil_score_error));
            AnimationUtility.shakeView(binding.editCibilScore, getActivity());
            return false;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every other method reads views through binding, so none of them may run before this
        // inflation.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_educational_second, container, false);
        rootView = binding.getRoot();

        return rootView;
    }

    @Override
    @Subscribe
    public void onEvent(Event event) {

        // Any event closes the progress dialog; only "syncUserData" refreshes the form.
        if (event != null) {
            dismissProgressDialog();
            switch (event.getKey()) {
                case "syncUserData": {
                    // getData runs first so the workflow state is current. The fetched user then
                    // replaces the activity's copy before the fields are refilled.
                    getData();
                    if (event.getObject() instanceof FetchResponse && ((FetchResponse) event.getObject()).getDbUser() != null) {
                        dbUser = ((FetchResponse) event.getObject()).getDbUser();
                    }
                    setData();
                    break;
                }
            }
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void onPause() {
        // Saves only when a status exists and is neither "Approved" nor "Completed"; a locked or
        // missing state writes nothing.
        if (profileWorkFlowState != null && CommonUtility.isValidString(profileWorkFlowState.getWorkFlowStatus()) && !profileWorkFlowState.getWorkFlowStatus().equals("Approved") && !profileWorkFlowState.getWorkFlowStatus().equals("Completed")) {
            saveUserData();
        }

        super.onPause();
    }

    @Override
    public void onStart() {
        // Order matters: setData must fill the fields before lockFieldsIfApproved checks whether
        // the liabilities text is empty.
        super.onStart();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).toolbar.setTitle(getString(R.string.profile));
        }
        setListeners();
        getData();
        setData();
        lockFieldsIfApproved();
    }

    /**
     * Saves the entered profile data to the user record and stores it locally
     */
    private void saveUserData() {
        try {
            // Works on the activity's current user, not on the dbUser field, so values from a sync
            // event are not used here unless the activity holds them.
            DBUser dbUser = null;

            if (getActivity() != null) {
                dbUser = ((MainActivity) getActivity()).getDbUser();
            }

            if (dbUser != null) {
                if (CommonUtility.isValidString(institutionID))
                    dbUser.setInstitutionID(institutionID.replaceAll("'", ""));

                dbUser.setHighestEducationalDegree(binding.editHighestEducation.getText().toString());

                // Apostrophes are stripped; e.g. "St. Xavier's" is stored as "St. Xaviers", and
                // this overwrites the institution set just above.
                dbUser.setInstitutionID(binding.editEducationalInstitute.getText().toString().replaceAll("'", ""));

                // With neither box checked, the stored nationality is left unchanged.
                if (binding.chkIndian.isChecked()) {
                    dbUser.setNationality("Indian");
                } else if (binding.chkOthers.isChecked()) {
                    dbUser.setNationality("Others");
                }


                // A non-numeric value throws here; the catch logs it and skips everything after,
                // including the local store.
                if (amountOutstanding != null)
                    dbUser.setAmountOutStanding(Long.parseLong(amountOutstanding));
                if (monthlyEmi != null)
                    dbUser.setExpenseOtherEmis(Long.parseLong(monthlyEmi));
                dbUser.setNoOfLoans(noOfLoans);
                dbUser.setCibilScore(cibilScore);

                ((MainActivity) getActivity()).setDbUser(dbUser);
                // The activity now holds the same user that is stored locally under "DB_USER".
                BackgroundTaskUtility.storeDataLocally("DB_USER", dbUser);
            }


        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Hands this fragment to SearchFragment and passes the search type in its arguments before
     * MainActivity shows it.
     */
    private void openSearch(String searchType) {
        SearchFragment searchFragment = new SearchFragment();
        searchFragment.educationalSecondFragment = EducationalSecondFragment.this;
        Bundle bundle = new Bundle();
        bundle.putString("search_type", searchType);
        searchFragment.setArguments(bundle);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).fragmentTransaction(searchFragment, true, true);
        }

    }

    /**
     * To collect other liabilities from user in dialog
     */
    private void showOtherLiabilitiesDialog() {
        // Prefills non-zero values. Done requires at least one loan, and an outstanding amount and
        // EMI of at least 100 each; e.g. an EMI of "50" marks that box with an error and keeps the
        // dialog open.
        if (getActivity() != null) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
            View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_other_liabilities_dialog, null, false);
            builder.setView(view);

            EditText amountOutstandingEditText = view.findViewById(R.id.amount_outstanding_edit_text);
            EditText monthlyEmiEditText = view.findViewById(R.id.monthly_emi_edit_text);

            EditText noOfLoansEditText = view.findViewById(R.id.edit_text_no_of_loan);

            final CheckBox noLiabilitiesCheck = view.findViewById(R.id.check_no_liabilities);

            final RelativeLayout doneLayout = view.findViewById(R.id.relative_liabilities_done);
            ImageView closeIcon = view.findViewById(R.id.close_iv);

            if (CommonUtility.isValidString(amountOutstanding) && !amountOutstanding.equals("0")) {
                amountOutstandingEditText.setText(amountOutstanding);
            }

            if (CommonUtility.isValidString(monthlyEmi) && !monthlyEmi.equals("0")) {
                monthlyEmiEditText.setText(monthlyEmi);
            }

            if (noOfLoans > 0) {
                noOfLoansEditText.setText(noOfLoans + "");
            }

            final android.support.v7.app.AlertDialog dialog = builder.create();


            doneLayout.setOnClickListener(v -> {
                try {
                    if (getActivity() != null) {
                        // Integer.parseInt throws on non-numeric or over-range text; the catch
                        // below logs it and the dialog stays open.
                        if (noOfLoansEditText.getText().toString().trim().length() == 0 || Integer.parseInt(noOfLoansEditText.getText().toString().trim()) == 0) {
                            noOfLoansEditText.setError(getString(R.string.no_of_loans_error));
                        } else if (amountOutstandingEditText.getText().toString().trim().length() == 0 || Integer.parseInt(amountOutstandingEditText.getText().toString().trim()) < 100) {
                            amountOutstandingEditText.setError(getString(R.string.amount_outstanding_error));
                        } else if (monthlyEmiEditText.getText().toString().trim().length() == 0 || Integer.parseInt(monthlyEmiEditText.getText().toString().trim()) < 100) {
                            monthlyEmiEditText.setError(getString(R.string.monthly_emi_error));
                        } else {
                            CommonUtility.hideSoftKeyboard(v, getActivity());

                            amountOutstanding = amountOutstandingEditText.getText().toString().trim();
                            monthlyEmi = monthlyEmiEditText.getText().toString().trim();
                            noOfLoans = Integer.parseInt(noOfLoansEditText.getText().toString());

                            // The form field shows only the monthly EMI, even though all three
                            // values are kept.
                            binding.editOtherLiabilities.setText(monthlyEmi);
                            binding.editOtherLiabilities.setHint("");

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }

                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
            });
            noLiabilitiesCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // getString and getResources need an attached fragment, so the no-liabilities
                    // choice is ignored after the fragment is detached.
                    if (isAdded()) {
                        amountOutstanding = "0";
                        monthlyEmi = "0";
                        noOfLoans = 0;
                        binding.editOtherLiabilities.setText("");

                        binding.editOtherLiabilities.setHint(getString(R.string.no_liablities));
                        binding.editOtherLiabilities.setHintTextColor(getResources().getColor(R.color.black));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });

            closeIcon.setOnClickListener(v -> {
                if (dialog != null) {
                    dialog.dismiss();
                }
            });


            // Shown only while attached, for the same reason the checkbox listener checks isAdded.
            if (dialog != null && isAdded()) {
                dialog.show();
            }


        }

    }

}
