/*
 * Part of the backend stand-in (stands in for the app's AWS Lambda backend and the AWS/Facebook
 * services it reaches): everything the stand-in keeps. Users (each one JSON record holding its
 * model objects), OTPs, Cognito identities, tokens and credentials, configuration rows, reference
 * data, Facebook users and the settings tests change. Kept in memory, and in the JSON file the
 * setting standin.backend.storeFile names when it is set.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Store {

    static final class Otp {
        String code;
        long expires;
        int attempts;
    }

    static final class Identity {
        String userID;
        Map<String, String> logins = new LinkedHashMap<>();
    }

    static final class Token {
        String identityId;
        long expires;
    }

    static final class Credentials {
        String identityId;
        String secretKey;
        String sessionToken;
        long expires;
    }

    /** userID -> the user's record: dbUser, workFlow, dbAadhaar, ..., loans, emis, notifications. */
    Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Mobile number or lower-case email -> the OTP last sent there. */
    Map<String, Otp> otps = new LinkedHashMap<>();
    Map<String, Identity> identities = new LinkedHashMap<>();
    /** OpenID token (what Login hands out as authenticationOutput.token) -> identity. */
    Map<String, Token> openIdTokens = new LinkedHashMap<>();
    /** Access key id -> the Cognito credentials it belongs to. */
    Map<String, Credentials> credentials = new LinkedHashMap<>();
    /** Refresh token -> userID. */
    Map<String, String> refreshTokens = new LinkedHashMap<>();
    /** Configuration rows served by FetchReferenceData (key -> value). */
    Map<String, String> config = new LinkedHashMap<>();
    Map<String, String> configUpdated = new LinkedHashMap<>();
    /** Facebook access token -> Graph /me profile. */
    Map<String, JsonObject> facebookUsers = new LinkedHashMap<>();
    String forceUpgradeBelow = System.getProperty(BackendStandIn.FORCE_UPGRADE_BELOW, "");
    String minorUpgradeBelow = System.getProperty(BackendStandIn.MINOR_UPGRADE_BELOW, "");
    String rekognitionText = "";
    int rekognitionFaces = 1;
    long sequence = 1000;

    /** S3 objects, "bucket/key" -> bytes (memory only). */
    transient Map<String, byte[]> s3 = new java.util.concurrent.ConcurrentHashMap<>();

    private transient File file;

    static Store load() {
        String path = System.getProperty(BackendStandIn.STORE_FILE, "");
        Store store = null;
        File file = path.isEmpty() ? null : new File(path);
        if (file != null && file.isFile()) {
            try {
                store = new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Store.class);
            } catch (IOException | RuntimeException e) {
                BackendStandIn.log("store file unreadable, starting empty: " + e);
            }
        }
        if (store == null) {
            store = new Store();
            store.defaults();
        }
        store.file = file;
        if (store.s3 == null) {
            store.s3 = new java.util.concurrent.ConcurrentHashMap<>();
        }
        return store;
    }

    /** Writes the store to its file, if it has one. Callers hold the store's lock. */
    void save() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), new GsonBuilder().create().toJson(this).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            BackendStandIn.log("cannot save the store: " + e);
        }
    }

    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    static String contactKey(String mobileOrEmail) {
        return mobileOrEmail == null ? "" : mobileOrEmail.trim().toLowerCase(Locale.ROOT);
    }

    void setConfig(String key, String value) {
        config.put(key, value);
        configUpdated.put(key, Json.date(System.currentTimeMillis()));
    }

    String config(String key, String fallback) {
        String v = config.get(key);
        return Json.blank(v) ? fallback : v;
    }

    long configLong(String key, long fallback) {
        try {
            return Long.parseLong(config(key, String.valueOf(fallback)).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The configuration the app reads (CommonUtility.getConfigData) and the stand-in's own rules. */
    private void defaults() {
        String[][] rows = {
                // S3: the key pair the app's S3 and Rekognition clients sign with, and the buckets
                {"AWS_ACCESS_KEY", "AKIASTANDINS3UPLOADS"},
                {"AWS_SECRET_KEY", "standin-secret-key-for-s3-and-rekognition"},
                {"AWS_ACCOUNT_NUMBER", "login.nira.customer"},
                {"KEY_COGNITO_IDENTITY_POOL", "ap-south-1:standin-customer-pool"},
                {"S3_BUCKET_NIRA_DOCUMENTS", "lanvitro-documents"},
                {"S3_FOLDER_NIRA_USER_PROFILE_PIC", "profile-pictures"},
                {"S3_FOLDER_NIRA_BANK_STATEMENT", "bank-statements"},
                {"S3_FOLDER_NIRA_SALARY_SLIP", "salary-slips"},
                {"S3_FOLDER_ID_PROOF", "id-proofs"},
                {"S3_FOLDER_ADDRESS_PROOF", "address-proofs"},
                {"S3_FOLDER_EMPLOYEE_ID", "employee-ids"},
                {"S3_FOLDER_PAN", "pan-cards"},
                {"MANDATE_DOC_BUCKET", "lanvitro-mandates"},
                {"KYC_DOC_BUCKET", "lanvitro-kyc-documents"},
                {"KEY_LOAN_AGREEMENT_DOC_BUCKET", "lanvitro-loan-agreements"},
                // credit rules, shared by the app's own calculations and the stand-in's decisions
                {"KEY_NIRA_MAX_CREDIT_LIMIT", "100000"},
                {"KEY_CREDITLIMIT_MULTIPLIER", "6"},
                {"KEY_NIRA_MIN_LOAN_LIMIT", "5000"},
                {"KEY_NIRA_MIN_SALARY_ALLOWED", "15000"},
                {"KEY_APP_DSCR_VALUE", "1.75"},
                {"KEY_PREPAY_PENALTY_CHARGE", "2.5"},
                {"KEY_PREPAY_PENALTY_CHARGE_APOLLO", "2.5"},
                {"KEY_PREPAY_PENALTY_CHARGE_FEDERAL", "2.5"},
                {"KEY_APP_REFERAL_AMOUNT", "100"},
                {"KEY_APP_WHATSAPP_REFERAL_STR", "Join me on Lanvitro and get instant credit. Use my referral code REFERRAL_CODE: REFERAL_LINK"},
                {"KEY_INVALID_WORK_EMAIL_DOMAINS", "gmail.com,yahoo.com,hotmail.com,outlook.com,rediffmail.com"},
                {"KEY_SHOW_IN_PRINCIPLE_RATING", "false"},
                {"KEY_UXCAM_ENABLED", "false"},
                {"KEY_NIRA_APP_LOGO", ""},
                {"KEY_AADHAAR_SALT", "standin-aadhaar-salt"},
                {"KEY_AADHAAR_SA_CODE", "standin"},
                {"KEY_AADHAAR_VERIFICATION_GATE_WAY", "http://127.0.0.1/aadhaar-gateway"},
                {"NIRA_SUPPORT_CONTACT_NUMBER", "08000000000"},
                {"NIRA_DISBURSAL_CONTACT_NUMBER", "08000000001"},
                {"NIRA_EMAIL_ADDRESS", "support@lanvitro.example"},
                // the stand-in's own rules
                {"STANDIN_SERVED_PIN_PREFIXES", "11,40,41,50,56,60,70"},
                {"STANDIN_PARTNER_CODES", "LVPARTNER:38"},
                {"STANDIN_ANNUAL_INTEREST_RATE", "0.24"},
                {"STANDIN_PROCESSING_FEE_PERCENT", "2"},
                {"STANDIN_NBFC", "Apollo"},
        };
        for (String[] row : rows) {
            setConfig(row[0], row[1]);
        }
        String today = Json.date(System.currentTimeMillis());
        String[][] references = {
                {"Employment", "Salaried"}, {"Employment", "Self Employed"},
                {"Degree", "Under Graduate"}, {"Degree", "Graduate"}, {"Degree", "Post Graduate"}, {"Degree", "Doctorate"},
                {"Nationality", "Indian"}, {"Nationality", "Other"},
                {"bank", "HDFC Bank"}, {"bank", "ICICI Bank"}, {"bank", "State Bank of India"}, {"bank", "Axis Bank"},
                {"bank", "Kotak Mahindra Bank"}, {"bank", "Yes Bank"}, {"bank", "Federal Bank"},
        };
        int i = 1;
        for (String[] r : references) {
            referenceTable.add(Json.obj("refDataID", "REF" + (i++), "refDataName", r[1], "refDataType", r[0],
                    "lastUpdatedDate", today, "lastUpdatedBy", "standin", "isActive", 1, "name1", r[1], "name2", ""));
        }
        for (String c : new String[]{"Infosys", "Tata Consultancy Services", "Wipro", "HCL Technologies",
                "Tech Mahindra", "Accenture", "Cognizant", "Other"}) {
            companies.add(Json.obj("companyID", c, "lastUpdatedDate", today, "isPartner", 0));
        }
        for (String c : new String[]{"Indian Institute of Technology", "Delhi University", "Mumbai University", "Anna University"}) {
            colleges.add(Json.obj("collegeID", c, "lastUpdatedDate", today));
        }
        String[][] banks = {{"HDFC0000001", "HDFC Bank"}, {"ICIC0000001", "ICICI Bank"}, {"SBIN0000001", "State Bank of India"},
                {"UTIB0000001", "Axis Bank"}, {"FDRL0000001", "Federal Bank"}};
        for (String[] b : banks) {
            bankList.add(Json.obj("ifscCode", b[0], "bankName", b[1], "repaymentService", "Mandate", "lastUpdatedDate", today));
            torvenorReferences.add(Json.obj("ifscCode", b[0], "bankName", b[1], "createdDate", today, "updatedBy", "standin",
                    "updatedDate", today, "torvenorLinkedForNetBanking", 1));
        }
        String[][] degrees = {{"UG", "Under Graduate"}, {"G", "Graduate"}, {"PG", "Post Graduate"}};
        for (String[] d : degrees) {
            dbDegrees.add(Json.obj("degreeType", d[1], "lastUpdatedDate", today, "lastUpdatedBy", "standin", "isActive", 1,
                    "name", d[1], "degreeID", d[0]));
        }
        String[][] pins = {{"110001", "New Delhi", "Delhi"}, {"400001", "Mumbai", "Maharashtra"},
                {"411001", "Pune", "Maharashtra"}, {"500001", "Hyderabad", "Telangana"},
                {"560001", "Bengaluru", "Karnataka"}, {"600001", "Chennai", "Tamil Nadu"},
                {"700001", "Kolkata", "West Bengal"}};
        for (String[] p : pins) {
            pinCodes.add(Json.obj("pinCode", p[0], "city", p[1], "state", p[2], "lastUpdatedDate", today, "isActive", 1, "riskTag", "Low"));
        }
    }

    // reference data (FetchReferenceData), each row in its model's field names
    JsonArray referenceTable = new JsonArray();
    JsonArray companies = new JsonArray();
    JsonArray colleges = new JsonArray();
    JsonArray bankList = new JsonArray();
    JsonArray torvenorReferences = new JsonArray();
    JsonArray dbDegrees = new JsonArray();
    JsonArray pinCodes = new JsonArray();
}
