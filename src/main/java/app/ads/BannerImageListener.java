package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import imageload.ImageLoadListener;
import imagetarget.ImageTarget;
import app.indexed.CommonUtils;

/**
 * Hides the loading label once the banner image is shown and logs the ad key as an analytics
 * event. A failed load only writes a log line, so the label stays visible.
 */
public final class BannerImageListener implements ImageLoadListener {
    public final TextView loadingText;
    public final Context context;
    public final String adKey;

    public BannerImageListener(TextView textView, Context context, String adKey) {
        this.loadingText = textView;
        this.context = context;
        this.adKey = adKey;
    }

    @Override // imageload.ImageLoadListener
    public final void onLoadFailed(ImageTarget target) {
        Log.d("img", "onLoadFailed: fail");
    }

    @Override // imageload.ImageLoadListener
    public final void onResourceReady(int dataSource, Object resource, Object model) {
        // 8 is View.GONE, so the label gives up its space instead of leaving a blank gap.
        this.loadingText.setVisibility(8);
        Log.d("img", "onLoadTrue: true");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context);
        CommonUtils.logAnalyticsEvent(analytics, this.adKey);
    }
}
