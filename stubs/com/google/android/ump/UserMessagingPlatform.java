// Stand-in for Google's User Messaging Platform consent SDK (not served by any registry). There is no consent
// server here: an info update always succeeds with no form required, so ads may be requested, and
// loadAndShowConsentFormIfRequired calls back at once with no error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    /**
     * The activity is ignored here and no form is ever shown, whereas the SDK loads a form and
     * shows it over the activity when consent is required.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        // no form is required, so none is shown
        onConsentFormDismissedListener.onConsentFormDismissed(null);
    }

    /** The consent status kept in the app's preferences, as the SDK keeps it between runs. */
    private static final class StoredConsentInformation implements ConsentInformation {
        // the SDK's ConsentStatus values UNKNOWN, NOT_REQUIRED and OBTAINED
        private static final int UNKNOWN = 0;
        private static final int NOT_REQUIRED = 1;
        private static final int OBTAINED = 3;
        private final SharedPreferences preferences;

        StoredConsentInformation(Context context) {
            preferences = context.getSharedPreferences("ump_consent_information", Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener, OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
            // Every update stores NOT_REQUIRED, whatever the params or the stored status, where
            // the SDK takes the status from its server's reply.
            preferences.edit().putInt("consent_status", NOT_REQUIRED).apply();
            onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            int status = getConsentStatus();
            return status == NOT_REQUIRED || status == OBTAINED;
        }

        @Override
        public int getConsentStatus() {
            return preferences.getInt("consent_status", UNKNOWN);
        }
    }
}
