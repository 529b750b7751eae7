/*
 * Sends the app's requests through a LambdaInterface proxy and moves files to and from S3, then
 * copies what comes back into the local database. Most methods follow one pattern: call the proxy,
 * log the input and output with NiraLog, pass each non-null part of the response to
 * storeDataLocally under a string key, and return the response, or null when the input is null or
 * the status code is not a success. storeDataLocally waits on get() until its StoreToLocalDBTask
 * finishes, so each method holds its calling thread for both the network call and every local
 * write. Several methods replace or bypass the shared lambdaInterface field, so which proxy a
 * later call uses depends on the calls made earlier on the same instance. The three S3 upload
 * methods map each file label to a bucket and folder and all go through upload, which builds the
 * object key and reports failure with the strings uploadFailed and cannot connect.
 */
package com.lanvitro.customer.tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.dbModels.DBPendingDocUpdate;
import com.lanvitro.customer.fragments.SubsequentLoanUploadBSFragment;
import com.lanvitro.customer.fragments.SuperFragment;
import com.lanvitro.customer.fragments.UploadBankStatementFragment;
import com.lanvitro.customer.interfaces.LambdaInterface;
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
import com.lanvitro.customer.model.FetchAadhaarOutput;
import com.lanvitro.customer.model.FetchLoanEMIInput;
import com.lanvitro.customer.model.FetchLoanEMIOutput;
import com.lanvitro.customer.model.FetchLoansOutput;
import com.lanvitro.customer.model.FetchNotificationsInputModel;
import com.lanvitro.customer.model.FetchNotificationsOutputModel;
import com.lanvitro.customer.model.FetchPerfiosUrlInput;
import com.lanvitro.customer.model.FetchRefInput;
import com.lanvitro.customer.model.FetchResponse;
import com.lanvitro.customer.model.GeoLocationInput;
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
import com.lanvitro.customer.model.OutputModel;
import com.lanvitro.customer.model.PANAadhaarAndSelfieOutput;
import com.lanvitro.customer.model.PanAadharAndSelfieInput;
import com.lanvitro.customer.model.PerfiosInputModel;
import com.lanvitro.customer.model.PinCodeInput;
import com.lanvitro.customer.model.PinCodeOutput;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.ProfileAndEducationalOutput;
import com.lanvitro.customer.model.ReceiveNotificationOrSMSInput;
import com.lanvitro.customer.model.ReceiveNotificationOrSMSOutput;
import com.lanvitro.customer.model.RefData;
import com.lanvitro.customer.model.ReferralRewardsOutputModel;
import com.lanvitro.customer.model.ReferralScoreOutputModel;
import com.lanvitro.customer.model.RefreshTokenInput;
import com.lanvitro.customer.model.RefreshTokenOutput;
import com.lanvitro.customer.model.RevokeDeviceTokenInputModel;
import com.lanvitro.customer.model.RevokeDeviceTokenOutputModel;
import com.lanvitro.customer.model.SMSInput;
import com.lanvitro.customer.model.SalarySlipInput;
import com.lanvitro.customer.model.SavePaymentLogInput;
import com.lanvitro.customer.model.SavePaymentLogOutput;
import com.lanvitro.customer.model.SchedulePickUpRequest;
import com.lanvitro.customer.model.SchedulePickupResponse;
import com.lanvitro.customer.model.SearchInput;
import com.lanvitro.customer.model.SearchOutput;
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
import com.lanvitro.customer.model.VendorSingleEntry;
import com.lanvitro.customer.model.VendorSingleEntryConfig;
import com.lanvitro.customer.model.VerifyEmailResponse;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBBank;
import com.lanvitro.customer.room.data.DBDocument;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBPayment;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.Vendor;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.NiraFirebase;
import com.lanvitro.customer.utility.NiraLog;
import com.lanvitro.customer.utility.SharedPrefUtil;
import com.lanvitro.customer.utility.SystemUtils;
import com.uxcam.UXCam;

import io.branch.referral.Branch;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * One instance holds a context and a proxy, and each method makes one blocking remote call or file
 * transfer. The proxy field is shared by every method, and some methods replace it, so an instance
 * behaves differently after login, refreshSession or checkNiraSystemStatus than when it is first
 * built.
 */
public class BackgroundTaskUtility {

    /**
     * Log tag for the NiraLog calls below; it is the class's fully qualified name.
     */
    private final String TAG = BackgroundTaskUtility.class.getName();

    /**
     * Never null after construction, because the constructor falls back to the application
     * instance. Its runtime type matters: saveUpdateNiraChannelOutput fires its callbacks only
     * when it is a MainActivity, and uploadFileListToS3 and uploadBankStatementsToS3 use it for
     * their failure toasts.
     */
    private Context context;
    /**
     * Proxy used by nearly every remote call. The constructor builds it from the authenticated
     * factory. checkNiraSystemStatus, loginLambdaCall and refreshSession replace it with the
     * initial factory, and linkUserLogin switches it back to the authenticated one. Each
     * replacement lasts for the rest of this instance's life.
     */
    private LambdaInterface lambdaInterface;

    public BackgroundTaskUtility(Context context) {
        // A null context is replaced by the application instance, so the device identifier, the
        // toasts and the instanceof checks later in the class all work on a real Context.
        if (context == null) {
            this.context = NiraApplication.getInstance();
        } else {
            this.context = context;
        }
        this.lambdaInterface = CommonUtility.getLambdaInvokeFactory(context);
    }

    /**
     * Runs a StoreToLocalDBTask for the key and data and waits on get() until it completes, so the
     * local copy is written before the caller moves on. A new cached thread pool is created for
     * each call. Any exception from the task or from the wait is logged and dropped, so callers
     * never learn that a write failed.
     */
    public static void storeDataLocally(String key, Object data) {
        try {
            StoreToLocalDBTask storeToLocalDBTask = new StoreToLocalDBTask(key, data);
            Executor executor = Executors.newCachedThreadPool();
            storeToLocalDBTask.executeOnExecutor(executor).get();
        } catch (Exception e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    /**
     * Builds an S3 object key and uploads localFile to bucketName, which callers pass as a bucket
     * name optionally followed by a slash and a folder. On success it returns the key. It returns
     * cannot connect when the SDK throws AmazonClientException, and uploadFailed when credentials
     * are missing or any other exception occurs. Callers compare the result against these two
     * strings to detect failure.
     */
    private String upload(File localFile, String bucketName, boolean isfinancialDocument) {
        try {
            String fileName = null;
            NiraLog.d("UPLOAD DOC TO S3 START " + bucketName, CommonUtility.getTime());

            // The default key is a new UUID, so two uploads of the same file get different keys
            // unless a rule below replaces it.
            fileName = CommonUtility.generateUUID();
            String localFilePath = localFile.getPath();
            // This check applies only when the bucket path ends with that literal text. Among such
            // paths, a local path containing front adds -front, one containing back_thumb adds
            // -back, and any other path keeps the bare UUID.
            if (bucketName.endsWith("S3_FOLDER_EMPLOYEE_ID")) {
                if (localFilePath.contains("front")) {
                    fileName += "-front";
                } else if (localFilePath.contains("back_thumb")) {
                    fileName += "-back";
                }
            } else if (bucketName.contains("mandate")) {
                DBLoan dbLoan = CommonUtility.fetchActionPendingLoans(NiraApplication.getInstance().getNiraRepository().findAllLoans());
                if (dbLoan != null && CommonUtility.isValidString(dbLoan.getLoanID())) {
                    fileName = dbLoan.getLoanID();
                }
            }
            // Inside this class only uploadBankStatementsToS3 passes true, and only when it
            // uploads a single file. The key is then rebuilt from the stored user and bank IDs
            // plus the text after the first slash of the bucket path. Example: user U1, bank B2
            // and path docs/statements give U1_B2_statements. A path with no slash makes indexOf
            // return -1, so the whole path is used. With no stored user or bank, or an invalid
            // user ID, the earlier key stays.
            if (isfinancialDocument) {
                DBUser dbUser = NiraApplication.getInstance().getNiraRepository().getUser();
                DBBank dbBank = NiraApplication.getInstance().getNiraRepository().getBank();
                if (dbUser != null && dbBank != null) {
                    String userID = dbUser.getUserID();
                    if (CommonUtility.isValidString(userID)) {
                        fileName = userID + "_" + dbBank.getBankID() + "_" + bucketName.substring(bucketName.indexOf('/') + 1);
                    }
                }
            }
            // add extension to file saved on server to save file type info
            try {
                // Keeps the file type on the server by appending everything from the last dot of
                // the local path, so /x/scan.pdf turns key abc into abc.pdf. With no dot,
                // lastIndexOf returns -1, substring throws, and the key stays without an
                // extension.
                fileName = fileName + localFilePath.substring(localFilePath.lastIndexOf('.'), localFilePath.length());
            } catch(StringIndexOutOfBoundsException e) {
                NiraLog.printStackTraceDev(e);
            }
            NiraLog.d("filename", fileName);

            // Credentials are read from app config on every call. If either is not a valid string,
            // the method returns uploadFailed before any client is built.
            String accessKey = CommonUtility.getConfigData("AWS_ACCESS_KEY");
            String secretKey = CommonUtility.getConfigData("AWS_SECRET_KEY");
            NiraLog.d("UPLOAD_S3 START " + bucketName, "\n" + fileName);
            if (!CommonUtility.isValidString(accessKey) || !CommonUtility.isValidString(secretKey)) {
                return "uploadFailed";
            }
            AWSCredentials credentials = new BasicAWSCredentials(accessKey, secretKey);
            AmazonS3Client s3Client = new AmazonS3Client(credentials);
            // Only the production environment pins the client to the ap-south-1 region; other
            // environments keep the SDK's default region.
            if (CommonUtility.isProdEnv()) {
                s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            }

            // An absolute path is passed through CommonUtility.getURI and turned back into a File
            // before upload. Other paths are uploaded exactly as given.
            if (localFile.getPath().startsWith("/")) {
                localFile = new File(CommonUtility.getURI(localFile.getPath()));
            }
            NiraLog.d("filename", "localFile "+localFile.getPath());

            // Upload the file to the S3 bucket
            NiraLog.d("filename", "bucketName "+bucketName);
            // A blocking upload; any exception it throws is turned into one of the two failure
            // strings by the catch blocks below.
            s3Client.putObject(bucketName, fileName, localFile);

            NiraLog.d("UPLOAD_S3 END ", fileName);
            return fileName;
        } catch (AmazonClientException e) {
            NiraLog.printStackTraceDev(e);
            return "cannot connect";
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return "uploadFailed";
    }

    /**
     * Validate referral code for Facebook
     */
    Object ValidateFBReferral(String phoneNumber) {
        // Sends the phone number as it is and returns the proxy's result without logging or
        // caching it.
        return this.lambdaInterface.ValidateReferralCodeForFacebook(phoneNumber);
    }

    /**
     * Fetch Referral Rewards
     */
    Object FetchReferralLambdaCall(String id) {
        // The rewards list is written under ReferralRewards only when a response arrives. The list
        // inside the response is passed to the store task as it is, even if it is null.
        ReferralRewardsOutputModel referralRewardsOutputModel = lambdaInterface.FetchUserReferralRewards(id);
        NiraLog.d(TAG, "\n Input ==> " + id + "\n Output ==>" + referralRewardsOutputModel);
        if (referralRewardsOutputModel != null) {
            storeDataLocally("ReferralRewards", referralRewardsOutputModel.getRewardsList());
        }
        return referralRewardsOutputModel;
    }

    /**
     * Fetch Referral Score
     */
    ReferralScoreOutputModel fetchReferralScore() {
        // Unlike the rewards list, the score is not stored locally; the caller gets the proxy's
        // result or null.
        ReferralScoreOutputModel referralScoreOutputModel = lambdaInterface.FetchReferralScore();
        NiraLog.d(TAG, "\n Input ==> fetchReferralScore\n Output ==>" + referralScoreOutputModel);
        return referralScoreOutputModel;
    }

    /**
     * Check NIRA system status; only a 200 or an upgrade message is passed on
     */
    Object checkNiraSystemStatus(SystemStatusInput systemStatusInput) {
        // The status check runs through the initial factory, and that proxy stays in
        // lambdaInterface for the later calls on this instance.
        this.lambdaInterface = CommonUtility.getInitialLambdaInvokeFactory(context);
        Status status = lambdaInterface.CheckNiraSystemStatus(systemStatusInput);
        NiraLog.d(TAG, "\n Input ==> " + systemStatusInput + "\n Output ==>" + status);
        if (status != null) {
            // A non-200 status is still passed on when its message is exactly Force upgrade or
            // minor upgrade. The match is case-sensitive, so Force Upgrade returns null.
            // getResMessage is read only when the code is not 200, so a 200 status with any
            // message is returned.
            if (status.getResCode() != 200 && !status.getResMessage().equals("Force upgrade")
                    && !status.getResMessage().equals("minor upgrade")) {
                return null;
            }
            return status;
        }
        return null;
    }

    /**
     * Login
     */
    Object loginLambdaCall(LoginInputModel loginInputModel) {
        // Writes the device identifier and a fixed version string into the caller's model before
        // sending it, so the input object is changed in place.
        loginInputModel.setDeviceIdentifier(SystemUtils.getDeviceUniqueIdentifier(context));
        loginInputModel.setAppVersion("6.1.2" + "_" + 171);
        // Login runs through the initial factory, and lambdaInterface keeps it until linkUserLogin
        // or another swap replaces it.
        this.lambdaInterface = CommonUtility.getInitialLambdaInvokeFactory(context);
        LoginOutputModel model = lambdaInterface.Login(loginInputModel);
        NiraLog.d(TAG, "\n Input ==> " + loginInputModel + "\n Output ==>" + model);
        if (model != null) {
            // When the response carries a user, Firebase, Crashlytics, UXCam and Branch are all
            // tagged with that user ID before anything is stored. A user without a valid email
            // logs the first-login event; a user with one has the email attached as a UXCam
            // property instead.
            if (model.getDbUser() != null) {
                String userId = model.getDbUser().getUserID();
                NiraFirebase.shared.onLogin(userId);
                Crashlytics.setUserIdentifier(userId);
                UXCam.setUserProperty("userid", userId);
                if(!CommonUtility.isValidString(model.getDbUser().getPersonalEmailID()))
                    NiraFirebase.shared.logEventWithSingleParam("first login success", "item_id", userId);
                else
                    UXCam.setUserProperty("email", model.getDbUser().getPersonalEmailID());
                if(CommonUtility.isValidString(model.getDbUser().getMobileNo()))
                    UXCam.setUserProperty("mobile", model.getDbUser().getMobileNo());
                NiraFirebase.shared.logEvent("login success");
                Branch.getAutoInstance(context).setIdentity(userId);
                // Each non-null part of the login response goes to the local store under its own
                // key, one blocking write at a time and in this order. Work-flow states are stored
                // only when they sit inside a non-null work flow.
                storeDataLocally("DB_USER", model.getDbUser());
            }
            if (model.getWorkFlow() != null) {
                storeDataLocally("DB_WORK_FLOW", model.getWorkFlow());
                if (model.getWorkFlow().getDbWorkFlowStates() != null) {
                    storeDataLocally("DB_WORKFLOW_STATE", model.getWorkFlow().getDbWorkFlowStates());
                }
            }
            if (model.getDbAadhaar() != null) {
                storeDataLocally("DB_AADHAAR", model.getDbAadhaar());
            }
            if (model.getDbSalary() != null) {
                storeDataLocally("DB_SALARY", model.getDbSalary());
            }
            if (model.getDbAddress() != null) {
                storeDataLocally("DB_ADDRESS", model.getDbAddress());
            }
            if (model.getDbPhoto() != null) {
                storeDataLocally("DB_PHOTO", model.getDbPhoto());
            }
            if (model.getDbBank() != null) {
                storeDataLocally("DB_BANK", model.getDbBank());
            }
            if (model.getDbOrganization() != null) {
                storeDataLocally("DB_ORGANIZATION", model.getDbOrganization());
            }
            if (model.getDbBank() != null) {
                storeDataLocally("DB_BANK", model.getDbBank());
            }
            if (model.getDbUserReferral() != null) {
                storeDataLocally("DB_USER_REFERRAL", model.getDbUserReferral());
            }
        }
        // The model is returned even when it has no user, so callers need to check the parts they
        // rely on.
        return model;
    }

    /**
     * Link User Login
     * @param linkInput input
     * @return linkOutput
     * */
    Object linkUserLogin(LinkInput linkInput) {
        LinkOutput linkOutput;
        // A null input returns null before the proxy is rebuilt, so the shared field is left as it
        // was.
        if (linkInput == null) {
            return null;
        } else {
            // Switches the shared proxy back to the authenticated factory, undoing an earlier
            // switch to the initial factory on this instance. Later calls keep using this proxy.
            this.lambdaInterface = CommonUtility.getLambdaInvokeFactory(context);
            linkOutput = lambdaInterface.LinkUser(linkInput);
            NiraLog.d(TAG, "\n Input ==> " + linkInput + "\n Output ==>" + linkOutput);
            if(linkOutput != null) {
                // Only the user, the work flow and its states from the nested login model are
                // stored here, a smaller set than loginLambdaCall writes.
                LoginOutputModel loginOutputModel = linkOutput.getLoginOutputModel();

                  if(loginOutputModel != null) {
                    if (loginOutputModel.getDbUser() != null) {
                        storeDataLocally("DB_USER", loginOutputModel.getDbUser());
                    }
                    if (loginOutputModel.getWorkFlow() != null) {
                        storeDataLocally("DB_WORK_FLOW", loginOutputModel.getWorkFlow());
                        if (loginOutputModel.getWorkFlow().getDbWorkFlowStates() != null) {
                            storeDataLocally("DB_WORKFLOW_STATE", loginOutputModel.getWorkFlow().getDbWorkFlowStates());
                        }
                    }
                }
            }
            return linkOutput;
        }
    }

    Object updateUserPhoneDetails(UserPhoneDetailsInput userPhoneDetailsInput) {
        // Uses whichever proxy the shared field holds at the moment. The phone-details TTL is set
        // only when the status is SUCCESS_CODE; a null or failed status leaves it unchanged.
        Status output = lambdaInterface.UpdateUserPhoneDetails(userPhoneDetailsInput);
        NiraLog.d(TAG, "\n Input ==> " + userPhoneDetailsInput + "\n updateUserPhoneDetails Output ==>" + output);
        if(output != null && output.getResCode() == Constants.SUCCESS_CODE)
            CommonUtility.setTTLForPhoneDetails(context);
        return Constants.SUCCESS_CODE; // always reported as success to the caller
    }

    Object contactNIRA(ContactUsInput contactUsInput) {
        // A null input returns null without a remote call. The log line prints the output only.
        if (contactUsInput == null) {
            return null;
        }
        Status outputModel = lambdaInterface.ContactUs(contactUsInput);
        NiraLog.d(TAG, "\n Input ==> NO Inputs\n Output ==>" + outputModel);
        return outputModel;
    }

    Status SendEmailToNira(EmailInput emailInput) {
        // The raw Status is returned with no logging and no local copy.
        return lambdaInterface.SendEmailToNira(emailInput);
    }

    Object salarySlipParsing(SalarySlipInput salarySlipInput) {
        OutputModel outputModel = lambdaInterface.PaySlip(salarySlipInput);
        NiraLog.d(TAG, "\n Input ==> " + salarySlipInput + "\n Output ==>" + outputModel);
        // The whole parsed result is stored under SalarySlip whenever one comes back, whatever its
        // status code.
        if (outputModel != null) {
            storeDataLocally("SalarySlip", outputModel);
        }
        return outputModel;
    }

    /**
     * Sync user profile
     * */
    Object syncUserInfo() {
        // Without a locally stored user the method returns null and makes no remote call. The
        // request sent is an empty LoginInputModel.
        if (NiraApplication.getInstance().getNiraRepository().getUser() == null) {
            return null;
        }
        FetchResponse outputModel = lambdaInterface.FetchUserInfo(new LoginInputModel());
        NiraLog.d(TAG, "\n Input ==> NO INPUTS\n Output ==>" + outputModel);
        if (outputModel != null) {
            // Stored addresses are deleted in both branches. After any non-null response the
            // address table holds only the server's address, or nothing when the response has
            // none. Deleting before updateAddress keeps old rows from remaining next to the new
            // one.
            if (outputModel.getDbAddress() != null) {
                NiraApplication.getInstance().getNiraRepository().addressDeleteAll();
                NiraApplication.getInstance().getNiraRepository().updateAddress(outputModel.getDbAddress());
            } else {
                NiraApplication.getInstance().getNiraRepository().addressDeleteAll();
            }
            // The full response is then stored under syncUserData, after the address table has
            // been updated.
            storeDataLocally("syncUserData", outputModel);
        } else {
            return null;
        }
        return outputModel;
    }

    /**
     * Search
     * @param searchInput Input model containing fields
     * @return array list of Object
     * */
    Object search(SearchInput searchInput) {
        // A null input returns null with no remote call.
        if (searchInput == null) {
            return null;
        }
         SearchOutput searchOutput = lambdaInterface.SearchDynamoDBTable(searchInput);
        NiraLog.d(TAG, "\n Input ==> " + searchInput + "\n Output ==>" + searchOutput);
        // Results are returned only when the status is SUCCESS_CODE. The table name chooses the
        // list: College, in any letter case, gives the colleges, and every other name gives the
        // companies.
        if (searchOutput != null && searchOutput.getStatus() != null && searchOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
            return searchInput.getTableName().equalsIgnoreCase("College") ? searchOutput.getColleges() : searchOutput.getDbCompanies();
        }
        return null;
    }

    /**
     * Apply for loan
     * @param appliedLoanInputModel Input model containing fields
     * @return appliedLoanOutputModel returns the respective fields
     */
    Object applyForLoanLambda(LoanDetailsInput appliedLoanInputModel) {
        LoanDetailOutput appliedLoanOutputModel = this.lambdaInterface.LoanDetails(appliedLoanInputModel);
        NiraLog.d(TAG, "\n Input ==> " + appliedLoanInputModel + "\n Output ==>" + appliedLoanOutputModel);
        if (appliedLoanOutputModel != null) {
            // A loan is stored only when it has a valid loan ID. None of these writes checks the
            // status code, so parts that come back with an error status are still stored.
            if (appliedLoanOutputModel.getDbLoan() != null && CommonUtility.isValidString(appliedLoanOutputModel.getDbLoan().getLoanID())) {
                storeDataLocally("loan", appliedLoanOutputModel.getDbLoan());
            }
            if (appliedLoanOutputModel.getWorkFlowStep() != null) {
                storeDataLocally("DB_WORKFLOW_STATE", appliedLoanOutputModel.getWorkFlowStep());
            }
            // Store latest bureau data
            if (appliedLoanOutputModel.getDbCibil() != null) {
                storeDataLocally("TABLE_DB_BUREAU", appliedLoanOutputModel.getDbCibil());
            }
            // Store Latest Aadhaar data
            if (appliedLoanOutputModel.getDbAadhaar() != null) {
                storeDataLocally("DB_AADHAAR", appliedLoanOutputModel.getDbAadhaar());
            }
        }
        return appliedLoanOutputModel;
    }

    /**
     * Fetch EMI details
     */
    Object fetchEMI(FetchLoanEMIInput fetchLoanEMIInput) {
        FetchLoanEMIOutput fetchLoanEMIOutput = this.lambdaInterface.FetchLoanPaymentDetails(fetchLoanEMIInput);
        NiraLog.d(TAG, "\n Input ==> " + fetchLoanEMIOutput + "\n Output ==>" + fetchLoanEMIOutput);
        // The whole EMI response is stored under emi whenever it is non-null, whatever its status.
        if (fetchLoanEMIOutput != null) {
            storeDataLocally("emi", fetchLoanEMIOutput);
        }
        return fetchLoanEMIOutput;
    }

    /**
     * Fetch credit line
     */
    Object fetchCreditLine() {
        CreditLineOutput creditLineOutput = this.lambdaInterface.FetchCreditLine();
        NiraLog.d(TAG, "\n Input ==> No Inputs\n Output ==>" + creditLineOutput);
        // The credit line is stored under DB_CREDIT_LINE. saveProfileAndEducationalDetail stores
        // its credit line under a different key, creditLine.
        if (creditLineOutput != null) {
            storeDataLocally("DB_CREDIT_LINE", creditLineOutput);
        }
        return creditLineOutput;
    }

    /**
     * Fetch deal sweetener
     */
    Object fetchDealSweetner(DealSweetenerInput dealSweetenerInput) {
        DealSweetenerOutput dealSweetenerOutput = this.lambdaInterface.DealSweetener(dealSweetenerInput);
        NiraLog.d(TAG, "\n Input ==> " + dealSweetenerInput + "\n Output ==>" + dealSweetenerOutput);
        // Stored under dealSweetner whenever non-null, with no status check.
        if (dealSweetenerOutput != null) {
            storeDataLocally("dealSweetner", dealSweetenerOutput);
        }
        return dealSweetenerOutput;
    }

    /**
     * Sending KYC details to the server
     * @param KycInputModel Input Model for KYC Docs
     * @return kycOutput
     */
    Object kyc(KycInput KycInputModel) {
        KycOutput kycOutput = this.lambdaInterface.KYC(KycInputModel);
        NiraLog.d(TAG, "\n Input ==> " + KycInputModel + "\n Output ==>" + kycOutput);
        // Three outcomes. A null response gives null. SUCCESS_CODE stores the documents, salary,
        // work flow and bank, then returns the output. Code 60003 returns the output without
        // storing anything. Any other code returns null, so the caller never sees that status.
        if (kycOutput == null) {
            return null;
        }
        if (kycOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
            if (kycOutput.getDbDocument() != null && !kycOutput.getDbDocument().isEmpty()) {
                // Each document is stored with its own call, and each call waits for its write to
                // finish.
                for (DBDocument entry : kycOutput.getDbDocument()) {
                    storeDataLocally("DB_DOCUMENT", entry);
                }
            }
            if (kycOutput.getDbSalary() != null) {
                storeDataLocally("DB_SALARY", kycOutput.getDbSalary());
            }
            if (kycOutput.getWorkFlow() != null) {
                storeDataLocally("DB_WORK_FLOW", kycOutput.getWorkFlow());
            }
            // Store latest bank data
            if (kycOutput.getDbBank() != null) {
                storeDataLocally("DB_BANK", kycOutput.getDbBank());
            }
            return kycOutput;
        } else if(kycOutput.getStatus().getResCode() == 60003) {
            return kycOutput;
        }
        return  null;
    }

    /**
     * InIn Principle User Details Update
     * @param profileAndEducationalInput Input model containing fields
     * @return ininPrincipleDecision returns the respective fields
     */
    InInPrincipleOutput ininPrincipleDecision(ProfileAndEducationalInput profileAndEducationalInput) {
        InInPrincipleOutput inInPrincipleOutput = this.lambdaInterface.InInPrincipleDecision(profileAndEducationalInput);
        NiraLog.d(TAG, "\n Input ==> ininPrincipleDecision " + profileAndEducationalInput + "\n Output ==>" + inInPrincipleOutput);
        if (inInPrincipleOutput != null) {
            try {
                // Work-flow states are stored only on SUCCESS_CODE. A missing status throws
                // NullPointerException, which is caught and logged, and the response is still
                // returned.
                if (inInPrincipleOutput.getStatus().getResCode() == Constants.SUCCESS_CODE && inInPrincipleOutput.getDbWorkFlowStates() != null) {
                    storeDataLocally("DB_WORKFLOW_STATE", inInPrincipleOutput.getDbWorkFlowStates());
                }
            } catch (NullPointerException e) {
                NiraLog.printStackTrace(e);
            }
        }
        return inInPrincipleOutput;
    }

    /**
     * Subsequent Loan Update Bank Details
     * @param subsequentAccountDetailInput Input model containing fields
     * */
    Object subsequentLoanUpdateBankDetails(SubsequentAccountDetailInput subsequentAccountDetailInput) {
        // A null input returns null with no remote call.
        if (subsequentAccountDetailInput == null) {
            return null;
        }
        SubsequentBSResponse subsequentBSResponse = this.lambdaInterface.SubsequentLoanUpdateBankDetails(subsequentAccountDetailInput);
        NiraLog.d(TAG, "\n Input ==> NO Inputs\n Output ==>" + subsequentBSResponse);
        // Only the bank part is stored; the response is returned whatever its status.
        if (subsequentBSResponse != null) {
            if (subsequentBSResponse.getBank() != null) {
                storeDataLocally("DB_BANK", subsequentBSResponse.getBank());
            }
        }
        return subsequentBSResponse;
    }

    /**
     * Save profile and educational details
     * @param profileAndEducationalInput Input model containing fields
     * @return ProfileAndEducationalOutput returns the respective fields
     */
    Object saveProfileAndEducationalDetail(ProfileAndEducationalInput profileAndEducationalInput) {
        ProfileAndEducationalOutput profileAndEducationalOutput = this.lambdaInterface.ProfileAndEducationalInfo(profileAndEducationalInput);
        NiraLog.d(TAG, "\n Input ==> " + profileAndEducationalInput + "\n Output ==>" + profileAndEducationalOutput);
        // Each non-null part is stored under its own key, in this order. Work-flow states are
        // stored only inside a non-null work flow, as in loginLambdaCall.
        if (profileAndEducationalOutput != null) {
            if (profileAndEducationalOutput.getDbUser() != null) {
                storeDataLocally("DB_USER", profileAndEducationalOutput.getDbUser());
            }
            if (profileAndEducationalOutput.getDbAadhaar() != null) {
                storeDataLocally("DB_AADHAAR", profileAndEducationalOutput.getDbAadhaar());
            }
            if (profileAndEducationalOutput.getDbAddress() != null) {
                storeDataLocally("DB_ADDRESS", profileAndEducationalOutput.getDbAddress());
            }
            if (profileAndEducationalOutput.getDbSalary() != null) {
                storeDataLocally("DB_SALARY", profileAndEducationalOutput.getDbSalary());
            }
            if (profileAndEducationalOutput.getCreditLine() != null) {
                storeDataLocally("creditLine", profileAndEducationalOutput.getCreditLine());
            }
            if (profileAndEducationalOutput.getDbnbfcMapping() != null) {
                storeDataLocally("DB_NBFC_MAPPING", profileAndEducationalOutput.getDbnbfcMapping());
            }
            if (profileAndEducationalOutput.getWorkFlow() != null) {
                storeDataLocally("DB_WORK_FLOW", profileAndEducationalOutput.getWorkFlow());
                if (profileAndEducationalOutput.getWorkFlow().getDbWorkFlowStates() != null) {
                    storeDataLocally("DB_WORKFLOW_STATE", profileAndEducationalOutput.getWorkFlow().getDbWorkFlowStates());
                }
            }
        }
        return profileAndEducationalOutput;
    }

    /**
     * Save profile info
     * @param profileAndEducationalInput Input model containing fields
     * @return status
     */
    Status saveProfileInfo(ProfileAndEducationalInput profileAndEducationalInput) {
        // Nothing is stored locally; callers read the returned Status.
        Status status = this.lambdaInterface.SaveProfileInfo(profileAndEducationalInput);
        NiraLog.d(TAG, "\n Input ==> " + profileAndEducationalInput + "\n Output ==>" + status);
        return status;
    }

    /**
     * Update bank details
     * @param accountDetailsInput Input model containing fields
     * @return OutputModel returns the respective fields
     */
    Object updateBankDetails(AccountDetailsInput accountDetailsInput) {
        OutputModel outputModel = null;
        // An input that is null or fails validate() is never sent, and null is returned, the same
        // result as a missing reply.
        if (accountDetailsInput != null && accountDetailsInput.validate()) {
            outputModel = this.lambdaInterface.UpdateBankDetails(accountDetailsInput);
            NiraLog.d(TAG, "\n Input ==> " + accountDetailsInput + "\n Output ==>" + outputModel);
            if (outputModel != null) {
                // The whole response is stored under updateDocument first, then the bureau,
                // organization and bank parts under their own keys.
                storeDataLocally("updateDocument", outputModel);
                if (outputModel.getDbBureau() != null) {
                    storeDataLocally("TABLE_DB_BUREAU", outputModel.getDbBureau());
                }
                if (outputModel.getDbOrganization() != null) {
                    storeDataLocally("DB_ORGANIZATION", outputModel.getDbOrganization());
                }
                // Store Bank Details
                if (outputModel != null && outputModel.getBank() != null) {
                    storeDataLocally("DB_BANK", outputModel.getBank());
                }
            }
            if (outputModel != null) {
                outputModel.getStatus().getResCode();
            }
        }
        return outputModel;
    }

    /**
     * Save Perfios transaction details
     * @param perfiosInputModel input
     * @return outputModel
     */
    OutputModel saveNiraTransactionID(PerfiosInputModel perfiosInputModel) {
        // A null input returns null without a remote call.
        if (perfiosInputModel == null) {
            return null;
        }
        OutputModel outputModel = this.lambdaInterface.PerfiosBankStatementDetails(perfiosInputModel);
        NiraLog.d(TAG, "\n Input ==> " + perfiosInputModel + "\n Output ==>" + outputModel);
        // The work flow, its states and the bank are stored from the response in that order,
        // whatever its status.
        if (outputModel.getWorkFlow() != null) {
            storeDataLocally("DB_WORK_FLOW", outputModel.getWorkFlow());
            if (outputModel.getWorkFlow().getDbWorkFlowStates() != null) {
                storeDataLocally("DB_WORKFLOW_STATE", outputModel.getWorkFlow().getDbWorkFlowStates());
            }
        }
        if (outputModel.getBank() != null) {
            storeDataLocally("DB_BANK", outputModel.getBank());
        }
        return outputModel;
    }

    Object sendMandate(EsignInput esignInput) {
        Status isMandateSent = lambdaInterface.SendMandate(esignInput);
        NiraLog.d(TAG, "\n Input ==> NO_INPUT\n Output ==>" + isMandateSent);
        // A null reply and any code other than SUCCESS_CODE both become null, so callers get the
        // Status only when it reports success.
        return isMandateSent != null && isMandateSent.getResCode() == Constants.SUCCESS_CODE ? isMandateSent : null;
    }

    Object esignUpload(EsignInput esignInput) {
        // Esign and CreateEmandate take the same EsignInput and are filtered the same way; the
        // only difference is which remote function runs.
        EsignOutput esignOutput = lambdaInterface.Esign(esignInput);
        NiraLog.d(TAG + " @@@@@ Esign", "\n Input ==> " + esignInput + "\n Output ==>" + esignOutput);
        // Proceed only on successful upload/retrieval of esign data
        return esignOutput != null && esignOutput.getStatus().getResCode() == Constants.SUCCESS_CODE ? esignOutput : null;
    }

    Object createEmandate(EsignInput esignInput) {
        EsignOutput esignOutput = lambdaInterface.CreateEmandate(esignInput);
        NiraLog.d(TAG + " @@@@@ Esign", "\n Input ==> " + esignInput + "\n Output ==>" + esignOutput);
        // Proceed only on successful upload/retrieval of esign data
        return esignOutput != null && esignOutput.getStatus().getResCode() == Constants.SUCCESS_CODE ? esignOutput : null;
    }

    /**
     * Asks again for a signed document whose storing failed on the server (the push's key,
     * documentID and loanID): "Download Mandate" through CreateEmandate, the loan agreement
     * through Esign, as AutoDebitActivity and eSignActivity first asked for it.
     */
    Object updateUserDocDetails(DBPendingDocUpdate pendingDocUpdate) {
        // How the branch is chosen: a pending record whose key equals KEY_DOWNLOAD_MANDATE builds
        // an EsignInput with the mandate flag true and goes to createEmandate. Any other key,
        // including null, sends the flag false and goes to esignUpload. Both return null unless
        // the status is SUCCESS_CODE.
        boolean mandate = Constants.KEY_DOWNLOAD_MANDATE.equals(pendingDocUpdate.getKey());
        EsignInput esignInput = new EsignInput(pendingDocUpdate.getKey(), pendingDocUpdate.getDocumentID(),
                pendingDocUpdate.getLoanID(), mandate);
        return mandate ? createEmandate(esignInput) : esignUpload(esignInput);
    }

    /**
     * Update NIRA channel
     * @param updateChannelInput input
     * @return updateNiraChannelOutput
     * */
    Object updateNiraChannel(UpdateChannelInput updateChannelInput) {
        // Returns the raw response. Storing the user and notifying the screen happen in
        // saveUpdateNiraChannelOutput, which the caller invokes with this result.
        UpdateNiraChannelOutput updateNiraChannelOutput = lambdaInterface.UpdateNiraChannel(updateChannelInput);
        NiraLog.d(TAG, "\n Input ==> " + updateChannelInput + "\n Output ==>" + updateNiraChannelOutput);
        return updateNiraChannelOutput;
    }

    /**
     * @param outputModel output
     * */
    void saveUpdateNiraChannelOutput(Object outputModel) {
        UpdateNiraChannelOutput updateNiraChannelOutput;

        // Anything that is not an UpdateNiraChannelOutput, including null, is ignored, and no
        // callback runs.
        if(outputModel instanceof UpdateNiraChannelOutput) {
            updateNiraChannelOutput = (UpdateNiraChannelOutput)outputModel;

            // On SUCCESS_CODE the OnSuccess callback runs before the user is stored. A missing
            // status or any other code calls OnError instead. Both callbacks run only when this
            // helper was built with a MainActivity context; the application fallback gets neither.
            if(updateNiraChannelOutput.getStatus() != null &&
                    updateNiraChannelOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
                if(context instanceof MainActivity) {
                    ((MainActivity)context).OnSuccess();
                }
                if(updateNiraChannelOutput.getDbUser() != null) {
                    storeDataLocally("DB_USER", updateNiraChannelOutput.getDbUser());
                }
            } else {
                if(context instanceof MainActivity) {
                    ((MainActivity)context).OnError();
                }
            }
        }
    }

    /**
     * Send verification email to user email address
     * @param emailInput input of type string
     * @return outputModel
     * */
    Object sendVerificationEmail(String emailInput) {
        VerifyEmailResponse outputModel = lambdaInterface.SendVerificationEmail(emailInput);
        NiraLog.d(TAG, "\n Input ==> No Inputs" + "\n Output ==>" + outputModel);
        // Only the work flow and its states are stored, whatever the status. The email string is
        // left out of the log line.
        if(outputModel != null) {
            if (outputModel.getWorkFlow() != null) {
                storeDataLocally("DB_WORK_FLOW", outputModel.getWorkFlow());
                if (outputModel.getWorkFlow().getDbWorkFlowStates() != null) {
                    storeDataLocally("DB_WORKFLOW_STATE", outputModel.getWorkFlow().getDbWorkFlowStates());
                }
            }
        }
        return outputModel;
    }

    /**
     * Fetch loans from server for current user
     * @return Object
     * */
    Object fetchLoans() {
        FetchLoansOutput output = lambdaInterface.FetchLoans();
        NiraLog.d(TAG, "\n Input ==> No Inputs" + "\n Output ==>" + output);
        // Both SUCCESS_CODE and 30001 count as usable, and either one stores the whole response
        // under DB_LOAN. Any other code returns the response without storing it.
        if(output != null && (output.getStatus().getResCode() == Constants.SUCCESS_CODE || output.getStatus().getResCode() == 30001)){
            storeDataLocally("DB_LOAN", output);
            if(output.getLoanArray() != null) {
                // If any loan has status Open, in any letter case, the late-payment notification
                // service is started once after the loop. With no open loan, or a null loan array,
                // nothing is started.
                boolean isLoanOpen = false;
                for (DBLoan dbLoan : output.getLoanArray())
                    if ("Open".equalsIgnoreCase(dbLoan.getLoanStatus())) {
                        isLoanOpen = true;
                    }
                if (isLoanOpen) {
                    CommonUtility.startLatePaymentNotificationService(NiraApplication.getInstance());
                }
            }
        }
        return output;
    }

    /**
     * @param referenceRequest Input
     */
    Object getReferenceData(FetchRefInput referenceRequest) {
        // A null request returns null with no remote call.
        if (referenceRequest == null) {
            return null;
        }
        // Reference data uses a separate proxy built from the initial Cognito pool. It is held in
        // a local variable, so the shared lambdaInterface field is left unchanged.
        LambdaInterface referenceLambdaInterface = (LambdaInterface) CommonUtility.getAmazonLambdaClient(context, CommonUtility.getInitialCognitoPoolID(context)).build(LambdaInterface.class);
        RefData refData = referenceLambdaInterface.FetchReferenceData(referenceRequest);
        NiraLog.d(TAG, "\n Input ==> " + referenceRequest);
        // The result is passed to the store task even when it is null.
        storeDataLocally("RefData", refData);
        return refData;
    }


    /**
     * Refresh tokens and save them
     * @param refreshTokenInput input
     * @return refreshTokenOutput
     */
    public Object refreshSession(RefreshTokenInput refreshTokenInput) {
        RefreshTokenOutput refreshTokenOutput;
        // A token refresh moves the shared proxy to the initial factory for later calls on this
        // instance. The new authentication output is saved to shared preferences only when it is
        // present.
        lambdaInterface = CommonUtility.getInitialLambdaInvokeFactory(context);
        refreshTokenOutput = lambdaInterface.GenerateRefreshToken(refreshTokenInput);
        NiraLog.d(TAG, "\n Input ==> " + refreshTokenInput + "\n Output ==>" + refreshTokenOutput);
        if(refreshTokenOutput != null && refreshTokenOutput.getAuthenticationOutput() != null) {
            SharedPrefUtil.saveToSharedPreference(refreshTokenOutput.getAuthenticationOutput());
        }
        return refreshTokenOutput;
    }

    Object profilePicComparision(String url) {
        OutputModel outputModel = lambdaInterface.Selfie(url);
        NiraLog.d(TAG, "\n Input ==> " + url + "\n Output ==>" + outputModel);
        if (outputModel != null) {
            // The whole comparison result is stored under profilePictureComparision before its
            // status is checked.
            storeDataLocally("profilePictureComparision", outputModel);
            // The result is stored either way; only codes 10001 and 50007 are passed on
            if (outputModel.getStatus().getResCode() == Constants.SUCCESS_CODE || outputModel.getStatus().getResCode() == Constants.PEDNDING_VERIFICATION) {
                return outputModel;
            } else {
                // Setting the variable to null sends both the rejected status and a null reply to
                // the same final return.
                outputModel = null;
            }
        }
        return outputModel;
    }

    /**
     * Save language and user device info
     * @param input userDeviceInfo
     * */
    Status SaveUserInfo(UserDeviceInfo input) {
        Status status;

        if (NiraApplication.getInstance().getNiraRepository().getUser() == null) {
            // Unable to fetch user info, so return empty
            return null;
        }

        // Uses whichever proxy the shared field holds at this point.
        status = lambdaInterface.SaveLanguageAndUserDeviceInfo(input);
        // The user is read again after the call. Its reference contact is copied from the input
        // and saved locally whatever status came back, so the local copy is updated even when the
        // server call fails.
        DBUser dbUser = NiraApplication.getInstance().getNiraRepository().getUser();
        if (dbUser != null) {
            dbUser.setReferenceContact(input.getReferenceContact());
            NiraApplication.getInstance().getNiraRepository().updateUser(dbUser);
        }
        NiraLog.d(TAG, "\n Input ==> " + input + "\n Output ==>" + status);

        return status;
    }

    /**
     * Validate PAN, Aadhar and Take Selfie
     * @param panAadharAndSelfieInput input model
     * @return panAadhaarAndSelfieOutput
     */
    Object panAadhaarAndSelfie(PanAadharAndSelfieInput panAadharAndSelfieInput) {
        PANAadhaarAndSelfieOutput panAadhaarAndSelfieOutput = this.lambdaInterface.PanAadhaarAndSelfieNew(panAadharAndSelfieInput);
        NiraLog.d(TAG, "\n Input ==> " + panAadharAndSelfieInput + "\n Output ==>" + panAadhaarAndSelfieOutput);
        // The work flow and user are stored only on SUCCESS_CODE. The output is returned either
        // way, so callers can read a failure status.
        if(panAadhaarAndSelfieOutput != null && panAadhaarAndSelfieOutput.getStatus().getResCode() == Constants.SUCCESS_CODE) {
            if (panAadhaarAndSelfieOutput.getWorkFlow() != null) {
                storeDataLocally("DB_WORK_FLOW", panAadhaarAndSelfieOutput.getWorkFlow());
            }
            if (panAadhaarAndSelfieOutput.getDbUser() != null) {
                storeDataLocally("DB_USER", panAadhaarAndSelfieOutput.getDbUser());
            }
        }
        return panAadhaarAndSelfieOutput;
    }

    /*
     * Save Aadhaar request via lambda
     * @param dbAadhaar input DBAadhaar
     * */
    Object saveAadhaarRequest(DBAadhaar dbAadhaar) {
        // The proxy result is returned as a plain Object and not stored locally.
        Object outputModel = this.lambdaInterface.SaveAadhaarRequest(dbAadhaar);
        NiraLog.d(TAG, "\n Input ==> " + dbAadhaar + "\n Output ==>" + outputModel);
        return outputModel;
    }

    /**
     * Aadhaar Number Validations and Save it to Database
     * @param aadhaarNumber input aadhaarNumber
     * @return outputModel
     * */
    Object saveAadhaarNumber(String aadhaarNumber) {
        OutputModel outputModel = this.lambdaInterface.SaveAadhaarNumber(aadhaarNumber);
        NiraLog.d(TAG, "\n Input ==> " + aadhaarNumber + "\n Output ==>" + outputModel);
        // Only the aadhaar part is stored, under the key aadhaar rather than the DB_AADHAAR key
        // used elsewhere in this class.
        if (outputModel != null && outputModel.getDbAadhaar()!= null) {
            storeDataLocally("aadhaar", outputModel.getDbAadhaar());
        }
        return outputModel;
    }

    /**
     * Fetch Aadhaar details
     * */
    Object fetchAadhaarDetails() {
        FetchAadhaarOutput fetchAadhaarOutput;

        fetchAadhaarOutput = lambdaInterface.FetchAadhaarDetails();
        NiraLog.d(TAG, "\n Input ==> NO Inputs\n Output ==>" + fetchAadhaarOutput);
        // Stores the record, the work flow and its states, each only when present, whatever the
        // status.
        if (fetchAadhaarOutput != null) {
            if (fetchAadhaarOutput.getDbAadhaar() != null) {
                storeDataLocally("DB_AADHAAR", fetchAadhaarOutput.getDbAadhaar());
            }
            if (fetchAadhaarOutput.getWorkFlow() != null) {
                storeDataLocally("DB_WORK_FLOW", fetchAadhaarOutput.getWorkFlow());
                if (fetchAadhaarOutput.getWorkFlow().getDbWorkFlowStates() != null) {
                    storeDataLocally("DB_WORKFLOW_STATE", fetchAadhaarOutput.getWorkFlow().getDbWorkFlowStates());
                }
            }
        }
        return fetchAadhaarOutput;
    }

    /**
     * Check if entered pin code is served or not
     * @param pinCodeInput input: pin
     * @return output
     * */
    Object checkIfPinCodeIsServed(PinCodeInput pinCodeInput) {
        PinCodeOutput outputModel;

        // A null input returns null with no remote call; the output is not stored locally.
        if (pinCodeInput == null) {
            return null;
        } else {
            outputModel = lambdaInterface.CheckIfPinCodeIsServed(pinCodeInput);
            NiraLog.d(TAG, "\n Input ==> " + pinCodeInput + "\n Output ==>" + outputModel);
            return outputModel;
        }
    }

    /**
     * SignOut
     * @param revokeDeviceTokenInputModel inputmodel
     * @return revokeDeviceTokenOutputModel
     * */
    Object signOut(RevokeDeviceTokenInputModel revokeDeviceTokenInputModel) {
        RevokeDeviceTokenOutputModel revokeDeviceTokenOutputModel;

        // Only the device token is revoked remotely; no local data is cleared here.
        if (revokeDeviceTokenInputModel == null) {
            return null;
        } else {
            revokeDeviceTokenOutputModel = lambdaInterface.RevokeDeviceToken(revokeDeviceTokenInputModel);
            NiraLog.d(TAG, "\n Input ==> " + revokeDeviceTokenInputModel + "\n Output ==>" + revokeDeviceTokenOutputModel);
            return revokeDeviceTokenOutputModel;
        }
    }

    /**
     * Send email for app rating feedback
     * @param feedbackObject input
     * @return responseObject
     * */
    Object submitAppFeedback(JSONObject feedbackObject) {
        Object responseObject;
        // The JSON object is sent as it is, and the proxy's result is returned without a status
        // check.
        responseObject = lambdaInterface.AppRatingMailer(feedbackObject);
        NiraLog.d(TAG, "\n Input ==> " + feedbackObject + "\n Output ==>" + responseObject);
        return responseObject;
    }

    /**
     * Enable or Disable SMS nad Notifications setting
     * @param receiveNotificationOrSMSInput input
     * @return receiveNotificationOrSMSOutput
     * */
    Object enableOrDisableNotificationOrSMS(ReceiveNotificationOrSMSInput receiveNotificationOrSMSInput) {

        ReceiveNotificationOrSMSOutput receiveNotificationOrSMSOutput;

        // A null input returns null with no remote call.
        if(receiveNotificationOrSMSInput == null) {
            return null;
        } else {
            receiveNotificationOrSMSOutput = lambdaInterface.ReceiveNotificationOrSMS(receiveNotificationOrSMSInput);
            NiraLog.d(TAG, "\n Input ==> "+receiveNotificationOrSMSInput+"\n Output ==>"+receiveNotificationOrSMSOutput);
            // Only the user part is stored, under smsNotification. A response whose user is null
            // still passes null to the store task.
            if(receiveNotificationOrSMSOutput != null) {
                storeDataLocally("smsNotification", receiveNotificationOrSMSOutput.getDbUser());
            }
            return receiveNotificationOrSMSOutput;
        }
    }

    /**
     * Delete User Account
     * @param deleteAccountInput model
     * @return status
     * */
    Object deleteAccount(DeleteAccountInput deleteAccountInput) {
        Status status;

        // Only the remote Status is returned; no local data is removed here.
        if (deleteAccountInput == null) {
            return null;
        } else {
            status = lambdaInterface.DeleteAccount(deleteAccountInput);
            NiraLog.d(TAG, "\n Input ==> " + deleteAccountInput + "\n Output ==>" + status);
            return status;
        }
    }

    /**
     * Upload Loan Document
     * @param loanDocInput input loandocmodel
     * @return loanDocOutput
     * */
    Object uploadLoanDocument(LoanDocInput loanDocInput) {
        LoanDocOutput loanDocOutput;

        // Returns the proxy result without storing it or checking its status.
        loanDocOutput = lambdaInterface.UploadLoanDocument(loanDocInput);
        NiraLog.d(TAG, "\n Input ==> " + loanDocInput + "\n Output ==>" + loanDocOutput);
        return loanDocOutput;
    }

    /**
     * Fetch Perfios Report Url Request
     * @param fetchPerfiosUrlInput perfios input
     * @return status
     * */
    Object fetchPerfiosUrl(FetchPerfiosUrlInput fetchPerfiosUrlInput) {
        // Returns the raw Status, with no local copy.
        Status status = lambdaInterface.FetchPerfiosUrl(fetchPerfiosUrlInput);
        NiraLog.d(TAG, "\n Input ==> " + fetchPerfiosUrlInput + "\n Output ==>" + status);
        return status;
    }

    /**
     * Marks all notifications as read
     * @return status
     */
    Object markNotificationAsRead() {
        Status status;
        // Returns the raw Status; the local notification table is not changed here.
        status = lambdaInterface.MarkAllNotificationsAsRead();
        NiraLog.d(TAG, "\n Input ==> No Inputs\n Output ==>" + status);
        return status;
    }

    /**
     * Save Payment Log
     * @param savePaymentLogInput input
     * @return savePaymentLogOutput
     * */
    Object SavePaymentLog(SavePaymentLogInput savePaymentLogInput) {
        // Returns the proxy result without storing it or checking its status.
        SavePaymentLogOutput savePaymentLogOutput = this.lambdaInterface.SavePaymentLog(savePaymentLogInput);
        NiraLog.d(TAG, "\n Input ==> "+savePaymentLogInput+"\n Output ==>"+savePaymentLogOutput);
        return savePaymentLogOutput;
    }

    /**
     * Save Payment Details
     * @param dbPaymentList input
     * @return always null
     * */
    Object savePaymentsDetails(ArrayList<DBPayment> dbPaymentList) {
        // A null list returns null with no remote call.
        if (dbPaymentList == null) {
            return null;
        }
        // Sends one remote call per payment, in list order, and ignores each result, so a failed
        // status on one entry does not stop the rest. The method returns null on every path.
        for (DBPayment dbPayment :dbPaymentList) {
            this.lambdaInterface.SavePaymentDetails(dbPayment);
        }
        return null;
    }

    /**
     * Save Geo location ping details
     * @param geoLocationInputArrayList input
     * @return status
     * */

    Object saveGeoLocationPing(List<GeoLocationInput> geoLocationInputArrayList) {
        Status status;
        // The whole list is sent in a single call; a null list returns null, but an empty list is
        // still sent.
        if (geoLocationInputArrayList == null) {
            return null;
        } else {
            status = lambdaInterface.SaveGeoLocationPing(geoLocationInputArrayList);
            NiraLog.d(TAG, "\n Input ==> " + geoLocationInputArrayList + "\n Output ==>" + status);
            return status;
        }
    }

    /**
     * Fetch Notifications
     * @param userIdLambdaCallObject input
     * @return fetchNotificationsOutputModel
     * */
    Object fetchNotifications(String userIdLambdaCallObject) {
        // Wraps the user ID string in the input model, and stores the whole response under
        // DB_NOTIFICATION whenever it is non-null.
        FetchNotificationsInputModel fetchNotificationsInputModel = new FetchNotificationsInputModel(userIdLambdaCallObject);
        FetchNotificationsOutputModel fetchNotificationsOutputModel = lambdaInterface.FetchNotifications(fetchNotificationsInputModel);
        NiraLog.d(TAG, "\n Input ==> " + userIdLambdaCallObject + "\n Output ==>" + fetchNotificationsOutputModel);
        if (fetchNotificationsOutputModel != null) {
            storeDataLocally("DB_NOTIFICATION", fetchNotificationsOutputModel);
        }
        return fetchNotificationsOutputModel;
    }

    /**
     * Fetch Rejected Loan Details
     * @return rejectedLoanOutputModel
     * */
    Object fetchRejectedLoan() {
        LoanRejectOutput rejectedLoanOutputModel = null;
        // Unlike most methods here, exceptions from the remote call are caught. They are logged,
        // and null is returned in place of the output.
        try {
            rejectedLoanOutputModel = lambdaInterface.LoanReject();
            NiraLog.d(TAG, "\n Input ==> No Inputs\n Output ==>" + rejectedLoanOutputModel);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return rejectedLoanOutputModel;
    }

    /**
     * Generate loan agreement
     * @param loanAgreementInput input
     * @return loanAgreementOutputModel
     * */
    Object generateLoanAgreement(NBFC2LoanAgreementRequest loanAgreementInput) {

        // The device's IP address is written into the caller's request before sending, so the
        // input object changes in place.
        String ipAddress = SystemUtils.getIpAddress();
        NiraLog.d("IPAddress", ipAddress);
        loanAgreementInput.setIpAddress(ipAddress);

        NBFC2LoanAgreementResponse loanAgreementOutputModel = lambdaInterface.NBFC2LoanAgreement(loanAgreementInput);
        NiraLog.d(TAG, "\n Input ==> " + loanAgreementInput + "\n Output ==>" + loanAgreementOutputModel);
        return loanAgreementOutputModel;
    }

    /**
     * Generating Mandate and Sending Email Service
     * @param mandateAndEmailInput input
     * @return mandateAndEmailOutput
     * */
     Object GenerateMandateAndSendEmail(CreateMandateNBFC2Request mandateAndEmailInput) {

         // Returns the proxy result without storing it or checking its status.
         CreateMandateNBFC2Response mandateAndEmailOutput = lambdaInterface.GenerateMandateAndSendEmail(mandateAndEmailInput);
         NiraLog.d(TAG, "\n Input ==> " + mandateAndEmailInput + "\n Output ==>" + mandateAndEmailOutput);
         return mandateAndEmailOutput;
     }

    /**
     * UploadMandate Service
     * @param uploadMandateInput model
     * @return uploadMandateOutput
     * */
    Object UploadMandate(SendMandateNBFC2Request uploadMandateInput) {
        SendMandateNBFC2Response uploadMandateOutput = lambdaInterface.UploadMandate(uploadMandateInput);
        // The loan is stored only when the response has a loan with a valid loan ID; the response
        // is returned whatever its status.
        if (uploadMandateOutput.getDbLoan() != null && CommonUtility.isValidString(uploadMandateOutput.getDbLoan().getLoanID())) {
            storeDataLocally("loan", uploadMandateOutput.getDbLoan());
        }
        NiraLog.d(TAG, "\n Input ==> " + uploadMandateInput + "\n Output ==>" + uploadMandateOutput);
        return uploadMandateOutput;
    }

    /**
     * Download a file from S3 into the cache folder, or into the NIRA folder for auto debit
     * @param context caller context
     * @param fileName key of the file in the bucket
     * @param bucketName bucket to download from
     * @param progressDialog dialog dismissed when done
     * */
    void fetchFileFromS3(Context context, String fileName, String bucketName, ProgressDialog progressDialog) {
        // With missing credentials nothing is downloaded, and the progress dialog is
        // dismissed.
        String accessKey = CommonUtility.getConfigData("AWS_ACCESS_KEY");
        String secretKey = CommonUtility.getConfigData("AWS_SECRET_KEY");
        if (CommonUtility.isValidString(accessKey) && CommonUtility.isValidString(secretKey)) {
            AmazonS3Client s3Client = new AmazonS3Client(new BasicAWSCredentials(accessKey, secretKey));
            if (CommonUtility.isProdEnv()) {
                s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            }
            // The file goes to the cache folder of the context passed in, not the field. For an
            // AutoDebitActivity the target becomes the folder from CommonUtility.getNIRAFolder.
            // mkdirs creates the folder when needed, and its return value is ignored.
            File cacheDir = context.getCacheDir();
            File folder = new File(cacheDir.getAbsolutePath());
            boolean isAutoDebit = context instanceof AutoDebitActivity;
            if (isAutoDebit) {
                folder = CommonUtility.getNIRAFolder();
            }
            if (folder != null) {
                folder.mkdirs();
            }
            String localFileName;
            // Every file from a bucket whose name contains mandate is saved as Mandate.pdf, so a
            // later mandate download writes to the same local name. Other files keep their S3 key
            // as the local name.
            if (bucketName.contains("mandate")) {
                localFileName = "Mandate.pdf";
            } else {
                localFileName = fileName;
            }
            File localFile = new File(folder, localFileName);
            NiraLog.d(TAG, "bucketName ==> " + bucketName + "\nfilename ==> " + fileName + "\nfilenameNew ==> " + localFileName);
            // A key equal to cannot connect, in any letter case, skips the download, and only the
            // final dismiss runs.
            if (!"cannot connect".equalsIgnoreCase(fileName)) {
                try {
                    // On a runtime failure the dialog is dismissed before the exception is
                    // rethrown, so the caller still sees the error and the dialog does not stay on
                    // screen.
                    s3Client.getObject(new GetObjectRequest(bucketName, fileName), localFile);
                } catch (RuntimeException e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    throw e;
                }
                // Only a mandate downloaded from the auto-debit screen triggers the extra steps. A
                // toast shows the saved path, the downloaded flag is saved, the EventBus event is
                // posted, and only then is the path saved under ref_download_link.
                if (isAutoDebit && bucketName.contains("mandate")) {
                    CommonUtility.showToast(context,
                            context.getString(R.string.mandate_downloaded) + localFile.getAbsolutePath());
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    SharedPrefUtil.saveBooleanPrefs("refIsDownloaded", true);
                    EventBus.getDefault().post(new Event("downloadFileFromS3"));
                    SharedPrefUtil.saveStringPrefs("ref_download_link", localFile.getAbsolutePath());
                }
            }
            // The final dismiss covers both completed and skipped downloads, and isShowing makes a
            // second dismiss a no-op.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Upload a single file to S3
     * @param uploadFileToS3Input key and file to upload
     * @return uploaded file name, or null on failure
     * */
    String uploadFileToS3(UploadFileToS3Input uploadFileToS3Input) {
        // An input that is null or fails validateInputs() returns null without touching S3.
        if (uploadFileToS3Input != null && uploadFileToS3Input.validateInputs()) {
            String fileURI = uploadFileToS3Input.getFileURI().getPath();
            File file = new File(Objects.requireNonNull(fileURI));

            // The default target is the documents bucket plus a slash, and the key adds a folder
            // after it; key PAN, for example, gives that bucket, a slash and the PAN folder.
            // ManualMandate and SIGNED_PAN replace the bucket and leave the folder empty, so the
            // path is the bare bucket with no slash. An unknown key leaves the documents bucket
            // followed only by a slash.
            String bucketName = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS")+"/";
            String folder = "";
            switch (uploadFileToS3Input.getKey()) {
                case "userProfilePic":
                    folder = CommonUtility.getConfigData("S3_FOLDER_NIRA_USER_PROFILE_PIC");
                    break;
                case "bankStatement":
                    folder = CommonUtility.getConfigData("S3_FOLDER_NIRA_BANK_STATEMENT");
                    break;
                case "salarySlip":
                    folder = CommonUtility.getConfigData("S3_FOLDER_NIRA_SALARY_SLIP");
                    break;
                case "Identity Proof":
                    folder = CommonUtility.getConfigData("S3_FOLDER_ID_PROOF");
                    break;
                case "Address Proof":
                    folder = CommonUtility.getConfigData("S3_FOLDER_ADDRESS_PROOF");
                    break;
                case "ManualMandate":
                    bucketName = CommonUtility.getConfigData("MANDATE_DOC_BUCKET");
                    break;
                case "SIGNED_PAN":
                    bucketName = CommonUtility.getConfigData("KYC_DOC_BUCKET");
                    break;
                case "PAN":
                    folder = CommonUtility.getConfigData("S3_FOLDER_PAN");
                    break;
            }
            // Always uploads as a non-financial document, so the key is a UUID, or the loan ID for
            // mandate paths, plus the file extension.
            String uploadStatus = upload(file, bucketName+folder, false);
            // The compressed-image folder is deleted only after a real key comes back; if either
            // failure text comes back, the folder is kept.
            if(CommonUtility.isValidString(uploadStatus) && !uploadStatus.equals("uploadFailed") && !uploadStatus.equalsIgnoreCase("cannot connect"))
                CommonUtility.deleteUserProfilePicFolder("NIRA_CompressedImage");
            // Only uploadFailed or a string that is not valid becomes null; the text cannot
            // connect is returned to the caller unchanged.
            return (!CommonUtility.isValidString(uploadStatus) || uploadStatus.equals("uploadFailed")) ? null : uploadStatus;
        }
        return null;
    }

    String uploadFileListToS3(UploadFileToS3Input uploadFileToS3Input) {
        if (uploadFileToS3Input != null && uploadFileToS3Input.validateInputs()) {
            // Each map key has the form label:suffix. The label before the first colon picks the
            // bucket and folder, and every key returned by upload is collected for the JSON list
            // returned at the end.
            HashMap<String, Uri> fileNames = uploadFileToS3Input.getFileNames();
            ArrayList<String> uploadedFileUUIDList = new ArrayList<>();
            // folder is reset for each entry, so an entry with an unrecognised label (code -1)
            // goes to the bucket root.
            String uploadStatus = "", folder = "";
            for (HashMap.Entry<String, Uri> fileEntry : fileNames.entrySet()) {
                String bucketName = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS");
                folder = "";
                String fileURI;
                // An entry whose Uri is null throws NullPointerException here, so it is skipped
                // and adds nothing to the list.
                try {
                    fileURI = fileEntry.getValue().getPath();
                } catch (NullPointerException e) {
                    continue;
                }
                File file = new File(Objects.requireNonNull(fileURI));
                String fileMapKey = fileEntry.getKey();
                // Every map key must contain a colon; without one, indexOf returns -1 and
                // substring(0, -1) throws StringIndexOutOfBoundsException out of this method.
                String fileKey = fileMapKey.substring(0, fileMapKey.indexOf(":"));
                int fileKeyCode;
                // Labels map to codes, and the second switch maps codes to targets. Codes 3 to 6
                // switch to a dedicated bucket with no folder, and the other known codes keep the
                // documents bucket and add a folder. Example: Address Proof:2 goes to the
                // documents bucket under the address-proof folder.
                switch (fileKey) {
                    case "Identity Proof":
                        fileKeyCode = 0;
                        break;
                    case "Address Proof":
                        fileKeyCode = 1;
                        break;
                    case "Employee ID":
                        fileKeyCode = 2;
                        break;
                    case "SIGNED_POI":
                        fileKeyCode = 3;
                        break;
                    case "SIGNED_POA":
                        fileKeyCode = 4;
                        break;
                    case "LoanAgreement":
                        fileKeyCode = 6;
                        break;
                    case "ManualMandate":
                        fileKeyCode = 5;
                        break;
                    case "PASSBOOK":
                        fileKeyCode = 7;
                        break;
                    default:
                        fileKeyCode = -1;
                }

                switch (fileKeyCode) {
                    case 0:
                        folder = CommonUtility.getConfigData("S3_FOLDER_ID_PROOF");
                        break;
                    case 1:
                        folder = CommonUtility.getConfigData("S3_FOLDER_ADDRESS_PROOF");
                        break;
                    case 2:
                        folder = CommonUtility.getConfigData("S3_FOLDER_EMPLOYEE_ID");
                        break;
                    case 3:
                    case 4:
                        bucketName = CommonUtility.getConfigData("KYC_DOC_BUCKET");
                        folder = "";
                        break;
                    case 5:
                        bucketName = CommonUtility.getConfigData("MANDATE_DOC_BUCKET");
                        folder = "";
                        break;
                    case 6:
                        bucketName = CommonUtility.getConfigData("KEY_LOAN_AGREEMENT_DOC_BUCKET");
                        folder = "";
                        break;
                    case 7:
                        folder = CommonUtility.getConfigData("S3_FOLDER_NIRA_BANK_STATEMENT");
                        break;
                }

                // The slash is added only when a folder is set, so dedicated buckets are passed
                // without a trailing slash.
                if(!folder.equalsIgnoreCase(""))
                    bucketName += "/" + folder;
                NiraLog.d("bucket name =>", bucketName);
                uploadStatus = upload(file, bucketName, false);
                // The first file that fails shows its failure text as a toast and ends the batch
                // with null. Files uploaded before it stay in S3, and their keys are not returned.
                if (uploadStatus.equalsIgnoreCase("cannot connect") || uploadStatus.equalsIgnoreCase("uploadFailed")) {
                    CommonUtility.showToast(context, uploadStatus);
                    return null;
                }
                if(CommonUtility.isValidString(uploadStatus)) {
                    uploadedFileUUIDList.add(uploadStatus);
                }
            }
            // The collected keys are returned as a Gson JSON array, for example two uploads give
            // ["k1.pdf","k2.jpg"]. The null check looks only at the last file's status.
            return (!CommonUtility.isValidString(uploadStatus) || uploadStatus.equals("uploadFailed")) ? null : new Gson().toJson(uploadedFileUUIDList);
        }
        return null;
    }

    String uploadBankStatementsToS3(UploadFileToS3Input uploadFileToS3Input, SuperFragment fragment) {
        if (uploadFileToS3Input != null && uploadFileToS3Input.validateInputs()) {
            HashMap<String, Uri> fileNames = uploadFileToS3Input.getFileNames();
            // Every file in this batch goes to the bank-statement folder of the documents bucket,
            // whatever its label.
            String folder = CommonUtility.getConfigData("S3_FOLDER_NIRA_BANK_STATEMENT");
            String bucketName = CommonUtility.getConfigData("S3_BUCKET_NIRA_DOCUMENTS") + "/" + folder;

            String uploadStatus = "";
            // A single file is uploaded as a financial document, so its key becomes userID_bankID_
            // plus the folder part of the path. With two or more files, each one gets a UUID key.
            boolean singleFile = fileNames.size() == 1;

            HashMap<String, String> fileUUIDMap = new HashMap<>();
            for (HashMap.Entry<String, Uri> fileEntry : fileNames.entrySet()) {
                String fileURI = fileEntry.getValue().getPath();
                File file = new File(Objects.requireNonNull(fileURI));
                String fileMapKey = fileEntry.getKey();
                // The text after the first colon becomes the value stored against the uploaded key
                // in the returned map, and the text before it is the key in the fragment's map.
                // Example: s1:March.pdf uploaded as k1 gives k1 mapped to March.pdf here and s1
                // mapped to k1 in the fragment.
                int cIndex = fileMapKey.indexOf(":");
                String fileKey = fileMapKey.substring(cIndex+1);
                NiraLog.d("bucket name =>", bucketName);
                uploadStatus = upload(file, bucketName, singleFile);
                // Any failure shows the bank-statement failure message and returns null. Files
                // uploaded before it stay in S3 and remain in the fragment's map.
                if (uploadStatus.equalsIgnoreCase("cannot connect") || uploadStatus.equalsIgnoreCase("uploadFailed")) {
                    CommonUtility.showToast(context, context.getString(R.string.bank_statement_upload_failed));
                    return null;
                }
                if(CommonUtility.isValidString(uploadStatus)) {
                    fileUUIDMap.put(uploadStatus, fileKey);
                    // Only UploadBankStatementFragment and SubsequentLoanUploadBSFragment receive
                    // the label-to-key entry; any other fragment, or null, gets only the JSON
                    // result.
                    if(fragment instanceof UploadBankStatementFragment)
                        ((UploadBankStatementFragment)fragment).fileUUIDMap.put(fileMapKey.substring(0, cIndex), uploadStatus);
                    else if(fragment instanceof SubsequentLoanUploadBSFragment)
                        ((SubsequentLoanUploadBSFragment)fragment).fileUUIDMap.put(fileMapKey.substring(0, cIndex), uploadStatus);
                }
            }
            // Returns the uploaded-key to file-name map as Gson JSON, or null when the last status
            // is not a valid key.
            return (!CommonUtility.isValidString(uploadStatus) || uploadStatus.equals("uploadFailed")) ? null : new Gson().toJson(fileUUIDMap);
        }
        return null;
    }

    /**
     * Schedule pickup
     * @param schedulePickUpRequestInput input
     * @return output model
     * */
    Object schedulePickup(SchedulePickUpRequest schedulePickUpRequestInput) {
        // Returns the pickup response without storing it or checking its status.
        SchedulePickupResponse schedulePickupResponseOutput = lambdaInterface.FedexServices(schedulePickUpRequestInput);
        NiraLog.d(TAG, "\n Input ==> "+schedulePickUpRequestInput+"\n Output ==>"+schedulePickupResponseOutput);
        return schedulePickupResponseOutput;
    }

    /**
     * Save Vendor to Device Storage
     * */
    List<Vendor> vendorDetails() {
        List<Vendor> vendorArrayList = new ArrayList<>();
        ArrayList<VendorSingleEntry> vendorSingleEntryList = lambdaInterface.VendorDetails();
        // The list is turned into a Gson tree and read back one element at a time as
        // VendorSingleEntry objects before it is flattened.
        JsonElement json = new Gson().toJsonTree(vendorSingleEntryList);
        Gson gson = new Gson();
        for (JsonElement vendorSingleEntryElement : json.getAsJsonArray()) {
            VendorSingleEntry vendorSingleEntry = gson.fromJson(vendorSingleEntryElement.toString(), VendorSingleEntry.class);
            // Flattens the data to one Vendor per config, so a vendor with three configs gives
            // three rows that share its ID and name. Each row gets the constant 10, the max amount
            // cast to int, and the tenure months as a string.
            for (VendorSingleEntryConfig vendorSingleEntryConfig : vendorSingleEntry.getVendorConfigs()) {
                vendorArrayList.add(new Vendor(vendorSingleEntry.getVendorID(), vendorSingleEntry.getVendorName(), 10, (int)vendorSingleEntryConfig.getMaxAmount(), vendorSingleEntryConfig.getTenureMonths().toString()));
            }
        }
        // The whole flattened list is stored under TABLE_DB_VENDORS in one write and is also
        // returned.
        storeDataLocally("TABLE_DB_VENDORS", vendorArrayList);
        return vendorArrayList;
    }

    /**
     * Verify eKYC (dummy)
     * */
    Object verifyEKYCDummy() {
        // Sends no input, logs the result and returns the raw Status.
        Status status = lambdaInterface.VerifyEKYC_Dummy();
        NiraLog.d(TAG, "\n Input ==> NO_INPUT\n Output ==>"+status);
        return status;
    }

    /**
     * Send SMS Service
     * @param smsInputModel input model for sendSMS
     * @return output model for sendSMS
     * */
    Status sendSMSService(SMSInput smsInputModel) {
        // Returns the proxy's Status with no logging and no local copy.
        return lambdaInterface.SendSMSService(smsInputModel);
    }

}
