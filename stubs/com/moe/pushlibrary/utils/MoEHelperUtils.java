// Stand-in for MoEngage's MoEHelperUtils (com.moengage:moe-android-sdk, not served): turns an
// action's JSON extras into a Bundle of strings.
package com.moe.pushlibrary.utils;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class MoEHelperUtils {
    private MoEHelperUtils() {
    }

    public static Bundle convertJSONObjecttoBundle(JSONObject json) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            bundle.putString(key, json.getString(key));
        }
        return bundle;
    }
}
