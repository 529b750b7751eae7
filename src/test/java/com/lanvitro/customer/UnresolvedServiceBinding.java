package com.lanvitro.customer;

import android.content.Intent;
import android.content.ServiceConnection;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * The Robolectric device has no Google Play services. Binding to a service that no installed
 * package declares fails there as it does on a device (Robolectric itself answers true and never
 * connects, which leaves SDKs such as Facebook's waiting for the advertising-id service forever).
 */
@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
public class UnresolvedServiceBinding extends ShadowContextImpl {

    @Implementation
    @Override
    protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveService(service, 0) == null) {
            return false;
        }
        return super.bindService(service, conn, flags);
    }
}
