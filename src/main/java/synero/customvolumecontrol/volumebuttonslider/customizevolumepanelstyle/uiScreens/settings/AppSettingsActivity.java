/*
 * Runs the settings screen. onCreate shows or hides a promotional icon based on three checks:
 * downloaded ad requests, a preference flag and a network connection. It also loads an
 * interstitial and a native ad, reads the theme and first-dialog flags from two private preference
 * files, and wires up back handling and a result launcher. The binding and the ad manager are lazy
 * holders, so the first getBinding call in onCreate builds the layout. onResume repeats the promo
 * check, may draw a random icon index, and sets the switch in the third list row from the
 * accessibility service state. onBackRequested either opens the home screen or finishes with
 * result 0.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings;

import databinding.SettingsScreenBinding;

import app.ui.callbacks.CallbackRegistry;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.settings.ui.AppSettingsAction;
import app.settings.ui.AppSettingsClickListener;
import app.settings.ui.MainThreadPoster;
import app.settings.ui.SwitchItemHolder;

import app.billing.BaseAccessibilityActivity;
import app.billing.PackageFileUtils;

import app.ads.AdManager;

import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.activity.result.ActivityResultLauncher;

import java.util.List;

import helpers.MathUtils;

import helpers.ViewFinder;
import kotlin.LazyKt;

import kotlin.Lazy;

import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.VolumeStyleApplication;

import checks.ConnectionCheck;

import app.compat.CompatHelper;

import kotlin.random.Random;

import adsdata.AdsHolder;

public final class AppSettingsActivity extends BaseAccessibilityActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Built by AppSettingsAction with selector 0 on the first getValue and cached after that, so
     * every getBinding call returns the same binding.
     */
    public final Lazy bindingLazy =
          LazyKt.lazy(new AppSettingsAction(this, 0));

    /**
     * Same lazy pattern as the binding, using selector 1 of AppSettingsAction.
     */
    public final Lazy adManagerLazy =
        LazyKt.lazy(new AppSettingsAction(this, 1));
    /**
     * Loaded in onCreate from "KeyServiceFirstDialog". It is false when the preference file is
     * null or the key is absent.
     */
    public boolean firstDialogShown;
    /**
     * Written only in onResume and only when the switch row's view holder exists. Otherwise it
     * keeps its last value.
     */
    public boolean isServiceEnabled;
    public boolean isSharing;
    public boolean dataChanged;
    /**
     * Set to true when the launching intent carries an "isFromShortcut" extra, whatever its value.
     * Nothing here resets it to false.
     */
    public boolean fromShortcut;
    /**
     * Assigned in onCreate, before the activity starts, because result launchers must be
     * registered before then.
     */
    public ActivityResultLauncher shareTextLauncher;
    public boolean themeModeOn;
    /**
     * Index of the icon the promo shows. It is 0 until onResume sees more than one item in the
     * first request.
     */
    public int adIndex;

    public final AdManager getAdManager() {
        return (AdManager) this.adManagerLazy.getValue();
    }

    public final SettingsScreenBinding getBinding() {
        return (SettingsScreenBinding) this.bindingLazy.getValue();
    }

    /**
     * With fromShortcut set, finish() only marks the activity for closing, so the following
     * startActivity still runs and the home screen replaces this one.
     */
    public final void onBackRequested() {
        if (this.fromShortcut) {
            Intent intent = new Intent(this, HomeActivity.class);
            finish();
            startActivity(intent);
        } else {
            // The "no action" event is logged only when isLocked is false. The else branch always
            // ends with result 0, the value of RESULT_CANCELED.
            if (!isLocked) {
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(analytics, "backHomSetng_noActn");
            }
            Lazy applicationLazy = VolumeStyleApplication.lazyValue;
            setResult(0);
            finish();
        }
    }

    /**
     * Opens the system accessibility settings at this app's service, so that the user can switch
     * the panel service on; onResume reads the result. A failure to open them reaches the caller,
     * which shows its own message.
     */
    public final void startPanelService() {
        Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
        // Flattened component name of the form "package/full.class.Name". The same string goes
        // both directly on the intent and inside the nested show_fragment_args bundle.
        String service = getPackageName() + "/" + VolumeAccessibilityService.class.getName();
        Bundle args = new Bundle();
        args.putString(":settings:fragment_args_key", service);
        intent.putExtra(":settings:fragment_args_key", service);
        intent.putExtra(":settings:show_fragment_args", args);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first access to the lazy binding happens here, so the layout exists before any promo
        // or ad code touches its views.
        setContentView(getBinding().root);

        // The promo container is visible only if three checks pass: the static request list is
        // non-empty, "PROM_IC_AD_DOWNLOAD" is true and there is a connection. Any failed check
        // hides it.
        List requests = PackageFileUtils.completedRequests;
        if (requests != null && !requests.isEmpty()) {
            SharedPreferences prefs = ViewFinder.getDefaultPreferences(AppSettingsActivity.this);
            MathUtils.preferences = prefs;

            if (prefs.getBoolean("PROM_IC_AD_DOWNLOAD", false) &&
                    CommonUtils.hasInternetConnection(this)) {
                getBinding().promContainer.setVisibility(View.VISIBLE);

                AdManager adManager = getAdManager();
                ShapeableImageView promImage = getBinding().promImage;
                int index = adIndex;
                // The static list is read again just before get(0). The icon index is adIndex,
                // which is 0 on a fresh instance.
                requests = PackageFileUtils.completedRequests;
                adManager.loadIconAd(promImage, index, (AdsHolder) requests.get(0), "Settings_PromIC_Ad", this);
            } else {
                getBinding().promContainer.setVisibility(View.GONE);
            }
        } else {
            getBinding().promContainer.setVisibility(View.GONE);
        }

        getBinding().promImage.setOnClickListener(
                (new AppSettingsClickListener(this, 0)));

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        CommonUtils.logAnalyticsEvent(analytics, "homSetng_opn");

        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        // Launches MainThreadPoster on the main dispatcher in a new scope. With
        // CoroutineStart.DEFAULT the job is already scheduled when launch returns.
        Job job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainThreadPoster(this, null));
        // Start the job; a job that has already started is left as it is.
        job.start();

        if (this.getIntent().hasExtra("isFromShortcut")) {
            this.fromShortcut = true;
        }

        SharedPreferences uiPrefs = getSharedPreferences("KEY_UI_PREF_NAME", MODE_PRIVATE);
        CompatHelper.prefs = uiPrefs;
        // A null preference file counts as "not shown".
        this.firstDialogShown = uiPrefs != null && uiPrefs.getBoolean("KeyServiceFirstDialog", false);

        SharedPreferences settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", MODE_PRIVATE);
        CommonUtils.settingsPrefs = settingsPrefs;

        // The value just read is written back under the same key with apply(), which saves in the
        // background. If the key was missing, it is now stored as false.
        this.themeModeOn = settingsPrefs != null && settingsPrefs.getBoolean("Key_current_theme_mode", false);
        SharedPreferences settingsPrefs2 = getSharedPreferences("KEY_SETTINGS_PREF_NAME", MODE_PRIVATE);
        CommonUtils.settingsPrefs = settingsPrefs2;

        SharedPreferences.Editor editor = settingsPrefs2 != null ? settingsPrefs2.edit() : null;

        if (editor != null) {
            editor.putBoolean("Key_current_theme_mode", themeModeOn);
        }

        if (editor != null) {
            editor.apply();
        }

        // The status bar mode follows the stored theme flag.
        CommonUtils.setStatusBarMode(themeModeOn);
        this.getAdManager().loadInterstitial("INTERSTITIAL_SETTINGS");
        // The native ad goes into nativeAdContainer under the "NATIVE_SETTINGS" placement, using
        // the layout resource given by the numeric id.
        this.getAdManager().loadNativeAd(this, 2131558673, getBinding().nativeAdContainer, "NATIVE_SETTINGS");

        getBinding().backButton.setOnClickListener(new AppSettingsClickListener(this, 1));

        // Registered with this activity as lifecycle owner, so the dispatcher uses it only while
        // the activity is at least started and drops it on destroy.
        CallbackRegistry onBackPressedCallback = new CallbackRegistry(this, 4);

        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // Results from launches of this launcher reach ConnectionCheck with selector 17.
        shareTextLauncher = (ActivityResultLauncher) this.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ConnectionCheck(this, 17)
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Same three checks as in onCreate, with one addition: a new icon index may be drawn
        // before the icon is loaded.
        List requests = PackageFileUtils.completedRequests;
        if (requests != null && !requests.isEmpty()) {

            SharedPreferences prefs = ViewFinder.getDefaultPreferences(AppSettingsActivity.this);
            MathUtils.preferences = prefs;

            if (prefs.getBoolean("PROM_IC_AD_DOWNLOAD", false) &&
                    CommonUtils.hasInternetConnection(this)) {

                List current = PackageFileUtils.completedRequests;
                if (current != null) {
                    // The index is drawn only when the first request holds more than one item.
                    // nextInt(0, size) excludes size, so size 3 gives 0, 1 or 2. With a single
                    // item, adIndex keeps its earlier value.
                    if (((AdsHolder) current.get(0)).getItems().size() > 1) {
                        int size = ((AdsHolder) current.get(0)).getItems().size();
                        this.adIndex = Random.Default.nextInt(0, size);
                    }
                }

                getBinding().promContainer.setVisibility(View.VISIBLE);
                AdManager adManager = getAdManager();
                ShapeableImageView promImage = getBinding().promImage;
                int index = adIndex;
                List latest = PackageFileUtils.completedRequests;
                adManager.loadIconAd(promImage, index, (AdsHolder) latest.get(0), "Settings_PromIC_Ad", this);
            } else {
                getBinding().promContainer.setVisibility(View.GONE);
            }
        } else {
            getBinding().promContainer.setVisibility(View.GONE);
        }

        // Adapter position 2 is the third row. The holder is null when that row is not laid out,
        // and then neither the switch nor isServiceEnabled changes.
        SwitchItemHolder switchHolder = (SwitchItemHolder) getBinding().settingsList.findViewHolderForAdapterPosition(2);
        if (switchHolder != null) {
            // The switch ends up on only if the service is enabled and "KeyServicePref" is true.
            // For example, service on but pref false gives off.
            boolean enabled = false;

            if (this.isAccessibilityServiceEnabled()) {
                Log.d("TAG", "onResume:    isAccessibilityServiceEnabled ");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(analytics, "setngEnabl_SucesPrmsn");
                FirebaseAnalytics analytics1 = FirebaseAnalytics.getInstance(this);
                CommonUtils.logAnalyticsEvent(analytics1, "setngProBak_Actn");

                SharedPreferences uiPrefs = getSharedPreferences("KEY_UI_PREF_NAME", MODE_PRIVATE);
                CompatHelper.prefs = uiPrefs;
                enabled = uiPrefs != null && uiPrefs.getBoolean("KeyServicePref", false);
            }

            this.isServiceEnabled = enabled;
            ((SwitchCompat) switchHolder.binding.switchView).setChecked(enabled);
        }
    }
}
