package app.ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import imageload.ImageLoadListener;
import imagetarget.ImageTarget;
import app.billing.BaseAccessibilityActivity;
import app.indexed.CommonUtils;

/**
 * Logs the ad key as an analytics event once the icon image is shown. Failures are ignored, so an
 * icon that never appears records nothing.
 */
public final class IconImageListener implements ImageLoadListener {
    public final BaseAccessibilityActivity context;
    public final String adKey;

    public IconImageListener(BaseAccessibilityActivity baseAccessibilityActivity, String adKey) {
        this.context = baseAccessibilityActivity;
        this.adKey = adKey;
    }

    @Override // imageload.ImageLoadListener
    public final void onLoadFailed(ImageTarget target) {
    }

    @Override // imageload.ImageLoadListener
    public final void onResourceReady(int dataSource, Object resource, Object model) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context);
        CommonUtils.logAnalyticsEvent(analytics, this.adKey);
    }
}
