/*
 * Lets a user prove their employment in one of two ways: by verifying a work email address, or,
 * after answering No, by uploading an Employee ID (front and back photos), an HR letter or another
 * document. A view model's live response supplies the user, the work-email workflow state and any
 * employee document already stored, and setData turns these into which layouts are shown. The
 * email path checks the address, rejects domains on a fixed list and starts a
 * "sendVerificationEmail" background task. The upload path runs through the crop and picker
 * results in onActivityResult, then the upload listeners, submitKycInput and onSuccess(Object).
 * The public onSuccess, onFailure and onError methods apply task outcomes to the views, and
 * isAllFieldsFilled decides whether the parent view pager may move forward.
 */
package com.lanvitro.customer.fragments;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.belrolio.imagecrop.activity.ImageCropActivity;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.NSpinnerAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.model.KycOutput;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.VerifyEmailResponse;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.room.data.WorkFlow;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.AWSRekognitionUtil;
import com.lanvitro.customer.utility.AWSUploadUtil;
import com.lanvitro.customer.utility.AnimationUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.LogEntry;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SystemUtils;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.WorkEmailViewModel;

import droidninja.filepicker.FilePickerBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class WorkEmailAuthenticationFragment extends SuperFragment{
    private static final String fragmentClassName = WorkEmailAuthenticationFragment.class.getName();
    private View rootView;
    private WorkEmailViewModel viewModel;
    private EditText workEmailEditText;
    private RelativeLayout workEmailSubmitLayout, workEmailLayout, empIdUploadLayout;
    private ProgressBar progressBar;
    private TextView resendLinkText, sentMailMsgText, frontSideText, backSideText, uploadText, uploadText1;
    private LinearLayout nextLayout, frontBackLayout;
    private DBUser user;
    private DBWorkFlowState workFlowState;
    private ImageView verifiedTickImage, frontSideImage, backSideImage, frontTickImage, backTickImage, editImage;
    private ViewPager viewPager;
    /**
     * Set only by the resend link just before it triggers the submit handler, so that handler
     * skips the "initiated" analytics for a resend; the handler resets it to false on every run.
     */
    private boolean resendRequested;
    /**
     * Holds the cropped Employee ID image URIs. The image click handlers trim it and
     * handleCroppedImage appends to it. Before uploading, the submit handler rebuilds it as
     * exactly [frontUri, backUri], so the upload methods can rely on index 0 being the front and
     * index 1 the back.
     */
    private ArrayList<Uri> uploadedUris = new ArrayList<>();
    private ArrayList<String> documentList = new ArrayList<>();
    /**
     * A non-empty documentUrl means an employee document is already on record; setData,
     * isAllFieldsFilled and openImageCrop all branch on it.
     */
    private String documentUrl, documentListString;
    private DBDocument employeeIdDocument;
    private ScrollView scrollView;
    Uri frontUri = null, backUri = null;
    ArrayList<String> selectedFiles = new ArrayList<>();
    RelativeLayout uploadEmpIdLayout, uploadIdSubmitLayout, workEmailQuestionLayout;
    private RadioButton yesRadio, noRadio;
    private Spinner docTypeSpinner;
    String[] docTypes;
    /**
     * Stays null until a spinner selection sets it; isAllFieldsFilled treats null as no type
     * chosen, and the upload handlers compare it without regard to case against "Employee ID", "HR
     * letter" and "Other".
     */
    String selectedDocType;
    LinearLayout uploadFileLayout;
    private Button addFileButton;
    private TextView fileNameText;
    private ImageView closeImage;
    private Uri thumbnailUri;
    /**
     * URI of the single file picked for the HR letter or Other types; the close icon resets it to
     * null, which blocks submission again.
     */
    Uri otherDocUri = null;
    /**
     * Despite its name, a domain in this comma-joined list causes isPersonalEmailDomain to return
     * true, and the address is then refused as a work email.
     */
    private String allowedDomains;
    /**
     * Request code used for the next crop launch: 100 for the front side, 200 for the back. It is
     * passed to startActivityForResult and comes back as requestCode in onActivityResult.
     */
    private int pendingRequestCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogEntry.logEvent("Work Email Screen", null, mTracker, true);
    }

    @Override
    public void onEvent(Event event) {
        // "syncUserData" reloads the view model. "status" updates the email views only while the
        // fragment is visible and only for a bundle whose type is WorkEmail. Any other key is
        // logged and ignored.
        NiraLog.d(fragmentClassName, event+"");
        switch (event.getKey()) {
            case "syncUserData":
                if(viewModel!=null){
                    viewModel.loadData();
                }
                break;
            case "status":
                if(event.getBundle()!=null && isVisible()) {
                    if (event.getBundle().containsKey("type") && "WorkEmail".equalsIgnoreCase(event.getBundle().getString("type"))) {
                        if (event.getBundle().containsKey("status")) {
                            String status = event.getBundle().getString("status");
                            // Only the exact string "Verified" locks the email field and marks the
                            // workflow state as successful; any other status reopens the field for
                            // editing and resubmission.
                            if (CommonUtility.isValidString(status) && status.equals("Verified")) {
                                workEmailSubmitLayout.setVisibility(View.GONE);
                                workEmailEditText.setEnabled(false);
                                resendLinkText.setVisibility(View.GONE);
                                sentMailMsgText.setVisibility(View.GONE);
                                verifiedTickImage.setVisibility(View.VISIBLE);
                                editImage.setVisibility(View.GONE);
                                workFlowState.setWorkFlowStatus("Verified");
                                workFlowState.setStatusCode(Constants.SUCCESS_CODE);
                                // Advances the pager only from page 0, so a status event that
                                // arrives while the user is on a later page does not move them.
                                if (viewPager != null && viewPager.getCurrentItem() == 0) {
                                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, false);
                                }
                                NiraFirebase.shared.logEvent("Work Email Completed");
                            } else{
                                workEmailSubmitLayout.setVisibility(View.VISIBLE);
                                workEmailEditText.setEnabled(true);
                                resendLinkText.setVisibility(View.GONE);
                                sentMailMsgText.setVisibility(View.GONE);
                                verifiedTickImage.setVisibility(View.GONE);
                                editImage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        }
    }

    @Override
    public BaseViewModel getViewModel() {
        // Also stores the model in the field, because onEvent, getData, the click handlers and
        // onSuccess all read viewModel directly rather than calling this method.
        viewModel = ViewModelProviders.of(this, viewModelProviderFactory).get(WorkEmailViewModel.class);
        return viewModel;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null inflater, rootView keeps its previous value and initializeUI reads views
        // from it.
        if (inflater != null) {
            rootView = (View) inflater.inflate(R.layout.layout_work_email_authentication, container, false);
        }
        // Order matters: the views must be found before the observer in getData can call setData,
        // and the listeners set up afterwards use those same view fields.
        initializeUI();
        getData();
        setClickListeners();
        return rootView;
    }

    private void getData() {
        // Clearing earlier observers first keeps a second onCreateView from adding another
        // observer to the same live data, which would otherwise run setData twice for each update.
        viewModel.getWorkEmailResponse().removeObservers(this);
        viewModel.getWorkEmailResponse().observe(this, workEmailResponse -> {
            try {
                user = workEmailResponse.getUser();
                workFlowState = workEmailResponse.getWorkFlowStateWorkEmail();
                employeeIdDocument = workEmailResponse.getDocEmployeeID();
                if (employeeIdDocument != null) {
                    documentListString = employeeIdDocument.getDocumentListString();
                    Gson gson = new Gson();
                    // Gson parses the stored JSON string into a plain ArrayList. A document with
                    // null fields, or a null response, throws NullPointerException, which the
                    // catch below logs, and setData is then skipped for that update.
                    documentList = gson.fromJson(documentListString, ArrayList.class);
                    documentUrl = employeeIdDocument.getDocumentURL();
                }
                setData();
            } catch(NullPointerException ex){
                NiraLog.printStackTrace(ex);
            }
        });
    }

    private void initializeUI(){
        workEmailEditText = rootView.findViewById(R.id.edit_text_work_email);
        workEmailSubmitLayout = rootView.findViewById(R.id.relative_work_email_submit);
        progressBar = rootView.findViewById(R.id.progress_bar_work_email);
        resendLinkText = rootView.findViewById(R.id.text_resend_link);
        sentMailMsgText = rootView.findViewById(R.id.text_sent_mail_msg);
        verifiedTickImage = rootView.findViewById(R.id.image_work_email_tick);
        nextLayout = rootView.findViewById(R.id.linear_next_work_email);
        backSideImage = rootView.findViewById(R.id.img_back_side);
        backTickImage = rootView.findViewById(R.id.img_tick_back_side);
        frontSideImage = rootView.findViewById(R.id.img_front_side);
        frontTickImage = rootView.findViewById(R.id.img_tick_front_side);
        uploadIdSubmitLayout = rootView.findViewById(R.id.relative_upload_id_submit);
        uploadEmpIdLayout = rootView.findViewById(R.id.upload_emp_id);
        scrollView = rootView.findViewById(R.id.scroll_email);
        editImage = rootView.findViewById(R.id.image_work_email_edit);
        frontSideText = rootView.findViewById(R.id.txt_front_side);
        backSideText = rootView.findViewById(R.id.txt_back_side);
        uploadText = rootView.findViewById(R.id.txt_upload);
        uploadText1 = rootView.findViewById(R.id.txt_upload1);
        frontBackLayout = rootView.findViewById(R.id.linear_front_back);
        yesRadio = rootView.findViewById(R.id.workemail_radio_yes);
        noRadio = rootView.findViewById(R.id.workemail_radio_no);
        workEmailQuestionLayout = rootView.findViewById(R.id.relativeWorkemailQusetion);
        empIdUploadLayout = rootView.findViewById(R.id.rlEmpIDUpload);
        workEmailLayout = rootView.findViewById(R.id.rlWorkEmailLayout);
        docTypeSpinner = rootView.findViewById(R.id.docTypeSpinner);
        uploadFileLayout = rootView.findViewById(R.id.linearUploadFile);
        addFileButton = rootView.findViewById(R.id.btnAddFile);
        fileNameText = rootView.findViewById(R.id.textFileName);
        closeImage = rootView.findViewById(R.id.imgClose);
        // The pager belongs to the enclosing document fragment; if none is found, viewPager stays
        // null and every page advance in this class is skipped.
        DocumentFragment documentFragment = CommonUtility.getDocumentFragmentInstance(getParentFragment());
        if (documentFragment!=null) viewPager = documentFragment.viewPager;
        selectedDocType = null;
        docTypes = getResources().getStringArray(R.array.employee_doc_eng);
        allowedDomains = "gmail.com,outlook.com,mac.com,msn.com,yahoo.com,hotmail.co.uk,hotmail.com,yahoo.co.in,yahoo.co.uk,yahoo.ca,aol.com,rediffmail.com";
    }

    private void setData(){
        // The two checks run in order, so a user with both a stored document and an official email
        // ends up with the email layout shown and the upload layout hidden.
        if(CommonUtility.isValidString(documentUrl)) {
            empIdUploadLayout.setVisibility(View.VISIBLE);
            workEmailLayout.setVisibility(View.GONE);
            backTickImage.setVisibility(View.GONE);
            backSideText.setVisibility(View.GONE);
            backSideImage.setVisibility(View.GONE);
            frontTickImage.setVisibility(View.GONE);
            frontSideText.setVisibility(View.GONE);
            frontSideImage.setVisibility(View.GONE);
            uploadText.setText(getString(R.string.employee_id_uploaded));
            uploadText.setVisibility(View.VISIBLE);
            uploadText1.setVisibility(View.GONE);
        }
        if(user!=null && CommonUtility.isValidString(user.getOfficialEmailID())) {
            workEmailLayout.setVisibility(View.VISIBLE);
            empIdUploadLayout.setVisibility(View.GONE);
            workEmailEditText.setText(user.getOfficialEmailID());
            workEmailEditText.setEnabled(false);
        }
        if(workFlowState!=null){
            // A successful state with a message hides the Yes/No question and passes the message
            // to showStatusMessage. A pending-verification state shows the resend and sent-mail
            // views and preselects Yes.
            if(workFlowState.getStatusCode() == Constants.SUCCESS_CODE && CommonUtility.isValidString(workFlowState.getMessage())){
                workEmailQuestionLayout.setVisibility(View.GONE);
                showStatusMessage(workFlowState.getMessage());
            } else if(workFlowState.getStatusCode() == Constants.PEDNDING_VERIFICATION){
                // Fills the field from the user only if it is still blank; this reads user without
                // a null check, so it relies on the observer having supplied one.
                if (!CommonUtility.isValidString(workEmailEditText.getText().toString())) {
                    workEmailEditText.setText(user.getOfficialEmailID());
                }
                editImage.setVisibility(View.VISIBLE);
                resendLinkText.setVisibility(View.VISIBLE);
                sentMailMsgText.setVisibility(View.VISIBLE);
                workEmailSubmitLayout.setVisibility(View.GONE);
                uploadIdSubmitLayout.setVisibility(View.GONE);
                yesRadio.setChecked(true);
            } else if(workFlowState.getWorkFlowStatus().equalsIgnoreCase("Pending")){
            }
        }
    }

    /**
     * Returns true at once for a successful workflow or an existing document. Otherwise it
     * requires a Yes/No answer and then checks the chosen path, shaking or flagging the first view
     * that is still incomplete.
     */
    public boolean isAllFieldsFilled() {
        if (workFlowState!=null && workFlowState.getStatusCode() == Constants.SUCCESS_CODE) {
            return true;
        } else if (CommonUtility.isValidString(documentUrl)){
            return true;
        } else if (!yesRadio.isChecked() && !noRadio.isChecked()){
            AnimationUtility.shakeView(workEmailQuestionLayout, getActivity());
            return false;
        } else{
            if(yesRadio.isChecked()){
                // While the submit button is still visible the email has not been sent, so this
                // branch always returns false. It only chooses the feedback: an error for a listed
                // domain or an invalid address, and a shake of the button when the address itself
                // is acceptable.
                if(workEmailSubmitLayout.getVisibility() == View.VISIBLE){
                    if (CommonUtility.isValidString(workEmailEditText.getText().toString().trim())) {
                        if(CommonUtility.isValidEmail(workEmailEditText.getText().toString().trim())){
                            if(isPersonalEmailDomain(workEmailEditText.getText().toString().trim())){
                                workEmailEditText.setError(getString(R.string.work_email_doesnt_match));
                            }else{
                                AnimationUtility.shakeView(workEmailSubmitLayout, getActivity());
                            }
                        }else{
                            workEmailEditText.setError(getString(R.string.email_validation_error));
                        }
                    } else{
                        workEmailEditText.setError(getString(R.string.email_validation_error));
                    }
                    return false;
                } else if(sentMailMsgText.getVisibility()==View.VISIBLE){
                    AnimationUtility.shakeView(sentMailMsgText, getActivity());
                    return false;
                }
            }
            if(noRadio.isChecked()){
                if(selectedDocType == null){
                    AnimationUtility.shakeView(docTypeSpinner, getActivity());
                    return false;
                }
                // For Employee ID, both sides must be chosen and the submit button must already be
                // gone, which happens only after a successful upload. HR letter and Other need the
                // picked file and the same hidden button. Any other type string falls through to
                // true.
                if("Employee ID".equalsIgnoreCase(selectedDocType)) {
                    if (frontUri == null || backUri == null){
                        AnimationUtility.shakeView(frontBackLayout, getActivity());
                        CommonUtility.showToast(getActivity(), String.format(getString(R.string.please_upload_both_sides), "Employee ID"));
                        return false;
                    }
                    if(uploadIdSubmitLayout.getVisibility()==View.VISIBLE){
                        AnimationUtility.shakeView(uploadIdSubmitLayout, getActivity());
                        return false;
                    }
                } else if("HR letter".equalsIgnoreCase(selectedDocType) || "Other".equalsIgnoreCase(selectedDocType)){
                    if (otherDocUri == null){
                        AnimationUtility.shakeView(addFileButton, getActivity());
                        return false;
                    }
                    if(uploadIdSubmitLayout.getVisibility()==View.VISIBLE){
                        AnimationUtility.shakeView(uploadIdSubmitLayout, getActivity());
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private void setClickListeners(){
        yesRadio.setOnClickListener(view -> {
            workEmailLayout.setVisibility(View.VISIBLE);
            empIdUploadLayout.setVisibility(View.GONE);
            NiraFirebase.shared.logEvent("HAS_WORKEMAIL_YES");
        });

        noRadio.setOnClickListener(view -> {
            workEmailLayout.setVisibility(View.GONE);
            empIdUploadLayout.setVisibility(View.VISIBLE);
            NiraFirebase.shared.logEvent("HAS_WORKEMAIL_NO");
            // Called on each No tap, so the adapter, the item listener and the file-button
            // listeners are all installed again every time.
            setupDocTypeSpinner();
        });

        workEmailEditText.setOnEditorActionListener((v, actionId, event) -> {
            // The && binds tighter than ||, so this fires on an Enter key event or on the IME Done
            // action, even when event is null.
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                workEmailSubmitLayout.performClick();
            }
            return false;
        });

        workEmailSubmitLayout.setOnClickListener(view -> {
            // A submit before the observer has delivered the user only requests a reload, because
            // the handler writes the email into user.
            if (user == null) {
                viewModel.loadData();
                return;
            }
            if(!resendRequested){
                LogEntry.logEvent("Work Email Screen", "Work Email Send Verification Link", mTracker, false);
                NiraFirebase.shared.logEvent("Work Email Initiated");
                NiraFirebase.shared.logEvent("Work Email Send Verification Link");
            }
            NiraFirebase.shared.setUserProperty("HAS_WORKEMAIL", "yes");
            resendRequested = false;
            String enteredEmail = workEmailEditText.getText().toString().trim();
            // The platform email pattern is applied first and the domain list second, so a
            // malformed address always gets the generic validation error and never the domain
            // error.
            if (Patterns.EMAIL_ADDRESS.matcher(enteredEmail).matches()) {
                if(!isPersonalEmailDomain(enteredEmail)) {
                    // The email is written to the in-memory user before the network check, so
                    // saveEmailLocally can later persist it even if the send is refused.
                    user.setOfficialEmailID(workEmailEditText.getText().toString().trim());
                    if (CommonUtility.checkDataConnection(getActivity())) {
                        workEmailEditText.setError(null);
                        progressBar.setVisibility(View.VISIBLE);
                        workEmailSubmitLayout.setVisibility(View.GONE);
                        workEmailEditText.setEnabled(false);
                        uploadEmpIdLayout.setVisibility(View.GONE);
                        uploadIdSubmitLayout.setVisibility(View.GONE);
                        if (CommonUtility.checkDataConnection(getActivity())) {
                            // The trimmed address is the task argument; the progress bar stays
                            // visible until onSuccess or onError hides it.
                            new BackgroundTask(getActivity(), this, "sendVerificationEmail", workEmailEditText.getText().toString().trim()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                        }
                    } else {
                        CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                    }
                } else{
                    workEmailEditText.setError(getString(R.string.work_email_doesnt_match));
                }
            } else {
                workEmailEditText.setError(getString(R.string.email_validation_error));
            }
        });

        resendLinkText.setOnClickListener(view -> {
            resendRequested = true;
            editImage.setVisibility(View.GONE);
            uploadEmpIdLayout.setVisibility(View.GONE);
            uploadIdSubmitLayout.setVisibility(View.GONE);
            LogEntry.logEvent("Work Email Screen", "Work Email Resend Verification Link", mTracker, false);
            NiraFirebase.shared.logScreen("Work Email Resend Verification Link");
            // performClick runs the submit handler directly. With resendRequested already true,
            // that run skips the initiation analytics and then sends the link again for the
            // address in the field.
            workEmailSubmitLayout.performClick();
        });

        nextLayout.setOnClickListener(view -> {
            if (!isAllFieldsFilled()) {
                return;
            }
            // Runs only after isAllFieldsFilled passes. For example, a No user whose upload
            // finished while workFlowState is still null, or whose state is neither successful nor
            // pending, gets the "complete action" toast here instead of a page change.
            if (workFlowState!=null && workFlowState.getStatusCode() == Constants.SUCCESS_CODE){
                if(viewPager!=null){
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1, false);
                }
            } else if (workFlowState!=null && (workFlowState.getWorkFlowStatus().equals("Pending")
                    || workFlowState.getStatusCode() == Constants.PEDNDING_VERIFICATION || workFlowState.getStatusCode() == Constants.SUCCESS_CODE)) {
                if(viewPager!=null){
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1, false);
                }
            } else{
                CommonUtility.showToast(getActivity(), getString(R.string.error_complete_action));
            }
        });

        // An EditText holds one editor-action listener, so this call replaces the identical
        // listener set above.
        workEmailEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                workEmailSubmitLayout.performClick();
            }
            return false;
        });

        frontSideImage.setOnClickListener(view -> {
            pendingRequestCode = 100;
            // Drops the first stored URI before cropping a new front side. For example, [front,
            // back] becomes [back], and handleCroppedImage then appends the new front, giving
            // [back, front]. The order is corrected when the submit handler rebuilds the list.
            if(uploadedUris.size()>0){
                uploadedUris.remove(0);
            }
            openImageCrop("front");
        });

        backSideImage.setOnClickListener(view -> {
            pendingRequestCode = 200;
            // The back side can be chosen only after at least one front image is in the list; with
            // two or more entries, the last one is removed so that the new back image replaces it.
            if(uploadedUris.size()==0){
                Toast.makeText(getActivity(), getString(R.string.upload_front_side), Toast.LENGTH_SHORT).show();
            } else{
                if(uploadedUris.size()>1){
                    uploadedUris.remove(uploadedUris.size()-1);
                }
                openImageCrop("back");
            }
        });

        uploadIdSubmitLayout.setOnClickListener(view -> {
            NiraFirebase.shared.setUserProperty("HAS_WORKEMAIL", "no");
            if("Employee ID".equalsIgnoreCase(selectedDocType)) {
                if (frontUri == null || backUri == null){
                    CommonUtility.showToast(getActivity(), String.format(getString(R.string.please_upload_both_sides), "Employee ID"));
                    return;
                }
                // Rebuilds the list from frontUri and backUri so that the upload methods read the
                // front at index 0 and the back at index 1, whatever order the crops were made in.
                uploadedUris.clear();
                uploadedUris.add(frontUri);
                uploadedUris.add(backUri);
                try {
                    if (uploadedUris.size() >= 2) {
                        // Only the front upload starts here; uploadEmployeeIdBack is reached later
                        // through the listener passed to this upload.
                        uploadEmployeeIdFront();
                    }
                } catch (IllegalArgumentException | NullPointerException | IllegalStateException ex) {
                    NiraLog.printStackTrace(ex);
                }
            } else if("HR letter".equalsIgnoreCase(selectedDocType)){
                if (otherDocUri == null){
                    AnimationUtility.shakeView(addFileButton, getActivity());
                    return;
                }
                uploadOtherDocument();
            } else if("Other".equalsIgnoreCase(selectedDocType)){
                if (otherDocUri == null){
                    AnimationUtility.shakeView(addFileButton, getActivity());
                    return;
                }
                uploadOtherDocument();
            }
        });

        editImage.setOnClickListener(view -> {
            // Reopens the email for editing and hides the upload controls, so the next submit
            // sends a link to the changed address.
            workEmailSubmitLayout.setVisibility(View.VISIBLE);
            workEmailEditText.setEnabled(true);
            resendLinkText.setVisibility(View.GONE);
            sentMailMsgText.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
            uploadEmpIdLayout.setVisibility(View.GONE);
            uploadIdSubmitLayout.setVisibility(View.GONE);
        });

    }

    private void setupDocTypeSpinner(){
        List<String> docTypeList = new ArrayList<>();
        docTypeList.clear();
        // The first entry is a prompt, so the spinner shows four entries: the prompt and three
        // document types.
        docTypeList.add(getString(R.string.select_document_type));
        docTypeList.add(getString(R.string.employee_id));
        docTypeList.add(getString(R.string.hr_letter));
        docTypeList.add(getString(R.string.other));
        NSpinnerAdapter dataAdapter = new NSpinnerAdapter(getActivity(), docTypeList);
        docTypeSpinner.setAdapter(dataAdapter);

        docTypeSpinner.setOnItemSelectedListener(new WorkEmailSpinnerListener(this));
        addFileButton.setOnClickListener(view -> {
            // When permission is missing, the helper is given EMP_OTHER_FILE and the picker is not
            // opened.
            if(hasNoPermissionToPickFiles(Constants.EMP_OTHER_FILE)) {
                return;
            }
            // The picker returns one photo path under "SELECTED_PHOTOS" with this request code,
            // which onActivityResult handles in its first branch.
            FilePickerBuilder.getInstance().setMaxCount(1)
                    .setCameraPlaceholder(R.drawable.camera_take_photo)
                    .setActivityTheme(R.style.LibAppTheme)
                    .pickPhoto(this, Constants.EMP_OTHER_FILE);
        });

        closeImage.setOnClickListener(view -> {
            addFileButton.setVisibility(View.VISIBLE);
            fileNameText.setVisibility(View.GONE);
            closeImage.setVisibility(View.GONE);
            otherDocUri = null;
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onSuccess(VerifyEmailResponse verifyEmailResponse) {
        if (getActivity()!=null && isAdded()) {
            NiraLog.d(fragmentClassName, verifyEmailResponse+"");
            WorkFlow workFlow = verifyEmailResponse.getWorkFlow();
            String message = "";
            if(workFlow!=null){
                // If several states are named WorkEmail, the message of the last one in the list
                // is the one kept.
                for(DBWorkFlowState dbWorkFlowState : workFlow.getDbWorkFlowStates()) {
                    if (dbWorkFlowState.getWorkFlowState().equalsIgnoreCase("WorkEmail")) {
                        message = dbWorkFlowState.getMessage();
                    }
                }
                workFlowState = CommonUtility.getWorkFlowState(workFlow.getDbWorkFlowStates(), "WorkEmail");
            }
            if (getActivity()!=null) {
                ((MainActivity) getActivity()).dismissProgressDialog();
                ((MainActivity) getActivity()).setWorkFlow(workFlow);
            }
            // A message containing "External" or "ID" marks the state as PendingApproval with a
            // success code, which lets isAllFieldsFilled and the next button pass; any other
            // message shows the resend and sent-mail views and waits for the link to be confirmed.
            if (workFlow!=null && CommonUtility.isValidString(message) && message.contains("External")){
                // The "ID" branch below has no workFlow null check, so it needs workFlowState to
                // have been set by an earlier load.
                workFlowState.setWorkFlowStatus("PendingApproval");
                workFlowState.setStatusCode(Constants.SUCCESS_CODE);
                showStatusMessage("External");
                hideVerificationViews();
                if (viewPager!=null && viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1, false);
                }
            } else if (CommonUtility.isValidString(message) && message.contains("ID")){
                workFlowState.setWorkFlowStatus("PendingApproval");
                workFlowState.setStatusCode(Constants.SUCCESS_CODE);
                hideVerificationViews();
                showStatusMessage("ID");
                if (viewPager!=null && viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1, false);
                }
            } else {
                progressBar.setVisibility(View.GONE);
                resendLinkText.setVisibility(View.VISIBLE);
                sentMailMsgText.setVisibility(View.VISIBLE);
                editImage.setVisibility(View.VISIBLE);
            }
            // Persists the email and then runs setData again, so the layouts match the state just
            // updated.
            saveEmailLocally();
            setData();
        }
    }

    private void showStatusMessage(String message){
        workEmailEditText.setEnabled(false);
        workEmailSubmitLayout.setVisibility(View.GONE);
        // The "ID" check runs first, so a message containing both "ID" and "Verified" takes the
        // upload-done layout and shows no tick.
        if(message.contains("ID")){
            frontBackLayout.setVisibility(View.GONE);
            docTypeSpinner.setVisibility(View.GONE);
            uploadText.setVisibility(View.VISIBLE);
            uploadText1.setVisibility(View.GONE);
            workEmailQuestionLayout.setVisibility(View.GONE);
            fileNameText.setVisibility(View.GONE);
            closeImage.setVisibility(View.GONE);
        } else if(message.contains("Verified")){
            verifiedTickImage.setVisibility(View.VISIBLE);
        }
    }

    public void onFailure(Object object) {
        if (getActivity()!=null && isAdded()) {
            ((MainActivity) getActivity()).dismissProgressDialog();
            CommonUtility.showToast(getActivity(), getString(R.string.upload_failed));
        }
    }

    /**
     * Puts the email views back in their editable, unsent state so the user can correct the
     * address and submit again; the toast shows the server's message when a status is given.
     */
    public void onError(Status status) {
        progressBar.setVisibility(View.GONE);
        workEmailSubmitLayout.setVisibility(View.VISIBLE);
        resendLinkText.setVisibility(View.GONE);
        sentMailMsgText.setVisibility(View.GONE);
        editImage.setVisibility(View.GONE);
        workEmailEditText.setEnabled(true);
        if(status!=null){
            CommonUtility.showToast(getActivity(), status.getResMessage());
        } else{
            CommonUtility.showToast(getActivity(), getString(R.string.something_went_wrong));
        }
    }

    private void openImageCrop(String side) {
        if (user == null) {
            viewModel.loadData();
            return;
        }
        // Cropping is skipped once an employee document URL is stored, so a finished upload cannot
        // be replaced from this screen.
        if(employeeIdDocument==null || !CommonUtility.isValidString(employeeIdDocument.getDocumentURL())) {
            Intent intent = new Intent(getActivity(), ImageCropActivity.class);
            intent.putExtra("folderName", "NIRA_CompressedImage");
            // The image is named after the user ID and side, for example 42_front for user 42;
            // handleCroppedImage later renames the file to a fixed name.
            intent.putExtra("imageName", user.getUserID() + "_" + side);
            intent.putExtra("thumbnail", true);
            intent.putExtra("crop_enabled", false);
            intent.putExtra("Content_Provider", "com.lanvitro.customer");
            intent.putExtra("type", 1);
            // The crop activity's result arrives with resultCode 2 and the "uri" and "thumbnail"
            // extras, which onActivityResult reads.
            startActivityForResult(intent, pendingRequestCode);
        }
    }

    // Handles the picked document and the cropped Employee ID images
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        NiraLog.d(fragmentClassName, requestCode+"\n"+resultCode+"\n"+data);
        try {
            if (resultCode == Activity.RESULT_OK && data!=null && requestCode == Constants.EMP_OTHER_FILE) {
                ArrayList<String> documentsPaths = new ArrayList<>();
                // With the picker's OK result, the first path becomes otherDocUri and its last
                // path segment becomes the label; for example, /storage/pics/letter.jpg shows as
                // letter.jpg. The submit button is then shown.
                documentsPaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));// Load document path from intent
                if(documentsPaths.isEmpty()) return;
                otherDocUri = Uri.parse(documentsPaths.get(0).toString());
                String imagePath = otherDocUri.getPath();
                String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                fileNameText.setText(imageName);
                addFileButton.setVisibility(View.GONE);
                fileNameText.setVisibility(View.VISIBLE);
                closeImage.setVisibility(View.VISIBLE);
                uploadIdSubmitLayout.setVisibility(View.VISIBLE);
                return;
            } else if (resultCode == 2) {
                if (data.getExtras()!=null) {
                    if (requestCode == Constants.EMP_OTHER_FILE) {
                        otherDocUri = Uri.parse(data.getExtras().getString("uri"));
                        String imagePath = otherDocUri.getPath();
                        String imageName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
                        fileNameText.setText(imageName);
                        addFileButton.setVisibility(View.GONE);
                        fileNameText.setVisibility(View.VISIBLE);
                        closeImage.setVisibility(View.VISIBLE);
                    } else {
                        // Any request code other than EMP_OTHER_FILE is treated as a crop of the
                        // front or back side, and handleCroppedImage tells the two apart by the
                        // code.
                        thumbnailUri = Uri.parse(data.getExtras().getString("thumbnail"));
                        Uri uri = Uri.parse(data.getExtras().getString("uri"));
                        String imagePath1 = uri.getPath();
                        NiraLog.d(fragmentClassName, thumbnailUri + "");
                        handleCroppedImage(thumbnailUri, requestCode, imagePath1);
                        scrollDown();
                    }
                    uploadIdSubmitLayout.setVisibility(View.VISIBLE);
                }
            }
        } catch(NullPointerException | IllegalArgumentException ex){
            NiraLog.printStackTraceDev(ex);
        }

    }

    public void scrollDown(){
        if(scrollView!=null) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable runnable = () -> scrollView.fullScroll(View.FOCUS_DOWN);
            // The short delay lets the newly shown submit layout be measured before scrolling to
            // the bottom.
            handler.postDelayed(runnable, 200);
        }
    }

    private void handleCroppedImage(Uri url, int requestCode, String imagePath){
        if (getActivity() == null) return;
        // Code 100 is the front side and every other code the back. The preview loads from the
        // crop's thumbnail, but the stored URI moves to the renamed file when the rename succeeds.
        if (requestCode == 100) {
            Glide.with(getActivity()).load(new File(url.getPath())).into(frontSideImage);
            frontUri = url;
            String renameFrontFileName = "employee_id_front.jpg";
            // Renames the cropped file to a fixed name and compresses it in place; if the rename
            // fails, the URI keeps pointing at the thumbnail and no compression runs.
            if (SystemUtils.renameFile(imagePath.substring(imagePath.lastIndexOf("/") + 1), renameFrontFileName)) {
                frontUri = Uri.parse(SystemUtils.getFilePath() + "/" + renameFrontFileName);
                try {
                    AWSRekognitionUtil.compressImage(frontUri.getPath());
                } catch (IOException ex) {
                    NiraLog.printStackTrace(ex);
                }
            }
            uploadedUris.add(frontUri);
        } else {
            Glide.with(getActivity()).load(new File(url.getPath())).into(backSideImage);
            backUri = url;
            String renameBackFileName = "employee_id_back.jpg";
            if (SystemUtils.renameFile(imagePath.substring(imagePath.lastIndexOf("/") + 1), renameBackFileName)) {
                backUri = Uri.parse(SystemUtils.getFilePath() + "/" + renameBackFileName);
                try {
                    AWSRekognitionUtil.compressImage(backUri.getPath());
                } catch (IOException ex) {
                    NiraLog.printStackTrace(ex);
                }
            }
            uploadedUris.add(backUri);
        }
    }

    // Method for uploading front and back side of Employee ID
    private void uploadEmployeeIdFront() {//Upload Employee ID front part here
        // The upload is labelled "1/2"; the listener receives the file name so the chain can carry
        // on to the back side.
        String fileName = user.getUserID() + "_front"+".jpg";
        AWSUploadUtil awsUploadUtil = new AWSUploadUtil(getActivity(), "Employee ID", "1/2", uploadedUris.get(0), fileName);
        awsUploadUtil.uploadWithTransferUtility(new WorkEmailUploadListener(this, fileName));
    }

    /**
     * Not private, so other classes in this package can start the back-side upload; it reads index
     * 1 and labels the upload "2/2".
     */
    final void uploadEmployeeIdBack() {//Upload Employee ID back part here
        String fileName = user.getUserID() + "_back"+".jpg";
        AWSUploadUtil awsUploadUtil = new AWSUploadUtil(getActivity(), "Employee ID", "2/2", uploadedUris.get(1), fileName);
        awsUploadUtil.uploadWithTransferUtility(new WorkEmailAppendJsonListener(this, fileName));
    }

    /**
     * Logs completion with the document type appended, then starts an "Employee ID" task with a
     * KycInput built from the uploaded file name and the chosen type. Without a connection, only a
     * toast is shown.
     */
    final void submitKycInput(String fileName){
        NiraFirebase.shared.logEvent("Work Email Completed_"+selectedDocType);
        if (getActivity()==null) return;
        try {
            if (CommonUtility.checkDataConnection(getActivity())) {
                ((MainActivity) getActivity()).showProgressDialog(null);
                KycInput kycInput = new KycInput("Employee ID", fileName, selectedDocType, false);
                new BackgroundTask(getActivity(), this, "Employee ID", kycInput).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            }
        }catch (IllegalStateException | IllegalArgumentException | NullPointerException ex){
                NiraLog.printStackTrace(ex);
        }
    }

    /**
     * Every success closes the progress dialog and reloads the view model. Only a KycOutput also
     * triggers a "sendVerificationEmail" task with the text "Employee ID uploaded", the same task
     * the email submit uses.
     */
    public void onSuccess(Object object){
        if (isAdded() && getActivity()!=null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
            if (object instanceof KycOutput){
                if (CommonUtility.checkDataConnection(getActivity())) {
                    ((MainActivity) getActivity()).showProgressDialog(null);
                    new BackgroundTask(getActivity(), this, "sendVerificationEmail", "Employee ID uploaded").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else{
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                }
            }
            viewModel.loadData();
        }
    }

    private boolean isPersonalEmailDomain(String email){
        boolean isPersonalDomain = false;
        try{
            // An address without '@' makes index 1 out of range; the catch turns that into false,
            // and the email pattern check in the submit handler has already rejected such input.
            String[] emailArray = email.split("@");
            // An exact, case-insensitive match against the entries of the comma-joined list.
            if (CommonUtility.isValidString(allowedDomains) && emailArray.length>0 && Arrays.asList(allowedDomains.split(",")).contains(emailArray[1].toLowerCase(Locale.ROOT))){
                isPersonalDomain = true;
            }
        } catch (Exception ex){
            NiraLog.printStackTrace(ex);
        }
        return isPersonalDomain;
    }

    private void saveEmailLocally(){
        try {
            // Saves only non-empty text with no error showing, and never once the workflow is
            // Verified. Here user must not be null; a NullPointerException is caught and only
            // logged.
            if (workEmailEditText.length() > 0 && workEmailEditText.getError() == null && (workFlowState==null || !workFlowState.getWorkFlowStatus().equals("Verified"))) {
                user.setOfficialEmailID(workEmailEditText.getText().toString().trim());
                BackgroundTaskUtility.storeDataLocally("DB_USER", user);
            }
        } catch (Exception ex){
            NiraLog.printStackTrace(ex);
        }
    }

    private void uploadOtherDocument() {
        if (user == null) return;
        if(otherDocUri == null) return;
        // The file name joins the user ID and the chosen type; for user 42 with type Other it is
        // 42_Other.jpg. The upload is labelled "1" because it is a single part.
        String fileName = user.getUserID() + "_"+selectedDocType+".jpg";
        AWSUploadUtil awsUploadUtil = new AWSUploadUtil(getActivity(), "Employee ID", "1", otherDocUri, fileName);
        awsUploadUtil.uploadWithTransferUtility(new WorkEmailUploadJsonListener(this, fileName));
    }

    private void hideVerificationViews(){
        workEmailSubmitLayout.setVisibility(View.GONE);
        uploadIdSubmitLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        uploadText1.setVisibility(View.GONE);
        workEmailEditText.setEnabled(false);
        verifiedTickImage.setVisibility(View.GONE);
        // When the field is showing an error, it is cleared along with its text, so a leftover
        // invalid address is neither displayed nor saved by saveEmailLocally.
        if(workEmailEditText.getError()!=null && CommonUtility.isValidString(workEmailEditText.getError().toString())){
            workEmailEditText.setText("");
            workEmailEditText.setError("");
        }
    }
}
