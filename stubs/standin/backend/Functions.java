/*
 * Part of the backend stand-in: stands in for the app's AWS Lambda functions (the methods of
 * interfaces/LambdaInterface). Each function reads the JSON the app sent (the Java field names of
 * its model classes), works on the store (the caller is the user bound to the Cognito identity that
 * signed the call) and answers in the field names of the declared reply class. Result codes are the
 * ones the app checks: 10001 success, 20010 OTP expired, 50004 wrong OTP, 50003 blocked / already
 * used, 90008 OTP sent for linking, 90004 loan already in process, 30001 no loans, 60003 document
 * not received, 50007 selfie not matched; the stand-in's own failure codes are given where they
 * are answered.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class Functions {

    /** A failure of the function itself: the Invoke reply then carries X-Amz-Function-Error. */
    static final class FunctionError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        FunctionError(String message) {
            super(message);
        }
    }

    private static final String[] STEPS = {"Profile", "PreApproval", "SocialConnect", "WorkEmail", "Selfie",
            "SalarySlip", "BankStatement", "CIBIL", "Kyc", "FinalApproval"};
    private static final String[] NOT_APPLICABLE = {"SalarySlip", "CIBIL"};
    private static final long OTP_LIFETIME = 5 * 60 * 1000L;
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private AwsServices aws;

    Functions(Store store) {
        this.store = store;
    }

    /** Runs a function; null when there is no function of that name. */
    JsonElement invoke(String name, String identityId, JsonElement in) {
        synchronized (store) {
            JsonElement reply = run(name, identityId, in);
            store.save();
            return reply;
        }
    }

    void setAws(AwsServices aws) {
        this.aws = aws;
    }

    private JsonElement run(String name, String identityId, JsonElement in) {
        switch (name) {
            case "CheckNiraSystemStatus":
                return systemStatus(in);
            case "Login":
                return login(identityId, in);
            case "GenerateRefreshToken":
                return refreshToken(in);
            case "FetchReferenceData":
                return referenceData(in);
            case "FetchUserInfo":
                return userInfo(user(identityId));
            case "SaveLanguageAndUserDeviceInfo":
                return deviceInfo(user(identityId), in);
            case "UpdateNiraChannel":
                return channel(user(identityId), in);
            case "LinkUser":
                return link(user(identityId), in);
            case "SaveProfileInfo":
                saveProfile(user(identityId), in);
                return status(10001, "Profile saved");
            case "InInPrincipleDecision":
                return inPrinciple(user(identityId), in);
            case "ProfileAndEducationalInfo":
                return profileAndEducation(user(identityId), in);
            case "CheckIfPinCodeIsServed":
                return pinCode(in);
            case "FetchCreditLine":
                return creditLine(user(identityId));
            case "DealSweetener":
                return dealSweetener(user(identityId), in);
            case "SendVerificationEmail":
                return verificationEmail(user(identityId), in);
            case "KYC":
                return kyc(user(identityId), in);
            case "PanAadhaarAndSelfieNew":
                return panAndSelfie(user(identityId), in);
            case "Selfie":
                return selfie(user(identityId), in);
            case "UpdateBankDetails":
                return bankDetails(user(identityId), in);
            case "SubsequentLoanUpdateBankDetails":
                return subsequentBankDetails(user(identityId), in);
            case "PerfiosBankStatementDetails":
                return perfiosDetails(user(identityId), in);
            case "FetchPerfiosUrl":
                return perfiosUrl(user(identityId), in);
            case "SaveAadhaarNumber":
                return aadhaarNumber(user(identityId), in);
            case "SaveAadhaarRequest":
                return aadhaarRequest(user(identityId), in);
            case "FetchAadhaarDetails":
                return Json.obj("dbAadhaar", user(identityId).get("dbAadhaar"), "workFlow", user(identityId).get("workFlow"),
                        "status", status(10001, "Success"));
            case "VerifyEKYC_Dummy":
                return eKyc(user(identityId));
            case "PaySlip":
                return paySlip(user(identityId), in);
            case "LoanReject":
                return loanReject(user(identityId));
            case "LoanDetails":
                return loanRequest(user(identityId), in);
            case "FetchLoans":
                return loans(user(identityId));
            case "FetchLoanPaymentDetails":
                return loanPayments(user(identityId), in);
            case "SavePaymentLog":
                return paymentLog(user(identityId), in);
            case "SavePaymentDetails":
                return paymentDetails(user(identityId), in);
            case "NBFC2LoanAgreement":
                return loanAgreement(user(identityId), in);
            case "Esign":
                return esign(user(identityId), in, false);
            case "CreateEmandate":
                return esign(user(identityId), in, true);
            case "SendMandate":
                return sendMandate(user(identityId), in);
            case "GenerateMandateAndSendEmail":
                return mandateAndEmail(user(identityId), in);
            case "UploadMandate":
                return uploadMandate(user(identityId), in);
            case "UploadLoanDocument":
                return uploadLoanDocument(user(identityId), in);
            case "FedexServices":
                return pickup(user(identityId), in);
            case "FetchNotifications":
                return notifications(user(identityId), in);
            case "MarkAllNotificationsAsRead":
                return markRead(user(identityId));
            case "RevokeDeviceToken":
                return revoke(user(identityId), in);
            case "FetchUserReferralRewards":
                return rewards(user(identityId));
            case "FetchReferralScore":
                return referralScore(user(identityId));
            case "SendSMSService":
                return sms(user(identityId), in);
            case "SendEmailToNira":
                return record(user(identityId), "emails", in, "Email sent");
            case "ContactUs":
                return record(user(identityId), "contactRequests", in, "Request received");
            case "AppRatingMailer":
                return record(user(identityId), "feedback", in, "Feedback received");
            case "ValidateReferralCodeForFacebook":
                return validateReferral(user(identityId), in);
            case "ReceiveNotificationOrSMS":
                return preferences(user(identityId), in);
            case "DeleteAccount":
                return deleteAccount(user(identityId), in);
            case "UpdateUserPhoneDetails":
                return phoneDetails(user(identityId), in);
            case "SaveGeoLocationPing":
                return geoPing(user(identityId), in);
            case "VendorDetails":
                return vendors();
            case "SearchDynamoDBTable":
                return search(in);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- users and sessions

    /** The user bound to the calling identity (function error when there is none). */
    private JsonObject user(String identityId) {
        Store.Identity identity = store.identities.get(identityId);
        String userID = identity == null ? null : identity.userID;
        if (userID == null && identity != null && identity.logins.containsKey("graph.facebook.com#id")) {
            String facebookId = identity.logins.get("graph.facebook.com#id");
            for (JsonObject u : store.users.values()) {
                if (facebookId.equals(Json.s(u.get("dbUser"), "facebookID"))) {
                    userID = Json.s(u.get("dbUser"), "userID");
                }
            }
        }
        JsonObject u = userID == null ? null : store.users.get(userID);
        if (u == null || Json.b(u, "deleted")) {
            throw new FunctionError("Unauthorized: no user is signed in with this Cognito identity");
        }
        return u;
    }

    private JsonObject dbUser(JsonObject u) {
        return u.getAsJsonObject("dbUser");
    }

    private String userID(JsonObject u) {
        return Json.s(dbUser(u), "userID");
    }

    private JsonObject findUser(String field, String value) {
        for (JsonObject u : store.users.values()) {
            if (!Json.b(u, "deleted") && value != null && value.equalsIgnoreCase(Json.s(dbUser(u), field))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject newUser(String mobile, String email, String facebookId, String referredByCode) {
        String userID = store.nextId("U");
        String today = Json.date(now());
        JsonObject preferences = Json.obj("SMS", 1, "Notification", 1);
        JsonObject user = Json.obj("userID", userID, "cognitoUserID", aws.developerIdentity(userID),
                "mobileNo", mobile, "personalEmailID", email, "facebookID", facebookId,
                "cibilScore", 0, "noOfLoans", 0, "experienceInMonths", 0, "expenseOtherEmis", 0, "amountOutStanding", 0,
                "preferences", preferences, "preferencesString", preferences.toString(), "updatedBy", "standin");
        String code = ("LV" + aws.randomText(6)).toUpperCase(Locale.ROOT);
        JsonObject referrer = Json.blank(referredByCode) ? null : findReferrer(referredByCode);
        JsonObject u = Json.obj("dbUser", user,
                "workFlow", Json.obj("userID", userID, "dbWorkFlowStates", new JsonArray()),
                "dbUserReferral", Json.obj("userId", userID, "referralCode", code,
                        "referralLink", "https://lanvitro.example/r/" + code, "eligibilityForReferral", "Yes",
                        "referredByCode", referrer == null ? null : referredByCode,
                        "referredBy", referrer == null ? null : userID(referrer)),
                "dbnbfcMapping", Json.obj("nbfcId", "NBFC1", "userId", userID, "nbfc", store.config("STANDIN_NBFC", "Apollo")),
                "loans", new JsonArray(), "emis", new JsonObject(), "payments", new JsonObject(),
                "notifications", new JsonArray(), "rewards", new JsonArray(), "dbDocuments", new JsonArray(),
                "created", today);
        for (String step : STEPS) {
            boolean applicable = true;
            for (String n : NOT_APPLICABLE) {
                applicable &= !n.equals(step);
            }
            u.getAsJsonObject("workFlow").getAsJsonArray("dbWorkFlowStates").add(Json.obj("workFlowState", step, "userID", userID,
                    "workFlowStatus", applicable ? ("Profile".equals(step) ? "Initiated" : "Pending") : "NotApplicable", "statusCode", 0, "message", "",
                    "updatedBy", "standin", "isWorkflowApplicable", applicable));
        }
        updateSteps(u);
        if (referrer != null) {
            referrer.getAsJsonArray("rewards").add(Json.obj("rewardId", store.nextId("R"), "userId", userID(referrer),
                    "rewardAmount", store.configLong("KEY_APP_REFERAL_AMOUNT", 100), "rewardType", "Referral",
                    "rewardStatus", "Pending", "usage", "Unused", "updatedBy", "standin",
                    "createdDate", isoNow(), "updatedDate", isoNow(), "referredUserID", userID));
            notify(referrer, "A friend joined with your referral code.");
        }
        store.users.put(userID, u);
        notify(u, "Welcome to Lanvitro!");
        return u;
    }

    private JsonObject findReferrer(String code) {
        for (JsonObject u : store.users.values()) {
            if (code.trim().equalsIgnoreCase(Json.s(u.get("dbUserReferral"), "referralCode"))) {
                return u;
            }
        }
        return null;
    }

    private JsonObject systemStatus(JsonElement in) {
        String version = null;
        if (in != null && in.isJsonObject()) {
            version = Json.s(in, "appVersion");
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                if (version == null && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                        && e.getValue().getAsString().matches("\\d+(\\.\\d+)*.*")) {
                    version = e.getValue().getAsString();
                }
            }
        }
        if (version != null && older(version, store.forceUpgradeBelow)) {
            return status(426, "Force upgrade");
        }
        if (version != null && older(version, store.minorUpgradeBelow)) {
            return status(426, "minor upgrade");
        }
        return status(200, "System is up");
    }

    /** Whether version a is below b (numeric parts; an empty b means no minimum). */
    static boolean older(String a, String b) {
        if (Json.blank(b)) {
            return false;
        }
        String[] x = a.replaceAll("[^0-9.].*", "").split("\\.");
        String[] y = b.replaceAll("[^0-9.].*", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    private JsonObject login(String identityId, JsonElement in) {
        String mobile = first(Json.s(in, "mobileNo"), Json.s(in, "mobileNumber"));
        String email = Json.s(in, "emailID");
        String facebookId = Json.s(in, "facebookID");
        String otp = Json.s(in, "otpCode");
        JsonObject u;
        int firstTime;
        if (Json.blank(mobile) && Json.blank(email) && !Json.blank(facebookId)) {
            JsonObject profile = store.facebookUsers.get(Json.s(in, "fbAccessToken"));
            if (profile == null || !facebookId.equals(Json.s(profile, "id"))) {
                return Json.obj("status", status(50004, "Facebook login could not be verified"));
            }
            u = findUser("facebookID", facebookId);
            firstTime = u == null ? 1 : 0;
            if (u == null) {
                u = newUser(null, Json.s(profile, "email"), facebookId, Json.s(in, "referralCode"));
                JsonObject user = dbUser(u);
                String[] names = first(Json.s(profile, "name"), "").split(" ", 2);
                Json.put(user, "firstName", names[0]);
                Json.put(user, "lastName", names.length > 1 ? names[1] : "");
            }
        } else {
            boolean byMobile = !Json.blank(mobile);
            String contact = byMobile ? mobile.trim() : Json.blank(email) ? "" : email.trim();
            if (byMobile ? !contact.matches("[6-9]\\d{9}") : !contact.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Json.obj("status", status(50001, byMobile ? "Please enter a valid 10 digit mobile number"
                        : "Please enter a valid email address"));
            }
            u = findUser(byMobile ? "mobileNo" : "personalEmailID", contact);
            firstTime = u == null ? 1 : 0;
            if (u != null && Json.b(u, "blocked")) {
                return Json.obj("status", status(50003, "User blocked. Please contact support."), "firstTime", firstTime);
            }
            if (Json.blank(otp)) {
                sendOtp(contact);
                return Json.obj("status", status(10001, "OTP sent to " + contact), "firstTime", firstTime);
            }
            JsonObject refused = checkOtp(contact, otp);
            if (refused != null) {
                return Json.obj("status", refused, "firstTime", firstTime);
            }
            if (u == null) {
                u = newUser(byMobile ? contact : null, byMobile ? null : contact, null, Json.s(in, "referralCode"));
            }
        }
        JsonObject user = dbUser(u);
        if (!Json.blank(Json.s(in, "deviceUUID"))) {
            Json.put(u, "deviceUUID", Json.s(in, "deviceUUID"));
        }
        Json.put(u, "languagePref", Json.s(in, "languagePref"));
        Json.put(u, "appVersion", Json.s(in, "appVersion"));
        String identity = Json.s(user, "cognitoUserID");
        JsonObject reply = full(u);
        Json.put(reply, "authenticationOutput", authentication(u, identity));
        Json.put(reply, "firstTime", firstTime);
        Json.put(reply, "status", status(10001, "Login successful"));
        Json.put(reply, "channel", u.get("dbChannel"));
        return reply;
    }

    private void sendOtp(String contact) {
        Store.Otp otp = new Store.Otp();
        otp.code = String.format("%06d", random.nextInt(1000000));
        otp.expires = now() + OTP_LIFETIME;
        store.otps.put(Store.contactKey(contact), otp);
        BackendStandIn.log("OTP for " + contact + ": " + otp.code);
    }

    /** Null when the OTP (plain or as the app's SHA-256 hex) is right, else the status that refuses it. */
    private JsonObject checkOtp(String contact, String given) {
        Store.Otp otp = store.otps.get(Store.contactKey(contact));
        if (otp == null || otp.expires < now() || otp.attempts >= 5) {
            store.otps.remove(Store.contactKey(contact));
            return status(20010, "OTP expired. Please request a new OTP.");
        }
        String g = given.trim();
        if (!g.equals(otp.code) && !g.equalsIgnoreCase(AwsServices.sha256(otp.code))) {
            otp.attempts++;
            return status(50004, "Invalid OTP. Please try again.");
        }
        store.otps.remove(Store.contactKey(contact));
        return null;
    }

    private JsonObject authentication(JsonObject u, String identityId) {
        String refresh = aws.randomText(32);
        store.refreshTokens.put(refresh, userID(u));
        return Json.obj("identityID", identityId, "token", aws.openIdToken(identityId), "refresh", refresh,
                "refreshGeneratedTime", Json.dateTime(now()));
    }

    private JsonObject refreshToken(JsonElement in) {
        String userID = store.refreshTokens.get(first(Json.s(in, "refreshToken"), ""));
        JsonObject u = userID == null ? null : store.users.get(userID);
        if (u == null || Json.b(u, "deleted") || Json.b(u, "blocked")) {
            return Json.obj("status", status(50005, "Session expired. Please log in again."));
        }
        store.refreshTokens.remove(Json.s(in, "refreshToken"));
        return Json.obj("authenticationOutput", authentication(u, Json.s(dbUser(u), "cognitoUserID")),
                "status", status(10001, "Session refreshed"));
    }

    /** All the user's model objects, under the field names LoginOutputModel / FetchResponse use. */
    private JsonObject full(JsonObject u) {
        JsonObject r = new JsonObject();
        for (String key : new String[]{"dbUser", "workFlow", "dbAadhaar", "dbAddress", "dbSalary", "dbPhoto", "dbBank",
                "dbOrganization", "dbInstitution", "dbDocuments", "dbChannel", "dbnbfcMapping", "dbBureau", "dbUserReferral"}) {
            if (u.has(key)) {
                r.add(key, u.get(key).deepCopy());
            }
        }
        return r;
    }

    private JsonObject userInfo(JsonObject u) {
        JsonObject r = full(u);
        r.remove("dbUserReferral");
        Json.put(r, "status", status(10001, "Success"));
        return r;
    }

    private JsonObject deviceInfo(JsonObject u, JsonElement in) {
        Json.put(u, "device", in);
        if (!Json.blank(Json.s(in, "referenceContact"))) {
            Json.put(dbUser(u), "referenceContact", Json.s(in, "referenceContact"));
        }
        if (!Json.blank(Json.s(in, "languagePref"))) {
            Json.put(u, "languagePref", Json.s(in, "languagePref"));
        }
        return status(10001, "Saved");
    }

    private JsonObject channel(JsonObject u, JsonElement in) {
        JsonObject channel = Json.obj("userID", userID(u));
        if (in != null && in.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    channel.add(e.getKey(), e.getValue());
                }
            }
        }
        Json.put(channel, "source", Json.s(in, "userType"));
        if (Json.blank(Json.s(channel, "channel")) && Json.blank(Json.s(channel, "campaign"))) {
            return Json.obj("status", status(50016, "No channel or campaign given"), "dbUser", dbUser(u));
        }
        u.add("dbChannel", channel);
        Json.put(dbUser(u), "isChannelPresent", true);
        Json.put(dbUser(u), "channelPresentInt", 1);
        return Json.obj("status", status(10001, "Channel saved"), "dbUser", dbUser(u));
    }

    /** LinkUser: loginLink 1 links a mobile number, 2 an email (both by OTP), 3 a Facebook account. */
    private JsonObject link(JsonObject u, JsonElement in) {
        int kind = (int) Json.l(in, "loginLink");
        String otp = Json.s(in, "otpCode");
        if (kind == 3) {
            String facebookId = Json.s(in, "facebookID");
            if (Json.blank(facebookId)) {
                return Json.obj("status", status(50004, "Facebook account could not be verified"));
            }
            JsonObject other = findUser("facebookID", facebookId);
            if (other != null && other != u) {
                return Json.obj("status", status(50003, "This Facebook account is already linked to another user"));
            }
            Json.put(dbUser(u), "facebookID", facebookId);
            return Json.obj("status", status(10001, "Facebook account linked"), "loginOutputModel", linkOutput(u));
        }
        String field = kind == 2 ? "personalEmailID" : "mobileNo";
        String contact = kind == 2 ? Json.s(in, "emailID") : Json.s(in, "mobileNumber");
        if (Json.blank(contact) || (kind == 2 ? !contact.contains("@") : !contact.trim().matches("[6-9]\\d{9}"))) {
            return Json.obj("status", status(50001, kind == 2 ? "Please enter a valid email address" : "Please enter a valid 10 digit mobile number"));
        }
        contact = contact.trim();
        JsonObject other = findUser(field, contact);
        if (other != null && other != u) {
            return Json.obj("status", status(50003, "An account already exists with " + contact));
        }
        if (Json.blank(otp)) {
            sendOtp(contact);
            return Json.obj("status", status(90008, "OTP sent to " + contact));
        }
        JsonObject refused = checkOtp(contact, otp);
        if (refused != null) {
            return Json.obj("status", refused);
        }
        Json.put(dbUser(u), field, contact);
        return Json.obj("status", status(10001, "Verified"), "loginOutputModel", linkOutput(u));
    }

    private JsonObject linkOutput(JsonObject u) {
        JsonObject r = full(u);
        Json.put(r, "status", status(10001, "Success"));
        return r;
    }

    // ---------------------------------------------------------------- profile and decisions

    /** Saves what a ProfileAndEducationalInput carries: user, address, Aadhaar and salary. */
    private void saveProfile(JsonObject u, JsonElement in) {
        JsonObject user = dbUser(u);
        JsonObject sent = Json.o(in, "dbUser");
        if (sent != null) {
            for (String fixed : new String[]{"userID", "cognitoUserID", "mobileNo", "personalEmailID", "facebookID",
                    "preferences", "preferencesString", "isChannelPresent", "channelPresentInt"}) {
                sent.remove(fixed);
            }
            Json.merge(user, sent);
        }
        if (Json.o(in, "dbAddress") != null) {
            u.add("dbAddress", Json.put(Json.merge(u.has("dbAddress") ? u.getAsJsonObject("dbAddress") : new JsonObject(),
                    Json.o(in, "dbAddress")), "userID", userID(u)));
        }
        if (Json.o(in, "dbAadhaar") != null) {
            u.add("dbAadhaar", Json.put(Json.merge(u.has("dbAadhaar") ? u.getAsJsonObject("dbAadhaar") : new JsonObject(),
                    Json.o(in, "dbAadhaar")), "userID", userID(u)));
        }
        JsonObject salary = u.has("dbSalary") ? u.getAsJsonObject("dbSalary") : Json.obj("userID", userID(u));
        if (Json.l(in, "monthlyIncome") > 0) {
            Json.put(salary, "monthlyIncome", Json.l(in, "monthlyIncome"));
        }
        for (String key : new String[]{"salaryDate", "salaryMode"}) {
            if (!Json.blank(Json.s(in, key))) {
                Json.put(salary, key, Json.s(in, key));
            }
        }
        if (Json.l(in, "cibilScore") > 0) {
            Json.put(user, "cibilScore", Json.l(in, "cibilScore"));
        }
        if (Json.l(salary, "monthlyIncome") > 0) {
            u.add("dbSalary", salary);
        }
    }

    /** The pin code of the user's current address (GeoAddress JSON in currentAddress, or any 6 digits). */
    private static String pinOf(JsonObject address) {
        String current = Json.s(address, "currentAddress");
        if (Json.blank(current)) {
            return null;
        }
        try {
            String pin = Json.s(Json.parse(current), "pinCode");
            if (!Json.blank(pin)) {
                return pin.trim();
            }
        } catch (RuntimeException notJson) {
            // a plain address line
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b\\d{6}\\b").matcher(current);
        return m.find() ? m.group() : null;
    }

    /** The pin-code row when the pin code is served: a known row, or a served area (first two digits). */
    JsonObject servedPin(String pin) {
        if (pin == null || !pin.matches("[1-9]\\d{5}")) {
            return null;
        }
        for (String prefix : store.config("STANDIN_SERVED_PIN_PREFIXES", "").split(",")) {
            if (!prefix.trim().isEmpty() && pin.startsWith(prefix.trim())) {
                for (JsonElement row : store.pinCodes) {
                    if (Json.s(row, "pinCode").startsWith(prefix.trim())) {
                        return Json.put(row.getAsJsonObject().deepCopy(), "pinCode", pin);
                    }
                }
                return pinRow(pin);
            }
        }
        return null;
    }

    /** A pin-code row for a served pin code that the reference data does not name. */
    private static JsonObject pinRow(String pin) {
        return Json.obj("pinCode", pin, "city", "", "state", "", "lastUpdatedDate", Json.date(now()), "isActive", 1, "riskTag", "Low");
    }

    /**
     * In-principle rule: approved when the monthly income is at least KEY_NIRA_MIN_SALARY_ALLOWED
     * (15000), the salary is not paid in cash and the current address's pin code is served.
     */
    private JsonObject inPrinciple(JsonObject u, JsonElement in) {
        saveProfile(u, in);
        long income = Json.l(u.get("dbSalary"), "monthlyIncome");
        String pin = pinOf(u.getAsJsonObject("dbAddress"));
        String reason = null;
        if (income < store.configLong("KEY_NIRA_MIN_SALARY_ALLOWED", 15000)) {
            reason = "Monthly income below " + store.configLong("KEY_NIRA_MIN_SALARY_ALLOWED", 15000);
        } else if ("Cash".equalsIgnoreCase(Json.s(u.get("dbSalary"), "salaryMode"))) {
            reason = "Salary paid in cash";
        } else if (servedPin(pin) == null) {
            reason = "Pin code " + pin + " not served";
        }
        String result = reason == null ? "Approved" : "Rejected";
        Json.put(u, "inPrinciple", result);
        setStep(u, "Profile", reason == null ? "Initiated" : "Rejected", reason == null ? "In-principle approved" : reason);
        notify(u, reason == null ? "You are eligible for a credit line. Complete your profile to continue."
                : "We could not approve your application: " + reason);
        return Json.obj("inInPrincipleResult", result, "rejectionReason", reason,
                "dbWorkFlowStates", states(u).deepCopy(), "status", status(10001, result));
    }

    /** The credit limit rule the app shows too: (income/2 - other EMIs)/2 x multiplier, capped, to 1000s. */
    private long creditLimit(JsonObject u) {
        long income = Json.l(u.get("dbSalary"), "monthlyIncome");
        long emis = Json.l(dbUser(u), "expenseOtherEmis");
        double limit = Math.min(store.configLong("KEY_NIRA_MAX_CREDIT_LIMIT", 100000),
                (income * 0.5 - emis) * 0.5 * store.configLong("KEY_CREDITLIMIT_MULTIPLIER", 6));
        return Math.max(0, Math.round(limit / 1000d) * 1000);
    }

    private JsonObject profileAndEducation(JsonObject u, JsonElement in) {
        saveProfile(u, in);
        boolean update = Json.b(in, "isUpdateProfile") || Json.b(in, "updateProfile") || "true".equalsIgnoreCase(Json.s(in, "onlyProfile"));
        String pin = pinOf(u.getAsJsonObject("dbAddress"));
        if (!update && servedPin(pin) == null && partnerCode(pin) == null) {
            return Json.obj("status", status(40001, "Pincode is not serviceable"), "dbUser", dbUser(u));
        }
        if (!update) {
            if ("Rejected".equals(Json.s(u, "inPrinciple"))) {
                setStep(u, "Profile", "Rejected", "In-principle check not passed");
            } else {
                setStep(u, "Profile", "Completed", "Profile completed");
                long limit = creditLimit(u);
                long min = store.configLong("KEY_NIRA_MIN_LOAN_LIMIT", 5000);
                if (limit >= min) {
                    double rate = Double.parseDouble(store.config("STANDIN_ANNUAL_INTEREST_RATE", "0.24"));
                    JsonObject line = Json.obj("creditLineID", store.nextId("CL"), "userID", userID(u),
                            "preApprovedMaxAmount", limit, "preApprovedMinAmount", min, "preApprovedInterestRate", rate,
                            "preApprovalDate", Json.date(now()), "preApprovalMaxTenure", 12, "preApprovalMinTenure", 3,
                            "preApprovalRemarks", "", "preApprovalStatus", "Approved", "preApprovalErrorCode", 10001,
                            "finalApprovalStatus", "Pending", "amountAvailable", 0, "amountAvailed", 0,
                            "amountSaveForSocialConnect", Math.round(limit * 0.1), "noOFLoans", 0,
                            "waitingForNBFCApproval", false, "breachInNBFCApproval", false, "updatedBy", "standin");
                    u.add("creditLine", line);
                    setStep(u, "PreApproval", "Approved", "Pre-approved for " + limit);
                    notify(u, "You are pre-approved for a credit line of Rs " + limit + ".");
                } else {
                    setStep(u, "PreApproval", "Rejected", "Income too low for the minimum loan of " + min);
                }
            }
        }
        return Json.obj("dbUser", dbUser(u), "status", status(10001, "Profile saved"), "dbAadhaar", u.get("dbAadhaar"),
                "dbAddress", u.get("dbAddress"), "dbSalary", u.get("dbSalary"), "workFlow", u.get("workFlow"),
                "creditLine", u.get("creditLine"), "dbnbfcMapping", u.get("dbnbfcMapping"));
    }

    private JsonObject pinCode(JsonElement in) {
        String pin = first(Json.s(in, "pinCode"), "").trim();
        if (Json.b(in, "warmUpCall")) {
            return Json.obj("status", status(10001, "Ready"), "isServiceable", false);
        }
        if (!pin.matches("[1-9]\\d{5}")) {
            return Json.obj("status", status(40002, "Please enter a valid pin code"), "isServiceable", false);
        }
        JsonObject row = servedPin(pin);
        String partner = Json.s(in, "patnerCode");
        if (row == null && partner != null && partner.trim().equalsIgnoreCase(partnerCode(pin))) {
            row = pinRow(pin);
        }
        if (row == null) {
            // Not served: no pin-code row. Where a partner serves the area, the app asks for the partner's code.
            return Json.obj("status", status(10001, "Pin code not served"), "isServiceable", partnerCode(pin) != null);
        }
        return Json.obj("dbPinCode", row, "status", status(10001, "Pin code served"), "isServiceable", true,
                "patnerCode", partner);
    }

    /** The partner code that serves the pin code's area (STANDIN_PARTNER_CODES: code:prefix,...), or null. */
    private String partnerCode(String pin) {
        for (String entry : store.config("STANDIN_PARTNER_CODES", "").split(",")) {
            String[] codeAndPrefix = entry.trim().split(":");
            if (codeAndPrefix.length == 2 && pin != null && pin.startsWith(codeAndPrefix[1].trim())) {
                return codeAndPrefix[0].trim();
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- workflow

    private JsonArray states(JsonObject u) {
        return u.getAsJsonObject("workFlow").getAsJsonArray("dbWorkFlowStates");
    }

    private JsonObject state(JsonObject u, String step) {
        for (JsonElement s : states(u)) {
            if (step.equals(Json.s(s, "workFlowState"))) {
                return s.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean done(String status) {
        return "Completed".equals(status) || "Approved".equals(status) || "Verified".equals(status) || "NotApplicable".equals(status);
    }

    /** Sets a step's status, then the current/previous/next step and, once all is done, final approval. */
    private void setStep(JsonObject u, String step, String status, String message) {
        JsonObject s = state(u, step);
        Json.put(s, "workFlowStatus", status);
        Json.put(s, "statusCode", done(status) ? 10001 : "Rejected".equals(status) ? 50000 : 0);
        Json.put(s, "message", message);
        updateSteps(u);
    }

    private void updateSteps(JsonObject u) {
        boolean ready = true;
        for (String step : STEPS) {
            if (!"FinalApproval".equals(step) && !done(Json.s(state(u, step), "workFlowStatus"))) {
                ready = false;
            }
        }
        JsonObject fin = state(u, "FinalApproval");
        JsonObject line = u.getAsJsonObject("creditLine");
        if (ready && line != null && !done(Json.s(fin, "workFlowStatus"))) {
            Json.put(fin, "workFlowStatus", "Approved");
            Json.put(fin, "statusCode", 10001);
            Json.put(fin, "message", "Credit line approved");
            long max = Json.l(line, "preApprovedMaxAmount");
            Json.put(line, "finalApprovedMaxAmount", max);
            Json.put(line, "finalApprovedMinAmount", Json.l(line, "preApprovedMinAmount"));
            Json.put(line, "finalApprovedInterestRate", Json.d(line, "preApprovedInterestRate"));
            Json.put(line, "finalApprovedDate", Json.date(now()));
            Json.put(line, "finalApprovalMaxTenure", Json.l(line, "preApprovalMaxTenure"));
            Json.put(line, "finalApprovalMinTenure", Json.l(line, "preApprovalMinTenure"));
            Json.put(line, "finalApprovalStatus", "Approved");
            Json.put(line, "finalApprovalErrorCode", 10001);
            Json.put(line, "amountAvailable", max - Json.l(line, "amountAvailed"));
            notify(u, "Your credit line of Rs " + max + " is approved.");
        }
        JsonObject flow = u.getAsJsonObject("workFlow");
        String previous = null;
        String current = null;
        String next = null;
        for (String step : STEPS) {
            String status = Json.s(state(u, step), "workFlowStatus");
            if (current == null && !done(status)) {
                current = step;
            } else if (current == null) {
                previous = "NotApplicable".equals(status) ? previous : step;
            } else if (next == null && !"NotApplicable".equals(status)) {
                next = step;
            }
        }
        Json.put(flow, "currentStep", current == null ? "FinalApproval" : current);
        Json.put(flow, "previousStep", previous);
        Json.put(flow, "nextStep", next);
    }

    void verifyWorkEmail(String email) {
        JsonObject u = findUser("officialEmailID", email);
        if (u != null) {
            setStep(u, "WorkEmail", "Completed", "Work email verified");
            store.save();
        }
    }

    // ---------------------------------------------------------------- credit line and documents

    private JsonObject creditLine(JsonObject u) {
        JsonObject line = u.getAsJsonObject("creditLine");
        JsonArray loans = u.getAsJsonArray("loans");
        JsonObject pending = null;
        for (JsonElement l : loans) {
            if (inProgress(Json.s(l, "loanStatus"))) {
                pending = l.getAsJsonObject();
            }
        }
        // The steps of the loan in progress (loanState = step, loanStatus = its state or "N/A"):
        // an Apollo loan is signed on paper (mSign) with a paper NACH; the others are e-signed and
        // take an e-mandate.
        JsonArray statuses = new JsonArray();
        if (pending != null) {
            boolean esign = !"Apollo".equalsIgnoreCase(Json.s(pending, "nbfcType"));
            String status = Json.s(pending, "loanStatus");
            // BankStatus: pending while the loan waits for fresh statements, completed once given.
            String[][] steps = {{"BankStatus", "BSPending".equals(status) ? "Pending" : first(Json.s(pending, "bankStatementStep"), "N/A")},
                    {"eSign", !esign ? "N/A" : "eSign Pending".equals(status) ? "Pending" : "Completed"},
                    {"eMandate", !esign ? "N/A" : Json.b(pending, "autoDebit") ? "Completed" : "Pending"}};
            for (String[] step : steps) {
                statuses.add(Json.obj("loanID", Json.s(pending, "loanID"), "loanState", step[0], "loanStatus", step[1],
                        "createdDate", Json.s(pending, "withdrawalDate"), "updatedDate", Json.date(now()), "statusCode", 10001,
                        "userID", userID(u), "isArchived", 0));
            }
        }
        String nbfc = Json.s(u.get("dbnbfcMapping"), "nbfc");
        JsonArray fees = Json.arr(
                Json.obj("minAmount", 0, "maxAmount", 25000, "processingFee", 500, "loanNumber", 0, "processingFeeID", "PF1", "nbfcType", nbfc),
                Json.obj("minAmount", 25001, "maxAmount", 1000000, "processingFee", 1000, "loanNumber", 0, "processingFeeID", "PF2", "nbfcType", nbfc));
        // the fee of a loan by the highest amount it applies to
        JsonObject differential = Json.obj("25000", 500, "1000000", 1000);
        return Json.obj("dbCreditLine", line, "workFlow", u.get("workFlow"),
                "status", line == null ? status(30001, "No credit line yet") : status(10001, "Success"),
                "errorCode", line == null ? 30001 : 0, "errorMessage", line == null ? "No credit line yet" : "",
                "dbLoanProcessingFees", fees, "dbLoanProcessingFee", fees.get(0), "dbLoan", pending,
                "dbAadhaar", u.get("dbAadhaar"), "dbLoanList", loans, "loanStatus", statuses,
                "differentialProcessingFee", differential);
    }

    private JsonObject dealSweetener(JsonObject u, JsonElement in) {
        JsonObject line = u.getAsJsonObject("creditLine");
        if (line == null) {
            return Json.obj("status", status(30001, "No credit line yet"));
        }
        long saved = 0;
        if (!Json.b(in, "skipSocialConnect") && (!Json.blank(Json.s(in, "facebookID")) || !Json.blank(Json.s(in, "linkedInID")))) {
            if (!Json.blank(Json.s(in, "facebookID"))) {
                Json.put(dbUser(u), "facebookID", Json.s(in, "facebookID"));
            }
            if (!Json.blank(Json.s(in, "linkedInID"))) {
                Json.put(dbUser(u), "linkedInID", Json.s(in, "linkedInID"));
            }
            if (!Json.b(u, "socialBonus")) {
                saved = Json.l(line, "amountSaveForSocialConnect");
                Json.put(line, "preApprovedMaxAmount", Json.l(line, "preApprovedMaxAmount") + saved);
                Json.put(u, "socialBonus", true);
            }
        }
        setStep(u, "SocialConnect", "Completed", saved > 0 ? "Connected" : "Skipped");
        return Json.obj("status", status(10001, "Success"), "creditLine", line, "dbUser", dbUser(u),
                "workflow", u.get("workFlow"), "amountSaved", String.valueOf(saved), "flag", saved > 0);
    }

    private JsonObject verificationEmail(JsonObject u, JsonElement in) {
        String email = in != null && in.isJsonPrimitive() ? in.getAsString().trim() : "";
        if (!email.contains("@") && hasDocument(u, "Employee ID")) {
            // After an employee-ID upload the app reports it here instead of an address; the
            // answer carries the workflow whose work-email message names the ID.
            return Json.obj("status", status(10001, Json.s(state(u, "WorkEmail"), "message")), "workFlow", u.get("workFlow"));
        }
        String domain = email.contains("@") ? email.substring(email.indexOf('@') + 1).toLowerCase(Locale.ROOT) : "";
        for (String invalid : store.config("KEY_INVALID_WORK_EMAIL_DOMAINS", "").split(",")) {
            if (!invalid.trim().isEmpty() && domain.equals(invalid.trim().toLowerCase(Locale.ROOT))) {
                domain = "";
            }
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || domain.isEmpty()) {
            return Json.obj("status", status(50006, "Please enter your work email address"));
        }
        Json.put(dbUser(u), "officialEmailID", email);
        u.add("dbOrganization", Json.obj("organizationID", domain, "domain", domain, "organizationName", domain,
                "hasCustomizedCreditline", 0, "type", "Company", "isPartner", 0, "isActive", 1,
                "lastUpdatedDate", Json.date(now()), "lastUpdatedBy", "standin"));
        setStep(u, "WorkEmail", "Initiated", "Verification link sent to " + email);
        Json.put(state(u, "WorkEmail"), "statusCode", 50007);
        BackendStandIn.log("verification link for " + email + ": http://127.0.0.1/standin/verify-email?email=" + email);
        return Json.obj("status", status(10001, "Verification link sent to " + email), "workFlow", u.get("workFlow"),
                "bank", u.get("dbBank"), "dbAadhaar", u.get("dbAadhaar"), "dbAddress", u.get("dbAddress"),
                "dbBureau", u.get("dbBureau"), "dbOrganization", u.get("dbOrganization"));
    }

    private static boolean hasDocument(JsonObject u, String type) {
        for (JsonElement d : u.getAsJsonArray("dbDocuments")) {
            if (type.equals(Json.s(d, "documentType"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether S3 holds an object whose key ends with the given name (what the app uploaded). */
    private boolean uploaded(String name) {
        if (Json.blank(name)) {
            return false;
        }
        for (String key : store.s3.keySet()) {
            if (key.endsWith("/" + name.trim()) || key.equals(name.trim())) {
                return true;
            }
        }
        return false;
    }

    /** The names a document URL field carries: a JSON array of S3 keys, or one key. */
    private static JsonArray names(String url) {
        JsonArray names = new JsonArray();
        if (Json.blank(url)) {
            return names;
        }
        try {
            JsonElement e = Json.parse(url);
            if (e.isJsonArray()) {
                return e.getAsJsonArray();
            }
            if (e.isJsonObject()) {
                for (String key : e.getAsJsonObject().keySet()) {
                    names.add(key);
                }
                return names;
            }
        } catch (RuntimeException notJson) {
            // a single key
        }
        names.add(url.trim());
        return names;
    }

    private JsonObject kyc(JsonObject u, JsonElement in) {
        String type = first(Json.s(in, "type"), "Document");
        JsonArray files = names(Json.s(in, "url"));
        boolean received = files.size() > 0;
        for (JsonElement f : files) {
            received &= uploaded(f.getAsString());
        }
        if (!received) {
            return Json.obj("status", status(60003, "We did not receive your " + type + ". Please upload it again."),
                    "dbDocument", u.get("dbDocuments"), "workFlow", u.get("workFlow"));
        }
        JsonArray documents = u.getAsJsonArray("dbDocuments");
        for (int i = documents.size() - 1; i >= 0; i--) {
            if (type.equals(Json.s(documents.get(i), "documentType"))) {
                documents.remove(i);
            }
        }
        documents.add(Json.obj("documentType", type, "createdDate", Json.date(now()), "updatedDate", Json.date(now()),
                "userID", userID(u), "documentURL", files.get(0).getAsString(), "documentlist", files,
                "documentListString", files.toString(), "status", "PendingApproval", "name", Json.s(in, "name")));
        if ("Employee ID".equals(type)) {
            setStep(u, "WorkEmail", "Completed", "Employee ID received");
        }
        if ("SalarySlip".equals(type)) {
            // A pay slip given with the KYC documents is the salary's slip.
            JsonObject salary = u.has("dbSalary") ? u.getAsJsonObject("dbSalary") : Json.obj("userID", userID(u));
            Json.put(salary, "salarySlipURL", files.get(0).getAsString());
            u.add("dbSalary", salary);
        }
        boolean poi = false;
        boolean poa = Json.b(in, "sameAsPOI") && "Identity Proof".equals(type);
        for (JsonElement d : documents) {
            poi |= "Identity Proof".equals(Json.s(d, "documentType"));
            poa |= "Address Proof".equals(Json.s(d, "documentType"));
        }
        if (poi && (poa || Json.b(in, "sameAsPOI"))) {
            setStep(u, "Kyc", "Completed", "KYC documents received");
        }
        return Json.obj("dbDocument", documents, "dbUserBank", u.get("dbBank"), "status", status(10001, type + " received"),
                "workFlow", u.get("workFlow"), "dbSalary", u.get("dbSalary"));
    }

    private JsonObject panAndSelfie(JsonObject u, JsonElement in) {
        String pan = first(Json.s(in, "pan"), "").trim().toUpperCase(Locale.ROOT);
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) {
            return Json.obj("status", status(50008, "Please enter a valid PAN"));
        }
        if (Json.blank(Json.s(in, "selfieURL")) || !uploaded(Json.s(in, "selfieURL"))) {
            return Json.obj("status", status(60003, "We did not receive your selfie. Please take it again."));
        }
        Json.put(dbUser(u), "panNumber", pan);
        u.add("dbPhoto", Json.obj("userID", userID(u), "profilePictureURL", Json.s(in, "selfieURL"), "updatedBy", "standin",
                "uploadStatus", 1, "statusCode", 10001, "statusMessage", "Approved", "remarks", ""));
        if (!Json.blank(Json.s(in, "aadhaarNumber"))) {
            u.add("dbAadhaar", Json.merge(u.has("dbAadhaar") ? u.getAsJsonObject("dbAadhaar") : Json.obj("userID", userID(u)),
                    Json.obj("aadhaarNumber", Json.s(in, "aadhaarNumber"))));
        }
        setStep(u, "Selfie", "Approved", "PAN and selfie approved");
        return Json.obj("status", status(10001, "Approved"), "workFlow", u.get("workFlow"), "dbUser", dbUser(u));
    }

    private JsonObject selfie(JsonObject u, JsonElement in) {
        String url = in != null && in.isJsonPrimitive() ? in.getAsString() : null;
        if (!uploaded(url)) {
            return Json.obj("status", status(60003, "We did not receive your photo. Please take it again."));
        }
        String earlier = Json.s(u.get("dbPhoto"), "profilePictureURL");
        JsonObject photo = Json.obj("userID", userID(u), "profilePictureURL", url, "updatedBy", "standin", "uploadStatus", 1,
                "statusCode", 10001, "statusMessage", "Matched", "remarks", "");
        u.add("dbPhoto", photo);
        return Json.obj("status", Json.blank(earlier) ? status(50007, "No earlier photo to compare with") : status(10001, "Face matched"),
                "dbPhoto", photo, "dbUser", dbUser(u));
    }

    private JsonObject bank(JsonObject u, String account, String ifsc, String institution) {
        String bankName = "";
        for (JsonElement b : store.bankList) {
            if (Json.s(b, "ifscCode").substring(0, 4).equals(ifsc.substring(0, 4))) {
                bankName = Json.s(b, "bankName");
            }
        }
        JsonObject bank = Json.merge(u.has("dbBank") ? u.getAsJsonObject("dbBank") : Json.obj("bankID", store.nextId("B")),
                Json.obj("userID", userID(u), "bankAccNo", account, "ifscCode", ifsc, "bankName", bankName,
                        "institutionId", institution, "statusCode", 10001, "statusMessage", "Saved", "retries", 0,
                        "updatedDate", Json.date(now()), "updatedBy", "standin", "name", fullName(u), "pan", Json.s(dbUser(u), "panNumber")));
        u.add("dbBank", bank);
        return bank;
    }

    private String fullName(JsonObject u) {
        return (first(Json.s(dbUser(u), "firstName"), "") + " " + first(Json.s(dbUser(u), "lastName"), "")).trim();
    }

    private JsonObject bankDetails(JsonObject u, JsonElement in) {
        String account = first(Json.s(in, "accountNumber"), "").trim();
        String ifsc = first(Json.s(in, "ifscCode"), "").trim().toUpperCase(Locale.ROOT);
        if (account.isEmpty() && ifsc.isEmpty() && u.has("dbBank")) {
            // Statements alone (the "Upload Files" screen) go to the account already saved.
            account = first(Json.s(u.get("dbBank"), "bankAccNo"), "");
            ifsc = first(Json.s(u.get("dbBank"), "ifscCode"), "");
        }
        if (!ifsc.matches("[A-Z]{4}0[A-Z0-9]{6}")) {
            return Json.obj("status", status(50010, "Please enter a valid IFSC code"));
        }
        if (!account.matches("\\d{9,18}")) {
            return Json.obj("status", status(50010, "Please enter a valid account number"));
        }
        JsonObject bank = bank(u, account, ifsc, Json.s(in, "intitutionID"));
        JsonObject statements = Json.o(in, "fileNameAndPasswordMap");
        boolean received = statements != null && statements.size() > 0;
        if (received) {
            for (String name : statements.keySet()) {
                received &= uploaded(name);
            }
        }
        if (received) {
            Json.put(bank, "bankStatementURL", statements.keySet().toString());
            Json.put(bank, "uploadStatus", 1);
            setStep(u, "BankStatement", "Completed", "Bank statements received");
            statementsReceived(u);
        }
        if (!u.has("dbBureau")) {
            long score = Json.l(dbUser(u), "cibilScore");
            u.add("dbBureau", Json.obj("cibilID", store.nextId("C"), "userID", userID(u), "cibilScore", score > 0 ? score : 750,
                    "cibilTUScore", score > 0 ? score : 750, "createdDate", Json.date(now()), "updatedDate", Json.date(now()), "status", 1));
        }
        if (!Json.blank(Json.s(in, "panNumber"))) {
            Json.put(dbUser(u), "panNumber", Json.s(in, "panNumber").trim().toUpperCase(Locale.ROOT));
        }
        return Json.obj("bank", bank, "status", status(10001, received ? "Bank details and statements saved" : "Bank details saved"),
                "workFlow", u.get("workFlow"), "dbBureau", u.get("dbBureau"), "dbOrganization", u.get("dbOrganization"),
                "dbUser", dbUser(u));
    }

    /** The model of the subsequent-loan input is not in the first commit: its values are found by shape. */
    private JsonObject subsequentBankDetails(JsonObject u, JsonElement in) {
        String account = null;
        String ifsc = null;
        String institution = null;
        int files = 0;
        if (in != null && in.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonObject()) {
                    files += e.getValue().getAsJsonObject().size();
                } else if (e.getValue().isJsonPrimitive()) {
                    String v = e.getValue().getAsString().trim();
                    if (v.toUpperCase(Locale.ROOT).matches("[A-Z]{4}0[A-Z0-9]{6}")) {
                        ifsc = v.toUpperCase(Locale.ROOT);
                    } else if (v.matches("\\d{9,18}")) {
                        account = v;
                    } else if (e.getKey().toLowerCase(Locale.ROOT).contains("institution")) {
                        institution = v;
                    }
                }
            }
        }
        if (ifsc == null || account == null) {
            return Json.obj("status", status(50010, "Please enter a valid account number and IFSC code"));
        }
        JsonObject bank = bank(u, account, ifsc, institution);
        if (files > 0) {
            Json.put(bank, "uploadStatus", 1);
            statementsReceived(u);
        }
        return Json.obj("status", status(10001, "Bank details saved"), "bank", bank);
    }

    private JsonObject perfiosDetails(JsonObject u, JsonElement in) {
        if (Json.blank(Json.s(in, "niraTransactionID"))) {
            return Json.obj("status", status(50017, "Missing transaction"));
        }
        Json.put(u, "perfiosTransaction", Json.s(in, "niraTransactionID"));
        if (u.has("dbBank")) {
            Json.put(u.getAsJsonObject("dbBank"), "perfiosAccountNumber", Json.s(u.get("dbBank"), "bankAccNo"));
        }
        setStep(u, "BankStatement", "Completed", "Statement fetched by net banking");
        statementsReceived(u);
        return Json.obj("status", status(10001, "Saved"), "workFlow", u.get("workFlow"), "bank", u.get("dbBank"));
    }

    /** Fresh statements: a loan that waited for them ("BSPending") goes on to its agreement. */
    private void statementsReceived(JsonObject u) {
        Json.put(u, "statementTime", now());
        String nbfc = first(Json.s(u.get("dbnbfcMapping"), "nbfc"), "Apollo");
        for (JsonElement l : u.getAsJsonArray("loans")) {
            if ("BSPending".equals(Json.s(l, "loanStatus"))) {
                Json.put(l.getAsJsonObject(), "loanStatus", "Apollo".equalsIgnoreCase(nbfc) ? "mSign Pending" : "eSign Pending");
                Json.put(l.getAsJsonObject(), "bankStatementStep", "Completed");
            }
        }
    }

    /**
     * A loan needs fresh statements when the last ones given are older than
     * STANDIN_STATEMENT_VALID_DAYS (default 90).
     */
    private boolean statementsStale(JsonObject u) {
        return u.has("statementTime") && now() - Json.l(u, "statementTime") > store.configLong("STANDIN_STATEMENT_VALID_DAYS", 90) * DAY;
    }

    private JsonObject perfiosUrl(JsonObject u, JsonElement in) {
        String transaction = first(Json.s(in, "transactionId"), store.nextId("PF"));
        Json.put(u, "perfiosTransaction", transaction);
        String page = "<html><body><h3>Net banking statement</h3><form method=\"post\" action=\"http://127.0.0.1/perfios\">"
                + "<input type=\"hidden\" name=\"transaction\" value=\"" + transaction + "\"/>"
                + "<input type=\"hidden\" name=\"email\" value=\"" + first(Json.s(in, "emailID"), "") + "\"/>"
                + "<input type=\"submit\" value=\"Continue\"/></form></body></html>";
        return status(10001, page);
    }

    private JsonObject aadhaarNumber(JsonObject u, JsonElement in) {
        String number = in != null && in.isJsonPrimitive() ? in.getAsString().replace(" ", "") : "";
        if (!number.matches("[2-9]\\d{11}")) {
            return Json.obj("status", status(50011, "Please enter a valid 12 digit Aadhaar number"));
        }
        JsonObject aadhaar = Json.merge(u.has("dbAadhaar") ? u.getAsJsonObject("dbAadhaar") : new JsonObject(),
                Json.obj("userID", userID(u), "aadhaarNumber", number, "aadhaarVerificationStatus", "Pending",
                        "statusCode", "10001", "statusMessage", "Saved", "updatedBy", "standin"));
        u.add("dbAadhaar", aadhaar);
        return Json.obj("status", status(10001, "Aadhaar number saved"), "dbAadhaar", aadhaar, "workFlow", u.get("workFlow"));
    }

    private JsonObject aadhaarRequest(JsonObject u, JsonElement in) {
        JsonObject aadhaar = Json.merge(u.has("dbAadhaar") ? u.getAsJsonObject("dbAadhaar") : new JsonObject(),
                in != null && in.isJsonObject() ? in.getAsJsonObject() : new JsonObject());
        Json.put(aadhaar, "userID", userID(u));
        u.add("dbAadhaar", aadhaar);
        return status(10001, "Aadhaar request saved");
    }

    private JsonObject eKyc(JsonObject u) {
        if (!u.has("dbAadhaar") || Json.blank(Json.s(u.get("dbAadhaar"), "aadhaarNumber"))) {
            return status(50011, "No Aadhaar number saved");
        }
        Json.put(u.getAsJsonObject("dbAadhaar"), "aadhaarVerificationStatus", "Verified");
        return status(10001, "Aadhaar verified");
    }

    private JsonObject paySlip(JsonObject u, JsonElement in) {
        if (!uploaded(Json.s(in, "fileName"))) {
            return Json.obj("status", status(60003, "We did not receive your salary slip. Please upload it again."));
        }
        JsonObject salary = u.has("dbSalary") ? u.getAsJsonObject("dbSalary") : Json.obj("userID", userID(u));
        Json.put(salary, "salarySlipURL", Json.s(in, "fileName"));
        Json.put(salary, "salaryDate", String.valueOf(Json.l(in, "salaryDate")));
        u.add("dbSalary", salary);
        setStep(u, "SalarySlip", "Completed", "Salary slip received");
        return Json.obj("status", status(10001, "Salary slip received"), "dbSalary", salary, "workFlow", u.get("workFlow"));
    }

    // ---------------------------------------------------------------- loans

    private static boolean inProgress(String loanStatus) {
        return loanStatus != null && !"Open".equals(loanStatus) && !"Closed".equals(loanStatus)
                && !"Rejected".equals(loanStatus) && !"Draft".equals(loanStatus);
    }

    private JsonObject loan(JsonObject u, String loanID) {
        for (JsonElement l : u.getAsJsonArray("loans")) {
            if (Json.s(l, "loanID").equals(loanID)) {
                return l.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray dues(JsonObject u, String loanID) {
        JsonObject emis = u.getAsJsonObject("emis");
        if (!emis.has(loanID)) {
            emis.add(loanID, new JsonArray());
        }
        return emis.getAsJsonArray(loanID);
    }

    private boolean overdue(JsonObject u) {
        return outstanding(u, null).size() > 0;
    }

    /** Cool-off: 30 days after a rejected loan; a user with an overdue EMI waits until it is paid. */
    private JsonObject loanReject(JsonObject u) {
        if (overdue(u)) {
            return Json.obj("noOfDays", 1, "status", status(10001, "USER_PENDING_EMI"));
        }
        long days = 0;
        for (JsonElement l : u.getAsJsonArray("loans")) {
            if ("Rejected".equals(Json.s(l, "loanStatus"))) {
                long since = (now() - Json.l(l, "rejectedAt")) / DAY;
                days = Math.max(days, 30 - since);
            }
        }
        return Json.obj("noOfDays", days, "status", status(10001, days > 0 ? "Loan recently rejected" : "Eligible"));
    }

    /** The monthly instalment for an annual rate given as a fraction, compounded monthly. */
    static long emi(long amount, double annualRate, int months) {
        double r = Math.pow(1 + annualRate, 1 / 12d) - 1;
        if (r <= 0) {
            return Math.round((double) amount / months);
        }
        double f = Math.pow(1 + r, months);
        return Math.round(amount * r * f / (f - 1));
    }

    private JsonObject loanRequest(JsonObject u, JsonElement in) {
        JsonObject line = u.getAsJsonObject("creditLine");
        if (line == null || !"Approved".equals(Json.s(line, "finalApprovalStatus"))) {
            return Json.obj("status", status(20002, "Your credit line is not approved yet"), "bankStatementUpdateNeeded", "");
        }
        for (JsonElement l : u.getAsJsonArray("loans")) {
            if (inProgress(Json.s(l, "loanStatus"))) {
                return Json.obj("status", status(90004, "A loan is already in process"), "dbLoan", l, "bankStatementUpdateNeeded", "");
            }
        }
        if (overdue(u)) {
            return Json.obj("status", status(10001, "Please pay your pending EMI first"), "pendingEMI", true,
                    "bankStatementUpdateNeeded", "");
        }
        long amount = Json.l(in, "amount");
        int tenure = (int) Json.l(in, "tenure");
        long min = Json.l(line, "finalApprovedMinAmount");
        long available = Json.l(line, "amountAvailable");
        if (amount < min || amount > available) {
            return Json.obj("status", status(20003, "Please choose an amount between " + min + " and " + available),
                    "bankStatementUpdateNeeded", "");
        }
        if (tenure < Json.l(line, "finalApprovalMinTenure") || tenure > Json.l(line, "finalApprovalMaxTenure")) {
            return Json.obj("status", status(20004, "Please choose a tenure between " + Json.l(line, "finalApprovalMinTenure")
                    + " and " + Json.l(line, "finalApprovalMaxTenure") + " months"), "bankStatementUpdateNeeded", "");
        }
        double rate = Json.d(line, "revisedInterestRate") > 0 ? Json.d(line, "revisedInterestRate") : Json.d(line, "finalApprovedInterestRate");
        long instalment = emi(amount, rate, tenure);
        long total = instalment * tenure;
        String loanID = store.nextId("L");
        String nbfc = first(Json.s(u.get("dbnbfcMapping"), "nbfc"), "Apollo");
        long fee = Json.l(in, "processingFee") > 0 ? Json.l(in, "processingFee") : (amount <= 25000 ? 500 : 1000);
        int emiDay = Json.l(in, "emiDate") >= 1 && Json.l(in, "emiDate") <= 28 ? (int) Json.l(in, "emiDate") : 5;
        JsonObject loan = Json.obj("loanID", loanID, "visibleLoanID", "LV" + loanID.substring(1), "creditLineID", Json.s(line, "creditLineID"),
                "userID", userID(u), "amountWithdrawn", amount, "approvedInterestRate", rate, "withdrawalDate", Json.date(now()),
                "tenureMonths", tenure, "noOfEMIs", tenure, "applicableEmi", instalment, "totalAmountPayable", total,
                "interestApplicable", total - amount, "outstandingAmount", total, "principalOutstanding", amount,
                "processingFee", fee, "loanPurpose", Json.s(in, "loanPurpose"), "remarks", Json.s(in, "loanPurposeRemarks"),
                "loanStatus", "Apollo".equalsIgnoreCase(nbfc) ? "mSign Pending" : "eSign Pending", "nbfcType", nbfc,
                "productType", first(Json.s(in, "productType"), "CashLoan"), "vendorID", Json.s(in, "vendorID"),
                "bankID", Json.s(u.get("dbBank"), "bankID"), "bureauID", Json.s(u.get("dbBureau"), "cibilID"),
                "loanStartDate", Json.date(now()), "reuseMandate", 0, "createdDate", isoNow(), "updatedDate", isoNow(),
                "updatedBy", "standin");
        boolean statementsNeeded = statementsStale(u);
        if (statementsNeeded) {
            Json.put(loan, "loanStatus", "BSPending");
        }
        u.getAsJsonArray("loans").add(loan);
        // the schedule: equal instalments on the EMI day of each following month
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(now());
        double balance = amount;
        double r = Math.pow(1 + rate, 1 / 12d) - 1;
        JsonArray dues = dues(u, loanID);
        for (int i = 1; i <= tenure; i++) {
            c.add(Calendar.MONTH, 1);
            c.set(Calendar.DAY_OF_MONTH, emiDay);
            double interest = Math.round(balance * r);
            double principal = i == tenure ? balance : instalment - interest;
            balance -= principal;
            dues.add(Json.obj("loanHistoryID", loanID + "-" + i, "loanID", loanID, "userID", userID(u), "monthlyEmi", instalment,
                    "principal", principal, "interest", interest, "paymentDate", Json.date(c.getTimeInMillis()), "remarks", "",
                    "paymentType", "EMI", "updatedBy", "standin", "mobAppRemarks", "", "createdDate", isoNow(), "paid", false));
        }
        Json.put(line, "amountAvailed", Json.l(line, "amountAvailed") + amount);
        Json.put(line, "amountAvailable", available - amount);
        Json.put(line, "noOFLoans", Json.l(line, "noOFLoans") + 1);
        Json.put(dbUser(u), "noOfLoans", Json.l(dbUser(u), "noOfLoans") + 1);
        notify(u, "Your loan request of Rs " + amount + " is received.");
        return Json.obj("dbLoan", loan, "dbCibil", u.get("dbBureau"), "dbAadhaar", u.get("dbAadhaar"),
                "status", status(10001, "Loan request received"), "workFlowStep", states(u), "setUpAutoDebit", false,
                "loanCount", u.getAsJsonArray("loans").size(), "bankStatementUpdateNeeded", statementsNeeded ? "BankStatement" : "N/A", "pendingEMI", false,
                "cibilStatus", status(10001, "Success"));
    }

    private JsonArray outstanding(JsonObject u, String onlyLoan) {
        JsonArray out = new JsonArray();
        String today = Json.date(now());
        for (Map.Entry<String, JsonElement> e : u.getAsJsonObject("emis").entrySet()) {
            JsonObject loan = loan(u, e.getKey());
            if ((onlyLoan != null && !onlyLoan.equals(e.getKey())) || !"Open".equals(Json.s(loan, "loanStatus"))) {
                continue;
            }
            for (JsonElement d : e.getValue().getAsJsonArray()) {
                String date = Json.s(d, "paymentDate");
                if (!Json.b(d, "paid") && date.compareTo(today) < 0) {
                    long late = (now() - parseDate(date)) / DAY;
                    out.add(Json.obj("loanDueID", Json.s(d, "loanHistoryID"), "loanID", e.getKey(), "dueMonth", date.substring(0, 7),
                            "dueAmount", Json.l(d, "monthlyEmi"), "latePaymentFee", Math.min(500, late * 10),
                            "isPayNowOptionApplicable", true, "visibleLoanID", Json.s(loan, "visibleLoanID"), "noOfDaysDelayed", late));
                }
            }
        }
        return out;
    }

    private JsonObject loans(JsonObject u) {
        JsonArray loans = new JsonArray();
        Map<String, JsonObject> due = new java.util.TreeMap<>();
        Map<String, JsonObject> paid = new java.util.TreeMap<>();
        for (JsonElement l : u.getAsJsonArray("loans")) {
            if ("Draft".equals(Json.s(l, "loanStatus"))) {
                continue;
            }
            loans.add(l);
            if (!"Open".equals(Json.s(l, "loanStatus")) && !"Closed".equals(Json.s(l, "loanStatus"))) {
                continue;
            }
            for (JsonElement d : dues(u, Json.s(l, "loanID"))) {
                boolean isPaid = Json.b(d, "paid");
                String month = (isPaid ? first(Json.s(d, "paidDate"), Json.s(d, "paymentDate")) : Json.s(d, "paymentDate")).substring(0, 7);
                Map<String, JsonObject> target = isPaid ? paid : due;
                JsonObject sum = target.computeIfAbsent(month, m -> Json.obj("paymentDate", m, "sum", 0, "loanMap", Json.arr(new JsonObject())));
                Json.put(sum, "sum", Json.l(sum, "sum") + Json.l(d, "monthlyEmi"));
                JsonObject map = sum.getAsJsonArray("loanMap").get(0).getAsJsonObject();
                Json.put(map, Json.s(l, "loanID"), Json.l(map, Json.s(l, "loanID")) + Json.l(d, "monthlyEmi"));
            }
        }
        JsonArray dueArray = new JsonArray();
        due.values().forEach(dueArray::add);
        JsonArray paidArray = new JsonArray();
        paid.values().forEach(paidArray::add);
        return Json.obj("loanArray", loans, "summedDueEMIArray", dueArray, "summedHistoryArray", paidArray,
                "outstandingDues", outstanding(u, null),
                "status", loans.size() == 0 ? status(30001, "No loans yet") : status(10001, "Success"));
    }

    private JsonObject loanPayments(JsonObject u, JsonElement in) {
        String loanID = Json.s(in, "loanID");
        JsonObject loan = loanID == null ? null : loan(u, loanID);
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        JsonArray history = new JsonArray();
        JsonArray upcoming = new JsonArray();
        String next = null;
        for (JsonElement d : dues(u, loanID)) {
            JsonObject row = d.getAsJsonObject().deepCopy();
            row.remove("paid");
            if (Json.b(d, "paid")) {
                Json.put(row, "paymentDate", first(Json.s(d, "paidDate"), Json.s(d, "paymentDate")));
                Json.put(row, "paymentType", first(Json.s(d, "paidBy"), "EMI"));
                history.add(row);
            } else {
                upcoming.add(row);
                next = next == null ? Json.s(d, "paymentDate") : next;
            }
        }
        boolean open = "Open".equals(Json.s(loan, "loanStatus"));
        return Json.obj("status", status(10001, "Success"), "dbPaymentHistory", history, "dbPaymentDue", upcoming,
                "dbLoan", loan, "outstandingDues", outstanding(u, loanID), "currentDate", Json.date(now()),
                "paymentDate", next, "isAutoDebitSetup", Json.b(loan, "autoDebit"), "isPaymentAllowed", open,
                "autodebitStatus", Json.b(loan, "autoDebit") ? "Stage3-Completed" : null);
    }

    /**
     * Save_Request opens a payment for the dues it names (an order id for Apollo loans); a
     * Save_Response with status "success" for that transaction pays them (a full prepayment, "Pay
     * Full", pays every due): the dues move to the history, the loan's outstanding amounts fall,
     * and a fully paid loan is Closed.
     */
    private JsonObject paymentLog(JsonObject u, JsonElement in) {
        String key = first(Json.s(in, "key"), "");
        JsonObject payments = u.getAsJsonObject("payments");
        if (key.equalsIgnoreCase("Save_Request")) {
            JsonObject loan = loan(u, first(Json.s(in, "loanID"), ""));
            JsonObject payment = Json.o(in, "dbPayment");
            JsonObject dueIds = Json.o(payment, "loanIDs");
            if (loan == null || dueIds == null || dueIds.size() == 0) {
                return Json.obj("status", status(30003, "Nothing to pay"));
            }
            String transaction = "Apollo".equalsIgnoreCase(Json.s(loan, "nbfcType")) ? "order_" + aws.randomText(14)
                    : first(Json.s(in, "transactionID"), store.nextId("T"));
            payments.add(transaction, Json.obj("loanID", Json.s(loan, "loanID"), "loanIDs", dueIds, "amount", Json.s(payment, "amount"),
                    "paymentType", Json.s(payment, "paymentType"), "state", "Requested", "requested", Json.dateTime(now())));
            return Json.obj("transactionID", transaction, "status", status(10001, "Payment started"), "merchantId", "STANDIN",
                    "productId", "EMI", "publicKey", "rzp_test_standin", "productSku", "EMI", "productReference", Json.s(loan, "loanID"),
                    "productDescriptor", "Loan repayment", "productProviderId", "standin",
                    "loanAccountNumber", Json.s(loan, "visibleLoanID"));
        }
        JsonObject payment = Json.o(payments, first(Json.s(in, "transactionID"), ""));
        if (payment == null) {
            return Json.obj("status", status(30003, "Unknown transaction"));
        }
        if (!"Requested".equals(Json.s(payment, "state"))) {
            return Json.obj("status", status(10001, "Already recorded"));
        }
        boolean success = "success".equalsIgnoreCase(Json.s(in, "status"));
        Json.put(payment, "state", success ? "Paid" : "Failed");
        Json.put(payment, "response", Json.s(in, "response"));
        Json.put(payment, "paymentId", Json.s(in, "paymentId"));
        if (success) {
            pay(u, payment);
        }
        return Json.obj("status", status(10001, success ? "Payment received" : "Payment failure recorded"));
    }

    private void pay(JsonObject u, JsonObject payment) {
        String type = first(Json.s(payment, "paymentType"), "").toLowerCase(Locale.ROOT);
        boolean prepay = type.contains("pre") || type.contains("full");
        long amountPaid = 0;
        for (Map.Entry<String, JsonElement> e : Json.o(payment, "loanIDs").entrySet()) {
            JsonObject loan = loan(u, e.getKey());
            if (loan == null) {
                continue;
            }
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            boolean allPaid = true;
            for (JsonElement d : dues(u, e.getKey())) {
                JsonObject due = d.getAsJsonObject();
                if (!Json.b(due, "paid") && (prepay || ids.contains(Json.s(due, "loanHistoryID")))) {
                    long value = prepay ? Math.round(Json.d(due, "principal")) : Json.l(due, "monthlyEmi");
                    Json.put(due, "paid", true);
                    Json.put(due, "paidDate", Json.date(now()));
                    Json.put(due, "paidBy", prepay ? "Prepayment" : "EMI");
                    Json.put(loan, "outstandingAmount", Math.max(0, Json.l(loan, "outstandingAmount") - Json.l(due, "monthlyEmi")));
                    Json.put(loan, "principalOutstanding", Math.max(0, Math.round(Json.d(loan, "principalOutstanding") - Json.d(due, "principal"))));
                    JsonObject line = u.getAsJsonObject("creditLine");
                    if (line != null) {
                        Json.put(line, "amountAvailable", Json.l(line, "amountAvailable") + Math.round(Json.d(due, "principal")));
                        Json.put(line, "amountAvailed", Math.max(0, Json.l(line, "amountAvailed") - Math.round(Json.d(due, "principal"))));
                    }
                    amountPaid += value;
                }
                allPaid &= Json.b(due, "paid");
            }
            if (allPaid) {
                Json.put(loan, "loanStatus", "Closed");
                Json.put(loan, "outstandingAmount", 0);
                Json.put(loan, "principalOutstanding", 0);
                notify(u, "Your loan " + Json.s(loan, "visibleLoanID") + " is closed.");
            }
        }
        notify(u, "We received your payment of Rs " + amountPaid + ".");
    }

    private JsonObject paymentDetails(JsonObject u, JsonElement in) {
        JsonObject loan = loan(u, first(Json.s(in, "loanID"), ""));
        return Json.obj("dbLoan", loan, "status", loan == null ? status(30002, "Loan not found") : status(10001, "Recorded"));
    }

    /** The loan a request names, whatever the (missing) model calls its field. */
    private JsonObject loanOf(JsonObject u, JsonElement in) {
        if (in != null && in.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && loan(u, e.getValue().getAsString()) != null) {
                    return loan(u, e.getValue().getAsString());
                }
            }
        }
        return null;
    }

    private void putS3(String bucketConfig, String key, String content) {
        store.s3.put(store.config(bucketConfig, bucketConfig) + "/" + key, content.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private JsonObject loanAgreement(JsonObject u, JsonElement in) {
        JsonObject loan = loanOf(u, in);
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        putS3("S3_BUCKET_NIRA_DOCUMENTS", "loanAgreement/" + Json.s(loan, "loanID") + "_HTML.html",
                "<html><body><h3>Loan agreement " + Json.s(loan, "visibleLoanID") + "</h3><p>Borrower: " + fullName(u)
                        + "</p><p>Amount: Rs " + Json.l(loan, "amountWithdrawn") + " over " + Json.l(loan, "tenureMonths")
                        + " months, EMI Rs " + Json.l(loan, "applicableEmi") + ".</p></body></html>");
        Json.put(loan, "agreementIp", Json.s(in, "ipAddress"));
        return Json.obj("status", status(10001, "Agreement ready"), "dbLoan", loan);
    }

    /** Esign (agreement) and CreateEmandate: "Upload" opens a document to sign, a signed call completes it. */
    private JsonObject esign(JsonObject u, JsonElement in, boolean mandate) {
        JsonObject loan = loan(u, first(Json.s(in, "loanID"), ""));
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        String key = Json.s(in, "key");
        boolean signed = Json.b(in, "isSigned") || Json.b(in, "signed") || (key != null && key.toLowerCase(Locale.ROOT).contains("download"));
        if (!signed) {
            String document = store.nextId(mandate ? "MD" : "AD");
            Json.put(loan, mandate ? "mandateDocumentID" : "agreementDocumentID", document);
            return Json.obj("key", key, "documentID", document, "status", status(10001, "Document ready to sign"));
        }
        if (mandate) {
            Json.put(loan, "autoDebit", true);
            Json.put(loan, "loanStatus", "Pending Disbursement");
        } else {
            putS3("KEY_LOAN_AGREEMENT_DOC_BUCKET", Json.s(loan, "loanID") + ".pdf", "signed agreement " + Json.s(loan, "loanID"));
            Json.put(loan, "loanStatus", "Initiate Mandate");
        }
        return Json.obj("key", key, "status", status(10001, "Signed"));
    }

    private JsonObject sendMandate(JsonObject u, JsonElement in) {
        JsonObject loan = loan(u, first(Json.s(in, "loanID"), ""));
        if (loan == null) {
            return status(30002, "Loan not found");
        }
        putS3("S3_BUCKET_NIRA_DOCUMENTS", "mandate/" + Json.s(loan, "loanID") + ".pdf", "NACH mandate form for loan " + Json.s(loan, "visibleLoanID"));
        String email = first(Json.s(in, "diffEmailId"), Json.s(dbUser(u), "personalEmailID"));
        return status(10001, "Mandate form sent" + (Json.blank(email) ? "" : " to " + email));
    }

    private JsonObject mandateAndEmail(JsonObject u, JsonElement in) {
        JsonObject loan = loanOf(u, in);
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        String id = Json.s(loan, "loanID");
        // the loan's NACH form is downloaded from the documents bucket's "mandate" folder; the sample
        // of a filled-in form is an image the app shows full screen
        putS3("S3_BUCKET_NIRA_DOCUMENTS", "mandate/" + id + ".pdf", "NACH mandate form for loan " + Json.s(loan, "visibleLoanID"));
        putS3("KEY_LOAN_AGREEMENT_DOC_BUCKET", id + "_agreement.pdf", "loan agreement " + id);
        store.s3.put(store.config("S3_BUCKET_NIRA_DOCUMENTS", "") + "/sample_nach.png", sampleNach());
        return Json.obj("loanAgreement", id + "_agreement.pdf", "loanNach", id + ".pdf", "sampleNach", "sample_nach.png",
                "status", status(10001, "Documents sent by email"));
    }

    /** A plain picture of a NACH form: a white page with its title. */
    private static byte[] sampleNach() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(400, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 400, 200);
        g.setColor(java.awt.Color.BLACK);
        g.drawString("NACH mandate form (sample)", 20, 30);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** "ManualSign": the agreement is signed; "ManualMandate": the signed NACH form (uploaded to S3) is in. */
    private JsonObject uploadMandate(JsonObject u, JsonElement in) {
        JsonObject loan = loanOf(u, in);
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        boolean mandate = in.toString().contains("ManualMandate");
        if (mandate) {
            String prefix = store.config("MANDATE_DOC_BUCKET", "") + "/" + Json.s(loan, "loanID");
            boolean received = false;
            for (String k : store.s3.keySet()) {
                received |= k.startsWith(prefix);
            }
            if (!received) {
                return Json.obj("status", status(60003, "We did not receive your signed mandate. Please upload it again."), "dbLoan", loan);
            }
            Json.put(loan, "loanStatus", "FederalBank".equalsIgnoreCase(Json.s(loan, "nbfcType")) ? "Schedule Pickup" : "Pending Disbursement");
        } else {
            Json.put(loan, "loanStatus", "Initiate Mandate");
        }
        return Json.obj("status", status(10001, mandate ? "Mandate received" : "Agreement signed"), "dbLoan", loan);
    }

    private JsonObject uploadLoanDocument(JsonObject u, JsonElement in) {
        JsonObject loan = loanOf(u, in);
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        JsonArray documents = loan.has("documents") ? loan.getAsJsonArray("documents") : new JsonArray();
        documents.add(Json.obj("loanID", Json.s(loan, "loanID"), "userID", userID(u), "createdDate", Json.date(now()),
                "updatedDate", Json.date(now()), "documentType", first(Json.s(in, "key"), Json.s(in, "documentType")),
                "documentURL", Json.s(in, "documentURL"), "status", "Received"));
        loan.add("documents", documents);
        return Json.obj("status", status(10001, "Document received"), "dbDocument", documents);
    }

    /** FedexServices: "PickupAvailability" lists slots for a served pin code; "InitiatePickup" books one. */
    private JsonObject pickup(JsonObject u, JsonElement in) {
        String type = first(Json.s(in, "requestType"), "");
        if (servedPin(first(Json.s(in, "pinCode"), "").trim()) == null && "PickupAvailability".equals(type)) {
            return Json.obj("status", status(40001, "Pickup is not available at this pin code"));
        }
        if ("PickupAvailability".equals(type)) {
            JsonArray days = new JsonArray();
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            c.setTimeInMillis(now());
            while (days.size() < 3) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                if (c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    days.add(Json.obj("pickupDate", Json.date(c.getTimeInMillis()), "timeSlots", Json.arr(
                            Json.obj("startTime", "10:00", "endTime", "13:00"), Json.obj("startTime", "14:00", "endTime", "18:00"))));
                }
            }
            return Json.obj("pickUpDatas", days, "status", status(10001, "Slots available"),
                    "pickupDate", Json.s(days.get(0), "pickupDate"), "timeSlots", Json.a(days.get(0), "timeSlots"));
        }
        JsonObject loan = loan(u, first(Json.s(in, "loanID"), ""));
        if (loan == null) {
            return Json.obj("status", status(30002, "Loan not found"));
        }
        JsonObject slot = Json.o(in, "timeSlot1");
        String start = first(Json.s(in, "startTime"), Json.s(slot, "startTime"));
        String end = first(Json.s(in, "endTime"), Json.s(slot, "endTime"));
        Json.put(loan, "pickupScheduledDate", Json.s(in, "pickupDate"));
        Json.put(loan, "pickupScheduledTime", start + " - " + end);
        Json.put(loan, "pickupAddress", Json.s(in, "pickupAddress"));
        Json.put(loan, "loanStatus", "Pickup Scheduled");
        notify(u, "Document pickup scheduled on " + Json.s(in, "pickupDate") + ".");
        return Json.obj("status", status(10001, "Pickup scheduled"), "pickupDate", Json.s(in, "pickupDate"),
                "startTime", start, "endTime", end);
    }

    /** The lender turns down a loan in progress: its amount returns to the credit line. */
    void rejectLoan(String loanID) {
        for (JsonObject u : store.users.values()) {
            JsonObject loan = loan(u, loanID);
            if (loan != null && inProgress(Json.s(loan, "loanStatus"))) {
                JsonObject line = u.getAsJsonObject("creditLine");
                Json.put(line, "amountAvailed", Json.l(line, "amountAvailed") - Json.l(loan, "amountWithdrawn"));
                Json.put(line, "amountAvailable", Json.l(line, "amountAvailable") + Json.l(loan, "amountWithdrawn"));
                Json.put(loan, "loanStatus", "Rejected");
                Json.put(loan, "rejectedAt", now());
                notify(u, "Your loan request " + Json.s(loan, "visibleLoanID") + " could not be approved.");
            }
        }
    }

    void disburse(String loanID) {
        for (JsonObject u : store.users.values()) {
            JsonObject loan = loan(u, loanID);
            if (loan != null && inProgress(Json.s(loan, "loanStatus"))) {
                Json.put(loan, "loanStatus", "Open");
                Json.put(loan, "loanOpenDate", Json.date(now()));
                notify(u, "Your loan " + Json.s(loan, "visibleLoanID") + " of Rs " + Json.l(loan, "amountWithdrawn") + " is disbursed.");
            }
        }
    }

    /**
     * An open loan of amount for the user of a mobile number, disbursed a month and daysLate days
     * ago, whose one EMI fell due daysLate days ago and is unpaid; returns its loan id.
     */
    String lateLoan(String mobile, long amount, int daysLate) {
        JsonObject u = findUser("mobileNo", mobile);
        String loanID = store.nextId("L");
        long disbursed = now() - (30L + daysLate) * DAY;
        u.getAsJsonArray("loans").add(Json.obj("loanID", loanID, "visibleLoanID", "LV" + loanID.substring(1), "userID", userID(u),
                "amountWithdrawn", amount, "withdrawalDate", Json.date(disbursed), "tenureMonths", 1, "noOfEMIs", 1,
                "applicableEmi", amount, "totalAmountPayable", amount, "outstandingAmount", amount, "principalOutstanding", amount,
                "loanStatus", "Open", "loanOpenDate", Json.date(disbursed), "loanStartDate", Json.date(disbursed), "nbfcType", "Apollo",
                "productType", "CashLoan", "createdDate", isoNow(), "updatedDate", isoNow(), "updatedBy", "standin"));
        dues(u, loanID).add(Json.obj("loanHistoryID", loanID + "-1", "loanID", loanID, "userID", userID(u), "monthlyEmi", amount,
                "principal", amount, "interest", 0, "paymentDate", Json.date(now() - daysLate * DAY), "remarks", "",
                "paymentType", "EMI", "updatedBy", "standin", "mobAppRemarks", "", "createdDate", isoNow(), "paid", false));
        u.getAsJsonArray("notifications").add(Json.obj("notificationDate", Json.dateTime(disbursed), "notificationID", store.nextId("N"),
                "message", "Your loan LV" + loanID.substring(1) + " of Rs " + amount + " is disbursed.", "isRead", 0, "toUserID", userID(u)));
        return loanID;
    }

    /** Moves a loan's instalment dates back by the given days, as if it had been disbursed that much earlier. */
    void backdate(String loanID, int days) {
        for (JsonObject u : store.users.values()) {
            if (loan(u, loanID) != null) {
                for (JsonElement d : dues(u, loanID)) {
                    Json.put(d.getAsJsonObject(), "paymentDate", Json.date(parseDate(Json.s(d, "paymentDate")) - days * DAY));
                }
            }
        }
    }

    // ---------------------------------------------------------------- notifications, referrals, settings

    private void notify(JsonObject u, String message) {
        u.getAsJsonArray("notifications").add(Json.obj("notificationDate", Json.dateTime(now()), "notificationID", store.nextId("N"),
                "message", message, "isRead", 0, "toUserID", userID(u)));
    }

    private JsonObject notifications(JsonObject u, JsonElement in) {
        String after = Json.s(in, "lastEvaluvatedKey");
        JsonArray list = new JsonArray();
        int unread = 0;
        JsonArray all = u.getAsJsonArray("notifications");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonElement n = all.get(i);
            unread += Json.l(n, "isRead") == 0 ? 1 : 0;
            if (Json.blank(after) || !after.matches("\\d{4}-.*") || Json.s(n, "notificationDate").compareTo(after) > 0) {
                list.add(n);
            }
        }
        return Json.obj("dbNotifications", list, "badgeCount", unread, "status", status(10001, "Success"));
    }

    private JsonObject markRead(JsonObject u) {
        for (JsonElement n : u.getAsJsonArray("notifications")) {
            Json.put(n.getAsJsonObject(), "isRead", 1);
        }
        return status(10001, "All notifications read");
    }

    private JsonObject revoke(JsonObject u, JsonElement in) {
        String userID = userID(u);
        store.refreshTokens.values().removeIf(userID::equals);
        for (Map.Entry<String, Store.Identity> e : store.identities.entrySet()) {
            if (userID.equals(e.getValue().userID)) {
                String identityId = e.getKey();
                store.openIdTokens.values().removeIf(t -> identityId.equals(t.identityId));
            }
        }
        Json.put(u, "deviceToken", null);
        return Json.obj("code", 0, "status", status(10001, "Signed out"), "deviceToken", Json.s(in, "deviceToken"));
    }

    private java.util.List<JsonObject> referred(JsonObject u) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject other : store.users.values()) {
            if (userID(u).equals(Json.s(other.get("dbUserReferral"), "referredBy"))) {
                list.add(other);
            }
        }
        return list;
    }

    private JsonObject rewards(JsonObject u) {
        double total = 0;
        for (JsonElement r : u.getAsJsonArray("rewards")) {
            total += Json.d(r, "rewardAmount");
        }
        JsonArray names = new JsonArray();
        for (JsonObject other : referred(u)) {
            names.add(first(Json.blank(fullName(other)) ? null : fullName(other), Json.s(dbUser(other), "mobileNo")));
        }
        return Json.obj("totalRewardAmount", total, "rewardsList", u.getAsJsonArray("rewards"), "nameList", names);
    }

    private JsonObject referralScore(JsonObject u) {
        long total = 0;
        long initiated = 0;
        long cibil = 0;
        long approved = 0;
        for (JsonObject other : referred(u)) {
            total++;
            initiated += "Completed".equals(Json.s(state(other, "Profile"), "workFlowStatus")) ? 1 : 0;
            cibil += Json.l(dbUser(other), "cibilScore") > 0 ? 1 : 0;
            approved += "Approved".equals(Json.s(state(other, "FinalApproval"), "workFlowStatus")) ? 1 : 0;
        }
        total += u.has("invites") ? u.getAsJsonArray("invites").size() : 0;
        return Json.obj("approvalCount", approved, "cibilCount", cibil, "initiatedCount", initiated, "totalCount", total,
                "status", status(10001, "Success"));
    }

    private JsonObject sms(JsonObject u, JsonElement in) {
        JsonArray numbers = Json.a(in, "input");
        if (numbers == null || numbers.size() == 0) {
            return status(50012, "Please select at least one contact");
        }
        JsonArray invites = u.has("invites") ? u.getAsJsonArray("invites") : new JsonArray();
        for (JsonElement n : numbers) {
            invites.add(Json.obj("to", n, "message", Json.s(in, "message"), "type", Json.s(in, "referral_type"), "date", Json.date(now())));
        }
        u.add("invites", invites);
        return status(10001, "Invites sent to " + numbers.size() + " contacts");
    }

    private JsonObject record(JsonObject u, String list, JsonElement in, String message) {
        JsonArray items = u.has(list) ? u.getAsJsonArray(list) : new JsonArray();
        items.add(Json.obj("date", Json.dateTime(now()), "content", in));
        u.add(list, items);
        return status(10001, message);
    }

    private JsonObject validateReferral(JsonObject u, JsonElement in) {
        String code = in != null && in.isJsonPrimitive() ? in.getAsString().trim() : "";
        JsonObject referrer = Json.blank(code) ? null : findReferrer(code);
        if (referrer == null || referrer == u) {
            return status(50013, "Invalid referral code");
        }
        JsonObject referral = u.getAsJsonObject("dbUserReferral");
        if (Json.blank(Json.s(referral, "referredBy"))) {
            Json.put(referral, "referredByCode", code);
            Json.put(referral, "referredBy", userID(referrer));
        }
        return status(10001, "Referral code applied");
    }

    private JsonObject preferences(JsonObject u, JsonElement in) {
        String type = null;
        Integer value = null;
        if (in != null && in.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && type == null) {
                    type = v.getAsString();
                } else if (v.isJsonPrimitive()) {
                    value = v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1 : 0) : v.getAsInt();
                }
            }
        }
        if (type == null || value == null || !("SMS".equals(type) || "Notification".equals(type))) {
            return Json.obj("dbUser", dbUser(u), "status", status(50018, "Unknown setting"));
        }
        JsonObject user = dbUser(u);
        JsonObject prefs = Json.o(user, "preferences") == null ? new JsonObject() : Json.o(user, "preferences");
        prefs.add(type, new JsonPrimitive(value == 1 ? 1 : 0));
        user.add("preferences", prefs);
        Json.put(user, "preferencesString", prefs.toString());
        return Json.obj("dbUser", user, "status", status(10001, type + (value == 1 ? " enabled" : " disabled")));
    }

    private JsonObject deleteAccount(JsonObject u, JsonElement in) {
        String reason = first(Json.s(in, "reasonToDelete"), "").trim();
        if (reason.length() < 10) {
            return status(50014, "Please tell us the reason in at least 10 characters");
        }
        for (JsonElement l : u.getAsJsonArray("loans")) {
            if ("Open".equals(Json.s(l, "loanStatus")) || inProgress(Json.s(l, "loanStatus"))) {
                return status(50015, "Please close your loans before deleting your account");
            }
        }
        Json.put(u, "deleted", true);
        Json.put(u, "deleteReason", reason);
        revoke(u, null);
        return status(10001, "Your account is deleted");
    }

    private JsonObject phoneDetails(JsonObject u, JsonElement in) {
        JsonObject counts = new JsonObject();
        if (in != null && in.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : in.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    Json.put(counts, e.getKey(), e.getValue().getAsJsonArray().size());
                }
            }
        }
        Json.put(counts, "date", Json.dateTime(now()));
        u.add("phoneDetails", counts);
        return status(10001, "Phone details saved");
    }

    private JsonObject geoPing(JsonObject u, JsonElement in) {
        JsonArray pings = u.has("geoPings") ? u.getAsJsonArray("geoPings") : new JsonArray();
        int n = 0;
        if (in != null && in.isJsonArray()) {
            for (JsonElement p : in.getAsJsonArray()) {
                pings.add(p);
                n++;
            }
        }
        u.add("geoPings", pings);
        return status(10001, n + " locations saved");
    }

    private JsonArray vendors() {
        return Json.arr(Json.obj("vendorID", "V1", "vendorName", "Electronics Mart", "vendorConfigs",
                        Json.arr(Json.obj("maxAmount", 35000, "tenureMonths", Json.arr(3, 6, 9)))),
                Json.obj("vendorID", "V2", "vendorName", "Furniture House", "vendorConfigs",
                        Json.arr(Json.obj("maxAmount", 25000, "tenureMonths", Json.arr(3, 6)))));
    }

    private JsonObject search(JsonElement in) {
        String table = first(Json.s(in, "tableName"), "Company");
        String query = first(Json.s(in, "searchQuery"), "").toLowerCase(Locale.ROOT);
        boolean college = "College".equalsIgnoreCase(table);
        JsonArray found = new JsonArray();
        for (JsonElement row : college ? store.colleges : store.companies) {
            if (Json.s(row, college ? "collegeID" : "companyID").toLowerCase(Locale.ROOT).contains(query)) {
                found.add(row);
            }
        }
        return Json.obj("status", status(10001, found.size() + " found"), college ? "colleges" : "dbCompanies", found);
    }

    // ---------------------------------------------------------------- reference data

    /** The tables the request's hashMap names, with the rows updated on or after the date given. */
    private JsonObject referenceData(JsonElement in) {
        JsonObject asked = Json.o(in, "hashMap");
        JsonObject r = new JsonObject();
        String today = Json.date(now());
        if (asked == null) {
            return r;
        }
        for (Map.Entry<String, JsonElement> e : asked.entrySet()) {
            String since = e.getValue().isJsonNull() ? "" : e.getValue().getAsString();
            switch (e.getKey()) {
                case "Reference":
                    r.add("referenceTable", since(store.referenceTable, since));
                    r.add("bankList", since(store.bankList, since));
                    r.add("dbTorvenorReferences", since(store.torvenorReferences, since));
                    break;
                case "Configuration": {
                    JsonArray rows = new JsonArray();
                    for (Map.Entry<String, String> c : store.config.entrySet()) {
                        String updated = store.configUpdated.getOrDefault(c.getKey(), today);
                        if (!c.getKey().startsWith("STANDIN_") && (Json.blank(since) || updated.compareTo(since.length() >= 10 ? since.substring(0, 10) : since) >= 0)) {
                            rows.add(Json.obj("clientConfig", 1, "key", c.getKey(), "value", c.getValue(), "isActive", 1,
                                    "serverConfig", 0, "lastUpdatedDate", updated));
                        }
                    }
                    r.add("dbConfiguration", rows);
                    break;
                }
                case "Company":
                    r.add("companies", since(store.companies, since));
                    Json.put(r, "organizationLastUpdatedDate", today);
                    break;
                case "College":
                    r.add("colleges", since(store.colleges, since));
                    Json.put(r, "institutionLastUpdatedDate", today);
                    break;
                case "Degree":
                    r.add("dbDegrees", since(store.dbDegrees, since));
                    break;
                case "PinCode":
                    r.add("dbPinCodes", since(store.pinCodes, since));
                    break;
                default:
                    break;
            }
        }
        return r;
    }

    private static JsonArray since(JsonArray rows, String since) {
        String day = since == null || since.length() < 10 ? since : since.substring(0, 10);
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            if (Json.blank(day) || first(Json.s(row, "lastUpdatedDate"), "").compareTo(day) >= 0) {
                out.add(row);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject status(int code, String message) {
        return Json.obj("resCode", code, "resMessage", message);
    }

    private static String first(String a, String b) {
        return Json.blank(a) ? b : a;
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String isoNow() {
        return Json.dateTime(now()) + "Z";
    }

    private static long parseDate(String date) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(date).getTime();
        } catch (java.text.ParseException e) {
            return now();
        }
    }
}
