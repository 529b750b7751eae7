package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.belrolio.imagecrop.activity.ImageCropActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.lanvitro.customer.activity.MainActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.fragments.SelfieFragment;
import com.lanvitro.customer.notification.FCMRegistrationService;
import com.lanvitro.customer.fragments.BankStatementFragment;
import com.lanvitro.customer.fragments.DocumentFragment;
import com.lanvitro.customer.fragments.KYCFragmentNew;
import com.lanvitro.customer.fragments.PreApprovalFragment;
import com.lanvitro.customer.fragments.SearchFragment;
import com.lanvitro.customer.fragments.WorkEmailAuthenticationFragment;
import com.lanvitro.customer.model.ProfileAndEducationalInput;
import com.lanvitro.customer.room.data.DBAddress;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;

import droidninja.filepicker.FilePickerActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.io.FileOutputStream;

import standin.backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class DocumentsJobsTest {
    private static BackendStandIn standIn;

    @BeforeClass
    public static void backend() {
        standIn = AppHarness.backend();
    }

    /** Runs one of the app's backend tasks to its end (its result stored locally, its callback run). */
    private static void run(String tag, Object input) throws Exception {
        BackgroundTask task = new BackgroundTask(RuntimeEnvironment.getApplication(), tag, input);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Logs a new user in, takes the account through the in-principle check and the profile with
     * the app's own tasks, then opens the main screen and continues from the pre-approval result
     * (skipping the social connect) to the document pages.
     */
    private static MainActivity mainAtDocuments(String mobile) throws Exception {
        Intent next = AppHarness.login(mobile);
        ProfileAndEducationalInput profile = new ProfileAndEducationalInput();
        DBUser user = NiraApplication.getInstance().getNiraRepository().getUser();
        user.setFirstName("Asha");
        user.setLastName("Rao");
        profile.setDbUser(user);
        DBAddress address = new DBAddress();
        address.setCurrentAddress("12 MG Road, Bengaluru 560001");
        profile.setDbAddress(address);
        profile.setMonthlyIncome(60000);
        profile.setSalaryMode("Bank Transfer");
        run("ININPRINCIPLE_DECISION", profile);
        run("saveProfile", profile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHarness.waitFor(() -> shown(main) instanceof PreApprovalFragment && shown(main).getView() != null);
        shown(main).getView().findViewById(R.id.btn_pre_approval_continue).performClick();
        AppHarness.waitFor(() -> shown(main) instanceof DocumentFragment);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_main);
    }

    @Test
    public void stepperOpensOnTheWorkflowStep() throws Exception {
        MainActivity main = mainAtDocuments("9100000001");
        DocumentFragment documents = (DocumentFragment) shown(main);
        AppHarness.waitFor(() -> documents.superFragments != null && !documents.superFragments.isEmpty());
        assertTrue(documents.superFragments.get(documents.viewPager.getCurrentItem()) instanceof WorkEmailAuthenticationFragment);
        assertEquals(main.getString(R.string.verify_work_email), main.toolbar.getTitle().toString());
    }

    /** The page of the given type that the document pager shows (its live instance). */
    private static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        DocumentFragment documents = (DocumentFragment) shown(main);
        for (Fragment f : documents.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static Fragment currentPage(MainActivity main) {
        DocumentFragment documents = (DocumentFragment) shown(main);
        return ((FragmentStatePagerAdapter) documents.viewPager.getAdapter()).getItem(documents.viewPager.getCurrentItem());
    }

    @Test
    public void workEmailVerificationLinkIsSent() throws Exception {
        MainActivity main = mainAtDocuments("9100000002");
        View page = page(main, WorkEmailAuthenticationFragment.class).getView();
        page.findViewById(R.id.workemail_radio_yes).performClick();
        ((EditText) page.findViewById(R.id.edit_text_work_email)).setText("asha@acme-tools.com");
        tapUntil(page.findViewById(R.id.relative_work_email_submit), () -> page.findViewById(R.id.text_sent_mail_msg).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.text_resend_link).getVisibility());
        // The emailed link is opened; the backend pushes the verified status.
        standIn.verifyWorkEmail("asha@acme-tools.com");
        push("type", "WorkEmail", "status", "Verified");
        AppHarness.waitFor(() -> currentPage(main) instanceof SelfieFragment);
        assertEquals(View.VISIBLE, page.findViewById(R.id.image_work_email_tick).getVisibility());
    }

    /** Delivers a push message as FCM hands it to the app. */
    private static void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("backend@fcm.googleapis.com");
        for (int i = 0; i < keyValues.length; i += 2) {
            message.addData(keyValues[i], keyValues[i + 1]);
        }
        Robolectric.setupService(FCMRegistrationService.class).onMessageReceived(message.build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void grantFilePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** A small JPEG photo, as a camera would write it. */
    private static void writePhoto(File file, int colour) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void employeeIdIsUploadedInsteadOfWorkEmail() throws Exception {
        MainActivity main = mainAtDocuments("9100000003");
        grantFilePermissions();
        View page = page(main, WorkEmailAuthenticationFragment.class).getView();
        page.findViewById(R.id.workemail_radio_no).performClick();
        ((Spinner) page.findViewById(R.id.docTypeSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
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

    /** True once no progress dialog shows: the screen waits for nothing. */
    private static boolean settled() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing();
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the work-email link and opens it (the stand-in verifies, the backend pushes the result). */
    private static void verifyWorkEmail(MainActivity main, String email) throws Exception {
        View page = page(main, WorkEmailAuthenticationFragment.class).getView();
        page.findViewById(R.id.workemail_radio_yes).performClick();
        ((EditText) page.findViewById(R.id.edit_text_work_email)).setText(email);
        tapUntil(page.findViewById(R.id.relative_work_email_submit), () -> page.findViewById(R.id.text_sent_mail_msg).getVisibility() == View.VISIBLE);
        standIn.verifyWorkEmail(email);
        push("type", "WorkEmail", "status", "Verified");
        AppHarness.waitFor(() -> currentPage(main) instanceof SelfieFragment);
    }

    /**
     * On the PAN and selfie page: types the PAN, picks a photo of the card (the stand-in's
     * Rekognition reads the given text on it) and takes a selfie, which submits both.
     */
    private static void panAndSelfie(MainActivity main, String pan) throws Exception {
        grantFilePermissions();
        standIn.setRekognition("INCOME TAX DEPARTMENT " + pan, 1);
        View page = page(main, SelfieFragment.class).getView();
        ((EditText) page.findViewById(R.id.edit_text_pan_no)).setText(pan);
        page.findViewById(R.id.btnUploadPan).performClick();
        pickFile(main, photo("pan-card.jpg", Color.YELLOW));
        AppHarness.waitFor(() -> page.findViewById(R.id.llPanUploaded).getVisibility() == View.VISIBLE && settled());
        AppHarness.waitFor(() -> page.findViewById(R.id.image_selfie).hasOnClickListeners());
        page.findViewById(R.id.image_selfie).performClick();
        takePhoto(main, Color.MAGENTA);
        AppHarness.waitFor(() -> shown(main) instanceof DocumentFragment && currentPage(main) instanceof BankStatementFragment);
    }

    private static File photo(String name, int colour) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        writePhoto(file, colour);
        return file;
    }

    @Test
    public void panCardAndSelfieAreApproved() throws Exception {
        MainActivity main = mainAtDocuments("9100000004");
        verifyWorkEmail(main, "ravi@acme-tools.com");
        // A blurred card: no face and no PAN are found on it.
        grantFilePermissions();
        standIn.setRekognition("", 0);
        page(main, SelfieFragment.class).getView().findViewById(R.id.btnUploadPan).performClick();
        pickFile(main, photo("blurred.jpg", Color.GRAY));
        AppHarness.waitFor(() -> main.getString(R.string.pan_error).equals(ShadowToast.getTextOfLatestToast()));

        panAndSelfie(main, "ABCPE1234F");
        String user = main.getDbUser().getUserID();
        assertNotNull(standIn.s3Object("lanvitro-documents", "pan-cards/" + user + ".jpg"));
        assertNotNull(standIn.s3Object("lanvitro-documents", "profile-pictures/" + user + ".jpg"));
        assertEquals(main.getString(R.string.bank_statement), main.toolbar.getTitle().toString());
    }

    private static File pdf(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n").getBytes("US-ASCII"));
        }
        return file;
    }

    /** Answers a document pick the host started itself (ACTION_OPEN_DOCUMENT). */
    private static void pickDocument(Activity host, File file) {
        Intent pick = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void bankDetailsAndStatementAreSaved() throws Exception {
        MainActivity main = mainAtDocuments("9100000005");
        verifyWorkEmail(main, "meera@acme-tools.com");
        panAndSelfie(main, "ABCPM1234K");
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
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.btnSubmitReferenceContact).performClick();
        AppHarness.waitFor(() -> page.findViewById(R.id.btnSubmitReferenceContact).getVisibility() == View.GONE && settled());

        // The statement as a PDF: choose the PDF way, pick the bank, read the tips, pick the file.
        page.findViewById(R.id.btnUploadBS).performClick();
        ((RadioButton) latestDialog().findViewById(R.id.radio_nira)).setChecked(true);
        AppHarness.waitFor(() -> shown(main) instanceof SearchFragment && shown(main).getView() != null);
        RecyclerView banks = shown(main).getView().findViewById(R.id.recycler_search_list);
        AppHarness.waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getItemCount() > 0 && banks.getChildCount() > 0);
        banks.getChildAt(0).findViewById(R.id.txt_name).performClick();
        latestDialog().findViewById(R.id.relative_confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pickDocument(main, pdf("statement.pdf"));
        AppHarness.waitFor(() -> shown(main) instanceof DocumentFragment && currentPage(main) instanceof KYCFragmentNew);
        assertEquals("Bank statement uploaded", ShadowToast.getTextOfLatestToast());
        assertEquals("HDFC0001234", main.getBank().getIfscCode());
        String statement = main.getBank().getBankStatementURL().replaceAll("[\\[\\]]", "");
        assertNotNull(standIn.s3Object("lanvitro-documents", "bank-statements/" + statement));
    }
}
