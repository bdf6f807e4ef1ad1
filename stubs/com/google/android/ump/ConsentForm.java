// Stand-in for Google's User Messaging Platform consent SDK (not served by any registry): only the dismissal
// listener is used; this stand-in never needs a form.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
