/*
 * Runs one backend request, picked by a string tag, on an AsyncTask worker thread, then delivers
 * the outcome on the main thread. The constructor stores the context, tag and optional input and
 * callback fragment. doInBackground refreshes the session, calls the matching
 * BackgroundTaskUtility method and keeps its result in outputObject. It returns the tag, or
 * "cannot connect" after a client exception. onPostExecute switches on that returned string. It
 * checks the result's type and response code, then calls onSuccess or onFailure on the caller's
 * fragment or activity, posts an EventBus Event, or does nothing. The tag string and the
 * outputObject field are what tie the two phases together.
 */
package com.lanvitro.customer.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunctionException;
import com.amazonaws.services.cognitoidentity.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentity.model.ResourceNotFoundException;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.activity.LoginActivity;
import com.lanvitro.customer.activity.PerfiosActivity;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.activity.eSignActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dbModels.DBPendingDocUpdate;
import com.lanvitro.customer.fragments.AddressPopulateFragment;
import com.lanvitro.customer.fragments.BankStatementFragment;
import com.lanvitro.customer.fragments.CibilRepingAndBankStatementUpload;
import com.lanvitro.customer.fragments.ContactNiraFragment;
import com.lanvitro.customer.fragments.CreditLinefragment;
import com.lanvitro.customer.fragments.FinalApprovalFragmentNew;
import com.lanvitro.customer.fragments.InInPrincipleFragment;
import com.lanvitro.customer.fragments.KYCFragmentNew;
import com.lanvitro.customer.fragments.LoanAgreementFragment;
import com.lanvitro.customer.fragments.ManualMandate;
import com.lanvitro.customer.fragments.PaymentFragment;
import com.lanvitro.customer.fragments.PreApprovalFragment;
import com.lanvitro.customer.fragments.ProductPageFragmet;
import com.lanvitro.customer.fragments.ProfileFragment;
import com.lanvitro.customer.fragments.ReferralCreditLimitFragment;
import com.lanvitro.customer.fragments.ReferralRewardFragment;
import com.lanvitro.customer.fragments.RewardFragment;
import com.lanvitro.customer.fragments.SchedulePickupFragment;
import com.lanvitro.customer.fragments.SearchFragment;
import com.lanvitro.customer.fragments.SelfieFragment;
import com.lanvitro.customer.fragments.SettingsFragment;
import com.lanvitro.customer.fragments.SubsequentLoanUploadBSFragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.fragments.UploadBankStatementFragment;
import com.lanvitro.customer.fragments.WorkEmailAuthenticationFragment;
import com.lanvitro.customer.fragments.ZeroPctEMIFragment;
import com.lanvitro.customer.model.AccountDetailsInput;
import com.lanvitro.customer.model.ContactUsInput;
import com.lanvitro.customer.model.CreateMandateNBFC2Request;
import com.lanvitro.customer.model.CreateMandateNBFC2Response;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.DealSweetenerInput;
import com.lanvitro.customer.model.DealSweetenerOutput;
import com.lanvitro.customer.model.DeleteAccountInput;
import com.lanvitro.customer.model.EmailInput;
import com.lanvitro.customer.model.EsignInput;
import com.lanvitro.customer.model.EsignOutput;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchLoanEMIInput;
import com.lanvitro.customer.model.FetchLoanEMIOutput;
import com.lanvitro.customer.model.FetchPerfiosUrlInput;
import com.lanvitro.customer.model.FetchRefInput;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.InInPrincipleOutput;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.model.KycOutput;
import com.lanvitro.customer.model.LinkInput;
import com.lanvitro.customer.model.LinkOutput;
import com.lanvitro.customer.model.LoanDetailOutput;
import com.lanvitro.customer.model.LoanDetailsInput;
import com.lanvitro.customer.model.LoanDocInput;
import com.lanvitro.customer.model.LoanDocOutput;
import com.lanvitro.customer.model.LoanRejectOutput;
import com.lanvitro.customer.model.LoginInputModel;
import com.lanvitro.customer.model.LoginOutputModel;
import com.lanvitro.customer.model.NBFC2LoanAgreementRequest;
import com.lanvitro.customer.model.NBFC2LoanAgreementResponse;
import com.lanvitro.customer.model.PANAadhaarAndSelfieOutput;
import com.lanvitro.customer.model.PanAadharAndSelfieInput;
import com.lanvitro.customer.model.PerfiosInputModel;
import com.lanvitro.customer.model.PinCodeInput;
import com.lanvitro.customer.model.PinCodeOutput;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.ProfileAndEducationalOutput;
import com.lanvitro.customer.model.ReceiveNotificationOrSMSInput;
import com.lanvitro.customer.model.RefData;
import com.lanvitro.customer.model.ReferralRewardsOutputModel;
import com.lanvitro.customer.model.ReferralScoreOutputModel;
import com.lanvitro.customer.model.RevokeDeviceTokenInputModel;
import com.lanvitro.customer.model.SMSInput;
import com.lanvitro.customer.model.SalarySlipInput;
import com.lanvitro.customer.model.SavePaymentLogInput;
import com.lanvitro.customer.model.SavePaymentLogOutput;
import com.lanvitro.customer.model.SchedulePickUpRequest;
import com.lanvitro.customer.model.SchedulePickupResponse;
import com.lanvitro.customer.model.SearchInput;
import com.lanvitro.customer.model.SendMandateNBFC2Request;
import com.lanvitro.customer.model.SendMandateNBFC2Response;
import com.lanvitro.customer.model.Status;
import com.lanvitro.customer.model.SubsequentAccountDetailInput;
import com.lanvitro.customer.model.SubsequentBSResponse;
import com.lanvitro.customer.model.SystemStatusInput;
import com.lanvitro.customer.model.UpdateChannelInput;
import com.lanvitro.customer.model.UpdateNiraChannelOutput;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.model.UserDeviceInfo;
import com.lanvitro.customer.model.UserPhoneDetailsInput;
import com.lanvitro.customer.model.VerifyEmailResponse;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.repository.NiraRepository;
import com.lanvitro.customer.sessionManagement.Session;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraLog;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The String passed from doInBackground to onPostExecute only selects the handler, while the
 * payload travels in outputObject. As with any AsyncTask, an instance can be executed once, so
 * every request needs a new BackgroundTask.
 */
public class BackgroundTask extends AsyncTask<Void, Void, String> {
    /**
     * Log tag for the start and end timing lines written around each network call.
     */
    private final String TAG = BackgroundTask.class.getName();

    /**
     * Used on the worker thread to build the Session and the BackgroundTaskUtility. In
     * onPostExecute it is also cast to concrete activities (LoginActivity, AutoDebitActivity,
     * eSignActivity, PerfiosActivity), so those tags need the matching activity passed in.
     */
    private Context context;
    /**
     * Selects the branch in both switches, which compare case-sensitively, while the session and
     * exception checks ignore case. For example, "FETCHREFDATA" would skip the session refresh but
     * match no switch case, so nothing would run.
     */
    private String tag;
    /**
     * Cast to the type each tag expects. A wrong type throws ClassCastException inside the try,
     * which lands in the generic catch, so the caller only sees a null outputObject.
     */
    private Object inputObject;
    /**
     * Written by doInBackground and read by onPostExecute. AsyncTask makes the worker-thread write
     * visible to the main thread. It stays null when the request throws, is skipped, or returns
     * nothing.
     */
    private Object outputObject;
    /**
     * Receiver of most callbacks and may be null. instanceof branches then skip the callback, but
     * branches that cast without checking need a fragment of the expected class.
     */
    private SuperFragment fragment;

    /**
     * Read only by the downloadFileFromS3 case, together with bucketName.
     */
    private String fileName;
    private String bucketName;

    /**
     * Set only by the five-argument constructor and handed to fetchFileFromS3. For other
     * constructors it stays null.
     */
    private ProgressDialog progressDialog;
    //room dependencies
    private NiraRepository niraRepository;

    /**
     * Suits tags that need no input. With no fragment, their results reach the EventBus, such as
     * loan or syncUserData, or go nowhere.
     */
    public BackgroundTask(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    /**
     * The usual form for screen flows: the input goes to the utility call and the fragment
     * receives the onSuccess or onFailure callback.
     */
    public BackgroundTask(Context context, SuperFragment fragment, String tag, Object inputObject) {
        this.context = context;
        this.tag = tag;
        this.inputObject = inputObject;
        this.fragment = fragment;
    }

    /**
     * For fragment requests that take no input, such as fetchCreditLine, REJECTED_LOAN or
     * FetchReferralScore.
     */
    public BackgroundTask(Context context, SuperFragment fragment, String tag) {
        this.context = context;
        this.tag = tag;
        this.fragment = fragment;
    }

    /**
     * S3 download without a dialog. progressDialog stays null and is passed on as null.
     */
    public BackgroundTask(Context context, String fileName, String bucketName, String tag) {
        this.context = context;
        this.fileName = fileName;
        this.bucketName = bucketName;
        this.tag = tag;
    }

    /**
     * S3 download that also hands a ProgressDialog to fetchFileFromS3.
     */
    public BackgroundTask(Context context, String fileName, String bucketName, String tag, ProgressDialog progressDialog) {
        this.context = context;
        this.fileName = fileName;
        this.bucketName = bucketName;
        this.tag = tag;
        this.progressDialog = progressDialog;
    }

    /**
     * For tags whose result goes to the EventBus or to the context activity, such as login, eSign
     * or fetchPerfiosUrl, so fragment stays null.
     */
    public BackgroundTask(Context context, String tag, Object inputObject) {
        this.context = context;
        this.tag = tag;
        this.inputObject = inputObject;
    }

    /**
     * Same as the input-only form, but also keeps the repository passed in.
     */
    public BackgroundTask(Context context, String tag, Object inputObject, NiraRepository niraRepository) {
        this.context = context;
        this.tag = tag;
        this.inputObject = inputObject;
        this.niraRepository = niraRepository;
    }

    @Override
    protected String doInBackground(Void... arg0) {
        // Start timestamp for the duration logged at the end. The early "cannot connect" return
        // skips that end log.
        long start = new Date().getTime();
        // Every run starts at maximum priority. Background-style cases such as SYNC_DATA,
        // phoneDetails and fetchRefData lower it to normal, and geoLocation lowers it to minimum,
        // before doing their work.
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        NiraLog.d(TAG, "NETWORK CALL TIME " + tag + " START ");
        try {
            // Reference data is fetched without refreshing the session.
            if (!tag.equalsIgnoreCase("fetchRefData")) {
                // Runs before every request except fetchRefData. If the refresh throws, the
                // utility call is never made and the exception goes to the catches below; a
                // Cognito expiry there can log the user out.
                new Session(context).refreshSession();
            }

            // A new utility per run, built on the same context, does the actual network work for
            // every case below.
            BackgroundTaskUtility task = new BackgroundTaskUtility(context);
            // A tag with no case does nothing here: outputObject stays null and the tag is still
            // returned, so onPostExecute decides what, if anything, the caller sees.
            switch (tag) {
                case "SYNC_DATA": {
                    // Lowered to normal priority; it produces no outputObject, and onPostExecute
                    // has no case for SYNC_DATA.
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    CommonUtility.syncData();
                    break;
                }
                case "Notification": {
                    // The input is a String. The result is posted on the EventBus under the same
                    // tag.
                    outputObject = task.fetchNotifications((String) inputObject);
                    break;
                }
                case "markNotificationAsRead": {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // Takes no input; the result is posted as an Event by onPostExecute.
                    outputObject = task.markNotificationAsRead();
                    break;
                }
                case "updateUserDocDetails": {
                    // The result is posted as an Event; the existing note in onPostExecute covers
                    // its meaning.
                    outputObject = task.updateUserDocDetails((DBPendingDocUpdate) inputObject);
                    break;
                }
                // Both link tags run the same call. onPostExecute handles them separately, and
                // only linkUserLogin can report an OTP-sent state.
                case "linkUserConnect":
                case "linkUserLogin": {
                    outputObject = task.linkUserLogin((LinkInput) inputObject);
                    break;
                }
                case "sendVerificationEmail": {
                    // The result must be a VerifyEmailResponse for onPostExecute to report success
                    // to WorkEmailAuthenticationFragment.
                    outputObject = task.sendVerificationEmail((String) inputObject);
                    break;
                }
                case "phoneDetails": {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // Normal priority. onPostExecute has no case for phoneDetails, so nobody is
                    // notified.
                    outputObject = task.updateUserPhoneDetails((UserPhoneDetailsInput) inputObject);
                    break;
                }
                case "PerfiosBankStatementDetails": {
                    // Shares its result handling with accountDetails in onPostExecute.
                    outputObject = task.saveNiraTransactionID((PerfiosInputModel) inputObject);
                    break;
                }
                case "aadhaar": {
                    // No input. onPostExecute has no "aadhaar" case, so the result is not
                    // delivered by this class.
                    outputObject = task.fetchAadhaarDetails();
                    break;
                }
                case "aadhaarVerificationDetails": {
                    // The input is the Aadhaar number as a String. Only a KYCFragmentNew caller is
                    // notified.
                    outputObject = task.saveAadhaarNumber((String) inputObject);
                    break;
                }
                case "saveProfile": {
                    // The result type decides the outcome later: ProfileFragment wants a
                    // ProfileAndEducationalOutput, while KYCFragmentNew wants a Status.
                    outputObject = task.saveProfileAndEducationalDetail((ProfileAndEducationalInput) inputObject);
                    break;
                }
                case "syncUserData": {
                    // No input. A FetchResponse result is posted with the tag as the Event's first
                    // argument.
                    outputObject = task.syncUserInfo();
                    break;
                }
                case "uploadFileToS3": {
                    // Single-file upload. The later handling depends on which fragment asked, and
                    // a "cannot connect" String counts as failure for all but SelfieFragment.
                    outputObject = task.uploadFileToS3((UploadFileToS3Input) inputObject);
                    break;
                }
                case "uploadKYCDocToS3": {
                    // Uploads a list of files. A non-null String other than "cannot connect"
                    // counts as success for the listed fragments.
                    outputObject = task.uploadFileListToS3((UploadFileToS3Input) inputObject);
                    break;
                }
                case "uploadBankStatementsToS3": {
                    // Unlike the other uploads, the fragment is passed into the utility call as
                    // well as receiving the callback.
                    outputObject = task.uploadBankStatementsToS3((UploadFileToS3Input) inputObject, fragment);
                    break;
                }
                case "keyDeleteAccount": {
                    // The result is handled by casting fragment to SettingsFragment without a type
                    // check.
                    outputObject = task.deleteAccount((DeleteAccountInput) inputObject);
                    break;
                }
                case "downloadFileFromS3": {
                    // Uses the constructor's fileName, bucketName and progressDialog. outputObject
                    // is never set, and onPostExecute has no case for this tag.
                    task.fetchFileFromS3(context, fileName, bucketName, progressDialog);
                    break;
                }
                case "accountDetails": {
                    outputObject = task.updateBankDetails((AccountDetailsInput) inputObject);
                    break;
                }
                case "subsequentLoanAccountDetails": {
                    // onPostExecute casts this result to SubsequentBSResponse before any type
                    // check.
                    outputObject = task.subsequentLoanUpdateBankDetails((SubsequentAccountDetailInput) inputObject);
                    break;
                }
                case "fetchRefData": {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // The one request that skips the session refresh. It also runs at normal
                    // priority.
                    outputObject = task.getReferenceData((FetchRefInput) inputObject);
                    break;
                }
                case "contactNIRA": {
                    // A non-null result counts as success for ContactNiraFragment.
                    outputObject = task.contactNIRA((ContactUsInput) inputObject);
                    break;
                }
                case "requestID": {
                    // The input is a DBAadhaar record. No onPostExecute case exists for requestID.
                    outputObject = task.saveAadhaarRequest((DBAadhaar) inputObject);
                    break;
                }
                case "search": {
                    // onPostExecute reads the table name back from the same SearchInput to tell
                    // the fragment which table the list belongs to.
                    outputObject = task.search((SearchInput) inputObject);
                    break;
                }
                case "syncPhoneAndFBContact": {
                    // Does nothing, so the tag is returned with outputObject null, and
                    // onPostExecute has no case for it.
                    break;
                }
                case "ReferralRewards": {
                    // A null input skips the call and leaves outputObject null, which the handler
                    // reports as an error to the reward fragments.
                    if (null != inputObject) {
                        outputObject = task.FetchReferralLambdaCall(inputObject.toString());
                    }
                    break;
                }
                case "FB_REFERRAL": {
                    // Also guarded against null input. onPostExecute has no FB_REFERRAL case.
                    if (null != inputObject) {
                        outputObject = task.ValidateFBReferral(inputObject.toString());
                    }
                    break;
                }
                case "geoLocation": {
                    // Lowest priority, since it is a periodic location ping. The input is used as
                    // a raw List.
                    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                    outputObject = task.saveGeoLocationPing((List) inputObject);
                    break;
                }
                case "eKyc": {
                    // No input. onPostExecute has no eKyc case.
                    outputObject = task.verifyEKYCDummy();
                    break;
                }
                case "PinCode": {
                    // The same result is handled three ways in onPostExecute, depending on whether
                    // the caller is an address, pickup or in-principle fragment.
                    outputObject = task.checkIfPinCodeIsServed((PinCodeInput) inputObject);
                    break;
                }
                case "eSign": {
                    // eSign, eMandate and GenerateMandateAndSendEmail share one success and error
                    // path in onPostExecute.
                    outputObject = task.esignUpload((EsignInput) inputObject);
                    break;
                }
                case "eMandate": {
                    // Takes the same EsignInput type as eSign.
                    outputObject = task.createEmandate((EsignInput) inputObject);
                    break;
                }
                case "ManualMandate": {
                    // onPostExecute treats any non-null result as success.
                    outputObject = task.sendMandate((EsignInput) inputObject);
                    break;
                }
                case "Schedule Pickup": {
                    // The tag contains a space and must match exactly, as must "Identity Proof"
                    // and "Employee ID".
                    outputObject = task.schedulePickup((SchedulePickUpRequest) inputObject);
                    break;
                }
                case "Identity Proof": {
                    // Identity Proof and Employee ID run the same kyc call. Identity Proof
                    // additionally needs a SUCCESS_CODE response to count as success.
                    outputObject = task.kyc((KycInput) inputObject);
                    break;
                }
                case "Employee ID": {
                    // Any KycOutput counts as success for this tag, whatever its response code.
                    outputObject = task.kyc((KycInput) inputObject);
                    break;
                }
                case "CheckNiraSystemStatus": {
                    // The result is posted with the tag as the Event's first argument.
                    outputObject = task.checkNiraSystemStatus((SystemStatusInput) inputObject);
                    break;
                }
                case "PANAadhaarAndSelfie": {
                    // onPostExecute reports through a SelfieFragment and uses the response message
                    // on non-success codes.
                    outputObject = task.panAadhaarAndSelfie((PanAadharAndSelfieInput) inputObject);
                    break;
                }
                case "profilePictureComparision": {
                    // The input is a String. The result is handled together with uploadFileToS3.
                    outputObject = task.profilePicComparision((String) inputObject);
                    break;
                }
                case "SalarySlip": {
                    // No onPostExecute case exists for SalarySlip.
                    outputObject = task.salarySlipParsing((SalarySlipInput) inputObject);
                    break;
                }

                case "UpdateNiraChannel": {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // On a UpdateNiraChannelOutput, onPostExecute stores it through a new utility
                    // on the main thread.
                    outputObject = task.updateNiraChannel((UpdateChannelInput) inputObject);
                    break;
                }
                case "saveProfileInfo": {
                    // Success for KYCFragmentNew and InInPrincipleFragment requires a Status
                    // result.
                    outputObject = task.saveProfileInfo((ProfileAndEducationalInput) inputObject);
                    break;
                }
                case "SendEmailToNira": {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // Normal priority. No onPostExecute case exists for this tag.
                    outputObject = task.SendEmailToNira((EmailInput) inputObject);
                    break;
                }
                case "SaveLanguageAndUserDeviceInfo": {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // Its onPostExecute case breaks into the shared trailing code instead of
                    // returning.
                    outputObject = task.SaveUserInfo((UserDeviceInfo) inputObject);
                    break;
                }
                case "vendorDetails" : {
                    // No input; the result is posted on the EventBus.
                    outputObject = task.vendorDetails();
                    break;
                }
                case "SendSMSService" : {
                    Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    // Normal priority. No onPostExecute case exists for this tag.
                    outputObject = task.sendSMSService((SMSInput) inputObject);
                    break;
                }
                case "fetchPerfiosUrl" : {
                    // The context must be a PerfiosActivity, which onPostExecute casts to.
                    outputObject = task.fetchPerfiosUrl((FetchPerfiosUrlInput) inputObject);
                    break;
                }
                case "LoanAgreement" : {
                    // The caller must be a FinalApprovalFragmentNew, which onPostExecute casts to
                    // without a check.
                    outputObject = task.generateLoanAgreement((NBFC2LoanAgreementRequest) inputObject);
                    break;
                }

                case "uploadSignedMandateorLoanAgreement" : {
                    // onPostExecute only checks this result's type; no fragment, activity or event
                    // receives it.
                    outputObject = task.uploadLoanDocument((LoanDocInput) inputObject);
                    break;
                }
                case "uploadNACHorLoanAgreement" : {
                    // The response's status decides success, and a null status counts as failure.
                    outputObject = task.UploadMandate((SendMandateNBFC2Request) inputObject);
                    break;
                }
                case "GenerateMandateAndSendEmail" : {
                    // Shares the eSign result handling; a CreateMandateNBFC2Response counts as
                    // success.
                    outputObject = task.GenerateMandateAndSendEmail((CreateMandateNBFC2Request) inputObject);
                    break;
                }
                case "AppFeedback" : {
                    // The input is a JSONObject. No onPostExecute case exists for AppFeedback.
                    outputObject = task.submitAppFeedback((JSONObject)inputObject);
                    break;
                }
                case "SavePaymentLog" : {
                    // A missing status or a null result reports failure to PaymentFragment.
                    outputObject = task.SavePaymentLog((SavePaymentLogInput) inputObject);
                    break;
                }
                case "FetchReferralScore" : {
                    // No input; success reaches RewardFragment or ReferralCreditLimitFragment.
                    outputObject = task.fetchReferralScore();
                    break;
                }
                case "ININPRINCIPLE_DECISION" : {
                    // A response is passed on to InInPrincipleFragment as success or failure based
                    // on its response code.
                    outputObject = task.ininPrincipleDecision((ProfileAndEducationalInput) inputObject);
                    break;
                }

                case "enableOrDisableNotificationOrSMS": {
                    // The result is posted on the EventBus under this tag.
                    outputObject = task.enableOrDisableNotificationOrSMS((ReceiveNotificationOrSMSInput) inputObject);
                    break;
                }

                // Three tags share fetchEMI. loan_emi and loan_payment post the result as an
                // Event, while FETCH_EMI_DETAILS shows a late-payment notification instead.
                case "loan_emi":
                case "loan_payment":
                case "FETCH_EMI_DETAILS": {
                    outputObject = task.fetchEMI((FetchLoanEMIInput) inputObject);
                    break;
                }
                case "fetchCreditLine": {
                    // Success needs a CreditLineOutput with SUCCESS_CODE, otherwise the fragments
                    // get onError with a Status or null.
                    outputObject = task.fetchCreditLine();
                    break;
                }
                case "REJECTED_LOAN": {
                    // Handled like loanRequest failures, with a server or cannot-connect message
                    // or null.
                    outputObject = task.fetchRejectedLoan();
                    break;
                }
                case "signOut": {
                    // If the result is the String "signOut", onPostExecute clears data and
                    // restarts at the splash screen; any other result is posted as an Event.
                    outputObject = task.signOut((RevokeDeviceTokenInputModel) inputObject);
                    break;
                }
                case "loan": {
                    // No input; the result is posted on the EventBus.
                    outputObject = task.fetchLoans();
                    break;
                }
                case "dealSweetner": {
                    // Only a PreApprovalFragment caller is notified.
                    outputObject = task.fetchDealSweetner((DealSweetenerInput) inputObject);
                    break;
                }
                case "loanRequest": {
                    // Three response codes count as success in onPostExecute.
                    outputObject = task.applyForLoanLambda((LoanDetailsInput) inputObject);
                    break;
                }
                case "login": {
                    if (null != inputObject) {
                        // A null input leaves outputObject null, which onPostExecute passes to
                        // errorCallBack if the context is a LoginActivity.
                        outputObject = task.loginLambdaCall((LoginInputModel) inputObject);
                    }
                    break;
                }
            }
        } catch (ResourceNotFoundException | LambdaFunctionException | NotAuthorizedException e) {
            // An expired Cognito identity logs the user out, except during user data sync and notification fetches.
            if (e.getMessage().contains("AmazonCognitoIdentity") && !tag.equalsIgnoreCase("syncUserData") && !tag.equalsIgnoreCase("Notification")) {
                // Logging out here runs on the worker thread, before onPostExecute. That handler
                // still runs afterwards with outputObject null.
                NiraLog.devErrorToast("AmazonCognitoIdentityExpired");
                CommonUtility.logOutUser(context);
            } else {
                // Other service errors are only toasted and logged. The tag is still returned, so
                // the tag's handler runs and sees a null outputObject as failure.
                NiraLog.devErrorToast(tag + "_failed");
                NiraLog.printStackTraceDev(e);
            }
        } catch (AmazonClientException e) {
            // In the AWS SDK the exception types caught above extend AmazonClientException, so
            // that catch must stay first. "cannot connect" matches no onPostExecute case, so after
            // this return the caller gets no callback or event.
            NiraLog.printStackTraceDev(e);
            return "cannot connect";
        } catch (IllegalArgumentException e) {
            // Toast only, with no stack trace. outputObject stays null and the tag is still
            // returned.
            NiraLog.devErrorToast(tag + "_failed");
        } catch (Exception e) {
            // Catches everything else, including ClassCastException from an input of the wrong
            // type and failures inside the handlers' utility calls.
            NiraLog.devErrorToast(tag + "_failed");
            NiraLog.printStackTrace(e);
        }
        // Elapsed time for this tag, in milliseconds. It is logged after both normal completion
        // and caught exceptions, except the client-exception return.
        NiraLog.d(TAG, "NETWORK CALL TIME " + tag + " END miliseconds -> " + (new Date().getTime() - start));
        // Returning the tag, not the result, lets onPostExecute pick the handler even when the
        // request failed.
        return tag;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread, so the fragment and activity callbacks below may touch the UI.
        super.onPostExecute(result);
        // Logs the raw payload before any handling.
        NiraLog.d("EVENT_REF onpost", "" + outputObject);
        // Checked before the switch, whatever the tag. The result must be exactly the String
        // "signOut", ignoring case, to take this path.
        if (null != outputObject && outputObject instanceof String && outputObject.toString().equalsIgnoreCase("signOut")) {
            // Local data is cleared before the splash screen starts, so the new screen opens
            // without the old user's data.
            CommonUtility.clearData(context);
            Intent in = new Intent(context, SplashScreenActivity.class);
            // NEW_TASK lets the activity start when context is not an Activity, and CLEAR_TOP
            // removes activities above the splash if one is already running.
            in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(in);
        } else {
            // Default event label. The link cases set it to the tag or an OTP state before
            // posting.
            String status = "error";
            // Each case either returns, or breaks to the shared code at the end. "cannot connect"
            // and tags with no case, such as SYNC_DATA or geoLocation, reach default and end with
            // no callback.
            switch (result) {
                case "Notification": {
                    // The Event carries the payload first and the tag second, as most posts here
                    // do.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "markNotificationAsRead": {
                    // Same delivery as Notification: the raw payload, possibly null, is posted
                    // under the tag.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                // The payload is the retried document request's result, null when it failed.
                case "updateUserDocDetails": {
                    // Timing trace for the document upload flow, logged just before the event is
                    // posted.
                    NiraLog.d("UPLOAD_DOC 13", CommonUtility.getTime());
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "linkUserLogin": {
                    status = "error";
                    // Example: SUCCESS_CODE gives the label "linkUserLogin", LINK_OTP_SENT gives
                    // "otpSentSuccessfully", and any other code, null or other type gives "error".
                    // The payload is posted unchanged in every case.
                    if (outputObject instanceof LinkOutput) {
                        LinkOutput transientOutput = (LinkOutput) outputObject;
                        if (transientOutput.getStatus().getResCode() == Constants.SUCCESS_CODE)
                            status = result;
                        else if (transientOutput.getStatus().getResCode() == Constants.LINK_OTP_SENT)
                            status = "otpSentSuccessfully";
                    }
                    EventBus.getDefault().post(new Event(outputObject, status));
                    return;
                }
                case "linkUserConnect": {
                    status = "error";
                    // Unlike linkUserLogin, there is no OTP state. Any code other than
                    // SUCCESS_CODE posts "error".
                    if (outputObject instanceof LinkOutput) {
                        LinkOutput transientOutput = (LinkOutput) outputObject;
                        if (transientOutput.getStatus().getResCode() == Constants.SUCCESS_CODE)
                            status = result;
                    }
                    NiraLog.d(TAG, status);
                    EventBus.getDefault().post(new Event(outputObject, status));
                    return;
                }
                case "sendVerificationEmail": {
                    // fragment must be a WorkEmailAuthenticationFragment. A result that is not a
                    // VerifyEmailResponse, including null, becomes a Status carrying the
                    // cannot-connect text.
                    if (outputObject instanceof VerifyEmailResponse) {
                        VerifyEmailResponse response = (VerifyEmailResponse) outputObject;
                        // A response with a non-success code passes its own Status to onError, so
                        // the fragment can show the server's message.
                        if (response.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                            ((WorkEmailAuthenticationFragment) fragment).onSuccess(response);
                        } else {
                            ((WorkEmailAuthenticationFragment) fragment).onError(response.getStatus());
                        }
                    } else {
                        ((WorkEmailAuthenticationFragment) fragment).onError(new com.lanvitro.customer.model.Status(context.getResources().getString(R.string.cannot_connect)));
                    }
                    return;
                }
                case "PerfiosBankStatementDetails":
                case "accountDetails": {
                    // Any non-null result counts as success for all three bank statement
                    // fragments. BankStatementFragment also receives the tag, so it can tell
                    // PerfiosBankStatementDetails from accountDetails.
                    if (fragment instanceof UploadBankStatementFragment) {
                        if (null != outputObject) {
                            ((UploadBankStatementFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((UploadBankStatementFragment) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof BankStatementFragment) {
                        if (null != outputObject) {
                            ((BankStatementFragment) fragment).onSuccess(outputObject, result);
                        } else {
                            ((BankStatementFragment) fragment).onFailure(outputObject, result);
                        }
                    } else if (fragment instanceof CibilRepingAndBankStatementUpload) {
                        // CibilRepingAndBankStatementUpload receives the tag on success but not on
                        // failure.
                        if (null != outputObject) {
                            ((CibilRepingAndBankStatementUpload) fragment).onSuccess(outputObject, result);
                        } else {
                            ((CibilRepingAndBankStatementUpload) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                // doInBackground has no case for this tag, so the posted payload is null
                // when it comes through this class.
                case "aadharVerification": {
                    // The payload is posted under this tag like the plain EventBus cases.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "aadhaarVerificationDetails": {
                    // Any non-null result is success. Callers other than KYCFragmentNew get no
                    // callback.
                    if (fragment instanceof KYCFragmentNew) {
                        if (null != outputObject) {
                            ((KYCFragmentNew) fragment).onSuccess(outputObject, result);
                        } else {
                            ((KYCFragmentNew) fragment).onFailure(outputObject, result);
                        }
                    }
                    return;
                }
                case "saveProfile": {
                    /**
                     * Saving the profile details in profile
                     */
                    if (fragment instanceof ProfileFragment) {
                        // ProfileFragment needs a ProfileAndEducationalOutput. Any other result,
                        // including a Status, is reported through onError.
                        if (null != outputObject && outputObject instanceof ProfileAndEducationalOutput) {
                            ((ProfileFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((ProfileFragment) fragment).onError(outputObject);
                        }
                    } else if (fragment instanceof KYCFragmentNew) {
                        // KYCFragmentNew needs a Status from the same call, so the result type,
                        // not a response code, decides success here.
                        if (null != outputObject && outputObject instanceof com.lanvitro.customer.model.Status) {
                            ((KYCFragmentNew) fragment).onSuccess(outputObject);
                        } else {
                            ((KYCFragmentNew) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                case "saveProfileInfo": {
                    if (fragment instanceof KYCFragmentNew) {
                        // A Status object counts as success whatever its response code, for both
                        // fragments.
                        if (null != outputObject && outputObject instanceof com.lanvitro.customer.model.Status) {
                            ((KYCFragmentNew) fragment).onSuccess(outputObject);
                        } else {
                            ((KYCFragmentNew) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof InInPrincipleFragment) {
                        // InInPrincipleFragment also receives the tag, which its callbacks use to
                        // tell this request from others.
                        if (null != outputObject && outputObject instanceof com.lanvitro.customer.model.Status) {
                            ((InInPrincipleFragment) fragment).onSuccess(outputObject, result);
                        } else {
                            ((InInPrincipleFragment) fragment).onFailure(outputObject, result);
                        }
                    }
                    return;
                }
                case "login": {
                    // Example: SUCCESS_CODE with no authentication output becomes
                    // "otpSentSuccessfully", SUCCESS_CODE with one keeps "login", and any other
                    // code becomes "error". context must be a LoginActivity on this path.
                    if (outputObject instanceof LoginOutputModel) {
                        LoginOutputModel loginOutputModel = (LoginOutputModel) outputObject;
                        if (loginOutputModel.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                            if (loginOutputModel.getAuthenticationOutput() == null)
                                result = "otpSentSuccessfully";
                        } else {
                            result = "error";
                        }
                        ((LoginActivity) context).onSuccess(loginOutputModel, result);
                    } else {
                        // Null or other result types go to errorCallBack, which is called only
                        // after checking the activity type.
                        if (context instanceof LoginActivity) {
                            ((LoginActivity) context).errorCallBack(outputObject);
                        }
                    }
                    return;
                }
                case "syncUserData": {
                    if (outputObject instanceof FetchResponse) {
                        FetchResponse response = (FetchResponse) outputObject;
                        // The argument order is reversed from most posts here: the tag comes first
                        // and the response second. Results that are not a FetchResponse are
                        // dropped.
                        EventBus.getDefault().post(new Event(tag, response));
                    }
                    return;
                }
                case "profilePictureComparision":
                case "uploadFileToS3": {
                    // SelfieFragment accepts any non-null result. The other fragments need a
                    // String result that is not "cannot connect".
                    if (fragment instanceof SelfieFragment) {
                        if (outputObject != null) {
                            ((SelfieFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((SelfieFragment) fragment).onFailure(null);
                        }
                    } else if (fragment instanceof BankStatementFragment) {
                        if (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect")) {
                            ((BankStatementFragment) fragment).onSuccess(outputObject, result);
                        } else {
                            ((BankStatementFragment) fragment).onFailure(outputObject, result);
                        }
                    } else if (fragment instanceof KYCFragmentNew) {
                        if (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect")) {
                            ((KYCFragmentNew) fragment).onSuccess(outputObject);
                        } else {
                            ((KYCFragmentNew) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof ManualMandate) {
                        // Example: "cannot connect" is a non-null String but fails the first test,
                        // so ManualMandate gets onFailure("cannot connect"). A non-String result
                        // gets its toString(), and null calls the no-argument onFailure.
                        if (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect")) {
                            ((ManualMandate) fragment).onSuccess(outputObject);
                        } else if (outputObject != null) {
                            ((ManualMandate) fragment).onFailure(outputObject.toString());
                        } else {
                            ((ManualMandate) fragment).onFailure();
                        }
                    }
                    return;
                }
                case "uploadKYCDocToS3": {
                    if (fragment instanceof KYCFragmentNew) {
                        // A String result other than "cannot connect" counts as success for all
                        // three fragments handled here.
                        if (null != outputObject && outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect")) {
                            ((KYCFragmentNew) fragment).onSuccess(outputObject);
                        } else {
                            ((KYCFragmentNew) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof WorkEmailAuthenticationFragment) {
                        if (null != outputObject && (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect"))) {
                            ((WorkEmailAuthenticationFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((WorkEmailAuthenticationFragment) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof UploadBankStatementFragment) {
                        if (null != outputObject && (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect"))) {
                            ((UploadBankStatementFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((UploadBankStatementFragment) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                case "uploadBankStatementsToS3": {
                    if (fragment instanceof UploadBankStatementFragment) {
                        // Same String rule as uploadKYCDocToS3, for the two bank statement upload
                        // fragments.
                        if (null != outputObject && (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect"))) {
                            ((UploadBankStatementFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((UploadBankStatementFragment) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof SubsequentLoanUploadBSFragment) {
                        if (null != outputObject && (outputObject instanceof String && !((String) outputObject).equalsIgnoreCase("cannot connect"))) {
                            ((SubsequentLoanUploadBSFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((SubsequentLoanUploadBSFragment) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                case "subsequentLoanAccountDetails": {
                    /**
                     * Saved bank account details
                     */
                    SubsequentBSResponse subsequentBSResponse = (SubsequentBSResponse) outputObject;
                    // The result was cast to SubsequentBSResponse above, so it must be that type
                    // or null. Two separate checks are used, and each fragment type receives its
                    // own callback form.
                    if (fragment instanceof CibilRepingAndBankStatementUpload) {
                        if (null != subsequentBSResponse) {
                            ((CibilRepingAndBankStatementUpload) fragment).onSuccess(subsequentBSResponse, result);
                        } else {
                            ((CibilRepingAndBankStatementUpload) fragment).onFailure(subsequentBSResponse);
                        }
                    }
                    if (fragment instanceof SubsequentLoanUploadBSFragment) {
                        // SubsequentLoanUploadBSFragment gets the raw result on success and null
                        // on failure.
                        if (null != subsequentBSResponse) {
                            ((SubsequentLoanUploadBSFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((SubsequentLoanUploadBSFragment) fragment).onFailure(null);
                        }
                    }
                    return;
                }
                case "fetchRefData": {
                    // Posted for every result, including null, before any dates are recorded.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    if (outputObject instanceof RefData) {
                        /**
                         * Record the date on which each part of the reference data was updated
                         */
                        RefData responseOutput = (RefData) outputObject;
                        // One date string is stored for each non-empty part. Example: a reference
                        // table with rows and empty configuration and company lists updates only
                        // the reference date.
                        String dateString = CommonUtility.getCurrentDate();
                        if(null != responseOutput.getReferenceTable() && !responseOutput.getReferenceTable().isEmpty())
                            CommonUtility.saveDBReferenceLastUpdatedDate(dateString);
                        if(null != responseOutput.getConfigurationList() && !responseOutput.getConfigurationList().isEmpty())
                            CommonUtility.saveConfigurationLastUpdatedDate(dateString);
                        if(null != responseOutput.getCompanies() && !responseOutput.getCompanies().isEmpty())
                            CommonUtility.saveComapanyLastUpdatedDate(dateString);
                    }
                    return;
                }
                case "contactNIRA": {
                    if (fragment instanceof ContactNiraFragment) {
                        // Any non-null result counts as success. ContactNiraFragment's onFailure
                        // takes no argument.
                        if (null != outputObject) {
                            ((ContactNiraFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((ContactNiraFragment) fragment).onFailure();
                        }
                    }
                    return;
                }
                case "search": {
                    if (fragment instanceof SearchFragment) {
                        // The table name comes from the request's own input, so the fragment knows
                        // which table the returned list belongs to.
                        SearchInput searchInput = (SearchInput) inputObject;
                        if (outputObject instanceof List) {
                            List companies = (List) outputObject;
                            ((SearchFragment) fragment).onSuccess(companies, searchInput.getTableName());
                        } else {
                            ((SearchFragment) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                case "ReferralRewards": {
                    // Only a ReferralRewardsOutputModel is success. Null, including a skipped call
                    // on null input, goes to onError on the same fragment types.
                    if (outputObject instanceof ReferralRewardsOutputModel) {
                        ReferralRewardsOutputModel referralRewardsOutputModel = (ReferralRewardsOutputModel) outputObject;
                        if (fragment instanceof RewardFragment) {
                            ((RewardFragment) fragment).onSuccess(outputObject);
                        } else if (fragment instanceof ReferralRewardFragment) {
                            ((ReferralRewardFragment) fragment).onSuccess(outputObject);
                        }
                    } else {
                        if (fragment instanceof RewardFragment) {
                            ((RewardFragment) fragment).onError(outputObject);
                        } else if (fragment instanceof ReferralRewardFragment) {
                            ((ReferralRewardFragment) fragment).onError(outputObject);
                        }
                    }
                    return;
                }
                case "enableOrDisableNotificationOrSMS": {
                    // The payload is posted under this tag.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "Schedule Pickup": {
                    // fragment must be a SchedulePickupFragment. On success the request type from
                    // the input is passed back; on failure the label "Schedule Pickup" tells it
                    // which request failed.
                    if (outputObject instanceof SchedulePickupResponse) {
                        ((SchedulePickupFragment) fragment).onSuccess(outputObject, ((SchedulePickUpRequest) inputObject).getRequestType());
                    } else {
                        ((SchedulePickupFragment) fragment).onFailure(outputObject, "Schedule Pickup");
                    }
                    return;
                }
                case "Identity Proof": {
                    // The response must also carry SUCCESS_CODE. A KycOutput with another code
                    // goes to onFailure with the whole output.
                    if (null != outputObject && outputObject instanceof KycOutput && ((KycOutput) outputObject).getStatus().getResCode() == Constants.SUCCESS_CODE) {
                        if (fragment instanceof KYCFragmentNew) {
                            ((KYCFragmentNew) fragment).onSuccess(outputObject);
                        } else if (fragment instanceof SelfieFragment) {
                            ((SelfieFragment) fragment).onSuccess(outputObject);
                        } else if (fragment instanceof UploadBankStatementFragment) {
                            ((UploadBankStatementFragment) fragment).onSuccess(outputObject);
                        }
                    } else {
                        if (fragment instanceof KYCFragmentNew) {
                            ((KYCFragmentNew) fragment).onFailure(outputObject);
                        } else if (fragment instanceof SelfieFragment) {
                            ((SelfieFragment) fragment).onFailure(outputObject);
                        } else if (fragment instanceof UploadBankStatementFragment) {
                            ((UploadBankStatementFragment) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                case "Employee ID": {
                    if (fragment instanceof WorkEmailAuthenticationFragment) {
                        // Only WorkEmailAuthenticationFragment is notified. Any KycOutput counts
                        // as success, whatever its response code.
                        if (null != outputObject && outputObject instanceof KycOutput) {
                            ((WorkEmailAuthenticationFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((WorkEmailAuthenticationFragment) fragment).onFailure(outputObject);
                        }
                    }
                    return;
                }
                case "PinCode": {
                    if (fragment instanceof AddressPopulateFragment) {
                        // AddressPopulateFragment receives the whole output on success, and the
                        // server message or raw result on failure.
                        if (outputObject instanceof PinCodeOutput) {
                            PinCodeOutput output = (PinCodeOutput) outputObject;
                            if (output.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                ((AddressPopulateFragment) fragment).onSuccess(output);
                            } else {
                                ((AddressPopulateFragment) fragment).onFailure(output.getStatus().getResMessage());
                            }
                        } else {
                            ((AddressPopulateFragment) fragment).onFailure(outputObject);
                        }
                    } else if (fragment instanceof SchedulePickupFragment) {
                        if (outputObject instanceof PinCodeOutput) {
                            PinCodeOutput output = (PinCodeOutput) outputObject;
                            // SchedulePickupFragment receives only the DB pin code, with a null
                            // label on success and "PinCode" on failure.
                            if (output.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                ((SchedulePickupFragment) fragment).onSuccess(output.getDbPinCode(), null);
                            } else {
                                ((SchedulePickupFragment) fragment).onFailure(output.getStatus().getResMessage(), "PinCode");
                            }
                        } else {
                            ((SchedulePickupFragment) fragment).onFailure(outputObject, "PinCode");
                        }
                    } else if (fragment instanceof InInPrincipleFragment) {
                        if (outputObject instanceof PinCodeOutput) {
                            PinCodeOutput output = (PinCodeOutput) outputObject;
                            // InInPrincipleFragment receives the DB pin code labelled "PinCode" on
                            // both paths.
                            if (output.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                ((InInPrincipleFragment) fragment).onSuccess(output.getDbPinCode(), "PinCode");
                            } else {
                                ((InInPrincipleFragment) fragment).onFailure(output.getStatus().getResMessage(), "PinCode");
                            }
                        } else {
                            ((InInPrincipleFragment) fragment).onFailure(outputObject, "PinCode");
                        }
                    }
                    return;
                }
                case "dealSweetner": {
                    if (fragment instanceof PreApprovalFragment) {
                        // Only PreApprovalFragment is notified. Anything other than a
                        // DealSweetenerOutput, including null, goes to onError.
                        if (null != outputObject && outputObject instanceof DealSweetenerOutput) {
                            ((PreApprovalFragment) fragment).onSuccess(outputObject);
                        } else {
                            ((PreApprovalFragment) fragment).onError(outputObject);
                        }
                    }
                    return;
                }
                case "eSign":
                case "eMandate":
                case "GenerateMandateAndSendEmail": {
                    // Any of the three response types counts as success, whatever its response
                    // code.
                    if (outputObject instanceof EsignOutput || outputObject instanceof com.lanvitro.customer.model.Status || outputObject instanceof CreateMandateNBFC2Response) {
                        if (context instanceof AutoDebitActivity) {
                            // In AutoDebitActivity a ManualMandate fragment takes the callback.
                            // Without one, the activity handles it.
                            if (fragment instanceof ManualMandate) {
                                ((ManualMandate) fragment).onSuccess(outputObject);
                            } else {
                                ((AutoDebitActivity) context).onSuccess(outputObject);
                            }
                        } else if (context instanceof eSignActivity) {
                            ((eSignActivity) context).onSuccess(outputObject);
                        }
                    } else {
                        /**
                         * Handle error case here;
                         */
                        String errorMessage;
                        // A "cannot connect" String becomes the localized cannot-connect text. A
                        // Status supplies its own message, and null or other values use the
                        // generic something-went-wrong text.
                        if (null != outputObject && outputObject instanceof String && outputObject.toString().equalsIgnoreCase("cannot connect"))
                            errorMessage = context.getResources().getString(R.string.cannot_connect);
                        else if (outputObject instanceof EsignOutput)
                            errorMessage = ((EsignOutput) outputObject).getStatus().getResMessage();
                        else if (outputObject instanceof com.lanvitro.customer.model.Status)
                            errorMessage = ((com.lanvitro.customer.model.Status) outputObject).getResMessage();
                        else
                            errorMessage = context.getResources().getString(R.string.something_went_wrong);
                        // Only these two activity types receive the error. Any other context gets
                        // nothing.
                        if (context instanceof AutoDebitActivity) {
                            ((AutoDebitActivity) context).onFailure(errorMessage);
                        } else if (context instanceof eSignActivity) {
                            ((eSignActivity) context).onFailure(errorMessage);
                        }
                    }
                    return;
                }
                case "ManualMandate": {
                    // Any non-null result is success. Outside AutoDebitActivity no callback is
                    // made.
                    if (context instanceof AutoDebitActivity && fragment instanceof ManualMandate) {
                        if (outputObject != null) {
                            ((ManualMandate) fragment).onSuccess(outputObject);
                        } else {
                            ((ManualMandate) fragment).onFailure();
                        }
                    } else if (context instanceof AutoDebitActivity) {
                        if (outputObject != null) {
                            ((AutoDebitActivity) context).onSuccess(outputObject);
                        } else {
                            ((AutoDebitActivity) context).onFailure(null);
                        }
                    }
                    return;
                }
                case "PANAadhaarAndSelfie": {
                    // fragment must be a SelfieFragment. A null result or any other type reports
                    // onFailure(null).
                    if (null != outputObject && outputObject instanceof PANAadhaarAndSelfieOutput) {
                        if (outputObject instanceof PANAadhaarAndSelfieOutput) {
                            if (((PANAadhaarAndSelfieOutput) outputObject).getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                ((SelfieFragment) fragment).onSuccess(outputObject);
                            } else {
                                ((SelfieFragment) fragment).onFailure(((PANAadhaarAndSelfieOutput) outputObject).getStatus().getResMessage());
                            }
                        } else {
                            ((SelfieFragment) fragment).onFailure(null);
                        }
                    } else {
                        ((SelfieFragment) fragment).onFailure(null);
                    }
                    return;
                }
                case "CheckNiraSystemStatus": {
                    // Like syncUserData, the tag is the first Event argument and the payload the
                    // second.
                    EventBus.getDefault().post(new Event("CheckNiraSystemStatus", outputObject));
                    return;
                }
                case "UpdateNiraChannel": {
                   if(outputObject instanceof UpdateNiraChannelOutput) {
                       // The save happens on the main thread through a new utility. Other result
                       // types are ignored.
                       BackgroundTaskUtility backgroundTaskUtility = new BackgroundTaskUtility(context);
                       backgroundTaskUtility.saveUpdateNiraChannelOutput(outputObject);
                   }
                    return;
                }
                case "SavePaymentLog": {
                    // A SavePaymentLogOutput is judged by its status.
                    if (null != outputObject) {
                        if (outputObject instanceof SavePaymentLogOutput) {
                            SavePaymentLogOutput output = (SavePaymentLogOutput) outputObject;
                            // fragment must be a PaymentFragment. A missing status counts as
                            // failure, as does a null result; other results that are not a
                            // SavePaymentLogOutput are dropped.
                            if (output.getStatus() != null && output.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                ((PaymentFragment) fragment).onSuccess(output);
                            } else {
                                ((PaymentFragment) fragment).onFailure();
                            }
                        }
                    } else {
                        ((PaymentFragment) fragment).onFailure();
                    }
                    return;
                }
                case "ININPRINCIPLE_DECISION": {
                    // Results that are not an InInPrincipleOutput, including null, produce no
                    // callback.
                    if (outputObject instanceof InInPrincipleOutput) {
                        InInPrincipleOutput inInPrincipleOutput = (InInPrincipleOutput) outputObject;
                        if (fragment instanceof InInPrincipleFragment) {
                            if (Constants.SUCCESS_CODE == inInPrincipleOutput.getStatus().getResCode())
                                ((InInPrincipleFragment) fragment).onSuccess(outputObject, result);
                            else
                                ((InInPrincipleFragment) fragment).onFailure(outputObject, result);
                        }
                    }
                    return;
                }
                case "vendorDetails": {
                    // The payload is posted under this tag.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "SaveLanguageAndUserDeviceInfo": {
                    // Breaks into the shared trailing checks instead of returning.
                    break;
                }
                case "fetchPerfiosUrl": {
                    // context must be a PerfiosActivity. A Status result reaches onSuccess, and any
                    // other type, including null, reports onFailure.
                    if (outputObject instanceof com.lanvitro.customer.model.Status){
                        if ((com.lanvitro.customer.model.Status) outputObject != null) {
                            if (outputObject != null) {
                                ((PerfiosActivity) context).onSuccess(outputObject);
                            } else {
                                ((PerfiosActivity) context).onFailure();
                            }
                        } else {
                            ((PerfiosActivity) context).onFailure();
                        }
                    } else {
                        ((PerfiosActivity) context).onFailure();
                    }

                    return;
                }
                case "keyDeleteAccount": {
                    // Example: a Status with SUCCESS_CODE calls onSuccess(), a Status with any
                    // other code calls onError(null), and null or any other type is passed to
                    // onError as is. fragment must be a SettingsFragment.
                    if(outputObject instanceof com.lanvitro.customer.model.Status) {
                        com.lanvitro.customer.model.Status deleteStatus = (com.lanvitro.customer.model.Status) outputObject;
                        if(deleteStatus.getResCode() == Constants.SUCCESS_CODE) {
                            ((SettingsFragment) fragment).onSuccess();
                        }else {
                            ((SettingsFragment) fragment).onError(null);
                        }
                    }else {
                        ((SettingsFragment) fragment).onError(outputObject);
                    }
                    return;
                }

                case "loan": {
                    // The payload is posted under this tag.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "loan_emi": {
                    // loan_emi and loan_payment post the fetchEMI result, while FETCH_EMI_DETAILS,
                    // from the same call, shows a notification instead.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "loan_payment": {
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "signOut": {
                    // Reached only when the result is not the String "signOut"; that String is
                    // handled before the switch.
                    EventBus.getDefault().post(new Event(outputObject, result));
                    return;
                }
                case "FETCH_EMI_DETAILS": {
                    if (outputObject instanceof FetchLoanEMIOutput) {
                        FetchLoanEMIOutput fetchLoanEMIOutput = (FetchLoanEMIOutput) outputObject;
                        // Non-FetchLoanEMIOutput results, including null, show nothing.
                        FCMRegistrationService.showLatePaymentNotification(fetchLoanEMIOutput);
                    }
                    return;
                }
                case "fetchCreditLine": {
                    // The PreApprovalFragment check stands apart from the following else-if chain.
                    // ProductPageFragmet is notified on success but has no branch in the error
                    // path.
                    if (outputObject instanceof CreditLineOutput && ((CreditLineOutput) outputObject).getStatus().getResCode() == Constants.SUCCESS_CODE) {
                        if (fragment instanceof PreApprovalFragment) {
                            ((PreApprovalFragment) fragment).onSuccess(outputObject);
                        }
                        if (fragment instanceof FinalApprovalFragmentNew) {
                            ((FinalApprovalFragmentNew) fragment).onSuccess(outputObject);
                        } else if (fragment instanceof CreditLinefragment) {
                            ((CreditLinefragment) fragment).onSuccess(outputObject);
                        }else if (fragment instanceof ZeroPctEMIFragment){
                            ((ZeroPctEMIFragment) fragment).onSuccess(outputObject);
                        }else if (fragment instanceof ProductPageFragmet){
                            ((ProductPageFragmet) fragment).onSuccess(outputObject);
                        }
                    } else {
                        /**
                         * The status stays null unless the server sent one or the connection failed
                         */
                        com.lanvitro.customer.model.Status creditLineStatus = null;
                        if (outputObject instanceof CreditLineOutput) {
                            // A server response carries its own status into onError.
                            creditLineStatus = ((CreditLineOutput) outputObject).getStatus();
                        } else if (null != outputObject && outputObject instanceof String && outputObject.toString().equalsIgnoreCase("cannot connect")) {
                            creditLineStatus = new com.lanvitro.customer.model.Status(context.getResources().getString(R.string.cannot_connect));
                        }
                        if (fragment instanceof PreApprovalFragment) {
                            ((PreApprovalFragment) fragment).onError(creditLineStatus);
                        }
                        if (fragment instanceof FinalApprovalFragmentNew) {
                            ((FinalApprovalFragmentNew) fragment).onError(creditLineStatus);
                        } else if (fragment instanceof CreditLinefragment) {
                            ((CreditLinefragment) fragment).onError(creditLineStatus);
                        }else if (fragment instanceof ZeroPctEMIFragment){
                            ((ZeroPctEMIFragment) fragment).onError(creditLineStatus);
                        }
                    }
                    return;
                }
                case "loanRequest": {
                    // SUCCESS_CODE, CODE_INTEREST_RATE_CHANGED or 90004 all count as success, and
                    // onSuccess gets the whole output.
                    if (outputObject instanceof LoanDetailOutput && (((LoanDetailOutput) outputObject).getStatus().getResCode() == Constants.SUCCESS_CODE || ((LoanDetailOutput) outputObject).getStatus().getResCode() == Constants.CODE_INTEREST_RATE_CHANGED || ((LoanDetailOutput) outputObject).getStatus().getResCode() == 90004)) {
                        if (fragment instanceof FinalApprovalFragmentNew) {
                            ((FinalApprovalFragmentNew) fragment).onSuccess(outputObject);
                        } else if (fragment instanceof CreditLinefragment) {
                            ((CreditLinefragment) fragment).onSuccess(outputObject);
                        }else if (fragment instanceof ZeroPctEMIFragment){
                            ((ZeroPctEMIFragment) fragment).onSuccess(outputObject);
                        }
                    } else {
                        /**
                         * The message stays null unless the server sent one or the connection failed
                         */
                        String serverMessage = null;
                        // Example: a LoanDetailOutput with another code passes its server message,
                        // "cannot connect" passes the localized text, and null passes null.
                        if (null != outputObject) {
                            if (outputObject instanceof LoanDetailOutput) {
                                LoanDetailOutput loanDetailOutput = (LoanDetailOutput) outputObject;
                                serverMessage = loanDetailOutput.getStatus().getResMessage();
                            } else if (outputObject instanceof String && outputObject.toString().equalsIgnoreCase("cannot connect")) {
                                serverMessage = context.getResources().getString(R.string.cannot_connect);
                            }
                        }
                        if (fragment instanceof FinalApprovalFragmentNew) {
                            ((FinalApprovalFragmentNew) fragment).onFailure(serverMessage);
                        } else if (fragment instanceof CreditLinefragment) {
                            ((CreditLinefragment) fragment).onFailure(serverMessage);
                        }else if(fragment instanceof ZeroPctEMIFragment){
                            ((ZeroPctEMIFragment) fragment).onFailure(serverMessage);
                        }
                    }
                    return;
                }
                case "REJECTED_LOAN": {
                    // Only SUCCESS_CODE counts as success. The message rules on failure match
                    // loanRequest.
                    if (outputObject instanceof LoanRejectOutput && ((LoanRejectOutput) outputObject).getStatus().getResCode() == Constants.SUCCESS_CODE) {
                        if (fragment instanceof FinalApprovalFragmentNew) {
                            ((FinalApprovalFragmentNew) fragment).onSuccess(outputObject);
                        } else if (fragment instanceof CreditLinefragment) {
                            ((CreditLinefragment) fragment).onSuccess(outputObject);
                        }else if(fragment instanceof ZeroPctEMIFragment){
                            ((ZeroPctEMIFragment) fragment).onSuccess(outputObject);
                        }
                    } else {
                        /**
                         * The message stays null unless the server sent one or the connection failed
                         */
                        String serverMessage = null;
                        if (null != outputObject) {
                            // The server message is taken from the response's status.
                            if (outputObject instanceof LoanRejectOutput) {
                                LoanRejectOutput creditLineOutput = (LoanRejectOutput) outputObject;
                                serverMessage = creditLineOutput.getStatus().getResMessage();
                            } else if (outputObject instanceof String && outputObject.toString().equalsIgnoreCase("cannot connect")) {
                                serverMessage = context.getResources().getString(R.string.cannot_connect);
                            }
                        }
                        if (fragment instanceof FinalApprovalFragmentNew) {
                            ((FinalApprovalFragmentNew) fragment).onFailure(serverMessage);
                        } else if (fragment instanceof CreditLinefragment) {
                            ((CreditLinefragment) fragment).onFailure(serverMessage);
                        }else if (fragment instanceof ZeroPctEMIFragment){
                            ((ZeroPctEMIFragment) fragment).onFailure(serverMessage);
                        }
                    }
                    return;
                }
                case "uploadSignedMandateorLoanAgreement": {
                    // No callback or event follows for this tag, whatever the result.
                    if (outputObject instanceof LoanDocOutput) {
                        LoanDocOutput loanDocOutput = (LoanDocOutput) outputObject;
                    }
                    return;
                }
                case "uploadNACHorLoanAgreement": {
                    if (outputObject instanceof SendMandateNBFC2Response) {
                        SendMandateNBFC2Response loanDocOutput = (SendMandateNBFC2Response) outputObject;
                        // Example: SUCCESS_CODE calls onSuccess. Another code gives ManualMandate
                        // the server message, but LoanAgreementFragment gets onFailure() with no
                        // message. Other result types produce no callback.
                        if (fragment instanceof ManualMandate) {
                            if (loanDocOutput.getStatus() != null) {
                                if (loanDocOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                    ((ManualMandate) fragment).onSuccess(loanDocOutput);
                                } else {
                                    ((ManualMandate) fragment).onFailure(loanDocOutput.getStatus().getResMessage());
                                }
                            } else {
                                ((ManualMandate) fragment).onFailure();
                            }
                        } else if (fragment instanceof LoanAgreementFragment) {
                            if (loanDocOutput.getStatus() != null) {
                                if (loanDocOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                    ((LoanAgreementFragment) fragment).onSuccess(loanDocOutput);
                                } else {
                                    ((LoanAgreementFragment) fragment).onFailure();
                                }
                            } else {
                                ((LoanAgreementFragment) fragment).onFailure();
                            }
                        }
                    }
                    return;
                }
                case "LoanAgreement": {
                    // fragment must be a FinalApprovalFragmentNew. Any result that is not this
                    // response type, including null, reports onFailure(null).
                    if (outputObject instanceof NBFC2LoanAgreementResponse) {
                        NBFC2LoanAgreementResponse loanDocOutput = (NBFC2LoanAgreementResponse) outputObject;
                        if (null != loanDocOutput) {
                            if (loanDocOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                                ((FinalApprovalFragmentNew) fragment).onSuccess(loanDocOutput);
                            } else {
                                ((FinalApprovalFragmentNew) fragment).onFailure(loanDocOutput.getStatus().getResMessage());
                            }
                        } else {
                            ((FinalApprovalFragmentNew) fragment).onFailure(null);
                        }
                    } else {
                        ((FinalApprovalFragmentNew) fragment).onFailure(null);
                    }
                    return;
                }
                case "FetchReferralScore":{
                     // Other result types produce no callback here. The case then breaks into the
                     // shared trailing checks.
                     if(outputObject instanceof ReferralScoreOutputModel){
                         if (fragment instanceof RewardFragment) {
                             ((RewardFragment) fragment).onSuccess(outputObject);
                         } else if (fragment instanceof ReferralCreditLimitFragment) {
                             ((ReferralCreditLimitFragment) fragment).onSuccess(outputObject);
                         }
                     }
                     break;
                }
                default:
                    // Unhandled results, including "cannot connect", end here.
                    return;
            }
            // Reached only for FetchReferralScore and SaveLanguageAndUserDeviceInfo.
            if (outputObject instanceof com.lanvitro.customer.model.Status) {
                // A RewardFragment or ReferralCreditLimitFragment caller matches none of these
                // checks, so for FetchReferralScore only the callback inside its case is made.
                if (fragment instanceof BankStatementFragment) {
                    ((BankStatementFragment) fragment).onSuccess(outputObject, result);
                }
            } else {
                if (fragment instanceof BankStatementFragment) {
                    ((BankStatementFragment) fragment).onFailure(outputObject, result);
                }
            }

            // Passes a response to InInPrincipleFragment by response code, as the
            // ININPRINCIPLE_DECISION case does.
            if (outputObject instanceof InInPrincipleOutput) {
                InInPrincipleOutput inInPrincipleOutput = (InInPrincipleOutput) outputObject;
                if (fragment instanceof InInPrincipleFragment) {
                    if (Constants.SUCCESS_CODE == inInPrincipleOutput.getStatus().getResCode())
                        ((InInPrincipleFragment) fragment).onSuccess(outputObject, result);
                    else
                        ((InInPrincipleFragment) fragment).onFailure(outputObject, result);
                }
            }
        }
    }
}
