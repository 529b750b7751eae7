/*
 * Runs one step of a KYC flow. It reads the user's stored documents, Aadhaar row, address, salary
 * slip, NBFC mapping and workflow state from KYCViewModel, and turns them into an ordered list of
 * KYCItem steps shown by KYCStepAdapter. The adapter calls back into the public methods here to
 * pick files, upload them, verify Aadhaar and save an address. Picked Uris arrive in
 * onActivityResult and are gathered in fileList, poaList, panURI or salarySlipUri. Upload results
 * come back through the onSuccess and onFailure overloads, which update the cached rows and
 * rebuild the list. The pending pick is carried in typeOfProof, typeOfDoc and typeOfRequest, which
 * must be set before a picker opens and are read again when its result and the upload responses
 * arrive.
 */
package com.lanvitro.customer.fragments;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.KYCStepAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.databinding.LayoutKycNewBinding;
import com.lanvitro.customer.dbModels.DBNBFCMapping;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.KYCItem;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.model.KycOutput;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBSalary;
import com.lanvitro.customer.room.data.DBWorkFlowState;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.tasks.BackgroundTaskUtility;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.utility.SystemUtils;
import com.lanvitro.customer.viewModel.BaseViewModel;
import com.lanvitro.customer.viewModel.KYCViewModel;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as the adapter's OnViewChangedListener, so the adapter can call scrollToBottom and the
 * other callbacks here.
 */
public class KYCFragmentNew extends SuperFragment implements KYCStepAdapter.OnViewChangedListener {

    private static final String TAG = "com.lanvitro.customer.fragments.KYCFragmentNew";

    private View rootView;
    /**
     * Used only in the requestPermissions calls; onRequestPermissionsResult does not check this
     * code and reacts to any denial.
     */
    public int PERMISSION_REQUEST = 1550;
    public int PAN_REQUEST=400;
    /**
     * The ID and address proof request codes are the keys onActivityResult and setAadhaarImage
     * branch on. Because those branches are if/else chains, a code equal to an earlier one would
     * always take the earlier branch.
     */
    public int ID_PROOF_REQUEST = 3000,ADDRESS_PROOF_REQUEST=4000;
    /**
     * aadharImageFront and aadharImageBack hold the last picked Uri for each Aadhaar side, chosen
     * by selectedViewId; fileName holds the most recently picked Uri of any proof kind.
     */
    public Uri aadharImageFront,aadharImageBack,fileName;

    /**
     * These flags mirror which steps buildKycItems found complete. They are written only there and
     * read by the Next button and onNextClicked.
     */
    private boolean hasPoa = false;
    private boolean hasPoi = false;
    private boolean hasPermanentAddress = false;
    private boolean hasPayslip = false;

    public String permanentAddress = "";
    public Boolean isRentedAccomodation = null;

    private LayoutKycNewBinding binding;
    private KYCViewModel kycViewModel;
    private ViewPager viewPager;

    /**
     * These fields describe the pick in progress. selectImage or showDialogForProofChoice set
     * them, and onActivityResult, both onSuccess overloads and onFailure read them back to choose
     * the list, document and message.
     */
    public String typeOfProof,typeOfDoc;
    public int typeOfRequest;

    /**
     * These cached rows are replaced on every view-model emission in getData. The document rows
     * are also replaced by upload responses in onSuccess, and buildKycItems derives every step's
     * state from them.
     */
    public DBDocument dbDocumentPOI;
    private DBDocument poaDocument;
    private DBWorkFlowState dbWorkFlowState;
    private DBSalary dbSalary;
    public DBAddress dbAddress;
    private DBNBFCMapping dbNbfcMapping;
    public DBAadhaar dbAadhaar;

    /**
     * Set to true when a document type is tapped in the choice dialog, and set back to false when
     * the dialog is closed with its close icon.
     */
    public boolean istypeOfDocSelected=false;
    /**
     * These hold picked Uris that are not uploaded yet. An Aadhaar upload needs two entries, one
     * per side. Both lists are cleared when a save fails with code 60003.
     */
    public ArrayList<Uri> fileList = new ArrayList<>();// ID proof files
    public ArrayList<Uri> poaList = new ArrayList<>();// POA files

    /**
     * Each list holds the stored document URL for its step. buildKycItems clears it and refills it
     * with exactly one entry.
     */
    public ArrayList<String> poiStringList = new ArrayList<>();
    public ArrayList<String> poaStringList = new ArrayList<>();

    public Uri panURI, salarySlipUri;
    /**
     * Id of the image view tapped in selectImage. setAadhaarImage uses it to decide whether a
     * picked Uri is the front or the back.
     */
    private int selectedViewId;

    /**
     * The same list instance is handed to the adapter; setData clears it and refills it in place.
     */
    List<KYCItem> kycItems = new ArrayList<>();

    /**
     * Returns the first step whose isCompleted is false, or null when every step is complete or
     * the list is empty. buildKycItems stops at the first missing step, so any incomplete item is
     * always the last one: with POA stored and POI missing, the list is [POA done, POI open] and
     * POI is returned.
     */
    private KYCItem getFirstIncompleteItem() {
        for (KYCItem item : kycItems) {
            if (!item.isCompleted()) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds the steps in order POA, POI, optional permanent address, payslip, and returns as soon
     * as one is missing. The result is therefore zero or more completed steps followed by at most
     * one open step. The has* fields are reset first, so a step that has lost its data reads as
     * not done after a rebuild.
     */
    private List<KYCItem> buildKycItems() {
        List<KYCItem> kycItems = new ArrayList<>();
        hasPoa = false;
        hasPoi = false;
        hasPermanentAddress = false;
        hasPayslip = false;

        // Step 1: POA
        if (poaDocument == null || !CommonUtility.isValidString(poaDocument.getDocumentURL())) {
            kycItems.add(new KYCItem("POA",false,false));
            return kycItems;
        }

        // The has* flags are reset at the start of each build and set to true here. setClickListeners and
        // onNextClicked read them to decide what Next does.
        hasPoa = true;
        // Clearing before adding keeps exactly one URL, the stored document's, and drops any URL
        // left from an earlier build.
        poaStringList.clear();
        poaStringList.add(poaDocument.getDocumentURL());
        KYCItem poaItem = new KYCItem("POA",true,false);
        kycItems.add(poaItem);

        // Step 2: POI (Aadhaar)
        if (dbDocumentPOI == null || !CommonUtility.isValidString(dbDocumentPOI.getDocumentURL()) ||
                dbAadhaar == null || !CommonUtility.isValidString(dbAadhaar.getAadhaarNumber())) {
            kycItems.add(new KYCItem("POI",false,false));
            return kycItems;
        }

        hasPoi = true;
        poiStringList.clear();
        poiStringList.add(dbDocumentPOI.getDocumentURL());
        KYCItem poiItem = new KYCItem("POI",true,false);
        kycItems.add(poiItem);

        // Step 3: Permanent Address (only if Apollo)
        if (dbNbfcMapping != null && "Apollo".equalsIgnoreCase(dbNbfcMapping.getNbfc())) {
            // This local variable shadows the field of the same name; the field is set to true
            // only in the else branch.
            boolean hasPermanentAddress = dbAddress != null && CommonUtility.isValidString(dbAddress.getPermanentAddress());
            if (!hasPermanentAddress) {
                // The only place the third KYCItem argument is true: an open permanent address
                // step.
                KYCItem permaItem = new KYCItem("permanent_address",hasPermanentAddress,true);
                kycItems.add(permaItem);
                return kycItems;
            } else {
                this.hasPermanentAddress = true;
                KYCItem permaItem = new KYCItem("permanent_address",hasPermanentAddress,false);
                kycItems.add(permaItem);
            }
        }

        // Step 4: Payslip
        if (dbSalary == null || !CommonUtility.isValidString(dbSalary.getSalarySlipURL())) {
            KYCItem payslip = new KYCItem("payslip",false,false);
            kycItems.add(payslip);
            return kycItems;
        }

        hasPayslip = true;
        KYCItem payslip = new KYCItem("payslip",true,false);
        kycItems.add(payslip);

        return kycItems;
    }

    /**
     * Wires the Previous and Next controls. The paging relies on viewPager, which initializeUI
     * takes from the parent DocumentFragment.
     */
    private void setClickListeners() {
        // Steps the pager back one page with no animation.
        binding.linearPrevKyc.setOnClickListener(v -> viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false));

        // Decides what Next does. A KYC workflow status of exactly "Completed" moves on at once.
        // Otherwise, with POA and POI done and a valid NBFC name other than the special-cased one,
        // any picked payslip is uploaded and the screen moves on without waiting for the upload
        // result. Every other case goes to onNextClicked.
        binding.linearNextKyc.setOnClickListener(v -> {
            if(dbWorkFlowState != null && CommonUtility.isValidString(dbWorkFlowState.getWorkFlowStatus()) && dbWorkFlowState.getWorkFlowStatus().equals("Completed")) {
                if (getActivity() != null) {
                    SharedPrefUtil.saveBooleanPrefs("isFromKyc", true);
                    ((MainActivity) getActivity()).moveToNextScreen();
                }
            } else if(getActivity() != null && hasPoi && hasPoa)    {
                // isValidString guards the name, so a null or blank NBFC name takes the else
                // branch to onNextClicked.
                if(dbNbfcMapping != null && CommonUtility.isValidString(dbNbfcMapping.getNbfc()) && !dbNbfcMapping.getNbfc().equalsIgnoreCase("Apollo")){
                    if(salarySlipUri != null)
                        uploadPayslip();
                    // The "isFromKyc" preference is written before moving on, on both paths that
                    // leave this screen.
                    SharedPrefUtil.saveBooleanPrefs("isFromKyc", true);
                    ((MainActivity) getActivity()).moveToNextScreen();
                } else{
                    onNextClicked();
                }
            } else{
                onNextClicked();
            }
        });
    }

    /**
     * Observers are removed first, so repeated calls do not stack duplicate observers on the same
     * LiveData. Each emission replaces all seven cached rows and rebuilds the list. A
     * NullPointerException from a null response is logged and the previous state is kept.
     */
    private void getData() {
        kycViewModel.getKYCViewResponse().removeObservers(this);
        kycViewModel.getKYCViewResponse().observe(this, dbResponse -> {
            try {
                dbDocumentPOI = dbResponse.getPOIDoc();
                poaDocument = dbResponse.getPOADoc();
                dbWorkFlowState = dbResponse.getDbWorkFlowStateKYC();
                dbSalary = dbResponse.getSalary();
                dbAddress = dbResponse.getAddress();
                dbNbfcMapping = dbResponse.getDbnbfcMapping();
                dbAadhaar = dbResponse.getAadhaar();
                setData();
            } catch (NullPointerException e) {
                NiraLog.printStackTrace(e);
            }
        });
    }

    /**
     * Takes the pager from the parent DocumentFragment. When the lookup returns null, viewPager
     * stays null.
     */
    private void initializeUI() {
        DocumentFragment fragment = CommonUtility.getDocumentFragmentInstance(getParentFragment());
        if(fragment != null){
            viewPager = fragment.viewPager;
        }
    }

    /**
     * Rebuilds the steps and expands only the first open one. A new adapter is set on each call,
     * with this fragment as its listener, so any expand state the old adapter held is dropped.
     */
    private void setData(){
        kycItems.clear();
        kycItems.addAll(buildKycItems());
        KYCItem firstIncomplete = getFirstIncompleteItem();
        if (firstIncomplete != null) {
            firstIncomplete.setInitiallyExpanded(true);
        }
        KYCStepAdapter kycStepAdapter = new KYCStepAdapter(getActivity(), kycItems, this, dbNbfcMapping);
        binding.recyclerview.setAdapter(kycStepAdapter);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    /**
     * Sends the current user and the given address to the "saveProfileInfo" background task. It
     * does nothing without an activity, and starts no task when the connectivity check fails. The
     * progress dialog shown here is left to the result callbacks to dismiss.
     */
    public void callLambdaToSaveAddress(DBAddress dbAddress) {
        NiraLog.d(TAG, "callLambdaToSaveAddress");
        if (getActivity() == null) {
            return;
        }
        ProfileAndEducationalInput profileAndEducationalInput = new ProfileAndEducationalInput();
        profileAndEducationalInput.setDbUser(((MainActivity) getActivity()).getDbUser());
        profileAndEducationalInput.setDbAddress(dbAddress);
        if (CommonUtility.checkDataConnectionAndShowError(getActivity())) {
            ((MainActivity) getActivity()).showProgressDialog(null);
            BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                    "saveProfileInfo", profileAndEducationalInput);
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }


    /**
     * Fetches the fragment-scoped KYCViewModel and stores it in kycViewModel. getData,
     * refreshData, onEvent and onFailure use that field, so they rely on this having run first.
     */
    @Override
    public BaseViewModel getViewModel() {
        kycViewModel = ViewModelProviders.of(KYCFragmentNew.this, viewModelProviderFactory).get(KYCViewModel.class);
        return kycViewModel;
    }

    /**
     * Handles two kinds of result. RESULT_OK comes from the photo picker, the document picker or
     * the payslip picker. A result code of 2 carries the Uri as a "uri" string extra. Any other
     * result code only refreshes the adapter.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        NiraLog.d(TAG, requestCode + "\n" + resultCode + "\n" + data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<String> resultList = new ArrayList<>();
                // Only the first path in "SELECTED_PHOTOS" is used. An empty list returns before
                // the adapter refresh at the end.
                if (requestCode == ID_PROOF_REQUEST) {
                    resultList.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    if (resultList.isEmpty())
                        return;

                    Uri uri = Uri.parse(resultList.get(0).toString());
                    handlePoiResult(uri, data);
                } else if (requestCode == ADDRESS_PROOF_REQUEST) {
                    // An Aadhaar address proof comes from the photo picker, like POI. Other
                    // document types come from selectDoc's document picker and are resolved by
                    // SystemUtils.getUri against the allowed extensions; a null result only shows
                    // the format toast.
                    if ("Aadhaar Card".equalsIgnoreCase(typeOfDoc)) {
                        resultList.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                        if (resultList.isEmpty())
                            return;

                        Uri uri = Uri.parse(resultList.get(0).toString());
                        handlePoaResult(uri, data);
                    } else {
                        Set<String> extraMiMeTypeList = new HashSet<>();
                        extraMiMeTypeList.addAll(Arrays.asList(new String[]{"pdf", "jpeg", "png", "jpg"}));
                        Uri uri = SystemUtils.getUri(getActivity(), data, extraMiMeTypeList);
                        if(uri == null)
                            CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
                        else
                            handlePoaResult(uri, data);
                    }
                }else if (requestCode == Constants.SALARY_SLIP_REQUEST) {
                    Set<String> extraMiMeTypeList = new HashSet<>();
                    extraMiMeTypeList.addAll(Arrays.asList(new String[]{"pdf", "jpeg", "png", "jpg"}));
                    salarySlipUri = SystemUtils.getUri(getActivity(), data, extraMiMeTypeList);
                    if (salarySlipUri == null){
                        salarySlipUri = data.getData();
                    }
                    if (salarySlipUri == null) {
                        CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
                    }
                }
            }
        } else if (resultCode == 2) {
            if (data.getExtras() != null) {
                // A PAN result is kept in panURI and fileName, ready for uploadPAN.
                if (requestCode == PAN_REQUEST) {
                    panURI = Uri.parse(data.getExtras().getString("uri"));
                    NiraLog.d(TAG, panURI + "");
                    fileName = panURI;
                } else if (requestCode == ADDRESS_PROOF_REQUEST) {
                    // Address and identity results on this path go through the same handlers as
                    // picker results, so they are appended to the same lists.
                    Uri uri = Uri.parse(data.getExtras().getString("uri"));
                    handlePoaResult(uri, data);
                } else if (requestCode == ID_PROOF_REQUEST) {
                    Uri uri = Uri.parse(data.getExtras().getString("uri"));
                    handlePoiResult(uri, data);
                }
            }
        }
        // Refreshes the adapter so it can show the new picks; this runs for every result that did
        // not return early.
        if (binding.recyclerview.getAdapter() != null)
            binding.recyclerview.getAdapter().notifyDataSetChanged();
    }


    /**
     * The binding is inflated before getData registers the observer, because setData writes to
     * binding.recyclerview. Click listeners are wired last; they read the fields the observer
     * fills.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_kyc_new, container, false);
        rootView = binding.getRoot();
        initializeUI();
        getData();
        setClickListeners();
        return rootView;
    }

    /**
     * On "syncUserData", the salary row from the FetchResponse is pushed to the activity and to
     * dbSalary. The view model is then reloaded, and its emission reruns setData. Other event keys
     * are handled only by super.
     */
    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        switch (event.getKey()) {
            case "syncUserData":
                FetchResponse fetchResponse = (FetchResponse) event.getObject();
                if (fetchResponse != null && fetchResponse.getDbSalary() != null) {
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).setDbSalary(fetchResponse.getDbSalary());
                    }
                    dbSalary = fetchResponse.getDbSalary();
                }
                kycViewModel.loadData();
                break;
        }
    }

    /**
     * Ignores results that arrive after the fragment has detached, and results with no data. For
     * the Aadhaar verification call, it shows the server message when the result code is not the
     * success code.
     */
    public void onFailure(Object data, String api) {
        if (getActivity() == null || !isAdded() || data == null)
            return;
        if (getActivity() != null)
            ((MainActivity) getActivity()).dismissProgressDialog();
        if ("aadhaarVerificationDetails".equalsIgnoreCase(api)) {
            if (data instanceof OutputModel) {
                OutputModel outputModel = (OutputModel) data;
                if (outputModel.getStatus().getResCode() != Constants.SUCCESS_CODE)
                    CommonUtility.showToast(getActivity(), outputModel.getStatus().getResMessage());
            }
        }

    }

    /**
     * An empty result array, as with a cancelled request, is treated as a denial. The picker is
     * not reopened after a grant, so the user must tap again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            CommonUtility.showToast(getActivity(), getString(R.string.alert_storage_permission));
        }
    }

    /**
     * On a successful Aadhaar verification, the number is stored locally under "DB_AADHAAR" and
     * the list is rebuilt. This can complete the POI step, since buildKycItems requires an Aadhaar
     * number. Any exception is logged and the previous state is kept.
     */
    public void onSuccess(Object data, String api) {
        if (getActivity() == null || !isAdded())
            return;
        if (getActivity() != null)
            ((MainActivity) getActivity()).dismissProgressDialog();
        try {
            if ("aadhaarVerificationDetails".equalsIgnoreCase(api)) {
                if (data instanceof OutputModel) {
                    OutputModel outputModel = (OutputModel) data;
                    if (outputModel.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                        // An existing Aadhaar row keeps its other fields and takes only the new
                        // number; with no row, the returned row is used whole.
                        if(dbAadhaar == null)
                            dbAadhaar = outputModel.getDbAadhaar();
                        else
                            dbAadhaar.setAadhaarNumber(outputModel.getDbAadhaar().getAadhaarNumber());
                        BackgroundTaskUtility.storeDataLocally("DB_AADHAAR", dbAadhaar);
                        setData();
                    }
                    else
                        CommonUtility.showToast(getActivity(), outputModel.getStatus().getResMessage());
                }
            }
        } catch (Exception e){
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Reloading the view model triggers a new emission to the observer in getData, which rebuilds
     * the list.
     */
    @Override
    public void refreshData() {
        kycViewModel.loadData();
    }

    /**
     * Starts the "aadhaarVerificationDetails" task with the raw entered string. Its result reaches
     * the two-argument onSuccess and onFailure, which branch on that task name.
     */
    public void saveAddhaar(String aadhaar1) {
        if (CommonUtility.checkDataConnection(getActivity())) {
            if (getActivity() != null)
                ((MainActivity) getActivity()).showProgressDialog(getString(R.string.please_wait));
            BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                    "aadhaarVerificationDetails", aadhaar1);
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * Jumps to the last item at once, then smooth-scrolls to it again after 500 ms on the main
     * looper. With three items, both calls target position 2. A missing adapter throws a
     * NullPointerException, which is logged.
     */
    @Override
    public void scrollToBottom() {
        try {
            Runnable scroll = () -> binding.recyclerview.
                    smoothScrollToPosition(binding.recyclerview.getAdapter().getItemCount() - 1);
            new Handler(Looper.getMainLooper()).postDelayed(scroll, 500);
            binding.recyclerview.scrollToPosition(binding.recyclerview.getAdapter().getItemCount() - 1);
        } catch (NullPointerException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * On API 23 and above, missing storage permission, or no activity, requests the permissions
     * and returns without opening a picker. Otherwise it opens a PDF-only picker, using
     * ACTION_OPEN_DOCUMENT above API 19 and ACTION_GET_CONTENT otherwise. With no app to handle
     * the intent, a toast is shown only when an activity and a user row exist.
     */
    public void selectDoc(int requestCode)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= 23 && (getActivity() == null ||
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.
                    checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
            {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
            else
            {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/pdf");
                if (Build.VERSION.SDK_INT > 19) {
                    intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                }
                startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e){
            if(getActivity() == null)
                return;
            if(((MainActivity) getActivity()).getDbUser() == null)
                return;
            CommonUtility.showToast(getActivity(), getString(R.string.cannot_pick_document));
            NiraLog.printStackTrace(e);
        }

    }
    /**
     * Uses the same permission gate as selectDoc. From Lollipop it lets SystemUtils.selectDoc
     * offer both images and PDFs; below that it builds the intent itself. The result returns under
     * the given request code, which onActivityResult matches against
     * Constants.SALARY_SLIP_REQUEST.
     */
    public void selectDocPaySlip(int requestCode)
    {
        try
        {
            if (Build.VERSION.SDK_INT >= 23 && (getActivity() == null ||
                    ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.
                    checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED))
            {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST);
            }
            else
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    SystemUtils.selectDoc(KYCFragmentNew.this, requestCode, new String[]{"image/*", "application/pdf"});
                } else {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("application/pdf | image/*");
                    if (Build.VERSION.SDK_INT > 19) {
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    }
                    startActivityForResult(intent, requestCode);
                }
            }
        } catch (ActivityNotFoundException e){
            if(getActivity() == null)
                return;
            if(((MainActivity) getActivity()).getDbUser() == null)
                return;
            CommonUtility.showToast(getActivity(),
                    getString(R.string.cannot_pick_document));
            NiraLog.printStackTraceDev(e);
        }

    }
    /**
     * Maps the tapped Aadhaar image view to a proof type and request code. The POA branch keeps
     * whatever typeOfDoc the choice dialog set, and an unknown view id keeps the previous values.
     * The picker allows one photo, so each side is a separate pick that appends to the matching
     * list.
     */
    public void selectImage(View view) {
        selectedViewId = view.getId();
        switch (view.getId()) {
            case R.id.img_front_side:
            case R.id.img_back_side:
                typeOfProof = "Identity Proof";
                typeOfDoc = "Aadhaar Card";
                typeOfRequest = ID_PROOF_REQUEST;
                break;
            case R.id.img_front_side_poa:
            case R.id.img_back_side_poa:
                typeOfProof = "Address Proof";
                typeOfRequest = ADDRESS_PROOF_REQUEST;

                break;
        }
        if(hasNoPermissionToPickFiles(typeOfRequest))
            return;
        FilePickerBuilder.getInstance().setMaxCount(1).setCameraPlaceholder(R.drawable.camera_take_photo)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(KYCFragmentNew.this, typeOfRequest);
    }

    /**
     * Shows a single-choice list of document types. The localized labels and the English names
     * come from two parallel arrays, so the arrays must match in order and length.
     */
    public void showDialogForProofChoice(int requestCode) {
        if (getActivity() == null)
            return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

        View titleView = getActivity().getLayoutInflater().inflate(R.layout.layout_loan_purpose, null, false);
        dialogBuilder.setView(titleView);
        final AlertDialog alertDialog = dialogBuilder.create();

        TextView title = titleView.findViewById(R.id.text_title);
        title.setText(getString(R.string.select_doc_type));
        TextView textContinue = titleView.findViewById(R.id.text_continue);
        textContinue.setText(getString(R.string.upload));
        TextView hint = titleView.findViewById(R.id.text_hint);
        hint.setVisibility(View.VISIBLE);
        ListView listView = titleView.findViewById(R.id.list_view);

        final String[] stringArray = getResources().getStringArray(R.array.type_of_doc);
        final String[] alytics = getResources().getStringArray(R.array.type_of_doc_eng);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_single_choice, stringArray);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The English name, not the shown label, becomes typeOfDoc, because the code compares
            // typeOfDoc against English literals such as "Aadhaar Card".
            typeOfDoc = alytics[position];
            istypeOfDocSelected = true;
            NiraFirebase.shared.logEvent("ADDR_DOC_" + alytics[position]);
        });

        RelativeLayout relativeLayoutOk = titleView.findViewById(R.id.relative_layout_ok);
        relativeLayoutOk.setOnClickListener(v -> {
            // typeOfDoc persists between dialogs, so a type chosen earlier, or set by selectImage,
            // passes this check without a new tap. For Aadhaar only the request code is stored and
            // the adapter refreshed, and the picking goes through selectImage; any other type
            // opens the PDF picker at once.
            if (CommonUtility.isValidString(typeOfDoc)) {
                if ("Aadhaar Card".equalsIgnoreCase(typeOfDoc)) {
                    typeOfRequest = requestCode;
                    binding.recyclerview.getAdapter().notifyDataSetChanged();
                } else {
                    typeOfRequest = requestCode;
                    selectDoc(typeOfRequest);
                }
                alertDialog.dismiss();
            } else
                CommonUtility.showToast(getActivity(), getString(R.string.loan_purpose));

        });
        ImageView imageView = titleView.findViewById(R.id.image_close);
        imageView.setOnClickListener(v -> {
            istypeOfDocSelected = false;
            alertDialog.dismiss();
        });
        // The dialog is shown only while the fragment is attached.
        if (isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * Does nothing when no address row is cached. A null isRented or a blank address leaves that
     * field as it is. The row is then sent to the server and stored locally under "DB_ADDRESS";
     * the list is rebuilt only by a later reload.
     */
    public void updateAddress(Boolean isRented, String combinedAddress){
        if(dbAddress == null)
            return;
        if(isRented != null)
            dbAddress.setRented(isRented);
        if(CommonUtility.isValidString(combinedAddress))
            this.dbAddress.setPermanentAddress(combinedAddress);
        callLambdaToSaveAddress(dbAddress);
        BackgroundTaskUtility.storeDataLocally("DB_ADDRESS", dbAddress);
    }


    /**
     * Uploads panURI tagged "PAN". With no PAN picked, the toast appends typeOfDoc to the prompt.
     */
    public void uploadPAN(){
        if(panURI != null){
            if(CommonUtility.checkDataConnectionAndShowError(getActivity()) && getActivity() != null) {
                ((MainActivity) getActivity()).showProgressDialog(null);
                BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                        "uploadFileToS3", new UploadFileToS3Input(panURI, "PAN"));
                backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } else{
            CommonUtility.showToast(getActivity(), getString(R.string.please_upload) + " " + typeOfDoc);
        }
    }

    /**
     * Needs at least one picked address file, and at least two for Aadhaar. For example, an
     * Aadhaar with one picked side gets the both-sides toast and uploads nothing, while a single
     * PDF is uploaded.
     */
    public void uploadPOA(){
        if (poaList != null && !poaList.isEmpty()) {
            if("Aadhaar Card".equalsIgnoreCase(typeOfDoc)){
                if(poaList.size() < 2){
                    CommonUtility.showToast(getActivity(), String.format(getString(R.string.please_upload_both_sides), getString(R.string.aadhaar_card)));
                    return;
                }
            }
            // Each upload result reaches the one-argument onSuccess, where a String result is
            // saved under the current typeOfProof.
            CommonUtility.uploadFileToS3(poaList, "Address Proof", getActivity(), KYCFragmentNew.this);
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.add_file_to_proceed));
        }
    }

    /**
     * POI is always Aadhaar here, so two files, front and back, are required.
     */
    public void uploadPOI(){
        if (fileList != null && fileList.size()  >= 2) {
            CommonUtility.uploadFileToS3(fileList, "Identity Proof", getActivity(), KYCFragmentNew.this);
        } else {
            CommonUtility.showToast(getActivity(), String.format(getString(R.string.please_upload_both_sides), getString(R.string.aadhaar_card)));
        }
    }

    /**
     * Uploads the picked slip tagged "salarySlip". A missing Uri, a failed connectivity check or
     * no activity leads to the add-file toast.
     */
    public void uploadPayslip(){
        if (salarySlipUri != null && CommonUtility.checkDataConnectionAndShowError(getActivity()) && getActivity() != null) {
            ((MainActivity) getActivity()).showProgressDialog(null);
            BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                    "uploadFileToS3", new UploadFileToS3Input(salarySlipUri, "salarySlip"));
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            CommonUtility.showToast(getActivity(), "Please add file to proceed further");
        }
    }

    /**
     * Handles a failed upload or save. With result code 60003, the local picks and the stored
     * document for the current proof type are discarded, so the user must pick again. A toast is
     * then shown, and the view model is reloaded even if this handling throws.
     */
    public void onFailure(Object data) {
        if(getActivity() == null){
            return;
        }
        if(!isAdded())
            return;
        if(data == null)
            return;
        try {
            ((MainActivity) getActivity()).dismissProgressDialog();
            if (data instanceof KycOutput) {
                KycOutput kycOutput= (KycOutput)data;
                if(kycOutput.getStatus().getResCode() == 60003){
                    if(typeOfProof.equalsIgnoreCase("Identity Proof")) {
                        if (poiStringList != null && fileList != null) {
                            poiStringList.clear();
                            fileList.clear();
                        }
                        if (dbDocumentPOI != null) {
                            kycViewModel.deleteDocument(dbDocumentPOI.getDocumentType());
                        }
                    }
                    else if(typeOfProof.equalsIgnoreCase("Address Proof")) {
                        if(poaList != null && poaStringList != null){
                            poaStringList.clear();
                            poaList.clear();
                        }
                        if(poaDocument != null)
                            kycViewModel.deleteDocument(poaDocument.getDocumentType());
                    }
                }
            }
            // Message priority: a KycOutput's server message overrides everything, the "cannot
            // connect" string maps to its own message, and anything else gets the generic text.
            String errorMessage = getString(R.string.something_went_wrong);
            if(data instanceof String && data.toString().equalsIgnoreCase("cannot connect")) {
                errorMessage = getString(R.string.cannot_connect);
            }
            if (data instanceof KycOutput) {
                KycOutput dbResponse = (KycOutput) data;
                errorMessage = dbResponse.getStatus().getResMessage();
            }
            CommonUtility.showToast(getActivity(), errorMessage);
        }catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        kycViewModel.loadData();
    }

    /**
     * Handles three kinds of result. A String is either "cannot connect" or a file reference from
     * the upload, which is then saved as a KycInput built from typeOfProof and typeOfDoc. A
     * KycOutput carries the saved state, which is applied and then rebuilt. A Status closes the
     * dialog and reloads.
     */
    public void onSuccess(Object data) {
        NiraLog.d(TAG, "onsuccess");
        if (getActivity() == null || !isAdded())
            return;
        try {
            if (data instanceof String) {
                if (data.toString().equals("cannot connect")) {
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).dismissProgressDialog();
                    CommonUtility.showToast(getActivity(), getString(R.string.cannot_connect));
                } else {
                    // The progress dialog stays open through this follow-up save; it is dismissed
                    // when the KycOutput arrives.
                    NiraFirebase.shared.logEvent(typeOfProof + "_uploaded");
                    KycInput kycInput = new KycInput(typeOfProof, data.toString(), typeOfDoc, false);
                    BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this,
                            "Identity Proof", kycInput);
                    backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } else if (data instanceof KycOutput) {
                KycOutput kycOutputResponse = (KycOutput) data;
                if (getActivity() != null)
                    ((MainActivity) getActivity()).dismissProgressDialog();
                // The PAN branch also clears salarySlipUri.
                if ("PAN".equalsIgnoreCase(typeOfDoc)) {
                    salarySlipUri = null;
                    CommonUtility.showToast(getActivity(), getString(R.string.pan_uploaded));
                } else if ("Salary Slip".equalsIgnoreCase(typeOfDoc)) {//salary slip
                    dbSalary = kycOutputResponse.getDbSalary();
                    CommonUtility.showToast(getActivity(), getString(R.string.salary_slip_uploaded));
                    SharedPrefUtil.saveBooleanPrefs("PayslipUploaded", true);
                }  else if(typeOfProof.equalsIgnoreCase("Address Proof") &&
                        typeOfDoc.equalsIgnoreCase("Aadhaar Card")){//aadhaar card POA
                    typeOfProof = "Identity Proof";
                    typeOfDoc = "Aadhaar Card";
                    CommonUtility.uploadFileToS3(poaList, "Identity Proof", getActivity(), KYCFragmentNew.this);
                }

                // Returned documents replace the cached rows by type; "Aadhaar Card" also counts
                // as identity. When two documents share a type, the later one wins.
                if(kycOutputResponse != null && kycOutputResponse.getDbDocument() != null){
                    for(DBDocument dbDocument1 : kycOutputResponse.getDbDocument()){
                        if("Address Proof".equalsIgnoreCase(dbDocument1.getDocumentType())){
                            poaDocument = dbDocument1;
                        }
                        if("Identity Proof".equalsIgnoreCase(dbDocument1.getDocumentType()) ||
                                "Aadhaar Card".equalsIgnoreCase(dbDocument1.getDocumentType())){
                            dbDocumentPOI = dbDocument1;
                        }
                    }
                }

                //update workflow after uploading file
                if(getActivity() != null){
                    if(kycOutputResponse.getWorkFlow() != null){
                        // The "Kyc" entry becomes dbWorkFlowState, whose "Completed" status lets
                        // Next skip the checks.
                        dbWorkFlowState = CommonUtility.getWorkFlowState(kycOutputResponse.getWorkFlow().getDbWorkFlowStates(), "Kyc");
                    ((MainActivity) getActivity()).setWorkFlow(kycOutputResponse.getWorkFlow());
                    NiraLog.d(TAG, "workFlow "+kycOutputResponse.getWorkFlow().toString());

                    // The "KYC Completed" event is logged only when the activity's workflow is now
                    // at "FinalApproval".
                    if ("FinalApproval".equalsIgnoreCase(((MainActivity)getActivity()).getWorkFlow().getCurrentStep())) {
                        NiraFirebase.shared.logEvent("KYC Completed");
                    }
                    }
                }
                // The list is rebuilt from the updated rows, so the next open step expands.
                setData();
            } else if (data instanceof Status) {
                NiraLog.d(TAG, "dismissProgressDialog");
                ((MainActivity) getActivity()).dismissProgressDialog();
                kycViewModel.loadData();
            }
        } catch (NullPointerException e){
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Walks the steps in build order and acts on the first one missing. A missing POA uploads the
     * picked files, a missing POI only prompts, and for the special-cased NBFC a missing permanent
     * address or payslip scrolls and prompts or uploads. For any other NBFC it always scrolls and
     * tries a payslip upload, so with nothing picked it shows the add-file toast.
     */
    private void onNextClicked() {
        if (!hasPoa) {
            uploadPOA();
            return;
        }
        if (!hasPoi) {
            CommonUtility.showToast(getActivity(), getString(R.string.sumbit_poi));
            return;
        }
        if(dbNbfcMapping != null && dbNbfcMapping.getNbfc().equalsIgnoreCase("Apollo")) {
            if (!hasPermanentAddress) {
                scrollToBottom();
                CommonUtility.showToast(getActivity(), getString(R.string.submit_permanent_add_section));
                return;
            }

            if (!hasPayslip) {
                scrollToBottom();
                uploadPayslip();
                return;
            }
        } else {
            scrollToBottom();
            uploadPayslip();
        }
    }



    /**
     * Every pick is appended, never replaced. For Aadhaar, the picked Uri is also recorded as the
     * front or back side.
     */
    private void handlePoaResult(Uri uri, Intent data) {
        fileName = uri;
        poaList.add(fileName);
        if ("Aadhaar Card".equalsIgnoreCase(typeOfDoc)) {
            setAadhaarImage(uri, typeOfRequest);
        }
    }

    /**
     * Only the front view id selects the front; any other id, including one left from an earlier
     * tap, is treated as the back.
     */
    private void setAadhaarImage(Uri uri, int requestCode) {
        if (requestCode == ADDRESS_PROOF_REQUEST) {
            if (selectedViewId == R.id.img_front_side_poa) {
                aadharImageFront = uri;
            } else {
                aadharImageBack = uri;
            }
        } else if (requestCode == ID_PROOF_REQUEST) {
            if (selectedViewId == R.id.img_front_side) {
                aadharImageFront = uri;
            } else {
                aadharImageBack = uri;
            }
        }
    }

    /**
     * POI is always Aadhaar, so every pick is also recorded as a side, keyed by the identity
     * request code.
     */
    private void handlePoiResult(Uri uri, Intent data) {
        fileName = uri;
        fileList.add(fileName);
        setAadhaarImage(uri, typeOfRequest);
    }
}
