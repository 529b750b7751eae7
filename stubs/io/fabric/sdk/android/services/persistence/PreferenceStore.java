// Stand-in for Fabric's PreferenceStore (io.fabric.sdk.android:fabric, not served): a kit's
// SharedPreferences with an explicit save.
package io.fabric.sdk.android.services.persistence;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    boolean save(SharedPreferences.Editor editor);
}
