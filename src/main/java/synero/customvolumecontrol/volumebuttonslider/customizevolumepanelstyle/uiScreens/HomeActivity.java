/*
 * Builds the home screen and wires its ads, exit dialog and tile grid. onCreate parses a remote
 * server list, starts the promo, interstitial and native ad loads, stores a default style on a
 * first run, builds and checks the exit dialog, and fills a two-column grid whose tile clicks lead
 * to homeClick. onResume redraws the promo banner only when every cached banner file is on disk,
 * and hides the promo area when there is no store or no connection. onStart and onDestroy register
 * and unregister one lazily built network callback, and networkRegistered keeps those two calls
 * paired. bannerIndex is shared between onCreate and onResume.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import app.volume.panel.GalleryAdapter;

import databinding.HomeBinding;

import helpers.MathUtils;
import app.compat.CompatHelper;

import app.ui.callbacks.HomeDialogClickListener;
import app.ui.callbacks.HomeMenuAction;
import app.ui.callbacks.PromoBannerCallback;
import app.ui.callbacks.HomeItemSelectHandler;
import app.ui.callbacks.HomeAdListener;
import app.ui.callbacks.InterstitialLoadCallback;
import app.ui.callbacks.CallbackRegistry;

import kotlin.text.StringsKt;

import app.billing.BaseAccessibilityActivity;
import app.billing.PackageFileUtils;

import app.ads.AdManager;
import ads.ServerTypeToken;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.imageview.ShapeableImageView;

import adsdata.AdsHolder;
import model.ServerInfo;

import consent.ConsentHelper;


import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.ViewFinder;
import androidx.viewbinding.ViewBindings;
import kotlin.LazyKt;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;
import app.indexed.CommonUtils;

import gallery.GalleryItem;

import androidx.core.content.ContextCompat;

import format.TextFormatter;

import strings.StringConcat;

import listeners.AdLoadedListener;

import kotlin.random.Random;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.ads2.RemoteConfig;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

public final class HomeActivity extends BaseAccessibilityActivity {
    /**
     * Constant set to 0 in the static initializer below.
     */
    public static final int DEFAULT_FLAG;
    /**
     * Built on the first getBinding call; in the shown code that is the setContentView call in
     * onCreate, so every later binding access reuses the same instance.
     */
    public final Lazy binding = LazyKt.lazy(new HomeMenuAction(this, 5));
    public Dialog exitDialog;
    /**
     * Built on the first getAdHelper call; onCreate forces it before any of the ad loads that go
     * through it.
     */
    public final Lazy adHelper = LazyKt.lazy(new HomeMenuAction(this, 6));
    /**
     * Index into the promo store's items, passed to loadBannerAd. It starts at 0, so the load in
     * onCreate always uses the first item. onResume replaces it with a random value in [0, size)
     * only when the store holds more than one item.
     */
    public int bannerIndex;
    public int counter;
    public NativeAd nativeAd;
    /**
     * Set only after the inflated exit-dialog layout passes every view check in onCreate; until
     * then it is null.
     */
    public FrameLayout exitNativeAdContainer;
    /**
     * These three are filled through the dialog's own findViewById after the check, not from the
     * inflated view directly.
     */
    public ConstraintLayout dialogLayout;
    public ShapeableImageView dialogIcon;
    public TextView dialogTitle;
    public AppCompatTextView exitDialogText;
    public AppCompatImageView exitDialogImage;
    public final MutableLiveData backPressedCallbacks = new MutableLiveData();
    /**
     * Resolved only when onStart or onDestroy finds a non-null network callback.
     */
    public final Lazy connectivityManager = LazyKt.lazy(new HomeMenuAction(this, 7));
    /**
     * Is true between a successful registration and the matching unregistration. It stops each
     * onStart after an onStop from registering the same callback again, because only onDestroy
     * unregisters it.
     */
    public boolean networkRegistered;
    /**
     * May yield null. In that case onStart registers nothing and onDestroy has nothing to
     * unregister.
     */
    public final Lazy networkCallback = LazyKt.lazy(new HomeMenuAction(this, 8));

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * The first call creates the helper through its lazy holder, and later calls return that same
     * instance.
     */
    public final AdManager getAdHelper() {
        return (AdManager) this.adHelper.getValue();
    }

    public final HomeBinding getBinding() {
        return (HomeBinding) this.binding.getValue();
    }

    /**
     * The method the menu grid's click reference names (onCreate): runs the action of the tile
     * whose title is label through that reference's handler.
     */
    public final void homeClick(String label) {
        // Each call builds a new handler with the same arguments as the one that onCreate gives
        // the grid adapter, so both paths reach the same target.
        new HomeItemSelectHandler(1, this, HomeActivity.class, "homeClick", "homeClick(Ljava/lang/String;)V", 0, 0).invoke(label);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding root must be the content view before any binding views are used below.
        setContentView(getBinding().root);
        // creates the ad helper up front
        getAdHelper();
        // The remote JSON is parsed with the type from ServerTypeToken. An empty value skips
        // parsing, malformed JSON is logged apart from other failures, and neither one stops
        // onCreate.
        String serverResult = RemoteConfig.getRemoteValue(this, "server_info");
        Log.d("TAG", "Server List JSON: " + serverResult);
        if (serverResult.length() == 0) {
            Log.e("TAG", "Server result is null or empty");
        } else {
            try {
                Type type = new ServerTypeToken().getType();
                // Gson yields null for a JSON null literal, so the result is checked for null as
                // well as for being empty.
                List list = (List) new Gson().fromJson(serverResult, type);
                Log.d("TAG", "Parsed Server List: " + list);
                if (list == null || list.isEmpty()) {
                    Log.d("TAG", "Server list is empty");
                } else {
                    Log.d("TAG", "Returning first server from the list");
                    ServerInfo serverInfo = (ServerInfo) list.get(0);
                }
            } catch (JsonSyntaxException e) {
                Log.e("TAG", "Error parsing serverResult: " + serverResult, e);
            } catch (Exception e2) {
                Log.e("TAG", "Unexpected error: " + serverResult, e2);
            }
        }
        // The promo banner is tried only with a connection. When the PROM_BN_AD_DOWNLOAD flag is
        // set and a store exists, the banner is drawn from that store. Otherwise the ad helper
        // loads a promo ad, and any exception from it is only logged.
        if (CommonUtils.hasInternetConnection(this)) {
            SharedPreferences defaultPreferences = ViewFinder.getDefaultPreferences(this);
            // The preferences are also kept in a static field of MathUtils.
            MathUtils.preferences = defaultPreferences;
            if (defaultPreferences.getBoolean("PROM_BN_AD_DOWNLOAD", false)) {
                AdsHolder adsHolder = PackageFileUtils.primaryAdStore;
                if (adsHolder != null) {
                    ShapeableImageView shapeableImageView = getBinding().promoImage;
                    int i = this.bannerIndex;
                    TextView textView = getBinding().promoTitle;
                    AdManager.loadBannerAd(shapeableImageView, i, adsHolder, textView, "homScrn_PromBN_Ad", this);
                }
            } else {
                try {
                    getAdHelper().loadPromoAd(this, new PromoBannerCallback(this, 1));
                } catch (Exception e3) {
                    Log.d("promAd", "loadPromAd Exception: " + e3.getMessage() + " ");
                }
            }
        }
        // These two loads run whether or not a connection exists.
        getAdHelper().loadInterstitial("INTERSTITIAL_HOME");
        getAdHelper().loadNativeAd(this, 2131558696, getBinding().nativeAdContainer, "NATIVE_HOME");
        // The exit interstitial is loaded only when the active network reports cellular (0), Wi-Fi
        // (1) or VPN (4) transport and the user is not ad-free.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        if (connectivityManager != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null && (networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(4)) && !MathUtils.isAdFree(this)) {
                String remoteValue = RemoteConfig.getRemoteValue(this, "INTERSTITIAL_EXIT_DIALOG");
                // A value that starts with // turns the load off. For example, "//x" is skipped
                // while "x" is loaded as the ad unit id.
                if (remoteValue.length() <= 0 || !StringsKt.startsWith(remoteValue, "//", false)) {
                    AdRequest build = new AdRequest.Builder().build();
                    InterstitialAd.load(this, remoteValue, build, new InterstitialLoadCallback(this, 0));
                }
            }
        }
        // First-run branch: it runs when the UI preferences are missing or KeyServiceFirstDialog
        // is false. It initializes consent and saves a default ModelStyles as JSON under
        // Key_active_shape. The null checks on the editor match the null check on the preferences.
        SharedPreferences sharedPreferences3 = getSharedPreferences("KEY_UI_PREF_NAME", 0);
        CompatHelper.prefs = sharedPreferences3;
        if (sharedPreferences3 == null || !sharedPreferences3.getBoolean("KeyServiceFirstDialog", false)) {
            ConsentHelper.initialize(this);
            ModelStyles modelStyles = new ModelStyles("iOS", 2131558746, 0, false, false, false, this);
            SharedPreferences sharedPreferences4 = getSharedPreferences("KEY_UI_PREF_NAME", 0);
            CompatHelper.prefs = sharedPreferences4;
            SharedPreferences.Editor edit = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
            String json = new Gson().toJson(modelStyles);
            if (edit != null) {
                edit.putString("Key_active_shape", json);
            }
            if (edit != null) {
                edit.apply();
            }
        }
        // The exit dialog is built once per onCreate and kept in a field, so the click listeners
        // and onStop can reach it.
        this.exitDialog = new Dialog(this, 2132017486);
        Dialog dialog = this.exitDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        Dialog dialog2 = this.exitDialog;
        if (dialog2 != null) {
            // This is applied after setCancelable(false), so the touch-outside setting is the last
            // cancel setting made.
            dialog2.setCanceledOnTouchOutside(true);
        }
        // The dialog's own layout. It is checked for every listed view, and three references are
        // taken from it.
        View inflate = getLayoutInflater().inflate(2131558500, null, false);
        Dialog dialog3 = this.exitDialog;
        if (dialog3 != null) {
            dialog3.setContentView(inflate);
        }
        // every view of the exit dialog layout has to be present
        boolean viewsFound = false;
        // i2 always holds the id being checked, so a failure reports the first missing view. For
        // example, if the first two views are found and the third is absent, i2 holds the third id
        // when the chain stops.
        int i2 = 2131361805;
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361805)) != null) {
            i2 = 2131361892;
            if (((TextView) ViewBindings.findChildViewById(inflate, 2131361892)) != null) {
                i2 = 2131361975;
                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131361975)) != null) {
                    i2 = 2131362024;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362024)) != null) {
                        i2 = 2131362026;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362026)) != null) {
                            i2 = 2131362111;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362111)) != null) {
                                i2 = 2131362245;
                                // This is one of the three views kept in fields once the whole
                                // chain passes.
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, 2131362245);
                                if (frameLayout != null) {
                                    i2 = 2131362278;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362278)) != null) {
                                        i2 = 2131362327;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362327);
                                        if (appCompatImageView != null) {
                                            i2 = 2131362328;
                                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362328)) != null) {
                                                i2 = 2131362329;
                                                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362329)) != null) {
                                                    i2 = 2131362330;
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362330)) != null) {
                                                        i2 = 2131362406;
                                                        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362406)) != null) {
                                                            i2 = 2131362410;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362410)) != null) {
                                                                i2 = 2131362445;
                                                                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362445)) != null) {
                                                                    i2 = 2131362718;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362718)) != null) {
                                                                        i2 = 2131362789;
                                                                        if (((ShapeableImageView) ViewBindings.findChildViewById(inflate, 2131362789)) != null) {
                                                                            i2 = 2131362787;
                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362787)) != null) {
                                                                                i2 = 2131362991;
                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362991)) != null) {
                                                                                    i2 = 2131362992;
                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362992)) != null) {
                                                                                        i2 = 2131362993;
                                                                                        if (((TextView) ViewBindings.findChildViewById(inflate, 2131362993)) != null) {
                                                                                            i2 = 2131362994;
                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131362994)) != null) {
                                                                                                i2 = 2131362997;
                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362997)) != null) {
                                                                                                    i2 = 2131362998;
                                                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362998)) != null) {
                                                                                                        i2 = 2131362999;
                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131362999)) != null) {
                                                                                                            i2 = 2131363000;
                                                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363000)) != null) {
                                                                                                                i2 = 2131363001;
                                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363001)) != null) {
                                                                                                                    i2 = 2131363084;
                                                                                                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363084);
                                                                                                                    if (appCompatTextView != null) {
                                                                                                                        i2 = 2131363088;
                                                                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363088)) != null) {
                                                                                                                            i2 = 2131363136;
                                                                                                                            if (((TextView) ViewBindings.findChildViewById(inflate, 2131363136)) != null) {
                                                                                                                                i2 = 2131363195;
                                                                                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131363195)) != null) {
                                                                                                                                    // The root of the inflated layout must be a
                                                                                                                                    // ConstraintLayout, or this cast throws.
                                                                                                                                    ConstraintLayout dialogRoot = (ConstraintLayout) inflate;
                                                                                                                                    this.exitDialogText = appCompatTextView;
                                                                                                                                    this.exitDialogImage = appCompatImageView;
                                                                                                                                    this.exitNativeAdContainer = frameLayout;
                                                                                                                                    viewsFound = true;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (!viewsFound) {
            // The message carries the resource name of the view that failed, which getResourceName
            // resolves from i2.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
        }
        Dialog dialog4 = this.exitDialog;
        // These three are looked up in the dialog's own content, and they stay null if there is no
        // dialog.
        this.dialogLayout = dialog4 != null ? (ConstraintLayout) dialog4.findViewById(2131361805) : null;
        Dialog dialog5 = this.exitDialog;
        this.dialogIcon = dialog5 != null ? (ShapeableImageView) dialog5.findViewById(2131362789) : null;
        Dialog dialog6 = this.exitDialog;
        this.dialogTitle = dialog6 != null ? (TextView) dialog6.findViewById(2131362787) : null;
        View sharedBgImage = this.exitDialogImage;
        // The cast needs the image's parent to be a ConstraintLayout. The result is null when the
        // image field is null.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) (sharedBgImage != null ? sharedBgImage.getLayoutParams() : null);
        Dialog dialog7 = this.exitDialog;
        TextView textView6 = dialog7 != null ? (TextView) dialog7.findViewById(2131362994) : null;
        if (textView6 != null) {
            // This marks the text view as selected once the dialog content is set.
            textView6.setSelected(true);
        }
        Dialog dialog8 = this.exitDialog;
        if (dialog8 != null) {
            View clickView = (ConstraintLayout) dialog8.findViewById(2131362445);
            if (clickView != null) {
                // Each dialog target gets a HomeDialogClickListener built with this activity and
                // its own integer code. Codes 1 to 7 go to dialog views and code 0 to the premium
                // button, and every lookup is null-checked.
                clickView.setOnClickListener(new HomeDialogClickListener(this, 5));
            }
        }
        Dialog dialog9 = this.exitDialog;
        if (dialog9 != null) {
            View clickView = (ConstraintLayout) dialog9.findViewById(2131362406);
            if (clickView != null) {
                clickView.setOnClickListener(new HomeDialogClickListener(this, 6));
            }
        }
        Dialog dialog10 = this.exitDialog;
        if (dialog10 != null) {
            View clickView = (ConstraintLayout) dialog10.findViewById(2131362410);
            if (clickView != null) {
                clickView.setOnClickListener(new HomeDialogClickListener(this, 7));
            }
        }
        Dialog dialog11 = this.exitDialog;
        if (dialog11 != null) {
            View clickView = (ImageView) dialog11.findViewById(2131362024);
            if (clickView != null) {
                clickView.setOnClickListener(new HomeDialogClickListener(this, 1));
            }
        }
        Dialog dialog12 = this.exitDialog;
        if (dialog12 != null) {
            View clickView = (AppCompatTextView) dialog12.findViewById(2131362718);
            if (clickView != null) {
                clickView.setOnClickListener(new HomeDialogClickListener(this, 2));
            }
        }
        Dialog dialog13 = this.exitDialog;
        if (dialog13 != null) {
            View clickView = (AppCompatTextView) dialog13.findViewById(2131363195);
            if (clickView != null) {
                clickView.setOnClickListener(new HomeDialogClickListener(this, 3));
            }
        }
        // The value read here is not kept, and the same key is read again inside the native-ad
        // block below.
        RemoteConfig.getRemoteValue(this, "NATIVE_HOME_EXIT_DIALOG");
        Dialog dialog14 = this.exitDialog;
        View cleanCache = dialog14 != null ? (TextView) dialog14.findViewById(2131362026) : null;
        if (cleanCache != null) {
            cleanCache.setOnClickListener(new HomeDialogClickListener(this, 4));
        }
        SharedPreferences defaultPreferences2 = ViewFinder.getDefaultPreferences(this);
        MathUtils.preferences = defaultPreferences2;
        // The exit-dialog native ad is requested only when KEY_REMOVE_ADS is false and a
        // connection exists. Any exception is printed so that onCreate continues.
        if (!defaultPreferences2.getBoolean("KEY_REMOVE_ADS", false) && CommonUtils.hasInternetConnection(this)) {
            try {
                String nativeAdId = RemoteConfig.getRemoteValue(this, "NATIVE_HOME_EXIT_DIALOG");
                // This uses the same // rule as the exit interstitial: "//x" skips the request and
                // any other value is used as the ad unit id.
                if (nativeAdId.length() <= 0 || !StringsKt.startsWith(nativeAdId, "//", false)) {
                    // This is the AdChoices corner: 1 (top right) for left-to-right layouts and 0
                    // (top left) for right-to-left layouts.
                    int i4 = !CommonUtils.isRtlLayout(this) ? 1 : 0;
                    Log.d("choice", String.valueOf(i4));
                    VideoOptions build2 = new VideoOptions.Builder().setStartMuted(true).build();
                    // Video starts muted and custom mute is requested. A loaded ad goes to
                    // AdLoadedListener with code 13, and ad events go to HomeAdListener.
                    AdLoader build3 = new AdLoader.Builder(this, nativeAdId).forNativeAd(new AdLoadedListener(this, 13)).withAdListener(new HomeAdListener(this)).withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(build2).setRequestCustomMuteThisAd(true).setAdChoicesPlacement(i4).build()).build();
                    build3.loadAd(new AdRequest.Builder().build());
                }
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // Five tiles, each holding an icon, a title, a color and a subtitle. Only the first tile
        // has a non-empty subtitle.
        ArrayList arrayList = new ArrayList();
        String string2 = getString(2131951731);
        Integer color = ContextCompat.getColor(this, 2131099713);
        String subtitle = getString(2131952464);
        arrayList.add(new GalleryItem(2131231384, string2, color, subtitle));
        String string3 = getString(2131951846);
        arrayList.add(new GalleryItem(2131231257, string3, ContextCompat.getColor(this, 2131099764), ""));
        String string4 = getString(2131951656);
        arrayList.add(new GalleryItem(2131231382, string4, ContextCompat.getColor(this, 2131100554), ""));
        String string5 = getString(2131951661);
        arrayList.add(new GalleryItem(2131231199, string5, ContextCompat.getColor(this, 2131099675), ""));
        String string6 = getString(2131951658);
        arrayList.add(new GalleryItem(2131231383, string6, ContextCompat.getColor(this, 2131100558), ""));
        HomeItemSelectHandler itemSelectHandler = new HomeItemSelectHandler(1, this, HomeActivity.class, "homeClick", "homeClick(Ljava/lang/String;)V", 0, 0);
        GalleryAdapter galleryAdapter = new GalleryAdapter();
        galleryAdapter.itemClickListener = itemSelectHandler;
        galleryAdapter.items = new ArrayList<>();
        galleryAdapter.items.clear();
        // After this assignment the adapter holds arrayList itself, not the list that was just
        // cleared.
        galleryAdapter.items = arrayList;
        // Two vertical columns of tiles.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(galleryAdapter);
        CallbackRegistry callbackRegistry = new CallbackRegistry(this, 2);
        // Back presses are routed through CallbackRegistry with code 2, and the callback is bound
        // to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, callbackRegistry);
        if (!MathUtils.isAdFree(this)) {
            // 0 is VISIBLE and 8 is GONE. The click listener and pulse animation below are applied
            // in both cases.
            getBinding().premiumButton.setVisibility(0);
        } else {
            getBinding().premiumButton.setVisibility(8);
        }
        getBinding().premiumButton.setOnClickListener(new HomeDialogClickListener(this, 0));
        CommonUtils.startPulseAnimation(getBinding().premiumButton);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters only what onStart registered, then clears the flag so a repeated call does
        // nothing.
        if (this.networkRegistered) {
            Lazy lazyValue = this.networkCallback;
            if (lazyValue.getValue() != null) {
                Object value = this.connectivityManager.getValue();
                Object value2 = lazyValue.getValue();
                ((ConnectivityManager) value).unregisterNetworkCallback((ConnectivityManager.NetworkCallback) value2);
                this.networkRegistered = false;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Without a store or without a connection, the promo container is hidden (8 is GONE).
        if (PackageFileUtils.primaryAdStore != null && CommonUtils.hasInternetConnection(this)) {
            AdsHolder adsHolder = PackageFileUtils.primaryAdStore;
            ArrayList<String> bannerFiles = adsHolder.getItems();
            if (bannerFiles != null) {
                // Every item must exist as filesDir/BannerAd/<name>. The first missing file prints
                // a message and returns, which leaves the promo area as it was. A null item list
                // also leaves it unchanged.
                Iterator it = bannerFiles.iterator();
                int i = 0;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // The index guard throws only if the count passes Integer.MAX_VALUE.
                        if (i >= 0) {
                            String filename = (String) next;
                            if (!new File(StringConcat.concat(getFilesDir().getAbsolutePath(), "/BannerAd/", filename)).exists()) {
                                System.out.println((Object) TextFormatter.join("File ", filename, " not exists, skipping download."));
                                return;
                            } else {
                                i = i2;
                            }
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    } else {
                        AdsHolder adsHolder2 = PackageFileUtils.primaryAdStore;
                        if (adsHolder2 != null) {
                            ArrayList<String> fileNames = adsHolder2.getItems();
                            // With 3 files, for example, bannerIndex becomes 0, 1 or 2. With a
                            // single file, it keeps its previous value.
                            if (fileNames.size() > 1) {
                                ArrayList<String> fileNames2 = adsHolder2.getItems();
                                this.bannerIndex = Random.Default.nextInt(0, fileNames2.size());
                            }
                        }
                        ShapeableImageView shapeableImageView = getBinding().promoImage;
                        int i3 = this.bannerIndex;
                        AdsHolder adsHolder3 = PackageFileUtils.primaryAdStore;
                        TextView textView = getBinding().promoTitle;
                        AdManager.loadBannerAd(shapeableImageView, i3, adsHolder3, textView, "homScrn_PromBN_Ad", this);
                        return;
                    }
                }
            }
        } else {
            getBinding().promoContainer.setVisibility(8);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (!this.networkRegistered) {
            Lazy lazyValue = this.networkCallback;
            if (lazyValue.getValue() != null) {
                // Capability 12 is internet access, so the callback hears only about networks that
                // offer it.
                NetworkRequest build = new NetworkRequest.Builder().addCapability(12).build();
                Object value = this.connectivityManager.getValue();
                Object value2 = lazyValue.getValue();
                ((ConnectivityManager) value).registerNetworkCallback(build, (ConnectivityManager.NetworkCallback) value2);
                this.networkRegistered = true;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Dialog dialog = this.exitDialog;
        if (dialog != null) {
            // The exit dialog is closed whenever the activity stops, so it is not still showing
            // when the user returns.
            dialog.dismiss();
        }
    }
}
