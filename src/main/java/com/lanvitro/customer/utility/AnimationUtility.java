/*
 * Plays the shake or zoom animation resource on a view. Each method does nothing when the activity
 * is null, because the activity is needed to load the animation.
 */
package com.lanvitro.customer.utility;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lanvitro.customer.R;

public class AnimationUtility {

    public static void shakeView(View view, Activity activity){
        // Only the activity is checked; the view must be non-null.
        if(activity == null){
            return;
        }
        Animation shake = AnimationUtils.loadAnimation(activity, R.anim.view_shake);
        view.startAnimation(shake);
    }

    public static void zoomView(View view, Activity activity){
        if(activity == null){
            return;
        }
        Animation zoom = AnimationUtils.loadAnimation(activity, R.anim.zoom_anim);
        view.startAnimation(zoom);
    }

}
