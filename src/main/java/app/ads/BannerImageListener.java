/*
 * Glide listener for a locally stored banner image. On success it hides the loading label and logs
 * adKey to Firebase Analytics through CommonUtils; on failure it only writes a debug log, and the
 * label stays visible.
 */
package app.ads;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.indexed.CommonUtils;

public final class BannerImageListener implements RequestListener {
    public final TextView loadingText;
    public final Context context;
    public final String adKey;

    public BannerImageListener(TextView textView, Context context, String adKey) {
        this.loadingText = textView;
        this.context = context;
        this.adKey = adKey;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Log.d("img", "onLoadFailed: fail");
        // Returning false keeps Glide's own failure handling for the target.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.loadingText.setVisibility(8);
        Log.d("img", "onLoadTrue: true");
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.context);
        CommonUtils.logAnalyticsEvent(analytics, this.adKey);
        // Returning false lets Glide still place the image into the target view.
        return false;
    }
}
