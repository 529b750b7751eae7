/*
 * Lets a borrower get a blank mandate form, either by downloading it from S3 or having it emailed,
 * then photograph the signed form, check its quality and upload it. onCreateView finds the views,
 * reads the fragment arguments, resets the layout and wires the click handlers. Picked photos
 * arrive in onActivityResult, which starts ImageQualityTask; a passing check reveals the
 * selected-file row, and submitting uploads the file through AWSUploadUtil. Results come back to
 * onSuccess and onFailure, and download completion arrives as an EventBus event. The shared state
 * is mandateUri, progressDialog, rekognitionAttempts and the "refIsDownloading"/"refIsDownloaded"
 * preference flags.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.ViewDocumentActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.EsignInput;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.SendMandateNBFC2Request;
import com.lanvitro.customer.model.SendMandateNBFC2Response;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.AWSRekognitionUtil;
import com.lanvitro.customer.utility.AWSUploadUtil;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class ManualMandate extends SuperFragment {

    /**
     * Tag for the debug log line written in onActivityResult.
     */
    final static private String className = ManualMandate.class.getName();
    /**
     * Read from the "DB_USER" argument in getData and stays null without arguments;
     * showEmailDialog only uses it to prefill the address.
     */
    DBUser user;
    /**
     * Read from the "DB_LOAN" argument. uploadMandate, ImageQualityTask and showRekognitionError
     * read it without a null check, so the arguments are expected to carry a loan.
     */
    DBLoan loan;
    /**
     * Replaced by a new instance on every showProgressDialog call, so dismissProgressDialog can
     * only hide the most recent dialog.
     */
    ProgressDialog progressDialog;
    /**
     * Request code matched in onRequestPermissionsResult for the storage permission prompts raised
     * by both download handlers.
     */
    private int permissionRequestCode = 100;
    // number of image quality checks done on the selected mandate
    private int rekognitionAttempts = 0;

    /**
     * Forwarded to ViewDocumentActivity under the same "SampleNACH" key when the preview image is
     * tapped.
     */
    String sampleNach;
    View rootView;
    /**
     * S3 object name of this loan's form, with any "/tmp/" segment removed in getData before it is
     * passed to fetchFileFromS3.
     */
    String loanNach;
    ImageView preExistingImage;
    TextView uploadButton, downloadButton, orText, reDownloadText, reEmailText, messageText, filenameText, errorText;
    RelativeLayout emailButton, moreInfoLayout, selectMandateLayout, submitMandateLayout, gotoFileLayout;
    LinearLayout reLayout;
    ImageView removeMandateImage;
    /**
     * Set from the first picked photo path before the quality check runs; the submit handler does
     * nothing while it is null.
     */
    Uri mandateUri;
    /**
     * Refreshed from hasStoragePermission at the start of each download tap, and cleared in
     * onRequestPermissionsResult on any denial.
     */
    boolean permissionGranted = false;

    public ManualMandate() {
        // Required empty public constructor
    }

    /**
     * Relies on initializeUI having filled every view field; a handler attached to a null view
     * would throw here.
     */
    private void setClickListeners() {
        moreInfoLayout.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("M_MANDATE_MORE_INFO");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            alertDialogBuilder.setTitle(getString(R.string.more_info));
            alertDialogBuilder.setMessage(getString(R.string.info_list));
            alertDialogBuilder.show();
        });

        gotoFileLayout.setOnClickListener(view -> {
            // Opens a previously downloaded Mandate.pdf from the app's folder; any exception while
            // building or starting the viewer intent falls back to a toast with the absolute path,
            // so the user can find the file by hand.
            File file = new File(CommonUtility.getNIRAFolder(), "Mandate.pdf");
            try {
                Uri path = Uri.fromFile(file);
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setDataAndType(path, "application/pdf");
                startActivity(Intent.createChooser(intent1, getString(R.string.ope_folder)));
            } catch (Exception e) {
                CommonUtility.showToast(getActivity(), "File path " + file.getAbsolutePath());
            }
        });

        reEmailText.setOnClickListener(view -> {
            // showEmailDialog calls requireNonNull on the activity, so the tap is ignored while
            // the fragment is detached.
            if (getActivity() != null) {
                NiraFirebase.shared.logEvent("M_MANDATE_RESEND_EMAIL");
                showEmailDialog();
            }
        });

        emailButton.setOnClickListener(view -> {
            if (getActivity() != null) {
                showEmailDialog();
            }
        });

        downloadButton.setOnClickListener(view -> {
            // The dialog must exist before fetchFileFromS3 is called, because the call receives
            // the current progressDialog instance. Setting "refIsDownloading" lets a later String
            // result in onSuccess be read as download completion, and setData resets the layout at
            // once.
            permissionGranted = hasStoragePermission();
            if (permissionGranted) {
                NiraFirebase.shared.logEvent("M_MANDATE_DOWNLOAD");
                String folder = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS") + "/mandate";
                showProgressDialog(null);
                CommonUtility.fetchFileFromS3(getActivity(), loanNach, folder, progressDialog);
                SharedPrefUtil.saveBooleanPrefs("refIsDownloading", true);
                setData();
            } else if (!hasStoragePermission()) {
                // Without permission this asks for Constants.FILE_PICKER_PERMISSIONS under code
                // 100; onRequestPermissionsResult re-clicks this button once access exists.
                requestPermissions(Constants.FILE_PICKER_PERMISSIONS, permissionRequestCode);
            } else {
                permissionGranted = true;
            }
        });

        reDownloadText.setOnClickListener(view -> {
            // Works like the download button but leaves the layout as it is, and asks explicitly
            // for both the read and write storage permissions.
            permissionGranted = hasStoragePermission();
            if (permissionGranted) {
                NiraFirebase.shared.logEvent("M_MANDATE_RE_DOWNLOAD");
                String folder = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS") + "/mandate";
                showProgressDialog(null);
                CommonUtility.fetchFileFromS3(getActivity(), loanNach, folder, progressDialog);
                SharedPrefUtil.saveBooleanPrefs("refIsDownloading", true);
            } else if (!hasStoragePermission()) {
                requestPermissions(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        permissionRequestCode);
            } else {
                permissionGranted = true;
            }
        });

        uploadButton.setOnClickListener(view -> {

            NiraFirebase.shared.logEvent("M_MANDATE_SELECT_UPLOAD_DOC");

            // Hides the download and email choices as soon as upload is chosen; showUploadedState
            // restores the resting layout later.
            downloadButton.setVisibility(View.GONE);
            orText.setVisibility(View.GONE);
            emailButton.setVisibility(View.GONE);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
            // requireNonNull throws if the fragment has been detached by the time of the tap.
            LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            if (layoutInflater != null) {
                View dialogView = layoutInflater.inflate(R.layout.layout_generic_dialog, null, false);
                alertDialogBuilder.setView(dialogView);
                CheckBox checkBox = dialogView.findViewById(R.id.generic_checkbox);
                TextView textSubmit = dialogView.findViewById(R.id.generic_txt_submit);
                RelativeLayout submitRelative = dialogView.findViewById(R.id.generic_relative_submit);
                ImageView close = dialogView.findViewById(R.id.generic_img_close);
                textSubmit.setText("Confirm");

                // Enabling and disabling only changes how the submit area looks and responds; its
                // click handler below checks the box again before acting.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        submitRelative.setEnabled(true);
                        submitRelative.setClickable(true);
                    } else {
                        submitRelative.setEnabled(false);
                        submitRelative.setClickable(false);
                    }
                });

                Dialog dialog = alertDialogBuilder.create();
                // Not cancelable, so only the close icon or a confirmed submit dismisses the
                // dialog.
                dialog.setCancelable(false);
                close.setOnClickListener(v -> dialog.dismiss());

                submitRelative.setOnClickListener(v -> {
                    if (checkBox.isChecked()) {
                        // launchFilePicker may return early when pick permission is missing, and
                        // the dialog is dismissed either way.
                        launchFilePicker();
                        dialog.dismiss();
                    } else {
                        AnimationUtility.shakeView(checkBox, getActivity());
                    }
                });
                dialog.show();
            }
        });

        preExistingImage.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("M_MANDATE_NACH_IMAGE");
            Intent intent = new Intent(getActivity(), ViewDocumentActivity.class);
            preExistingImage.buildDrawingCache();
            Bundle bundle = new Bundle();
            // The key is only added for a non-empty value; otherwise the viewer receives an empty
            // bundle.
            if (CommonUtility.isValidString(sampleNach)) {
                bundle.putString("SampleNACH", sampleNach);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        });

        submitMandateLayout.setOnClickListener(view -> {
            NiraFirebase.shared.logEvent("M_MANDATE_SUBMIT");

            // Tapping submit before a photo has been picked does nothing.
            if (mandateUri != null) {
                uploadMandate();
            }
        });

        removeMandateImage.setOnClickListener(view -> {

            NiraFirebase.shared.logEvent("M_MANDATE_SUBMIT_CANCEL");
            // Goes back to the upload choice without starting a new quality check.
            selectMandateLayout.setVisibility(View.GONE);
            uploadButton.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Resting layout: upload and the re-download/re-email row are shown, while the first-time
     * download, "or" and email choices are hidden.
     */
    private void showUploadedState() {
        uploadButton.setVisibility(View.VISIBLE);
        selectMandateLayout.setVisibility(View.GONE);
        downloadButton.setVisibility(View.GONE);
        reLayout.setVisibility(View.VISIBLE);
        orText.setVisibility(View.GONE);
        emailButton.setVisibility(View.GONE);
        messageText.setText(getString(R.string.upload_mandate));
    }

    private void getData() {
        if (getArguments() != null) {
            sampleNach = getArguments().getString("SampleNACH");
            loanNach = getArguments().getString("LoanNACH");
            // Example: "/tmp/L123.pdf" becomes "L123.pdf". A name that contains "tmp" without the
            // "/tmp/" segment is left unchanged.
            if (CommonUtility.isValidString(loanNach) && loanNach.contains("tmp")) {
                loanNach = loanNach.replace("/tmp/", "");
            }
            user = (DBUser) getArguments().getSerializable("DB_USER");
            loan = (DBLoan) getArguments().getSerializable("DB_LOAN");
        }
    }

    /**
     * Must run before setData and setClickListeners, which use these fields. The host must be an
     * AutoDebitActivity, or the cast for the toolbar title throws.
     */
    private void initializeUI() {
        preExistingImage = rootView.findViewById(R.id.pre_existing_image);
        uploadButton = rootView.findViewById(R.id.upload_btn);
        downloadButton = rootView.findViewById(R.id.download_btn);
        emailButton = rootView.findViewById(R.id.email_btn);
        reLayout = rootView.findViewById(R.id.re_layout);
        orText = rootView.findViewById(R.id.txt_or);
        reDownloadText = rootView.findViewById(R.id.txt_re_download);
        reEmailText = rootView.findViewById(R.id.txt_re_email);
        messageText = rootView.findViewById(R.id.txt_message_mandate);
        moreInfoLayout = rootView.findViewById(R.id.relative_more_info);
        selectMandateLayout = rootView.findViewById(R.id.relative_select_mandate);
        submitMandateLayout = rootView.findViewById(R.id.relative_submit_mandate);
        filenameText = rootView.findViewById(R.id.txt_mandate_filename);
        removeMandateImage = rootView.findViewById(R.id.img_remove_mandate);
        gotoFileLayout = rootView.findViewById(R.id.relative_gotoFile);
        errorText = rootView.findViewById(R.id.tvRetryError);

        ((AutoDebitActivity) Objects.requireNonNull(getActivity())).setToolbarTitle(getString(R.string.manual_mandate));
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when no dialog has been created yet or the current one is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NiraLog.d(className, requestCode + "\n" + resultCode + "\n" + data);
        // Only reacts to a successful result from the picker launched with MANUAL_MANDATE_REQUEST.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.MANUAL_MANDATE_REQUEST && data != null) {
            try {
                ArrayList<String> photoPaths = new ArrayList<>();
                // addAll throws a NullPointerException if the extra is missing; the catch below
                // logs it and the user sees nothing.
                photoPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));

                if (photoPaths.isEmpty()) {
                    return;
                }

                // Only the first path is used, which matches the picker's maximum of one photo.
                mandateUri = Uri.parse(photoPaths.get(0).toString());
                if (CommonUtility.isValidString(mandateUri.getPath())) {
                    // The quality task shows its own progress dialog; the analytics event name
                    // ends with the loan's NBFC type.
                    new ImageQualityTask("Mandate", mandateUri).execute();
                    if (loan != null) {
                        NiraFirebase.shared.logEvent("MANDATE_TXT_REKOG_START" + loan.getNbfcType());
                    }
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
                }
            } catch (Exception e) {
                NiraLog.printStackTrace(e);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_manual_mandate, container, false);
        // initializeUI must come first because getData leaves views alone but setData hides the
        // error text and sets view visibility.
        initializeUI();
        getData();
        setData();
        setClickListeners();
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getKey()) {
            case "downloadFileFromS3":
                SharedPrefUtil.saveBooleanPrefs("refIsDownloading", false);
                dismissProgressDialog();
                showUploadedState();
                break;
        }
    }

    /**
     * The dialog is always dismissed, but the toast is skipped when detached, because getString
     * needs an attached fragment.
     */
    public void onFailure() {
        dismissProgressDialog();
        if (isAdded()) {
            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Any denied entry clears permissionGranted and stops the scan. A full grant leaves the
        // flag at the false value it had when the request was made, so that case reaches the else
        // branch, where the live check finds both permissions and re-clicks download.
        if (requestCode == permissionRequestCode) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // user has not granted permissions
                    permissionGranted = false;
                    break;
                }
            }
            if (permissionGranted || getActivity() == null) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).readUserPhoneDetails();
                }
                // Re-clicking the download button resumes the action that triggered the permission
                // prompt.
                downloadButton.performClick();
                NiraLog.d("Permission", "Given");
            } else {
                NiraLog.d("Permission", "Denied");
                // -1 is PackageManager.PERMISSION_DENIED. If either storage permission is still
                // denied, the user is sent to the system settings screen; below API 23 nothing
                // more happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == -1 ||
                            getActivity().checkSelfPermission(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                        CommonUtility.showToast(getActivity(), getString(R.string.alert_storage_permission));
                        startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                    } else {
                        downloadButton.performClick();
                    }
                }
            }
        } else if (requestCode == 0) {
            if (hasStoragePermission()) {
                downloadButton.performClick();
            } else {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records "mandate" as the current analytics screen each time the fragment becomes
        // visible.
        NiraFirebase.shared.setCurrentScreenName(getActivity(), "mandate", null);
    }

    public void onSuccess(Object result) {
        // Results that arrive after the fragment is detached are dropped before any view or
        // resource is used.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        try {
            dismissProgressDialog();
            if (result instanceof String) {
                String message = (String) result;
                // Both failure strings get the same cannot-connect toast, with no change to the
                // layout.
                if ("cannot connect".equalsIgnoreCase(message) || "uploadFailed".equalsIgnoreCase(message)) {
                    CommonUtility.showToast(getActivity(), getString(R.string.cannot_connect));
                } else if (SharedPrefUtil.getBooleanPrefs("refIsDownloading") && uploadButton.getVisibility() != View.VISIBLE) {
                    SharedPrefUtil.saveBooleanPrefs("refIsDownloaded", true);
                    uploadButton.setVisibility(View.VISIBLE);
                    selectMandateLayout.setVisibility(View.GONE);
                    SharedPrefUtil.saveBooleanPrefs("refIsDownloading", false);
                } else if (CommonUtility.checkDataConnection(getActivity())) {
                    showProgressDialog(getString(R.string.uploading));
                    new BackgroundTask(getActivity(), this, "uploadNACHorLoanAgreement",
                            new SendMandateNBFC2Request(loan.getLoanID(), "ManualMandate")).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                }
            } else if (result instanceof Status) {
                // A Status result restores the upload layout, marks the form as downloaded and
                // shows the nach_sent toast.
                uploadButton.setVisibility(View.VISIBLE);
                selectMandateLayout.setVisibility(View.GONE);
                orText.setVisibility(View.GONE);
                emailButton.setVisibility(View.GONE);
                SharedPrefUtil.saveBooleanPrefs("refIsDownloaded", true);
                CommonUtility.showToast(getActivity(), getString(R.string.nach_sent));
                dismissProgressDialog();

            } else if (result instanceof SendMandateNBFC2Response) {
                // This response ends the flow: both download flags are cleared and the host
                // activity is finished.
                SharedPrefUtil.saveBooleanPrefs("refIsDownloaded", false);
                SharedPrefUtil.setDidUserDownloadMandate(false);
                ((AutoDebitActivity) Objects.requireNonNull(getActivity())).finish();
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Called on creation and after a download starts; it clears any leftover quality-check error
     * and resets the layout.
     */
    public void setData() {
        errorText.setVisibility(View.GONE);
        showUploadedState();
    }

    @Override
    public void showProgressDialog(String message) {
        // Each call makes a new non-cancelable dialog; a null or empty message falls back to
        // please_wait.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);
        progressDialog.setMessage(CommonUtility.isValidString(message) ? message : getString(R.string.please_wait));
        progressDialog.show();
    }

    public void onFailure(String result) {
        dismissProgressDialog();
        // Shows the raw result text, with no isAdded check, unlike the no-argument onFailure.
        CommonUtility.showToast(getActivity(), result);
    }

    private void launchFilePicker() {
        // The superclass check decides whether picking may go ahead for this request code; when it
        // reports no permission, nothing is launched.
        if (hasNoPermissionToPickFiles(Constants.MANUAL_MANDATE_REQUEST)) {
            return;
        }
        // A single-photo picker with a camera tile; its result returns to onActivityResult under
        // MANUAL_MANDATE_REQUEST.
        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setCameraPlaceholder(R.drawable.camera_take_photo)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(this, Constants.MANUAL_MANDATE_REQUEST);
    }

    private void uploadMandate() {
        try {
            // The object is named after the loan, so loan ID "L42" uploads as "L42.jpg" whatever
            // the picked file was called.
            String uploadFilename = loan.getLoanID() + ".jpg";
            AWSUploadUtil uploadUtil = new AWSUploadUtil(getActivity(), "Mandate", "", mandateUri, uploadFilename);
            uploadUtil.uploadWithTransferUtility(new MandateUploadListener(this));
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    private void showEmailDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater = (LayoutInflater) Objects.requireNonNull(getActivity()).getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            View dialogView = layoutInflater.inflate(R.layout.layout_email, null, false);
            alertDialogBuilder.setView(dialogView);
            EditText emailEdit = dialogView.findViewById(R.id.edit_email_mandate);
            ImageView imageCancel = dialogView.findViewById(R.id.img_email_close);
            RelativeLayout submit = dialogView.findViewById(R.id.relative_email_submit);
            // Prefills the user's personal email, which can be edited before submitting.
            if (user != null) {
                emailEdit.setText(user.getPersonalEmailID());
            }

            emailEdit.setOnEditorActionListener((v, actionId, event) -> {
                // && binds tighter than ||, so a hardware Enter key or the keyboard's Go action
                // submits the dialog.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_GO) {
                    submit.performClick();
                    return true;
                }
                return false;
            });
            Dialog dialog = alertDialogBuilder.create();
            imageCancel.setOnClickListener(v -> dialog.dismiss());
            dialog.setCancelable(false);
            dialog.show();

            // The listener is attached after show(), which still works because no tap can happen
            // before it is set.
            submit.setOnClickListener(v -> {
                // A non-empty address, connectivity and a loan are all needed. With a null loan
                // nothing happens and the dialog stays open.
                if (CommonUtility.isValidString(emailEdit.getText().toString())) {
                    if (CommonUtility.checkDataConnection(getActivity())) {
                        if (loan != null) {
                            showProgressDialog(null);
                            EsignInput input = new EsignInput();
                            input.setDiffEmailId(emailEdit.getText().toString());
                            input.setLoanID(loan.getLoanID());
                            input.setKey("ManualMandate");
                            new BackgroundTask(getActivity(), this, "ManualMandate", input).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            dialog.dismiss();
                        }
                    } else {
                        CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                    }
                } else {
                    CommonUtility.showToast(getActivity(), "Enter valid email id");
                }
            });
        }
    }

    private boolean hasStoragePermission() {
        // Returns false when detached; below API 23 storage permission is granted at install.
        if (getActivity() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both write and read storage permissions must be granted for a download to go ahead.
            return (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED &&
                    getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED);
        }
        return getActivity() != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * Runs the image check off the main thread, with a progress dialog shown from onPreExecute
     * until onPostExecute.
     */
    class ImageQualityTask extends AsyncTask<Void, Object, Boolean> {
        Uri fileUri;
        String mandateType;

        public ImageQualityTask(String mandateType, Uri fileUri) {
            this.mandateType = mandateType;
            this.fileUri = fileUri;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.image_quality));
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // The loan's NBFC type is passed to the check, so loan must be non-null before the
            // task runs.
            return AWSRekognitionUtil.checkIfFedralMandateIsClear(fileUri, loan.getNbfcType());
        }

        @Override
        protected void onPostExecute(Boolean isClear) {
            super.onPostExecute(isClear);
            // If the fragment has detached, the result is dropped and the attempt is not counted.
            if (getActivity() == null) {
                return;
            }
            dismissProgressDialog();
            // Worked example: a first failed check gives 1 and shows mandate_error_3, a second
            // gives 2 and shows mandate_error_2, and a third pick reaches 3 and is accepted even
            // if unclear.
            rekognitionAttempts++;
            // after two failed checks the image is accepted anyway
            if (isClear || rekognitionAttempts > 2) {
                if (isClear)
                    NiraFirebase.shared.logEvent("MANDATE_TXT_REKOG_PASSED_" + loan.getNbfcType());
                else
                    NiraFirebase.shared.logEvent("MANDATE_TXT_REKOG_FORCE_PASS_" + loan.getNbfcType());

                errorText.setVisibility(View.GONE);
                // Shows only the last path segment, so "/storage/x/IMG_1.jpg" displays as
                // "IMG_1.jpg".
                String path = mandateUri.getPath();
                selectMandateLayout.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.GONE);
                filenameText.setText(path.substring(path.lastIndexOf("/") + 1));
            } else {
                showRekognitionError(rekognitionAttempts);
            }
        }
    }

    /**
     * Attempt 1 shows mandate_error_3 and any later attempt shows mandate_error_2; each failure is
     * logged with the loan's NBFC type.
     */
    private void showRekognitionError(int attempt) {
        if (getActivity() == null) {
            return;
        }
        errorText.setVisibility(View.VISIBLE);

        if (attempt > 1) {
            errorText.setText(getString(R.string.mandate_error_2));
        } else {
            errorText.setText(getString(R.string.mandate_error_3));
        }
        NiraFirebase.shared.logEvent("MANDATE_TXT_REKOG_FAILED_" + loan.getNbfcType());
    }
}
