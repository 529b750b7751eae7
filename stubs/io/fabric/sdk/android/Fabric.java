// Stand-in for Fabric (io.fabric.sdk.android:fabric, not served): starts the given kits with the
// application context; nothing is sent anywhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    private static Fabric singleton;
    private final Kit[] kits;

    private Fabric(Kit[] kits) {
        this.kits = kits;
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.context = context.getApplicationContext();
        }
        singleton = new Fabric(kits);
        return singleton;
    }
}
