package com.lanvitro.customer.model;

import android.net.Uri;

import java.util.HashMap;

/**
 * Files to upload to S3: one file with the key that picks its folder, or a map of names to files.
 */
public class UploadFileToS3Input {
    private Uri fileURI;
    private String key;
    private HashMap<String, Uri> fileNames;

    public UploadFileToS3Input() {
    }

    public UploadFileToS3Input(Uri fileURI, String key) {
        this.fileURI = fileURI;
        this.key = key;
    }

    public UploadFileToS3Input(HashMap<String, Uri> fileNames) {
        this.fileNames = fileNames;
    }

    public Uri getFileURI() {
        return fileURI;
    }

    public String getKey() {
        return key;
    }

    public HashMap<String, Uri> getFileNames() {
        return fileNames;
    }

    public void setFileURI(Uri fileURI) {
        this.fileURI = fileURI;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setFileNames(HashMap<String, Uri> fileNames) {
        this.fileNames = fileNames;
    }

    /**
     * True for a file with a key, or for a non-empty map of files.
     */
    public boolean validateInputs() {
        return (fileURI != null && key != null && !key.trim().isEmpty()) || (fileNames != null && !fileNames.isEmpty());
    }

    @Override
    public String toString() {
        return "UploadFileToS3Input{" +
                "fileURI=" + fileURI +
                ", key='" + key + '\'' +
                ", fileNames=" + fileNames +
                '}';
    }
}
