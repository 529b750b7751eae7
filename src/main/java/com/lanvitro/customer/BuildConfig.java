package com.lanvitro.customer;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.lanvitro.customer";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 171;
    public static final String VERSION_NAME = "6.1.2";
    public static final String COGNITO_IDENTITY_POOL_ID = "YOUR_COGNITO_IDENTITY_POOL_ID";
    public static final String GCM_PROJECT_NO = "YOUR_GCM_PROJECT_NUMBER";
    public static final String LAMBDA_VERSION = "Android-1-29";
    public static final String LMABDA_REGION = "ap-south-1";
    public static final Boolean IS_PILOT = false;
    public static final Boolean IS_PROD = true;
    public static final String S3_URL = "https://s3.ap-south-1.amazonaws.com/";
    public static final String SHARE_APP_LINK = "https://app-share.example/GetApp";
}
