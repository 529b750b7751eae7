/*
 * A contact-us screen offering an email link and a new-feature request dialog. onStart finds the
 * views, attaches the listeners and reads the user from the activity. onSuccess and onFailure
 * dismiss the activity's progress dialog and show a toast.
 */
package com.lanvitro.customer.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DialogUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;

public class ContactNiraFragment extends SuperFragment {

    private final String logTag = ContactNiraFragment.class.getName();
    private View rootView;
    private TextView emailText;
    private Button newFeatureButton;
    /**
     * Read from MainActivity in onStart and passed to the feature request dialog.
     */
    private DBUser user;

    public ContactNiraFragment() {
    }

    private void initViews() {
        emailText = rootView.findViewById(R.id.text_contact_us_email);
        newFeatureButton = rootView.findViewById(R.id.btnNewFeature);
    }

    private void setListeners() {
        try {
            emailText.setOnClickListener(v -> {
                // Open an email intent
                CommonUtility.sendEmailToNIRA(getActivity(), logTag);
            });

            // user may still be null here if the activity was missing when onStart ran.
            newFeatureButton.setOnClickListener(v -> {
                // Open a dialog
                DialogUtility.sendNewFeatureRequestDialog(getActivity(), ContactNiraFragment.this, user);
            });
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are looked up and wired in onStart.
        rootView = inflater.inflate(R.layout.fragment_contact_nira, container, false);
        return rootView;
    }

    /**
     * The cause is ignored, and a generic message is always shown.
     */
    public void onFailure() {
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).dismissProgressDialog();
            }
            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
        } catch (Exception e) {
            NiraLog.printStackTrace(e);

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "contact_us", null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the views are looked up again and the listeners replaced each
        // time the fragment becomes visible.
        initViews();
        setListeners();
        if (getActivity() != null) {
            // The user is re-read on each start, so the dialog gets the activity's current user.
            user = ((MainActivity) getActivity()).getDbUser();
        }
    }

    public void onSuccess(Object data) {
        try {
            // The response is only logged; the toast text does not depend on it.
            NiraLog.d(logTag, "" + data);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).dismissProgressDialog();
            }
            CommonUtility.showToast(getActivity(), getString(R.string.request_sent_success));

        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }
}
