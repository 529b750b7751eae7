/*
 * Supplies a fixed set of string keys: labels for user actions, screens, outcomes and user
 * properties, plus a few fragments for building labels. The class holds only public static final
 * String fields with literal values, so each is a compile-time constant that the compiler copies
 * into every class reading it; a changed value takes effect only after those classes are
 * recompiled. The values follow no single style (upper snake case, lower snake case, spaced
 * phrases and mixed case all appear), and String comparison is case-sensitive, so a value must be
 * matched exactly as written. Some values begin or end with an underscore, which lets them be
 * joined with other text.
 */
package com.lanvitro.customer.constants;

/**
 * @brief File is a constant file for Analytics params.
 * @detail This class contains all the analytics param is used project wide
 */
public class AnalyticsConstants {


    /**
     * The ZERO and CASH variants form a pair, and PRODUCT_APPLY_* below repeats the same split.
     * Each value equals its field name, so a recorded label maps straight back to its constant.
     */
    public static final String HOW_IT_WORKS_ZERO = "HOW_IT_WORKS_ZERO";
    public static final String HOW_IT_WORKS_CASH = "HOW_IT_WORKS_CASH";
    public static final String PRODUCT_APPLY_CASH = "PRODUCT_APPLY_CASH";
    public static final String PRODUCT_APPLY_ZERO = "PRODUCT_APPLY_ZERO";

    /**
     * From here the values turn to lower snake case, and some no longer match the field name. The
     * PROFILE_SUMMARY_* clicks are shortened to a "ps_" prefix, so "ps_confirm_click" is what is
     * emitted for PROFILE_SUMMARY_CONFIRMED_CLICKED.
     */
    public static final String PERSONAL_DETAILS_ADDED = "personal_details_added";
    public static final String PROFILE_SUMMARY_CONFIRMED = "profile_summary_confirmed";
    public static final String PROFILE_SUMMARY_EDIT_CLICKED = "ps_edit_click";
    public static final String PROFILE_SUMMARY_CONFIRMED_CLICKED = "ps_confirm_click";
    public static final String PROFILE_SUMMARY_CONFIRMED_ON_PAUSE = "ps_confirm_on_pause";
    public static final String PROFILE_SUMMARY_CONFIRMED_DELAY = "ps_confirm_delay";
    public static final String IN_PRINCIPLE_COMPLETED = "in_principle_completed";
    public static final String IN_PRINCIPLE_AUTO_COMPLETED = "IN_PRINCIPLE_AUTO_COMPLETED";
    public static final String ININPRINCIPLE_SUBMIT_CLICKED = "ININPRINCIPLE_SUBMIT_CLICKED";
    /**
     * Spaces are part of the value: "employment details added" is not equal to a snake-case
     * spelling such as "employment_details_added", so any filter must keep the spaces. The same
     * holds for the two login values below.
     */
    public static final String EMPLOYMENT_DETAILS_ADDED = "employment details added";

    public static final String FIRST_LOGIN_SUCCESS = "first login success";
    public static final String LOGIN_SUCCESS = "login success";
    public static final String ZERO_PERCENT_EMI = "zero_percent_emi";
    public static final String CHANNEL_DIALOG_DISMISSED = "channel_dialog_dismissed";

    /**
     * HAS_PAYSLIP is a single label. The group below it pairs one "added" label with three
     * separate answer labels (know score, don't know, don't have), and each is a distinct string.
     */
    public static final String HAS_PAYSLIP = "HAS_PAYSLIP";
    public static final String IN_CIBIL_ADDED = "IN_CIBIL_ADDED";
    public static final String IN_CIBIL_KNOW_SCORE = "IN_CIBIL_KNOW_SCORE";
    public static final String IN_CIBIL_DONT_KNOW = "IN_CIBIL_DONT_KNOW";
    public static final String IN_CIBIL_DONT_HAVE = "IN_CIBIL_DONT_HAVE";

    /**
     * HAS_WORKEMAIL_NO and HAS_WORKEMAIL_YES extend the base value with a suffix. A
     * startsWith("HAS_WORKEMAIL") test therefore matches all three, while equals matches only one.
     * HAS_NETBANKING_SHOWN, _YES and _NO below likewise all start with "HAS_NETBANKING_".
     */
    public static final String HAS_WORKEMAIL = "HAS_WORKEMAIL";
    public static final String HAS_WORKEMAIL_NO = "HAS_WORKEMAIL_NO";
    public static final String HAS_WORKEMAIL_YES = "HAS_WORKEMAIL_YES";
    public static final String IN_MOBILE_ADDED = "IN_MOBILE_ADDED";

    public static final String HAS_NETBANKING_SHOWN = "HAS_NETBANKING_SHOWN";
    public static final String HAS_NETBANKING_YES = "HAS_NETBANKING_YES";
    public static final String HAS_NETBANKING_NO = "HAS_NETBANKING_NO";
    /**
     * The value keeps an upper-case "BS_" prefix with a lower-case rest, unlike the all-upper
     * HAS_NETBANKING_* values just above.
     */
    public static final String BS_SUBMITTED_NETBANKING = "BS_submitted_netbanking";

    public static final String IN_PINCODE_ADDED = "IN_PINCODE_ADDED";
    public static final String IN_EMPLOYEMENT_ADDED = "IN_EMPLOYEMENT_ADDED";
    public static final String IN_EXPERIENCE_ADDED = "IN_EXPERIENCE_ADDED";
    public static final String IN_COMPANY_ADDED = "IN_COMPANY_ADDED";
    public static final String IN_DESIGNATION_ADDED = "IN_DESIGNATION_ADDED";
    public static final String IN_SALARY_MODE_ADDED = "IN_SALARY_MODE_ADDED";

    /**
     * The value is spaced, title-cased words rather than the upper snake case of the IN_* labels
     * around it.
     */
    public static final String PIN_CODE_SERVED = "Pincode Served";
    public static final String IN_SALARY_BANK = "IN_SALARY_BANK";
    public static final String IN_SALARY_CASH = "IN_SALARY_CASH";
    public static final String IN_SALARY_ADDED = "IN_SALARY_ADDED";
    public static final String IN_LIABILITY_ADDED = "IN_LIABILITY_ADDED";
    public static final String IN_LOAN_PURPOSE_ADDED = "IN_LOAN_PURPOSE_ADDED";
    /**
     * IN_LOAN_PURPOSE_ADDED is a leading substring of this value, so startsWith on the shorter
     * label also matches this one; only equals tells them apart.
     */
    public static final String IN_LOAN_PURPOSE_ADDED_OTHER = "IN_LOAN_PURPOSE_ADDED_OTHER";
    public static final String IN_HAVE_LOANS_YES = "IN_HAVE_LOANS_YES";
    public static final String IN_HAVE_LOANS_NO = "IN_HAVE_LOANS_NO";


    public static final String IN_PINCODE_ADDED_AUTO = "IN_PINCODE_ADDED_AUTO";

    /**
     * Each REJECT_* value equals its field name, so the six constants stay one-to-one with the
     * labels they produce.
     */
    public static final String REJECT_PINCODE = "REJECT_PINCODE";                                       //pincode
    public static final String REJECT_EMPLOYMENTTYPE = "REJECT_EMPLOYMENTTYPE";                         //Employment type
    public static final String REJECT_EXPERIENCE = "REJECT_EXPERIENCE";                                 //experience
    public static final String REJECT_CIBIL = "REJECT_CIBIL";                                           //cibil score
    public static final String REJECT_EXPENSE = "REJECT_EXPENSE";                                       //expense
    public static final String REJECT_SALARY = "REJECT_SALARY";                                         //salary


    /**
     * Both values contain "B2B", because "ININ_PRINCIPLE_NOT_B2B" ends with it. A contains("B2B")
     * test therefore matches both, and only an exact match separates them.
     */
    public static final String ININ_PRINCIPLE_B2B = "ININ_PRINCIPLE_B2B";
    public static final String ININ_PRINCIPLE_NOT_B2B = "ININ_PRINCIPLE_NOT_B2B";
    /**
     * Two triplets follow with INITIATED, FAILED and SUCCESS endings. Each value equals its field
     * name, so endsWith("_FAILED") picks the failure label of either triplet.
     */
    public static final String TORVENOR_ESIGN_INITIATED = "TORVENOR_ESIGN_INITIATED";
    public static final String TORVENOR_ESIGN_FAILED = "TORVENOR_ESIGN_FAILED";
    public static final String TORVENOR_ESIGN_SUCCESS = "TORVENOR_ESIGN_SUCCESS";
    public static final String TORVENOR_EMANDATE_INITIATED = "TORVENOR_EMANDATE_INITIATED";
    public static final String TORVENOR_EMANDATE_FAILED = "TORVENOR_EMANDATE_FAILED";
    public static final String TORVENOR_EMANDATE_SUCCESS = "TORVENOR_EMANDATE_SUCCESS";
    public static final String LOAN_DISBURSED = "LOAN_DISBURSED";
    public static final String PAYMENT_SUCCESS_SHOWN = "PAYMENT_SUCCESS_SHOWN";
    public static final String PAYMENT_FAILURE_SHOWN = "PAYMENT_FAILURE_SHOWN";
    /**
     * CHAT_PAYMENT is exactly CHAT_LOANSTATUS with "payment" appended. So CHAT_LOANSTATUS +
     * "payment" yields a string equal to CHAT_PAYMENT, and both share one prefix.
     */
    public static final String CHAT_PAYMENT = "Whatsapp_payment";
    /**
     * The value ends in an underscore and on its own is just the leading part of CHAT_PAYMENT. Any
     * text appended after it yields a label beginning with that same prefix.
     */
    public static final String CHAT_LOANSTATUS = "Whatsapp_";
    public static final String LATE_PAY_NOTIFICATION_TRIGGERED = "LATE_PAY_NOTIFICATION_TRIGGERED";
    public static final String LATE_PAY_NOTIFICATION_SCHEDULED = "LATE_PAY_NOTIFICATION_SCHEDULED";
    public static final String CHECKED_NO_EMAIL = "CHECKED_NO_EMAIL";
    /**
     * java.lang.String here and plain String elsewhere are the same type: a string literal is
     * assigned to both, which compiles only for java.lang.String. The mixed spellings change
     * nothing about how these fields behave.
     */
    public static final java.lang.String ININPRINCIPLE_SUCCESS = "ININPRINCIPLE_SUCCESS";
    public static final java.lang.String ININPRINCIPLE_REJECTED = "ININPRINCIPLE_REJECTED";
    /**
     * These FINAL_CREDIT_LINE_* values are lower case, while ININPRINCIPLE_SUCCESS and
     * ININPRINCIPLE_REJECTED just above are upper case, so the two outcome groups follow different
     * casing.
     */
    public static final java.lang.String FINAL_CREDIT_LINE_APPROVED = "final_credit_line_approved";
    public static final java.lang.String FINAL_CREDIT_LINE_REJECTED = "final_credit_line_rejected";
    public static final java.lang.String FINAL_CREDIT_LINE_REVISED = "final_credit_line_revised";
    public static final String RAZORPAY_PAYMENT_INITIATED = "RAZORPAY_PAYMENT_INITIATED";
    public static final String RAZORPAY_SUCCESS = "RAZORPAY_SUCCESS";
    public static final String RAZORPAY_FAILED = "RAZORPAY_FAILED";

    public static final String NEW_FEATURE_DIALOG_SHOWN = "NEW_FEATURE_DIALOG_SHOWN";
    public static final String NEW_FEATURE_DIALOG_CANCLE = "NEW_FEATURE_DIALOG_CANCLE";
    public static final String FORCE_UPDATE_DIALOG_SHOWN = "FORCE_UPDATE_DIALOG_SHOWN";
    public static final String FORCE_UPDATE_CLICKED = "FORCE_UPDATE_CLICKED";
    public static final String FORCE_UPDATE_DIALOG_ERROR = "FORCE_UPDATE_DIALOG_ERROR";

    /**
     * The shown/yes/no shape matches the HAS_NETBANKING_* group, and each value again equals its
     * field name.
     */
    public static final String SETUP_PIN_SHOWN = "SETUP_PIN_SHOWN";
    public static final String SETUP_PIN_YES = "SETUP_PIN_YES";
    public static final String SETUP_PIN_NO = "SETUP_PIN_NO";

    public static final String DISBURSAL_TNC_DIALOG = "DISBURSAL_TNC_DIALOG";
    public static final String USER_RATING = "user_rating";
    /**
     * These two values are full phrases and differ from HAS_NETBANKING_* and
     * BS_SUBMITTED_NETBANKING, so they count as separate labels even where the wording overlaps.
     */
    public static final String NET_BANKING = "Net Banking for bank statement upload";
    public static final String PDF_UPLOAD = "Pdf for bank statement upload";

    /**
     * ADDR_DOC_ ends with an underscore, and the seven constants from TYPE to LOAN_STATE begin
     * with one, so they can be joined without extra separators. For example, ADDR_DOC_ + "X" +
     * TYPE gives "ADDR_DOC_X_TYPE".
     */
    public static final String ADDR_DOC_ = "ADDR_DOC_";
    public static final String TYPE = "_TYPE";
    public static final String UPLOADING = "_UPLOADING";
    /**
     * UPLOADED and BANK are lower case while the other suffixes in this run are upper case. So
     * ADDR_DOC_ + "X" + UPLOADED ends in "_uploaded", not "_UPLOADED", and a match on the joined
     * result must use that case.
     */
    public static final String UPLOADED = "_uploaded";
    public static final String OPENED = "_OPENED";
    public static final String RECEIEVED = "_RECEIEVED";
    public static final String BANK = "_bank";
    public static final String LOAN_STATE = "_LOAN_STATE";
    /**
     * RELATION_ and SUPPORT end in an underscore like ADDR_DOC_. The field SUPPORT lacks the
     * trailing underscore that its value keeps.
     */
    public static final String RELATION_ = "RELATION_";
    public static final String SUPPORT = "SUPPORT_";
    /**
     * The two apply labels use different styles, a spaced phrase and a joined word.
     * APPLY_LOAN_ZERO_EMI's value does not contain "EMI", although its name does.
     */
    public static final String APPLY_LOAN = "Apply Loan";
    public static final String APPLY_LOAN_ZERO_EMI = "ApplyZeroLoan";
    /**
     * contains is case-sensitive, so contains("Send OTP") matches this value and LOGIN_SEND_OTP's
     * "Login Send OTP". It does not match "Resend OTP" or "Login Resend OTP", whose "send" is
     * lower case.
     */
    public static final String SEND_OTP = "Send OTP";
    public static final String RESEND_OTP = "Resend OTP";
    public static final String RESEND_VERIFICATION_LINK = "Work Email Resend Verification Link";
    public static final String SEND_VERIFICATION_LINK = "Work Email Send Verification Link";
    public static final String FORGOT_PIN = "Forgot PIN";
    public static final java.lang.String WORK_EMAIL_INITIATED = "Work Email Initiated";
    public static final java.lang.String WORK_EMAIL_COMPLETED = "Work Email Completed";
    public static final java.lang.String PAN_INITIATED = "Pan Initiated";
    /**
     * SCREEN_NAME_* values are lower snake case and are separate from the title-case SCREEN_*
     * values further down. SCREEN_NAME_LOGIN is "login" while SCREEN_LOGIN is "Login", and equals
     * treats them as different strings.
     */
    public static final java.lang.String SCREEN_NAME_SPLASH = "splash";
    public static final java.lang.String SCREEN_NAME_WALKTHROUGH = "walkthrough";
    public static final java.lang.String SCREEN_NAME_LOGIN = "login";
    public static final java.lang.String SCREEN_NAME_PRODUCT_PAGE = "product_page";
    public static final java.lang.String SCREEN_NAME_WORK_INFO = "work_info";
    public static final java.lang.String SCREEN_NAME_WORKEMAIL = "workemail";
    public static final java.lang.String SCREEN_NAME_ADDRESS = "address";
    public static final java.lang.String SCREEN_NAME_ALMOST_THERE_BS = "almost_there_bankstatement";
    public static final String SCREEN_NAME_ALMOST_THERE_SELFIE = "almost_there_selfie";
    public static final String SCREEN_NAME_BANKSTATEMENT = "bankstatement";
    public static final String SCREEN_NAME_UPLOAD_BANKSTATEMENT = "upload_bankstatement";
    public static final String SCREEN_NAME_PERFIOS = "perfios";
    public static final String SCREEN_NAME_REJECTED_BANKSTATEMENT = "rejected_bankstatement";
    public static final String SCREEN_NAME_REJECTED_PREAPPROVAL = "rejected_preapproval";
    public static final String SCREEN_NAME_REJECTED_CREDITLINE = "rejected_creditline";
    public static final String SCREEN_NAME_ALMOST_THERE_CIBIL = "almost_there_CIBIL";
    public static final String SCREEN_NAME_CIBIL = "cibil_info";
    /**
     * SCREEN_NAME_KYC is a lower-case screen key. SCREEN_KYC_INITIATED and SCREEN_KYC_COMPLETED
     * are spaced phrases marking the start and end of the step, with the same Initiated/Completed
     * wording as the work-email and PAN pairs.
     */
    public static final java.lang.String SCREEN_NAME_KYC = "kyc";
    public static final java.lang.String SCREEN_KYC_INITIATED = "KYC Initiated";
    public static final java.lang.String SCREEN_KYC_COMPLETED = "KYC Completed";

    public static final java.lang.String SCREEN_NAME_ENACH = "eNACH";
    public static final java.lang.String SCREEN_NAME_ESGIN = "esign";
    public static final java.lang.String SCREEN_NAME_REJECTED_SELFIE = "rejected_selfie";
    public static final java.lang.String SCREEN_NAME_SELFIE = "selfie";
    public static final java.lang.String SCREEN_NAME_ALMOST_THERE_FINAL_APPROVAL = "almost_there_final_approval";
    public static final java.lang.String SCREEN_NAME_LOAN = "loan";
    public static final java.lang.String SCREEN_NAME_LOANAGREMENT = "loan_aggrement";

    /**
     * These three values start with capital letters, unlike the lower-case SCREEN_NAME_* keys
     * around them.
     */
    public static final java.lang.String SCREEN_NAME_EMIFRAGMENT = "EMI_fragment";
    public static final java.lang.String SCREEN_NAME_EMISUMMARY = "EMI_summary";
    public static final java.lang.String SCREEN_NAME_FUTUREEMI = "Future_EMI";
    public static final java.lang.String SCREEN_NAME_NOTIFICATION = "notification";
    public static final java.lang.String SCREEN_NAME_PAYMENT = "payment";
    public static final String CHAT_CLASSNAME = "FreshChat_";

    public static final java.lang.String SCREEN_NAME_SETTINGS = "settings";

    public static final String LOGIN_SEND_OTP = "Login Send OTP";
    /**
     * SCREEN_NAME_REFERRAL_CREDIT is SCREEN_NAME_REFERRAL plus "_credit", so
     * startsWith("referral") matches both. SCREEN_NAME_MYREWARDS and SCREEN_NAME_MYREWARDS_CREDIT
     * share a prefix the same way.
     */
    public static final java.lang.String SCREEN_NAME_REFERRAL = "referral";
    public static final java.lang.String SCREEN_NAME_REFERRAL_CREDIT = "referral_credit";
    public static final String LOGIN_RESEND_OTP = "Login Resend OTP";
    public static final java.lang.String SCREEN_NAME_CONTACT_US = "contact_us";

    /**
     * SCREEN_NAME_PERSONAL_DETAILS and SCREEN_PERSONAL_DETAILS further down both hold
     * "personal_details". As compile-time constants with equal content they are the same interned
     * String object, and a label sent under one cannot be told apart from the other.
     */
    public static final java.lang.String SCREEN_NAME_PERSONAL_DETAILS = "personal_details";


    public static final java.lang.String SCREEN_NAME_AVAIL_CREDIT = "avail_credit";
    public static final java.lang.String SCREEN_NAME_MYREWARDS = "my_rewards";
    public static final java.lang.String SCREEN_NAME_MYREWARDS_CREDIT = "my_rewards_credit";
    /**
     * The value is upper case, unlike the lower-case SCREEN_NAME_* keys on either side.
     */
    public static final java.lang.String SCREEN_NAME_CREDIT_EXHAUSTED = "CREDIT_EXHAUSTED";
    /**
     * Searching the source for "SCREEN_NAME_" does not find these six SCREEN_NAMR_* fields, yet
     * their values follow the lower snake case of that group.
     */
    public static final java.lang.String SCREEN_NAMR_CREDIT_INITIATE_MANDATE = "credit_initiate_mandate";
    public static final java.lang.String SCREEN_NAMR_CREDIT_PENDING_DISBURSEMENT = "credit_pending_disbursment";
    public static final java.lang.String SCREEN_NAMR_CREDIT_ESIGN_PENDING = "credit_esgin_pending";
    public static final java.lang.String SCREEN_NAMR_CREDIT_MSIGN_PENDING = "credit_msgin_pending";
    /**
     * The value names the step "eNACH" while the field says AUTO_DEBIT, so the recorded label and
     * the field name use different words.
     */
    public static final java.lang.String SCREEN_NAMR_CREDIT_AUTO_DEBIT_PENDING = "credit_eNACH_pending";
    public static final java.lang.String SCREEN_NAMR_CREDIT_SCHEDULE_PICKUP = "credit_schedule_pickup";
    public static final java.lang.String SCREEN_NAME_MANDATE = "mandate";
    /**
     * M_MANDATE_SUBMIT is a leading substring of M_MANDATE_SUBMIT_CANCEL, so only an exact match
     * separates a submit from its cancel. M_MANDATE_DOWNLOAD is not a prefix of
     * M_MANDATE_RE_DOWNLOAD.
     */
    public static final String M_MANDATE_SUBMIT = "M_MANDATE_SUBMIT";
    public static final String M_MANDATE_SUBMIT_CANCEL = "M_MANDATE_SUBMIT_CANCEL";
    public static final String M_MANDATE_SELECT_UPLOAD_DOC = "M_MANDATE_SELECT_UPLOAD_DOC";
    public static final String M_MANDATE_NACH_IMAGE = "M_MANDATE_NACH_IMAGE";
    public static final String M_MANDATE_MORE_INFO = "M_MANDATE_MORE_INFO";
    public static final String M_MANDATE_DOWNLOAD = "M_MANDATE_DOWNLOAD";
    public static final String M_MANDATE_RE_DOWNLOAD = "M_MANDATE_RE_DOWNLOAD";
    public static final String M_MANDATE_RESEND_EMAIL = "M_MANDATE_RESEND_EMAIL";
    public static final java.lang.String SEARCH_HOME_TOWN = "Search Home town";



    /**
     * Several SCREEN_* values repeat a SCREEN_NAME_* key in a different case: "Login"/"login",
     * "Settings"/"settings", "Notification"/"notification", "Payment"/"payment", "Loan"/"loan" and
     * "Referral"/"referral". equals keeps each pair apart; equalsIgnoreCase would merge them.
     */
    public static final java.lang.String SCREEN_LOGIN = "Login";
    public static final java.lang.String SCREEN_PERSONAL_DETAILS = "personal_details";
    public static final java.lang.String SCREEN_ININPRINCIPLE = "inin_principle";
    public static final java.lang.String SCREEN_SELFIE = "screen_Selfie";
    public static final java.lang.String SCREEN_FINAL_APPROVAL = "Final Approval Screen";
    public static final java.lang.String SCREEN_AADHAR = "Aadhaar";
    public static final java.lang.String SCREEN_EDUCATIONAL_DETAILS = "Educational Details";
    public static final java.lang.String SCREEN_EMPLOYMENT_DETAILS = "Employment Datails";
    public static final java.lang.String SCREEN_BANK_STATEMENT = "Bank Details";
    public static final java.lang.String SCREEN_BANK_STATEMENT_COMPLETED = "Bank statement Completed";
    public static final java.lang.String SCREEN_BANK_STATEMENT_INITIATED = "Bank statement Initiated";

    /**
     * "BSReupload Initiated" and SCREEN_BANK_STATEMENT_REUPLOAD_INITIATED's "Bank Statement
     * Reupload Initiated" are different strings. Labels sent under one are not counted under the
     * other.
     */
    public static final java.lang.String SCREEN_BS_REUPLOAD = "BSReupload Initiated";
    public static final java.lang.String SCREEN_BANK_STATEMENT_REUPLOAD_INITIATED = "Bank Statement Reupload Initiated";

    /**
     * SCREEN_PAN uses "PAN", while PAN_COMPLETED here and PAN_INITIATED earlier use "Pan", so the
     * three differ in case as well as wording.
     */
    public static final java.lang.String SCREEN_PAN = "PAN";
    public static final java.lang.String PAN_COMPLETED = "Pan Completed";
    public static final java.lang.String SCREEN_CURRENT_ADDRESS = "Current Address";
    public static final java.lang.String SCREEN_ABOUT_US = "About Us";
    public static final java.lang.String SCREEN_PRIVACY_POLICY = "Privacy Policy";
    public static final java.lang.String SCREEN_TERMS_AND_CONDITIONS = "Terms and Conditions";

    public static final java.lang.String SCREEN_PROFILE = "Profile Screen";
    public static final java.lang.String SCREEN_SOCAIL_CONNECT = "Social Connect";
    public static final java.lang.String SCREEN_SETTINGS = "Settings";
    public static final java.lang.String SCREEN_NOTIFICATION = "Notification";
    public static final java.lang.String SCREEN_WORK_EMAIL = "Work Email Screen";
    public static final java.lang.String SCREEN_SEARCH = "Search Screen";

    /**
     * This value begins with SCREEN_BANK_STATEMENT's value "Bank Details", so startsWith("Bank
     * Details") matches both labels.
     */
    public static final java.lang.String BANK_DETAILS_SUBMITTED = "Bank Details submitted";
    public static final java.lang.String SCREEN_REFERRAL = "Referral";
    public static final java.lang.String SCREEN_DOCUMENT = "Document";
    public static final java.lang.String SCREEN_SALARY_SLIP = "Salary Slip";
    public static final java.lang.String SCREEN_PAYMENT = "Payment";
    public static final java.lang.String SCREEN_LOAN = "Loan";
    public static final java.lang.String SCREEN_PAYMENT_DUE = "Payment Due Screen";
    public static final java.lang.String SCREEN_PAYMENT_HISTORY = "Payment History Screen";

    public static final java.lang.String PAY_OUTSTANDING = "Pay Outstanding EMI";
    public static final java.lang.String PAY_CURRENT_EMI = "Pay Current EMI";
    public static final java.lang.String PRE_PAY = "Pre Pay";
    public static final java.lang.String CONNECT_FACEBOOK = "Connect Facebook";
    public static final java.lang.String CONNECT_LINKED_IN = "Connect Linked in";
    public static final java.lang.String UPLOAD_FILE_TO_S3 = "Upload File to S3";
    public static final java.lang.String LINK_MOBILE = "Link Mobile Number";
    public static final java.lang.String LINK_EMAIL = "Link Email ID";
    public static final java.lang.String VERIFY_SALARY_SLIP = "Verify Salary slip";
    public static final java.lang.String DELETE_ACCOUNT = "Delete Account";
    public static final java.lang.String SCREEN_SET_UP_PIN = "Setup PIN";
    public static final java.lang.String DISABLE_NOTIFICATION = "Disable Notification";
    public static final java.lang.String DISABLE_SMS = "Disable SMS";
    public static final java.lang.String RECEIVE_SMS = "Receive SMS";
    public static final java.lang.String RECEIVE_NOTIFICATION = "Receive Notification";
    public static final java.lang.String SEARCH_INSTITUTION = "Search Institution";
    public static final java.lang.String SEARCH_COMPANY = "Search Company";
    /**
     * The *_FA_CLICKED values share one suffix: BS, ESIGN, MSIGN and MANDATE here, plus
     * PICKUP_FA_CLICKED later. endsWith("_FA_CLICKED") collects all five and nothing else in this
     * class.
     */
    public static final String M_SIGN_CONFIRM = "M_SIGN_CONFIRM";
    public static final String BS_FA_CLICKED = "BS_FA_CLICKED";
    public static final String ESIGN_FA_CLICKED = "ESIGN_FA_CLICKED";
    public static final String MSIGN_FA_CLICKED = "MSIGN_FA_CLICKED";
    public static final String MANDATE_FA_CLICKED = "MANDATE_FA_CLICKED";


    /**
     * The value "MARIATAL_SATUS" is spelled differently from the field name. Recorded data carries
     * the value, so lookups must use it exactly as written.
     */
    public static final String MARIATAL_STATUS = "MARIATAL_SATUS";
    public static final String EMPLOYEMNT_TYPE = "EMPLOYEMNT_TYPE";
    /**
     * "EXPERIENCE" also occurs inside IN_EXPERIENCE_ADDED and REJECT_EXPERIENCE. A contains test
     * on it matches three labels, and only equals isolates this property key.
     */
    public static final String EXPERIENCE = "EXPERIENCE";
    public static final String SALARY = "SALARY";
    public static final String GENDER = "GENDER";
    public static final String NATIONALITY = "NATIONALITY";
    public static final String AGE = "AGE";
    public static final String CITY = "CITY";
    public static final String HOMETOWN = "HOMETOWN";
    public static final String LOAN_PURPOSE = "LOAN_PURPOSE";
    public static final String REFERAL_DIALOG_SHOWN = "REFERAL_DIALOG_SHOWN";
    public static final String REFERAL_CODE_INFO_SHOWN = "REFERAL_CODE_INFO_SHOWN";
    public static final String REFER_NOW_CLICKED = "REFER_NOW_CLICKED";
    public static final String REFER_NOW_CANCELED = "REFER_NOW_CANCELED";

    //social login analytics events
    public static final String MOBILE_LOGIN = "MOBILE_LOGIN_ATTEMPT";
    public static final String FACEBOOK_LOGIN = "FACEBOOK_LOGIN_ATTEMPT";
    /**
     * ACCOUNT_ALREADY_EXISTS, CODE_WRONG_OTP and USER_BLOCKED hold values with a "LOGIN_" prefix
     * that their names lack, so CODE_WRONG_OTP emits "LOGIN_CODE_WRONG_OTP". The two login-attempt
     * constants above likewise carry an "_ATTEMPT" suffix only in their values.
     */
    public static final String ACCOUNT_ALREADY_EXISTS = "LOGIN_ACCOUNT_ALREADY_EXISTS";

    public static final String CODE_WRONG_OTP = "LOGIN_CODE_WRONG_OTP";
    public static final String USER_BLOCKED = "LOGIN_USER_BLOCKED";
    public static final String ADDHAR_LINKED = "ADDHAR_LINKED";
    /**
     * The value ends in an underscore that the field name lacks, so PAYMENT_RES + "X" gives
     * "PAYMENT_RES_X".
     */
    public static final String PAYMENT_RES = "PAYMENT_RES_";
    public static final String SHARE_HINT = "SHARE_HINT";

    //Anayltics for credit line limit
    public static final String BS_CREDIT_LIMIT_5K_SHOWN = "BS_CREDIT_LIMIT_5K_SHOWN";
    public static final String BS_CREDIT_LIMIT_5K_YES ="BS_CREDIT_LIMIT_5K_YES";
    public static final String BS_CREDIT_LIMIT_5K_NO = "BS_CREDIT_LIMIT_5K_NO";
    public static final String BS_CREDIT_LIMIT_5K_AVAIL_NOW = "BS_CREDIT_LIMIT_5K_AVAIL_NOW";
    /**
     * Both branch-data values contain "BRANCH_DATA", so a contains test matches either; they
     * differ only by the "NO_" infix.
     */
    public static final String USER_HAS_BRANCH_DATA ="USER_HAS_BRANCH_DATA";
    public static final String USER_HAS_NO_BRANCH_DATA ="USER_HAS_NO_BRANCH_DATA";

    //analytics for enach
    public static final String E_MANDATE_TYPE = "E_MANDATE_TYPE";
    /**
     * E_MANDATE_TYPE and MANUAL_MANDATE_TYPE both end in "_MANDATE_TYPE". The three spaced "...
     * Initiated" values after them reuse the Initiated wording of the KYC, PAN and work-email
     * labels.
     */
    public static final String MANUAL_MANDATE_TYPE = "MANUAL_MANDATE_TYPE";
    public static final String SCREEN_E_SING = "eSign Initiated";
    public static final String SCREEN_M_SIGN = "mSign Initiated";
    public static final String SCREEN_E_NACH = "eNACH Initiated";
    public static final String CLICKED_INCREASE_LIMIT = "CLICKED_INCREASE_LIMIT";
    public static final String CREDITCHECK_REJECTED = "CREDITCHECK_REJECTED";
    public static final String LOCATION_JOBSCHEDULER = "LOCATION_JOBSCHEDULER";
    public static final String LOCATION_CALLED = "LOCATION_CALLED";
    /**
     * Name and value both end in an underscore, unlike LOCATION_INITIATED_2, so LOCATION_CALLED_2_
     * + "X" gives "LOCATION_CALLED_2_X". LOCATION_CALLED is also a prefix of this value.
     */
    public static final String LOCATION_CALLED_2_ = "LOCATION_CALLED_2_";
    public static final String LOCATION_INITIATED = "LOCATION_INITIATED";
    public static final String LOCATION_INITIATED_2 = "LOCATION_INITIATED_2";
    public static final String LOCATION_GOOGLEAPI = "LOCATION_GOOGLEAPI";
    public static final String LOCATION_PERMISSION_REMOVED = "LOCATION_PERMISSION_REMOVED";
    public static final String BS_TYPE = "BS_TYPE";
    public static final String CREDIT_LIMIT = "CREDIT_LIMIT";
    public static final String MY_DISCOUNTS = "MY_DISCOUNTS";
    public static final String B2B = "B2B";
    /**
     * The VIEW_REASON and REJECT_OPEN_REFER pair recurs later for PROFILE, FINAL, BS and SELFIE.
     * endsWith("_VIEW_REASON") matches all five stage labels, and endsWith("_REJECT_OPEN_REFER")
     * does the same for the other family.
     */
    public static final java.lang.String PREAPRROVAL_VIEW_REASON = "PREAPRROVAL_VIEW_REASON";
    public static final java.lang.String PREAPRROVAL_REJECT_OPEN_REFER = "PREAPRROVAL_REJECT_OPEN_REFER";

    //push Payment analytics
    public static final String PAYNIMO_PAYMENT_INITIATED = "PAYNIMO_PAYMENT_INITIATED";
    public static final String PAYNIMO_PAYMENT_NET_BANKING =  "PAYNIMO_PAYMENT_NET_BANKING";
    public static final String PAYNIMO_PAYMENT_CARD = "PAYNIMO_PAYMENT_CARD";
    public static final String PAYNIMO_PAYMENT_UPI = "PAYNIMO_PAYMENT_UPI";
    public static final String FEDERAL_PAYMENT_INITIATED = "FEDERAL_PAYMENT_INITIATED";
    public static final String SCREEN_NAME_PAYNIMO = "paynimo";
    public static final String SCREEN_NAME_FED_X_PICK_UP = "FedEx pickup";
    public static final String FED_X_PICK_UP_INITIATED = "FedEx pickup Initiated";
    public static final String FED_X_PICK_UP_CONFIRMED = "FedEx pickup Confirmed";
    public static final String SCREEN_NAME_FEDERAL_PAYMENT = "federal_payment";
    public static final String SCREEN_NAME_RAZORPAY = "razorpay";
    public static final String SCREEN_NAME_REASONS = "Rejection_Reason";
    /**
     * PRE_APPROVAL's "Pre_Approval" differs from SCREEN_NAME_PRE_APPROVAL's "pre_approval" only by
     * case. It is also the leading part of the Approved and Rejected values below it.
     */
    public static final String PRE_APPROVAL = "Pre_Approval";
    public static final String PRE_APPROVAL_APPROVED = "Pre_Approval_Approved";
    public static final String PRE_APPROVAL_REJECTED = "Pre_Approval_Rejected";
    public static final String SCREEN_NAME_PRE_APPROVAL = "pre_approval";

    public static final String PICKUP_FA_CLICKED = "PICKUP_FA_CLICKED";
    public static final String WHATSAPP_NOT_INSTALLED = "WHATSAPP_NOT_INSTALLED";
    public static final String WHATSAPP_INSTALLED = "WHATSAPP_INSTALLED";
    public static final String WHATSAPP_SHARE_CLICKED = "WHATSAPP_SHARE_CLICKED";
    public static final String WHATSAPP_SHARE_OPENED = "WHATSAPP_SHARE_OPENED";
    public static final String WHATSAPP_SHARE_CREDIT = "WHATSAPP_SHARE_CREDIT";
    public static final String WHATSAPP_SHARE_REWARD = "WHATSAPP_SHARE_REWARD";
    public static final String WHATSAPP_SHARE_MENU = "WHATSAPP_SHARE_MENU";

    //share invite analytics
    public static final String SHARE_INVITE_APPS = "SHARE_INVITE_APPS";
    public static final String SHARE_INVITE_OPENED = "SHARE_INVITE_OPENED";
    public static final String SHARE_INVITE_CANCEL = "SHARE_INVITE_CANCEL";
    public static final String SHARE_INVITE_SENT = "SHARE_INVITE_SENT";
    public static final String SHARE_INVITE_CONTACTS = "SHARE_INVITE_CONTACTS";
    public static final String CREDIT_INVITE_SENT_SELECTED = "CREDIT_INVITE_SENT_SELECTED";
    public static final String CREDIT_INVITE_SENT_ALL = "CREDIT_INVITE_SENT_ALL";
    /**
     * CREDIT_INVITE_SENT is a prefix of CREDIT_INVITE_SENT_SELECTED and CREDIT_INVITE_SENT_ALL, so
     * a startsWith test on it counts all three, and only exact matches split them. MENU_INVITE_*
     * repeats the SELECTED/ALL split without a plain SENT value.
     */
    public static final String CREDIT_INVITE_SENT = "CREDIT_INVITE_SENT";
    public static final String CREDIT_INVITE_OPENED = "CREDIT_INVITE_OPENED";
    public static final String CREDIT_INVITE_CANCEL = "CREDIT_INVITE_CANCEL";
    public static final String CREDIT_INVITE_CONTACTS = "CREDIT_INVITE_CONTACTS";
    public static final String CREDIT_SHARE_INVITE_APPS = "CREDIT_SHARE_INVITE_APPS";
    public static final String REWARD_SHARE_INVITE_APPS = "REWARD_SHARE_INVITE_APPS";

    public static final String MENU_INVITE_SENT_ALL = "MENU_INVITE_SENT_ALL";
    public static final String MENU_INVITE_SENT_SELECTED = "MENU_INVITE_SENT_SELECTED";

    //rekog analytics
    public static final String IMAGE_PARSED_PAN = "image_parsed_pan";
    public static final java.lang.String PROFILE_VIEW_REASON = "PROFILE_VIEW_REASON";
    public static final java.lang.String FINAL_VIEW_REASON = "FINAL_VIEW_REASON";
    public static final java.lang.String BS_VIEW_REASON = "BS_VIEW_REASON";
    public static final java.lang.String PROFILE_REJECT_OPEN_REFER = "PROFILE_REJECT_OPEN_REFER";
    public static final java.lang.String FINAL_REJECT_OPEN_REFER = "FINAL_REJECT_OPEN_REFER";
    public static final java.lang.String BS_REJECT_OPEN_REFER = "BS_REJECT_OPEN_REFER";
    public static final java.lang.String CREDIT_LINE = "credit_line";
    /**
     * PAN_REKOG_* has four outcomes: started, passed, failed and force passed. SELFIE_REKOG_*
     * below has three, with no force-passed value; in both groups each value equals its field
     * name.
     */
    public static final String PAN_REKOG_STARTED = "PAN_REKOG_STARTED";
    public static final String PAN_REKOG_PASSED = "PAN_REKOG_PASSED";
    public static final String PAN_REKOG_FAILED = "PAN_REKOG_FAILED";
    public static final String PAN_REKOG_FORCE_PASSED = "PAN_REKOG_FORCE_PASSED";
    public static final String SELFIE_REKOG_STARTED = "SELFIE_REKOG_STARTED";
    public static final String SELFIE_REKOG_PASSED = "SELFIE_REKOG_PASSED";
    public static final String SELFIE_REKOG_FAILED = "SELFIE_REKOG_FAILED";
    public static final java.lang.String SELFIE_VIEW_REASON = "SELFIE_VIEW_REASON";
    public static final java.lang.String SELFIE_REJECT_OPEN_REFER = "SELFIE_REJECT_OPEN_REFER";

    public static final String MY_REFERRALS_CREDIT = "MY_REFERRALS_CREDIT";


    //file upload constants
    public static final String MANDATE_TXT_REKOG_START = "MANDATE_TXT_REKOG_START";
    /**
     * MANDATE_TXT_REKOG_FAILED and MANDATE_TXT_REKOG_PASSED hold values ending in an underscore
     * that their names lack, while MANDATE_TXT_REKOG_START has none. For example,
     * MANDATE_TXT_REKOG_FAILED + "X" gives "MANDATE_TXT_REKOG_FAILED_X".
     */
    public static final String MANDATE_TXT_REKOG_FAILED = "MANDATE_TXT_REKOG_FAILED_";
    public static final String MANDATE_TXT_REKOG_PASSED = "MANDATE_TXT_REKOG_PASSED_";
    public static final String MANDATE_TXT_REKOG_FORCE_PASS_ = "MANDATE_TXT_REKOG_FORCE_PASS_";

    //rejected users referall

    public static final String REFERRED_AT_STAGE = "REFERED_AT_" ;


    //Disbursal Analytics event
    public static final String AADHAAR_SCAN = "Scan Aadhaar Card";
    public static final String NIRA_PERCENT_FACT_SHOWN = "NIRA_PERCENT_FACT_SHOWN";
    public static final String NIRA_DISBURSAL_FACT_SHOWN = "NIRA_DISBURSAL_FACT_SHOWN";

    //Disbursal receipt Analytics event
    public static final String SHAREIT_INSTALLED = "SHAREIT_INSTALLED";
    public static final String SHAREIT_NOT_INSTALLED = "SHAREIT_NOT_INSTALLED";


    /**
     * Each REFERENCE_CONTACT_* value equals its field name and shares the "REFERENCE_CONTACT_"
     * prefix, so one startsWith test gathers the needed, selected and save labels.
     */
    public static final String REFERENCE_CONTACT_NEEDED = "REFERENCE_CONTACT_NEEDED";
    public static final String REFERENCE_CONTACT_SELECTED = "REFERENCE_CONTACT_SELECTED";
    public static final String REFERENCE_CONTACT_SAVE = "REFERENCE_CONTACT_SAVE";

    public static final java.lang.String LETS_BEGIN_CLICKED = "LETS_BEGIN_CLICKED";
    public static final java.lang.String PAYMENT_CANCELED = "PAYMENT_CANCELED";
    public static final java.lang.String PAYMENT_PENDING_DIALOG = "PAYMENT_PENDING_DIALOG";
    public static final java.lang.String PAYMENT_ERROR = "PAYMENT_ERROR";
    /**
     * PAYMENT_ERROR_ differs from PAYMENT_ERROR only by its trailing underscore.
     * startsWith("PAYMENT_ERROR") matches the plain error and any label built by appending to
     * PAYMENT_ERROR_, while equals on PAYMENT_ERROR matches only the plain one.
     */
    public static final String PAYMENT_ERROR_ = "PAYMENT_ERROR_";
    public static final java.lang.String HOW_TO_PAY_CLICKED = "HOW_TO_PAY_CLICKED";

    public static final java.lang.String CONTACT_US_PHONE_CLICKED = "CONTACT_US_PHONE_CLICKED";
    public static final java.lang.String CONTACT_US_EMAIL = "CONTACT_US_EMAIL";

    public static final java.lang.String FEATURE_REQUEST_SENT = "FEATURE_REQUEST_SENT";

    //Properties
    public static final java.lang.String _1_BS_WAS_UPLOADED = "1_BS_WAS_UPLOADED";
    /**
     * A Java identifier cannot start with a digit, so these two fields take a leading underscore.
     * Their values, "1_BS_WAS_UPLOADED" and "2_BS_WAS_UPLOADED", start with the digit itself.
     */
    public static final java.lang.String _2_BS_WAS_UPLOADED = "2_BS_WAS_UPLOADED";
    public static final java.lang.String SELECTED_DEVICE_NUMBER = "SELECTED_DEVICE_NUMBER";

    /**
     * The value shortens the name to a "ph_" prefix in lower case, like ROOTED_DEVICE's value
     * below. Lookups in recorded data must use "ph_details_sync_start", not the field name.
     */
    public static final java.lang.String PHONE_DETAILS_SYNC_START = "ph_details_sync_start";
    public static final java.lang.String ROOTED_DEVICE = "rooted_device";
}
