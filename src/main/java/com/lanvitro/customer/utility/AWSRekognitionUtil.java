package com.lanvitro.customer.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.support.media.ExifInterface;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.services.rekognition.AmazonRekognition;
import com.amazonaws.services.rekognition.AmazonRekognitionClient;
import com.amazonaws.services.rekognition.model.AgeRange;
import com.amazonaws.services.rekognition.model.Attribute;
import com.amazonaws.services.rekognition.model.DetectFacesRequest;
import com.amazonaws.services.rekognition.model.DetectFacesResult;
import com.amazonaws.services.rekognition.model.DetectTextRequest;
import com.amazonaws.services.rekognition.model.DetectTextResult;
import com.amazonaws.services.rekognition.model.FaceDetail;
import com.amazonaws.services.rekognition.model.Image;
import com.amazonaws.services.rekognition.model.TextDetection;
import com.amazonaws.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class AWSRekognitionUtil {

    public static final String TAG = "AWSRekognitionUtil";
    private AmazonRekognition rekognition;

    public AWSRekognitionUtil() {
        String access_key = CommonUtility.getConfigData("AWS_ACCESS_KEY");
        String secret_key = CommonUtility.getConfigData("AWS_SECRET_KEY");

        if (CommonUtility.isValidString(access_key) && CommonUtility.isValidString(secret_key)) {

            BasicAWSCredentials credentials = new BasicAWSCredentials(access_key, secret_key);
            rekognition = new AmazonRekognitionClient(credentials);
        } else {
            rekognition = null;
        }
    }

    private List<FaceDetail> detectFaces(Uri uri) throws IOException {

        if (rekognition == null)
            return null;


        try {
            Image img = loadImage(uri);

            DetectFacesRequest request = new DetectFacesRequest()
                    .withImage(img)
                    .withAttributes(Attribute.DEFAULT.toString());


            DetectFacesResult result = rekognition.detectFaces(request);

            List<FaceDetail> faceDetails = result.getFaceDetails();
            if (faceDetails.isEmpty()) {
                NiraLog.d(TAG, "no face found");
            }
            for (FaceDetail faceDetail : faceDetails) {

                if (request.getAttributes().contains("ALL")) {
                    AgeRange ageRange = faceDetail.getAgeRange();

                    NiraLog.d(TAG, "The detected face is estimated to be between "
                            + ageRange.getLow().toString() + " and " + ageRange.getHigh().toString()
                            + " years old.");
                }
            }
            return faceDetails;
        } catch (IOException e) {
            throw e;
        } catch (Exception e2) {
            NiraLog.printStackTraceDev(e2);
            throw e2;
        }
    }

    private String detectText(Uri uri) {
        StringBuilder detectedText = new StringBuilder(" ");
        try {
            Image img = loadImage(uri);
            DetectTextRequest request = new DetectTextRequest()
                    .withImage(img);
            DetectTextResult result = rekognition.detectText(request);

            List<TextDetection> textDetections = result.getTextDetections();

            for (TextDetection text : textDetections) {
                detectedText.append(" ");
                detectedText.append(text.getDetectedText());
                detectedText.append(" ");
            }

            NiraLog.d(TAG, "detectedText: "+detectedText);

        } catch (Exception e2) {
            NiraLog.printStackTraceDev(e2);
            return "";
        }
        return detectedText.toString();
    }

    private Image loadImage(Uri uri) throws IOException {

        InputStream inputStream = null;

        inputStream = new FileInputStream(new File(uri.getPath()));

        try {
            ByteBuffer beforeBuffer = ByteBuffer.wrap(IOUtils.toByteArray(inputStream));
            int beforeSize = IOUtils.toByteArray(inputStream).length;

            compressImage(uri.getPath());
        } finally {
            inputStream.close();
        }


        inputStream = new FileInputStream(new File(uri.getPath()));
        Image img;
        try {
            ByteBuffer afterBuffer = ByteBuffer.wrap(IOUtils.toByteArray(inputStream));
            int afterSize = IOUtils.toByteArray(inputStream).length;

            img = new Image()
                    .withBytes(afterBuffer);
        } finally {
            inputStream.close();
        }

        return img;
    }

    /**
     * Check whether document is valid or not.
     */
    public static boolean checkIfFedralMandateIsClear(Uri uri, String bankName) {

        AWSRekognitionUtil rekognitionUtil = new AWSRekognitionUtil();

        String detectedText = rekognitionUtil.detectText(uri);

        if (!CommonUtility.isValidString(detectedText))
            return false;

        String result = "fails ";
        float matchs = 0f;
        String[] detectContents;
        if ("Apollo".equals(bankName))
            detectContents = apolloKeywords;
        else
            detectContents = yesBankKeywords;

        float totalContantsCount = detectContents.length;

        // Iterate for checking whether detectedText contains any constant String in detectContents array
        for (String content : detectContents) {
            if (detectedText.indexOf(content) != -1) {
                matchs++;
            }
            else {
                NiraLog.d(TAG,content);
            }
        }

        NiraLog.d(TAG,"matchs "+matchs+" totalContantsCount "+totalContantsCount);

        if ((matchs / totalContantsCount) > 0.60) {
            result = "pass ";
            NiraLog.d(TAG, "Result: " + uri.getPath() + " " + result);
            return true;
        }
        else {
            NiraLog.d(TAG, "Result: " + uri.getPath() + " " + result);
            return false;
        }

    }

    // Constants keywords for AWS Detect Text operation
    // Debit authority
    private static final String[] apolloKeywords = new String[] {"HDFC BANK", "UMRN", "Date", "Sponsor",     // For Letter Head
            // Debit Authority Corner
            "CREATE", "MODIFY", "CANCEL", "Apollo", "Finvest", "debit", "IFSC", "MICR",
            "FREQUENCY", "Mthly", "BANK", "Code", "Utility",
            // Step 4
            "When", "presented", "number",
            // Step 6
            "authorize", "here", "amount", "ONLY",
            // Bank Data
            "060", "007099"};

    private static final String[] yesBankKeywords = new String[] {"YES BANK", "UMRN", "Date", "Sponsor",     // For Letter Head
            // Debit Authority Corner
            "CREATE", "MODIFY", "CANCEL", "SHUHARI", "TECH", "VENTURES", "PVT", "LTD", "debit", "IFSC", "MICR",
            "FREQUENCY", "Mthly", "YES", "BANK", "Code", "Utility",
            // Step 4
            "When", "presented", "number",
            // Step 6
            "authorize", "here", "amount", "ONLY",
            // Bank Data
            "0000001"};


    /**
     * Check whether PAN Image is valid or not.
     */
    public static Boolean checkIfPANImageIsValid(Uri uri) {

        NiraLog.d(TAG, "result for " + uri.getPath());

        AWSRekognitionUtil awsRekognitionUtil = new AWSRekognitionUtil();
        List<FaceDetail> faceDetails;
        boolean panHasImage;
        boolean hasPanNumber;
        try {
            faceDetails = awsRekognitionUtil.detectFaces(uri);
        } catch (AmazonClientException awsE) {
            SharedPrefUtil.setUserPan("");
            return true;
        } catch (RuntimeException re) {
            NiraLog.printStackTrace(re);
            SharedPrefUtil.setUserPan("");
            return true;
        } catch (IOException e) {
            return false;
        }

        if (faceDetails != null && !faceDetails.isEmpty()) {

            panHasImage = true;

        } else {
            panHasImage = false;
        }

        String detectedText = null;
        try {
            detectedText = awsRekognitionUtil.detectText(uri);
            if (detectedText != null && detectedText.equalsIgnoreCase("") && panHasImage) {
                SharedPrefUtil.setUserPan("");
                return true;
            }
        } catch (AmazonClientException awsE) {
            SharedPrefUtil.setUserPan("");
            return true;
        }

        hasPanNumber = false;
        if (detectedText != null) {
            for (String text : detectedText.split(" ")) {
                if (CommonUtility.isValidPanInDetected(text)) {
                    hasPanNumber = true;
                    // store Pan number in SharedPref
                    SharedPrefUtil.setUserPan(text);
                    NiraLog.d(TAG, "Pan number " + text);
                    break;
                }

            }
        }

        if (!hasPanNumber) {
            SharedPrefUtil.setUserPan("");
        }

        NiraLog.d(TAG, "panHasImage= " + panHasImage + " hasPanNumber= " + hasPanNumber);

        return (panHasImage && hasPanNumber);
    }

    //Selfie results
    // -1 if the image can't be read or the face confidence is 80% or less
    // 0 if No Faces Found
    // the number of faces if Many Faces found
    // 1 if One Face found or the service call fails
    public static Integer checkIfSelfieImagehasAFace(Uri uri) {

        AWSRekognitionUtil awsRekognitionUtil = new AWSRekognitionUtil();
        List<FaceDetail> faceDetails;
        int NOFACESFOUND = -1;
        int ONEFACEFOUND = 1;

        try {
            faceDetails = awsRekognitionUtil.detectFaces(uri);
        } catch (AmazonClientException awsE) {
            return ONEFACEFOUND;
        } catch (RuntimeException re) {
            NiraLog.printStackTrace(re);
            return ONEFACEFOUND;
        } catch (IOException e) {
            return NOFACESFOUND;
        }

        if (faceDetails == null || faceDetails.isEmpty())
        {
            NiraLog.d(TAG, "no faces found" + uri);
            return 0;
        }

        if (faceDetails.size() > 1) {
            NiraLog.d(TAG, "too many faces found" + uri);
            return faceDetails.size();
        } else {
            NiraLog.d(TAG, "results for " + uri);

            FaceDetail faceDetail;
            faceDetail = faceDetails.get(0);

            NiraLog.d(TAG, "face confidence " + faceDetail.getConfidence() + " eyes " + faceDetail.getEyesOpen());

            return (faceDetail.getConfidence() > 80f) ? ONEFACEFOUND : NOFACESFOUND;
        }
    }

    public static void compressImage(String filePath) throws IOException {

        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

//      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
//      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max Height and width values of the compressed image is taken as 1024x1024

        float imgRatio = (float) actualWidth / actualHeight;


        //width and height values are set maintaining the aspect ratio of the image

        float maxHeight = 1024.0f;
        float maxWidth = 1024.0f;

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < 1.0) {
                actualWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > 1.0) {
                actualHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try {
            //load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            NiraLog.printStackTrace(exception);

        }
        if (bmp == null) {
            return;
        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError exception) {
            NiraLog.printStackTrace(exception);
            return;
        }

        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        if (bmp != null) {
            bmp.recycle();
        }
//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            int orientation = exif.getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();

            if (orientation == 6) {
                matrix.postRotate(90);
            }

            else if (orientation == 3) {
                matrix.postRotate(180);
            }

            else if (orientation == 8) {
                matrix.postRotate(270);
            }

            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

        } catch (IOException e2) {
            NiraLog.printStackTrace(e2);
            throw e2;
        }

        try {

            FileOutputStream out = new FileOutputStream(filePath);

            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

            out.close();
        } catch (IOException e) {
            NiraLog.printStackTraceDev(e);
            throw e;
        }
    }

    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee a final image with both dimensions larger than or equal to the requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

}
