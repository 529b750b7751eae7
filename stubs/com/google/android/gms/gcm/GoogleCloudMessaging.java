// Stand-in for Google Cloud Messaging (play-services-gcm, not served): there is no GCM server here,
// so register issues a registration id on the device and keeps it until unregister.
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    private static GoogleCloudMessaging instance;
    private final SharedPreferences registration;

    private GoogleCloudMessaging(Context context) {
        registration = context.getApplicationContext().getSharedPreferences("gcm_registration", Context.MODE_PRIVATE);
    }

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging(context);
        }
        return instance;
    }

    /**
     * The type a message intent carries in "message_type"; a plain message carries none.
     */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    public synchronized String register(String... senderIds) throws IOException {
        String registrationId = registration.getString("registration_id", null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString();
            registration.edit().putString("registration_id", registrationId).apply();
        }
        return registrationId;
    }

    public synchronized void unregister() throws IOException {
        registration.edit().remove("registration_id").apply();
    }
}
