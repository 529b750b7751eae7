/*
 * Static helpers for device and app tasks: checking installed packages, finding the front camera,
 * reading a device identifier, fetching the public IP, copying picked content into local files,
 * and launching the dialer, hint picker, document picker, image crop and camera screens. The
 * methods are independent of each other except for a few delegations, and they share no state
 * beyond the NIRA_CompressedImage folder under external storage, where captured and cropped images
 * are placed. Results of launched screens come back to the calling activity or fragment under the
 * request codes passed in. Most failures are caught and logged, so callers usually get null,
 * false, an empty string or no screen started rather than an exception.
 */
package com.lanvitro.customer.utility;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.belrolio.imagecrop.activity.ImageCropActivity;
import com.lanvitro.customer.R;
import com.lanvitro.customer.activity.SplashScreenActivity;
import com.lanvitro.customer.application.NiraApplication;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.customCamera.CameraActivity;
import com.lanvitro.customer.room.data.DBUser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public class SystemUtils {

    /**
     * The private constructor keeps the class from being instantiated; all members are static.
     */
    private SystemUtils() {

    }

    /**
     * Treats uri as a package name. A NameNotFoundException from getPackageInfo is the only "not
     * installed" signal, and a null context also gives false.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        if (context == null)
            return false;
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            NiraLog.printStackTraceDev(e);
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns the index of the first camera reporting front-facing, or -1 if none does. For
     * example, with camera 0 facing back and camera 1 facing front it returns 1.
     */
    public static int findFrontFacingCamera() {
        int cameraId = -1;
        // Search for the front facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * Uri.parse of a plain path gives a Uri with no scheme. Unlike getFilePath, this does not
     * create the folder.
     */
    public static Uri getCapturedImageUri(String filename) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NIRA_CompressedImage");
        return Uri.parse(new File(file, filename).getPath());
    }

    /**
     * Returns an empty string unless READ_PHONE_STATE is granted. On API 26 and later it tries the
     * IMEI, then the MEID; on older releases it uses getDeviceId. Any value that fails
     * CommonUtility.isValidString falls through to "", so callers must handle an empty result.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceUniqueIdentifier(Context context) {
        if (context == null) {
            return "";
        }
        String result;
        TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean permissionReadPhoneState =
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) ==
                        PackageManager.PERMISSION_GRANTED;
        if (permissionReadPhoneState) {
            if (SystemUtils.isAtLeastVersion(Build.VERSION_CODES.O)) {
                result = mTelephony.getImei();
                if (CommonUtility.isValidString(result)) {
                    return result;
                } else {
                    result = mTelephony.getMeid();
                    if (CommonUtility.isValidString(result)) {
                        return result;
                    }
                }
            } else {
                result = mTelephony.getDeviceId();
                if (CommonUtility.isValidString(result)) {
                    return result;
                }
            }
        }
        return "";
    }

    /**
     * Creates the folder if it is missing. The result of mkdirs is ignored, so the returned path
     * can be one that does not exist.
     */
    public static String getFilePath() {
        File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NIRA_CompressedImage");
        file1.mkdirs();
        return file1.getPath();
    }


    /**
     * Makes a blocking network request to a public IP echo service and returns the first line of
     * the response, or null on any error or an empty body. On the main thread Android throws
     * NetworkOnMainThreadException, which is caught here, so the method should run off the UI
     * thread.
     */
    @SuppressLint("LongLogTag")
    public static String getIpAddress() {
        URLConnection connection;
        try {
            connection = new URL("https://api.ipify.org").openConnection();
            BufferedReader br = new BufferedReader(
                    new InputStreamReader(connection.getInputStream()));
            try {
                String ip = br.readLine();
                if (ip != null) {
                    return ip;
                }
            } finally {
                // Closing in finally releases the stream even when the method returns the IP from
                // inside the try.
                br.close();
            }
        } catch (Exception ex) {
            NiraLog.printStackTrace(ex);
        }
        return null;
    }

    public static Uri getUri(Activity context, Intent data, Set<String> uris) {
        try {
            Uri uri;
            if ((uri = data.getData()) != null && context != null) {
                String path = uri.getPath();
                String extension = CommonUtility.getMimeType(path);
                if (extension != null && extension.equalsIgnoreCase("pdf")) {
                    String fileName = CommonUtility.generateUUID();
                    File pdfCompressedFile = CommonUtility.convertInputStreamToFile(context.getContentResolver().openInputStream(uri), fileName + "." + extension);
                    Uri compressedFileURI = Uri.parse(pdfCompressedFile.getAbsolutePath());
                    return compressedFileURI;
                } else {
                    Cursor c = context.getContentResolver().query(uri, null, null, null, null);
                    try {
                    if (c != null && c.moveToFirst()) {
                        int index = Arrays.asList(c.getColumnNames()).indexOf("_display_name");
                        String displayName = c.getString(index);
                        // Display names containing "getting started", in either capitalisation
                        // checked, are rejected with null.
                        if (displayName.contains("getting started") || displayName.contains("Getting " + "started")) {
                            return null;
                        } else {
                            if (CommonUtility.isValidString(displayName)) {
                                // getName keeps only the last path segment, e.g. "docs/report.txt"
                                // becomes "report.txt". The checks that follow refuse "." and
                                // "..", which name directories rather than a file.
                                String fileName = new File(displayName).getName();
                                if (CommonUtility.isValidString(fileName) && !".".equals(fileName) && !"..".equals(fileName)) {
                                    File file = CommonUtility.convertInputStreamToFile(context.getContentResolver().openInputStream(uri), fileName);
                                    if (file != null) {
                                        c.close();
                                        return Uri.fromFile(file);
                                    }
                                }
                            }
                        }
                    }
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }
                    return null;
                }
            }
        } catch (FileNotFoundException e) {
            NiraLog.printStackTraceDev(e);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
        return null;
    }

    /**
     * Compares against the running API level; e.g. on API 28, isAtLeastVersion(26) is true and
     * isAtLeastVersion(29) is false.
     */
    public static boolean isAtLeastVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * Checks one fixed package and logs an analytics event through NiraFirebase.shared for either
     * outcome, so each call records exactly one event.
     */
    public static boolean isShareItAppInstalled(Context context) {
        String SHAREIT_PACKAGE = "com.lenovo.anyshare.gps";
        if (SystemUtils.appInstalledOrNot(context, SHAREIT_PACKAGE)) {
            NiraFirebase.shared.logEvent("SHAREIT_INSTALLED");
            return true;
        }
        NiraFirebase.shared.logEvent("SHAREIT_NOT_INSTALLED");
        return false;
    }

    /**
     * Same pattern as isShareItAppInstalled, for a different package name and event pair.
     */
    public static boolean isWhatsappInstalled(Context context) {
        String WHATSAPP_PACKAGE = "com.whatsapp";
        if (SystemUtils.appInstalledOrNot(context, WHATSAPP_PACKAGE)) {
            NiraFirebase.shared.logEvent("WHATSAPP_INSTALLED");
            return true;
        }
        NiraFirebase.shared.logEvent("WHATSAPP_NOT_INSTALLED");
        return false;
    }

    /**
     * Opens the dialer with the number filled in but does not place the call. When no app handles
     * ACTION_DIAL, it shows a toast that formats the number and the support email into
     * R.string.contact_support.
     */
    public static void openDialer(String phoneNumber, Activity activity) {
        if (activity == null)
            return;
        if (phoneNumber == null)
            return;

        try {
            Uri number = Uri.parse("tel:" + phoneNumber);
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            activity.startActivity(callIntent);
        } catch (ActivityNotFoundException exception) {
            CommonUtility.showToast(activity, String.format(activity.getString(R.string.contact_support), phoneNumber, activity.getString(R.string.contact_email)));
        } catch (Exception exception) {
            NiraLog.printStackTrace(exception);
        }
    }

    /**
     * The number and message are concatenated into the query as given, so the caller must supply
     * any URL encoding. A null context or a startActivity failure is not caught here.
     */
    public static void openWhatsAppConversation(Context context, String number, String message) {
        Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + message);
        Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(sendIntent);
    }


    /**
     * Both names resolve inside the NIRA_CompressedImage folder, which is created if missing.
     * Returns File.renameTo's result, which is false when the source is absent or the rename
     * fails.
     */
    public static boolean renameFile(String oldFile, String newFile) {
        File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/NIRA_CompressedImage");
        file1.mkdirs();
        File from = new File(file1, oldFile);
        File to = new File(file1, newFile);
        return from.renameTo(to);
    }

    /**
     * Shows the credentials phone-number hint picker. The chosen number comes back to the
     * activity's result callback under Constants.RESOLVE_MOBILE_HINT. Only SendIntentException is
     * caught.
     */
    public static void requestMobileHint(Activity activity) {
        HintRequest hintRequest = new HintRequest.Builder().setPhoneNumberIdentifierSupported(true)
                .build();
        try {
            GoogleApiClient apiClient =
                    new GoogleApiClient.Builder(activity)
                            .addApi(Auth.CREDENTIALS_API)
                            .build();
            PendingIntent intent =
                    Auth.CredentialsApi.getHintPickerIntent(
                            apiClient, hintRequest);
            activity.startIntentSenderForResult(
                    intent.getIntentSender(), Constants.RESOLVE_MOBILE_HINT, null, 0, 0, 0);

        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    public static void selectDoc(Fragment fragment, int requestCode, String[] mimeTypes) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        String mimeTypesStr = TextUtils.join("|", mimeTypes);
        intent.setType(mimeTypesStr);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }

        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * On API 23 and later it first checks camera and storage permissions. If any is missing, it
     * requests FILE_PICKER_PERMISSIONS under requestCode and returns without launching, so the
     * caller must call again after the grant. Otherwise it starts ImageCropActivity with cropping
     * enabled and a fresh UUID image name. The result goes to the fragment if one is given, else
     * to the activity.
     */
    public static void selectImage(Activity context, Fragment fragment, int requestCode) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            boolean hasCam = false;
            if (context != null) {
                hasCam = context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            }

            // Despite their names, hasRead and hasWrite are true when the respective storage
            // permission is not granted.
            boolean hasRead = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            boolean hasWrite = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
            if ((context != null && !hasCam) || hasRead || hasWrite) {
                if (fragment == null) {
                    context.requestPermissions(Constants.FILE_PICKER_PERMISSIONS, requestCode);
                } else {
                    fragment.requestPermissions(Constants.FILE_PICKER_PERMISSIONS, requestCode);
                }
                return;
            }
        }
        try {
            Intent i = new Intent(context, ImageCropActivity.class);
            i.putExtra("folderName", "NIRA_CompressedImage");
            i.putExtra("imageName", CommonUtility.generateUUID());
            i.putExtra("thumbnail", true);
            i.putExtra("crop_enabled", true);
            i.putExtra("Content_Provider", "com.lanvitro.customer");

            if (fragment == null) {
                context.startActivityForResult(i, requestCode);
            } else {
                fragment.startActivityForResult(i, requestCode);
            }
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Launches ImageCropActivity for the profile photo with cropping off and the user's ID as the
     * image name on every call; a null dbUser does nothing. The result comes back under
     * Constants.USER_PROFILE_PIC_REQUEST.
     */
    public static void selectUserProfilePic(Activity a, DBUser dbUser) {
        if (dbUser == null)
            return;

        try {
            Intent i = new Intent(a, ImageCropActivity.class);
            i.putExtra("folderName", "NIRA_CompressedImage");
            i.putExtra("imageName", dbUser.getUserID());
            i.putExtra("thumbnail", true);
            i.putExtra("crop_enabled", false);
            i.putExtra("Content_Provider", "com.lanvitro.customer");
            i.putExtra("type", 1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Allow file:// URIs to be shared with the capture activity
                try {
                    Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    method.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            a.startActivityForResult(i, Constants.USER_PROFILE_PIC_REQUEST);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * With fewer than two cameras it falls back to selectUserProfilePic, which answers under a
     * different request code. Otherwise it opens CameraActivity with the same extras and answers
     * under USER_PROFILE_PIC_REQUEST_CUSTOM_CAM, so callers must handle both codes.
     */
    public static void selectUserProfilePicCustomCam(Activity a, DBUser dbUser) {
        if (dbUser == null)
            return;
        if (Camera.getNumberOfCameras() < 2) {
            selectUserProfilePic(a, dbUser);
            return;
        }
        try {
            Intent i = new Intent(a, CameraActivity.class);
            i.putExtra("folderName", "NIRA_CompressedImage");
            i.putExtra("imageName", dbUser.getUserID());
            i.putExtra("thumbnail", true);
            i.putExtra("crop_enabled", false);
            i.putExtra("Content_Provider", "com.lanvitro.customer");
            i.putExtra("type", 1);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Allow file:// URIs to be shared with the capture activity
                try {
                    Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    method.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            a.startActivityForResult(i, Constants.USER_PROFILE_PIC_REQUEST_CUSTOM_CAM);
        } catch (Exception e) {
            NiraLog.printStackTrace(e);
        }
    }

    /**
     * Does nothing when lang_code equals the stored current language. Otherwise it passes the code
     * to the application's locale manager, updates this activity's resource configuration, and
     * starts SplashScreenActivity with the code in NEW_LANGUAGE; the current activity is not
     * finished here. A null lang_code throws.
     */
    public static void setLocale(String lang_code, Activity a) {
        String lang = SharedPrefUtil.getCurrentLanguage();
        if (!lang_code.equals(lang)) {
            NiraApplication.localeManager.setNewLocale(a, lang_code);

            Locale locale = new Locale(lang_code);
            Resources resources = a.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
            Intent i = new Intent(a, SplashScreenActivity.class);
            i.putExtra("NEW_LANGUAGE", lang_code);
            a.startActivity(i);

        }
    }

}
