/*
 * Dismisses the in-app message view when the back key goes down, consuming that event; other keys
 * and key-up events return false so they propagate normally.
 */
package com.moengage.inapp;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.moengage.core.Logger;

class BackPressListener implements View.OnKeyListener {

    final ViewEngine viewEngine;

    BackPressListener(ViewEngine viewEngine) {
        this.viewEngine = viewEngine;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Zero means no exit animation; otherwise it is attached with fill-after before
                // the view leaves its parent.
                if (this.viewEngine.inAppMessage.rules.exitAnimation != 0) {
                    Animation popUpOut = AnimationUtils.loadAnimation(this.viewEngine.context, this.viewEngine.inAppMessage.rules.exitAnimation);
                    popUpOut.setFillAfter(true);
                    v.setAnimation(popUpOut);
                }
                ((ViewGroup) v.getParent()).removeView(v);
                // Runs after the view is removed, so dismissal handling sees it gone.
                InAppManager.getInstance().handleDismiss();
                Logger.v("ViewEngine: handleBackPress : on back button pressed");
                return true;
            }
        }
        return false;
    }
}
