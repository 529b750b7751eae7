package com.lanvitro.customer.fragments;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.DealSweetenerInput;
import com.lanvitro.customer.model.DealSweetenerOutput;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.room.data.DBCreditLine;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

/**
 * Workflow step "PreApproval": greets the user, shows the pre-approved credit line (tag
 * fetchCreditLine) and offers a higher limit for connecting Facebook. Connecting, or continuing
 * without it, sends the deal sweetener (tag dealSweetner), whose answer carries the next workflow
 * step.
 */
public class PreApprovalFragment extends SuperFragment {
    DBUser dbUser;
    private DBCreditLine dbCreditLine;
    private TextView amountText, socialConnectText;
    private Button connectFacebookButton;
    private CallbackManager callbackManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pre_approval, container, false);
        amountText = rootView.findViewById(R.id.text_pre_approved_amount);
        socialConnectText = rootView.findViewById(R.id.text_social_connect);
        connectFacebookButton = rootView.findViewById(R.id.btn_connect_facebook);
        Button continueButton = rootView.findViewById(R.id.btn_pre_approval_continue);

        connectFacebookButton.setOnClickListener(v -> connectFacebook());
        continueButton.setOnClickListener(v -> {
            DealSweetenerInput input = new DealSweetenerInput(null, getCreditLineID(), null, null);
            input.setSkipSocialConnect(true);
            sendDealSweetener(input);
        });

        if (getActivity() != null) {
            dbCreditLine = ((MainActivity) getActivity()).getDbCreditLine();
        }
        // The user arrives through PreApprovalUserObserver, which sets the title and calls setData.
        niraRepository.findUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PreApprovalUserObserver(this));
        fetchCreditLine();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Shows the pre-approved limit, and the Facebook offer while it raises the limit and the user
     * has not connected Facebook yet.
     */
    void setData() {
        if (!isAdded() || amountText == null) {
            return;
        }
        if (dbCreditLine != null) {
            amountText.setText(getString(R.string.rs) + " " + CommonUtility.formatAmount(dbCreditLine.getPreApprovedMaxAmount()));
        }
        boolean showOffer = dbCreditLine != null && dbCreditLine.getAmountSaveForSocialConnect() > 0
                && (dbUser == null || !CommonUtility.isValidString(dbUser.getFacebookID()));
        if (showOffer) {
            socialConnectText.setText("Connect your Facebook account to raise your limit by " + getString(R.string.rs)
                    + " " + CommonUtility.formatAmount(dbCreditLine.getAmountSaveForSocialConnect()) + ".");
        }
        socialConnectText.setVisibility(showOffer ? View.VISIBLE : View.GONE);
        connectFacebookButton.setVisibility(showOffer ? View.VISIBLE : View.GONE);
    }

    private String getCreditLineID() {
        return dbCreditLine != null ? dbCreditLine.getCreditLineID() : null;
    }

    private void fetchCreditLine() {
        if (CommonUtility.checkDataConnection(getActivity())) {
            showProgressDialog(null);
            new BackgroundTask(getActivity(), this, "fetchCreditLine").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    private void sendDealSweetener(DealSweetenerInput input) {
        if (CommonUtility.checkDataConnection(getActivity())) {
            showProgressDialog(null);
            new BackgroundTask(getActivity(), this, "dealSweetner", input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    private void connectFacebook() {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                sendDealSweetener(new DealSweetenerInput(null, getCreditLineID(),
                        loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken()));
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                NiraLog.printStackTrace(error);
                if (isAdded()) {
                    CommonUtility.showToast(getActivity(), getString(R.string.facebook_error));
                }
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("user_friends", "public_profile"));
    }

    /**
     * A CreditLineOutput (fetchCreditLine) refreshes the limit. A DealSweetenerOutput
     * (dealSweetner) with code 10001 stores the new credit line, user and workflow and moves on to
     * the next workflow step; any other code is an error.
     */
    public void onSuccess(Object object) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        MainActivity activity = (MainActivity) getActivity();
        if (object instanceof CreditLineOutput) {
            CreditLineOutput output = (CreditLineOutput) object;
            if (output.getDbCreditLine() != null) {
                dbCreditLine = output.getDbCreditLine();
                activity.setDbCreditLine(dbCreditLine);
            }
            setData();
        } else if (object instanceof DealSweetenerOutput) {
            DealSweetenerOutput output = (DealSweetenerOutput) object;
            if (output.getStatus() == null || output.getStatus().getResCode() != Constants.SUCCESS_CODE) {
                onError(output);
                return;
            }
            if (output.getCreditLine() != null) {
                dbCreditLine = output.getCreditLine();
                activity.setDbCreditLine(dbCreditLine);
            }
            if (output.getDbUser() != null) {
                dbUser = output.getDbUser();
                activity.setDbUser(dbUser);
            }
            if (CommonUtility.isValidString(output.getAmountSaved()) && !"0".equals(output.getAmountSaved())) {
                CommonUtility.showToast(activity, "Your limit went up by " + getString(R.string.rs) + " " + output.getAmountSaved());
            }
            if (output.getWorkflow() != null) {
                activity.setWorkFlow(output.getWorkflow());
                activity.navigateToNextScreenBasedOnWorkFlow();
            } else {
                setData();
            }
        }
    }

    /**
     * Shows the server's message from a Status or a DealSweetenerOutput; a missing message (no
     * answer at all) shows the generic one.
     */
    public void onError(Object object) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        String message = null;
        if (object instanceof Status) {
            message = ((Status) object).getResMessage();
        } else if (object instanceof DealSweetenerOutput && ((DealSweetenerOutput) object).getStatus() != null) {
            message = ((DealSweetenerOutput) object).getStatus().getResMessage();
        }
        if (!CommonUtility.isValidString(message)) {
            message = getString(R.string.something_went_wrong);
        }
        CommonUtility.showToast(getActivity(), message);
    }
}
