/*
 * Sends a submitted rating-dialog form to the backend. On submit it packs the feedback text,
 * device build details, the rating and whichever of the user's id, mobile number and first name
 * are valid strings into a JSON object. It then logs an analytics event and runs a BackgroundTask
 * tagged "AppFeedback" with that object.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.os.Build;

import com.lanvitro.customer.dialogs.SmartAppRaterDialog;
import com.lanvitro.customer.room.data.DBUser;
import com.lanvitro.customer.tasks.BackgroundTask;

import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

final class FeedbackFormListener implements SmartAppRaterDialog.Builder.RatingDialogFormListener {
    final Activity activity;
    final String ratingTag;
    final DBUser user;

    FeedbackFormListener(DBUser user, String ratingTag, Activity activity) {
        this.user = user;
        this.ratingTag = ratingTag;
        this.activity = activity;
    }

    @Override
    public void onFormSubmitted(String s, float rating) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("AppFeedback", s);
            jsonObject.put("Product", Build.PRODUCT);
            jsonObject.put("Model", Build.MODEL);
            jsonObject.put("Manufracture", Build.MANUFACTURER);
            jsonObject.put("Brand", Build.BRAND);
            jsonObject.put("SDK", Build.VERSION.SDK_INT);
            jsonObject.put("CPU", Build.CPU_ABI);
            jsonObject.put("documentDate", "");
            // user must be non-null. Only fields that pass isValidString are added, so blank
            // values are left out rather than sent empty.
            if (CommonUtility.isValidString(user.getUserID())) {
                jsonObject.put("UserId", user.getUserID());
            }
            if (CommonUtility.isValidString(user.getMobileNo())) {
                jsonObject.put("UserNumber", user.getMobileNo());
            }
            if (CommonUtility.isValidString(user.getFirstName())) {
                jsonObject.put("UserName", user.getFirstName());
            }
            jsonObject.put("Rated Value", rating);
            NiraLog.d("RATING", jsonObject.toString());
            // The event name joins the tag and the float rating with no separator; for example,
            // tag "home" with 4.0 gives "rating_home4.0".
            NiraFirebase.shared.logEvent("rating_" + ratingTag + String.valueOf(rating));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This still runs after a JSONException, sending whatever keys were added before it. Each
        // submit creates a new cached thread pool.
        BackgroundTask backgroundTask = new BackgroundTask(activity, "AppFeedback", jsonObject);
        backgroundTask.executeOnExecutor(Executors.newCachedThreadPool());
    }
}
