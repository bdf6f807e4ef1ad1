// Stand-in for the Google Mobile Ads SDK (not served by any registry): the controller of an ad's video. The
// stand-in's ads have no video, so no video event ever fires.
package com.google.android.gms.ads;

public final class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    public VideoController() {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    /**
     * Empty here, whereas the SDK's class has onVideoStart and onVideoEnd hooks.
     */
    public abstract static class VideoLifecycleCallbacks {
    }
}
