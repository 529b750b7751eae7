package com.lanvitro.customer.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.webkit.WebView;
import android.support.v7.widget.SwitchCompat;

import com.belrolio.imagecrop.activity.ImageCropActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvitro.customer.AppHarness;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.AadhaarVerificationActivity;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.activity.PerfiosActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.dialogs.SmartAppRaterDialog;
import com.lanvitro.customer.fragments.BankStatementFragment;
import com.lanvitro.customer.fragments.CibilRepingAndBankStatementUpload;
import com.lanvitro.customer.fragments.DocumentFragment;
import com.lanvitro.customer.fragments.FinalApprovalFragmentNew;
import com.lanvitro.customer.fragments.KYCFragmentNew;
import com.lanvitro.customer.fragments.PreApprovalFragment;
import com.lanvitro.customer.fragments.SearchFragment;
import com.lanvitro.customer.fragments.SelfieFragment;
import com.lanvitro.customer.fragments.SubsequentLoanUploadBSFragment;
import com.lanvitro.customer.fragments.UploadBankStatementFragment;
import com.lanvitro.customer.fragments.WorkEmailAuthenticationFragment;
import com.lanvitro.customer.model.AccountDetailsInput;
import com.lanvitro.customer.model.DealSweetenerInput;
import com.lanvitro.customer.model.DealSweetenerOutput;
import com.lanvitro.customer.model.KycInput;
import com.lanvitro.customer.model.LoanDetailsInput;
import com.lanvitro.customer.model.PanAadharAndSelfieInput;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.model.UploadFileToS3Input;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.room.data.DBAadhaar;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;

import droidninja.filepicker.FilePickerActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import standin.backend.BackendStandIn;

/**
 * The document steps: each test logs a new user in, brings the account to the step before
 * its job with the app's own backend calls, opens the main screen and does the job as a user.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentsJobsTest {
    private static BackendStandIn standIn;

    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    // ---------------------------------------------------------------- the account before the job

    private static BackgroundTaskUtility backendCalls() {
        return new BackgroundTaskUtility(RuntimeEnvironment.getApplication());
    }

    /** Logs a new user in and passes the in-principle check and the profile; returns the main screen's intent. */
    private static Intent loginWithProfile(String mobile) throws Exception {
        Intent next = AppHarness.login(mobile);
        DBUser user = NiraApplication.getInstance().getNiraRepository().getUser();
        user.setFirstName("Asha");
        user.setLastName("Rao");
        ProfileAndEducationalInput profile = new ProfileAndEducationalInput();
        profile.setDbUser(user);
        DBAddress address = new DBAddress(user.getUserID());
        address.setCurrentAddress("12 MG Road, Bengaluru 560001");
        profile.setDbAddress(address);
        profile.setMonthlyIncome(60000);
        profile.setSalaryMode("Bank Transfer");
        backendCalls().ininPrincipleDecision(profile);
        backendCalls().saveProfileAndEducationalDetail(profile);
        backendCalls().syncUserInfo();
        return next;
    }

    private static void workEmailDone() throws Exception {
        HashMap<String, Uri> files = new HashMap<>();
        files.put("Employee ID:1", Uri.fromFile(photo("id.jpg", Color.BLUE)));
        backendCalls().kyc(new KycInput("Employee ID", backendCalls().uploadFileListToS3(new UploadFileToS3Input(files)), "Employee ID", false));
    }

    private static void panAndSelfieDone(String pan) throws Exception {
        String selfie = backendCalls().uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(photo("me.jpg", Color.RED)), "userProfilePic"));
        backendCalls().panAadhaarAndSelfie(new PanAadharAndSelfieInput(pan, "", selfie));
    }

    private static void bankStatementDone(String pan) throws Exception {
        HashMap<String, String> statements = new HashMap<>();
        statements.put(backendCalls().uploadFileToS3(new UploadFileToS3Input(Uri.fromFile(pdf("june.pdf")), "bankStatement")), " ");
        backendCalls().updateBankDetails(new AccountDetailsInput("50100123456789", "HDFC0001234", pan, statements, "REF1"));
    }

    private static void kycDone() throws Exception {
        for (String proof : new String[]{"Address Proof", "Identity Proof"}) {
            HashMap<String, Uri> files = new HashMap<>();
            files.put(proof + ":1", Uri.fromFile(photo("card.jpg", Color.CYAN)));
            backendCalls().kyc(new KycInput(proof, backendCalls().uploadFileListToS3(new UploadFileToS3Input(files)), "Passport", false));
        }
        backendCalls().saveAadhaarNumber("234567890123");
    }

    /**
     * Completes every document step and the social connect (so the credit line is approved),
     * then asks for a loan while the stand-in treats the statements given as old: the loan waits
     * for fresh statements ("BSPending").
     */
    private static Intent loanWaitingForStatements(String mobile, String pan) throws Exception {
        Intent next = loginWithProfile(mobile);
        workEmailDone();
        panAndSelfieDone(pan);
        bankStatementDone(pan);
        kycDone();
        DealSweetenerInput skip = new DealSweetenerInput(null, null, null, null);
        skip.setSkipSocialConnect(true);
        String creditLine = ((DealSweetenerOutput) backendCalls().fetchDealSweetner(skip)).getCreditLine().getCreditLineID();
        standIn.setConfig("STANDIN_STATEMENT_VALID_DAYS", "-1");
        try {
            backendCalls().applyForLoanLambda(new LoanDetailsInput(20000, 6, creditLine, "Travel", 500, false, false, ""));
        } finally {
            standIn.setConfig("STANDIN_STATEMENT_VALID_DAYS", "90");
        }
        return next;
    }

    /** From the final-approval screen, the loan's "Upload Bank Statement" leads to the re-upload screen. */
    private static View reuploadScreen(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> shown(main) instanceof FinalApprovalFragmentNew && settled());
        View upload = shown(main).getView().findViewById(R.id.btnUploadBS);
        AppHarness.waitFor(() -> upload.isEnabled() && upload.hasOnClickListeners());
        assertEquals(View.VISIBLE, upload.getVisibility());
        upload.performClick();
        AppHarness.waitFor(() -> shown(main) instanceof CibilRepingAndBankStatementUpload && shown(main).getView() != null);
        View screen = shown(main).getView();
        AppHarness.waitFor(() -> "50100123456789".equals(((EditText) screen.findViewById(R.id.edit_text_account_number)).getText().toString()));
        return screen;
    }

    /** Confirms the account shown on the re-upload screen and opens the statement choice. */
    private static void confirmAccountAndUpload(View screen) throws Exception {
        screen.findViewById(R.id.linear_save).performClick();
        AppHarness.waitFor(() -> screen.findViewById(R.id.linear_save).getVisibility() == View.GONE && settled());
        grantFilePermissions();
        screen.findViewById(R.id.relative_upload_bank_statement).performClick();
    }

    /**
     * Opens the main screen the login led to and continues from the pre-approval result
     * (skipping the social connect) to the screen of the workflow step.
     */
    private static MainActivity openMain(Intent next) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHarness.waitFor(() -> shown(main) instanceof PreApprovalFragment && shown(main).getView() != null);
        shown(main).getView().findViewById(R.id.btn_pre_approval_continue).performClick();
        AppHarness.waitFor(() -> !(shown(main) instanceof PreApprovalFragment) && shown(main).getView() != null && settled());
        return main;
    }

    // ---------------------------------------------------------------- what the user sees and does

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    /** The page of the given type in the document pager (its live instance). */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        for (Fragment f : shown(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static Fragment currentPage(MainActivity main) {
        if (!(shown(main) instanceof DocumentFragment)) {
            return null;
        }
        DocumentFragment documents = (DocumentFragment) shown(main);
        return ((FragmentStatePagerAdapter) documents.viewPager.getAdapter()).getItem(documents.viewPager.getCurrentItem());
    }

    private static String title(MainActivity main) {
        return main.toolbar.getTitle().toString();
    }

    /** True once no progress dialog shows: the screen waits for nothing. */
    private static boolean settled() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** The text of the last toast shown (toasts are posted to the main thread). */
    private static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a button while it shows, as a user does when a screen still loads its data, until the
     * result shows.
     */
    private static void tapUntil(View button, Callable<Boolean> result) throws Exception {
        AppHarness.waitFor(() -> {
            if (!result.call() && button.getVisibility() == View.VISIBLE && settled()) {
                button.performClick();
            }
            return result.call();
        });
    }

    /** Delivers a push message as FCM hands it to the app. */
    private static void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("backend@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            message.addData(keyValues[i], keyValues[i + 1]);
        }
        Robolectric.setupService(FCMRegistrationService.class).onMessageReceived(message.build());
        idle();
    }

    private static void grantFilePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A small JPEG photo, as a camera writes it. */
    private static void writePhoto(File file, int colour) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static File photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePhoto(file, colour);
        return file;
    }

    private static File pdf(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n".getBytes("US-ASCII"));
        }
        return file;
    }

    /**
     * Answers the image-crop screen the app started: it opens the camera, the "camera" writes a
     * photo where it was asked to, and the crop screen's result goes back to the host.
     */
    private static void takePhoto(Activity host, int colour) throws Exception {
        Intent cropIntent = shadowOf(host).getNextStartedActivity();
        ActivityController<ImageCropActivity> crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup();
        Intent camera = shadowOf(crop.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePhoto(new File(output.getPath()), colour);
        shadowOf(crop.get()).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(host).receiveResult(cropIntent, shadowOf(crop.get()).getResultCode(), shadowOf(crop.get()).getResultIntent());
        idle();
    }

    /**
     * Answers the file picker the app started: the document picker it opens gets the file, and
     * the picker's result goes back to the host.
     */
    private static void pickFile(Activity host, File file) {
        Intent pickerIntent = shadowOf(host).getNextStartedActivity();
        ActivityController<FilePickerActivity> picker = Robolectric.buildActivity(FilePickerActivity.class, pickerIntent).setup();
        Intent documents = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, documents.getAction());
        shadowOf(picker.get()).receiveResult(documents, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(host).receiveResult(pickerIntent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        idle();
    }

    /** Answers a document pick the host started itself (ACTION_OPEN_DOCUMENT). */
    private static void pickDocument(Activity host, File file) {
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** Picks the first bank in the bank search the app opened, and confirms its upload tips. */
    private static void pickBank(MainActivity main) throws Exception {
        AppHarness.waitFor(() -> shown(main) instanceof SearchFragment && shown(main).getView() != null);
        RecyclerView banks = shown(main).getView().findViewById(R.id.recycler_search_list);
        AppHarness.waitFor(() -> banks.getAdapter() != null && banks.getChildCount() > 0);
        banks.getChildAt(0).findViewById(R.id.txt_name).performClick();
        latestDialog().findViewById(R.id.relative_confirm_btn).performClick();
        idle();
    }

    // ---------------------------------------------------------------- document stepper

    @Test
    public void stepperOpensOnTheWorkflowStep() throws Exception {
        MainActivity main;
        // The configuration asks for the rating prompt on the document pages.
        standIn.setConfig("KEY_SHOW_IN_PRINCIPLE_RATING", "true");
        try {
            Intent next = loginWithProfile("9100000001");
            workEmailDone();
            main = openMain(next);
        } finally {
            standIn.setConfig("KEY_SHOW_IN_PRINCIPLE_RATING", "false");
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof SmartAppRaterDialog);
        assertTrue(currentPage(main) instanceof SelfieFragment);
        assertEquals(main.getString(R.string.pan_selfie), title(main));
        // Swiping does not leave the step.
        DocumentFragment documents = (DocumentFragment) shown(main);
        int step = documents.viewPager.getCurrentItem();
        long now = SystemClock.uptimeMillis();
        documents.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 200, 0));
        documents.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        documents.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 200, 0));
        idle();
        assertEquals(step, documents.viewPager.getCurrentItem());
    }

    // ---------------------------------------------------------------- work email / employee ID

    @Test
    public void workEmailVerificationLinkIsSent() throws Exception {
        MainActivity main = openMain(loginWithProfile("9100000002"));
        View page = page(main, WorkEmailAuthenticationFragment.class).getView();
        EditText email = page.findViewById(R.id.edit_text_work_email);
        page.findViewById(R.id.workemail_radio_yes).performClick();
        email.setText("asha@gmail.com");
        tapUntil(page.findViewById(R.id.relative_work_email_submit), () -> email.getError() != null);
        assertEquals(main.getString(R.string.work_email_doesnt_match), email.getError().toString());

        email.setText("asha@acme-tools.com");
        tapUntil(page.findViewById(R.id.relative_work_email_submit), () -> page.findViewById(R.id.text_sent_mail_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.text_resend_link).getVisibility());
        // The emailed link is opened; the backend pushes the verified status.
        standIn.verifyWorkEmail("asha@acme-tools.com");
        push("type", "WorkEmail", "status", "Verified");
        AppHarness.waitFor(() -> currentPage(main) instanceof SelfieFragment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_work_email_tick).getVisibility());
    }

    @Test
    public void employeeIdIsUploadedInsteadOfWorkEmail() throws Exception {
        MainActivity main = openMain(loginWithProfile("9100000003"));
        grantFilePermissions();
        View page = page(main, WorkEmailAuthenticationFragment.class).getView();
        page.findViewById(R.id.workemail_radio_no).performClick();
        ((Spinner) page.findViewById(R.id.docTypeSpinner)).setSelection(1);
        idle();
        AppHarness.waitFor(() -> page.findViewById(R.id.img_front_side).isShown());
        page.findViewById(R.id.img_front_side).performClick();
        takePhoto(main, Color.BLUE);
        page.findViewById(R.id.img_back_side).performClick();
        takePhoto(main, Color.GREEN);
        page.findViewById(R.id.relative_upload_id_submit).performClick();
        AppHarness.waitFor(() -> currentPage(main) instanceof SelfieFragment);
        String user = main.getDbUser().getUserID();
        assertNotNull(standIn.s3Object("lanvitro-documents", "employee-ids/" + user + "_front.jpg"));
        assertNotNull(standIn.s3Object("lanvitro-documents", "employee-ids/" + user + "_back.jpg"));
    }

    // ---------------------------------------------------------------- PAN and selfie

    @Test
    public void panCardAndSelfieAreApproved() throws Exception {
        Intent next = loginWithProfile("9100000004");
        workEmailDone();
        MainActivity main = openMain(next);
        grantFilePermissions();
        View page = page(main, SelfieFragment.class).getView();
        // A blurred card: no face and no PAN are found on it.
        standIn.setRekognition("", 0);
        page.findViewById(R.id.btnUploadPan).performClick();
        pickFile(main, photo("blurred.jpg", Color.GRAY));
        AppHarness.waitFor(() -> main.getString(R.string.pan_error).equals(toast()));

        standIn.setRekognition("INCOME TAX DEPARTMENT ABCPE1234F", 1);
        ((EditText) page.findViewById(R.id.edit_text_pan_no)).setText("ABCPE1234F");
        page.findViewById(R.id.btnUploadPan).performClick();
        pickFile(main, photo("pan-card.jpg", Color.YELLOW));
        AppHarness.waitFor(() -> page.findViewById(R.id.llPanUploaded).getVisibility() == View.VISIBLE && settled());
        AppHarness.waitFor(() -> page.findViewById(R.id.image_selfie).hasOnClickListeners());
        page.findViewById(R.id.image_selfie).performClick();
        takePhoto(main, Color.MAGENTA);
        AppHarness.waitFor(() -> currentPage(main) instanceof BankStatementFragment);
        String user = main.getDbUser().getUserID();
        assertNotNull(standIn.s3Object("lanvitro-documents", "pan-cards/" + user + ".jpg"));
        assertNotNull(standIn.s3Object("lanvitro-documents", "profile-pictures/" + user + ".jpg"));
        assertEquals(main.getString(R.string.bank_statement), title(main));
    }

    // ---------------------------------------------------------------- bank details and statement

    @Test
    public void bankDetailsAndStatementAreSaved() throws Exception {
        Intent next = loginWithProfile("9100000005");
        workEmailDone();
        panAndSelfieDone("ABCPM1234K");
        MainActivity main = openMain(next);
        View page = page(main, BankStatementFragment.class).getView();
        EditText ifsc = page.findViewById(R.id.etIfsc);
        ((EditText) page.findViewById(R.id.etAccountNumber)).setText("50100123456789");
        ((EditText) page.findViewById(R.id.etPAN)).setText("ABCPM1234K");
        ifsc.setText("HDFC1234");
        ((CheckBox) page.findViewById(R.id.check_accept_cibil)).setChecked(true);
        page.findViewById(R.id.btnSaveBankDetails).performClick();
        assertEquals(main.getString(R.string.error_ifsc_code), ifsc.getError().toString());

        ifsc.setText("HDFC0001234");
        page.findViewById(R.id.btnSaveBankDetails).performClick();
        AppHarness.waitFor(() -> page.findViewById(R.id.btnSaveBankDetails).getVisibility() == View.GONE && settled());
        ((EditText) page.findViewById(R.id.etreferenceContact)).setText("9876500011");
        ((Spinner) page.findViewById(R.id.relationSpinner)).setSelection(1);
        idle();
        page.findViewById(R.id.btnSubmitReferenceContact).performClick();
        AppHarness.waitFor(() -> page.findViewById(R.id.btnSubmitReferenceContact).getVisibility() == View.GONE && settled());

        // The statement as a PDF: choose the PDF way, pick the bank, read the tips, pick the file.
        page.findViewById(R.id.btnUploadBS).performClick();
        ((RadioButton) latestDialog().findViewById(R.id.radio_nira)).setChecked(true);
        pickBank(main);
        // Back from the search, results are handed to the page that the stepper shows.
        DocumentFragment documents = (DocumentFragment) shown(main);
        assertSame(page(main, BankStatementFragment.class), documents.superFragments.get(documents.viewPager.getCurrentItem()));
        pickDocument(main, pdf("statement.pdf"));
        AppHarness.waitFor(() -> currentPage(main) instanceof KYCFragmentNew);
        assertEquals("Bank statement uploaded", toast());
        assertEquals("HDFC0001234", main.getBank().getIfscCode());
        String statement = main.getBank().getBankStatementURL().replaceAll("[\\[\\]]", "");
        assertNotNull(standIn.s3Object("lanvitro-documents", "bank-statements/" + statement));
    }

    // ---------------------------------------------------------------- KYC

    /** The view of one KYC step, scrolled into view. */
    private static View kycRow(RecyclerView steps, int position) throws Exception {
        steps.scrollToPosition(position);
        idle();
        AppHarness.waitFor(() -> steps.findViewHolderForAdapterPosition(position) != null);
        return steps.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void kycDocumentsCompleteTheStep() throws Exception {
        Intent next = loginWithProfile("9100000006");
        workEmailDone();
        panAndSelfieDone("ABCPK1234L");
        bankStatementDone("ABCPK1234L");
        MainActivity main = openMain(next);
        grantFilePermissions();
        assertTrue(currentPage(main) instanceof KYCFragmentNew);
        View page = page(main, KYCFragmentNew.class).getView();
        RecyclerView steps = page.findViewById(R.id.recyclerview);

        // Address proof: the Aadhaar card, both sides.
        kycRow(steps, 0).findViewById(R.id.btnAddPoa).performClick();
        ((ListView) latestDialog().findViewById(R.id.list_view)).performItemClick(null, 0, 0);
        latestDialog().findViewById(R.id.relative_layout_ok).performClick();
        idle();
        kycRow(steps, 0).findViewById(R.id.img_front_side_poa).performClick();
        pickFile(main, photo("aadhaar-front.jpg", Color.CYAN));
        kycRow(steps, 0).findViewById(R.id.btnSubmitPOA).performClick();
        assertEquals(String.format(main.getString(R.string.please_upload_both_sides), main.getString(R.string.aadhaar_card)),
                toast());
        kycRow(steps, 0).findViewById(R.id.img_back_side_poa).performClick();
        pickFile(main, photo("aadhaar-back.jpg", Color.LTGRAY));
        kycRow(steps, 0).findViewById(R.id.btnSubmitPOA).performClick();
        // The same card then serves as identity proof; its number is asked for.
        AppHarness.waitFor(() -> steps.getAdapter().getItemCount() >= 2 && settled());
        EditText aadhaar = kycRow(steps, 1).findViewById(R.id.edit_text_aadhaar_no);
        aadhaar.setText("23456789012");
        kycRow(steps, 1).findViewById(R.id.btnSubmitPOI).performClick();
        assertEquals(main.getString(R.string.error_aadhaar), aadhaar.getError().toString());
        aadhaar.setText("234567890123");
        kycRow(steps, 1).findViewById(R.id.btnSubmitPOI).performClick();

        // Permanent address (the lender asks for it): own home, same as the current address.
        AppHarness.waitFor(() -> steps.getAdapter().getItemCount() >= 3 && settled());
        View address = kycRow(steps, 2);
        address.findViewById(R.id.radioOwn).performClick();
        address.findViewById(R.id.radioSameAsCurrentYes).performClick();
        address.findViewById(R.id.btnSubmitPermAdd).performClick();

        // Pay slip.
        AppHarness.waitFor(() -> steps.getAdapter().getItemCount() >= 4 && settled());
        kycRow(steps, 3).findViewById(R.id.linear_upload_pdf).performClick();
        pickDocument(main, pdf("payslip.pdf"));
        kycRow(steps, 3).findViewById(R.id.relative_salary_slip_submit).performClick();
        AppHarness.waitFor(() -> main.getString(R.string.salary_slip_uploaded).equals(toast()) && settled());

        page.findViewById(R.id.linear_next_kyc).performClick();
        AppHarness.waitFor(() -> shown(main) instanceof FinalApprovalFragmentNew);
        assertEquals("Completed", main.getWorkFlow().getDbWorkFlowStates().stream()
                .filter(s -> "Kyc".equals(s.getWorkFlowState())).findFirst().get().getWorkFlowStatus());
        assertEquals("234567890123", NiraApplication.getInstance().getNiraRepository().findAadhaar().blockingGet().getAadhaarNumber());
    }

    // ---------------------------------------------------------------- Aadhaar e-KYC page

    @Test
    public void aadhaarGatewayResultIsHandedBack() throws Exception {
        AppHarness.login("9100000007");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AadhaarVerificationActivity.class).putExtra("aadhaar", "345678901234");
        ActivityController<AadhaarVerificationActivity> controller = Robolectric.buildActivity(AadhaarVerificationActivity.class, start).setup();
        WebView webView = controller.get().findViewById(R.id.webview);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("value=\"345678901234\""));
        // The request the page posts is registered with the backend.
        AppHarness.waitFor(() -> {
            backendCalls().fetchAadhaarDetails();
            String request = NiraApplication.getInstance().getNiraRepository().findAadhaar().onErrorReturnItem(new DBAadhaar()).blockingGet().getRequestID();
            return request != null && page.contains("value=\"" + request + "\"");
        });
        // A page that a link leads to outside the gateway cannot report success.
        webView.loadUrl("https://pages.example.org/elsewhere");
        AppHarness.pageCalls(webView, "Aadhaar", "onSuccess");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(controller.get().isFinishing());
        webView.loadUrl(CommonUtility.getConfigData("KEY_AADHAAR_VERIFICATION_GATE_WAY"));
        AppHarness.pageCalls(webView, "Aadhaar", "onSuccess");
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
        assertTrue(shadowOf(controller.get()).getResultIntent().getBooleanExtra("aadhaarVerificationDetails", false));
    }

    // ---------------------------------------------------------------- upload files

    @Test
    public void statementsWithPasswordsAreUploaded() throws Exception {
        Intent next = loginWithProfile("9100000008");
        workEmailDone();
        panAndSelfieDone("ABCPU1234Q");
        bankStatementDone("ABCPU1234Q");
        MainActivity main = openMain(next);
        RecyclerView menu = main.findViewById(R.id.recycler_drawer);
        menu.getChildAt(menuRow(menu, "Upload Files")).findViewById(R.id.drawer_item_ll).performClick();
        AppHarness.waitFor(() -> shown(main) instanceof UploadBankStatementFragment && shown(main).getView() != null);
        assertEquals("Upload Files", title(main));
        View screen = shown(main).getView();
        RecyclerView files = screen.findViewById(R.id.recycler_bank_statements);
        // A photo is not a statement.
        screen.findViewById(R.id.img_add_statements).performClick();
        pickDocument(main, photo("statement.jpg", Color.WHITE));
        assertEquals(main.getString(R.string.error_file_format), toast());
        assertEquals(0, files.getAdapter().getItemCount());

        screen.findViewById(R.id.img_add_statements).performClick();
        pickDocument(main, pdf("may.pdf"));
        screen.findViewById(R.id.img_add_statements).performClick();
        pickDocument(main, pdf("june.pdf"));
        AppHarness.waitFor(() -> files.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            View row = files.findViewHolderForAdapterPosition(i).itemView;
            ((SwitchCompat) row.findViewById(R.id.switch_password_protected)).setChecked(true);
            ((EditText) row.findViewById(R.id.edit_pwd)).setText("pass" + i);
        }
        screen.findViewById(R.id.relative_bs_submit).performClick();
        AppHarness.waitFor(() -> "Files uploaded successfully".equals(toast()) && settled());
        assertEquals(0, files.getAdapter().getItemCount());
        String statements = main.getBank() != null ? main.getBank().getBankStatementURL() : null;
        assertNotNull(statements);
    }

    // ---------------------------------------------------------------- statements for a waiting loan

    @Test
    public void statementsForAWaitingLoanAreReuploaded() throws Exception {
        MainActivity main = openMain(loanWaitingForStatements("9100000009", "ABCPS1234T"));
        View reupload = reuploadScreen(main);
        EditText ifsc = reupload.findViewById(R.id.edit_text_ifsc_code);
        ifsc.setText("HDFC1001234");
        reupload.findViewById(R.id.linear_save).performClick();
        assertEquals(main.getString(R.string.error_ifsc_code), ifsc.getError().toString());
        ifsc.setText("HDFC0001234");
        confirmAccountAndUpload(reupload);
        ((RadioButton) latestDialog().findViewById(R.id.radio_nira)).setChecked(true);
        pickBank(main);
        AppHarness.waitFor(() -> shown(main) instanceof SubsequentLoanUploadBSFragment && shown(main).getView() != null);
        View screen = shown(main).getView();
        screen.findViewById(R.id.img_add_statements).performClick();
        pickDocument(main, pdf("april.pdf"));
        RecyclerView files = screen.findViewById(R.id.recycler_bank_statements);
        AppHarness.waitFor(() -> files.getChildCount() == 1);
        View row = files.findViewHolderForAdapterPosition(0).itemView;
        ((SwitchCompat) row.findViewById(R.id.switch_password_protected)).setChecked(true);
        ((EditText) row.findViewById(R.id.edit_pwd)).setText("april");
        screen.findViewById(R.id.relative_bs_submit).performClick();
        latestDialog().findViewById(R.id.txt_proceed).performClick();
        AppHarness.waitFor(() -> shown(main) instanceof FinalApprovalFragmentNew && settled());
        AppHarness.waitFor(() -> {
            backendCalls().fetchLoans();
            return !"BSPending".equals(NiraApplication.getInstance().getNiraRepository().findAllLoans().get(0).getLoanStatus());
        });
    }

    // ---------------------------------------------------------------- Perfios net banking

    @Test
    public void netBankingStatementAdvancesTheLoan() throws Exception {
        MainActivity main = openMain(loanWaitingForStatements("9100000010", "ABCPN1234V"));
        confirmAccountAndUpload(reuploadScreen(main));
        ((RadioButton) latestDialog().findViewById(R.id.radio_perfios)).setChecked(true);
        AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null && settled());
        Intent perfiosIntent = shadowOf(main).getNextStartedActivity();
        ActivityController<PerfiosActivity> perfios = Robolectric.buildActivity(PerfiosActivity.class, perfiosIntent).setup();
        WebView webView = perfios.get().findViewById(R.id.webview);
        AppHarness.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains(perfiosIntent.getStringExtra("transactionID")));
        // The user finishes net banking; the page reports it through the bridge, and the
        // re-upload screen goes back to final approval.
        AppHarness.pageCalls(webView, "Perfios", "onSuccess", "completed");
        assertTrue(perfios.get().isFinishing());
        shadowOf(main).receiveResult(perfiosIntent, shadowOf(perfios.get()).getResultCode(), shadowOf(perfios.get()).getResultIntent());
        AppHarness.waitFor(() -> shown(main) instanceof FinalApprovalFragmentNew && settled());
        AppHarness.waitFor(() -> {
            backendCalls().fetchLoans();
            return !"BSPending".equals(NiraApplication.getInstance().getNiraRepository().findAllLoans().get(0).getLoanStatus());
        });
    }

    @Test
    public void netBankingPushAdvancesWhenThePageWasLeft() throws Exception {
        MainActivity main = openMain(loanWaitingForStatements("9100000011", "ABCPW1234X"));
        confirmAccountAndUpload(reuploadScreen(main));
        ((RadioButton) latestDialog().findViewById(R.id.radio_perfios)).setChecked(true);
        AppHarness.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null && settled());
        // The user leaves the net-banking page before it reports back.
        Intent perfiosIntent = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(perfiosIntent, Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(shown(main) instanceof CibilRepingAndBankStatementUpload);
        // A push about another upload changes nothing; the statement's push leads to final approval.
        push("Perfios Callback", "completed", "type", "Salary");
        assertTrue(shown(main) instanceof CibilRepingAndBankStatementUpload);
        push("Perfios Callback", "completed", "type", "BankStatement");
        AppHarness.waitFor(() -> shown(main) instanceof FinalApprovalFragmentNew);
    }

    private static int menuRow(RecyclerView menu, String name) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (name.equals(((android.widget.TextView) menu.getChildAt(i).findViewById(R.id.title)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError("no menu entry " + name);
    }
}
