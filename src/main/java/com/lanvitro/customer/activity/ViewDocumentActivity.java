package com.lanvitro.customer.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.lanvitro.customer.R;
import com.lanvitro.customer.constants.Constants;
import com.lanvitro.customer.utility.CommonUtility;

/**
 * Full-screen, zoomable view of the sample NACH form whose S3 key arrives as "SampleNACH".
 */
public class ViewDocumentActivity extends SuperActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_document);
        ImageView imageView = findViewById(R.id.image_view_document);
        String sampleNach = getIntent().getStringExtra(Constants.SAMPLE_NACH);
        if (CommonUtility.isValidString(sampleNach)) {
            CommonUtility.setActualImage(this, imageView, sampleNach, null);
        }
    }
}
