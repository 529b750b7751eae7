package com.lanvitro.customer.application;

import static org.robolectric.Shadows.shadowOf;

/**
 * The application as the Robolectric device runs it (Robolectric takes "Test" + the manifest's
 * application class when there is one). The device has no Google Play services, so binding their
 * advertising-ID service fails, as on such a device. Robolectric would otherwise "connect" it
 * with no binder, and the Facebook SDK's install report would wait for the binder forever on an
 * AsyncTask thread: one thread lost per app start, until the AsyncTask pool is used up and no
 * background task of the app runs any more.
 */
public class TestNiraApplication extends NiraApplication {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        super.onCreate();
    }
}
