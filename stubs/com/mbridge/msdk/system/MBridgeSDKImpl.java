// Stand-in for the Mintegral (MBridge) SDK (not served by any registry): the SDK object behind MBridgeSDKFactory.
// The SDK itself is not in this build, so the privacy settings are only kept.
package com.mbridge.msdk.system;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKImpl implements MBridgeSDK {
    private Integer consentStatus;
    private Boolean doNotTrack;

    @Override
    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    @Override
    public void setDoNotTrackStatus(boolean status) {
        doNotTrack = status;
    }

    @Override
    public void setDoNotTrackStatus(Context context, boolean status) {
        doNotTrack = status;
    }
}
