package com.lanvitro.customer.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.lanvitro.customer.AppHarness;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AutoDebitActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.ViewDocumentActivity;
import com.lanvitro.customer.activity.eSignActivity;
import com.lanvitro.customer.fragments.CreditLinefragment;
import com.lanvitro.customer.fragments.FinalApprovalFragmentNew;
import com.lanvitro.customer.fragments.LoanAgreementFragment;
import com.lanvitro.customer.fragments.ManualMandate;
import com.lanvitro.customer.fragments.ProductPageFragmet;
import com.lanvitro.customer.fragments.SchedulePickupFragment;
import com.lanvitro.customer.fragments.ViewProcessFragment;
import com.lanvitro.customer.fragments.ZeroPctEMIFragment;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.DealSweetenerInput;
import com.lanvitro.customer.model.EsignInput;
import com.lanvitro.customer.model.Event;
import com.lanvitro.customer.model.FetchLoansOutput;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.model.LoanDetailOutput;
import com.lanvitro.customer.model.LoanDetailsInput;
import com.lanvitro.customer.model.PanAadharAndSelfieInput;
import com.lanvitro.customer.model.PerfiosInputModel;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.SendMandateNBFC2Request;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.viewModel.ProductViewModel;
import com.torvenor.in.esign2sdk.TorvenorEsignActivity;

import droidninja.filepicker.FilePickerActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import standin.backend.BackendStandIn;

/**
 * The credit line and loan: the final-approval hub, the product page, the cash and
 * zero-% EMI loans, the loan agreement (mSign and eSign), the mandate (manual NACH and e-mandate)
 * and the document pickup, each run through its screens against the backend stand-in. The
 * onboarding before them runs through the calls its screens make (BackgroundTaskUtility, hence this
 * package).
 */
@RunWith(RobolectricTestRunner.class)
public class CreditAndLoanJobsTest {
    /** What Rekognition reads on a photo of a filled-in Apollo NACH form. */
    private static final String NACH_FORM_TEXT = "HDFC BANK UMRN Date Sponsor Bank Code Utility Code CREATE MODIFY"
            + " CANCEL I/We hereby authorize Apollo Finvest to debit my account IFSC MICR FREQUENCY Mthly amount ONLY"
            + " When presented this number 060 007099 sign here";

    private static BackendStandIn standIn;

    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    /** A user whose onboarding and document steps are done; its main screen opens with main(). */
    private static final class User {
        Intent main;
        BackgroundTaskUtility task;
        String creditLineId;
    }

    /**
     * Logs in and completes the onboarding and document steps at the stand-in through the calls
     * their screens make: a salary of 60 000 gives a credit line of Rs 90 000 at 24 % a year.
     */
    private User approvedUser(String mobile) throws Exception {
        User u = new User();
        u.main = AppHarness.login(mobile);
        Activity context = screens.add(Robolectric.buildActivity(Activity.class)).create().get();
        u.task = new BackgroundTaskUtility(context);
        ProfileAndEducationalInput profile = new ProfileAndEducationalInput();
        DBUser user = NiraApplication.getInstance().getNiraRepository().getUser();
        user.setFirstName("Asha");
        user.setLastName("Rao");
        profile.setDbUser(user);
        DBAddress address = new DBAddress();
        address.setCurrentAddress("{\"pinCode\":\"560001\",\"city\":\"Bengaluru\",\"state\":\"Karnataka\","
                + "\"addressLine1\":\"12 MG Road\",\"addressLine2\":\"Ashok Nagar\"}");
        profile.setDbAddress(address);
        profile.setMonthlyIncome(60000);
        profile.setSalaryMode("Bank Transfer");
        u.task.ininPrincipleDecision(profile);
        u.task.saveProfileAndEducationalDetail(profile);
        u.creditLineId = ((CreditLineOutput) u.task.fetchCreditLine()).getDbCreditLine().getCreditLineID();
        u.task.fetchDealSweetner(new DealSweetenerInput(null, u.creditLineId, null, null));
        String email = "asha" + mobile + "@infosys.com";
        u.task.sendVerificationEmail(email);
        standIn.verifyWorkEmail(email);
        String selfie = u.task.uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(photo(context, "selfie.jpg")), "userProfilePic"));
        u.task.panAadhaarAndSelfie(new PanAadharAndSelfieInput("ABCDE1234F", null, selfie));
        u.task.saveNiraTransactionID(new PerfiosInputModel("T" + mobile));
        String pan = u.task.uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(photo(context, "pan.jpg")), "Identity Proof"));
        u.task.kyc(new KycInput("Identity Proof", pan, "PAN", true));
        u.task.syncUserInfo();
        CommonUtility.savePreApproved(context);
        return u;
    }

    /** A user mapped to FederalBank, whose loans are e-signed and e-mandated and whose papers are picked up. */
    private User federalBankUser(String mobile) throws Exception {
        standIn.setConfig("STANDIN_NBFC", "FederalBank");
        try {
            return approvedUser(mobile);
        } finally {
            standIn.setConfig("STANDIN_NBFC", "Apollo");
        }
    }

    /** Applies for a cash loan through the call the loan screens make. */
    private static DBLoan loan(User u) {
        return ((LoanDetailOutput) u.task.applyForLoanLambda(
                new LoanDetailsInput(30000, 9, u.creditLineId, "", 500, false, true, ""))).getDbLoan();
    }

    /** The user's loan as the server has it now. */
    private static DBLoan serverLoan(User u) {
        ArrayList<DBLoan> loans = new ArrayList<>(((FetchLoansOutput) u.task.fetchLoans()).getLoanArray());
        return loans.get(loans.size() - 1);
    }

    /** Opens the main screen the login led to, with the loans on the device as the server has them. */
    private MainActivity main(User u) {
        u.task.fetchLoans();
        return screens.start(MainActivity.class, u.main);
    }

    private static File photo(Activity context, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        AppHarness.waitFor(condition);
    }

    /** The screen MainActivity shows, once it is of the given class and has its view. */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.frame_main))
                && main.getSupportFragmentManager().findFragmentById(R.id.frame_main).getView() != null);
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.frame_main));
    }

    /**
     * The final-approval hub, once it has read the user's records on the device and holds the loan.
     * Its read can fall between a fetch's delete and insert of the stored loans and find none, so
     * once its own fetches are in, the event of the backend's credit-line sync push, handed to the
     * hub as EventBus hands it, gives it the loan again.
     */
    private static FinalApprovalFragmentNew hub(MainActivity main) throws Exception {
        FinalApprovalFragmentNew hub = shown(main, FinalApprovalFragmentNew.class);
        ProductViewModel records = ViewModelProviders.of(hub).get(ProductViewModel.class);
        waitFor(() -> !records.getIsLoading().get() && AppHarness.callsDone());
        hub.onEvent(new Event("syncCreditLine"));
        waitFor(AppHarness::callsDone);
        return hub;
    }

    /** The fragment AutoDebitActivity hosts, once it has its view. */
    private static <T extends Fragment> T hosted(AutoDebitActivity auto, Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(auto.getSupportFragmentManager().findFragmentById(R.id.frame_auto_debit))
                && auto.getSupportFragmentManager().findFragmentById(R.id.frame_auto_debit).getView() != null);
        return type.cast(auto.getSupportFragmentManager().findFragmentById(R.id.frame_auto_debit));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts shown in the view tree, in layout order. */
    private static ArrayList<String> texts(View view, ArrayList<String> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    texts(((android.view.ViewGroup) view).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** The hub's step button once the hub draws it as the step to take (enabled, opaque, tap icon). */
    private static View step(FinalApprovalFragmentNew hub, int id) throws Exception {
        View button = hub.getView().findViewById(id);
        waitFor(() -> button.isShown() && button.isEnabled() && button.getAlpha() == 1f
                && ((TextView) button).getCompoundDrawables()[0] != null);
        return button;
    }

    /** The view with the id in the dialog that is showing. */
    private static View dialogView(int id) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** The next activity of the given class that the host started for a result. */
    private static ShadowActivity.IntentForResult startedForResult(Activity host, Class<?> type) throws Exception {
        ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        waitFor(() -> {
            for (ShadowActivity.IntentForResult next = shadowOf(host).getNextStartedActivityForResult(); next != null;
                 next = shadowOf(host).getNextStartedActivityForResult()) {
                if (next.intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Plays the Torvenor signing page that the host opened for the document: its JS callback
     * reports the signature, or a failure with the given code. Returns the document id.
     */
    private String signOnTorvenorPage(Activity host, String failureCode) throws Exception {
        ShadowActivity.IntentForResult started = startedForResult(host, TorvenorEsignActivity.class);
        TorvenorEsignActivity page = screens.start(TorvenorEsignActivity.class, started.intent);
        String documentId = started.intent.getStringExtra("DOCUMENT_ID");
        WebView web = page.findViewById(com.torvenor.in.esign2sdk.R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/gateway/login/" + documentId + "/"));
        if (failureCode == null) {
            page.sendEvent("esign", "TXN1", "signed");
        } else {
            page.sendFailureEvent("esign", "TXN1", "cancelled by the signer", failureCode);
        }
        shadowOf(host).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        return documentId;
    }

    /** Logs in, opens the main screen and moves to the cash-loan screen from the product page. */
    private static View cashLoanScreen(MainActivity main) throws Exception {
        View page = shown(main, ProductPageFragmet.class).getView();
        waitFor(() -> text(page, R.id.tvLimitValueCredit).contains("90,000"));
        page.findViewById(R.id.btnApplyNowCredit).performClick();
        View root = shown(main, CreditLinefragment.class).getView();
        waitFor(() -> text(root, R.id.final_approval_text_view).contains("90,000"));
        return root;
    }

    // ------------------------------------------------------------------ final-approval hub

    @Test
    public void hubShowsTheLimitAndTheNextStepAndRedrawsOnALoanApprovedPush() throws Exception {
        User u = approvedUser("9800000101");
        DBLoan loan = loan(u);
        MainActivity main = main(u);
        FinalApprovalFragmentNew hub = hub(main);
        View root = hub.getView();
        View sign = step(hub, R.id.btnLoanAgreement);
        assertEquals("Rs. 90,000", text(root, R.id.final_approval_text_view));
        assertEquals("Rs. 30,000", text(root, R.id.credit_line_availed_text_view));
        assertEquals(main.getString(R.string.msign_loan_agreement), ((TextView) sign).getText().toString());
        assertFalse(root.findViewById(R.id.btnMandate).isEnabled());

        // The agreement is signed at the lender; its push makes the hub fetch and redraw.
        u.task.UploadMandate(new SendMandateNBFC2Request(loan.getLoanID(), "ManualSign"));
        Robolectric.setupService(FCMRegistrationService.class)
                .onMessageReceived(new RemoteMessage.Builder("lanvitro@fcm").addData("key", "Loan Approved").build());
        step(hub, R.id.btnMandate);
        assertFalse(sign.isEnabled());
    }

    // ------------------------------------------------------------------ product page

    @Test
    public void productPageShowsBothProductsFromTheCreditLineAndHowItWorks() throws Exception {
        MainActivity main = main(approvedUser("9800000102"));
        View page = shown(main, ProductPageFragmet.class).getView();
        waitFor(() -> text(page, R.id.tvLimitValueCredit).contains("90,000"));
        assertEquals("Rs. 35,000", text(page, R.id.tvLimitValue));
        assertEquals("3 - 12 months", text(page, R.id.tvTenureValueCredit));
        assertEquals("1.81 % per month", text(page, R.id.tvInterestValueCredit));

        page.findViewById(R.id.btnViewProcessCredit).performClick();
        View how = shown(main, ViewProcessFragment.class).getView();
        assertEquals("[How the credit line works, 1. Choose an amount within your credit limit., 2. Pick a tenure and sign the loan"
                + " agreement., 3. The money reaches your bank account; repay in monthly EMIs.]", texts(how, new ArrayList<>()).toString());
        assertEquals(main.getString(R.string.working), main.getTitle().toString());
    }

    // ------------------------------------------------------------------ cash loan

    @Test
    public void cashLoanChosenOnTheSeekBarsIsCreatedAndShownOnTheHub() throws Exception {
        User u = approvedUser("9800000103");
        MainActivity main = main(u);
        View root = cashLoanScreen(main);
        ((SeekBar) root.findViewById(R.id.amountSeekBar)).setProgress((20000 - 5000) / 500);
        ((SeekBar) root.findViewById(R.id.tenorSeekBar)).setProgress(6 - Integer.parseInt(text(root, R.id.min_tenor_text_view)));
        assertEquals("20,000", text(root, R.id.amount_text_view));
        assertEquals("6 months", text(root, R.id.tenor_text_view));
        // 24 % a year compounds to 1.81 % a month: 20 000 over 6 months is 3 548 a month.
        assertEquals("3,548", text(root, R.id.text_view_emi));
        assertEquals("500", text(root, R.id.text_processing_fee));

        ((CheckBox) root.findViewById(R.id.cb_facilitation_fee_info)).setChecked(true);
        root.findViewById(R.id.btnAvailCredit).performClick();
        View confirm = dialogView(R.id.loan_confirmation_confirm);
        assertEquals("20000", text(confirm.getRootView(), R.id.loan_confirmation_amount));
        assertEquals("6", text(confirm.getRootView(), R.id.loan_confirmation_tenure));
        confirm.performClick();
        View proceed = dialogView(R.id.relative_confirm_btn);
        ((RadioButton) proceed.getRootView().findViewById(R.id.radio_yes)).setChecked(true);
        ((CheckBox) proceed.getRootView().findViewById(R.id.cibil_confirmation)).setChecked(true);
        proceed.performClick();

        FinalApprovalFragmentNew hub = hub(main);
        step(hub, R.id.btnLoanAgreement);
        assertEquals("Rs. 20,000", text(hub.getView(), R.id.credit_line_availed_text_view));
        DBLoan loan = serverLoan(u);
        assertEquals(20000, loan.getAmountWithdrawn());
        assertEquals(6, loan.getTenureMonths());
        assertEquals(3548, loan.getApplicableEmi());
        assertEquals(500, loan.getProcessingFee());
    }

    @Test
    public void recentlyRejectedLoanMakesTheUserWaitBeforeApplyingAgain() throws Exception {
        User u = approvedUser("9800000104");
        standIn.rejectLoan(loan(u).getLoanID());
        View root = cashLoanScreen(main(u));
        ((CheckBox) root.findViewById(R.id.cb_facilitation_fee_info)).setChecked(true);
        root.findViewById(R.id.btnAvailCredit).performClick();
        View days = dialogView(R.id.days);
        assertEquals("You can apply again after 30 days.", ((TextView) days).getText().toString());
        assertEquals("Rejected", serverLoan(u).getLoanStatus());
    }

    // ------------------------------------------------------------------ zero-% EMI loan

    @Test
    public void zeroPctEmiLoanForAVendorIsConfirmedAndCreated() throws Exception {
        User u = approvedUser("9800000105");
        MainActivity main = main(u);
        View page = shown(main, ProductPageFragmet.class).getView();
        waitFor(() -> text(page, R.id.tvLimitValue).contains("35,000"));
        // The page has stored the vendors it fetched (their arrival reloads the EMI screen).
        waitFor(() -> !NiraApplication.getInstance().getNiraRepository().findVendors().blockingGet().isEmpty());
        page.findViewById(R.id.btnApplyNowZero).performClick();
        View root = shown(main, ZeroPctEMIFragment.class).getView();
        Spinner vendors = root.findViewById(R.id.vendorSpinner);
        waitFor(() -> vendors.getCount() == 2);
        vendors.setSelection(1);
        waitFor(() -> "25K".equals(text(root, R.id.max_amount_text_view)) || text(root, R.id.max_amount_text_view).contains("25,000"));
        // A first visit starts two steps of 500 above the 5,000 minimum.
        assertEquals("6,000", text(root, R.id.amount_text_view));
        ((SeekBar) root.findViewById(R.id.amountSeekBar)).setProgress((12000 - 5000) / 500);
        ((android.widget.AdapterView<?>) root.findViewById(R.id.tenureGrid)).performItemClick(null, 0, 0);
        assertEquals("3 months", text(root, R.id.tenor_text_view));
        ((CheckBox) root.findViewById(R.id.cb_facilitation_fee_info)).setChecked(true);
        root.findViewById(R.id.btnAvailCredit).performClick();
        dialogView(R.id.btnYes).performClick();
        dialogView(R.id.loan_confirmation_confirm).performClick();
        View proceed = dialogView(R.id.relative_confirm_btn);
        ((RadioButton) proceed.getRootView().findViewById(R.id.radio_no)).setChecked(true);
        ((CheckBox) proceed.getRootView().findViewById(R.id.cibil_confirmation)).setChecked(true);
        proceed.performClick();

        step(hub(main), R.id.btnLoanAgreement);
        DBLoan loan = serverLoan(u);
        assertEquals("ZeroPctEMI", loan.getProductType());
        assertEquals("V2", loan.getVendorID());
        assertEquals(12000, loan.getAmountWithdrawn());
        assertEquals(3, loan.getTenureMonths());
    }

    // ------------------------------------------------------------------ loan agreement (mSign)

    @Test
    public void loanAgreementIsReadAndAgreedThenTheMandateOpens() throws Exception {
        User u = approvedUser("9800000106");
        DBLoan loan = loan(u);
        MainActivity main = main(u);
        step(hub(main), R.id.btnLoanAgreement).performClick();
        dialogView(R.id.relative_confirm_btn).performClick();

        View root = shown(main, LoanAgreementFragment.class).getView();
        String key = "loanAgreement/" + loan.getLoanID() + "_HTML.html";
        assertTrue(shadowOf((WebView) root.findViewById(R.id.web_loan_agreement)).getLastLoadedUrl().contains("/" + key + "?"));
        String agreement = new String(standIn.s3Object("lanvitro-documents", key), StandardCharsets.UTF_8);
        assertTrue(agreement, agreement.contains("Borrower: Asha Rao") && agreement.contains("Rs 30000 over 9 months"));

        // Not agreed yet: nothing is sent.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        root.findViewById(R.id.txt_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(main).peekNextStartedActivityForResult());

        ((CheckBox) root.findViewById(R.id.chk_loan_agreement_tnc)).setChecked(true);
        root.findViewById(R.id.txt_confirm).performClick();
        Intent auto = startedForResult(main, AutoDebitActivity.class).intent;
        assertTrue(auto.getBooleanExtra("isManualMandate", false));
        assertEquals("Initiate Mandate", ((DBLoan) auto.getSerializableExtra("DB_LOAN")).getLoanStatus());
        assertEquals("Initiate Mandate", serverLoan(u).getLoanStatus());
    }

    // ------------------------------------------------------------------ eSign

    /** Opens eSignActivity from the hub's eSign step and starts the signing. */
    private eSignActivity startESign(User u) throws Exception {
        MainActivity main = main(u);
        View button = step(hub(main), R.id.btnLoanAgreement);
        assertEquals(main.getString(R.string.esign_loan_agreement), ((TextView) button).getText().toString());
        button.performClick();
        eSignActivity esign = screens.start(eSignActivity.class, startedForResult(main, eSignActivity.class).intent);
        esign.findViewById(R.id.relative_setup_esign).performClick();
        return esign;
    }

    @Test
    public void eSignSignsTheAgreementOnTheTorvenorPage() throws Exception {
        User u = federalBankUser("9800000107");
        DBLoan loan = loan(u);
        eSignActivity esign = startESign(u);
        signOnTorvenorPage(esign, null);
        waitFor(() -> esign.findViewById(R.id.linear_hurray).isShown());
        assertEquals(esign.getString(R.string.esign_success), text(esign.getWindow().getDecorView(), R.id.text_message_hurray));
        waitFor(() -> "Initiate Mandate".equals(serverLoan(u).getLoanStatus()));
        assertTrue(standIn.s3Object("lanvitro-loan-agreements", loan.getLoanID() + ".pdf") != null);
        // Only one signing page was opened.
        assertNull(shadowOf(esign).getNextStartedActivityForResult());
    }

    @Test
    public void eSignFailureReportedByThePageLeavesTheAgreementUnsigned() throws Exception {
        User u = federalBankUser("9800000108");
        loan(u);
        eSignActivity esign = startESign(u);
        signOnTorvenorPage(esign, "0");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(esign.findViewById(R.id.linear_hurray).isShown());
        assertEquals("eSign Pending", serverLoan(u).getLoanStatus());
    }

    // ------------------------------------------------------------------ mandate

    @Test
    public void eMandateIsSignedOnTheTorvenorPage() throws Exception {
        User u = federalBankUser("9800000109");
        DBLoan loan = loan(u);
        u.task.esignUpload(new EsignInput("Download Loan Agreement", "AD1", loan.getLoanID()));
        MainActivity main = main(u);
        step(hub(main), R.id.btnMandate).performClick();
        AutoDebitActivity auto = screens.start(AutoDebitActivity.class, startedForResult(main, AutoDebitActivity.class).intent);
        View setUp = auto.findViewById(R.id.relative_setup_auto_debit);
        assertTrue(setUp.isShown());
        setUp.performClick();
        signOnTorvenorPage(auto, null);
        waitFor(() -> text(auto.getWindow().getDecorView(), R.id.text_mandate_message).equals("Hurray! Your auto debit is set up."));
        assertEquals(Activity.RESULT_OK, shadowOf(auto).getResultCode());
        assertEquals("Pending Disbursement", serverLoan(u).getLoanStatus());
    }

    /** Opens the manual (paper) NACH from the hub's mandate step of a loan whose agreement is signed. */
    private ManualMandate manualMandate(User u, AutoDebitActivity[] host) throws Exception {
        u.task.UploadMandate(new SendMandateNBFC2Request(loan(u).getLoanID(), "ManualSign"));
        MainActivity main = main(u);
        step(hub(main), R.id.btnMandate).performClick();
        host[0] = screens.start(AutoDebitActivity.class, startedForResult(main, AutoDebitActivity.class).intent);
        return hosted(host[0], ManualMandate.class);
    }

    /** Picks a photo of the signed form through the file picker the upload opens. */
    private static void pickSignedForm(AutoDebitActivity auto, View root) throws Exception {
        shadowOf(auto.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root.findViewById(R.id.upload_btn).performClick();
        View confirm = dialogView(R.id.generic_relative_submit);
        ((CheckBox) confirm.getRootView().findViewById(R.id.generic_checkbox)).setChecked(true);
        confirm.performClick();
        ShadowActivity.IntentForResult picker = startedForResult(auto, FilePickerActivity.class);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo(auto, "signed_mandate.jpg").getPath());
        shadowOf(auto).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    @Test
    public void manualMandateIsDownloadedSignedPhotographedAndUploaded() throws Exception {
        User u = approvedUser("9800000110");
        AutoDebitActivity[] host = new AutoDebitActivity[1];
        View root = manualMandate(u, host).getView();
        AutoDebitActivity auto = host[0];

        // The sample of a filled-in form opens full screen.
        root.findViewById(R.id.pre_existing_image).performClick();
        ViewDocumentActivity sample = screens.start(ViewDocumentActivity.class, shadowOf(auto).getNextStartedActivity());
        ImageView image = sample.findViewById(R.id.image_view_document);
        waitFor(() -> image.getDrawable() != null);

        // The loan's form downloads once storage may be written.
        root.findViewById(R.id.txt_re_download).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(auto).getLastRequestedPermission();
        shadowOf(auto.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        auto.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        File form = new File(Environment.getExternalStorageDirectory(), "Nira/Mandate.pdf");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Mandate form downloaded to " + form.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertEquals("NACH mandate form for loan " + serverLoan(u).getVisibleLoanID(), new String(Files.readAllBytes(form.toPath()), StandardCharsets.UTF_8));

        // The form can also be emailed.
        root.findViewById(R.id.txt_re_email).performClick();
        View send = dialogView(R.id.relative_email_submit);
        ((EditText) send.getRootView().findViewById(R.id.edit_email_mandate)).setText("asha.rao@example.com");
        send.performClick();
        waitFor(() -> auto.getString(R.string.nach_sent).equals(ShadowToast.getTextOfLatestToast()));

        // The photo of the signed form passes the image check and is submitted.
        standIn.setRekognition(NACH_FORM_TEXT, 0);
        pickSignedForm(auto, root);
        waitFor(() -> root.findViewById(R.id.relative_submit_mandate).isShown());
        assertEquals("signed_mandate.jpg", text(root, R.id.txt_mandate_filename));
        root.findViewById(R.id.relative_submit_mandate).performClick();
        waitFor(auto::isFinishing);
        DBLoan loan = serverLoan(u);
        assertTrue(standIn.s3Object("lanvitro-mandates", loan.getLoanID() + ".jpg") != null);
        assertEquals("Pending Disbursement", loan.getLoanStatus());
    }

    @Test
    public void unreadableMandatePhotoIsRefused() throws Exception {
        User u = approvedUser("9800000111");
        AutoDebitActivity[] host = new AutoDebitActivity[1];
        View root = manualMandate(u, host).getView();
        standIn.setRekognition("", 0);
        pickSignedForm(host[0], root);
        waitFor(() -> root.findViewById(R.id.tvRetryError).isShown());
        assertEquals(host[0].getString(R.string.mandate_error_3), text(root, R.id.tvRetryError));
        assertFalse(root.findViewById(R.id.relative_submit_mandate).isShown());
        assertEquals("Initiate Mandate", serverLoan(u).getLoanStatus());
    }

    // ------------------------------------------------------------------ document pickup

    /** Opens the pickup form from the hub's pickup step of a loan whose signed mandate is in. */
    private SchedulePickupFragment pickupForm(User u, AutoDebitActivity[] host) throws Exception {
        DBLoan loan = loan(u);
        Activity context = screens.add(Robolectric.buildActivity(Activity.class)).create().get();
        u.task.uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(photo(context, "mandate.jpg")), "ManualMandate"));
        u.task.UploadMandate(new SendMandateNBFC2Request(loan.getLoanID(), "ManualMandate"));
        MainActivity main = main(u);
        step(hub(main), R.id.btnSchedulePickUp).performClick();
        host[0] = screens.start(AutoDebitActivity.class, startedForResult(main, AutoDebitActivity.class).intent);
        SchedulePickupFragment form = hosted(host[0], SchedulePickupFragment.class);
        // The form opens on the address of the profile and the slots at its pin code.
        View root = form.getView();
        waitFor(() -> "560001".equals(text(root, R.id.edit_pin_code)) && "Bengaluru".equals(text(root, R.id.city_edit_text))
                && root.findViewById(R.id.relative_pick_up).isShown());
        return form;
    }

    @Test
    public void documentPickupIsScheduledAtAServedPinCode() throws Exception {
        User u = federalBankUser("9800000112");
        AutoDebitActivity[] host = new AutoDebitActivity[1];
        View root = pickupForm(u, host).getView();
        ((EditText) root.findViewById(R.id.edit_pin_code)).setText("400001");
        waitFor(() -> "Mumbai".equals(text(root, R.id.city_edit_text)));
        assertEquals("Maharashtra", text(root, R.id.locality_edit_text));
        Spinner dates = root.findViewById(R.id.spinner_date);
        waitFor(() -> root.findViewById(R.id.relative_pick_up).isShown() && dates.getCount() == 3);
        Spinner times = root.findViewById(R.id.spinner_time);
        waitFor(() -> times.getCount() == 2);
        times.setSelection(1);
        ((EditText) root.findViewById(R.id.line_1_edit_text)).setText("4 Marine Drive");
        ((EditText) root.findViewById(R.id.line_2_edit_text)).setText("Churchgate");
        root.findViewById(R.id.linear_done).performClick();

        waitFor(() -> "Hurray! Your document pickup is scheduled.".equals(text(host[0].getWindow().getDecorView(), R.id.text_mandate_message)));
        DBLoan loan = serverLoan(u);
        assertEquals("Pickup Scheduled", loan.getLoanStatus());
        assertEquals("14:00 - 18:00", loan.getPickupScheduledTime());
    }

    @Test
    public void pinCodeThatIsNotServedGetsNoPickupSlots() throws Exception {
        User u = federalBankUser("9800000113");
        AutoDebitActivity[] host = new AutoDebitActivity[1];
        View root = pickupForm(u, host).getView();
        EditText pin = root.findViewById(R.id.edit_pin_code);
        pin.setText("999999");
        waitFor(() -> pin.getError() != null);
        assertEquals(host[0].getString(R.string.error_pin_code), pin.getError().toString());
        assertTrue(pin.isEnabled());
        assertFalse(root.findViewById(R.id.relative_pick_up).isShown());
        assertEquals("", text(root, R.id.city_edit_text));
    }
}
