// Stand-in for Crashlytics' core kit (com.crashlytics.android.core.CrashlyticsCore, not served):
// the kit whose context holds its preference store.
package com.crashlytics.android.core;

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {
}
