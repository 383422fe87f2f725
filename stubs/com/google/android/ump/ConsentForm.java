// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry here
// serves: only the listener told when the consent form step is over.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /**
         * formError is null when the step ended without an error.
         */
        void onConsentFormDismissed(FormError formError);
    }
}
