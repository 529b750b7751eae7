/*
 * Holds the integer result codes passed to SocialLoginResponseListener and the values used for
 * LinkedIn OAuth and profile requests.
 */
package com.bellanix.SocialLoginContsnts;

/**
 * <p>
 * Its has all the constants regarding social login api's(Facebook,GooglePlus,LinkedIN).
 * */
public class Constants {

    public static final int SUCCESS_FROM_FACEBOOK = 0;
    public static final int REQUEST_CANCELED_FROM_FACEBOOK = 1;
    public static final int ERROR_WHILE_GETTING_DATA_FROM_FACEBOOK = 2;

    /**
     * The LinkedIn codes reuse 0 to 2, the same numbers as the Facebook codes, so a code is read
     * only against its own provider's set.
     */
    public static final int SUCCESS_FROM_LINKED_IN = 0;
    public static final int ERROR_FROM_LINKED_IN = 1;
    public static final int AUTHENTICATION_FAILED_FROM_LINED_IN = 2;

    public static String LINKEDIN_CONSUMER_KEY = "YOUR_LINKEDIN_CONSUMER_KEY";
    public static String LINKEDIN_CONSUMER_SECRET = "YOUR_LINKEDIN_CONSUMER_SECRET";

    public static String scopeParams = "rw_nus+r_basicprofile";

    private static String OAUTH_CALLBACK_SCHEME = "x-oauthflow-linkedin";
    private static String OAUTH_CALLBACK_HOST = "callback";
    public static String OAUTH_CALLBACK_URL = Constants.OAUTH_CALLBACK_SCHEME + "://" + Constants.OAUTH_CALLBACK_HOST;

    public static final String LINKED_IN_PROFILE_DETAILS_URL="https://api.linkedin.com/v1/people/~:(id,first-name,last-name,email-address,formatted-name,num-connections,phone-numbers,num-connections-capped,specialties,current-share,location,headline,positions,summary,public-profile-url,industry,picture-url,picture-urls::(original))?format=json";

}
