/*
 * Hosts a social login panel: it inflates the layout, wires its Facebook button through
 * FacebookLogin to the hosting activity, and shows or hides the Facebook, Google Plus and LinkedIn
 * child fragments using flags read from XML. onInflate sets the flags before onCreateView builds
 * the view, and onStart applies them once the child fragments exist. Facebook results come back
 * through onActivityResult, which hands them to the CallbackManager created in onCreateView.
 * Outcomes reach the activity through the nested SocialLoginResponseListener.
 */
package com.bellanix.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellanix.Util.FacebookLogin;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.belrolio.sociallogin.R;
import com.bellanix.Models.FaceBookRes;
import com.bellanix.Models.LinkedInProfile;

import java.util.List;

/**
 * <p>
 * Social login fragment it allows to login with various social platforms means with facebook, linkedIn and googlePlus.
 * this fragment do some callback and listen the user interaction that he tries to do login with facebook and call them in returning form and pass the responses to user
 * </p>
 */
public class SocialLoginFragment extends Fragment {

    View view;
    /**
     * Each flag is false unless the SocialLogin attributes set it in onInflate; a fragment added
     * from code never gets onInflate, so all three stay false and onStart hides every panel it
     * finds.
     */
    boolean isFaceBookEnabled, isGooglePlusLoginEnabled, isLinkedInEnabled;
    /**
     * Receives the Facebook login result, which comes back to this fragment.
     */
    CallbackManager callbackManager;

    @Nullable
    @Override
    public View getView() {
        // Returns the view kept from onCreateView, so it is null until that has run.
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initializes the Facebook SDK before inflation, since the inflated layout holds the
        // Facebook LoginButton.
        FacebookSdk.sdkInitialize(getActivity());
        view = inflater.inflate(R.layout.layout_social_login, container, false);
        // The Facebook button answers the hosting activity, which implements
        // SocialLoginResponseListener.
        callbackManager = CallbackManager.Factory.create();
        LoginButton facebookLoginButton = view.findViewById(R.id.facebook_login_button);
        // Makes the Facebook login report its result to this fragment's onActivityResult rather
        // than only to the activity's.
        facebookLoginButton.setFragment(this);
        // The cast throws ClassCastException if the hosting activity does not implement
        // SocialLoginResponseListener.
        new FacebookLogin().facebookInitialization(facebookLoginButton, callbackManager, (SocialLoginResponseListener) getActivity());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the CallbackManager, which runs the cancel, error or success branch
        // of the FacebookCallback registered in FacebookLogin.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        // Runs when the fragment is declared in an XML layout; it reads the three boolean
        // SocialLogin attributes, and each defaults to false when absent.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SocialLogin);
        try {
            isFaceBookEnabled = a.getBoolean(R.styleable.SocialLogin_isFacebookEnabled, false);
            isGooglePlusLoginEnabled = a.getBoolean(R.styleable.SocialLogin_isGooglePlusEnabled, false);
            isLinkedInEnabled = a.getBoolean(R.styleable.SocialLogin_isLinkedInEnabled, false);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws.
            a.recycle();
        }
    }



    @Override
    public void onStart() {
        super.onStart();

        try {
            // This takes the child manager of a SocialLoginFragment found in the activity's list,
            // which is not necessarily this instance; with several attached, the last one in the
            // list wins. If none is found, all three lookups are skipped and nothing changes.
            FragmentManager fragmentManager = null;
            if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
                List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
                if (fragmentList != null && fragmentList.size() > 0) {
                    for (Fragment fragment : fragmentList) {
                        if (fragment instanceof SocialLoginFragment) {
                            fragmentManager = fragment.getChildFragmentManager();
                        }
                    }
                }
            }

            Fragment fragmentFacebook = null, fragmentGooglePlus = null, fragmentLinkedIn = null;

            if (fragmentManager != null) {
                fragmentFacebook = fragmentManager.findFragmentById(R.id.fragment_facebook);
                fragmentGooglePlus = fragmentManager.findFragmentById(R.id.fragment_google_plus);
                fragmentLinkedIn = fragmentManager.findFragmentById(R.id.fragment_linked_in);
            }

            // Each panel is shown or hidden according to its flag, and is skipped when the child
            // fragment or its view is missing.
            if (fragmentFacebook != null && fragmentFacebook.getView() != null) {
                if (!isFaceBookEnabled) {
                    fragmentFacebook.getView().setVisibility(View.GONE);
                } else {
                    fragmentFacebook.getView().setVisibility(View.VISIBLE);
                }
            }
            if (fragmentGooglePlus != null && fragmentGooglePlus.getView() != null) {
                if (!isGooglePlusLoginEnabled) {
                    fragmentGooglePlus.getView().setVisibility(View.GONE);
                } else {
                    fragmentGooglePlus.getView().setVisibility(View.VISIBLE);
                }
            }
            if (fragmentLinkedIn != null && fragmentLinkedIn.getView() != null) {
                if (!isLinkedInEnabled) {
                    fragmentLinkedIn.getView().setVisibility(View.GONE);
                } else {
                    fragmentLinkedIn.getView().setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception here is only printed, so a failed lookup leaves each panel's
            // visibility as it was.
            e.printStackTrace();
        }
    }

    /**
     * The hosting activity implements this to receive results; the int codes match the Facebook
     * and LinkedIn constants in Constants.
     */
    public interface SocialLoginResponseListener {
        /**
         * response
         *
         * @param faceBookRes response
         * @param loginResult result
         *                    <ul>
         *                    <li>  0 for Success </li>
         *                    <li> 1 for Request cancelled </li>
         *                    <li> 2 for error during api</li>
         *                    </ul>
         */
        void facebookLoginResponse(@Nullable FaceBookRes faceBookRes, int loginResult);

        /**
         * callback that trigger when during any function if any error found
         *
         * @param exception the error that occurred
         */
        void errorCallBack(Exception exception);

        void googlePlusLoginResponse(GoogleSignInAccount account);

        void linkedInLoginResponse(LinkedInProfile account, int error);
    }
}
