/*
 * Gathers the literal values the rest of the program refers to by name: string keys and labels,
 * numeric response and request codes, limits, time-to-live values, date patterns and feature
 * switches. Every field except two is a compile-time constant, so the Java compiler copies its
 * value into each class that reads it, and a changed value only reaches those classes once they
 * are rebuilt. The two exceptions are IS_MOBILE_LOGIN, which CommonUtility.isProdEnv() computes
 * when this class is first initialised, and FILE_PICKER_PERMISSIONS, which is an array object
 * created at that same moment. Several differently named fields hold identical values, so a
 * comparison by value cannot tell which name was meant.
 */
package com.lanvitro.customer.constants;

import com.lanvitro.customer.utility.CommonUtility;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but nothing here needs an
 * instance because every member is static. Reading a compile-time constant from another class does
 * not initialise this class. Reading IS_MOBILE_LOGIN or FILE_PICKER_PERMISSIONS does, and that
 * first initialisation is the single point at which CommonUtility.isProdEnv() runs.
 */
public class Constants {

    /**
     * The value text, not the field name, is what any comparison or lookup sees: renaming a field
     * leaves that text unchanged, while editing the quoted value changes it for every reader after
     * a rebuild.
     */
    public static final String STATUS = "status";
    public static final String FOLDER_NAME = "folderName";
    public static final String IMAGE_NAME = "imageName";

    /**
     * TABLE_LOAN holds the same text as LOAN further down, so equals() treats the two as one value
     * and a change to either needs the other checked.
     */
    public static final String TABLE_LOAN = "loan";

    public static final String THUMBNAIL = "thumbnail";
    public static final String IMAGE_URI = "uri";
    public static final String USER_ID = "userID";
    public static final String MESSAGE = "message";
    public static final String UPLOAD_FAILED = "uploadFailed";
    public static final String KEY = "key";
    public static final String TENURE_PREF = "tenurePref";
    public static final String LOAN_AMOUNT_PREF = "loanAmountPref";
    public static final String SYNC_DATA = "SYNC_DATA";
    public static final String PAYSLIP_UPLOADED = "PayslipUploaded";
    public static final String TERMS_CONDITIONS = "termsAndConditions";
    public static final String LOAN_NACH = "LoanNACH";
    public static final String SAMPLE_NACH = "SampleNACH";
    public static final String KYC = "Kyc";
    public static final String PIN_CODE = "PinCode";
    public static final String ORGANIZATION = "Organization";
    /**
     * EDUCATIONAL_INSTITUTE and INSTITUTION both hold "Institution". ORGANIZATION differs from
     * TABLE_DB_ORGANIZATION ("DB_ORGANIZATION") by prefix and case, so the plain labels and the
     * table names cannot be swapped for one another.
     */
    public static final String EDUCATIONAL_INSTITUTE = "Institution";

    //Amazon Bucket
    public static final String CONFIG_S3_BUCKET_NIRA_DOCUMENTS = "S3_BUCKET_NIRA_DOCUMENTS";

    /**
     * Most values in this table-name group carry a DB_ prefix. TABLE_DB_REFERRAL_REWARDS,
     * TABLE_BANK_REF_DATA, TABLE_DB_PENDING_DOC, TABLE_DB_BUREAU and TABLE_DB_VENDORS instead use
     * their full field name, TABLE_ included, as the value, so the string cannot be derived from
     * the field name by a fixed pattern. REFERENCE and GEO_LOCATION_PING sit among them without
     * the DB_ form at all.
     */
    public static final String TABLE_DB_USER = "DB_USER";
    public static final String TABLE_DB_COMPANY = "DB_COMPANY";
    public static final String TABLE_DB_DEGREE = "DB_DEGREE";
    public static final String TABLE_DB_INSTITUTION = "DB_INSTITUTION";
    public static final String TABLE_DB_ORGANIZATION = "DB_ORGANIZATION";
    public static final String TABLE_DB_DOCUMENT = "DB_DOCUMENT";
    public static final String TABLE_DB_REFERENCE = "DB_REFERENCE";
    public static final String TABLE_DB_BANK = "DB_BANK";
    public static final String TABLE_DB_AADHAAR = "DB_AADHAAR";
    public static final String TABLE_DB_ADDRESS = "DB_ADDRESS";
    public static final String TABLE_DB_REFERRAL_REWARDS = "TABLE_DB_REFERRAL_REWARDS";
    public static final String TABLE_DB_LOAN = "DB_LOAN";
    public static final String TABLE_BANK_REF_DATA = "TABLE_BANK_REF_DATA";
    public static final String TABLE_DB_GEO_LOCATION = "DB_GEO_LOCATION";
    public static final String REFERENCE = "Reference";
    public static final String TABLE_DB_PIN = "DB_PIN";
    public static final String TABLE_DB_REFERENCE_DATA = "DB_REFERENCE_DATA";
    public static final String TABLE_DB_USER_CONNECTION = "DB_USER_CONNECTION";
    public static final String GEO_LOCATION_PING = "geoLocation";
    public static final String TABLE_DB_PENDING_DOC = "TABLE_DB_PENDING_DOC";
    public static final String TABLE_DB_CONFIGURATION = "DB_CONFIGURATION";
    public static final String CONFIG_BS_TEXT_5K_LIMIT = "KEY_BS_TEXT_5K_LIMIT";

    /**
     * These date-key values mix cases: organization_last_updated_date is lower case while
     * CONFIGURATION_LAST_UPDATED_DATE is upper case. String.equals and hash-based maps compare
     * case-sensitively, so each key must be used exactly as written.
     */
    public static final String ORGANIZATION_LAST_UPDATED_DATE = "organization_last_updated_date";
    public static final String INSTITUTION_LAST_UPDATED_DATE = "institution_last_updated_date";
    public static final String CONFIGURATION_LAST_UPDATED_DATE = "CONFIGURATION_LAST_UPDATED_DATE";
    public static final String PAN_UPDATED_DATE = "PAN_UPDATED_DATE";
    public static final String PASSBOOK = "PASSBOOK";
    public static final String DBREFERENCE_LAST_UPDATED_DATE = "DBREFERENCE_LAST_UPDATED_DATE";
    public static final String TABLE_DB_BUREAU = "TABLE_DB_BUREAU";
    public static final String BANK_STATEMENT_UPDATED_DATE = "BANK_STATEMENT_UPDATED_DATE";
    public static final String TABLE_DB_CREDIT_LINE = "DB_CREDIT_LINE";
    public static final String TABLE_DB_CHANNEL = "DB_CHANNEL";
    public static final String TABLE_DB_NOTIFICATION = "DB_NOTIFICATION";
    public static final String TABLE_DB_PAYMENT_DUE = "DB_PAYMENT_DUE";
    public static final String TABLE_DB_PAYMENT = "DB_PAYMENT";
    public static final String TABLE_DB_NBFC_MAPPING = "DB_NBFC_MAPPING";
    public static final String TABLE_DB_PHOTO = "DB_PHOTO";
    public static final String TABLE_DB_OUTSTANDING_DUE = "DB_OUTSTANDING_DUE";
    public static final String TABLE_DB_SALARY = "DB_SALARY";
    public static final String TABLE_DB_USER_REFERRAL = "DB_USER_REFERRAL";
    public static final String TABLE_DB_TORVENOR_REFERENCE = "DB_TORVENOR_REFERENCE";
    public static final String TABLE_DB_SUMMED_EMI = "DB_SUMMED_EMI";
    public static final String TABLE_DB_PAYMENT_HISTORY = "DB_PAYMENT_HISTORY";
    public static final String TABLE_DB_WORK_FLOW = "DB_WORK_FLOW";
    public static final String TABLE_DB_WORKFLOW_STATE = "DB_WORKFLOW_STATE";
    public static final String TABLE_DB_WORKFLOW_SINGLE_STATE = "DB_WORKFLOW_SINGLE_STATE";
    public static final String TABLE_DB_VENDORS = "TABLE_DB_VENDORS";

    /**
     * SUCCESS and SUCCESS_CODE are both 10001, and CODE_ERROR is 10002. An int response compared
     * with == against either success field gives the same answer.
     */
    public static final int SUCCESS = 10001;

    // Organization type
    public static final String NBFC = "NBFC";

    public static final String SCREEN_REDIRECT = "screen_redirect";
    public static final String SCREEN_REDIRECT_TO_LOANS = "myloans";
    public static final String SCREEN_REDIRECT_TO_REFERRAL = "referral";

    // Loan statuses
    public static final String FINAL_APPROVAL = "FinalApproval";

    public static final String PAN_VERIFICATION = "PanVerification";
    public static final String AADHAR_VERIFICATION = "aadharVerification";
    public static final String CREDIT_LINE = "creditLine";

    /**
     * The 5xxxx codes are spread through the class: CODE_GENERIC_ERROR 50001,
     * CODE_ERROR_USER_BLOCKED 50003, CODE_WRONG_OTP 50004 and this field 50007. None repeat, and a
     * new code in that family should be checked against all four first.
     */
    public static final int PEDNDING_VERIFICATION = 50007;

    /**
     * APPROVED and KEY_APPROVED hold the same text, as KEY_REJECTED does with REJECTED and
     * LOAN_REJECTED_STATUS, so any of these names matches the same incoming status string.
     */
    public static final String APPROVED = "Approved";
    public static final String KEY_APPROVED = "Approved";
    public static final String KEY_REJECTED = "Rejected";
    public static final int SUCCESS_CODE = 10001;
    public static final String ERROR = "error";
    /**
     * CODE_TRUE is upper case, so String.equals against Boolean.toString(true), which yields
     * lower-case true, returns false. Only equalsIgnoreCase matches both forms.
     */
    public static final String CODE_TRUE = "TRUE";
    public static final int CODE_ERROR = 10002;
    public static final int CODE_GENERIC_ERROR = 50001;
    public static final int CODE_WRONG_OTP = 50004;
    /**
     * The input and OTP outcomes use two families: CODE_ERROR_INVALID_INPUT 20001,
     * CODE_INTEREST_RATE_CHANGED 20009 and CODE_OTP_EXPIRED 20010 here, but CODE_WRONG_OTP is
     * 50004. Code telling OTP results apart has to compare against both values.
     */
    public static final int CODE_ERROR_INVALID_INPUT = 20001;
    public static final int CODE_INTEREST_RATE_CHANGED = 20009;
    public static final int CODE_OTP_EXPIRED = 20010;
    public static final int CODE_PASSWORD_PROTECTED_DOCUMENT = 60003;
    /**
     * 77777 shares no leading digit with the other code families. It pairs with the message
     * constant declared right after it, which is a full sentence rather than a short key.
     */
    public static final int CODE_ERROR_IN_CIBIL = 77777;

    // Cibil error message
    public static final String MESSAGE_ERROR_IN_CIBIL = "Error while fetching Cibil";

    public static final String CROP_ENABLED = "crop_enabled";

    // Genders
    public static final String GENDER_MALE = "Male";
    /**
     * GENDER_MALE and GENDER_FEMALE repeat the values of MALE and FEMALE in the account-info
     * group, so either pair matches the same text.
     */
    public static final String GENDER_FEMALE = "Female";

    /**
     * DIALOG_EKYC and EKYC both hold "eKyc", while KYC is "Kyc" with a capital K. equals() keeps
     * the two spellings apart.
     */
    public static final String DIALOG_EKYC = "eKyc";
    public static final String DIALOG_SEARCH = "Search";
    /**
     * File-name constants like this one carry their .jpg extension inside the value, so code that
     * appends an extension of its own would end up with two.
     */
    public static final String EMPLOYEE_DOCUMENT = "employee_document.jpg";
    public static final String PAN = "PAN";
    public static final String AADHAAR_CARD = "Aadhaar Card";
    public static final String ADDRESS_PROOF = "Address Proof";
    public static final String ID_PROOF = "Identity Proof";
    public static final String EMPLOYEE_ID = "Employee ID";

    public static final String INSTITUTION = "Institution";
    public static final String COMPANY = "Company";
    public static final String WORKEMAIL = "WorkEmail";
    public static final String EKYC = "eKyc";

    /**
     * Both vendor IDs and NIRA_GV end in _GV. The suffix is part of each ID, and equals() needs
     * the whole string.
     */
    public static final String AMAZON_VENDOR_ID = "AMAZONPAY_GV";
    public static final String FLIPKART_VENDOR_ID = "FLIPKART_GV";

    /**
     * The 9xxxx codes are 90000 (held by two rejection fields), 90002, 90004, this field 90005,
     * and LINK_OTP_SENT 90008. Because 90000 has two names, a check on that value cannot tell
     * which of them was meant.
     */
    public static final int CODE_ACC_NO_ALREADY_EXISTS = 90005;

    public static final String CANNOT_CONNECT = "cannot connect";

    public static final String EMAIL = "eMail";
    public static final String USER_CONNECTION = "userConnections";
    public static final String EXTERNAL_MAIL_BLOCKED = "External mail blocked";

    public static final String USER_SELFIE = "user_selfie.jpg";
    public static final String PENDING_DISBURSEMENT = "Pending Disbursement";
    public static final String NIRA_GV = "NIRA_GV";
    public static final String LOAN_APPROVED = "Loan Approved";
    public static final String NIRA_PENDING_APPROVAL = "NIRAPendingApproval";
    public static final String NBFC1 = "FederalBank";
    public static final String NBFC2 = "Apollo";
    public static final String NBFC_PENDING_APPROVAL = "NBFCPendingApproval";
    public static final String NBFC_APPROVED = "NBFCApproved";
    public static final String EMPLOYEE_ID_UPLOADED = "Employee ID uploaded";
    public static final String USER_ID_PROOF_FRONT = "user_id_proof.jpg";
    public static final String USER_ID_PROOF_BACK = "user_id_proof_back.jpg";
    public static final String USER_ADDRESS_PROOF_FRONT = "user_address_proof.jpg";
    public static final String USER_ADDRESS_PROOF_BACK = "user_address_proof_back.jpg";
    public static final String USER_PAN_IMAGE = "user_pan.jpg";
    public static final String FETCH_PIN_CODE_DATA = "fetchPinCode";
    public static final String EMPLOYEE_ID_FRONT = "employee_id_front.jpg";
    public static final String EMPLOYEE_ID_BACK = "employee_id_back.jpg";

    public static final String SALARY_MODE_CASH = "Cash";
    public static final String SALARY_MODE_BANK = "Bank";
    public static final String SCHEDULE_PICK_UP = "Schedule Pickup";

    public static final String RECEIVE_SMS = "SMS";
    public static final String RECEIVE_NOTIFICATION = "Notification";
    public static final String EMI = "emi";
    public static final String DB_PAYMENT_DUE = "dbPaymentDue";

    public static final String ZERO_PCT_LOAN_AMOUNT_PREF = "ZeroPctloanAmountPref";

    public static final int LOAN_REJECTED_BY_FEDERAL = 90002;
    public static final int REJECT_BY_FEDERAL = 90000;

    // PART PAYMENT
    public static final String PART_PAYMENT = "Part Payment";
    /**
     * FULL_PAYMENT's value is "Pay Full", in the reverse word order from its name, and
     * PART_PAYMENT's value contains a space. Both compare only as that literal text.
     */
    public static final String FULL_PAYMENT = "Pay Full";

    public static final String REJECTED = "Rejected";
    /**
     * PENDING and LOAN_PENDING are both "Pending", and COMPLETED and KEY_COMPLETED are both
     * "Completed". Each pair is interchangeable under equals().
     */
    public static final String PENDING = "Pending";
    public static final String COMPLETED = "Completed";

    /**
     * The values 3000 through 3012 are each held by exactly one field in this class, spread over
     * several groups, so 3013 is the next unused value in that run.
     */
    public static final int BARCODE_SCAN = 3012;
    public static final int PERFIOS_CALL_BACK_REQUEST = 3004;
    /**
     * MIN_CREDIT_LIMIT 2500 and MIN_CREDIT_LIMIT_FOR_FEXI_TENURE 5000 are 5 and 10 steps of this
     * 500 interval when counted from zero, so both fall on a step boundary.
     */
    public static final int AMOUNT_SEEK_BAR_INTERVAL = 500;

    public static final int LOAN_AGREEMENT_REQUEST = 3007;
    public static final int MANUAL_MANDATE_REQUEST = 3006;

    /**
     * REJECTED_BY_OPS shares 90000 with a rejection code declared earlier. A switch over these
     * ints cannot list both as case labels, because duplicate case constants do not compile.
     */
    public static final int REJECTED_BY_OPS = 90000;
    public static final String KEY_NOTIFICATION = "Notification";
    public static final String KEY_SMS = "SMS";
    public static final String KEY_LOGIN = "login";
    public static final String KEY_UPLOAD = "Upload";

    /**
     * String.valueOf(CODE_SUSPICIOUS_ACTIVITY) equals this text, and Integer.parseInt of it gives
     * 66666. The int and string forms have to be changed together to stay in step.
     */
    public static final String STR_CODE_SUSPICIOUS_ACTIVITY = "66666";

    //Freshchat
    public static final String FRESHCHAT_TAG_HIDDEN_UPDATE = "hiddenupdate";

    //Loan statuses
    public static final String OPS_Review = "OPS_Review";
    /**
     * OPS_Review and PENDING_OPS_REVIEW are different strings, "OPS_Review" and
     * "PendingOpsReview", so a status carrying one never matches the other.
     */
    public static final String PENDING_OPS_REVIEW = "PendingOpsReview";
    /**
     * KEY_OPT_OUT's value is rate_dialog, so anything read or written under this field uses that
     * text, not the field name.
     */
    public static final String KEY_OPT_OUT = "rate_dialog";

    public static final String CONTACT_NIRA = "contactNIRA";
    public static final String CREDIT_CHECK = "FinalCreditCheck";

    public static final String INFO_INTEREST_RATE = "InfoInterestRate";
    //AppFeedback
    public static final String APP_FEEDBACK = "AppFeedback";

    /**
     * AADHAAR_ALREADY_LINKED and PAN_ALREADY_LINKED are whole sentences. A comparison against
     * incoming text needs every character to match, case and spacing included.
     */
    public static final String AADHAAR_ALREADY_LINKED = "Aadhaar number is already linked with other user";
    public static final String AADHAAR_REQUEST = "requestID";
    public static final String ININPRINCIPLE_DECISION = "ININPRINCIPLE_DECISION";
    public static final String CONFIG_SHOW_IN_PRINCIPLE_RATING = "KEY_SHOW_IN_PRINCIPLE_RATING";
    public static final String SALARY_INFO_DIALOG = "SALARY_INFO_DIALOG";

    public static final String IS_EMANDATE_APPLICABLE = "IS_EMANDATE_APPLICABLE";

    public static final String PAYMENT = "payment";
    public static final String LOAN_PAYMENT = "loan_payment";
    public static final String LOAN_EMI = "loan_emi";
    public static final String FETCH_CREDIT_LINE = "fetchCreditLine";

    public static final String DIALOG_PAYMENT = "Payment";

    public static final String BANK = "Bank";
    public static final String PAN_ALREADY_LINKED = "Pan number is already linked with other user";

    //All External signIn details
    public static final String FACEBOOK_CONNECT = "facebookConnect";
    public static final String LINKED_IN_CONNECT = "linkedInConnect";

    public static final String MATCH_USER_PINCODE = "MatchUserPincode";

    public static final String PIN_MATCHED_WITH_BS = "pin_matched_with_bank_s";

    public static final String SEARCH = "search";
    public static final String PARTNER_CODE = "partnerCode";
    public static final String USER = "user";
    public static final String EVENT_PARAM_REGISTRATION_METHOD = "REGISTRATION_METHOD";

    public static final String IS_CONTACT_PERMISSION_GIVEN = "isContactPermissionGiven";
    public static final String IS_SMS_PERMISSION_GIVEN = "isSMSPermissionGiven";
    public static final String IS_CALL_LOG_PERMISSION_GIVEN = "isCallLogPermissionGiven";


    /**
     * DOC_STATUS begins with a space. Trimming the value, or comparing it with a trimmed string,
     * changes the result of equals().
     */
    public static final String DOC_STATUS = " Document Approve or Reject Status";

    public static final String FETCH_PERFIOS_URL = "fetchPerfiosUrl";
    public static final String CONFIG_PERFIOS_BASE_URL = "PERFIOS_BASE_URL";
    public static final String CONFIG_PERFIOS_CALLBACK_URL = "PERFIOS_CALLBACK_URL";
    public static final String CONFIG_PERFIOS_RETURN_URL = "PERFIOS_RETURN_URL";

    public static final String PERFIOS_CALL_BACK = "Perfios Callback";
    public static final String PERFIOS_RETRY = "Retry Perfios";
    public static final String INITIATE_MANDATE = "Initiate Mandate";
    public static final String MANUAL_MANDATE = "ManualMandate";
    public static final String E_MANDATE = "eMandate";

    public static final String REFERRAL_FORM_LINK = "http://forms.example/referral";

    public static final String PIN_VERIFICATION = "PIN_Verification";

    public static final String EMPLOYMENT_TYPE = "Employment";
    public static final String KEY_UPDATE_ID = "updateFacebookLinkedinId";
    public static final String KEY_DEAL_SWEETNER = "dealSweetner";

    // Loan Statuses
    public static final String KEY_PENDING_APPROVAL = "PendingApproval";
    public static final String KEY_COMPLETED = "Completed";

    public static final String NIRA = "NIRA_CompressedImage";

    public static final String LAMBDA_VERSION = "Android-1-29";


    public static final String SAVE_PROFILE_INFO = "saveProfileInfo";

    // Application level
    public static final String SOURCE = "Customer";
    /**
     * MIN_CREDIT_LIMIT_FOR_FEXI_TENURE, declared later, is 5000, twice this 2500.
     */
    public static final int MIN_CREDIT_LIMIT = 2500;
    public static final int MIN_SALARY = 20000;

    // Account Info
    public static final String MALE = "Male";
    public static final String FEMALE = "Female";

    // update account information status
    public static final String IS_ACCOUNT_INFO_SAVED = "isAccountInfoSaved";
    public static final String IS_MANUAL_MANDATE = "isManualMandate";

    // Permissions
    public static final int REQUEST_PERMISSION_LOCATION = 99;
    /**
     * The two job IDs are 0 and 1. Any further job ID must differ from both so that each job keeps
     * its own number.
     */
    public static final int LOCATION_SERVICE_JOB_ID = 0;
    public static final int LATE_PAYMENT_SERVICE_JOB_ID = 1;

    public static final int MIN_CIBIL = 670;

    /**
     * These three booleans are compile-time constants. An if on IS_READ_SMS_ENABLED, which is
     * false, may have its body left out by the Java compiler, and every reader keeps its own
     * copied value. Switching a flag therefore needs a rebuild of every class that reads it.
     */
    public static final boolean IS_ZERO_PCT_EMI_ENABLED = true;
    public static final boolean IS_WHATSAPP_ONLY_REFERAL_ENABLED = true;

    // All S3 folders name
    public static final String CONFIG_S3_FOLDER_ID_PROOF = "S3_FOLDER_ID_PROOF";
    /**
     * The folder-key values are upper-case identifiers rather than paths.
     * CONFIG_KEY_S3_FLODER_MANDATE's value is spelled S3_FLODER_MANDATE, and like the others it
     * must be used exactly as written.
     */
    public static final String CONFIG_S3_FOLDER_NIRA_BANK_STATEMENT = "S3_FOLDER_NIRA_BANK_STATEMENT";
    public static final String CONFIG_S3_FOLDER_NIRA_SALARY_SLIP = "S3_FOLDER_NIRA_SALARY_SLIP";
    public static final String CONFIG_S3_FOLDER_NIRA_USER_PROFILE_PIC = "S3_FOLDER_NIRA_USER_PROFILE_PIC";
    public static final String CONFIG_S3_FOLDER_EMPLOYEE_ID = "S3_FOLDER_EMPLOYEE_ID";
    public static final String CONFIG_S3_FOLDER_PAN = "S3_FOLDER_PAN";
    public static final String CONFIG_S3_FOLDER_ADDRESS_PROOF = "S3_FOLDER_ADDRESS_PROOF";
    public static final String CONFIG_KEY_S3_FLODER_MANDATE = "S3_FLODER_MANDATE";
    public static final String CONFIG_KEY_APP_REFERAL_AMOUNT = "KEY_APP_REFERAL_AMOUNT";


    public static final boolean IS_READ_SMS_ENABLED = false;

    public static final String CIBIL = "CIBIL";
    public static final String CIBIL_ERROR = "CibilError";
    public static final String CibilAndBS = "CibilAndBS";
    public static final String BRANCH_DATA = "branch_data";
    public static final String FEDERAL_APPROVAL_BREACH = "FEDERAL_APPROVAL_BREACH";

    public static final String KEY_EVENT_VID = "VIDMessage";

    public static final String PAY_NOW_LINK = "payNowLink";

    public static final String EVENT_NAME_COMPLETED_REGISTRATION = "EVENT_NAME_COMPLETED_REGISTRATION";
    public static final String CONFIG_SMS_REFERAL_STR = "KEY_APP_SMS_REFERAL_STR";
    public static final String CONFIG_WHATSAPP_REFERAL_STR = "KEY_APP_WHATSAPP_REFERAL_STR";

    public static final String CONFIG_AWS_ACCESS_KEY = "AWS_ACCESS_KEY";
    public static final String CONFIG_AWS_SECRET_KEY = "AWS_SECRET_KEY";
    public static final String CONFIG_AWS_ACCOUNT_NUMBER = "AWS_ACCOUNT_NUMBER";
    public static final String CONFIG_KEY_COGNITO_IDENTITY_POOL = "KEY_COGNITO_IDENTITY_POOL";

    public static final String REUPLOAD = "Reupload";
    public static final int RESOLVE_MOBILE_HINT = 3008;
    public static final int EMP_OTHER_FILE = 3010;

    public static final String PROFILE = "Profile";
    public static final String BADGE_COUNT = "badge";
    public static final String FETCH_REJECTED_LOAN = "REJECTED_LOAN";
    //Branch campaign tracking key
    public static final String BRANCH_AD_SET_NAME = "~ad_set_name";
    /**
     * These two keys, like the ad-set key just above, begin with a tilde that is part of the key
     * text. Dropping it produces a different key.
     */
    public static final String BRANCH_CAMPAIGN = "~campaign";
    public static final String BRANCH_CHANNEL = "~channel";

    /**
     * NACH_IMAGE 2001 follows E_SIGN_LOAN_AGREEMENT 2000. Together with SETUP_AUTO_DEBIT 1000 and
     * REQUEST_PERMISSION_LOCATION 99 they lie outside the 3000 to 3012 run, so none collides with
     * it.
     */
    public static final int NACH_IMAGE = 2001;
    public static final String READ_PHONE_INFO = "readPhoneDetails";
    public static final String REFER_NOW_VALUE = "refer_now";
    public static final String REFER_OTHERS_KEY = "refer_others";
    public static final String IS_REFERRAL_DIALOG_SHOWN = "REFERRAL_DIALOG_shown";
    //LMBDA
    public static final String LAMBDA_PAN_AADHAAR_SELFIE = "PANAadhaarAndSelfie";
    public static final String LAMBDA_UPDATE_NIRA_CHANNEL = "UpdateNiraChannel";
    public static final String SEND_EMAIL_UTIL = "SendEmailToNira";
    public static final String SEND_SMS_SERVICE = "SendSMSService";
    public static final String LAMBDA_SAVE_PAYMENT_LOG = "SavePaymentLog";

    /**
     * A class that both imports java.util.UUID and static-imports this field has two meanings for
     * the simple name UUID. Java reads such an ambiguous name in an expression as the variable, so
     * UUID.randomUUID() there resolves against this String and fails to compile; a qualified name
     * avoids that.
     */
    public static final String UUID = "UUID_AS_DEVICE_ID";

    public static final String KEY_INITIATED = "Initiated";
    public static final String KEY_KYC_DOC_BUCKET = "KYC_DOC_BUCKET";
    public static final String AADHAAR = "aadhaar";


    public static final String KEY_DELETE_ACCOUNT = "keyDeleteAccount";

    public static final String DOWNLOAD_FILE_FROM_S3 = "downloadFileFromS3";
    public static final String CONFIG_AADHAAR_VERIFICATION_GATE_WAY = "KEY_AADHAAR_VERIFICATION_GATE_WAY";
    public static final String CONFIG_AADHAAR_SA_CODE = "KEY_AADHAAR_SA_CODE";
    public static final String CONFIG_AADHAAR_SALT = "KEY_AADHAAR_SALT";
    public static final String CONFIG_KEY_NIRA_MIN_LOAN_LIMIT = "KEY_NIRA_MIN_LOAN_LIMIT";
    public static final String CONFIG_KEY_DSCR_VALUE = "KEY_APP_DSCR_VALUE";
    public static final String CONFIG_KEY_INVALID_WORK_EMAIL_DOMAINS = "KEY_INVALID_WORK_EMAIL_DOMAINS";
    public static final String CONFIG_CREDITLIMIT_QUESTION_ENABLED = "KEY_CREDITLIMIT_QUESTION_ENABLED";
    public static final String CONFIG_NIRA_MIN_SALARY_ALLOWED = "KEY_NIRA_MIN_SALARY_ALLOWED";
    public static final String CONFIG_CREDITLIMIT_MULTIPLIER = "KEY_CREDITLIMIT_MULTIPLIER";
    public static final String CONFIG_GOOGLE_API_KEY = "KEY_GOOGLE_API_KEY";

    public static final String NOTIFICATION_ID = "notificationID";
    public static final String NOTIFICATION_TYPE = "notification_type";

    public static final String PERFIOS_BANK_STATEMENT_DETAILS = "PerfiosBankStatementDetails";

    /**
     * This value is twice MIN_CREDIT_LIMIT (2500).
     */
    public static final int MIN_CREDIT_LIMIT_FOR_FEXI_TENURE = 5000;

    //Facebook login
    public static final String FACEBOOK_CONNECTION = "facebookConnection";
    public static final String FACEBOOK_NEWLOGIN_REFRRAL = "FACEBOOK_NEWLOGIN_REFRRAL";
    public static final String FB_FRIENDS_LIST = "facebookFriendsList";
    public static final String FACEBOOK_ACCESS_TOKEN = "facebookAccessToken";
    /**
     * FB_ID holds a host name rather than an identifier, and any code reading the field gets that
     * host text.
     */
    public static final String FB_ID = "graph.facebook.com";

    public static final String FETCH_VENDOR_DETAILS = "vendorDetails";
    public static final String SAVE_LANG_N_DEVICE_INFO = "SaveLanguageAndUserDeviceInfo";
    public static final String SAVE_PROFILE = "saveProfile";
    public static final int CODE_SUSPICIOUS_ACTIVITY = 66666;

    public static final String TITTLE = "title";
    public static final String TYPE = "type";

    public static final String CONFIG_NIRA_EMAIL_ADDRESS = "NIRA_EMAIL_ADDRESS";
    public static final String CONFIG_NIRA_SUPPORT_CONTACT_NUMBER = "NIRA_SUPPORT_CONTACT_NUMBER";
    public static final String CONFIG_NIRA_DISBURSAL_CONTACT_NUMBER = "NIRA_DISBURSAL_CONTACT_NUMBER";
    public static final String IS_SALARY_WARNING_SHOWN = "salary_warning_shown";

    public static final String LINK_USER_CONNECT = "linkUserConnect";
    public static final String LINK_USER_LOGIN = "linkUserLogin";

    public static final String IS_FROM_KYC = "isFromKyc";
    public static final String NEW_LANGUAGE = "NEW_LANGUAGE";
    public static final String REF_DOWNLOAD_LINK = "ref_download_link";
    public static final String REF_IS_DOWNLOADED = "refIsDownloaded";
    public static final String REF_IS_DOWNLOADING = "refIsDownloading";

    public static final String FINAL_CREDIT_LINE_APPROVED = "Final Credit Line Approved";
    public static final String FINAL_CREDIT_LINE_REJECTED = "Final Credit Line Rejected";
    public static final String FINAL_CREDIT_LINE_REVISED = "Final Credit Line Revised";

    public static final String IS_SAME_AS_AADHAAR_ADDRESS = "isSameAsAadhaarAddress";

    public static final String SAME_AS_AADHAAR = "same_as_aadhaar";

    /**
     * Each SIGNED_ value pairs with the KYC_ value of the same suffix: PAN, POA or POI. KYC_PAN
     * also holds the same "PAN" text as PAN.
     */
    public static final String KYC_SIGNED_DOC = "KYC_SIGNED_DOC";
    public static final String SIGNED_PAN = "SIGNED_PAN";
    public static final String SIGNED_POA = "SIGNED_POA";
    public static final String SIGNED_POI = "SIGNED_POI";
    public static final String KYC_PAN = "PAN";
    public static final String KYC_POA = "POA";
    public static final String KYC_POI = "POI";

    public static final String E_SIGN = "eSign";
    public static final String SIGN_OUT = "signOut";


    public static final String AADHAAR_DETAILS = "aadhaarVerificationDetails";
    public static final String BANK_STATEMENT = "BankStatement";
    public static final String BANK_STATEMENT_PASSWORD = "BankStatement Password";
    public static final String ORG_TYPE_SECURITY = "Security";

    public static final int SETUP_AUTO_DEBIT = 1000;
    public static final String DRAFT = "Draft";
    public static final String ZERO_EMI = "ZERO_EMI";
    public static final String VERIFIED = "Verified";
    public static final String CONFIGURATION = "Configuration";
    /**
     * The three LINK_ selectors take 1 to 3, while LINK_OTP_SENT 90008 is a response code. The
     * selectors share values with unrelated ints such as IN_PROGRESS 1 and SMS_OR_NOTIFICATION_ON
     * 1, so an int alone does not show which set it came from.
     */
    public static final int LINK_MOBILE = 1;
    public static final int LINK_EMAIL = 2;
    public static final int LINK_FACEBOOK = 3;
    public static final int LINK_OTP_SENT = 90008;
    public static final String OTP_SENT = "otpSentSuccessfully";

    public static final String IS_PREPAY = "IS_PREPAY";
    public static final String IS_ESIGN = "IS_ESIGN";
    public static final String PREPAY_PENALTY_APPLICABLE = "PREPAY_PENALTY_APPLICABLE";
    public static final String CONFIG_PREPAY_PENALTY_CHARGE = "KEY_PREPAY_PENALTY_CHARGE";
    public static final String CONFIG_PREPAY_PENALTY_CHARGE_FEDERAL = "KEY_PREPAY_PENALTY_CHARGE_FEDERAL";
    public static final String CONFIG_PREPAY_PENALTY_CHARGE_APOLLO = "KEY_PREPAY_PENALTY_CHARGE_APOLLO";

    public static final String KEY_SUSPICIOUS_ACTIVITY = "SuspiciousActivity";
    public static final String UPLOAD_TO_S3_FAILED = "uploadToS3Failed";
    public static final String UPDATE_MANDATE_STATUS = "UpdateMandateStatus";
    public static final String GENERATE_MANDATE_N_SENDEMAIL = "GenerateMandateAndSendEmail";
    public static final String INITIATE_PICK_UP = "InitiatePickup";
    public static final String RESCHEDULE_PICK_UP = "ReschedulePickup";
    public static final String PICK_UP_AVAILABILITY = "PickupAvailability";

    public static final String LOAN_REJECTED = "Loan Rejected";
    public static final String PICK_UP_SCHEDULED = "Pickup Scheduled";
    //Alert dialog
    public static final String INFO_DIALOG = "INFO_DIALOG";
    /**
     * MANUALSIGN_PENDING and MANUAL_SIGN hold identical text under different names.
     */
    public static final String MANUALSIGN_PENDING = "ManualSign";
    public static final String UPDATE_DOCUMENT = "updateDocument";
    public static final String MANUAL_SIGN = "ManualSign";
    public static final String DID_USER_LOGOUT = "DID_USER_LOGOUT";
    public static final int CODE_LOAN_NOT_OPEN = 90004;
    /**
     * FRONT_SIDE 3002 and BACK_SIDE 3003 belong to the same 3000 to 3012 run as the request-code
     * fields, so a new int in that run must avoid them as well.
     */
    public static final int BACK_SIDE = 3003;
    public static final int FRONT_SIDE = 3002;
    public static final String LOAN_REJECTED_STATUS = "Rejected";
    public static final String ZERO_PCT_EMI = "ZeroPctEMI";
    public static final String MARK_NOTIFICATION_AS_READ = "markNotificationAsRead";
    public static final int CODE_ERROR_USER_BLOCKED = 50003;
    /**
     * CODE_ERROR_PENDING_EMI_PAYMENT is a String even though it shares the CODE_ prefix with the
     * int codes. It is matched as text with equals(), never against an int response.
     */
    public static final String CODE_ERROR_PENDING_EMI_PAYMENT = "USER_PENDING_EMI";

    public static final String SIGNED_MANDATE = "SIGNED_MANDATE";
    /**
     * The value repeats the field name exactly, spelling included, and any lookup through it works
     * only with that exact text.
     */
    public static final String NOTIIFCATION_LAST_UPSATE_DATE = "NOTIIFCATION_LAST_UPSATE_DATE";

    public static final String LOAN_PENDING = "Pending";
    public static final String PRE_APPROVAL_STATUS = "Pre-approval";
    public static final String KEY_DOWNLOAD_LOAN_AGREEMENT = "Download Loan Agreement";
    public static final String LOAN_AGREEMENT = "LoanAgreement";
    public static final String SIGNED_LOAN_AGREEMENT = "SIGNED_LOAN_AGREEMENT";
    public static final int E_SIGN_LOAN_AGREEMENT = 2000;

    public static final String OUTSTANDING_EMI = "outstandingEMI";
    public static final String UPCOMING_EMI = "upcomingEMI";
    public static final String UPDATE_DB_INFO_FAILED = "docDetailsUpdateFailed";

    public static final String UPDATE_USER_DOCUMENT_DETAILS = "updateUserDocDetails";
    public static final String UPLOAD_FILE_LIST_TO_S3 = "uploadKYCDocToS3";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String CHANNEL = "channel";
    public static final String CAMPAIGN = "campaign";
    public static final String CHANNEL_TTL = "channel_ttl";
    public static final String CHANNEL_REMARKS = "channel_remarks";
    /**
     * The cast applies to 24 before any multiplication, so all the arithmetic runs in long: 24 ×
     * 60 × 60 × 1000 = 86,400,000. That product would also fit in an int, but a larger one such as
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 exceeds Integer.MAX_VALUE and would overflow
     * without the cast.
     */
    public static final long TTL_CHANNEL_DIALOG = (long) 24 * 60 * 60 * 1000;
    public static final String LOAN = "loan";


    //Push notification key
    public static final String KEY_EVENT_LOGIN_OTP = "loginOTP";
    public static final String KEY_EVENT_LINKING_OTP = "linkingOTP";
    public static final String KEY_LOAN_AGREEMENT_DOC_BUCKET = "KEY_LOAN_AGREEMENT_DOC_BUCKET";

    public static final String KEY_MARRIED = "Married";
    public static final String KEY_UN_MARRIED = "Single";


    public static final String REFERRAL = "ReferralRewards";
    public static final String REFERRAL_CODE = "referralCode";
    public static final String REFRESH_TOKEN_GENERATED_TIME = "refreshTokenGeneratedTime";

    public static final String COLLEGE = "College";

    public static final String SHARE_URL = "https://share.example/GetApp";

    public static final String KEY_LOAN_REQUEST = "loanRequest";




    //Rating dialog:
    public static final long TTL_RATING_DIALOG = 240000000L;


    /**
     * TTL_FETCH_PHONE_DETAILS equals TTL_RATING_DIALOG at 240000000, which is 4 times
     * TTL_FETCH_PIN_CODE and 16 times TTL_FETCH_REFERENCE_DATA. The L suffix makes each a long
     * literal.
     */
    public static final long TTL_FETCH_PHONE_DETAILS = 240000000L;

    public static final long TTL_FETCH_PIN_CODE = 60000000L;
    public static final long TTL_FETCH_REFERENCE_DATA = 15000000L;

    public static final String IS_NOT_FIRST_TIME = "ifNotOfFirstTime";
    public static final String NACH_FORM = "nachForm";

    public static final String LOAN_OPEN = "Open";

    /**
     * These are pattern strings in the form used by Java date formatters: MMM is an abbreviated
     * month name in the formatter's locale, dd a two-digit day, and lower-case yyyy the calendar
     * year. Upper-case YYYY would mean the week-based year instead.
     */
    public static final String MMM_DD_YYYY = "MMM dd, yyyy";

    public static final String YYYY_MM_DD = "yyyy-MM-dd";

    public static final String IS_FROM_SETTINGS = "isFromSetting";

    public static final String SI = "SI";

    public static final String IS_PINCODE_SERVICEABLE = "isPincodeServiceable";

    public static final String DIALOG_SCANNER_TIP = "tipForScanning";
    public static final int USER_PROFILE_PIC_REQUEST = 3000;
    // Constants for general use
    public static final String ID_TOKEN = "idToken";
    public static final int PAN_REQUEST = 3001;
    // Preference related constants
    public static final String PREFERENCE = "NIRA_PREF";
    public static final String APP_KEY = "key-temporary";
    public static final String PREF_USER_ID = "userIdSignUp";
    public static final String PREF_USER_POOL_ID = "userNameInPool";
    public static final String UPLOAD_SALARY_SLIP = "salarySlip";
    public static final String RATING_DIALOG_TTL = "RATING_DIALOG_TTL";
    public static final String CHECK_NIRA_SYSTEM_STATUS = "CheckNiraSystemStatus";
    public static final String PRIVACY_POLICY = "privacyPolicy";
    public static final String UPLOAD_BANK_STATEMENT = "bankStatement";
    public static final String KYC_ACCOMODATION = "accomodation";
    public static final String MANUAL_MANDATE_TYPE = "Mandate";
    public static final String SALARY_DATE = "SALARY_DATE";
    public static final int SALARY_DATE_DEFAULT = 1;
    public static final String STAGE1_INITIATED = "Stage1-Initiated";

    public static final String FB_REFERRAL = "FB_REFERRAL";

    // Referral Scoring
    public static final String REF_AMOUNT_PREF = "ref_amount_pref";
    public static final String FETCH_REFERRAL_SCORE = "FetchReferralScore";

    public static final String KEY_UPDATE = "LoanUpdate";


    // FRESHCHAT
    public static final String KEY_PHONE_DETAILS = "phoneDetails";
    public static final String CONFIG_FRESHCHAT_APP_KEY = "FRESHCHAT_APP_KEY";
    public static final String CONFIG_FRESHCHAT_APP_ID = "FRESHCHAT_APP_ID";
    public static final String KEY_FRESHCHAT_SENT = "FreshChatSent";
    public static final String CONFIG_UXCAM_ENABLED = "KEY_UXCAM_ENABLED";



    /**
     * SUCCESS_STR is the text "Success" and cannot stand in for the int SUCCESS:
     * String.valueOf(SUCCESS) gives "10001", not this value.
     */
    public static final String SUCCESS_STR = "Success";
    public static final String BANK_STATEMENT_PENDING = "Upload Bank Statement";
    public static final String BANK_STATEMENT_REJECTED = "BankStatementRejected";
    public static final String BS_PENDING = "BSPending";
    public static final String BS_UPLOADED = "BS_UPLOADED";
    public static final String ABOUT_US = "aboutUs";
    public static final String CONTENT_PROVIDER = "Content_Provider";
    public static final int USER_PROFILE_PIC_REQUEST_CUSTOM_CAM = 3011;
    public static final int REQUEST_PICK_CONTACT = 3009;
    /**
     * This RESULT_OK is 2 and belongs to this class. The platform's Activity.RESULT_OK is -1, so
     * the two do not compare equal.
     */
    public static final int RESULT_OK = 2;
    public static final String ADHOC = "adhoc";

    public static final String KEY_MANDATE_DOC_BUCKET = "MANDATE_DOC_BUCKET";

    public static final String CREDIT_LIMIT_REFERAL = "CREDIT_LIMIT_REFERAL";
    /**
     * DEGREE and HIGHEST_EDUCATION both hold "Degree", so either name matches the same text.
     */
    public static final String DEGREE = "Degree";
    public static final String HIGHEST_EDUCATION = "Degree";
    public static final String HOMETOWN = "Hometown";
    public static final String NATIONALITY = "Nationality";
    public static final String DEVICE_TOKEN = "deviceToken";
    public static final String FETCH_EMI_DETAILS = "FETCH_EMI_DETAILS";
    public static final String FETCH_REFERENCE_DATA = "fetchRefData";
    /**
     * FORCE_UPDATE starts with a capital F and MINOR_UPDATE with a lower-case m. Under equals()
     * only the exact case matches.
     */
    public static final String FORCE_UPDATE = "Force upgrade";
    public static final String MINOR_UPDATE = "minor upgrade";
    public static final int IN_PROGRESS = 1;
    public static final String KEY_DOWNLOAD_MANDATE = "Download Mandate";
    public static final String KEY_NIRA_APP_LOGO = "KEY_NIRA_APP_LOGO";
    public static final String KYC_PAYSLIP = "payslip";
    public static final String KYC_PERMANENT_ADDRESS = "permanent_address";
    public static final String LOAN_ADAPTER = "LoanAdapter";
    public static final String LOAN_CLOSED = "Closed";
    public static final String LOCATION = "location";
    public static final String MENU_REFERAL = "MENU_REFERAL";
    public static final String NOTIFICATION = "Notification";
    public static final String NOTIFICATION_COUNT = "notificationCount";
    /**
     * A six-character code passes a length() == OTP_LENGTH check. Changing this value changes that
     * check in every class that reads it, once those classes are rebuilt.
     */
    public static final int OTP_LENGTH = 6;
    public static final String PAYMENTS = "Payments";
    public static final String PAYMENT_GATEWAY = "Payment Gateway";
    public static final String PIN = "pin";
    public static final String PIN_CODE_PREF = "pinCodePref";
    public static final String PREFERENCE_SMS_NOTIFICATION = "smsNotification";
    public static final String PRE_APPROVAL = "PreApproval";
    public static final String PROFILE_PICTURE = "profilePicture";
    public static final String PROFILE_PICTURE_COMPARISION = "profilePictureComparision";
    public static final String REF_DATA = "RefData";
    public static final String REUPLOAD_BANK_STATEMENTS_TO_S3 = "reUploadBankStatementsToS3";
    public static final String SALARIED = "Salaried";
    public static final String SELF_EMPLOYED = "Self-Employed";
    public static final String SALARY_SLIP = "SalarySlip";
    public static final int SALARY_SLIP_REQUEST = 3005;
    public static final String SCAN_RESULT = "scan_result";
    public static final String SEARCH_TYPE = "search_type";
    public static final String SELFIE = "Selfie";
    public static final String SEND_VERIFICATION_EMAIL = "sendVerificationEmail";
    public static final String SESSION_REFRESH = "sessionRefresh";
    public static final String SMS_INPUT_PHONE_NUMBER = "MOBILE_NOS";
    public static final String SMS_OR_NOTIFICATION = "enableOrDisableNotificationOrSMS";
    /**
     * Because OFF is 0 and ON is 1, a boolean maps onto them as flag ? SMS_OR_NOTIFICATION_ON :
     * SMS_OR_NOTIFICATION_OFF.
     */
    public static final int SMS_OR_NOTIFICATION_OFF = 0;
    public static final int SMS_OR_NOTIFICATION_ON = 1;
    public static final String SOCIAL_CONNECT = "SocialConnect";
    /**
     * The stage labels are plain text and carry no order of their own. Sorted as strings,
     * "Stage1-Completed" comes before "Stage1-Initiated" because 'C' precedes 'I', which is the
     * reverse of the stage sequence.
     */
    public static final String STAGE1_COMPLETED = "Stage1-Completed";
    public static final String STAGE2_COMPLETED = "Stage2-Completed";
    public static final String STAGE2_FAILED = "Stage2-Failed";
    public static final String STAGE3_COMPLETED = "Stage3-Completed";
    public static final String SUBSEQUENT_LOAN_UPDATE_ACCOUNT_INFO = "subsequentLoanAccountDetails";
    public static final String SUSPICIOUS_ALERT = "Suspicious Activity Check";
    public static final String SYNC_CREDIT_LINE = "syncCreditLine";
    public static final String SYNC_FB_CONTACT = "syncPhoneAndFBContact";
    public static final String SYNC_USER_INFO = "syncUserData";
    public static final String TPSL_PAYMENT_FAILED = "PaymentFailed";
    public static final String TPSL_PAYMENT_SUCCESS = "PaymentSuccess";
    public static final String TRANSACTION_ID = "transactionID";
    public static final String UPDATE_ACCOUNT_INFO = "accountDetails";
    public static final String UPLOAD = "Upload";
    public static final String UPLOAD_BANK_STATEMENTS_TO_S3 = "uploadBankStatementsToS3";
    public static final String UPLOAD_EMPLOYEE_ID = "employeeId";
    public static final String UPLOAD_FILE_TO_S3 = "uploadFileToS3";
    public static final String UPLOAD_NACH_OR_LOAN_AGREEMENT = "uploadNACHorLoanAgreement";
    public static final String UPLOAD_SIGNED_MANDATE_OR_LOAN_AGREEMENT = "uploadSignedMandateorLoanAgreement";
    public static final String UPLOAD_USER_PROFILE_PIC = "userProfilePic";
    public static final String USER_MANDATE_IMAGE = "user_mandate.jpg";
    public static final String eSign_PENDING = "eSign Pending";
    public static final String mSign_PENDING = "mSign Pending";

    // Mobile login is used in the production environment only
    public static final boolean IS_MOBILE_LOGIN = CommonUtility.isProdEnv();

    /**
     * Like IS_MOBILE_LOGIN, this is not a compile-time constant. The array is built once during
     * class initialisation and holds the platform permission names for the camera and for writing
     * and reading external storage. final fixes only the reference, so every reader shares the
     * same array object.
     */
    public static final String[] FILE_PICKER_PERMISSIONS = {"android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};


}
