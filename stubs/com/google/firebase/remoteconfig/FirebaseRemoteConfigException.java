// Stand-in for Firebase Remote Config (not served by any registry): the error a realtime listener may receive.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * Carries no error code here, unlike the SDK's exception with getCode().
 */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
