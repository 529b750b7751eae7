package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.belrolio.imagecrop.cropImage.Crop;
import com.belrolio.imagecrop.cropImage.CropImageActivity;
import com.belrolio.imagecrop.cropImage.PhotoProvider;
import com.lanvitro.customer.Payment.RazorpayActivity;
import com.lanvitro.customer.activity.SuperActivity;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.customCamera.CameraActivity;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.utility.CommonUtility;
import com.lanvitro.customer.utility.SystemUtils;
import com.moengage.config.ConfigurationProvider;
import com.moengage.push.PushManager;
import com.moengage.push.gcm.PushHandlerImpl;
import com.moengage.pushbase.push.MoEPushWorker;
import com.moengage.pushbase.push.PushMessageListener;
import com.razorpay.Checkout;
import com.torvenor.in.esign2sdk.TorvenorEsignActivity;
import com.torvenor.in.esign2sdk.TorvenorStateChangeInterface;
import com.tp.pg.util.AESFinal;
import com.tp.pg.util.CryptoLibrary;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * The vendored packages' entry points and the payment-gateway programs of
 * com.tp.pg.util. For a library entry point the caller is the one short example in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VendoredEntryPointsTest.FrameCamera.class)
public class VendoredEntryPointsTest {

    @Rule
    public final AppHarness.Screens screens = new AppHarness.Screens();

    @BeforeClass
    public static void backend() {
        AppHarness.backend();
    }

    @After
    public void noFrame() {
        FrameCamera.frame = new byte[0];
    }

    /** A caller: a screen of the app with the callbacks the eSign SDKs look up on their host. */
    public static class Caller extends SuperActivity {
        final List<String> signing = new ArrayList<>();

        public void onSigningSuccess(String documentId) {
            signing.add("signed " + documentId);
        }

        public void onSigningFailure(String documentId, int code, String message) {
            signing.add("failed " + documentId + " " + code + " " + message);
        }
    }

    /**
     * Robolectric's camera, whose shot is the frame a test sets (without one it is empty, as
     * Robolectric's own camera gives it) and arrives on the main looper after takePicture returns,
     * as a device's does.
     */
    @Implements(Camera.class)
    public static class FrameCamera extends ShadowCamera {
        static byte[] frame = new byte[0];

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            byte[] shot = frame;
            new Handler(Looper.getMainLooper()).post(() -> jpeg.onPictureTaken(shot, null));
        }
    }

    // ---- eSign SDKs ----

    @Test
    public void esignV2ReportsTheSignedDocumentToTheHost() throws Exception {
        Caller host = Robolectric.buildActivity(Caller.class).setup().get();
        CommonUtility.navigateToTorvenor(host, "DOC-50", "signer@mail.example");
        Intent request = nextRequest(host);
        assertEquals("OTP", request.getStringExtra("MODE"));
        TorvenorEsignActivity signing = Robolectric.buildActivity(TorvenorEsignActivity.class, request).setup().get();
        WebView page = signing.findViewById(com.torvenor.in.esign2sdk.R.id.web_view);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://app.torvenor.in/#/gateway/login/DOC-50/") && url.endsWith("/signer@mail.example"));
        // The signing service's page comes from the stand-in; a WebView runs no page here, so its
        // Sign button's call reaches the bridge from the test.
        assertTrue(fetch(url).contains("androidListener.sendEvent('esign', txn, result('signed'))"));
        ((TorvenorEsignActivity) shadowOf(page).getJavascriptInterface("androidListener"))
                .sendEvent("esign", "txn-1", "{\"torvenor_doc_id\":\"DOC-50\",\"status\":\"signed\"}");
        answer(host, request, signing);
        assertEquals(Collections.singletonList("signed DOC-50"), host.signing);
    }

    @Test
    public void esignV2HostRecreatedWhileSigningAsksNoSecondSignature() throws Exception {
        org.robolectric.android.controller.ActivityController<Caller> controller = Robolectric.buildActivity(Caller.class).setup();
        CommonUtility.navigateToTorvenor(controller.get(), "DOC-53", "signer@mail.example");
        assertEquals("DOC-53", nextRequest(controller.get()).getStringExtra("DOCUMENT_ID"));
        controller.recreate();
        assertNull(nextRequest(controller.get()));
    }

    @Test
    public void esignV2CancelReportsTheLastPageStateAsFailure() throws Exception {
        Caller host = Robolectric.buildActivity(Caller.class).setup().get();
        CommonUtility.navigateToTorvenor(host, "DOC-51", "signer@mail.example");
        Intent request = nextRequest(host);
        TorvenorEsignActivity signing = Robolectric.buildActivity(TorvenorEsignActivity.class, request).setup().get();
        WebView page = signing.findViewById(com.torvenor.in.esign2sdk.R.id.web_view);
        ((TorvenorStateChangeInterface) shadowOf(page).getJavascriptInterface("androidStateChangeListener"))
                .sendCurrentState("document_shown");
        signing.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        answer(host, request, signing);
        assertEquals(Collections.singletonList("failed DOC-51 0 document_shown"), host.signing);
    }

    @Test
    public void esignV1ReportsTheSignedDocumentToTheHost() throws Exception {
        Caller host = Robolectric.buildActivity(Caller.class).setup().get();
        com.torvenor.in.esignsdk.Torvenor torvenor = new com.torvenor.in.esignsdk.Torvenor();
        torvenor.init(host, new com.torvenor.in.esignsdk.TorvenorConfig());
        torvenor.esign("DOC-52", "signer@mail.example");
        Intent request = nextRequest(host);
        Activity signing = Robolectric.buildActivity(com.torvenor.in.esignsdk.TorvenorEsignActivity.class, request).setup().get();
        WebView page = AppHarness.find(signing.getWindow().getDecorView(), WebView.class, null);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://ext.inksign.example/#/gateway/login/DOC-52/"));
        ((com.torvenor.in.esignsdk.TorvenorEsignActivity) shadowOf(page).getJavascriptInterface("androidListener"))
                .sendEvent("esign", "txn-2", "{\"torvenor_doc_id\":\"DOC-52\",\"status\":\"signed\"}");
        answer(host, request, signing);
        assertEquals(Collections.singletonList("signed DOC-52"), host.signing);
    }

    @Test
    public void esignBeforeInitIsRefused() throws Exception {
        Caller host = Robolectric.buildActivity(Caller.class).setup().get();
        try {
            new com.torvenor.in.esign2sdk.Torvenor().esign("DOC-53", "signer@mail.example");
            fail("v2 signed without init");
        } catch (com.torvenor.in.esign2sdk.TorvenorException expected) {
            // INIT_NOT_CALLED
        }
        try {
            new com.torvenor.in.esignsdk.Torvenor().esign("DOC-53", "signer@mail.example");
            fail("v1 signed without init");
        } catch (com.torvenor.in.esignsdk.TorvenorException expected) {
            // INIT_NOT_CALLED
        }
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // ---- image pick and crop ----

    @Test
    public void pickedGalleryImageIsCroppedAndReturnedWithAThumbnail() throws Exception {
        Caller host = cropCaller();
        SystemUtils.selectImage(host, null, 77);
        Intent request = nextRequest(host);
        Activity picker = Robolectric.buildActivity(com.belrolio.imagecrop.activity.ImageCropActivity.class, request).setup().get();
        picker.findViewById(com.belrolio.imagecrop.R.id.galleryLL).performClick();
        Intent gallery = nextRequest(picker);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg("gallery.jpg", 400, 300))));
        crop(picker);

        assertEquals(2, shadowOf(picker).getResultCode());
        Bundle result = shadowOf(picker).getResultIntent().getExtras();
        assertSize(320, 240, result.getString("uri"));
        assertSize(200, 200, result.getString("thumbnail"));
    }

    @Test
    public void cameraShotIsCroppedByTheAppsOwnCropScreen() throws Exception {
        cropCaller();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.lanvitro.customer.activity.ImageCropActivity.class)
                .putExtra("folderName", "NIRA_CompressedImage").putExtra("imageName", "shot")
                .putExtra("thumbnail", true).putExtra("crop_enabled", true)
                .putExtra("Content_Provider", "com.lanvitro.customer").putExtra("type", 1);
        Activity cropScreen = Robolectric.buildActivity(com.lanvitro.customer.activity.ImageCropActivity.class, intent).setup().get();
        Intent capture = nextRequest(cropScreen);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The camera app writes its photo where the capture intent says.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        copy(jpeg("camera.jpg", 400, 300), new File(output.getPath()));
        shadowOf(cropScreen).receiveResult(capture, Activity.RESULT_OK, null);
        crop(cropScreen);

        assertEquals(2, shadowOf(cropScreen).getResultCode());
        Bundle result = shadowOf(cropScreen).getResultIntent().getExtras();
        assertTrue(result.getString("uri").endsWith("/NIRA_CompressedImage/shot.jpg"));
        assertSize(320, 240, result.getString("uri"));
        assertSize(200, 200, result.getString("thumbnail"));
    }

    @Test
    public void aPickedFileThatIsNotAnImageIsReportedAndNothingReturned() throws Exception {
        Caller host = cropCaller();
        SystemUtils.selectImage(host, null, 77);
        Activity picker = Robolectric.buildActivity(com.belrolio.imagecrop.activity.ImageCropActivity.class, nextRequest(host)).setup().get();
        picker.findViewById(com.belrolio.imagecrop.R.id.galleryLL).performClick();
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes("UTF-8"));
        }
        shadowOf(picker).receiveResult(nextRequest(picker), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        Intent cropRequest = nextRequest(picker);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        answer(picker, cropRequest, crop);

        assertEquals(Crop.RESULT_ERROR, shadowOf(crop).getResultCode());
        assertTrue(Crop.getError(shadowOf(crop).getResultIntent()).getMessage().contains(notes.getName()));
        assertFalse(picker.isFinishing());
        assertNull(shadowOf(picker).getResultIntent());
    }

    // ---- custom selfie camera ----

    @Test
    public void customCameraSavesTheSelfieAsJpegAndReturnsItsPath() throws Exception {
        Caller host = cameraCaller(true);
        DBUser user = new DBUser();
        user.setUserID("user-53");
        SystemUtils.selectUserProfilePicCustomCam(host, user);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(3011, request.requestCode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).setup().get();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        FrameCamera.frame = bytes(jpeg("frame.jpg", 400, 300));
        camera.findViewById(R.id.btnCam).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra("uri");
        assertTrue(path, path.endsWith("/NIRA_CompressedImage/user-53.jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertEquals(300, saved.getWidth());
        assertEquals(400, saved.getHeight());
    }

    @Test
    public void aBackCameraPhotoIsSavedUprightToo() throws Exception {
        CameraActivity camera = customCamera("user-56");
        camera.findViewById(R.id.btnSwitch).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        // The back sensor's landscape frame holds the top of the scene, red, on its left.
        Bitmap frame = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLUE);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 300; y++) {
                frame.setPixel(x, y, Color.RED);
            }
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        FrameCamera.frame = jpeg.toByteArray();
        camera.findViewById(R.id.btnCam).performClick();
        ShadowLooper.idleMainLooper();

        Bitmap saved = BitmapFactory.decodeFile(shadowOf(camera).getResultIntent().getStringExtra("uri"));
        assertTrue(Color.red(saved.getPixel(150, 50)) > 200);
        assertTrue(Color.blue(saved.getPixel(150, 350)) > 200);
    }

    @Test
    public void anEmptyShotLeavesTheCameraOpenForAnotherTry() throws Exception {
        CameraActivity camera = customCamera("user-54");
        camera.findViewById(R.id.btnCam).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(camera.isFinishing());
        FrameCamera.frame = bytes(jpeg("frame.jpg", 40, 30));
        camera.findViewById(R.id.btnCam).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    }

    @Test
    public void aSingleCameraDeviceTakesTheSelfieThroughTheCropModule() throws Exception {
        Caller host = cameraCaller(false);
        DBUser user = new DBUser();
        user.setUserID("user-55");
        SystemUtils.selectUserProfilePicCustomCam(host, user);
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(3000, request.requestCode);
        assertEquals(com.belrolio.imagecrop.activity.ImageCropActivity.class.getName(), request.intent.getComponent().getClassName());
    }

    // ---- Razorpay checkout wrapper ----

    @Test
    public void razorpayOpensTheCheckoutWithTheOrderAndAnUnpaidAnswerReturnsTheError() throws Exception {
        RazorpayActivity pay = Robolectric.buildActivity(RazorpayActivity.class, razorpayOrder()).setup().get();
        ShadowActivity.IntentForResult checkout = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals("com.razorpay.CheckoutActivity", checkout.intent.getComponent().getClassName());
        assertEquals(Checkout.RZP_REQUEST_CODE, checkout.requestCode);
        JSONObject options = new JSONObject(checkout.intent.getStringExtra("OPTIONS"));
        assertEquals("123456", options.getString("amount"));
        assertEquals("order_54", options.getString("order_id"));
        assertEquals("INR", options.getString("currency"));
        assertEquals("payer@mail.example", options.getJSONObject("prefill").getString("email"));
        assertEquals("9000000054", options.getJSONObject("prefill").getString("contact"));
        assertEquals("loanid:LN-54", options.getJSONArray("notes").getString(0));
        // The SDK's checkout screen and its result handling cannot run on the JVM (see the
        // README); the gateway's unpaid answer reaches the wrapper as the SDK reports it.
        pay.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment Cancelled");

        assertTrue(pay.isFinishing());
        assertEquals(RazorpayActivity.RESULT_ERROR, shadowOf(pay).getResultCode());
        Intent result = shadowOf(pay).getResultIntent();
        assertEquals(Checkout.PAYMENT_CANCELED, result.getIntExtra(RazorpayActivity.ERROR_CODE, -1));
        assertEquals("order_54", result.getStringExtra(RazorpayActivity.ORDER_ID));
    }

    // ---- MoEngage push handler ----

    /** A caller's own push listener. */
    public static class PushListener extends PushMessageListener {
        volatile Bundle payload;

        @Override
        public void onMessagereceived(android.content.Context context, Bundle pushPayload) {
            payload = pushPayload;
        }
    }

    @Test
    public void moengageRegistersATokenAndHandsAPushToTheListener() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.PushHandler handler = PushManager.getInstance().getPushHandler();
        assertTrue(handler instanceof PushHandlerImpl);
        String token = handler.registerForPushToken(app);
        assertNotNull(token);
        assertEquals(token, ConfigurationProvider.getInstance(app).getGCMToken());
        assertTrue(ConfigurationProvider.getInstance(app).isDeviceRegistered());

        PushListener listener = new PushListener();
        handler.setMessageListener(listener);
        handler.handlePushPayload(app, new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm_alert", "EMI due tomorrow"));
        Intent work = startedWorker(app);
        assertEquals("SHOW_NOTIFICATION", work.getAction());
        Robolectric.buildIntentService(MoEPushWorker.class, work).create().startCommand(0, 1);
        AppHarness.waitFor(() -> listener.payload != null);
        assertEquals("EMI due tomorrow", listener.payload.getString("gcm_alert"));
    }

    @Test
    public void moengageDropsOtherGcmMessagesAndStoresTheTokenOfARegistration() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushManager.PushHandler handler = PushManager.getInstance().getPushHandler();
        handler.handlePushPayload(app, new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "deleted_messages").putExtra("total_deleted", "3"));
        assertNull(startedWorker(app));

        handler.handlePushPayload(app, new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "gcm-55"));
        Robolectric.buildIntentService(MoEPushWorker.class, startedWorker(app)).create().startCommand(0, 1);
        AppHarness.waitFor(() -> "gcm-55".equals(ConfigurationProvider.getInstance(app).getGCMToken()));
    }

    // ---- com.tp.pg.util programs ----

    @Test
    public void paymentGatewayProgramsPrintTheirResults() throws Exception {
        String aes = run(() -> AESFinal.main(new String[0]));
        assertTrue(aes.startsWith("ENC  "));
        byte[] key = "1231231212312312".getBytes("UTF-8");
        assertEquals("testuser", AESFinal.decrypt(aes.substring(5).trim(), key, key));

        assertTrue(run(() -> CryptoLibrary.main(new String[0])).contains("DECRYPTED------------>>10000"));
    }

    // ---- helpers ----

    private static Intent nextRequest(Activity caller) {
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void answer(Activity caller, Intent request, Activity finished) {
        ShadowLooper.idleMainLooper();
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The crop screen started by the caller: OK crops the default frame (80% of each side). */
    private static void crop(Activity caller) {
        Intent request = nextRequest(caller);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        AppHarness.find(crop.getWindow().getDecorView(), TextView.class, "OK").performClick();
        answer(caller, request, crop);
    }

    private static Caller cropCaller() {
        // A fresh start: Robolectric attaches the manifest's provider only on its first use
        // (a Robolectric limitation), so the crop screens' URIs take the authority their caller hands in.
        PhotoProvider.setAuthority(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constants.FILE_PICKER_PERMISSIONS);
        return Robolectric.buildActivity(Caller.class).setup().get();
    }

    /** The custom camera, opened as the selfie step opens it for that user on a two-camera device. */
    private static CameraActivity customCamera(String userId) {
        Caller host = cameraCaller(true);
        DBUser user = new DBUser();
        user.setUserID(userId);
        SystemUtils.selectUserProfilePicCustomCam(host, user);
        return Robolectric.buildActivity(CameraActivity.class, nextRequest(host)).setup().get();
    }

    private static Caller cameraCaller(boolean frontAndBack) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.clearCameraInfo();
        ShadowCamera.addCameraInfo(0, back);
        if (frontAndBack) {
            Camera.CameraInfo front = new Camera.CameraInfo();
            front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(1, front);
        }
        return Robolectric.buildActivity(Caller.class).setup().get();
    }

    /** The intent PaymentFragment.openRazorpay starts RazorpayActivity with. */
    private static Intent razorpayOrder() {
        return new Intent(RuntimeEnvironment.getApplication(), RazorpayActivity.class)
                .putExtra("AMOUNT", "123456").putExtra("EMAIL", "payer@mail.example")
                .putExtra("CONTACT", "9000000054").putExtra("ORDER_ID", "order_54").putExtra("LOANID", "LN-54");
    }

    /** The MoEngage worker started since the last call, or null. */
    private static Intent startedWorker(Application app) {
        ShadowLooper.idleMainLooper();
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent() != null && MoEPushWorker.class.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    private static File jpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static byte[] bytes(File file) throws Exception {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    private static void copy(File from, File to) throws Exception {
        to.getParentFile().mkdirs();
        java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    private static void assertSize(int width, int height, String uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            assertEquals(uri, width, bitmap.getWidth());
            assertEquals(uri, height, bitmap.getHeight());
        }
    }

    /** The page at url, fetched the way the app's connections go (through the stand-in's proxy). */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openConnection().getInputStream();
             Scanner scanner = new Scanner(in, "UTF-8")) {
            return scanner.useDelimiter("\\A").next();
        }
    }

    private interface Program {
        void run() throws Exception;
    }

    private static String run(Program program) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            program.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }
}
