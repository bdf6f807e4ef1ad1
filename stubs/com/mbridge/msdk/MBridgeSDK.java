// Stand-in for the Mintegral (MBridge) SDK (not served by any registry): the privacy settings the app passes on.
package com.mbridge.msdk;

import android.content.Context;

public interface MBridgeSDK {
    void setConsentStatus(Context context, int status);

    void setDoNotTrackStatus(boolean status);

    void setDoNotTrackStatus(Context context, boolean status);
}
