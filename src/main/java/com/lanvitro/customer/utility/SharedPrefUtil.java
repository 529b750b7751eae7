/*
 * Keeps small pieces of app state in one private key-value store: auth tokens, language choices,
 * referral and campaign values, one-time dialog flags, dates and counters. Every method reaches
 * that store through getSharedPref, so all of them share the file "NIRA_PREF", and a value written
 * under a key is seen by any method that reads the same key. Most writes use apply, which updates
 * the in-memory copy at once and saves to disk in the background; saveSelectedExperience uses
 * commit instead. Each reader returns its own default when a key is absent: empty string, null,
 * false, true, 0 or a fixed text.
 */
package com.lanvitro.customer.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.model.LoginOutputModel;
import com.lanvitro.customer.model.ReferralRewardsOutputModel;

import org.joda.time.DateTime;

public class SharedPrefUtil {

    /**
     * Key names for the store, public so that callers can pass them to the generic helpers, as in
     * getStringPrefs(PROCESSING_FEE); the other keys appear only as string literals inside the
     * methods below.
     */
    public static final String PROCESSING_FEE = "PROCESSING_FEE";
    public static final String SAMPLE_NACH = "SAMPLE_NACH";
    public static final String LOAN_NACH = "LOAN_NACH";
    public static final String IS_CIBIL_REJECT_WARNING_SHOWN = "IS_CIBIL_REJECT_WARNING_SHOWN";
    public static final String DID_USER_DOWNLOAD_MANDATE = "DID_USER_DOWNLOAD_MANDATE";
    public static final String DID_USER_ANSWER_LOW_CREDIT_Q = "DID_USER_ANSWER_LOW_CREDIT_Q";
    public static final String USER_PAN = "USER_PAN";

    /**
     * The private constructor keeps the class static-only, so it is never instantiated.
     */
    private SharedPrefUtil() {
        //Dummy Constructor
    }

    /**
     * Stores the token pair from a login response. With a null model nothing is put, and apply
     * then saves an empty edit, so the earlier tokens stay. The generated time is written only
     * when CommonUtility.isValidString accepts it; otherwise the time from an earlier save
     * remains.
     */
    public static void saveToSharedPreference(LoginOutputModel.AuthenticationOutput authenticationOutputModel){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        if (authenticationOutputModel != null) {
            // Under the Editor contract, putting a null string removes the key, so a null token
            // leaves getIdToken returning its null default.
            editor.putString("idToken", authenticationOutputModel.getToken());
            editor.putString("refreshToken", authenticationOutputModel.getRefresh());
            if (CommonUtility.isValidString(authenticationOutputModel.getRefreshGeneratedTime())) {
                editor.putString("refreshTokenGeneratedTime", authenticationOutputModel.getRefreshGeneratedTime());
            }
        }
        editor.apply();
    }

    public static String getNiraPartnerCode() {
        // Reads the value that savePartnerCode trims and stores; "" when none was saved.
        return getSharedPref(NiraApplication.getInstance()).getString("partnerCode", "");
    }

    /**
     * Campaign, channel, channel TTL and remarks are stored exactly as given, with no trimming,
     * and read back with "" as the default.
     */
    public static void saveNiraCampaign(String campaign) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("campaign", campaign);
        editor.apply();
    }

    public static String getNiraCampaign() {
        return getSharedPref(NiraApplication.getInstance()).getString("campaign", "");
    }

    public static void saveNiraChannel(String channel) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("channel", channel);
        editor.apply();
    }

    public static String getNiraChannel() {
        return getSharedPref(NiraApplication.getInstance()).getString("channel", "");
    }

    /**
     * The TTL is kept as text; nothing here parses it, so callers must convert it.
     */
    public static void saveNiraChannelTTL(String ttl) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("channel_ttl", ttl);
        editor.apply();
    }

    public static String getNiraChannelTTL() {
        return getSharedPref(NiraApplication.getInstance()).getString("channel_ttl", "");
    }

    public static void saveNiraChannelRemarks(String remarks) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("channel_remarks", remarks);
        editor.apply();
    }

    public static String getNiraChannelRemarks() {
        return getSharedPref(NiraApplication.getInstance()).getString("channel_remarks", "");
    }

    /**
     * Package-private, so only classes in this package read the token; it returns null, not "",
     * when no token was stored.
     */
    static String getIdToken(Context context) {
        SharedPreferences mPref = getSharedPref(context);
        return mPref.getString("idToken", null);
    }

    public static void saveCurrentLanguage(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("current_language", value);
        editor.apply();
    }

    /**
     * Both overloads read the same key; a null context here still works, because getSharedPref
     * falls back to the application instance.
     */
    public static String getCurrentLanguage(Context context) {
        SharedPreferences mPref = getSharedPref(context);
        return mPref.getString("current_language", null);
    }

    public static String getCurrentLanguage() {
        SharedPreferences mPref = getSharedPref(NiraApplication.getInstance());
        return mPref.getString("current_language", null);
    }

    /**
     * "selected_language" is a separate key from "current_language", so saving one leaves the
     * other unchanged.
     */
    public static void saveSelectedLanguage(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("selected_language", value);
        editor.apply();
    }
    public static String getSelectedLanguage() {
        SharedPreferences mPref = getSharedPref(NiraApplication.getInstance());
        return mPref.getString("selected_language", null);
    }

    /**
     * The caller chooses the key, so getDeviceID must be given the same key to read this value
     * back; it returns "" when absent.
     */
    public static void setDeviceID(Context context, String deviceIdKey, String value){
        SharedPreferences mPref = getSharedPref(context);
        mPref.edit().putString(deviceIdKey, value).apply();
    }

    public static String getDeviceID(Context context, String deviceIdKey) {
        SharedPreferences mPref = getSharedPref(context);
        return mPref.getString(deviceIdKey, "");
    }

    /**
     * Writes under a caller-supplied key, but ifNotOfFirstTime reads the fixed key
     * "ifNotOfFirstTime", so the reader reflects this write only when that exact key is passed.
     */
    public static void setIfNotOfFirstTime(Context context, String ifNotOfFirstTimeKey, boolean value){
        SharedPreferences mPref = getSharedPref(context);
        mPref.edit().putBoolean(ifNotOfFirstTimeKey, value).apply();
    }

    /**
     * Returns false when nothing was stored, so a fresh install reads false.
     */
    public static boolean ifNotOfFirstTime(Context context) {
        SharedPreferences mPref = getSharedPref(context);
        return mPref.getBoolean("ifNotOfFirstTime", false);
    }

    /**
     * The PIN is stored under whatever key the caller passes; getPin needs the same key and
     * returns "" when absent.
     */
    public static void setPin(Context context, String pinKey, String pin){
        SharedPreferences mPref = getSharedPref(context);
        mPref.edit().putString(pinKey, pin).apply();
    }

    public static String getPin(Context context, String pinKey) {
        SharedPreferences mPref = getSharedPref(context);
        return mPref.getString(pinKey, "");
    }


    public static void setLoanID(Context context, String loanIdKey, String loanID) {
        SharedPreferences mPref = getSharedPref(context);
        mPref.edit().putString(loanIdKey, loanID).apply();
    }

    public static String getLoanID(Context context, String loanIdKey) {
        SharedPreferences mPref = getSharedPref(context);
        return mPref.getString(loanIdKey, "");
    }

    /**
     * The single entry point to the store: a null context is replaced by the application instance,
     * and MODE_PRIVATE limits the file to this app. The framework caches one SharedPreferences
     * object per name, so repeated calls do not re-read the file.
     */
    public static SharedPreferences getSharedPref(Context context) {
        Context ctx = (context == null) ? NiraApplication.getInstance() : context;
        return ctx.getSharedPreferences("NIRA_PREF", Context.MODE_PRIVATE);
    }

    /**
     * These generic helpers always use the application instance, so they work without a caller
     * context.
     */
    public static void saveStringPrefs(String key, String value){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStringPrefs(String key){
        // The "" default means callers cannot tell an absent key from a stored empty string.
        return getSharedPref(NiraApplication.getInstance()).getString(key, "");
    }

    public static void saveBooleanPrefs(String key, boolean value){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBooleanPrefs(String key){
        // Returns false both for an absent key and for a stored false.
        return getSharedPref(NiraApplication.getInstance()).getBoolean(key, false);
    }


    public static void saveIntPrefs(String key, int value){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getIntPrefs(String key){
        // Returns 0 when the key is absent.
        return getSharedPref(NiraApplication.getInstance()).getInt(key, 0);
    }

    /**
     * Written through saveStringPrefs, but getSampleNach reads with a null default, so an unset
     * value comes back as null, while getStringPrefs(SAMPLE_NACH) would return "".
     */
    public static void setSampleNach(String value){
        saveStringPrefs(SAMPLE_NACH, value);
    }

    public static String getSampleNach(){
        return getSharedPref(NiraApplication.getInstance()).getString(SAMPLE_NACH, null);
    }

    /**
     * As with the sample value, getLoanNach returns null rather than "" when nothing is stored.
     */
    public static void setLoanNach(String value){
        saveStringPrefs(LOAN_NACH, value);
    }

    public static String getLoanNach(){
        return getSharedPref(NiraApplication.getInstance()).getString(LOAN_NACH, null);
    }


    public static int getPaymentNotificationShownDate(){
        // Stored as an int whose encoding the caller chooses; it reads 0 when never saved.
        return getIntPrefs("PAYMENT_NOTIFICATION_SHOWN_ONDATE");
    }

    public static void savePaymentNotificationShownDate(int date){
        saveIntPrefs("PAYMENT_NOTIFICATION_SHOWN_ONDATE", date);
    }

    /**
     * These fact-dialog flags are only ever set to true here, and no method in this class clears
     * them.
     */
    public static boolean isNIRADisbursalFactDialogShown(){
        return getBooleanPrefs("NIRA_DISBURSAL_FACT_SHOWN");
    }

    public static void saveNIRADisbursalFactDialogShown(){
        saveBooleanPrefs("NIRA_DISBURSAL_FACT_SHOWN", true);
    }

    public static boolean isNIRAPercentFactDialogShown(){
        return getBooleanPrefs("NIRA_PERCENT_FACT_SHOWN");
    }

    public static void saveNIRAPercentFactDialogShown(){
        saveBooleanPrefs("NIRA_PERCENT_FACT_SHOWN", true);
    }

    public static String getNotificationLastUpdatedDate(){
        // Returns the stored yyyy-MM-dd text, or a fixed default date string of the same shape
        // when nothing was saved.
        return getSharedPref(NiraApplication.getInstance()).getString("NOTIIFCATION_LAST_UPSATE_DATE", "2018-04-28");
    }

    // Stores yesterday's date
    public static void saveNotificationLastUpdatedDate(){
        // Uses the device's default time zone. plusDays(-1) handles month and year rollover, so
        // running on the first day of a month stores the last day of the previous month.
        DateTime dt = new DateTime();
        dt = dt.plusDays(-1);

        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("NOTIIFCATION_LAST_UPSATE_DATE", dt.toString("yyyy-MM-dd"));
        editor.apply();
    }

    public static void saveReferOthers(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // value must be non-null, since trim is called on it; " AB12 " is stored as "AB12". The
        // same holds for referral code, pincode, partner code and pay-now link.
        editor.putString("refer_others", value.trim());
        editor.apply();
    }

    public static String getReferOthers() {
        return getSharedPref(NiraApplication.getInstance()).getString("refer_others", "");
    }

    public static void saveReferralCode(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // Only written here; no getter in this class reads "referralCode".
        editor.putString("referralCode", value.trim());
        editor.apply();
    }

    public static void savePincode(String value){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("pinCodePref", value.trim());
        editor.apply();
    }

    public static String getNiraPinCode() {
        return getSharedPref(NiraApplication.getInstance()).getString("pinCodePref", "");
    }

    public static void savePartnerCode(String value){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("partnerCode", value.trim());
        editor.apply();
    }

    public static String getPayNowLink() {
        return getSharedPref(NiraApplication.getInstance()).getString("payNowLink", "");
    }

    public static void savePayNowLink(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("payNowLink", value.trim());
        editor.apply();
    }

    //Rating settings
    public static String getRatingDialogTTL() {
        // A TTL kept as text, with "" when none was saved.
        return getSharedPref(NiraApplication.getInstance()).getString("RATING_DIALOG_TTL", "");
    }

    public static void saveRatingDialogTTL(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("RATING_DIALOG_TTL", value);
        editor.apply();
    }

    public static Boolean getRatingFlag(){
        SharedPreferences mPref = getSharedPref(NiraApplication.getInstance());
        // Defaults to true, so the flag reads true until setRatingFlag stores false; the result is
        // a boxed Boolean.
        return mPref.getBoolean("rate_dialog" , true);
    }

    public static void setRatingFlag(Boolean rateDialog){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // putBoolean takes a primitive, so a null rateDialog is unboxed and throws
        // NullPointerException.
        editor.putBoolean("rate_dialog", rateDialog);
        editor.apply();
    }

    public static void saveSalaryWarningShown() {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // A one-way flag: set to true here and read by isSalaryWarningShown, which returns false
        // until then.
        editor.putBoolean("salary_warning_shown", true);
        editor.apply();
    }

    public static boolean isSalaryWarningShown() {
        SharedPreferences mPref = getSharedPref(NiraApplication.getInstance());
        return mPref.getBoolean("salary_warning_shown", false);
    }

    public static void saveInviteSentToAll() {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // Also one-way: once saved, getInviteSentToAll returns true.
        editor.putBoolean("INVITE_SENT_TO_ALL", true);
        editor.apply();
    }

    public static boolean getInviteSentToAll() {
        SharedPreferences mPref = getSharedPref(NiraApplication.getInstance());
        return mPref.getBoolean("INVITE_SENT_TO_ALL", false);
    }

    public static void saveSelectedExperience(String value) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("USER_EXPERIENCE", value);
        // commit writes to disk on the calling thread before returning, so the value is on disk
        // when the method ends; its boolean result is ignored.
        editor.commit();
    }

    public static String getSelectedExperience() {
        // Returns null, not "", when no experience was saved.
        return getSharedPref(NiraApplication.getInstance()).getString("USER_EXPERIENCE", null);
    }

    public static String getBranchData() {
        // Read-only here; no method in this class writes "branch_data", so it returns "" unless
        // other code writes that key.
        return getSharedPref(NiraApplication.getInstance()).getString("branch_data", "");
    }

    public static void saveReferralDialogShown() {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putBoolean("REFERRAL_DIALOG_shown", true);
        editor.apply();
    }

    public static boolean isReferralDialogShown() {
        SharedPreferences mPref = getSharedPref(NiraApplication.getInstance());
        return mPref.getBoolean("REFERRAL_DIALOG_shown", false);
    }

    public static void saveReferralDiscountData(ReferralRewardsOutputModel referralRewardsOutputModel) {

        // The model must be non-null. Casting to long drops any fractional part toward zero, so an
        // amount of 150.75 is stored as 150.
        long referAmount = (long) referralRewardsOutputModel.getTotalRewardAmount();

        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // Stored under "ref_amount_pref", which no method in this class reads.
        editor.putLong("ref_amount_pref", referAmount);
        editor.apply();
    }

    public static void setDidUserDownloadMandate(boolean isDownloaded) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // Unlike the one-way dialog flags, this can be set back to false.
        editor.putBoolean(DID_USER_DOWNLOAD_MANDATE, isDownloaded);
        editor.apply();
    }

    public static boolean getDidUserDownloadMandate() {
        return getSharedPref(NiraApplication.getInstance()).getBoolean(DID_USER_DOWNLOAD_MANDATE, false);
    }

    public static void setUserAnswerLowCreditQ(boolean isDownloaded) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // The argument is stored as given under DID_USER_ANSWER_LOW_CREDIT_Q;
        // getDidUserAnswerLowCreditQ returns false until it is set.
        editor.putBoolean(DID_USER_ANSWER_LOW_CREDIT_Q, isDownloaded);
        editor.apply();
    }

    public static boolean getDidUserAnswerLowCreditQ() {
        return getSharedPref(NiraApplication.getInstance()).getBoolean(DID_USER_ANSWER_LOW_CREDIT_Q, false);
    }

    public static void saveMandateType(String mandateType){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putString("MANDATE_TYPE", mandateType);
        editor.apply();
    }

    public static String getMandateType(){
        // Falls back to "ManualMandate" when no type was saved.
        return getSharedPref(NiraApplication.getInstance()).getString("MANDATE_TYPE", "ManualMandate");
    }

    public static void saveLocationPingCount() {
        // Reads the current count, with 0 when absent, adds one and writes it back. The first call
        // stores 1 and the next stores 2. apply updates the in-memory map at once, so the next
        // read sees the new count before the disk write ends.
        long count = getLocationPingCount();
        count += 1;

        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        editor.putLong("LOCATION_PING_COUNT", count);
        editor.apply();
    }

    public static long getLocationPingCount() {
        return getSharedPref(NiraApplication.getInstance()).getLong("LOCATION_PING_COUNT", 0);
    }

    public static void setUserPan(String pan) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // A null pan removes the key, after which getUserPan returns its null default.
        editor.putString(USER_PAN, pan);
        editor.apply();
    }

    public static String getUserPan() {
        return getSharedPref(NiraApplication.getInstance()).getString(USER_PAN, null);
    }

    public static void savePANUpdateDate(long date){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // The long is stored as given, in units the caller chooses; getPANUpdateDate returns 0
        // when never saved.
        editor.putLong("PAN_UPDATED_DATE", date);
        editor.apply();
    }

    public static long getPANUpdateDate(){
        return getSharedPref(NiraApplication.getInstance()).getLong("PAN_UPDATED_DATE", 0);
    }

    public static void saveBankStatementUpdateDate(long date){
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // Same scheme as the PAN date: the value is stored as given and reads 0 when absent.
        editor.putLong("BANK_STATEMENT_UPDATED_DATE", date);
        editor.apply();
    }

    public static long getBankStatementUpdateDate(){
        return getSharedPref(NiraApplication.getInstance()).getLong("BANK_STATEMENT_UPDATED_DATE", 0);
    }

    public static void setCIBILRejectWarningShown(boolean isShown) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // Can be set back to false, unlike the one-way dialog flags, so callers can clear it.
        editor.putBoolean(IS_CIBIL_REJECT_WARNING_SHOWN, isShown);
        editor.apply();
    }

    public static boolean getCIBILRejectWarningShown() {
        return getSharedPref(NiraApplication.getInstance()).getBoolean(IS_CIBIL_REJECT_WARNING_SHOWN, false);
    }

    public static void saveUserEnteredOTP(String otp) {
        SharedPreferences.Editor editor = getSharedPref(NiraApplication.getInstance()).edit();
        // The OTP is stored as given, with no trimming; getUserEnteredOTP returns "" when none is
        // stored.
        editor.putString("USER_OTP", otp);
        editor.apply();
    }

    public static String getUserEnteredOTP() {
        return getSharedPref(NiraApplication.getInstance()).getString("USER_OTP", "");
    }
}
