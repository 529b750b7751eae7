// Stand-in for Fabric's Kit base class (io.fabric.sdk.android:fabric, not served): a kit gets the
// application context when Fabric.with starts it.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    Context context;

    public Context getContext() {
        return context;
    }
}
