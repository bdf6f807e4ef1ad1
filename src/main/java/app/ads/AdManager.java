/*
 * Loads and displays the app's ads: stored banner and icon images drawn with Glide, AdMob banner,
 * native and interstitial ads, and an app-open flow run in a coroutine. It also keeps a list of
 * RewardedAdItem entries as Gson JSON in SharedPreferences. showBanner, loadInterstitial and
 * loadNativeAd first require an active cellular, Wi-Fi or VPN transport and that
 * MathUtils.isAdFree is false. Each then reads its ad unit id from RemoteConfig by key, and an id
 * beginning with "//" switches that placement off. loadInterstitial hands the loaded ad to
 * InterstitialLoadCallback, and showInterstitial shows whatever interstitialAd holds, requesting a
 * new one when it is empty.
 */
package app.ads;

import app.volume.panel.DeferredActionRunnable;

import app.ui.callbacks.InterstitialLoadCallback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.imageview.ShapeableImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.google.gson.reflect.TypeToken;
import rewards.RewardedAdItem;
import adsdata.AdsHolder;
import formatting.ProcessTagFormatter;
import com.google.gson.Gson;
import helpers.MathUtils;
import kotlin.text.StringsKt;
import app.ads2.RemoteConfig;
import app.shortcuts.ClickDispatcher;
import app.indexed.CommonUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.billing.BaseAccessibilityActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

public final class AdManager {
    public final Context context;
    /**
     * Reassigned from the same preference file on every getRewardedAds and saveRewardedAd call, so
     * it stays null until one of them runs.
     */
    public SharedPreferences prefs;
    /**
     * Read by showInterstitial; null there means no interstitial is ready, and a new one is
     * requested.
     */
    public InterstitialAd interstitialAd;

    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Draws the i-th stored banner image from the app's files directory into the view; i must be a
     * valid index into adsHolder's items or get throws. With no items nothing is drawn, but the
     * click handler is still attached.
     */
    public static void loadBannerAd(ShapeableImageView shapeableImageView, int i, AdsHolder adsHolder, TextView textView, String adKey, Context context) {
        ArrayList images = adsHolder.getItems();
        if (!(images == null || images.isEmpty())) {
            String filesDir = context.getFilesDir().getAbsolutePath();
            ArrayList imageNames = adsHolder.getItems();
            String imagePath = ProcessTagFormatter.join(filesDir, "/BannerAd/", imageNames != null ? (String) imageNames.get(i) : null);
            RequestManager requestManager = Glide.with(context);
            // On success the listener hides the label and logs adKey; a failed load leaves the
            // label showing.
            RequestBuilder load = requestManager.asDrawable().load(imagePath).listener(new BannerImageListener(textView, context, adKey));
            load.into(shapeableImageView);
        }
        // Attached even when no image was loaded, so the view still dispatches clicks for adKey.
        shapeableImageView.setOnClickListener(new ClickDispatcher(8, context, adKey));
    }

    /**
     * Icon counterpart of loadBannerAd: same files-directory lookup under the IconAd folder, but
     * with no label and no click handler.
     */
    public static void loadIconAd(ShapeableImageView shapeableImageView, int i, AdsHolder adsHolder, String adKey, BaseAccessibilityActivity baseAccessibilityActivity) {
        String filesDir = baseAccessibilityActivity.getFilesDir().getAbsolutePath();
        ArrayList imageNames = adsHolder.getItems();
        // The path is built before the emptiness check; with no items the name part is null and
        // the path is never used.
        String imagePath = ProcessTagFormatter.join(filesDir, "/IconAd/", imageNames != null && !imageNames.isEmpty() ? (String) imageNames.get(i) : null);
        ArrayList images = adsHolder.getItems();
        if (!(images == null || images.isEmpty())) {
            RequestManager requestManager = Glide.with((Context) baseAccessibilityActivity);
            RequestBuilder load = requestManager.asDrawable().load(imagePath).listener(new IconImageListener(baseAccessibilityActivity, adKey));
            load.into(shapeableImageView);
        }
    }

    /**
     * Returns the stored list, or a new empty list when the parse result is null or any exception
     * is thrown, so callers never receive null.
     */
    public final ArrayList<RewardedAdItem> getRewardedAds() {
        ArrayList arrayList;
        try {
            this.prefs = this.context.getSharedPreferences("KEY_REWARDED_ADS_PREF_NAME", 0);
            Gson converter = new Gson();
            SharedPreferences sharedPreferences = this.prefs;
            String string = sharedPreferences != null ? sharedPreferences.getString("KeyRewardedAdList", "") : null;
            Type type = TypeToken.getParameterized(ArrayList.class, RewardedAdItem.class).getType();
            // A non-null first parse is discarded and the same string is parsed again; the second
            // result is the one returned.
            if (converter.fromJson(string, type) == null) {
                arrayList = new ArrayList();
            } else {
                TypeToken typeTokenHelper = TypeToken.get(type);
                Object parsed = converter.fromJson(string, typeTokenHelper);
                Objects.requireNonNull(parsed);
                arrayList = (ArrayList) parsed;
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList();
        }
    }

    /**
     * Shows an adaptive AdMob banner in the frame, with a loading_ad label on top while the
     * request runs. The frame is hidden (GONE) when the remote id is "//"-prefixed, the device is
     * offline or the user is ad-free.
     */
    public final void showBanner(FrameLayout frameLayout, Activity activity) {
        Object remoteConfig = RemoteConfig.defaults;
        Context context = this.context;
        String bannerId = RemoteConfig.getRemoteValue(context, "BANNER_COLOR_PICKER");
        if (bannerId.length() > 0 && StringsKt.startsWith(bannerId, "//", false)) {
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
                return;
            }
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // Cellular (0), Wi-Fi (1) and VPN (4) transports count as online; ad-free users fall
            // through to hiding the frame.
            if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4)) && !MathUtils.isAdFree(context)) {
                if (frameLayout != null) {
                    // Clears any earlier banner or label so that repeated calls do not stack
                    // views.
                    frameLayout.removeAllViews();
                }
                int dimension = context.getResources().getDimensionPixelSize(R.dimen._2sdp);
                TextView textView = new TextView(context);
                // Full-width, centred white label on the backtrans colour, with 2sdp of vertical
                // padding.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                layoutParams.gravity = 17;
                textView.setLayoutParams(layoutParams);
                textView.setPadding(0, dimension, 0, dimension);
                textView.setText(R.string.loading_ad);
                textView.setTextAlignment(4);
                textView.setTextColor(-1);
                textView.setBackgroundColor(context.getColor(R.color.backtrans));
                if (frameLayout != null) {
                    frameLayout.setVisibility(0);
                }
                if (frameLayout != null) {
                    frameLayout.addView(textView);
                }
                AdView adView = new AdView(activity);
                adView.setAdUnitId(bannerId);
                // From here on the frame is required: a null frame throws NullPointerException,
                // even though the label steps above skipped it.
                Objects.requireNonNull(frameLayout);
                Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics);
                float f = displayMetrics.density;
                // The adaptive size needs a width in dp. Before layout the frame width is 0, so
                // the screen width is used instead; for example, 1080 px at density 2.75 gives 392
                // dp.
                float width = frameLayout.getWidth();
                if (width == 0.0f) {
                    width = displayMetrics.widthPixels;
                }
                AdSize currentOrientationAnchoredAdaptiveBannerAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (width / f));
                adView.setAdSize(currentOrientationAnchoredAdaptiveBannerAdSize);
                AdRequest request = new AdRequest.Builder().build();
                adView.setAdListener(new BannerAdListener(frameLayout, textView, adView));
                adView.loadAd(request);
                return;
            }
        }
        if (frameLayout != null) {
            frameLayout.setVisibility(8);
        }
    }

    /**
     * Requests an interstitial for the remote id stored under adKey. Nothing is requested when
     * offline, ad-free or the id is "//"-prefixed. The result goes to InterstitialLoadCallback
     * with this manager; this method does not set interstitialAd itself.
     */
    public final void loadInterstitial(String adKey) {
        Context context = this.context;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            if (connectivityManager != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4)) && !MathUtils.isAdFree(context)) {
                    String interstitialId = RemoteConfig.getRemoteValue(context, adKey);
                    if (interstitialId.length() <= 0 || !StringsKt.startsWith(interstitialId, "//", false)) {
                        AdRequest request = new AdRequest.Builder().build();
                        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, 2);
                        InterstitialAd.load(context, interstitialId, request, loadCallback);
                    }
                }
            }
        }
    }

    /**
     * Loads a native ad for the remote id under adKey into the frame. The frame is made visible
     * before the request and hidden (GONE) when offline, ad-free or switched off. NativeAdBinder
     * receives i, this manager and the frame; NativeAdLoadListener receives the frame.
     */
    public final void loadNativeAd(Context context, int i, FrameLayout frameLayout, String adKey) {
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            connected = (networkCapabilities == null || !(networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4))) ? false : true;
        } else {
            connected = false;
        }
        if (connected && !MathUtils.isAdFree(context)) {
            String adUnitId = RemoteConfig.getRemoteValue(context, adKey);
            Log.d("TAG", "onCreate:   unitIdSaved ".concat(adUnitId));
            if (adUnitId.length() <= 0 || !StringsKt.startsWith(adUnitId, "//", false)) {
                frameLayout.setVisibility(0);
                boolean placeRight = !CommonUtils.isRtlLayout(context);
                // Video in the native ad starts muted.
                VideoOptions mutedVideo = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions.Builder videoOptions = new NativeAdOptions.Builder().setVideoOptions(mutedVideo);
                videoOptions.build();
                NativeAdOptions.Builder videoOptions2 = new NativeAdOptions.Builder().setVideoOptions(mutedVideo);
                AdLoader.Builder withAdListener = new AdLoader.Builder(context, adUnitId).forNativeAd(new NativeAdBinder(context, i, this, frameLayout)).withAdListener(new NativeAdLoadListener(frameLayout, context));
                // Custom mute is requested. AdChoices is placed top-right (1) in left-to-right
                // layouts and top-left (0) in right-to-left ones.
                NativeAdOptions.Builder adChoicesPlacement = videoOptions2.setRequestCustomMuteThisAd(true).setAdChoicesPlacement(placeRight ? 1 : 0);
                AdLoader.Builder withNativeAdOptions = withAdListener.withNativeAdOptions(adChoicesPlacement.build());
                AdLoader adLoader = withNativeAdOptions.build();
                adLoader.loadAd(new AdRequest.Builder().build());
                return;
            }
            frameLayout.setVisibility(8);
            return;
        }
        frameLayout.setVisibility(8);
    }

    /**
     * Starts AppOpenAdCoroutine on a new scope bound to the main dispatcher and returns at once;
     * the coroutine receives the one-argument callback, this manager and the activity.
     */
    public final void loadPromoAd(Activity activity, Function1 oneArgFunction) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppOpenAdCoroutine(oneArgFunction, this, activity, null));
    }

    /**
     * Read, append, serialise, then apply, which writes asynchronously. Equal items are appended
     * again, and a stored list that fails to parse is replaced by one holding only this item.
     */
    public final void saveRewardedAd(RewardedAdItem rewardedAdItem) {
        SharedPreferences.Editor edit;
        this.prefs = this.context.getSharedPreferences("KEY_REWARDED_ADS_PREF_NAME", 0);
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            edit = sharedPreferences.edit();
        } else {
            edit = null;
        }
        Gson converter = new Gson();
        ArrayList rewardedAds = getRewardedAds();
        rewardedAds.add(rewardedAdItem);
        String json = converter.toJson(rewardedAds);
        if (edit != null) {
            edit.putString("KeyRewardedAdList", json);
        }
        if (edit != null) {
            edit.apply();
        }
    }

    /**
     * Increments the shared counter VolumeStyleApplication.lastSelectedStyle and tries an
     * interstitial only when the new value is 0 or a multiple of 3. Otherwise, or on any
     * exception, zeroArgFunction runs at once, so the caller always continues. Starting from 0,
     * the first two calls skip and the third tries to show.
     */
    public final void showInterstitial(String adKey, Activity activity, TextView textView, Function0 zeroArgFunction) {
        try {
            int i = VolumeStyleApplication.lastSelectedStyle + 1;
            VolumeStyleApplication.lastSelectedStyle = i;
            if (i == 0 || i % 3 == 0) {
                InterstitialAd interstitialAd = this.interstitialAd;
                if (interstitialAd != null) {
                    // adKey and zeroArgFunction go to the full-screen callback, and
                    // zeroArgFunction is not run on this path.
                    interstitialAd.setFullScreenContentCallback(new ItemViewHolder(this, adKey, zeroArgFunction, activity));
                    if (textView != null) {
                        textView.setVisibility(0);
                    }
                    // The label is made visible, and a deferred action holding the label, activity
                    // and this manager is posted 500 ms later on the main looper; the ad is not
                    // shown directly here.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(4, textView, activity, this), 500L);
                    return;
                }
                // It is a showing turn but no ad is ready, so the caller continues and a new
                // interstitial is requested for a later turn.
                zeroArgFunction.invoke();
                loadInterstitial(adKey);
                return;
            }
            zeroArgFunction.invoke();
        } catch (Exception e) {
            zeroArgFunction.invoke();
        }
    }
}
