/*
 * Declares the app's calls to AWS Lambda for the AWS Mobile SDK Lambda invoker. The invoker sends
 * a method's argument as the JSON request payload and parses the JSON reply into the declared
 * return type. Every method uses the same qualifier, so each call reaches that alias or version of
 * its function, and the method name must match the deployed function name exactly. Proxy calls
 * wait for the function's answer, so they must run off the Android main thread. The model classes
 * shape the JSON exchanged, so editing them changes what the functions see.
 */
package com.lanvitro.customer.interfaces;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;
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
import com.lanvitro.customer.model.InputModel;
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
import com.lanvitro.customer.model.PaymentOutput;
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
import com.lanvitro.customer.model.UserDetailInput;
import com.lanvitro.customer.model.UserDetailOutput;
import com.lanvitro.customer.model.UserDeviceInfo;
import com.lanvitro.customer.model.UserPhoneDetailsInput;
import com.lanvitro.customer.model.VendorSingleEntry;
import com.lanvitro.customer.model.VerifyEmailResponse;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBPayment;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method takes zero or one parameter, because the invoker passes at most one object as the
 * payload.
 */
public interface LambdaInterface {

    /**
     * Invokes a Lambda function.
     * The function name is the method name
     */
    @LambdaFunction(qualifier = "Android-1-29")
    Object SaveAadhaarRequest(DBAadhaar input);

    /**
     * The result is built from the reply JSON, so fields the reply lacks stay null or zero unless
     * the model class sets them.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    PANAadhaarAndSelfieOutput PanAadhaarAndSelfieNew(PanAadharAndSelfieInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    SearchOutput SearchDynamoDBTable(SearchInput input);

    /**
     * A String argument reaches the function as a JSON string value, not as an object with named
     * fields. The other String-taking methods here send their input the same way.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    VerifyEmailResponse SendVerificationEmail(String input);

    @LambdaFunction(qualifier = "Android-1-29")
    LoanDocOutput UploadLoanDocument(LoanDocInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    SubsequentBSResponse SubsequentLoanUpdateBankDetails(SubsequentAccountDetailInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    UpdateNiraChannelOutput UpdateNiraChannel(UpdateChannelInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    RefData FetchReferenceData(FetchRefInput input);

    /**
     * Returns a list rather than a single object, so the function's reply must be a JSON array.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    ArrayList<VendorSingleEntry> VendorDetails();

    /**
     * Methods without a parameter, like this one, pass no input object from the client.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    LoanRejectOutput LoanReject();

    /**
     * InInPrincipleDecision, ProfileAndEducationalInfo and SaveProfileInfo share
     * ProfileAndEducationalInput, so a field added for one is sent to all three.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    InInPrincipleOutput InInPrincipleDecision (ProfileAndEducationalInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    ProfileAndEducationalOutput ProfileAndEducationalInfo(ProfileAndEducationalInput input);

    /**
     * OutputModel is also the reply type of SaveAadhaarNumber, PaySlip, UpdateBankDetails and
     * Selfie, so its fields must suit each of those replies.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    OutputModel UserConnectionsList(InputModel input);

    /**
     * Status is the reply type of many calls here, so a change to that class affects how each of
     * their replies is parsed.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    Status SaveProfileInfo(ProfileAndEducationalInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    OutputModel SaveAadhaarNumber(String input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status SendEmailToNira (EmailInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    LinkOutput LinkUser (LinkInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status UpdateUserPhoneDetails (UserPhoneDetailsInput input);

    /**
     * KYCSignedDoc and KYC take the same KycInput and return the same KycOutput, so their payload
     * shapes change together.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    KycOutput KYCSignedDoc (KycInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status SaveLanguageAndUserDeviceInfo (UserDeviceInfo input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status ValidateReferralCodeForFacebook (String input);

    @LambdaFunction(qualifier = "Android-1-29")
    LoanDetailOutput LoanDetails (LoanDetailsInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    RefreshTokenOutput GenerateRefreshToken (RefreshTokenInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    DealSweetenerOutput DealSweetener(DealSweetenerInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    PinCodeOutput CheckIfPinCodeIsServed(PinCodeInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status  DeleteAccount(DeleteAccountInput input);
    @LambdaFunction(qualifier = "Android-1-29")
    SchedulePickupResponse FedexServices(SchedulePickUpRequest request);

    /**
     * Both sides are typed Object, so the argument's runtime class decides the payload, and the
     * reply comes back as whatever generic map, list or primitive the JSON binder builds.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    Object AppRatingMailer(Object input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status ContactUs(ContactUsInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status CheckNiraSystemStatus(SystemStatusInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status VerifyEKYC_Dummy();

    /**
     * Esign, CreateEmandate and SendMandate all take EsignInput, and the first two both return
     * EsignOutput, so edits to these types reach every one of those calls.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    EsignOutput Esign(EsignInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    EsignOutput CreateEmandate(EsignInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    CreateMandateNBFC2Response GenerateMandateAndSendEmail(CreateMandateNBFC2Request input);

    @LambdaFunction(qualifier = "Android-1-29")
    NBFC2LoanAgreementResponse NBFC2LoanAgreement(NBFC2LoanAgreementRequest input);

    @LambdaFunction(qualifier = "Android-1-29")
    SendMandateNBFC2Response UploadMandate(SendMandateNBFC2Request input);

    @LambdaFunction(qualifier = "Android-1-29")
    CreditLineOutput FetchCreditLine();

    /**
     * Login and FetchUserInfo send the same LoginInputModel but expect different reply types.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    LoginOutputModel Login(LoginInputModel input);

    @LambdaFunction(qualifier = "Android-1-29")
    KycOutput KYC(KycInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    UserDetailOutput DetailsValidator(UserDetailInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status SendSMSService(SMSInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    FetchLoanEMIOutput FetchLoanPaymentDetails(FetchLoanEMIInput fetchLoanEMIInput);

    @LambdaFunction(qualifier = "Android-1-29")
    Status FetchPerfiosUrl (FetchPerfiosUrlInput perfiosUrlInput);

    @LambdaFunction(qualifier = "Android-1-29")
    OutputModel PerfiosBankStatementDetails (PerfiosInputModel input);

    @LambdaFunction(qualifier = "Android-1-29")
    OutputModel PaySlip(SalarySlipInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    OutputModel UpdateBankDetails(AccountDetailsInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    OutputModel Selfie(String input);

    @LambdaFunction(qualifier = "Android-1-29")
    FetchAadhaarOutput FetchAadhaarDetails();

    /**
     * Sends the DBPayment object itself, as SaveAadhaarRequest does with DBAadhaar, so that
     * class's serialized fields form the request.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    PaymentOutput SavePaymentDetails(DBPayment input);

    @LambdaFunction(qualifier = "Android-1-29")
    SavePaymentLogOutput SavePaymentLog(SavePaymentLogInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    FetchLoansOutput FetchLoans();

    @LambdaFunction(qualifier = "Android-1-29")
    ReceiveNotificationOrSMSOutput ReceiveNotificationOrSMS(ReceiveNotificationOrSMSInput input);

    @LambdaFunction(qualifier = "Android-1-29")
    FetchNotificationsOutputModel FetchNotifications(FetchNotificationsInputModel inputModel);

    @LambdaFunction(qualifier = "Android-1-29")
    RevokeDeviceTokenOutputModel RevokeDeviceToken(RevokeDeviceTokenInputModel inputModel);

    @LambdaFunction(qualifier = "Android-1-29")
    ReferralScoreOutputModel FetchReferralScore();

    @LambdaFunction(qualifier = "Android-1-29")
    ReferralRewardsOutputModel FetchUserReferralRewards(String input);


    @LambdaFunction(qualifier = "Android-1-29")
    FetchResponse FetchUserInfo(LoginInputModel input);

    @LambdaFunction(qualifier = "Android-1-29")
    Status MarkAllNotificationsAsRead();

    @LambdaFunction(qualifier = "Android-1-29")
    Status SendMandate(EsignInput input);

    /**
     * The list is serialized as a JSON array, so several GeoLocationInput entries go in one
     * invocation, and an empty list sends an empty array.
     */
    @LambdaFunction(qualifier = "Android-1-29")
    Status SaveGeoLocationPing(List<GeoLocationInput> input);
}
