package com.lanvitro.customer.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.lanvitro.customer.R;
import com.lanvitro.customer.utility.NiraLog;

/**
 * Asks for a star rating. A rating at or above the threshold opens the store page and closes the
 * dialog; a lower one shows a feedback form whose submit hands the text and the rating to the
 * form listener.
 */
public class SmartAppRaterDialog extends AppCompatDialog {
    private final Builder builder;

    private SmartAppRaterDialog(Builder builder) {
        super(builder.activity);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_smart_app_rater);
        RatingBar ratingBar = findViewById(R.id.rating_bar);
        View feedbackForm = findViewById(R.id.layout_feedback_form);
        EditText feedbackText = findViewById(R.id.edit_feedback);
        Button submitButton = findViewById(R.id.button_submit_feedback);

        if (builder.ratingBarColor != 0) {
            ratingBar.getProgressDrawable().setColorFilter(
                    ContextCompat.getColor(builder.activity, builder.ratingBarColor), PorterDuff.Mode.SRC_ATOP);
        }
        ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (rating >= builder.threshold) {
                openStore();
                dismiss();
            } else {
                feedbackForm.setVisibility(View.VISIBLE);
            }
        });
        submitButton.setOnClickListener(v -> {
            String feedback = feedbackText.getText().toString().trim();
            if (feedback.isEmpty()) {
                feedbackText.setError("Please write your feedback");
                return;
            }
            if (builder.formListener != null) {
                builder.formListener.onFormSubmitted(feedback, ratingBar.getRating());
            }
            dismiss();
        });
    }

    private void openStore() {
        if (builder.playstoreUrl == null) {
            return;
        }
        try {
            builder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(builder.playstoreUrl)));
        } catch (ActivityNotFoundException e) {
            NiraLog.printStackTraceDev(e);
        }
    }

    public static class Builder {
        private final Activity activity;
        private float threshold;
        private int ratingBarColor;
        private String playstoreUrl;
        private RatingDialogFormListener formListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Lowest rating, out of 5, that counts as good and leads to the store.
         */
        public Builder threshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        /**
         * A colour resource for the stars.
         */
        public Builder ratingBarColor(int ratingBarColor) {
            this.ratingBarColor = ratingBarColor;
            return this;
        }

        public Builder playstoreUrl(String playstoreUrl) {
            this.playstoreUrl = playstoreUrl;
            return this;
        }

        public Builder onRatingBarFormSumbit(RatingDialogFormListener formListener) {
            this.formListener = formListener;
            return this;
        }

        public SmartAppRaterDialog build() {
            return new SmartAppRaterDialog(this);
        }

        public interface RatingDialogFormListener {
            void onFormSubmitted(String feedback, float rating);
        }
    }
}
