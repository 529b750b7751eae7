/*
 * Uploads one local document to S3 and builds time-limited download links. An instance holds one
 * upload's activity, file URI, document type, file name and progress dialog.
 * uploadWithTransferUtility starts the transfer and passes in an UploadTransferListener that reads
 * these package-private fields, updates the dialog and calls dismissProgressDialog when the
 * transfer ends. The static generatSignedS3Url does not use instance state. Both paths read the
 * access and secret keys from config and skip S3 entirely when either is not a valid string.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.HttpMethod;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.lanvitro.customer.R;

import java.io.File;
import java.net.URL;
import java.util.Date;

public class AWSUploadUtil {
    Activity activity;
    private Uri fileUri;
    String documentType;
    private String fileName;
    ProgressDialog progressDialog;

    /**
     * The dialog is only built here. It is shown once the upload has been handed to
     * TransferUtility, and the user cannot cancel it, so only dismissProgressDialog closes it.
     */
    public AWSUploadUtil(Activity activity, String docType, String documentNo, Uri fileUri, String fileName) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Uploading "+docType +" "+documentNo);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        this.fileUri = fileUri;
        this.activity = activity;
        this.fileName = fileName;
        this.documentType = docType;
    }

    /**
     * Returns a GET presigned URL for fileName in bucketName that is valid for one hour from the
     * call. It returns an empty string when either key is missing or S3 reports a service error;
     * other exceptions are not caught and reach the caller.
     */
    public static String generatSignedS3Url(String bucketName, String fileName) {
        String url;

        Regions clientRegion = Regions.DEFAULT_REGION;
        try {

            String accesssKey = CommonUtility.getConfigData("AWS_ACCESS_KEY");
            String secretKey = CommonUtility.getConfigData("AWS_SECRET_KEY");

            if (CommonUtility.isValidString(accesssKey) && CommonUtility.isValidString(secretKey)) {
                AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(accesssKey, secretKey));
                // Outside production the client keeps its default region, so the signed URL is
                // built for that region rather than AP_SOUTH_1.
                if(CommonUtility.isProdEnv()) {
                    // Set the region of your S3 bucket
                    s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
                }
                // Set the presigned URL to expire after one hour.
                java.util.Date expiration = new java.util.Date();
                long msec = expiration.getTime();
                // 1000 * 60 * 60 = 3,600,000 ms, which fits in an int before it is added to the
                // long.
                msec += 1000 * 60 * 60; // 1 hour.
                expiration.setTime(msec);
                System.out.println("Generating pre-signed URL.");
                GeneratePresignedUrlRequest generatePresignedUrlRequest =
                        new GeneratePresignedUrlRequest(bucketName, fileName).withMethod(HttpMethod.GET).withExpiration(expiration);
                URL pURL = s3Client.generatePresignedUrl(generatePresignedUrlRequest);
                System.out.println("Pre-Signed URL generated.");
                url = pURL.toString();
            } else {
                url = "";
            }
        } catch (AmazonServiceException e) {
            NiraLog.printStackTrace(e);
            url = "";
        }
        return url;
    }

    /**
     * Starts the upload and returns at once; the caller's listener hears only about completion,
     * through UploadTransferListener. The early returns for a null activity, no data connection or
     * missing keys give the caller no callback at all.
     */
    public void uploadWithTransferUtility(TransferListener transferListener) {
        if(activity == null) {
            return;
        }
        if (!CommonUtility.checkDataConnectionAndShowError(activity)) {
            return;
        }
        String accesssKey = CommonUtility.getConfigData("AWS_ACCESS_KEY");
        String secretKey = CommonUtility.getConfigData("AWS_SECRET_KEY");

        if (CommonUtility.isValidString(accesssKey) && CommonUtility.isValidString(secretKey)) {
            AmazonS3Client s3Client = new AmazonS3Client( new BasicAWSCredentials(accesssKey, secretKey));
            String bucketName = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS");
            if(CommonUtility.isProdEnv()){
                s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            }
            TransferUtility transferUtility =
                    TransferUtility.builder()
                            .context(activity.getApplicationContext())
                            .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                            .s3Client(s3Client)
                            .defaultBucket(bucketName)
                            .build();
            // Builds the first argument of upload, which the six-argument TransferUtility overload
            // takes as the bucket name, while fileName becomes the object key. For "PAN" the value
            // is the documents bucket value, a slash and the PAN folder value. "Mandate" drops
            // that prefix and uses only the mandate bucket value, and any unmatched type keeps
            // just the documents bucket value and a slash.
            String keyPath = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS")+"/";
            // A null documentType makes this string switch throw NullPointerException.
            switch (documentType){
                case "Employee ID":
                    keyPath = keyPath+CommonUtility.getConfigData("S3_FOLDER_EMPLOYEE_ID");
                    break;
                case "PAN":
                    keyPath = keyPath+CommonUtility.getConfigData("S3_FOLDER_PAN");
                    break;
                case "Selfie":
                    keyPath = keyPath+CommonUtility.getConfigData("S3_FOLDER_NIRA_USER_PROFILE_PIC");
                    break;
                case "Mandate":
                    keyPath = CommonUtility.getConfigData("MANDATE_DOC_BUCKET");
                    break;
            }
            TransferObserver transferObserver = null;
            try{
                // The listener goes in with the upload: one attached afterwards misses a transfer
                // that finishes before it is attached.
                transferObserver = transferUtility.upload(
                        keyPath,
                        fileName,
                        new File(CommonUtility.getURI(fileUri.getPath())), new ObjectMetadata(), null,
                        new UploadTransferListener(this, transferListener));
                // The dialog is shown only after upload has returned without throwing. Any
                // exception from building the File or starting the transfer goes to the catch,
                // which shows a retry toast naming the document type.
                progressDialog.show();
                NiraLog.d("filename","key "+keyPath+" filename "+fileName);
                NiraLog.d("filename","localFile.getPath() "+fileUri.getPath());
                NiraLog.d("YourActivity", "Bytes Transferrred: " + transferObserver.getBytesTransferred());
                NiraLog.d("YourActivity", "Bytes Total: " + transferObserver.getBytesTotal());
            }catch (Exception e){
                NiraLog.printStackTrace(e);
                CommonUtility.showToast(activity,String.format(activity.getString(R.string.upload_failed_try_again),documentType));
            }
        }
    }

    /**
     * Called from UploadTransferListener on terminal states and on errors. The
     * IllegalArgumentException catch covers dismissing a dialog whose window is no longer
     * attached, for example after the activity has gone.
     */
    final void dismissProgressDialog() {
        try{
            if(progressDialog!= null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch(IllegalArgumentException e){
            NiraLog.printStackTraceDev(e);
        }
    }

}
