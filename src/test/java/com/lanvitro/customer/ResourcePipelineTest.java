package com.lanvitro.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's and the support libraries' resources reach Robolectric through the aapt step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcePipelineTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Lanvitro", app.getString(R.string.app_name));
        app.setTheme(R.style.AppTheme);
        TypedArray a = app.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        assertTrue(a.hasValue(0));
        a.recycle();
    }
}
