package com.lanvitro.customer.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.adapters.BankStatementsAdapter;
import com.lanvitro.customer.adapters.FileAdapter;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.model.AccountDetailsInput;
import com.lanvitro.customer.model.KycOutput;
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.tasks.BackgroundTask;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * "Upload Files" screen: the user picks up to 6 PDF bank statements, each with an optional
 * password, and submits them. They are uploaded to S3 (tag uploadBankStatementsToS3), and the
 * returned keys with their passwords are then sent as the account's statements (tag
 * accountDetails).
 */
public class UploadBankStatementFragment extends SuperFragment implements FileAdapter.OnViewChangedListener {
    private static final int REQUEST_PICK_PDF = 200;
    private static final int MAX_STATEMENTS = 6;

    public View imgAdd;
    public View relativeSubmit;
    private ScrollView scrollStatements;
    private BankStatementsAdapter adapter;
    private final ArrayList<Uri> selectedUris = new ArrayList<>();
    /**
     * File name (last path segment of the local copy) to the password typed for it.
     */
    public HashMap<String, String> filePwdMap = new HashMap<>();
    /**
     * File name to the S3 key it was uploaded under, filled by the upload as each file finishes.
     */
    public HashMap<String, String> fileUUIDMap = new HashMap<>();
    /**
     * File name to its local URI.
     */
    private final HashMap<String, Uri> uriMap = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_upload_bank_statement, container, false);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).hideNotification();
            ((MainActivity) getActivity()).showBackButton();
            ((MainActivity) getActivity()).setTitle("Upload Files");
        }
        imgAdd = rootView.findViewById(R.id.img_add_statements);
        relativeSubmit = rootView.findViewById(R.id.relative_bs_submit);
        scrollStatements = rootView.findViewById(R.id.scroll_bank_statements);
        RecyclerView recyclerStatements = rootView.findViewById(R.id.recycler_bank_statements);
        recyclerStatements.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BankStatementsAdapter(getActivity(), selectedUris, filePwdMap, this);
        recyclerStatements.setAdapter(adapter);
        relativeSubmit.setVisibility(selectedUris.isEmpty() ? View.GONE : View.VISIBLE);

        imgAdd.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            startActivityForResult(intent, REQUEST_PICK_PDF);
        });
        relativeSubmit.setOnClickListener(v -> {
            if (filePwdMap.isEmpty()) {
                CommonUtility.showToast(getActivity(), getString(R.string.error_select_file));
            } else {
                uploadStatements();
            }
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_PDF || data == null || data.getData() == null) {
            return;
        }
        Uri uri = null;
        try {
            File file = getActivity() != null ? copyPickedPdf(getActivity(), data.getData()) : null;
            uri = file != null ? Uri.fromFile(file) : null;
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        if (uri == null) {
            CommonUtility.showToast(getActivity(), getString(R.string.error_file_format));
            return;
        }
        String fileName = uri.toString().substring(uri.toString().lastIndexOf("/") + 1);
        selectedUris.add(uri);
        uriMap.put(fileName, uri);
        adapter.addItem(selectedUris);
        imgAdd.setVisibility(selectedUris.size() >= MAX_STATEMENTS ? View.GONE : View.VISIBLE);
        scrollDown();
    }

    /**
     * Copies a picked document into the app's folder under its display name. Null when it is not
     * a PDF or cannot be copied; a failure to read it is thrown.
     */
    static File copyPickedPdf(Context context, Uri uri) throws Exception {
        String name = uri.getLastPathSegment();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME) >= 0) {
                name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
            }
        }
        if (name == null || !name.toLowerCase().endsWith(".pdf")) {
            return null;
        }
        return CommonUtility.convertInputStreamToFile(context.getContentResolver().openInputStream(uri),
                new File(name).getName());
    }

    public void scrollDown() {
        // The delay lets the list take in the changed row before scrolling to the bottom.
        new Handler(Looper.getMainLooper()).postDelayed(() -> scrollStatements.fullScroll(View.FOCUS_DOWN), 500);
    }

    /**
     * Sends every listed file with its password; the map keys are "name:password" (a blank
     * password is sent as a single space).
     */
    private void uploadStatements() {
        if (!CommonUtility.checkDataConnection(getActivity())) {
            CommonUtility.showToast(getActivity(), getString(R.string.no_internet));
            return;
        }
        showProgressDialog(null);
        HashMap<String, Uri> pendingUploadMap = new HashMap<>();
        for (Map.Entry<String, String> entry : filePwdMap.entrySet()) {
            String password = CommonUtility.isValidString(entry.getValue()) ? entry.getValue() : " ";
            pendingUploadMap.put(entry.getKey() + ":" + password, uriMap.get(entry.getKey()));
        }
        new BackgroundTask(getActivity(), this, "uploadBankStatementsToS3", new UploadFileToS3Input(pendingUploadMap))
                .executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * A String is the upload's JSON map of S3 key to password, which is then sent with the
     * stored bank's institution (tag accountDetails). An OutputModel answers that call, and a
     * KycOutput a document upload; code 10001 in either means the files are in.
     */
    public void onSuccess(Object object) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        try {
            if (object instanceof String) {
                HashMap<String, String> uploadedMap = new Gson().fromJson(object.toString(), new UploadedStatementsMapTypeToken(this).getType());
                DBBank bank = ((MainActivity) getActivity()).getBank();
                String institutionID = bank != null && CommonUtility.isValidString(bank.getInstitutionId())
                        ? bank.getInstitutionId() : ((MainActivity) getActivity()).getInstitutionID();
                showProgressDialog("Uploading...");
                new BackgroundTask(getActivity(), this, "accountDetails", new AccountDetailsInput(uploadedMap, institutionID))
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if (object instanceof OutputModel || object instanceof KycOutput) {
                com.lanvitro.customer.model.Status status = object instanceof OutputModel
                        ? ((OutputModel) object).getStatus() : ((KycOutput) object).getStatus();
                if (status != null && status.getResCode() == Constants.SUCCESS_CODE) {
                    CommonUtility.showToast(getActivity(), "Files uploaded successfully");
                    selectedUris.clear();
                    filePwdMap.clear();
                    uriMap.clear();
                    adapter.notifyDataSetChanged();
                    relativeSubmit.setVisibility(View.GONE);
                    imgAdd.setVisibility(View.VISIBLE);
                } else {
                    onFailure(status != null ? status.getResMessage() : null);
                }
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * A String is shown as it is ("cannot connect" as the connection message); anything else
     * shows the generic message.
     */
    public void onFailure(Object object) {
        if (!isAdded() || getActivity() == null) {
            return;
        }
        dismissProgressDialog();
        String message = getString(R.string.something_went_wrong);
        if (object instanceof String && CommonUtility.isValidString((String) object)) {
            message = "cannot connect".equalsIgnoreCase((String) object) ? getString(R.string.cannot_connect) : (String) object;
        }
        CommonUtility.showToast(getActivity(), message);
    }

    /**
     * A file was taken off a list: the add button shows again, and submit only while files
     * remain.
     */
    @Override
    public void onListDataChanged(ArrayList<Uri> list, int position) {
        relativeSubmit.setVisibility(list == null || list.isEmpty() ? View.GONE : View.VISIBLE);
        imgAdd.setVisibility(View.VISIBLE);
    }
}
