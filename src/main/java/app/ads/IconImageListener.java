/*
 * Glide listener for a stored icon-ad image that logs adKey to Firebase Analytics once the image
 * is ready and does nothing on failure. Both callbacks return false, so Glide still places the
 * image or runs its own failure handling.
 */
package app.ads;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.billing.BaseAccessibilityActivity;
import app.indexed.CommonUtils;

public final class IconImageListener implements RequestListener {
    /**
     * The activity serves as the Context for FirebaseAnalytics.getInstance.
     */
    public final BaseAccessibilityActivity context;
    public final String adKey;

    public IconImageListener(BaseAccessibilityActivity baseAccessibilityActivity, String adKey) {
        this.context = baseAccessibilityActivity;
        this.adKey = adKey;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context);
        CommonUtils.logAnalyticsEvent(analytics, this.adKey);
        return false;
    }
}
