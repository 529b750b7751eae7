// Stand-in for MoEngage's InAppMessage (com.moengage:moe-android-sdk, not served): an in-app
// campaign and the rules it is shown with.
package com.moengage.inapp;

public class InAppMessage {
    public final Rules rules = new Rules();

    public static class Rules {
        public String campaignId;
        /**
         * Exit animation resource; 0 means none.
         */
        public int exitAnimation;
    }
}
