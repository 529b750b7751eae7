package com.lanvitro.customer.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvitro.customer.AppHarness;
import com.lanvitro.customer.Payment.RazorpayActivity;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.FederalPaymentActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.enums.NiraMenuItem;
import com.lanvitro.customer.fragments.EMIFragment;
import com.lanvitro.customer.fragments.EMISummaryFragment;
import com.lanvitro.customer.fragments.FutureEmiFragment;
import com.lanvitro.customer.fragments.ReferralCreditLimitFragment;
import com.lanvitro.customer.fragments.ReferralRewardFragment;
import com.lanvitro.customer.fragments.RewardFragment;
import com.lanvitro.customer.model.CreditLineOutput;
import com.lanvitro.customer.model.DealSweetenerInput;
import com.lanvitro.customer.model.EsignInput;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.model.LoanDetailOutput;
import com.lanvitro.customer.model.LoanDetailsInput;
import com.lanvitro.customer.model.PanAadharAndSelfieInput;
import com.lanvitro.customer.model.PerfiosInputModel;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBLoan;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.room.data.PaymentHistory;
import com.lanvitro.customer.room.repository.NIRARoomDatabase;
import com.paynimo.android.payment.PaymentModesActivity;
import com.paynimo.android.payment.model.Checkout;
import com.razorpay.CheckoutActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import standin.backend.BackendStandIn;

/**
 * My loans, the EMI screens, paying dues and prepaying through the gateways, the
 * rewards and referrals menu, the credit-limit referral with its reward tiers, and sharing. It sits
 * in the tasks package to take a user through the credit-line steps with the same
 * BackgroundTaskUtility calls those steps' screens make; each job then runs through its own screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoansPaymentsReferralJobsTest {
    private static final String BORROWER = "9876504001";
    private static BackendStandIn standIn;
    /** The borrower of the loan-list and EMI tests (made once): an open loan with an e-mandate, then a newer one in process. */
    private static DBLoan openLoan;
    private static DBLoan newerLoan;

    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    @After
    public void gatewaysUnpaid() {
        PaymentModesActivity.setPaid(false);
        standIn.setConfig("STANDIN_NBFC", "Apollo");
    }

    // ---------------------------------------------------------------- my loans, EMI screens

    @Test
    public void myLoansListsTheLoansNewestFirstAndAnOpenLoanOpensItsEmis() throws Exception {
        MainActivity main = borrower();
        drawer(main, NiraMenuItem.LOANS);
        RecyclerView list = loans(main);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = row(list, 0);
        View older = row(list, 1);
        assertEquals(newerLoan.getVisibleLoanID(), text(newest, R.id.text_loan_id));
        assertEquals("mSign Pending", text(newest, R.id.text_loan_status));
        assertEquals(View.GONE, newest.findViewById(R.id.tvClickToPay).getVisibility());
        assertEquals(openLoan.getVisibleLoanID(), text(older, R.id.text_loan_id));
        assertEquals("Open", text(older, R.id.text_loan_status));
        assertEquals("Rs. 20,000", text(older, R.id.text_amount));
        assertEquals(View.VISIBLE, older.findViewById(R.id.tvClickToPay).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_view_emi_summary).getVisibility());

        older.findViewById(R.id.card_loan).performClick();
        View emi = emiScreen(main);
        assertEquals(openLoan.getVisibleLoanID(), text(emi, R.id.text_loan_id));
    }

    @Test
    public void emiScreenShowsTheDuesMandateFutureEmisAndTheSummary() throws Exception {
        MainActivity main = borrower();
        drawer(main, NiraMenuItem.LOANS);
        row(loans(main), 1).findViewById(R.id.card_loan).performClick();
        View emi = emiScreen(main);
        assertEquals("Open", text(emi, R.id.text_loan_status));
        assertEquals("6", text(emi, R.id.text_no_emi));
        assertEquals("EMI will be auto-debited from your bank account.", text(emi, R.id.tvPaymentMode));
        assertEquals(View.VISIBLE, emi.findViewById(R.id.btn_pre_pay).getVisibility());
        assertEquals(View.GONE, emi.findViewById(R.id.btn_pay_current_emi).getVisibility());
        assertEquals(View.VISIBLE, emi.findViewById(R.id.text_no_data).getVisibility());

        emi.findViewById(R.id.linear_future_emi_history).performClick();
        idle();
        Fragment future = current(main);
        assertTrue(future instanceof FutureEmiFragment);
        RecyclerView dues = future.getView().findViewById(R.id.recycler_future_emi);
        assertEquals(6, dues.getAdapter().getItemCount());
        assertTrue(text(row(dues, 0), R.id.text_emi_amt).contains(String.format(Locale.US, "%,d", openLoan.getApplicableEmi())));

        main.onBackPressed();
        main.onBackPressed();
        loans(main);
        main.findViewById(R.id.linear_view_emi_summary).performClick();
        idle();
        Fragment summary = current(main);
        assertTrue(summary instanceof EMISummaryFragment);
        summary.getView().findViewById(R.id.txt_future_emi_summary_tab).performClick();
        assertEquals(6, ((RecyclerView) summary.getView().findViewById(R.id.recycler_future_emi_summary)).getAdapter().getItemCount());
        summary.getView().findViewById(R.id.txt_past_emi_summary_tab).performClick();
        assertEquals(View.VISIBLE, summary.getView().findViewById(R.id.txt_emi_summary_no_data).getVisibility());

        // Recreated as after a rotation: from its class name and its arguments.
        main.fragmentTransaction(Fragment.instantiate(main, EMISummaryFragment.class.getName(), summary.getArguments()), false, false);
        idle();
        assertEquals(6, ((RecyclerView) current(main).getView().findViewById(R.id.recycler_future_emi_summary)).getAdapter().getItemCount());
    }

    @Test
    public void aLoansPaymentHistoryIsFoundByItsTextId() throws Exception {
        NIRARoomDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NIRARoomDatabase.class)
                .allowMainThreadQueries().build();
        PaymentHistory history = new PaymentHistory();
        history.setLoanHistoryID("H-1");
        history.setLoanID("LN-00412");
        database.getPaymentHistoryDao().insert(history);
        List<PaymentHistory> found = new ArrayList<>();
        database.getPaymentHistoryDao().findById("LN-00412").observeForever(found::add);
        AppHarness.waitFor(() -> !found.isEmpty());
        assertEquals("H-1", found.get(0).getLoanHistoryID());
    }

    // ---------------------------------------------------------------- paying dues and prepaying

    @Test
    public void prepayingThroughRazorpayFailsWhileTheGatewayAnswersUnpaidAndPaysOffTheLoanOnceItConfirms() throws Exception {
        MainActivity main = borrow("9876504201", "Apollo", 0);
        View emi = emiScreen(main);
        emi.findViewById(R.id.btn_pre_pay).performClick();
        idle();
        String payable = text(main, R.id.text_view_amount_payable);
        main.findViewById(R.id.linear_pay_now).performClick();
        IntentForResult gateway = startedForResult(main, RazorpayActivity.class);
        assertTrue(gateway.intent.getStringExtra("ORDER_ID").startsWith("order_"));
        RazorpayActivity razorpay = Robolectric.buildActivity(RazorpayActivity.class, gateway.intent).setup().get();
        // The served SDK opens its web checkout, which no outside address serves here: it reports
        // a network error through the activity's payment listener.
        startedForResult(main, CheckoutActivity.class);
        razorpay.onPaymentError(com.razorpay.Checkout.NETWORK_ERROR, "Checkout could not be reached");
        shadowOf(main).receiveResult(gateway.intent, shadowOf(razorpay).getResultCode(), shadowOf(razorpay).getResultIntent());
        Dialog failed = paymentStatus();
        assertEquals(View.VISIBLE, failed.findViewById(R.id.llFailureLayout).getVisibility());
        assertEquals("Checkout could not be reached", ShadowToast.getTextOfLatestToast());
        failed.findViewById(R.id.btnCancel).performClick();

        // Paid only because this test's own call says so.
        main.findViewById(R.id.linear_pay_now).performClick();
        gateway = startedForResult(main, RazorpayActivity.class);
        razorpay = Robolectric.buildActivity(RazorpayActivity.class, gateway.intent).setup().get();
        razorpay.onPaymentSuccess("pay_test_1");
        shadowOf(main).receiveResult(gateway.intent, shadowOf(razorpay).getResultCode(), shadowOf(razorpay).getResultIntent());
        Dialog paid = paymentStatus();
        assertEquals("Your payment of " + payable + " was successful.", text(paid.findViewById(R.id.llSuccessLayout), R.id.success_text_message));
        paid.findViewById(R.id.successbuttonConfirm).performClick();
        emi = emiScreen(main);
        assertEquals("Closed", text(emi, R.id.text_loan_status));
        assertEquals(View.VISIBLE, emi.findViewById(R.id.ivClosed).getVisibility());
        assertEquals(View.GONE, emi.findViewById(R.id.btn_pre_pay).getVisibility());
        assertEquals(6, ((RecyclerView) emi.findViewById(R.id.recycler_emi)).getAdapter().getItemCount());
    }

    @Test
    public void partPaymentsStayBetweenTheEmiAndThePrincipal() throws Exception {
        MainActivity main = borrow("9876504202", "Apollo", 0);
        emiScreen(main).findViewById(R.id.btn_pre_pay).performClick();
        idle();
        main.findViewById(R.id.linear_part_payment).performClick();
        EditText amount = main.findViewById(R.id.edit_part_payment_amount);
        amount.setText("25000");
        main.findViewById(R.id.linear_pay_now).performClick();
        idle();
        assertEquals(main.getString(R.string.enuser_part_payment_amount_more) + "20000.0", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.linear_amount_layout).getVisibility());
        amount.setText("100");
        main.findViewById(R.id.linear_pay_now).performClick();
        idle();
        assertEquals(main.getString(R.string.enuser_part_payment_amount), ShadowToast.getTextOfLatestToast());
        // In range the watcher shows what it costs: the amount, 2.5% penalty and the interest.
        amount.setText("10000");
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_amount_layout).getVisibility());
        assertEquals("Rs. 250", text(main, R.id.penalty_amount));
        long interest = Long.parseLong(text(main, R.id.text_interest_applicable).replaceAll("[^0-9]", ""));
        assertEquals("Rs. " + String.format(Locale.US, "%,d", 10250 + interest), text(main, R.id.text_view_amount_payable));
    }

    @Test
    public void paymentModeDialogAddsEachModesChargeAndPaynimoPaysOnlyWhenItSaysSo() throws Exception {
        MainActivity main = borrow("9876504203", "FederalBank", 0);
        emiScreen(main).findViewById(R.id.btn_pre_pay).performClick();
        idle();
        double total = Double.parseDouble(text(main, R.id.text_view_amount_payable).replace("Rs. ", "").replace(",", ""));
        main.findViewById(R.id.linear_pay_now).performClick();
        Dialog modes = shown(R.id.radioUPI);
        assertEquals("UPI (0 Transaction Charges)", text(modes, R.id.radioUPI));
        int card = (int) (total * 0.01 * 1.18);
        assertEquals("Debit Card (" + card + " Transaction Charges)", text(modes, R.id.radioCard));
        assertEquals("Net Banking (22 Transaction Charges)", text(modes, R.id.radioNetBanking));
        modes.findViewById(R.id.radioCard).performClick();
        int withCharge = (int) Math.ceil(total + total * 0.01 * 1.18);
        assertEquals("Total Amount: Rs. " + withCharge, text(modes, R.id.tvTotalEMI));
        modes.findViewById(R.id.btnPayNow).performClick();
        IntentForResult gateway = startedForResult(main, PaymentModesActivity.class);
        assertEquals(String.valueOf(withCharge), ((Checkout) gateway.intent.getSerializableExtra("checkoutData")).getTransactionAmount());
        assertEquals("Cards", gateway.intent.getStringExtra("paynimo.payment.requestedPaymentMode"));
        answer(main, gateway, PaymentModesActivity.class);
        assertEquals(View.VISIBLE, paymentStatus().findViewById(R.id.llFailureLayout).getVisibility());
        assertEquals("Payment cancelled.", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        PaymentModesActivity.setPaid(true);
        main.findViewById(R.id.linear_pay_now).performClick();
        shown(R.id.radioUPI).findViewById(R.id.btnPayNow).performClick();
        answer(main, startedForResult(main, PaymentModesActivity.class), PaymentModesActivity.class);
        assertEquals(View.VISIBLE, paymentStatus().findViewById(R.id.llSuccessLayout).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.successbuttonConfirm).performClick();
        assertEquals("Closed", text(emiScreen(main), R.id.text_loan_status));
    }

    @Test
    public void overdueFederalBankDuesArePaidByBankTransferOnTheLendersPage() throws Exception {
        MainActivity main = borrow("9876504204", "FederalBank", 40);
        View emi = emiScreen(main);
        assertEquals(View.VISIBLE, emi.findViewById(R.id.btn_pay_outstanding_emi).getVisibility());
        assertEquals(main.getString(R.string.mandate_in_progress_payment_due), text(emi, R.id.tvPaymentMode));
        emi.findViewById(R.id.btn_pay_outstanding_emi).performClick();
        AppHarness.waitFor(() -> main.findViewById(R.id.recycler_loan_outstanding_emi) != null
                && ((RecyclerView) main.findViewById(R.id.recycler_loan_outstanding_emi)).getAdapter() != null);
        assertTrue(((RecyclerView) main.findViewById(R.id.recycler_loan_outstanding_emi)).getAdapter().getItemCount() > 0);
        main.findViewById(R.id.linear_pay_now).performClick();
        Dialog transfer = shown(R.id.ok_btn);
        transfer.findViewById(R.id.ok_btn).performClick();
        Intent page = started(FederalPaymentActivity.class);
        FederalPaymentActivity federal = Robolectric.buildActivity(FederalPaymentActivity.class, page).setup().get();
        String account = page.getStringExtra("loanAccountNumber");
        assertTrue(account.startsWith("LV"));
        android.webkit.WebView web = federal.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:" + AppHarness.PORT + "/standin/federal-payment?loanAccountNumber=" + account,
                shadowOf(web).getLastLoadedUrl());
        // "I have paid" on the page calls its bridge, and the page closes
        AppHarness.pageCalls(web, "FederalPayment", "callBack");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(federal.isFinishing());
    }

    // ---------------------------------------------------------------- rewards, referrals, sharing

    @Test
    public void rewardsMenuShowsTheCodeAndInvitesTheChosenContacts() throws Exception {
        MainActivity main = signIn("9876504301");
        addressBook(main);
        drawer(main, NiraMenuItem.REWARDS_AND_REFFERRALS);
        assertTrue(current(main) instanceof ReferralRewardFragment);
        String code = referralCode(main, R.id.referral_text);
        assertEquals("Rs. 100/-", text(main, R.id.tvReferralAmount));

        main.findViewById(R.id.invite_submit).performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.llShareDialog).getVisibility());
        RecyclerView contacts = main.findViewById(R.id.rvContacts);
        assertEquals(2, contacts.getAdapter().getItemCount());
        assertEquals("Meera Iyer", text(row(contacts, 0), R.id.name));
        assertEquals("Ravi Kumar", text(row(contacts, 1), R.id.name));
        CheckBox all = main.findViewById(R.id.btnSelectAll);
        all.setChecked(true);
        all.setChecked(false);
        main.findViewById(R.id.btnSendInvite).performClick();
        idle();
        assertEquals("Please select a contact.", ShadowToast.getTextOfLatestToast());

        ((CheckBox) row(contacts, 1).findViewById(R.id.isSlected)).setChecked(true);
        main.findViewById(R.id.btnSendInvite).performClick();
        idle();
        assertEquals("Invite sent.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, main.findViewById(R.id.llShareDialog).getVisibility());
        BackgroundTaskUtility backend = new BackgroundTaskUtility(main);
        AppHarness.waitFor(() -> backend.fetchReferralScore().getTotalCount() == 1);
    }

    @Test
    public void creditLimitReferralInvitesContactsThenShowsTheRewardTiers() throws Exception {
        Intent home = AppHarness.login("9876504401");
        approveCreditLine(firstScreen(Robolectric.buildActivity(MainActivity.class, home).setup().get()));
        MainActivity main = firstScreen(Robolectric.buildActivity(MainActivity.class, home).setup().get());
        addressBook(main);
        drawer(main, NiraMenuItem.REWARDS_AND_REFFERRALS);
        assertTrue(current(main) instanceof ReferralCreditLimitFragment);
        referralCode(main, R.id.referralCode);
        main.findViewById(R.id.btnReferNow).performClick();
        AppHarness.waitFor(() -> main.findViewById(R.id.llShareDialog).getVisibility() == View.VISIBLE);
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvContacts)).getAdapter().getItemCount());
        main.findViewById(R.id.btnSendInvite).performClick();
        idle();
        assertEquals("Invite sent.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.llReferalSuccessfull).getVisibility());
        BackgroundTaskUtility backend = new BackgroundTaskUtility(main);
        AppHarness.waitFor(() -> backend.fetchReferralScore().getTotalCount() == 2);

        main.findViewById(R.id.btnMyReferrals).performClick();
        idle();
        assertTrue(current(main) instanceof RewardFragment);
        AppHarness.waitFor(() -> "1 more referrals needed".equals(text(main, R.id.tvNeedMoreReferral)));
        assertEquals("Rs. 77,000/-", text(main, R.id.amount1));
        assertEquals("0", text(main, R.id.succcessReferralCount));

        // With invites out, the referral screen goes straight to the tiers.
        MainActivity again = firstScreen(Robolectric.buildActivity(MainActivity.class, home).setup().get());
        drawer(again, NiraMenuItem.REWARDS_AND_REFFERRALS);
        AppHarness.waitFor(() -> current(again) instanceof RewardFragment);
    }

    @Test
    public void sharingTheReferralCarriesTheCodeAndLinkToTheChooserAndWhatsapp() throws Exception {
        MainActivity main = signIn("9876504501");
        drawer(main, NiraMenuItem.REWARDS_AND_REFFERRALS);
        String code = referralCode(main, R.id.referral_text);
        String expected = "Join me on Lanvitro and get instant credit. Use my referral code " + code
                + ": https://lanvitro.example/r/" + code;
        main.findViewById(R.id.referral_text).performClick();
        Intent chooser = started(null);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(expected, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // After invites, an installed WhatsApp is offered for the same message.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsapp);
        addressBook(main);
        main.findViewById(R.id.invite_submit).performClick();
        idle();
        main.findViewById(R.id.btnSendInvite).performClick();
        shown(R.id.btnShareApp).findViewById(R.id.btnShareApp).performClick();
        Intent share = started(null);
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(expected, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    // ---------------------------------------------------------------- the user's path there

    private static MainActivity signIn(String mobile) throws Exception {
        return firstScreen(AppHarness.loginToMain(mobile));
    }

    private static MainActivity firstScreen(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> current(main) != null);
        return main;
    }

    /** The loan-list and EMI borrower, made on first use. */
    private static MainActivity borrower() throws Exception {
        MainActivity main = signIn(BORROWER);
        if (openLoan == null) {
            approveCreditLine(main);
            DBLoan first = takeLoan(main, 20000);
            BackgroundTaskUtility backend = new BackgroundTaskUtility(main);
            backend.esignUpload(new EsignInput("Download", null, first.getLoanID(), true));
            backend.createEmandate(new EsignInput("Download", null, first.getLoanID(), true));
            standIn.disburse(first.getLoanID());
            long second = System.currentTimeMillis() / 1000;
            AppHarness.waitFor(() -> System.currentTimeMillis() / 1000 > second);
            newerLoan = takeLoan(main, 10000);
            openLoan = first;
        }
        return main;
    }

    /** A new user of the lender, on the EMI screen of a disbursed Rs 20,000 loan that many days old. */
    private static MainActivity borrow(String mobile, String nbfc, int days) throws Exception {
        standIn.setConfig("STANDIN_NBFC", nbfc);
        MainActivity main = signIn(mobile);
        approveCreditLine(main);
        DBLoan loan = takeLoan(main, 20000);
        standIn.disburse(loan.getLoanID());
        standIn.backdate(loan.getLoanID(), days);
        drawer(main, NiraMenuItem.LOANS);
        row(loans(main), 0).findViewById(R.id.card_loan).performClick();
        return main;
    }

    /** The credit-line steps, with the calls their screens make, up to the final approval. */
    private static void approveCreditLine(MainActivity main) throws Exception {
        BackgroundTaskUtility backend = new BackgroundTaskUtility(main);
        ProfileAndEducationalInput profile = new ProfileAndEducationalInput();
        DBUser user = new DBUser();
        user.setFirstName("Asha");
        user.setLastName("Rao");
        profile.setDbUser(user);
        DBAddress address = new DBAddress();
        address.setCurrentAddress("12 MG Road, Bengaluru 560001");
        profile.setDbAddress(address);
        profile.setMonthlyIncome(50000);
        profile.setSalaryMode("Bank Transfer");
        backend.ininPrincipleDecision(profile);
        backend.saveProfileAndEducationalDetail(profile);
        String line = ((CreditLineOutput) backend.fetchCreditLine()).getDbCreditLine().getCreditLineID();
        backend.fetchDealSweetner(new DealSweetenerInput(null, line, null, null));
        File photo = File.createTempFile("selfie", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        String selfie = backend.uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(photo), "userProfilePic"));
        backend.panAadhaarAndSelfie(new PanAadharAndSelfieInput("ABCDE1234F", null, selfie));
        String email = "asha" + System.nanoTime() + "@acme.example";
        backend.sendVerificationEmail(email);
        standIn.verifyWorkEmail(email);
        backend.saveNiraTransactionID(new PerfiosInputModel("PF1"));
        String proof = backend.uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(photo), "Identity Proof"));
        backend.kyc(new KycInput("Identity Proof", proof, "PAN", true));
        CreditLineOutput approved = (CreditLineOutput) backend.fetchCreditLine();
        assertEquals("Approved", approved.getDbCreditLine().getFinalApprovalStatus());
    }

    private static DBLoan takeLoan(MainActivity main, long amount) {
        BackgroundTaskUtility backend = new BackgroundTaskUtility(main);
        String line = ((CreditLineOutput) backend.fetchCreditLine()).getDbCreditLine().getCreditLineID();
        LoanDetailOutput loan = (LoanDetailOutput) backend.applyForLoanLambda(
                new LoanDetailsInput(amount, 6, line, "Travel", 0, false, false, ""));
        return loan.getDbLoan();
    }

    /** The phone's address book as the contacts provider answers it (Robolectric has none). */
    private static void addressBook(Activity activity) {
        shadowOf(activity.getContentResolver()).setCursor(Contacts.CONTENT_URI,
                new AddressBook(new String[]{Contacts._ID, Contacts.DISPLAY_NAME, Contacts.HAS_PHONE_NUMBER},
                        new String[]{"1", "Ravi Kumar", "1"}, new String[]{"2", "Meera Iyer", "1"}, new String[]{"3", "Plumber", "0"}));
        shadowOf(activity.getContentResolver()).setCursor(Phone.CONTENT_URI,
                new AddressBook(new String[]{Phone.CONTACT_ID, Phone.NUMBER},
                        new String[]{"1", "98450-11111"}, new String[]{"2", "98450 22222"}));
    }

    private static final class AddressBook extends BaseCursor {
        private final List<String> columns;
        private final String[][] all;
        private final List<String[]> rows = new ArrayList<>();
        private int position;

        AddressBook(String[] columns, String[]... all) {
            this.columns = Arrays.asList(columns);
            this.all = all;
        }

        /** A query by contact id (selection argument) gets that contact's rows. */
        @Override
        public void setQuery(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            rows.clear();
            position = -1;
            for (String[] row : all) {
                if (args == null || row[0].equals(args[0])) {
                    rows.add(row);
                }
            }
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public boolean moveToNext() {
            return ++position < rows.size();
        }

        @Override
        public int getColumnIndex(String name) {
            return columns.indexOf(name);
        }

        @Override
        public String getString(int column) {
            return rows.get(position)[column];
        }

        @Override
        public void close() {
        }
    }

    // ---------------------------------------------------------------- reading the screen

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    private static void drawer(MainActivity main, NiraMenuItem item) throws Exception {
        RecyclerView menu = main.findViewById(R.id.recycler_drawer);
        menu.findViewHolderForAdapterPosition(item.ordinal()).itemView.performClick();
        idle();
    }

    /** The loan list once FetchLoans has answered. */
    private static RecyclerView loans(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> current(main).getView() != null
                && current(main).getView().findViewById(R.id.linear_progress).getVisibility() == View.GONE
                && ((RecyclerView) main.findViewById(R.id.recycler_loan)).getChildCount() > 0);
        return main.findViewById(R.id.recycler_loan);
    }

    /** The EMI screen once FetchLoanPaymentDetails has answered. */
    private static View emiScreen(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> current(main) instanceof EMIFragment && current(main).getView() != null
                && current(main).getView().findViewById(R.id.linear_progress).getVisibility() == View.GONE);
        return current(main).getView();
    }

    private static View row(RecyclerView list, int position) {
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object parent, int id) {
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id)
                : parent instanceof Dialog ? ((Dialog) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static String referralCode(MainActivity main, int id) throws Exception {
        // The stand-in's referral codes start with LV; until the user's record loads the view holds no code.
        AppHarness.waitFor(() -> main.findViewById(id) != null && text(main, id).startsWith("LV"));
        return text(main, id);
    }

    /** The latest dialog once it shows the given view. */
    private static Dialog shown(int id) throws Exception {
        AppHarness.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The payment result dialog, shown once the gateway's answer is logged. */
    private static Dialog paymentStatus() throws Exception {
        return shown(R.id.llFailureLayout);
    }

    /** The next started activity of that class (null: any chooser or share), skipping others. */
    private static Intent started(Class<?> type) throws Exception {
        Intent[] found = new Intent[1];
        AppHarness.waitFor(next(() -> {
            Intent i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && (type == null ? i.getComponent() == null
                    : i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()))) {
                found[0] = i;
            }
            return i;
        }, found));
        return found[0];
    }

    private static IntentForResult startedForResult(Activity any, Class<?> type) throws Exception {
        IntentForResult[] found = new IntentForResult[1];
        AppHarness.waitFor(next(() -> {
            IntentForResult i = shadowOf(any).getNextStartedActivityForResult();
            if (i != null && i.intent.getComponent() != null && type.getName().equals(i.intent.getComponent().getClassName())) {
                found[0] = i;
            }
            return i;
        }, found));
        return found[0];
    }

    private static Callable<Boolean> next(Callable<Object> take, Object[] found) {
        return () -> {
            while (found[0] == null && take.call() != null) {
                // skip activities of other kinds
            }
            return found[0] != null;
        };
    }

    /** Runs the gateway activity on the started intent and hands its answer back to the payment screen. */
    private static void answer(MainActivity main, IntentForResult gateway, Class<? extends Activity> type) {
        Activity activity = Robolectric.buildActivity(type, gateway.intent).setup().get();
        shadowOf(main).receiveResult(gateway.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }
}
