/*
 * Lets the user take a photo with the camera or pick one from the gallery, optionally crops it
 * with the Crop library, and returns the image URI (plus an optional thumbnail URI) to the caller.
 * onCreate reads the intent extras, prepares the output folder and outputUri, then initialiseUI
 * either launches the camera or picker at once or shows a chooser layout with two click listeners.
 * onActivityResult sends camera and gallery results either into Crop or straight to handleResult,
 * which builds the reply intent, optionally writes a rotated 200x200 thumbnail, broadcasts a media
 * scan and finishes. The methods share folderUri, outputUri, cameraUri, cropEnabled and
 * wantThumbnail, so createDirectory must run before openCamera, getThumbnail or handleResult read
 * them.
 */
package com.lanvitro.customer.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.belrolio.imagecrop.cropImage.Crop;
import com.belrolio.imagecrop.cropImage.PhotoProvider;
import com.lanvitro.customer.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class ImageCropActivity extends Activity {
    /**
     * Same value as Activity.RESULT_OK; onActivityResult and handleResult compare incoming result
     * codes against it.
     */
    public static final int RESULT_OK = -1;
    String     folder;
    public String imageName;
    Uri    folderUri;
    /**
     * Set only by openCamera, so it stays null for gallery picks; handleResult relies on that to
     * tell the two sources apart.
     */
    Uri    cameraUri;
    /**
     * Destination of the crop and of gallery copies, set by createDirectory before any capture
     * starts.
     */
    Uri    outputUri;
    boolean wantThumbnail;
    public String contentProvider;
    /**
     * Assigned in onCreate; a cancelled result finishes the activity only once this is non-null.
     */
    ImageCropActivity instance;
    public int mode;

    private final int selectFileMode;
    private final int cameraMode;
    /**
     * Matched in onActivityResult to recognise the camera's reply; the gallery and crop replies
     * are matched there by the literal codes 9162 and 6709.
     */
    private final int CAMERA_REQUEST_CODE;
    /**
     * Passed to requestPermissions and checked in onRequestPermissionsResult so that only this
     * activity's own request resumes the flow.
     */
    private final int PERMISSION_REQUEST_CODE;

    /**
     * Keys for intent extras; fetchImageConfiguration reads all of them, and URI and THUMBNAIL are
     * also the keys of the reply intent.
     */
    public final String URI;
    public final String FOLDER_NAME;
    public final String THUMBNAIL;
    public final String IMAGE_NAME;
    public final String CONTENT_PROVIDER;
    public final String TYPE;
    public final String CROP_ENABLED;

    /**
     * 0 shows the chooser layout, 1 opens the camera at once, 2 opens the gallery picker at once.
     */
    public int     type        = 0;
    public boolean cropEnabled = true;

    public ImageCropActivity()  {
        this.selectFileMode = 1000;
        this.cameraMode = 5000;
        this.CAMERA_REQUEST_CODE = 100;
        this.PERMISSION_REQUEST_CODE = 200;
        this.URI = "uri";
        this.FOLDER_NAME = "folderName";
        this.THUMBNAIL = "thumbnail";
        this.IMAGE_NAME = "imageName";
        this.CONTENT_PROVIDER = "Content_Provider";
        this.TYPE = "type";
        this.CROP_ENABLED = "crop_enabled";
    }
    /**
     * Needs the image_crop_activity layout, which onCreate sets only when type is 0.
     */
    private void setupClickListeners()  {
            LinearLayout camera =  findViewById(R.id.cameraLL);
            LinearLayout gallery = findViewById(R.id.galleryLL);

            camera.setOnClickListener(new ImageCropCameraListener(this));
            gallery.setOnClickListener(new ImageCropGalleryListener(this));
    }

    /**
     * Reads the EXIF orientation tag of the file at imagePath and maps it to clockwise degrees:
     * ROTATE_90 gives 90, ROTATE_180 gives 180, ROTATE_270 gives 270, and every other value gives
     * 0. Any exception is logged and also yields 0.
     */
    public static int getCameraPhotoOrientation(Context context, Uri imageUrl, String imagePath) {
        int rotate = 0;

        try {
            context.getContentResolver().notifyChange(imageUrl, null);
            File imageFile = new File(imagePath);
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // A missing tag defaults to 1 (normal), which falls through the switch and leaves
            // rotate at 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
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

    //Checking permissions, requesting the missing ones
    public boolean checkPermissions()  {
        // Runtime permissions exist only from Marshmallow on; on older releases everything was
        // granted at install, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            boolean result;

            // Collects only the permissions not yet granted, so permissions already held are not
            // requested again.
            if (this.checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(android.Manifest.permission.CAMERA);
            if (this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (this.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);


            String[] permission = permissionsNeeded.toArray(new String[permissionsNeeded.size()]);

            // With anything missing the request is sent and false is returned; the answer arrives
            // in onRequestPermissionsResult, which re-runs initialiseUI.
            if (permission.length > 0) {
                this.requestPermissions(permission, PERMISSION_REQUEST_CODE);
                result = false;
            }
            else
                result = true;
            return result;
        }
        else
            return true;
    }

    //Creating image folder and output uri
    public  void createDirectory()  {
        // Builds the target folder under the external storage root and derives outputUri, the file
        // the crop or copy will write.
        try {
            File folderimg = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + folder);

            // mkdirs also returns false when creation fails, so the "EXIST" log covers both
            // outcomes.
            if (folderimg.mkdirs())
                Log.d("ImageCropActivity", folderimg.getAbsolutePath() + " Created.");
            else
                Log.d("ImageCropActivity", folderimg.getAbsolutePath() + " EXIST.");

            // folderUri holds a plain path with no scheme, so later code can use its toString() or
            // getPath() as a file path.
            folderUri = Uri.parse(folderimg.toString());

            //Setting Image name here
            String filename;
            // A blank or missing imageName falls back to the current time, e.g. 1700000000000.jpg.
            if ((imageName != null) && (!imageName.equalsIgnoreCase("")))
                filename = String.format("%s.jpg", imageName);
            else
                filename = String.format("%s.jpg", System.currentTimeMillis());

            String thumbnailName = String.format("%s.jpg", imageName + "_thumb");

            // Removes any image and thumbnail left under the same names by an earlier run, so a
            // stale file is never returned.
            File fdelete = new File(folderUri.toString(), filename);
            if (fdelete.exists())
                fdelete.delete();

            File fdeletefile = new File(folderUri.toString(), thumbnailName);
            if (fdeletefile.exists())
                fdeletefile.delete();

            refreshInternalstorage();

            //Output image file
            File imageFile = new File(folderimg.getAbsolutePath(), filename);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                outputUri = PhotoProvider.getPhotoUri(imageFile);
            else
                outputUri = Uri.fromFile(imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //  fetch intent configuration
    public void fetchImageConfiguration()  {
        // Only keys present in the extras overwrite the field defaults. The provider authority
        // must be set here, before createDirectory calls PhotoProvider.getPhotoUri, which
        // onCreate's call order ensures.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                if (bundle.containsKey(FOLDER_NAME))
                    folder = bundle.getString(FOLDER_NAME);
                if (bundle.containsKey(IMAGE_NAME))
                    imageName = bundle.getString(IMAGE_NAME);
                if (bundle.containsKey(THUMBNAIL))
                    wantThumbnail = bundle.getBoolean(THUMBNAIL);
                if (bundle.containsKey(CONTENT_PROVIDER)) {
                    contentProvider = bundle.getString(CONTENT_PROVIDER);
                    PhotoProvider.setAuthority(contentProvider);
                }
                if (bundle.containsKey(TYPE))
                    type = bundle.getInt(TYPE);
                if (bundle.containsKey(CROP_ENABLED))
                    cropEnabled = bundle.getBoolean(CROP_ENABLED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Creating thumbnail image
    public Uri getThumbnail(Bitmap bitmap)  {
        // Writes the given bitmap, rotated by the source image's EXIF orientation, as a JPEG named
        // <name>_thumb.jpg in folderUri, and returns its URI, or null if any step throws.
        FileOutputStream out   = null;
        Uri              thumbnailUri = null;
        try {
            String filename;
            if ((imageName != null) && (!imageName.equalsIgnoreCase("")))
                filename = String.format("%s.jpg", imageName + "_thumb");
            else
                filename = String.format("%s.jpg", System.currentTimeMillis() + "_thumb");

            File imageFile = new File(folderUri.toString(), filename);

            out = new FileOutputStream(imageFile);
            // The orientation comes from the cropped output when cropping is on, otherwise from
            // the camera file; e.g. an EXIF value of ROTATE_90 rotates the thumbnail 90 degrees.
            float  value      = 0;
            Bitmap rotatedPic = null;
            if (cropEnabled) {
                value = getCameraPhotoOrientation(getBaseContext(), outputUri, outputUri.getPath());
                Matrix matrix = new Matrix();
                matrix.postRotate(value);
                rotatedPic = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            else {
                value = getCameraPhotoOrientation(getBaseContext(), cameraUri, cameraUri.getPath());
                Matrix matrix = new Matrix();
                matrix.postRotate(value);
                rotatedPic = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            // Quality 90 of 100; the stream is closed in the finally block whether or not
            // compression succeeds.
            rotatedPic.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Log.d("ImageCropActivity", "thumbnail generated- wrote bytes:  to " + imageFile.getAbsolutePath());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                thumbnailUri = PhotoProvider.getPhotoUri(imageFile);
            else
                thumbnailUri = Uri.fromFile(imageFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing is attempted even after a failure, and a failing close is only logged,
                // so the method still returns.
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return thumbnailUri;
    }

    //Initialising UI tasks
    public void initialiseUI()  {
        // Types 1 and 2 need permissions first; when some are missing this call just returns, and
        // onRequestPermissionsResult calls it again after the user grants them.
        try {
            switch (type) {
                case 1:
                    if (checkPermissions())
                        openCamera();
                    else
                        Log.e("Error ", "Permission denied");
                    break;
                case 2:
                    if (checkPermissions())
                        Crop.pickImage(this);
                    else
                        Log.e("Error ", "Permission denied");
                    break;
                default:
                    setupClickListeners();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //OnActivity Result Method
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)  {
        // Camera and gallery results either start Crop from their source to outputUri or go
        // straight to handleResult; the crop's own result (6709) always goes to handleResult. A
        // cancel (0) closes the activity and a Crop error (404) is passed on for a toast.
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == CAMERA_REQUEST_CODE) {
                    if (cropEnabled)
                        Crop.of(cameraUri, outputUri).start(this);
                    else
                        handleResult(resultCode, data);
                }
                //Image picked from gallery
                else if (requestCode == 9162) {
                    // For a gallery pick the source is the URI returned in data, since cameraUri
                    // was never set.
                    if (cropEnabled)
                        Crop.of(data.getData(), outputUri).start(this);
                    else
                        handleResult(resultCode, data);
                }
                //Image cropped
                else if (requestCode == 6709)
                    handleResult(resultCode, data);
            }
            //Handling cancelled result
            else if (resultCode == 0) {
                if (instance != null)
                    finish();
            }
            else if (resultCode == 404)
                handleResult(resultCode, data);
            // Reached on every path that doesn't throw, after this activity's own handling.
            super.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //OnCreate Method
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        // Order matters: extras decide type and the provider authority, the layout is set only for
        // the chooser, and createDirectory fills folderUri and outputUri before initialiseUI may
        // open the camera.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        fetchImageConfiguration();
        instance = this;
        if (type == 0)
            setContentView(R.layout.image_crop_activity);
        createDirectory();
        initialiseUI();
    }

    //onRequestPermissionsResult
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)  {
        // Proceeds only when every returned result is granted; then checkPermissions re-checks
        // before initialiseUI resumes the flow, while any denial shows a dialog instead.
        try {
            if (requestCode == PERMISSION_REQUEST_CODE) {
                    Log.e("ImageCropActivity", "onRequestPermissionsResult case");
                    boolean granted = true;
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    if (granted) {
                        if (checkPermissions())
                            initialiseUI();
                    } else {
                        showDailogToGrantPermission("Please grant camera permission");
                        Log.e("ImageCropActivity", "else RequestPermission");
                    }
            } else {
                    Log.e("ImageCropActivity", "default");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Open camera method
    public void openCamera()  {
        // Starts the system camera so it writes the full image to cameraUri, then waits for
        // CAMERA_REQUEST_CODE in onActivityResult.
        try {
            //Allowing file uris to be exposed on N and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Calls StrictMode's disableDeathOnFileUriExposure by reflection so that passing a
                // file URI in an intent doesn't crash on Nougat and later; a failed lookup is only
                // logged.
                try {
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            File newDirectory = new File(folderUri.getPath());
            if (!newDirectory.exists())
                newDirectory.mkdirs();

            // A fixed name, so each capture overwrites the previous one in the same folder.
            File file = new File(newDirectory, "image.jpg");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                cameraUri = PhotoProvider.getPhotoUri(file);
            else
                cameraUri = Uri.fromFile(file);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // A content URI is readable only by apps granted access, so every activity able to
            // handle the capture intent gets read and write rights to cameraUri.
            List<ResolveInfo> resloveActivityList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo packageInfo : resloveActivityList) {
                String packageName = packageInfo.activityInfo.packageName;
                grantUriPermission(packageName, cameraUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            // With EXTRA_OUTPUT set the camera stores the photo at cameraUri, and the returned
            // data intent need not carry the image.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Internal storage refresh
    public void refreshInternalstorage()  {
        // From KitKat on, a single path is scanned; older releases get a media-mounted broadcast
        // for the whole storage root instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(new File(folderUri.toString())));
            sendBroadcast(intent);
        } else
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
    }

    //Show alertDialog to request permission
    public void showDailogToGrantPermission(String message)  {
        // Shown after a denied permission request; the message comes from the caller and there is
        // one "Ok" button.
        android.support.v7.app.AlertDialog.Builder alertBuilder = new android.support.v7.app.AlertDialog.Builder(this);
        alertBuilder.setMessage(message);
        alertBuilder.setPositiveButton("Ok", new ImageCropDialogListener(this));

        alertBuilder.show();
    }

    //For copying file from source to destination
    private void copyFile(File src, File dst) throws IOException {
        // A missing source makes this a silent no-op and leaves dst untouched; otherwise the whole
        // source, from offset 0 to its size, is transferred into dst.
        if (!src.exists()) {
            return;
        }
        FileChannel inChannel = new FileInputStream(src).getChannel();
        FileChannel outChannel = new FileOutputStream(dst).getChannel();
        if ((outChannel != null) && (inChannel != null))
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        if (inChannel != null)
            inChannel.close();
        if (outChannel != null)
            outChannel.close();
    }

    //For copying a stream to a destination file
    private void copyStream(InputStream in, File dst) throws IOException {
        // A null stream is a no-op. Data moves in 8192-byte chunks until read returns -1, e.g.
        // 20000 bytes as 8192, 8192 and 3616, and both streams are closed even if writing fails.
        if (in == null)
            return;
        FileOutputStream out = new FileOutputStream(dst);
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } finally {
            in.close();
            out.close();
        }
    }

    //Handling Result
    private void handleResult(int resultCode, Intent result)  {
        // Builds the reply: with cropping it returns outputUri; without, a camera shot returns
        // cameraUri, and a gallery pick is first copied to outputUri, which then stands in as
        // cameraUri for the thumbnail and media scan steps.
        try {
            if (resultCode == RESULT_OK) {
                Intent returnIntent = new Intent();
                Bitmap bitmap       = null;
                if (cropEnabled)
                    returnIntent.putExtra(URI, outputUri.toString());
                else {
                    // The cameraUri check comes first, so a camera result whose data intent
                    // carries no URI never reaches getData().
                    if ((cameraUri == null) && (result.getData() != null)) {
                        File source      = new File(result.getData().getPath());
                        File destination = new File(outputUri.getPath());
                        // A URI without a readable file path is copied through the content
                        // resolver.
                        if (source.exists())
                            copyFile(source, destination);
                        else
                            copyStream(getContentResolver().openInputStream(result.getData()), destination);
                        // Later steps read cameraUri for the thumbnail and scan, so the copied
                        // file must take its place.
                        cameraUri = outputUri;
                    }
                    returnIntent.putExtra(URI, (cameraUri != null ? cameraUri : outputUri).toString());
                }

                if (wantThumbnail) {
                    Uri thumbnailImageUri;

                    if (cropEnabled) {
                        // extractThumbnail scales and centre-crops the decoded image to 200x200
                        // before getThumbnail rotates and saves it.
                        bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(outputUri.getPath()), 200, 200);
                        thumbnailImageUri = getThumbnail(bitmap);
                    }
                    else {
                        bitmap = ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(cameraUri.getPath()), 200, 200);
                        thumbnailImageUri = getThumbnail(bitmap);
                    }
                    if (thumbnailImageUri != null)
                        returnIntent.putExtra(THUMBNAIL, thumbnailImageUri.toString());
                }
                // The reply uses result code 2, not RESULT_OK, so the caller has to check for 2.
                setResult(2, returnIntent);
                if (cropEnabled)
                    scanMediaFile(outputUri);
                else
                    scanMediaFile(cameraUri);

                finish();
            }
            else if (resultCode == 404)
                Toast.makeText(getBaseContext(), Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure while building the result closes the activity rather than leaving it
            // waiting.
            e.printStackTrace();
            finish();
        }
    }

    //Scanning Media File
    private void scanMediaFile(Uri uri) {
        // Rebuilds a file URI from the given URI's path and asks the media scanner to index that
        // single file.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(uri.getPath())));
        sendBroadcast(scanIntent);
    }
}
