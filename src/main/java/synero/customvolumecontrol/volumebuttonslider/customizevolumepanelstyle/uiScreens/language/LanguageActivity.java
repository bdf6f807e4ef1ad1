/*
 * Lets the user choose the app language from a fixed list of 31 entries. The binding, adapter,
 * list and ad manager are lazies, built on first access. onCreate logs which entry point opened
 * the screen and loads an interstitial and a native ad. It then fills the list, puts a selected
 * copy of the saved language at the top and enables or dims the next button by whether a language
 * was chosen before. The settings preferences (KEY_SETTINGS_PREF_NAME) are kept in the static
 * CommonUtils.settingsPrefs, which is reassigned before each read.
 */
package synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language;

import databinding.LanguageActivityBinding;

import app.ui.callbacks.CallbackRegistry;
import app.ui.callbacks.ObjectFactory;

import language.LanguageModel;
import language.LanguageAdapter;
import language.LanguageViewFactory;

import app.billing.BaseAccessibilityActivity;

import app.ads.AdManager;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import kotlin.Lazy;

import kotlin.LazyKt;

import app.indexed.CommonUtils;

import app.shortcuts.ClickRouter;

import app.common.LocaleHolder;

import app.ui.callbacks.HomeItemSelectHandler;

public final class LanguageActivity extends BaseAccessibilityActivity {
    /**
     * Inflated by LanguageViewFactory kind 0 on the first getBinding(), which onCreate calls
     * before setContentView.
     */
    public final Lazy binding;
    public final Lazy languageAdapter;
    public final Lazy languages;
    public final Lazy adManager;
    /**
     * Value of the "from" extra; "fromSplash" marks the first-run path.
     */
    public String fromSource;
    /**
     * The saved locale code, lowercased in onCreate.
     */
    public String selectedLocale;
    public static final int DEFAULT_VALUE = 0;

    public LanguageActivity() {
        this.binding = LazyKt.lazy(new LanguageViewFactory(this, 0));
        this.languageAdapter = LazyKt.lazy(new LanguageViewFactory(this, 1));
        // getLanguages casts the value built by ObjectFactory(6) to ArrayList, and onCreate fills
        // it.
        this.languages = LazyKt.lazy(new ObjectFactory(6));
        this.adManager = LazyKt.lazy(new LanguageViewFactory(this, 2));
        this.fromSource = "";
        this.selectedLocale = "";
    }

    public final LanguageActivityBinding getBinding() {
        return (LanguageActivityBinding)this.binding.getValue();
    }

    public final ArrayList getLanguages() {
        return (ArrayList)this.languages.getValue();
    }

    /**
     * The method the language list's click reference names (LanguageViewFactory kind 1): selects
     * languageModel in the list through that reference's handler.
     */
    public final void handleClickItem(LanguageModel languageModel) {
        new HomeItemSelectHandler(1, this, LanguageActivity.class, "handleClickItem", "handleClickItem(Llanguage/LanguageModel;)V", 0, 1).invoke(languageModel);
    }

    /**
     * Makes locale (a language code such as "en" or "in") the app's language: it is stored as
     * KEY_DEFAULT_LOCALE, which VolumeStyleApplication reads at the next start, becomes
     * LocaleHolder.locale and the default locale, and is applied to the application's and this
     * screen's resources the way the Application applies it at start.
     */
    public final void setAppLocale(String locale) {
        SharedPreferences settingsPrefs = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        CommonUtils.settingsPrefs = settingsPrefs;
        if (settingsPrefs != null) {
            // apply() writes to disk in the background, but the new value can be read at once from
            // the same preferences.
            settingsPrefs.edit().putString("KEY_DEFAULT_LOCALE", locale).apply();
        }
        LocaleHolder.locale = new Locale(locale);
        Locale.setDefault(LocaleHolder.locale);
        // Both the application's and the base context's resources are updated, so strings loaded
        // through either use the new locale.
        Resources[] targets = new Resources[]{this.getApplicationContext().getResources(), this.getBaseContext().getResources()};
        for (Resources resources : targets) {
            // The configuration is copied before the locale is set, so the live configuration
            // object is not changed in place.
            Configuration localeConfig = new Configuration(resources.getConfiguration());
            localeConfig.setLocale(LocaleHolder.locale);
            resources.updateConfiguration(localeConfig, resources.getDisplayMetrics());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is SCREEN_ORIENTATION_PORTRAIT.
        this.setRequestedOrientation(1);
        this.setContentView(this.getBinding().root);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // String.valueOf turns a missing extra into "null", so fromSource is never null and the
        // settings branch logs the event.
        this.fromSource = String.valueOf(this.getIntent().getStringExtra("from"));
        if (this.fromSource.equals("fromSplash")) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            CommonUtils.logAnalyticsEvent(firebaseAnalytics, "1stLang_scrnOpn");
        } else {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            CommonUtils.logAnalyticsEvent(firebaseAnalytics, "setngLang_Opn");
        }
        SharedPreferences settingsPrefs = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        CommonUtils.settingsPrefs = settingsPrefs;
        Lazy adManagerValue = this.adManager;
        // The first-time interstitial key is used until Key_language_selection has been set to
        // true.
        if (settingsPrefs != null && settingsPrefs.getBoolean("Key_language_selection", false)) {
            ((AdManager)adManagerValue.getValue()).loadInterstitial("INTERSTITIAL_LANGUAGE_SELECTION");
        } else {
            ((AdManager)adManagerValue.getValue()).loadInterstitial("INTERSTITIAL_LANGUAGE_SELECTION_FIRST_TIME");
        }
        ((AdManager)adManagerValue.getValue()).loadNativeAd(this, 2131558666, this.getBinding().nativeAdContainer, "NATIVE_LANGUAGES_SELECTION");
        CallbackRegistry backCallback = new CallbackRegistry(this, 3);
        // The callback is tied to this activity's lifecycle and is removed when it is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, backCallback);
        LanguageActivityBinding languageActivityBinding = getBinding();
        RecyclerView recyclerView = languageActivityBinding.languageList;
        // 1 is a vertical orientation, and false means the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter((LanguageAdapter)this.languageAdapter.getValue());
        ArrayList list = this.getLanguages();
        // Arguments are languageName (native spelling), languageCode, countryCode, displayName
        // (English name) and the selected flag, which is false for every base entry.
        list.add(new LanguageModel("Afrikaans", "af", "ZA", "Afrikaans", false));
        list.add(new LanguageModel("bahasa Indonesia", "in", "ID", "Indonesian", false));
        list.add(new LanguageModel("Српски", "sr", "RS", "Serbian", false));
        list.add(new LanguageModel("عربي", "ar", "SA", "Arabic", false));
        list.add(new LanguageModel("中国人", "zh", "CN", "Chinese", false));
        list.add(new LanguageModel("Hrvatski", "hr", "HR", "Croatian", false));
        list.add(new LanguageModel("čeština", "cs", "CZ", "Czech", false));
        list.add(new LanguageModel("Deutsch", "de", "DE", "German", false));
        list.add(new LanguageModel("Español", "es", "ES", "Spanish", false));
        list.add(new LanguageModel("English", "en", "GB", "English", false));
        list.add(new LanguageModel("Français", "fr", "FR", "French", false));
        list.add(new LanguageModel("Filipino", "fil", "PH", "Filipino", false));
        list.add(new LanguageModel("हिंदी", "hi", "IN", "Hindi", false));
        list.add(new LanguageModel("עִברִית", "iw", "IL", "Hebrew", false));
        list.add(new LanguageModel("Italiano", "it", "IT", "Italian", false));
        list.add(new LanguageModel("日本語", "ja", "JP", "Japanese", false));
        list.add(new LanguageModel("한국인", "ko", "KR", "Korean", false));
        list.add(new LanguageModel("ខ្មែរ", "km", "KH", "Khmer", false));
        list.add(new LanguageModel("Melayu", "ms", "MY", "Malay", false));
        list.add(new LanguageModel("Nederlands", "nl", "NL", "Dutch", false));
        list.add(new LanguageModel("Português", "pt", "PT", "Portuguese", false));
        list.add(new LanguageModel("Polski", "pl", "PL", "Polish", false));
        list.add(new LanguageModel("فارسی", "fa", "IR", "Persian", false));
        list.add(new LanguageModel("Русский", "ru", "RU", "Russian", false));
        list.add(new LanguageModel("Slovenščina", "sl", "SI", "Slovenian", false));
        list.add(new LanguageModel("svenska", "sv", "SE", "Swedish", false));
        list.add(new LanguageModel("slovenský", "sk", "SK", "Slovak", false));
        list.add(new LanguageModel("แบบไทย", "th", "TH", "Thai", false));
        list.add(new LanguageModel("Türkçe", "tr", "TR", "Turkish", false));
        list.add(new LanguageModel("اردو", "ur", "PK", "Urdu", false));
        list.add(new LanguageModel("Tiếng Việt", "vi", "VN", "Vietnamese", false));
        // Find the language matching the saved locale
        Iterator iterator = this.getLanguages().iterator();
        // Linear search for the first entry whose languageCode equals the saved
        // KEY_DEFAULT_LOCALE, default "en"; the comparison is case-sensitive. Example: a saved
        // "de" matches the German entry.
        Object object = null;
        do {
            if (!iterator.hasNext()) {
                object = null;
                break;
            }
            Object next = iterator.next();
            LanguageModel it = (LanguageModel)next;
            CommonUtils.settingsPrefs = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
            // When the preferences are null, the saved value is null and equals gives false, so
            // nothing matches.
            if (!it.languageCode.equals(CommonUtils.settingsPrefs != null ? CommonUtils.settingsPrefs.getString("KEY_DEFAULT_LOCALE", "en") : null)) continue;
            object = next;
            break;
        } while (true);
        LanguageModel languageModel = (LanguageModel)object;
        if (languageModel != null) {
            // Show the saved language selected at the top of the list
            String countryCode = languageModel.countryCode;
            String displayName = languageModel.displayName;
            String languageName = languageModel.languageName;
            String languageCode = languageModel.languageCode;
            // The selected copy is added in front and the original stays, so the saved language
            // appears twice: for "en", at index 0 and at index 10. The list is submitted to the
            // adapter only when a match is found.
            LanguageModel languageModel2 = new LanguageModel(languageName, languageCode, countryCode, displayName, true);
            this.getLanguages().add(0, languageModel2);
            ((LanguageAdapter)this.languageAdapter.getValue()).submitList(this.getLanguages());
        }
        CommonUtils.settingsPrefs = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        // String.valueOf yields "null" if the preferences are null. Locale.ROOT keeps the
        // lowercasing free of locale-specific case rules.
        String locale = String.valueOf(CommonUtils.settingsPrefs != null ? CommonUtils.settingsPrefs.getString("KEY_DEFAULT_LOCALE", "en") : null).toLowerCase(Locale.ROOT);
        this.selectedLocale = locale;
        CommonUtils.settingsPrefs = this.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
        boolean languageSelected = CommonUtils.settingsPrefs != null && CommonUtils.settingsPrefs.getBoolean("Key_language_selection", false);
        TextView nextButton = languageActivityBinding.nextButton;
        // The button is enabled at full opacity only before a language has ever been chosen.
        // Otherwise it is disabled and drawn at half opacity, and a disabled view does not pass
        // clicks to the listener set below.
        if (!languageSelected) {
            TextView button = this.getBinding().nextButton;
            button.setClickable(true);
            button.setEnabled(true);
            button.setAlpha(1.0f);
        } else {
            nextButton.setEnabled(false);
            nextButton.setAlpha(0.5f);
        }
        nextButton.setOnClickListener(new ClickRouter(this, 5));
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK. Only back is consumed; other keys go to the default handling.
        if (keyCode == 4) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
