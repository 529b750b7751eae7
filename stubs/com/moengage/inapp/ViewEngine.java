// Stand-in for MoEngage's in-app ViewEngine (com.moengage:moe-android-sdk, not served): holds the
// context and the message whose views its listeners act on.
package com.moengage.inapp;

import android.content.Context;

public class ViewEngine {
    final Context context;
    final InAppMessage inAppMessage;

    public ViewEngine(Context context, InAppMessage inAppMessage) {
        this.context = context;
        this.inAppMessage = inAppMessage;
    }
}
