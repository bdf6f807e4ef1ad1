/*
 * Shows a light/dark mode chooser and records the choice's context in analytics. onCreate builds
 * the view through the lazy binding and stores two preference files in static fields of
 * CompatHelper and CommonUtils for other classes to read. It then reads the saved dark flag,
 * writes a default style as JSON when the first-run flag is unset, logs an open event chosen by
 * the "from" extra and loads a native ad. Finally it checks the matching radio and attaches
 * listeners. updateModeIndicators moves the check icon between the two labels, and the back key
 * logs an exit event through logThemeExitEvent before finishing.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens;

import bindings.ChooseThemeBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.ChooseThemeBindingInitializer;
import app.ui.callbacks.ThemeChoiceClickListener;

import app.billing.BaseAccessibilityActivity;

import app.ads.AdManager;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AlertDialog;

import kotlin.LazyKt;

import kotlin.Lazy;

import app.indexed.CommonUtils;

import app.compat.CompatHelper;

import listeners.ConnectionCheck;

import consent.ConsentHelper;

import com.google.gson.Gson;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

public final class ChooseThemeActivity extends BaseAccessibilityActivity {
    /**
     * Dismissed in onDestroy if still showing, so the dialog window does not outlive the activity.
     */
    public AlertDialog themeDialog;
    /**
     * Copied from the settings file in onCreate; it stays false when that file is null or the key
     * was never written.
     */
    public boolean isDarkModeOn;
    /**
     * Created on the first getValue and cached, so onCreate and updateModeIndicators work on the
     * same views.
     */
    public final Lazy binding = LazyKt.lazy(new ChooseThemeBindingInitializer(this, 0));
    public final Lazy nativeAdLoader = LazyKt.lazy(new ChooseThemeBindingInitializer(this, 1));
    public String source = "";

    /**
     * Passed as the mode to getSharedPreferences, where 0 is the private mode.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChooseThemeBinding b = (ChooseThemeBinding) binding.getValue();
        setContentView(b.rootView);
        CompatHelper.prefs = getSharedPreferences("KEY_UI_PREF_NAME", DEFAULT_VALUE);
        CommonUtils.settingsPrefs = getSharedPreferences("KEY_SETTINGS_PREF_NAME", DEFAULT_VALUE);
        // The null check keeps a missing settings file from throwing; it then reads as light mode.
        this.isDarkModeOn = CommonUtils.settingsPrefs != null && CommonUtils.settingsPrefs.getBoolean("Key_current_theme_mode", false);

        // On first run, store the iOS style as the active one
        if (CompatHelper.prefs == null || !CompatHelper.prefs.getBoolean("KeyServiceFirstDialog", false)) {
            ConsentHelper.initialize(this);
            ModelStyles defaultStyle = new ModelStyles("iOS", R.layout.layout_volume_style_ios_style, 0, false, false, false, this);
            CompatHelper.prefs = getSharedPreferences("KEY_UI_PREF_NAME", DEFAULT_VALUE);
            SharedPreferences.Editor editor = CompatHelper.prefs == null ? null : CompatHelper.prefs.edit();
            // Gson turns the model's fields into a JSON string, saved under Key_active_shape for
            // code that reads the active style.
            String jsonString = new Gson().toJson(defaultStyle);
            if (editor != null) editor.putString("Key_active_shape", jsonString);
            if (editor != null) editor.apply();
        }
        // String.valueOf turns a missing extra into "null", which takes the else branch and logs
        // the settings event.
        source = String.valueOf(getIntent().getStringExtra("from"));
        if (source.equals("fromPremium")) {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(fa, "getInstance(...)");
            CommonUtils.logAnalyticsEvent(fa, "retrng_ThemMod_Opn");
        } else {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(fa, "getInstance(...)");
            CommonUtils.logAnalyticsEvent(fa, "setngDarkMod_Opn");
        }

        AdManager nativeAd = (AdManager) nativeAdLoader.getValue();
        // The ad is loaded into the binding's container under the NATIVE_CHOOSE_THEME placement
        // key.
        nativeAd.loadNativeAd(this, R.layout.native_ad_layout_view_large, b.nativeAdContainer, "NATIVE_CHOOSE_THEME");

        // The saved mode is checked here, before the listeners are attached below, so this initial
        // setChecked does not reach the group's checked-change listener; the indicator follows it.
        if (!this.isDarkModeOn) {
            b.lightModeRadio.setChecked(true);
        } else {
            b.darkModeRadio.setChecked(true);
        }
        updateModeIndicators(this.isDarkModeOn);
        b.backButton.setOnClickListener(new ThemeChoiceClickListener(this, 0));
        b.darkModeRadio.setOnClickListener(new ThemeChoiceClickListener(this, 2));
        b.lightModeRadio.setOnClickListener(new ThemeChoiceClickListener(this, 1));
        b.themeRadioGroup.setOnCheckedChangeListener(new ConnectionCheck(this, 12));
    }

    /**
     * A drawable id of 0 clears that slot. For isDark true, ic_check goes at the right of the dark
     * label and the light label's drawables are removed; false does the reverse.
     */
    public final void updateModeIndicators(boolean isDark) {
        ChooseThemeBinding b = (ChooseThemeBinding) binding.getValue();
        // The colours set here do not depend on isDark; only the check icon does.
        b.headerLayout.setBackgroundColor(this.getColor(R.color.transparent_color));
        b.contentLayout.setBackgroundColor(this.getColor(R.color.fullTransparent));
        b.backButton.setTextColor(this.getColor(R.color.white));
        b.darkModeText.setTextColor(this.getColor(R.color.white));
        TextView tvDarkMode = b.darkModeText;
        TextView tvLightMode = b.lightModeText;
        if (isDark) {
            tvDarkMode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
            tvLightMode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tvDarkMode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvLightMode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0);
        }
        tvLightMode.setTextColor(this.getColor(R.color.white));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null check is needed because nothing in this class assigns the field.
        if (this.themeDialog != null) {
            if (this.themeDialog.isShowing()) this.themeDialog.dismiss();
        }
    }

    public final void logThemeExitEvent() {
        // When isLocked is true, the source is ignored and one fixed event is logged; otherwise
        // the event depends on source.
        if (!this.isLocked) {
            if (Intrinsics.areEqual(source, "fromPremium")) {
                FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
                Intrinsics.checkNotNullExpressionValue(fa, "getInstance(...)");
                CommonUtils.logAnalyticsEvent(fa, "retrng_ThemModBak_noActn");
            } else {
                FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
                Intrinsics.checkNotNullExpressionValue(fa, "getInstance(...)");
                CommonUtils.logAnalyticsEvent(fa, "setngDarkMod_NoActn");
            }
        } else {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(this);
            Intrinsics.checkNotNullExpressionValue(fa, "getInstance(...)");
            CommonUtils.logAnalyticsEvent(fa, "setngDarkModBak_Actn");
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the superclass never sees it; other keys go to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logThemeExitEvent();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
