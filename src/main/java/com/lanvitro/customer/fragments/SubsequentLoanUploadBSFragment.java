/*
 * Lets the user pick up to six PDF bank statements, copy each one to a local file, upload them,
 * and then send the bank details. Chosen URIs are kept in selectedUris, which is shared with
 * SubsequentLoanBSAdapter, and in uriMap, keyed by the file name. The adapter also receives
 * filePwdMap, and submitting needs at least one entry in it. After a confirm dialog,
 * uploadStatements sends file names, passwords and URIs as task "uploadBankStatementsToS3". The
 * String reply in onSuccess is parsed as a name-to-UUID map and sent with the bank account as
 * "subsequentLoanAccountDetails". A SubsequentBSResponse then either shows an invalid-input
 * message or moves on to FinalApprovalFragmentNew.
 */
package com.lanvitro.customer.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.SubsequentLoanBSAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.SubsequentAccountDetailInput;
import com.lanvitro.customer.model.SubsequentBSResponse;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class SubsequentLoanUploadBSFragment extends SuperFragment {

    private View rootView;
    /**
     * The add button is hidden once six statements have been chosen.
     */
    public Button imgAdd;
    private RecyclerView recyclerStatements;
    public RelativeLayout relativeSubmit;
    public RelativeLayout relativeLayoutError;
    private ScrollView scrollStatements;
    private ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * Shared with the adapter; its keys are looked up in uriMap when building the upload.
     */
    public HashMap<String, String> filePwdMap = new HashMap<>();
    public HashMap<String, String> fileUUIDMap = new HashMap<>();
    public HashMap<String, Uri> uriMap = new HashMap<>();
    /**
     * Rebuilt on every upload; its keys have the form "name:password".
     */
    HashMap<String, Uri> pendingUploadMap = new HashMap<>();
    private SubsequentLoanBSAdapter adapter;

    /**
     * The picker asks only for PDFs. Above KitKat it uses ACTION_OPEN_DOCUMENT instead of
     * ACTION_GET_CONTENT, and the result arrives in onActivityResult with request code 200.
     */
    private void setupListeners() {
        imgAdd.setOnClickListener(view1 -> {
            // open file picker
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            }
            startActivityForResult(intent, 200);
        });

        relativeSubmit.setOnClickListener(v -> {
            // Submitting needs at least one entry in filePwdMap and a working connection before
            // the confirm dialog is shown.
            if(filePwdMap!=null && filePwdMap.size()>0) {
                if (CommonUtility.checkDataConnection(getActivity())) {
                    showAddressConfirmDialog(filePwdMap);
                } else {
                    CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                }
            } else {
                CommonUtility.showToast(getActivity(),getString(R.string.error_select_file));
            }
        });
    }

    /**
     * Sets up the activity's toolbar (notification icon hidden, back button, title) and binds the
     * views; onCreateView calls it before the listeners and the adapter are set up.
     */
    private void initializeUI() {
        if(getActivity()!=null) {
            ((MainActivity) getActivity()).hideNotification();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).setTitle("Upload statements");
        }

        imgAdd = rootView.findViewById(R.id.img_add_statements);
        recyclerStatements = rootView.findViewById(R.id.recycler_bank_statements);
        relativeSubmit = rootView.findViewById(R.id.relative_bs_submit);
        relativeLayoutError = rootView.findViewById(R.id.relative_error);
        scrollStatements = rootView.findViewById(R.id.scroll_bank_statements);
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // A null result, such as a cancelled picker, returns without any message; the result code
        // is not checked.
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }

        // A URI that cannot be used as a PDF comes back as null and leads to the format toast
        // further down.
        Uri uri = resolveFileUri(data);
        if (uri != null) {
            NiraLog.d("FILE_TO_UPLOAD ", "" + data.getData());
            if (requestCode == 200) {
                // The key is the text after the last "/" of the local URI. For example, a path
                // ending in "/ab12.pdf" gives "ab12.pdf".
                String fileName = uri.toString().substring(uri.toString().lastIndexOf("/") + 1);
                selectedUris.add(uri);
                // The adapter is given the whole list again, not just the new URI.
                adapter.addItem(selectedUris);
                uriMap.put(fileName, uri);
                imgAdd.requestFocus();

                // allow at most 6 statements
                if (selectedUris.size() >= 6) {
                    imgAdd.setVisibility(View.GONE);
                } else {
                    imgAdd.setVisibility(View.VISIBLE);
                }

                // Scrolls so that the newly added row comes into view.
                scrollDown();
            }
        }

        if (uri == null) {
            CommonUtility.showToast(getActivity(),getString(R.string.error_file_format));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fields are set up in order: views first, then listeners, then the adapter, which
        // uses the bound RecyclerView.
        rootView = inflater.inflate(R.layout.fragment_upload_bank_statement, container, false);
        initializeUI();
        setupListeners();
        setupRecyclerView(selectedUris, filePwdMap);
        return rootView;
    }

    /**
     * Shows either the String it is given or the status message from a SubsequentBSResponse, with
     * a generic error otherwise. Nothing is shown when there is no activity.
     */
    public void onFailure(Object object) {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
            String msg = getString(R.string.something_went_wrong);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).dismissProgressDialog();
            }

            if (object instanceof String) {
                msg = (String) object;
            } else if (object instanceof SubsequentBSResponse) {
                // This assumes the response carries a Status; a null one would throw here.
                msg = ((SubsequentBSResponse) object).getStatus().getResMessage();
            }
            CommonUtility.showToast(getActivity(), msg);
        }
    }

    public void onSuccess(Object object) {
        try {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).dismissProgressDialog();

                if (object instanceof String) {
                    if (isAdded()) {
                        // A String reply is either the connection failure marker or the JSON map
                        // returned by the upload task.
                        if ("cannot connect".equalsIgnoreCase(object.toString())) {
                            CommonUtility.showToast(getActivity(), getString(R.string.cannot_connect));
                        } else {
                            if (CommonUtility.checkDataConnection(getActivity())) {
                                ((MainActivity) getActivity()).showProgressDialog(null);
                                Gson gson = new Gson();
                                Type mapType = new StringMapTypeToken(this).getType();
                                // This local map hides the fileUUIDMap field, so the field is not
                                // updated by the upload result.
                                HashMap<String, String> fileUUIDMap = gson.fromJson(object.toString(), mapType);
                                ((MainActivity) getActivity()).showProgressDialog("Uploading...");
                                DBBank dbBank = ((MainActivity) getActivity()).getBank();
                                // Without a stored bank record, the progress dialog is closed and
                                // no details are sent.
                                if (dbBank != null) {
                                    SubsequentAccountDetailInput subsequentAccountDetailInput = new SubsequentAccountDetailInput(dbBank.getBankAccNo(), dbBank.getIfscCode(), fileUUIDMap, ((MainActivity) (getActivity())).getInstitutionID());
                                    // The reply to this task comes back into onSuccess or
                                    // onFailure as a SubsequentBSResponse.
                                    BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this, "subsequentLoanAccountDetails", subsequentAccountDetailInput);
                                    backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                } else {
                                    ((MainActivity) getActivity()).dismissProgressDialog();
                                }
                            } else {
                                CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
                            }
                        }
                    }
                }

                if (object instanceof SubsequentBSResponse) {
                    SubsequentBSResponse subsequentBSResponse = (SubsequentBSResponse) object;
                    if (subsequentBSResponse != null && getActivity() != null) {
                        Status status = subsequentBSResponse.getStatus();
                        if (status != null) {
                            // An invalid-input status with a message shows that message and stops,
                            // with no navigation.
                            if (Constants.CODE_ERROR_INVALID_INPUT == status.getResCode()) {
                                if (status.getResMessage() != null) {
                                    CommonUtility.showToast(getActivity(), status.getResMessage());
                                    return;
                                }
                            }
                        }
                    }

                    // once statement is uploaded
                    CibilRepingAndBankStatementUpload cibilRepingAndBankStatementUpload = new CibilRepingAndBankStatementUpload();
                    // Moves on when the status is the success code, or when the bank has been
                    // tried at least twice. For example, a failed status with retries = 2 still
                    // opens final approval.
                    if (Constants.SUCCESS_CODE == subsequentBSResponse.getStatus().getResCode() || ((SubsequentBSResponse) object).getBank().getRetries() >= 2) {
                        FinalApprovalFragmentNew finalApprovalFragmentNew = new FinalApprovalFragmentNew();
                        ((MainActivity) getActivity()).fragmentTransaction(finalApprovalFragmentNew, false, true);
                    }
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Runs fullScroll on the main thread half a second later, so it happens after the current
     * result handling has returned.
     */
    public void scrollDown() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable runnable = () -> scrollStatements.fullScroll(View.FOCUS_DOWN);
        handler.postDelayed(runnable, 500);
    }

    /**
     * Reuses the current-address dialog layout: it hides the question and the mismatch warning and
     * relabels the two choices. Because it cannot be cancelled, the user must pick one.
     */
    private void showAddressConfirmDialog(HashMap<String, String> filePwdMap) {
        if (getActivity() == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View viewInflated = inflater.inflate(R.layout.dialog_current_address_check, null, false);

        builder.setView(viewInflated);

        final AlertDialog confirmAddressDialog = builder.create();
        confirmAddressDialog.setCancelable(false);

        TextView textCurrentAddress = viewInflated.findViewById(R.id.txt_current_address);
        TextView textYes = viewInflated.findViewById(R.id.txt_proceed);
        TextView textChangeAddress = viewInflated.findViewById(R.id.txt_upload_poa);
        TextView textQuestion = viewInflated.findViewById(R.id.txt_question);
        TextView textMismatchWarning = viewInflated.findViewById(R.id.txt_mismatch_warning);

        textQuestion.setVisibility(View.GONE);
        textMismatchWarning.setVisibility(View.GONE);

        textCurrentAddress.setText(getString(R.string.bank_statements_close_warning));
        textYes.setText("Yes uploaded");
        textChangeAddress.setText("Upload more");
        textYes.setOnClickListener(v -> {
            confirmAddressDialog.dismiss();
            // Only "Yes uploaded" starts the upload; "Upload more" just closes the dialog so more
            // files can be added.
            uploadStatements(filePwdMap);
        });

        textChangeAddress.setOnClickListener(v -> confirmAddressDialog.dismiss());

        if (isAdded()) {
            confirmAddressDialog.show();
        }
    }

    /**
     * Builds a fresh pendingUploadMap from filePwdMap and starts the upload task on a new cached
     * thread pool. With an empty map, the progress dialog is shown but no task starts.
     */
    private void uploadStatements(HashMap<String, String> filePwdMap) {
        if (CommonUtility.checkDataConnection(getActivity())) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showProgressDialog(null);
            }

            pendingUploadMap = new HashMap<>();
            if (filePwdMap != null && filePwdMap.size() > 0) {
                for (Map.Entry<String, String> entry : filePwdMap.entrySet()) {
                    NiraLog.d("Key => " + entry.getKey(), " value => <hidden>");

                    String value = entry.getValue();

                    // empty passwords are sent as a single blank
                    if (!CommonUtility.isValidString(value)) {
                        // For example, file "a.pdf" with no password becomes the key "a.pdf: ",
                        // while password "x1" gives "a.pdf:x1".
                        value = " ";
                    }

                    // When uriMap has no entry for this name, the value stored is null.
                    pendingUploadMap.put(entry.getKey() + ":" + value, uriMap.get(entry.getKey()));
                }

                BackgroundTask backgroundTask = new BackgroundTask(getActivity(), this, "uploadBankStatementsToS3", new UploadFileToS3Input(pendingUploadMap));
                backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());
            }
        } else {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
        }
    }

    /**
     * The adapter gets the same list and map objects this fragment later changes, not copies of
     * them.
     */
    private void setupRecyclerView(ArrayList<Uri> selectedUris, HashMap<String, String> filePwdMap) {
        recyclerStatements.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SubsequentLoanBSAdapter(getActivity(), selectedUris, filePwdMap, this);
        recyclerStatements.setAdapter(adapter);
    }

    // Check for the uri type.
    private Uri resolveFileUri(Intent data) {
        // Returns a URI for a local copy of a chosen PDF, or null. A toast is shown for files that
        // are not PDFs, and other exceptions are logged.
        Uri postUri = null;
        try {
            Uri uri = data.getData();
            if (uri == null) return null;
            if (getActivity() == null) return null;

            String filePath = uri.getPath();
            String contentExtension = CommonUtility.getMimeType(filePath);
            // When the MIME type worked out from the path is PDF, the file is copied under a new
            // UUID name. The result is a plain absolute path parsed as a URI.
            if (contentExtension != null && contentExtension.equalsIgnoreCase("pdf")) {
                String filename = CommonUtility.generateUUID() + "." + contentExtension;
                File file = CommonUtility.convertInputStreamToFile(getActivity().getContentResolver().openInputStream(uri), filename);
                postUri = Uri.parse(file.getAbsolutePath());
            } else {
                // Otherwise the file name comes from the provider's display-name column, and its
                // extension is the text after the last dot. For example, "stmt.final.PDF" gives
                // "PDF", which is accepted because the check ignores case.
                try (Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null)) {

                    if (cursor != null && cursor.moveToFirst()) {
                        String[] columnNames = cursor.getColumnNames();
                        int indexOfColumn = Arrays.asList(columnNames).indexOf(OpenableColumns.DISPLAY_NAME);

                        String columnName = new File(cursor.getString(indexOfColumn)).getName();
                        String[] fileNameContentArray = columnName.split("\\.");
                        String contentName = fileNameContentArray[fileNameContentArray.length - 1];
                        if (contentName != null && contentName.equalsIgnoreCase("pdf")) {
                            File file = CommonUtility.convertInputStreamToFile(getActivity().getContentResolver().openInputStream(uri), columnName);

                            if (file != null) {
                                // This branch returns a file: URI, unlike the plain-path URI from
                                // the first branch; onActivityResult takes the last segment of
                                // either.
                                postUri = Uri.fromFile(file);
                            }

                        } else {
                            CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
                        }
                    } else {
                        CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
                    }
                }
            }

            return postUri;
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }

        return postUri;
    }

}
