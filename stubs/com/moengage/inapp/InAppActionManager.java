// Stand-in for MoEngage's InAppActionManager (com.moengage:moe-android-sdk, not served): performs
// an in-app button's navigation action ("m_nav": open a screen by class name, or a URI); other
// actions are logged.
package com.moengage.inapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;

import org.json.JSONObject;

public class InAppActionManager {
    private static InAppActionManager instance;

    public static synchronized InAppActionManager getInstance() {
        if (instance == null) {
            instance = new InAppActionManager();
        }
        return instance;
    }

    public void onActionPerformed(Activity activity, String action, JSONObject actionJson, View view, InAppMessage message) {
        try {
            if ("m_nav".equals(action) && actionJson.has("screen")) {
                Intent intent = new Intent(activity, Class.forName(actionJson.getString("screen")));
                if (actionJson.has("extras")) {
                    intent.putExtras(MoEHelperUtils.convertJSONObjecttoBundle(actionJson.getJSONObject("extras")));
                }
                activity.startActivity(intent);
            } else if ("m_nav".equals(action) && actionJson.has("uri")) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actionJson.getString("uri"))));
            } else {
                Logger.v("InAppActionManager: action " + action + " " + actionJson);
            }
        } catch (Exception e) {
            Logger.e("InAppActionManager: onActionPerformed", e);
        }
    }
}
