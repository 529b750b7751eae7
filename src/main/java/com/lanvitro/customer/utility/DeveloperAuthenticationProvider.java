package com.lanvitro.customer.utility;

import android.content.Context;

import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider;
import com.amazonaws.regions.Regions;
import com.lanvitro.customer.activity.MainActivity;

public class DeveloperAuthenticationProvider extends AWSAbstractCognitoDeveloperIdentityProvider {

    private Context context;

    DeveloperAuthenticationProvider(String accountId, String identityPoolId, Regions region, Context context) {
        super(accountId, identityPoolId, region);
        this.context = context;
    }

    // Return the developer provider name used for the identity pool

    @Override
    public String getProviderName() {
        return "login.nira.customer";
    }

    // Return a unique identifier for the currently signed in user.
    @Override
    public String getIdentityId() {

        // Falls back to the identity stored on the current user when none is available
        identityId = CommonUtility.getCognitoUserId();
        if (identityId == null) {
            if (context instanceof MainActivity && ((MainActivity) context).getDbUser() != null) {
                identityId = ((MainActivity) context).getDbUser().getCognitoUserID();
            } else {
                identityId = CommonUtility.getCognitoUserId();
            }
        }
        return identityId;
    }

    @Override
    public String refresh() {
        // Set the stored id token for the current identity in the provider
        update(identityId, SharedPrefUtil.getIdToken(context));
        return token;
    }

}
