/*
 * Handles a click on an in-app message button by walking the button's "action" array and
 * dispatching each entry in order. For each action it stamps the button's id into the action JSON
 * and extracts either a screen name with optional extras or a URI. An app-registered listener may
 * consume "m_nav" actions; every other action goes to InAppActionManager. The primary click is
 * tracked once, after the first action that is not consumed. Any exception ends the loop and is
 * logged with the campaign id.
 */
package com.moengage.inapp;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.moe.pushlibrary.utils.MoEHelperUtils;
import com.moengage.core.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

class ActionClickListener implements View.OnClickListener {

    final Activity activity;
    final JSONObject messageJson;
    final ViewEngine viewEngine;
    final InAppMessage message;

    ActionClickListener(ViewEngine viewEngine, JSONObject buttonjson, Activity activity, InAppMessage message) {
        this.viewEngine = viewEngine;
        this.messageJson = buttonjson;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        try {
            if (messageJson.has("action")) {

                JSONArray actionArray = messageJson.getJSONArray("action");
                boolean primaryTracked = false;

                for (int i = 0, count = actionArray.length(); i < count; i++) {
                    JSONObject actionJson = actionArray.getJSONObject(i);

                    String action = null;
                    if (actionJson.has("tag")) {
                        action = actionJson.getString("tag");
                    }

                    // Every action gets the button's id, or 0 when the button has none; this
                    // writes into the button's own JSON, so repeated clicks overwrite the same
                    // key.
                    actionJson.put("id", messageJson.has("id") ? messageJson.getInt("id") : 0);

                    InAppManager.InAppMessageListener inAppMessageListener = InAppManager.getInstance().getInAppMessageListener();
                    String screenName = null;
                    Bundle extras = null;
                    Uri uri = null;
                    // "screen" wins over "uri": an action carrying both yields a screen and a null
                    // uri, and extras are read only alongside a screen.
                    if (actionJson.has("screen")) {
                        screenName = actionJson.getString("screen");
                        if (actionJson.has("extras")) {
                            extras = MoEHelperUtils.convertJSONObjecttoBundle(actionJson.getJSONObject("extras"));
                        }
                    } else if (actionJson.has("uri")) {
                        uri = Uri.parse(actionJson.getString("uri"));
                    }

                    // Navigation actions may be handled by the app's listener instead
                    if (inAppMessageListener != null && action != null && action.equals("m_nav") && inAppMessageListener.onInAppClick(screenName, extras, uri)) {
                        Logger.v("InAppMessageClick is overriden");
                        continue;
                    }

                    InAppActionManager.getInstance().onActionPerformed(activity, action, actionJson, view, message);

                    // Tracked inside the loop, but a primary button with several actions is counted
                    // only once per click.
                    if (!primaryTracked && messageJson.has("primary") && messageJson.getBoolean("primary")) {
                        InAppManager.getInstance().trackInAppPrimaryClick(activity.getApplicationContext(), message);
                        primaryTracked = true;
                    }
                }
            }
        } catch (Exception e) {
            // An exception from any action abandons the remaining actions in the array.
            Logger.e("ViewEngine: addAction, Campaign Id" + viewEngine.inAppMessage.rules.campaignId, e);
        }
    }
}
