/*
 * Sets up a Facebook LoginButton: it requests read permissions and registers a callback on the
 * given CallbackManager. On success it asks the Graph API for the user's profile fields, parses
 * the JSON into FaceBookRes with Gson and hands it to the listener with a success code. Cancel and
 * error send null with their own codes. The CallbackManager fires these callbacks only once the
 * owning fragment forwards onActivityResult to it.
 */
package com.bellanix.Util;

import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.ProfileTracker;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.bellanix.Fragments.SocialLoginFragment;
import com.bellanix.Models.FaceBookRes;
import com.bellanix.SocialLoginContsnts.Constants;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * <p>
 * to perform the facebook login task
 * and return response to the callee
 */
public class FacebookLogin {

    /**
     * Starts as the token current at setup and follows each change the tracker reports.
     */
    private AccessToken accessToken;

    /**
     * to initiate the facebook with customise values
     *
     * @param facebookLoginButton            to set the permissions
     * @param callbackManager                to get the callbacks
     * @param socialLoginResponseListener    to get the response
     */
    public void facebookInitialization(LoginButton facebookLoginButton, CallbackManager callbackManager, final SocialLoginFragment.SocialLoginResponseListener socialLoginResponseListener) {

        AccessTokenTracker accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                accessToken = currentAccessToken;
            }
        };
        accessToken = AccessToken.getCurrentAccessToken();

        ProfileTracker profileTracker = new ProfileTracker() {
            @Override
            protected void onCurrentProfileChanged(Profile oldProfile, Profile currentProfile) {
            }
        };

        // Read permissions sent with the login when the button is tapped.
        facebookLoginButton.setReadPermissions("user_friends", "public_profile");
        Log.d("TIME_FOR_START", Calendar.getInstance().getTime().toString());
        facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onCancel() {
                // Cancel and error both send a null FaceBookRes, so listeners check the code
                // before using it.
                socialLoginResponseListener.facebookLoginResponse(null, Constants.REQUEST_CANCELED_FROM_FACEBOOK);
            }

            @Override
            public void onError(FacebookException exception) {
                socialLoginResponseListener.facebookLoginResponse(null, Constants.ERROR_WHILE_GETTING_DATA_FROM_FACEBOOK);
                // The exception itself is only printed; errorCallBack is not called here.
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(final LoginResult loginResult) {

                Bundle params = new Bundle();
                // The fields parameter selects which profile values the me request returns; Gson
                // fills the FaceBookRes fields whose names match these JSON keys.
                params.putString("fields", "id,name,first_name,last_name,email,gender,birthday,hometown");
                // Uses the token from this login result rather than the tracked field.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.d("TIME_FOR_END", Calendar.getInstance().getTime().toString());
                        // A missing response or JSON body goes to errorCallBack instead, so the
                        // success code always comes with a non-null FaceBookRes.
                        if (response != null && response.getJSONObject() != null) {
                            FaceBookRes faceBookRes = new Gson().fromJson(response.getJSONObject().toString(), FaceBookRes.class);
                            socialLoginResponseListener.facebookLoginResponse(faceBookRes, Constants.SUCCESS_FROM_FACEBOOK);
                        } else {
                            socialLoginResponseListener.errorCallBack(new Exception("Response from facebook is null"));
                        }
                    }
                });
                request.setParameters(params);
                // Runs asynchronously; onCompleted fires later, after onSuccess has returned.
                request.executeAsync();
            }
        });
    }
}
