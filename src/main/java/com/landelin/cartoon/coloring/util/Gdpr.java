package com.landelin.cartoon.coloring.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * GDPR consent step for ads: asks the User Messaging Platform for the current consent status and,
 * once that is known, shows its consent form if consent is required.
 */
public class Gdpr {
    private static final String TAG = "Gdpr";

    public void make(Activity activity) {
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, params,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, formError -> {
                    if (formError != null) {
                        Log.w(TAG, formError.getMessage());
                    }
                }),
                formError -> Log.w(TAG, formError.getMessage()));
    }
}
