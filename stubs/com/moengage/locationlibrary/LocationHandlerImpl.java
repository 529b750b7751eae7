// Stand-in for MoEngage's LocationHandlerImpl (com.moengage:moe-android-sdk location module, not
// served): holds the Google API client that LocationDisconnectTask disconnects.
package com.moengage.locationlibrary;

import com.google.android.gms.common.api.GoogleApiClient;

public class LocationHandlerImpl {
    GoogleApiClient apiClient;
}
