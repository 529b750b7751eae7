/*
 * Obtains an image from the camera or the gallery, optionally crops it into a file in a named
 * external-storage folder, and returns its URI (and optionally a 200x200 thumbnail URI) to the
 * calling activity. onCreate reads the intent extras, createDirectory fixes the folder and the
 * crop destination, and initialiseUI either launches a source directly or wires up a chooser
 * layout. Results return through onActivityResult, which starts the Crop flow or goes straight to
 * handleCrop, which builds the reply with result code 2, rescans the file and finishes. When
 * permissions are missing the launch is deferred to onRequestPermissionsResult, which uses the
 * mode field to reopen the source the user chose.
 */
package com.belrolio.imagecrop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.media.ExifInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belrolio.imagecrop.R;
import com.belrolio.imagecrop.cropImage.Crop;
import com.belrolio.imagecrop.cropImage.PhotoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ImageCropActivity extends Activity {

    private static final String TAG = "ImageCropActivity";
    /**
     * Holds the same value as Activity.RESULT_OK and hides the inherited field; handleCrop and
     * onActivityResult compare result codes against it.
     */
    public static final int RESULT_OK = -1;
    /**
     * SELECT_FILE and CAMERA are not request codes; they are stored in mode so that
     * onRequestPermissionsResult knows which source to open once permissions are granted.
     */
    private final int SELECT_FILE = 1000;
    private final int CAMERA = 5000;
    /**
     * Keys for intent extras read by fetchImageConfiguration; URI and THUMBNAIL are also the keys
     * of the extras put into the reply intent.
     */
    public final String URI = "uri";
    public final String FOLDER_NAME = "folderName";
    public final String THUMBNAIL = "thumbnail";
    public final String IMAGE_NAME = "imageName";
    public final String CONTENT_PROVIDER = "Content_Provider";
    /**
     * Request code for the capture intent; onActivityResult matches it as the literal 100.
     */
    private final int REQUEST_CAMERA = 100;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private final int CAMERA_PERMISSION = 200;
    public final String TYPE = "type";
    public final String CROP_ENABLED = "crop_enabled";

    /**
     * Source selector from the TYPE extra: 1 opens the camera, 2 opens the gallery picker, and 0
     * shows the chooser layout set in onCreate.
     */
    public int type = 0;
    public boolean cropEnabled = true;
    String folderName;
    /**
     * The camera output URI set by openCamera, or the gallery data URI when cropping is off; it is
     * the returned image whenever cropping is disabled.
     */
    Uri selectedImageUri;
    /**
     * The output folder path wrapped in a Uri; later code turns it back into a File through
     * toString or getPath.
     */
    Uri source;
    /**
     * The file that Crop writes into, built by createDirectory before any source is launched.
     */
    Uri destination;
    boolean thumbnail;
    public String imageName;
    public String contentProvider;
    /**
     * Set to this in onCreate; onActivityResult finishes on cancel only when it is set.
     */
    ImageCropActivity activity;

    public int mode;

    /**
     * Reads the EXIF orientation tag of the file at imagePath and maps it to degrees: the three
     * rotate values give 90, 180 or 270, and every other value, including flips and a missing tag,
     * gives 0. An unreadable file is caught and also yields 0.
     */
    public static int getCameraPhotoOrientation(Context context, Uri imageUri,
                                                String imagePath) {
        int rotate = 0;
        try {

            // Only notifies observers of imageUri; the returned angle depends solely on the file
            // at imagePath.
            context.getContentResolver().notifyChange(imageUri, null);
            File imageFile = new File(imagePath);

            ExifInterface exif = new ExifInterface(
                    imageFile.getAbsolutePath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }


    /**
     * Builds the reply for a finished image: on RESULT_OK it returns the destination URI when
     * cropping is on, otherwise selectedImageUri, plus a thumbnail URI if requested. On
     * Crop.RESULT_ERROR it only shows the error text and leaves the activity open.
     */
    private void handleCrop(int resultCode, Intent result) {
        try {
            if (resultCode == RESULT_OK) {
                final Intent returnIntent = new Intent();
                if (cropEnabled) {
                    returnIntent.putExtra(URI, destination.toString());
                } else {
                    returnIntent.putExtra(URI, selectedImageUri.toString());
                }
                if (thumbnail) {

                    Bitmap bitmapPreProcess;
                    if (cropEnabled) {
                        bitmapPreProcess = BitmapFactory.decodeFile(destination.getPath());
                        // extractThumbnail scales and center-crops to a square, so a 4000x3000
                        // image becomes a 200x200 thumbnail of its central 3000x3000 area.
                        bitmapPreProcess = ThumbnailUtils.extractThumbnail(bitmapPreProcess, 200, 200);
                    } else {
                        bitmapPreProcess = BitmapFactory.decodeFile(selectedImageUri.getPath());
                        bitmapPreProcess = ThumbnailUtils.extractThumbnail(bitmapPreProcess, 200, 200);
                    }

                    // getThumbnail returns null when writing fails; saveUri.toString() then
                    // throws, and the outer catch finishes the activity before any result is set.
                    Uri saveUri = getThumbnail(bitmapPreProcess);
                    returnIntent.putExtra(THUMBNAIL, saveUri.toString());
                }

                // result code 2 reports the finished image to the caller
                setResult(2, returnIntent);
                // Rescans the same file whose URI was put in the reply so that it appears in the
                // gallery.
                if (cropEnabled) {
                    refreshGallery(destination);
                } else {
                    refreshGallery(selectedImageUri);
                }
                finish();
            } else if (resultCode == Crop.RESULT_ERROR) {
                Toast.makeText(getBaseContext(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            e.printStackTrace();
            // Any failure while building the reply ends the activity.
            finish();
        }

    }

    /**
     * Wires the two rows of the chooser layout. Each click records mode before checking
     * permissions, because a missing permission triggers a request whose callback reopens the
     * source named by mode.
     */
    private void pickImageOptions() {
        final LinearLayout cameraLL = findViewById(R.id.cameraLL);
        final LinearLayout galleryLL = findViewById(R.id.galleryLL);

        cameraLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = CAMERA;
                if (checkPermissions()) {
                    openCamera();
                }
            }
        });

        galleryLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = SELECT_FILE;
                if (checkPermissions()) {
                    Crop.pickImage(ImageCropActivity.this);
                }
            }
        });

    }

    /**
     * Asks the media scanner to index the single file at the URI's path.
     */
    private void refreshGallery(Uri imageUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(new File(imageUri.getPath())));
        sendBroadcast(mediaScanIntent);
    }

    /**
     * On API 23 and above, collects every missing camera and storage permission, requests them
     * together and returns false so the caller does not launch yet; the answer arrives in
     * onRequestPermissionsResult. For example, if only READ_EXTERNAL_STORAGE is missing, a
     * one-element array is requested. Below API 23 it always returns true.
     */
    public boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission;

            List<String> permissionList = new ArrayList<>();

            permission = checkSelfPermission(Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.CAMERA);
            }

            permission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            permission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            String[] permissionsArray = new String[permissionList.size()];
            permissionsArray = permissionList.toArray(permissionsArray);

            if (permissionsArray.length > 0) {
                requestPermissions(permissionsArray, CAMERA_PERMISSION);
                return false;
            }
        }
        return true;
    }

    /**
     * Creates the output folder, deletes any earlier image and thumbnail with the same names so
     * that new output replaces them, rescans the folder, and sets destination. Exceptions are only
     * logged, leaving destination unset.
     */
    public void createDirectory() {
        try {
            File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folderName);
            if (folder.mkdirs()) {
                Log.d(TAG, folder.getAbsolutePath() + " Created.");
            } else {
                Log.d(TAG, folder.getAbsolutePath() + " EXIST.");
            }
            source = Uri.parse(folder.toString());
            String imageWithExtension;
            if (imageName != null && !imageName.equalsIgnoreCase("")) {
                // An imageName of "avatar" gives "avatar.jpg"; a null or empty name falls back to
                // the current time in milliseconds.
                imageWithExtension = String.format("%s.jpg", imageName);
            } else {
                imageWithExtension = String.format("%s.jpg", System.currentTimeMillis());
            }
            // Same thumbnail name that getThumbnail writes when imageName is set, so a leftover
            // thumbnail is removed before a new one is made.
            String thumbWithExtension = String.format("%s.jpg", imageName + "_thumb");
            File sourceImg = new File(source.toString(), imageWithExtension);
            sourceImg.delete();

            File sourceImgThumbnail = new File(source.toString(), thumbWithExtension);
            sourceImgThumbnail.delete();
            refreshInternalstorage();

            File file = new File(folder.getAbsolutePath(), imageWithExtension);
            // From API 24, file URIs passed to other apps are rejected, so a provider URI from
            // PhotoProvider is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                destination = PhotoProvider.getPhotoUri(file);
            } else {
                destination = Uri.fromFile(file);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Overwrites a field only when its key is present, so a missing bundle or key keeps the
     * defaults: chooser mode, cropping enabled, no thumbnail. It must run before createDirectory,
     * which needs folderName, imageName and the provider authority set here.
     */
    public void fetchImageConfiguration() {
        try {
            Bundle parms = getIntent().getExtras();
            if (parms != null) {
                if (parms.containsKey(FOLDER_NAME))
                    folderName = parms.getString(FOLDER_NAME);

                if (parms.containsKey(IMAGE_NAME))
                    imageName = parms.getString(IMAGE_NAME);

                if (parms.containsKey(THUMBNAIL))
                    thumbnail = parms.getBoolean(THUMBNAIL);

                if (parms.containsKey(CONTENT_PROVIDER)) {
                    contentProvider = parms.getString(CONTENT_PROVIDER);
                    PhotoProvider.setAuthority(contentProvider);
                }

                if (parms.containsKey(TYPE))
                    type = parms.getInt(TYPE);

                if (parms.containsKey(CROP_ENABLED))
                    cropEnabled = parms.getBoolean(CROP_ENABLED);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Rotates the thumbnail by the full image's EXIF angle, because BitmapFactory decoding ignores
     * EXIF. It then writes the thumbnail as a JPEG at quality 90 into the output folder and
     * returns a provider URI on API 24+ or a file URI otherwise. On any exception it returns null;
     * the stream is closed in finally in both cases.
     */
    public Uri getThumbnail(Bitmap bmThumbnail) {

        FileOutputStream out = null;


        try {

            String imageWithExtension;
            if (imageName != null && !imageName.equalsIgnoreCase("")) {
                imageWithExtension = String.format("%s.jpg", imageName + "_thumb");
            } else {
                imageWithExtension = String.format("%s.jpg", (System.currentTimeMillis() + "_thumb"));
            }
            File sourceImg = new File(source.toString(), imageWithExtension);
            out = new FileOutputStream(sourceImg);
            Uri fileLocation;
            float rotation = 0;
            if (cropEnabled) {
                rotation = (float) getCameraPhotoOrientation(getBaseContext(), destination, destination.getPath());
            } else {
                rotation = (float) getCameraPhotoOrientation(getBaseContext(), selectedImageUri, selectedImageUri.getPath());
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // A 200x200 bitmap rotated 90 degrees stays 200x200; a non-square one swaps width and
            // height.
            bmThumbnail = Bitmap.createBitmap(bmThumbnail, 0, 0, bmThumbnail.getWidth(), bmThumbnail.getHeight(), matrix, true);

            bmThumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Log.d(TAG, "thumbnail generated- wrote bytes: " + " to " + sourceImg.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileLocation = PhotoProvider.getPhotoUri(sourceImg);
            } else {
                fileLocation = Uri.fromFile(sourceImg);
            }

            return fileLocation;
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                    e.printStackTrace();


                }

            }
        }
        return null;
    }

    /**
     * Dispatches on type. When checkPermissions returns false it has already issued a request, and
     * onRequestPermissionsResult resumes the launch after a grant.
     */
    public void initialiseUI() {
        try {
            if (type == 1) {
                if (checkPermissions()) {
                    openCamera();
                } else {
                    Log.e("Error ", "Permission denied");
                }


            } else if (type == 2) {
                if (checkPermissions()) {
                    Crop.pickImage(this);
                } else {
                    Log.e("Error ", "Permission denied");
                }
            } else {
                pickImageOptions();
            }
        } catch (Exception e) {

            e.printStackTrace();


        }

    }

    /**
     * Routes results: a camera capture or a gallery pick either starts Crop into destination or
     * goes straight to handleCrop, and a crop result always goes to handleCrop. super is called on
     * every path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        try {
            if (resultCode == RESULT_OK) {

                // 100 is REQUEST_CAMERA; the captured photo is already at selectedImageUri, so
                // result data is not read.
                if (requestCode == 100) {

                    if (cropEnabled) {
                        // The crop reply comes back here with Crop.REQUEST_CROP and is passed on
                        // to handleCrop.
                        Crop.of(selectedImageUri, destination).start(this);
                    } else {
                        handleCrop(resultCode, result);
                    }


                } else if (requestCode == Crop.REQUEST_PICK) {


                    // For a gallery pick, the chosen image comes back as the result's data URI and,
                    // when cropping is enabled, is cropped into destination.
                    if (cropEnabled) {
                        Crop.of(result.getData(), destination).start(this);
                    } else {
                        selectedImageUri = result.getData();
                        handleCrop(resultCode, result);
                    }


                } else if (requestCode == Crop.REQUEST_CROP) {


                    handleCrop(resultCode, result);


                }
            } else if (resultCode == Crop.RESULT_ERROR) {
                handleCrop(resultCode, result);
            } else if (resultCode == RESULT_CANCELED) {

                // activity is assigned in onCreate, so a cancelled capture, pick or crop closes
                // this screen.
                if (activity != null) {
                    finish();
                }


            }
            super.onActivityResult(requestCode, resultCode, result);


        } catch (Exception e) {

            e.printStackTrace();


        }
    }

    /**
     * The order matters: the extras must be read before createDirectory builds paths from them,
     * and createDirectory must run before initialiseUI, because openCamera reads source.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView is called.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fetchImageConfiguration();

        activity = this;
        if (type == 0) {
            setContentView(R.layout.main);
        }
        createDirectory();
        initialiseUI();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            switch (requestCode) {
                case CAMERA_PERMISSION: {
                    boolean granted = true;
                    Log.e("ImageCropActivity", "onRequestPermissionsResult case");
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                        }
                    }
                    if (granted) {
                        if (checkPermissions()) {
                            initialiseUI();
                            if (mode == CAMERA) {
                                openCamera();
                            } else if (mode == SELECT_FILE) {
                                Crop.pickImage(this);
                            }
                        }
                    } else {
                        // On a denial it shows a dialog whose button closes the activity.
                        showDailogToGrantPermission("Please grant camera permission");
                        Log.e("ImageCropActivity", "else RequestPermission");
                    }
                    return;
                }
                default: {
                    Log.e("ImageCropActivity", "default");

                }


            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Launches the system camera to write into image.jpg in the output folder, a fixed name so
     * each capture overwrites the previous one. On API 24+ it first tries, by reflection, to turn
     * off StrictMode's file-URI exposure check, and carries on if that call fails.
     */
    public void openCamera() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // This local File shadows the source field, which only supplies the path.
            File source = new File(this.source.getPath());
            if (!source.exists()) {
                source.mkdirs();
            }
            File imageFile = new File(source, "image.jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectedImageUri = PhotoProvider.getPhotoUri(imageFile);
            } else {
                selectedImageUri = Uri.fromFile(imageFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // A provider URI is readable only with an explicit grant, so read and write access is
            // given to every app that can handle the capture intent.
            List<ResolveInfo> resInfoList = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                grantUriPermission(packageName, selectedImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            this.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {

            e.printStackTrace();


        }
    }

    /**
     * On KitKat and later it rescans only the output folder; older versions instead broadcast
     * MEDIA_MOUNTED for the whole external storage.
     */
    public void refreshInternalstorage() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= android.os.Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(new File(source.toString())));
            sendBroadcast(mediaScanIntent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    /**
     * Shows a one-button dialog; pressing Ok dismisses it and finishes the activity without a
     * result.
     */
    public void showDailogToGrantPermission(String message) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(message);
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

        builder1.show();
    }


}
