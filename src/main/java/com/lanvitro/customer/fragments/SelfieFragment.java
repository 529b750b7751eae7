/*
 * Collects the user's PAN number, a PAN card image and a selfie, then submits them. Each emission
 * of the view model's response fills `dbUser`, `dbPhoto`, `selfieSingleStep` and `dbPanDoc`, and
 * `setData` redraws the screen from them. An image picked or captured comes back through
 * `onActivityResult` and starts a `RekognitionTask`. When that check passes, the image goes to
 * `AWSUploadUtil` with an upload listener that holds this fragment. The next button validates the
 * inputs, saves the PAN locally, then either uploads the selfie or starts a `BackgroundTask` whose
 * result objects `onSuccess` and `onFailure` handle. `onEvent` changes the selfie workflow status
 * and saves it under "DB_WORKFLOW_SINGLE_STATE".
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.ReasonsActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.LayoutSelfieBinding;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.KycOutput;
import com.lanvitro.customer.model.PANAadhaarAndSelfieOutput;
import com.lanvitro.customer.model.PanAadharAndSelfieInput;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBPhoto;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AWSRekognitionUtil;
import com.lanvitro.customer.utility.AWSUploadUtil;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.DateUtil;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.utility.SystemUtils;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.SelfieViewModel;
import com.wang.avi.AVLoadingIndicatorView;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class SelfieFragment extends SuperFragment {

    /**
     * `rootView` is the root of the data-binding layout; `initializeUI` and the refer button
     * lookup find their views through it.
     */
    private View rootView, progressImage;
    private RelativeLayout errorLayout;
    private TextView uploadSuccessText, almostThereText, errorMessageText, waitText,
            waitContactUsText;
    private LinearLayout almostThereLayout;
    private ViewPager viewPager;
    private Button reasonsButton;

    private static final String TAG = SelfieFragment.class.getName();
    /**
     * `panImageUri` is set from PAN picker or camera results and cleared by the delete button.
     * `selfieImageUri` is set from camera results and checked by `validateInputs` when there is no
     * `dbPhoto`.
     */
    private Uri panImageUri, selfieImageUri;
    private SelfieViewModel viewModel;
    /**
     * Set true when the stored photo has a profile picture URL; `resetSelfie` sets it false. The
     * next button uses it to choose between uploading the selfie and submitting the PAN.
     */
    boolean isSelfieUpload = false;
    private AVLoadingIndicatorView loadingIndicator;
    /**
     * Comes from the view model response. While it is null, the next button and both upload
     * methods return without doing anything.
     */
    DBUser dbUser;

    DBPhoto dbPhoto;
    /**
     * Workflow state of the selfie step. Its status string selects the layout in `setData` and
     * decides whether the selfie tap is wired. Events and results change it in place and then save
     * it.
     */
    private DBWorkFlowState selfieSingleStep;
    /**
     * Data binding for the layout, despite the name; most direct view access goes through it.
     */
    LayoutSelfieBinding appContext;

    /**
     * The PAN document; a valid document URL on it is what `updatePanUi` and `validateInputs`
     * treat as "PAN image uploaded".
     */
    private DBDocument dbPanDoc;
    /**
     * Records the kind of the last picked image; `RekognitionTask` keeps its own copy taken at
     * construction.
     */
    private String uploadType;

    /**
     * Builds the view model scoped to this fragment through the inherited factory and keeps it in
     * `viewModel`, which `getData` and the "syncUserData" event read.
     */
    @Override
    public BaseViewModel getViewModel() {
        viewModel = ViewModelProviders.of(SelfieFragment.this, viewModelProviderFactory).get(SelfieViewModel.class);
        return viewModel;
    }

    private void getData() {
        // Removing earlier observers first keeps repeated calls from stacking observers, each of
        // which would run `setData` again.
        viewModel.getSelfieViewResponse().removeObservers(this);
        // Each emission replaces all four data fields and redraws. A `NullPointerException` from a
        // missing part of the response is only logged, so the screen keeps its previous state.
        viewModel.getSelfieViewResponse().observe(this,  selfieViewResponse -> {
            try {
                dbUser = selfieViewResponse.getUser();
                dbPhoto = selfieViewResponse.getPhoto();
                selfieSingleStep = selfieViewResponse.getSelfieState();
                dbPanDoc = selfieViewResponse.getPanDoc();
                // This only ever sets the flag to true; a response without a picture URL leaves an
                // earlier true value in place.
                if (dbPhoto != null && CommonUtility.isValidString(dbPhoto.getProfilePictureURL())) {
                    isSelfieUpload = true;
                }
                setData();
            } catch (NullPointerException e) {
                NiraLog.printStackTrace(e);
            }
        });

    }

    private void initializeUI() {
        uploadSuccessText = rootView.findViewById(R.id.textView_selfie_upload_success);
        almostThereLayout = rootView.findViewById(R.id.linear_almost_there);
        almostThereText = (TextView) rootView.findViewById(R.id.textView_almost_there);
        progressImage = rootView.findViewById(R.id.image_progress);
        loadingIndicator = rootView.findViewById(R.id.loading_indicator);
        errorLayout = rootView.findViewById(R.id.relative_error);
        errorMessageText = rootView.findViewById(R.id.text_error_message);
        waitContactUsText = rootView.findViewById(R.id.text_wait_contact_us);
        waitText = rootView.findViewById(R.id.text_wait);
        reasonsButton = rootView.findViewById(R.id.btnViewReasons);

        // The view pager belongs to the parent document fragment. If the parent is not one,
        // `viewPager` stays null and the previous button does nothing.
        DocumentFragment documentFragment = CommonUtility.getDocumentFragmentInstance(getParentFragment());
        if (documentFragment != null) {
            viewPager = documentFragment.viewPager;
        }
    }

    /**
     * Redraws from the current fields. It maps the selfie workflow status, compared
     * case-insensitively, to the panels: empty hides both, "PendingApproval" shows the waiting
     * panel, "Rejected" shows the error panel, and "Approved" hides both. Any other status hides
     * both panels and unlocks the PAN field. Listeners are wired again at the end because the
     * selfie tap depends on the status just loaded.
     */
    private void setData() {
        try {
            //setting data PAN part
            updatePanUi();
            //setting data selfie part
            loadSelfieImage();

            if (selfieSingleStep == null || !CommonUtility.isValidString(selfieSingleStep.getWorkFlowStatus())) {
                almostThereLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            } else if (selfieSingleStep.getWorkFlowStatus().equalsIgnoreCase("PendingApproval")) {
                almostThereLayout.setVisibility(View.VISIBLE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), "almost_there_selfie", null);
                errorLayout.setVisibility(View.GONE);
                waitText.setText(getPendingMessage());
            } else if (selfieSingleStep.getWorkFlowStatus().equalsIgnoreCase("Rejected")) {
                NiraFirebase.shared.logFBAndGoogleEvent("CREDITCHECK_REJECTED");
                almostThereLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                NiraFirebase.shared.setCurrentScreenName(getActivity(), "rejected_selfie", null);
                errorMessageText.setText(getString(R.string.work_email_pan_fail));
            } else if (!selfieSingleStep.getWorkFlowStatus().equalsIgnoreCase("Approved")) {
                // This runs after `updatePanUi`. For a status such as "Pending", the PAN field
                // becomes editable again even if a stored PAN had locked it.
                appContext.editTextPanNo.setEnabled(true);
                almostThereLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            } else {
                almostThereLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);
            }

            setClickListeners();
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, as a fragment view must be; the fragment
        // manager attaches it.
        appContext = DataBindingUtil.inflate(inflater, R.layout.layout_selfie, container, false);
        rootView = appContext.getRoot();
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setTitle(getString(R.string.pan_selfie));
        }
        initializeUI();
        // `getData` only registers the observer, so the `setClickListeners` call below runs before
        // any data arrives. At that point `selfieSingleStep` is null and the selfie tap is not
        // wired until `setData` runs.
        getData();
        setClickListeners();
        return rootView;
    }


    /**
     * Reacts to app events by key. Each branch that changes the selfie state saves it locally
     * before updating the views.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        String key = event.getKey();

        switch (key) {

            // Any non-null bundle counts as approval. The state is set to "Approved" with
            // `SUCCESS_CODE`, and then a click on the next button is simulated. That click's fast
            // path advances the pager if `validateInputs` also passes.
            case "PanVerification":
                try {
                    if (event.getBundle() != null) {
                        if (selfieSingleStep != null) {
                            selfieSingleStep.setWorkFlowStatus("Approved");
                            selfieSingleStep.setStatusCode(Constants.SUCCESS_CODE);
                            BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", selfieSingleStep); // updated selfie status
                        }
                        almostThereLayout.setVisibility(View.GONE);
                        uploadSuccessText.setVisibility(View.VISIBLE);
                        appContext.imageSelfieUploaded.setVisibility(View.VISIBLE);
                        appContext.linearNxtEkyc.performClick();
                    }
                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
                break;
            case "status":
                try {
                    // The new status is saved right away, whatever it is. Only "Approved" (matched
                    // case-sensitively) and "Rejected" (matched case-insensitively) also change
                    // the views; for example, "approved" is stored but updates nothing on screen.
                    if (event.getBundle() != null && event.getBundle().containsKey("status")) {
                        String status = event.getBundle().getString("status");

                        if (CommonUtility.isValidString(status) && selfieSingleStep != null) {
                            selfieSingleStep.setWorkFlowStatus(status);
                            BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", selfieSingleStep);
                            if (status.equals("Approved")) {
                                almostThereLayout.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.GONE);
                                selfieSingleStep.setStatusCode(Constants.SUCCESS_CODE);
                                BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", selfieSingleStep);
                                setData();
                            } else if (status.equalsIgnoreCase("Rejected")) {
                                errorLayout.setVisibility(View.VISIBLE);
                                NiraFirebase.shared.setCurrentScreenName(getActivity(), "rejected_selfie", null);
                                errorMessageText.setText(getString(R.string.work_email_pan_fail));
                                almostThereLayout.setVisibility(View.GONE);
                                // The rejected state gets status code 90000 and is saved a second
                                // time, so the stored record carries both the status and the code.
                                selfieSingleStep.setStatusCode(90000);
                                BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", selfieSingleStep);
                            }
                        }
                    }
                } catch (Exception e) {
                    NiraLog.printStackTrace(e);
                }
                break;
            case "syncUserData":
                // Asks the view model to reload; the new emission reaches the observer registered
                // in `getData`.
                viewModel.loadData();
                break;

        }
    }


    /**
     * Does nothing if the fragment is detached. Otherwise it hides the progress UI, and only a
     * `String` output leads to a toast.
     */
    public void onFailure(Object outputObject) {
        if (!isAdded() || getActivity() == null)
            return;
        dismissProgressDialog();
        almostThereLayout.setVisibility(View.GONE);

        if (outputObject instanceof String) {
            String message = (String) outputObject;
            // An empty message becomes the generic error, and "cannot connect" becomes its
            // localized text. This mapping runs before the duplicate checks below, so a replaced
            // message never matches them.
            if (!CommonUtility.isValidString(message))
                message = getString(R.string.something_went_wrong);
            else if (message.equalsIgnoreCase("cannot connect"))
                message = getString(R.string.cannot_connect);
            if (message.equalsIgnoreCase("Aadhaar number is already linked with other user")) {
                CommonUtility.showToast(getActivity(), getString(R.string.aadhaar_already_exisit));

            } else if (message.equalsIgnoreCase("Pan number is already linked with other user")) {
                // The PAN field is unlocked again so the user can enter a different PAN after a
                // duplicate rejection.
                appContext.editTextPanNo.setEnabled(true);
                CommonUtility.showToast(getActivity(), getString(R.string.pan_already_exisit));
            } else {
                CommonUtility.showToast(getActivity(), message);
            }
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 matches the camera and storage permission request made by the selfie
        // tap.
        if (requestCode == 200) {
            // Starts false, so an empty result array, which is what a cancelled request delivers,
            // counts as denied. The loop stops at the first denial; for example, [GRANTED, DENIED,
            // GRANTED] gives false.
            boolean allowed = false;//if all permissions granted
            for (int result : grantResults) {
                allowed = (result == PackageManager.PERMISSION_GRANTED);
                if (!allowed) {
                    break;
                }
            }
            if (allowed) //user granted all permissions we can perform our task.
                SystemUtils.selectUserProfilePicCustomCam(getActivity(), dbUser);

            else //we will not show file chooser and will show a simple toast message.
                CommonUtility.showToast(getActivity(), getString(R.string.provide_all_perm));
        }

    }

    /**
     * Handles result objects by type and ignores them once the fragment is detached. Any
     * exception, including one from `toString` on a null output, is logged and swallowed.
     */
    public void onSuccess(Object outputObject) {
        if (!isAdded() || getActivity() == null)
            return;
        try {
            NiraLog.d("outputObject =>", outputObject.toString());

            if (outputObject instanceof PANAadhaarAndSelfieOutput) { // after PAN submission.
                PANAadhaarAndSelfieOutput creditScoreOutput = (PANAadhaarAndSelfieOutput) outputObject;
                WorkFlow workFlow = creditScoreOutput.getWorkFlow();
                if (workFlow != null) {
                    // The selfie state is replaced with the "Selfie" entry of the workflow the
                    // server returned, so later changes apply to that fresh object.
                    selfieSingleStep = CommonUtility.getWorkFlowState(workFlow.getDbWorkFlowStates(), "Selfie");
                }
                // A current step of "BankStatement" means the PAN was accepted at once. The step
                // is marked approved, the PAN field is locked, the screen is redrawn and the
                // activity moves on. Any other step means verification is pending.
                if (workFlow != null && workFlow.getCurrentStep().equalsIgnoreCase("BankStatement")) {
                    ((MainActivity) getActivity()).setWorkFlow(workFlow);
                    if (selfieSingleStep != null) {
                        selfieSingleStep.setWorkFlowStatus("Approved");
                        selfieSingleStep.setStatusCode(Constants.SUCCESS_CODE);
                        BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", selfieSingleStep);
                    }
                    almostThereLayout.setVisibility(View.GONE);
                    uploadSuccessText.setVisibility(View.VISIBLE);
                    appContext.imageSelfieUploaded.setVisibility(View.VISIBLE);
                    appContext.editTextPanNo.setEnabled(false);
                    setData();
                    ((MainActivity) getActivity()).navigateToNextScreenBasedOnWorkFlow();
                } else { // PAN submitted for verification
                    if (selfieSingleStep != null) {
                        selfieSingleStep.setWorkFlowStatus("PendingApproval");
                        selfieSingleStep.setStatusCode(Constants.PEDNDING_VERIFICATION);
                        // This swaps the submission spinner from `showPanSubmission` back to the
                        // static progress image and heading.
                        loadingIndicator.setVisibility(View.GONE);
                        progressImage.setVisibility(View.VISIBLE);
                        almostThereText.setVisibility(View.VISIBLE);
                        waitText.setText(getString(R.string.pan_pending_verification));
                        BackgroundTaskUtility.storeDataLocally("DB_WORKFLOW_SINGLE_STATE", selfieSingleStep);
                        // Records when the PAN was submitted; `getPendingMessage` measures its
                        // 24-hour threshold from this time.
                        SharedPrefUtil.savePANUpdateDate((new Date()).getTime());
                    }
                    NiraFirebase.shared.setCurrentScreenName(getActivity(), "almost_there_selfie", null);
                    almostThereLayout.setVisibility(View.VISIBLE);
                }
                NiraFirebase.shared.logEvent("Pan Completed");
            } else if (outputObject instanceof KycOutput) { // storing PAN card data to local db.
                dismissProgressDialog();
                KycOutput kycOutput = (KycOutput) outputObject;
                ArrayList<DBDocument> dbDocument = kycOutput.getDbDocument();
                // Keeps the "PAN" document from the output and saves it under "DB_DOCUMENT".
                // `validateInputs` needs that document's URL to accept the form.
                dbPanDoc = CommonUtility.fetchDocument(dbDocument, "PAN");
                BackgroundTaskUtility.storeDataLocally("DB_DOCUMENT", dbPanDoc);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Wires every click handler. It is called once from `onCreateView` and again from each
     * `setData`, so each handler is replaced rather than added.
     */
    private void setClickListeners() {
        try {
            // The selfie image is tappable only while the step status is "Pending", compared
            // case-insensitively. A listener set earlier is not removed here when the status later
            // changes.
            if (selfieSingleStep != null && selfieSingleStep.getWorkFlowStatus().equalsIgnoreCase("Pending")) {
                appContext.imageSelfie.setOnClickListener(v -> {
                    String deviceManufacturer = Build.MANUFACTURER;
                    // Vivo devices and pre-M versions use the default picker.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || deviceManufacturer.toLowerCase().contains("vivo")) {
                        SystemUtils.selectUserProfilePic(getActivity(), dbUser);
                    } else {
                        // Camera, write-storage and read-storage permissions must all be granted.
                        // If any is missing, the permissions are requested with code 200, and
                        // `onRequestPermissionsResult` opens the custom camera if they are
                        // granted.
                        boolean hasPermission = ((getActivity() != null && getActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                                && (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED));
                        if (hasPermission) {
                            SystemUtils.selectUserProfilePicCustomCam(getActivity(), dbUser);
                        } else {
                            requestPermissions(Constants.FILE_PICKER_PERMISSIONS, 200);
                        }
                    }

                });
            }

            // Moves the pager back one page without animation.
            appContext.linearPrvEkyc.setOnClickListener(v -> {
                if (viewPager != null)
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
            });

            appContext.linearNxtEkyc.setOnClickListener(v -> {
                if (dbUser == null)
                    return;

                //if selfie step is already approved and inputs are valid, directly navigating to next fragment.
                if (selfieSingleStep != null && selfieSingleStep.getStatusCode() == Constants.SUCCESS_CODE && selfieSingleStep.getWorkFlowStatus().equalsIgnoreCase("Approved") && validateInputs()) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                    return;
                }

                // `validateInputs` runs a second time here, so its error text, shake and toast can
                // appear even though the fast path above failed.
                if (validateInputs()) {
                    // The PAN is saved locally before any network call, so it survives a failed
                    // submission.
                    savePanNumber(appContext.editTextPanNo.getText().toString()); // saving PAN in local db.
                    if (!isSelfieUpload)
                        uploadSelfieImage(selfieImageUri);// uploading the selfie image on PAN submission.
                    else {
                        if (CommonUtility.checkDataConnection(getActivity())) {
                            showPanSubmission();
                            // The image name defaults to the user ID plus ".jpg", the same name
                            // the upload methods use. When a stored photo exists, its profile
                            // picture URL is used instead.
                            String imageName = dbUser.getUserID() + ".jpg";
                            if (dbPhoto != null) {
                                imageName = dbPhoto.getProfilePictureURL();
                            }
                            //PAN submission.
                            new BackgroundTask(getActivity(), this, "PANAadhaarAndSelfie", new PanAadharAndSelfieInput(appContext.editTextPanNo.getText().toString(), "", imageName)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                    }
                }
            });

            waitContactUsText.setOnClickListener(v -> {
                CommonUtility.sendEmailToNIRA(getActivity(), TAG);
            });

            // Picking stops if the inherited permission check reports missing permissions.
            // Otherwise the picker allows one photo, and the result comes back under `PAN_REQUEST`
            // with the "SELECTED_PHOTOS" list.
            appContext.btnUploadPan.setOnClickListener(view -> {
                if (hasNoPermissionToPickFiles(Constants.PAN_REQUEST)) {
                    return;
                }
                FilePickerBuilder.getInstance().setMaxCount(1)
                        .setCameraPlaceholder(R.drawable.camera_take_photo)
                        .setActivityTheme(R.style.LibAppTheme)
                        .pickPhoto(this, Constants.PAN_REQUEST);
            });
            // Clears only the picked URI and shows the upload area again; `dbPanDoc` is left
            // unchanged, so `validateInputs` still sees an earlier uploaded document.
            appContext.ivDeletePan.setOnClickListener(view -> {
                panImageUri = null;
                appContext.rlUploadPan.setVisibility(View.VISIBLE);
                appContext.llPanUploaded.setVisibility(View.GONE);
            });
            // Opens the reasons screen with "selfie" as its context.
            reasonsButton.setOnClickListener(v -> {
                NiraFirebase.shared.logEvent("SELFIE_VIEW_REASON");
                if (getActivity() != null) {
                    getActivity().startActivity(ReasonsActivity.newIntent(getActivity(), "selfie"));
                }
            });

            // Opens the rewards-and-referrals item from the activity's drawer menu.
            rootView.findViewById(R.id.btnReferAndEarn).setOnClickListener(v -> {
                NiraFirebase.shared.logEvent("SELFIE_REJECT_OPEN_REFER");
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).drawerClickListener(NiraMenuItem.REWARDS_AND_REFFERRALS);
                }
            });
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * A PAN document with a URL hides both the upload area and the "uploaded" indicator; without
     * one, the upload area is shown. A stored PAN number is filled in and locked.
     */
    private void updatePanUi() {
        if (dbPanDoc != null && CommonUtility.isValidString(dbPanDoc.getDocumentURL())) {
            appContext.rlUploadPan.setVisibility(View.GONE);
            appContext.llPanUploaded.setVisibility(View.GONE);
        } else {
            appContext.rlUploadPan.setVisibility(View.VISIBLE);
            appContext.llPanUploaded.setVisibility(View.GONE);
        }

        if (dbUser != null) {
            if (CommonUtility.isValidString(dbUser.getPanNumber())) {
                appContext.editTextPanNo.setText(dbUser.getPanNumber());
                appContext.editTextPanNo.setEnabled(false);
            }
        }
    }

    /**
     * Shows the waiting panel in its submitting state: spinner visible, progress image and heading
     * hidden, and the submission message shown.
     */
    private void showPanSubmission() {
        if (isAdded()) {
            almostThereLayout.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.VISIBLE);
            waitText.setText(getString(R.string.pan_submission_message));
            progressImage.setVisibility(View.GONE);
            almostThereText.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true only if a PAN document URL exists, the entered PAN passes `isValidPan`, and the
     * selfie condition below holds. Each failure gives the user feedback and returns false, and so
     * does any exception.
     */
    private boolean validateInputs() {
        try {
            if (dbPanDoc != null && CommonUtility.isValidString(dbPanDoc.getDocumentURL())) {
                //Checking PAN and selfie validations
                if (CommonUtility.isValidString(appContext.editTextPanNo.getText().toString()) && (CommonUtility.isValidPan(appContext.editTextPanNo.getText().toString()))) {
                    appContext.editTextPanNo.setError(null);
                } else {
                    appContext.editTextPanNo.setError(getString(R.string.error_pan));
                    return false;
                }
                // With no `dbPhoto`, a `selfieImageUri` is required; with a `dbPhoto`, its profile
                // picture URL must be valid. For example, a `dbPhoto` whose URL is empty fails
                // even if a new selfie was taken, and the selfie is reset.
                if ((dbPhoto == null || CommonUtility.isValidString(dbPhoto.getProfilePictureURL())) && (dbPhoto != null || selfieImageUri != null)) {
                    return true;
                } else {
                    AnimationUtility.shakeView(appContext.imageSelfie, getActivity());
                    CommonUtility.showToast(getActivity(), getString(R.string.take_selfi));
                    resetSelfie();
                }
            } else {
                // Without a PAN document, the upload area shakes and is made visible so the user
                // can see what is missing.
                AnimationUtility.shakeView(appContext.rlUploadPan, getActivity());

                if (dbPanDoc != null && CommonUtility.isValidString(dbPanDoc.getDocumentURL())) {
                    appContext.rlUploadPan.setVisibility(View.GONE);
                    appContext.llPanUploaded.setVisibility(View.GONE);
                } else {
                    appContext.rlUploadPan.setVisibility(View.VISIBLE);
                    appContext.llPanUploaded.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return false;
    }

    /**
     * Handles two result conventions. `RESULT_OK` comes back from the file picker and the custom
     * camera, and result code 2 comes back from the other capture flows. Each accepted image
     * starts a `RekognitionTask` of the matching type.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NiraLog.d(TAG, requestCode + "\n" + resultCode + "\n" + data);

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == Constants.PAN_REQUEST && data.getExtras() != null) {
                    ArrayList<String> photos = new ArrayList<>();
                    // The file picker returns file paths. Only the first path is used, and an
                    // empty list returns from the whole method.
                    photos.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    if (photos.isEmpty()) return;
                    uploadType = "PAN";
                    panImageUri = Uri.parse(photos.get(0).toString());
                    if (panImageUri != null) {
                        new RekognitionTask(uploadType, panImageUri).execute();
                        NiraFirebase.shared.logEvent("PAN_REKOG_STARTED");
                    }
                }
            }
        }
        try {
            // Result code 2 carries the image under "uri"; for a selfie it also carries a
            // "thumbnail" that is used only for the preview. A null `data` here throws inside the
            // try block and is only logged.
            if (resultCode == 2) {
                if (requestCode == Constants.USER_PROFILE_PIC_REQUEST && data.getExtras() != null) {
                    selfieImageUri = Uri.parse(data.getExtras().getString("uri"));
                    NiraLog.d(TAG, "" + selfieImageUri);
                    showSelfieBitmap(Uri.parse(data.getExtras().getString("thumbnail")));
                    uploadType = "Selfie";
                    NiraFirebase.shared.logEvent("SELFIE_REKOG_STARTED");
                    // RekognitionTask to check the selfie image has a face
                    new RekognitionTask(uploadType, Uri.parse(data.getExtras().getString("uri"))).execute();

                } else if (requestCode == Constants.PAN_REQUEST && data.getExtras() != null) {
                    uploadType = "PAN";
                    panImageUri = Uri.parse(data.getExtras().getString("uri"));
                    if (panImageUri != null) {
                        new RekognitionTask(uploadType, panImageUri).execute();
                        NiraFirebase.shared.logEvent("PAN_REKOG_STARTED");
                    }
                }
            } else if (requestCode == Constants.USER_PROFILE_PIC_REQUEST_CUSTOM_CAM && resultCode == Activity.RESULT_OK) {
                selfieImageUri = Uri.parse(data.getExtras().getString("uri"));
                NiraLog.d(TAG, "" + selfieImageUri);
                // The custom camera gives no thumbnail, so the full image URI is used for both the
                // preview and the face check.
                showSelfieBitmap(Uri.parse(data.getExtras().getString("uri")));
                uploadType = "Selfie";
                NiraFirebase.shared.logEvent("SELFIE_REKOG_STARTED");
                new RekognitionTask(uploadType, Uri.parse(data.getExtras().getString("uri"))).execute();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Counts failed PAN checks for the life of this fragment and is never reset. Failures one to
     * three raise it to 1, 2 and 3. A fourth failing check sees 3 > 2 and is accepted anyway.
     */
    int panAttempts = 0;

    /**
     * An inner class, so it calls the fragment's progress dialog and upload methods directly. It
     * keeps its own `uploadType` and `imageUri`, so later picks do not change a running task.
     */
    class RekognitionTask extends AsyncTask<Void, Object, Object> {
        String uploadType;
        Uri imageUri;

        public RekognitionTask(String uploadType, Uri imageUri) {
            this.uploadType = uploadType;
            this.imageUri = imageUri;
        }

        /**
         * Runs the face check for "Selfie" and the PAN check for "PAN". Any other type returns
         * null, which `onPostExecute` handles as described there.
         */
        @Override
        protected Object doInBackground(Void... voids) {

            if (uploadType.equals("Selfie")) {
                return AWSRekognitionUtil.checkIfSelfieImagehasAFace(imageUri);
            } else if (uploadType.equals("PAN")) {
                return AWSRekognitionUtil.checkIfPANImageIsValid(imageUri);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Object response) {
            super.onPostExecute(response);
            try {
                dismissProgressDialog();
                // Only an `Integer` other than 1 fails the selfie check. A result of 1, null or
                // any other type goes on to the upload; for example, 0 resets the selfie and 1
                // uploads it.
                if (uploadType.equals("Selfie")) {
                    if (response instanceof Integer && (Integer) response != 1) {
                        NiraFirebase.shared.logEvent("SELFIE_REKOG_FAILED");
                        CommonUtility.showToast(getActivity(), getString(R.string.selfie_error));
                        resetSelfie();
                    } else {
                        NiraFirebase.shared.logEvent("SELFIE_REKOG_PASSED");
                        uploadSelfieImage(imageUri);
                    }
                } else if (uploadType.equals("PAN")) {
                    // A non-`Boolean` PAN result, such as null, only dismisses the dialog; nothing
                    // is shown or uploaded.
                    if (response instanceof Boolean) {
                        Boolean isValidPan = (Boolean) response;
                        if (isValidPan || panAttempts > 2) { // showing in UI as pan as uploaded.
                            if (isValidPan) {
                                NiraFirebase.shared.logEvent("PAN_REKOG_PASSED");
                            } else {
                                NiraFirebase.shared.logEvent("PAN_REKOG_FORCE_PASSED");
                            }
                            appContext.llPanUploaded.setVisibility(View.VISIBLE);
                            appContext.rlUploadPan.setVisibility(View.GONE);
                            // The PAN saved in preferences is filled in only on a real pass, not
                            // on a forced one.
                            String sharedPan = SharedPrefUtil.getUserPan();
                            if (CommonUtility.isValidString(sharedPan) && isValidPan) {
                                appContext.editTextPanNo.setText(sharedPan);
                            }
                            // Uploads the fragment's current `panImageUri` field rather than this
                            // task's `imageUri`.
                            uploadPanImage(panImageUri);
                        } else {
                            panAttempts++;
                            NiraFirebase.shared.logEvent("PAN_REKOG_FAILED");
                            CommonUtility.showToast(getActivity(), getString(R.string.pan_error));
                        }
                    }
                }
            } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
                NiraLog.printStackTraceDev(e);
            }
        }

        /**
         * Shows a progress dialog whose message matches the check type; `onPostExecute` dismisses
         * it in every branch.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (uploadType.equals("Selfie")) {
                showProgressDialog(getString(R.string.detecting_face));
            } else if (uploadType.equals("PAN")) {
                showProgressDialog(getString(R.string.image_quality));
            }
        }
    }

    /**
     * Does nothing while detached or without a user. The file is named after the user ID, the same
     * name the selfie upload uses, and the upload type "PAN" tells the two apart.
     */
    private void uploadPanImage(Uri panImageUri) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (dbUser == null)
            return;
        String fileName = dbUser.getUserID() + ".jpg";
        AWSUploadUtil awsUtil = new AWSUploadUtil(getActivity(), "PAN", "", panImageUri, fileName);
        awsUtil.uploadWithTransferUtility(new PanUploadListener(this, fileName));
    }

    /**
     * Shows the stored selfie and marks it as uploaded. It returns early when there is no picture
     * URL or no activity, which leaves the take-a-selfie UI unchanged.
     */
    private void loadSelfieImage() {

        if (dbPhoto == null || !CommonUtility.isValidString(dbPhoto.getProfilePictureURL())
                || getActivity() == null) {
            return;

        }
        // The picture URL is used as a file name in the cache directory; a readable cached copy is
        // loaded from disk.
        File file = new File(getActivity().getCacheDir(), dbPhoto.getProfilePictureURL());
        if (file.exists() && file.canRead()) {
            Glide.with(this)
                    .load(file)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_profile_pic))
                    .into(appContext.imageSelfie);

        } else {
            // Without a cached copy, the image is loaded from a signed storage URL built from the
            // configured bucket and profile-picture folder. `fetchFileFromS3` is then called with
            // the same file name and the bucket/folder path.
            String signed_url = AWSUploadUtil.generatSignedS3Url(CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS"), CommonUtility.getConfigData("S3_FOLDER_NIRA_USER_PROFILE_PIC") + "/" + dbPhoto.getProfilePictureURL());
            Glide.with(this)
                    .load(signed_url)
                    .apply(new RequestOptions().placeholder(R.drawable.ic_profile_pic))
                    .into(appContext.imageSelfie);

            CommonUtility.fetchFileFromS3(getActivity(), dbPhoto.getProfilePictureURL(), CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS") + "/" + CommonUtility.getConfigData("S3_FOLDER_NIRA_USER_PROFILE_PIC"), null);
        }
        // Both branches mark the selfie as uploaded and hide the take-a-selfie panel. That sets
        // `isSelfieUpload`, which sends the next button down the submit path.
        appContext.imageSelfieUploaded.setVisibility(View.VISIBLE);
        uploadSuccessText.setVisibility(View.VISIBLE);
        appContext.relativeTakeASelfie.setVisibility(View.GONE);
        isSelfieUpload = true;
    }

    /**
     * Puts back the placeholder and clears the uploaded mark; `selfieImageUri` is left as it is.
     */
    private void resetSelfie() {
        isSelfieUpload = false;
        appContext.imageSelfie.setImageDrawable(getResources().getDrawable(R.drawable.ic_selfie));
        appContext.imageSelfieUploaded.setVisibility(View.GONE);
    }

    /**
     * providing pending message based on pending time of user .
     *
     * @return the pending message to show
     */
    private String getPendingMessage() {
        String pendingMessage;
        // A stored time of 0 means no submission time was saved. For example, a time saved 30
        // hours ago gives the after-24-hours text, with the user's first name replacing
        // "{{fname}}".
        if (SharedPrefUtil.getPANUpdateDate() != 0 && DateUtil.getDiffInHours(new Date(SharedPrefUtil.getPANUpdateDate()), (new Date())) >= 24) { // pending from more than 24 hours.
            pendingMessage = getString(R.string.pan_pending_approval_after_24_hrs).replace("{{fname}}", dbUser.getFirstName());
        } else {
            if (SharedPrefUtil.getPANUpdateDate() == 0) { // if pan submission date is not stored in shared pref.
                // Saving the current time on first display means the 24 hours are counted from now
                // when no submission time was stored.
                SharedPrefUtil.savePANUpdateDate((new Date()).getTime());
            }
            pendingMessage = getString(R.string.pan_pending_verification);
        }
        return pendingMessage;
    }

    /**
     * Saves the PAN on the loaded user under "DB_USER". Nothing is saved while the user is null,
     * but the "Pan Initiated" event is logged either way.
     */
    private void savePanNumber(String PanNumber) {
        NiraFirebase.shared.logEvent("Pan Initiated");
        try {
            if (dbUser != null) {
                dbUser.setPanNumber(PanNumber);
                BackgroundTaskUtility.storeDataLocally("DB_USER", dbUser);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Does nothing while detached or without a user. It uploads as "Selfie" under the user ID plus
     * ".jpg", and the listener receives this fragment and that file name.
     */
    private void uploadSelfieImage(Uri uri) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (dbUser == null)
            return;
        String fileName = dbUser.getUserID() + ".jpg";
        AWSUploadUtil awsUtil = new AWSUploadUtil(getActivity(), "Selfie", "", uri, fileName);
        awsUtil.uploadWithTransferUtility(new SelfieUploadListener(this, fileName));
    }

    private void showSelfieBitmap(Uri uri) {
        if (getActivity() == null) {
            return;
        }
        Bitmap bitmap = CommonUtility.getBitmapFromUri(uri, getActivity());

        if (bitmap == null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse("file://" + uri.toString()));
            } catch (IOException e) {
                NiraLog.printStackTrace(e);
            }
        }

        if (bitmap != null) {
            appContext.imageSelfie.setImageBitmap(bitmap);
        }
    }
}
