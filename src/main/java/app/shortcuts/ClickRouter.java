/*
 * Routes clicks from many screens through one View.OnClickListener, where the actionType fixed at
 * construction selects how target is cast and what the click does. The cases cover showing an
 * interstitial before continuing, going back or finishing activities, toggling two views,
 * finishing a language choice, paging back, and dismissing bottom sheets while saving an animation
 * type. The language and animation cases read and write the "KEY_SETTINGS_PREF_NAME" preferences,
 * and every fetch is also stored in the shared static CommonUtils.settingsPrefs. Nothing is kept
 * between clicks apart from those preferences.
 */
package app.shortcuts;

import stylelist.DismissListener;
import stylelist.StyleBottomSheet;
import app.ads.AdManager;
import app.indexed.CommonUtils;
import app.settings.ui.AnimationTypeListener;
import app.settings.ui.AnimationTypeSheet;
import kotlin.text.StringsKt;
import app.ui.callbacks.CustomizeStylesInvoker;
import app.ui.callbacks.StylesPanelCallback;
import kotlin.jvm.internal.Intrinsics;
import language.LanguageViewFactory;
import databinding.ActivityNewHomePagerBinding;
import app.databinding.PreviewApplyBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PreviewApplyActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.FAQsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

// Shared click listener; actionType selects how the target handles the click.
public final class ClickRouter implements View.OnClickListener {
    /**
     * Chosen once per listener instance; it picks one switch branch in onClick.
     */
    public final int actionType;
    /**
     * Receiver of the click: an activity, adapter, view binding or bottom sheet, depending on
     * actionType.
     */
    public final Object target;

    /**
     * The target's runtime type must match what onClick casts it to for this actionType, or the
     * click throws ClassCastException. For example, actionType 2 needs an AddShortcutActivity.
     * Values outside 0 to 10 do nothing (the library branches that R8 merged in here are removed).
     */
    public ClickRouter(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 8: if no radio group exists or none of the three known buttons is
        // checked, the stored animation type stays 3.
        int selectedType = 3;
        // Shared editor slot for cases 5 and 8; it stays null if the preferences cannot be opened,
        // and every write is guarded by that null check.
        SharedPreferences.Editor editor = null;
        Object held = this.target;
        switch (this.actionType) {
            case 0:
                // The adapter's callback may be null, and then the click does nothing.
                StylesPanelCallback host = ((StylePreviewAdapter) held).getCallback();
                if (host != null) {
                    CustomizeStylesActivity activity = host.activity;
                    // Shows the "INTERSTITIAL_CUSTOMIZE" ad, passing the activity's loading text
                    // view and a CustomizeStylesInvoker built with code 4.
                    activity.getAdViewModel().showInterstitial("INTERSTITIAL_CUSTOMIZE", activity, (TextView) activity.getBinding().adLoadingLayout.loadingText, new CustomizeStylesInvoker(activity, 4));
                }
                return;
            case 1:
                int defaultPosition = AddNewPanelsActivity.DEFAULT_POSITION;
                ((AddNewPanelsActivity) held).getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                int defaultFlag = AddShortcutActivity.DEFAULT_FLAG;
                AddShortcutActivity activity2 = (AddShortcutActivity) held;
                // Logs before finishing so the event is recorded while the activity is still
                // alive.
                activity2.logBackPressed();
                activity2.finish();
                return;
            case 3:
                int allAppsFlag = AllAppsActivity.DEFAULT_FLAG;
                ((AllAppsActivity) held).finish();
                return;
            case 4:
                int previewFlag = PreviewApplyActivity.DEFAULT_FLAG;
                // Here the target is a view binding, not an activity.
                PreviewApplyBinding selectionController = (PreviewApplyBinding) held;
                int visibility = selectionController.secondaryPanel.getVisibility();
                View other = selectionController.dividerView;
                View shown = selectionController.secondaryPanel;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE; the divider always follows the panel.
                // A visible panel is hidden, and one that is INVISIBLE or GONE becomes visible, so
                // panel GONE gives both views VISIBLE.
                if (visibility == 0) {
                    shown.setVisibility(4);
                    other.setVisibility(4);
                } else {
                    shown.setVisibility(0);
                    other.setVisibility(0);
                }
                return;
            case 5:
                LanguageActivity languageActivity = (LanguageActivity) held;
                // Analytics event names depend on where the screen was opened: "1stLang_done" from
                // the splash, otherwise "setngLang_done", plus "bakSetngLang_noActn" when isLocked
                // is false.
                if (Intrinsics.areEqual(languageActivity.fromSource, "fromSplash")) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(languageActivity);
                    Intrinsics.checkNotNullExpressionValue(analytics, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(analytics, "1stLang_done");
                } else {
                    FirebaseAnalytics settingsAnalytics = FirebaseAnalytics.getInstance(languageActivity);
                    Intrinsics.checkNotNullExpressionValue(settingsAnalytics, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(settingsAnalytics, "setngLang_done");
                    if (!languageActivity.isLocked) {
                        settingsAnalytics = FirebaseAnalytics.getInstance(languageActivity);
                        Intrinsics.checkNotNullExpressionValue(settingsAnalytics, "getInstance(...)");
                        CommonUtils.logAnalyticsEvent(settingsAnalytics, "bakSetngLang_noActn");
                    }
                }

                SharedPreferences languagePrefs = languageActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = languagePrefs;
                // Nothing changes when a language was chosen before and the saved locale,
                // defaulting to "en", equals the selection case-sensitively: saved "en" with
                // selected "en" just finishes the activity.
                if (languagePrefs != null && languagePrefs.getBoolean("Key_language_selection", false)) {
                    SharedPreferences localePrefs = languageActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                    CommonUtils.settingsPrefs = localePrefs;
                    if (StringsKt.equals(localePrefs != null ? localePrefs.getString("KEY_DEFAULT_LOCALE", "en") : null, languageActivity.selectedLocale, false)) {
                        languageActivity.finish();
                        return;
                    }
                }
                SharedPreferences selectionPrefs = languageActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = selectionPrefs;
                if (selectionPrefs != null) {
                    editor = selectionPrefs.edit();
                }
                if (editor != null) {
                    // apply() updates the in-memory preferences at once and writes to disk
                    // asynchronously, so the later reads in this branch already see the flag.
                    editor.putBoolean("Key_language_selection", true);
                }
                if (editor != null) {
                    editor.apply();
                }
                SharedPreferences themePrefs = languageActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = themePrefs;
                // The status bar mode is set from the saved theme flag before the new locale is
                // applied.
                CommonUtils.setStatusBarMode(themePrefs != null && themePrefs.getBoolean("Key_current_theme_mode", false));
                languageActivity.setAppLocale(languageActivity.selectedLocale);
                SharedPreferences selectedThemePrefs = languageActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                CommonUtils.settingsPrefs = selectedThemePrefs;
                // A user who has already picked a theme gets the "INTERSTITIAL_LANGUAGE_SELECTION"
                // ad with a LanguageViewFactory built with code 3; otherwise the walkthrough opens
                // with "from" set to "fromSplash".
                if (selectedThemePrefs != null && selectedThemePrefs.getBoolean("Key_is_theme_selected", false)) {
                    ((AdManager) languageActivity.adManager.getValue()).showInterstitial("INTERSTITIAL_LANGUAGE_SELECTION", languageActivity,
                            (TextView) languageActivity.getBinding().adLoadingLayout.loadingText,
                            new LanguageViewFactory(languageActivity, 3));
                } else {
                    Intent walkThroughIntent = new Intent(languageActivity, WalkThroughActivity.class);
                    walkThroughIntent.putExtra("from", "fromSplash");
                    walkThroughIntent.addFlags(805306368);
                    languageActivity.startActivity(walkThroughIntent);
                }
                return;
            case 6:
                ActivityNewHomePagerBinding pagerUpdate = (ActivityNewHomePagerBinding) held;
                int defaultIndex = NewHomePagerActivity.DEFAULT_INDEX;
                // Steps the pager back one page: from page 2 to 1, and on page 0 nothing happens;
                // any exception from the pager is printed so the click never crashes.
                try {
                    int currentItem = pagerUpdate.pagerStyles.getCurrentItem();
                    if (currentItem != 0) {
                        pagerUpdate.pagerStyles.setCurrentItem(currentItem - 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 7:
                StyleBottomSheet media = (StyleBottomSheet) held;
                // The dialog is dismissed first, then the listener is told; each is skipped when
                // null.
                Dialog dialog = media.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                DismissListener listener = media.listener;
                if (listener != null) {
                    listener.onDismiss();
                }
                return;
            case 8:
                AnimationTypeSheet animationTypeSheet = (AnimationTypeSheet) held;
                Dialog dialog2 = animationTypeSheet.getDialog();
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                RadioGroup radioGroup = animationTypeSheet.radioGroup;
                Integer checkedId = radioGroup != null ? Integer.valueOf(radioGroup.getCheckedRadioButtonId()) : null;
                // Maps the checked radio button to a type: the three known IDs give 0, 1 and 2,
                // and anything else keeps 3.
                if (checkedId == null || checkedId.intValue() != 2131361807) {
                    if (checkedId == null || checkedId.intValue() != 2131361806) {
                        if (checkedId != null && checkedId.intValue() == 2131361808) {
                            selectedType = 2;
                        }
                    } else {
                        selectedType = 1;
                    }
                } else {
                    selectedType = 0;
                }
                // The type is kept on the sheet and saved under "Key_animation_type" before the
                // host is notified.
                animationTypeSheet.animationType = selectedType;
                Context context = animationTypeSheet.getContext();
                SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0) : null;
                CommonUtils.settingsPrefs = sharedPreferences;
                SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (edit != null) {
                    edit.putInt("Key_animation_type", selectedType);
                }
                if (edit != null) {
                    edit.apply();
                }
                AnimationTypeListener host2 = animationTypeSheet.host;
                if (host2 != null) {
                    int animationType = animationTypeSheet.animationType;
                    // The host must be a PreferencesSettingsActivity, or this cast throws.
                    PreferencesSettingsActivity settingsActivity = (PreferencesSettingsActivity) host2;
                    // Only type 0 turns the switch off and saves "Key_open_animation" as false;
                    // types 1, 2 and the fallback 3 turn it on and save true.
                    if (animationType == 0) {
                        settingsActivity.getDefaultBinding().includeBrightnessSwitch.setChecked(false);
                        CommonUtils.settingsPrefs = settingsActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                        SharedPreferences sharedPreferences2 = CommonUtils.settingsPrefs;
                        if (sharedPreferences2 != null) {
                            editor = sharedPreferences2.edit();
                        }
                        if (editor != null) {
                            editor.putBoolean("Key_open_animation", false);
                        }
                        if (editor != null) {
                            editor.apply();
                        }
                    } else {
                        settingsActivity.getDefaultBinding().includeBrightnessSwitch.setChecked(true);
                        CommonUtils.settingsPrefs = settingsActivity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
                        SharedPreferences sharedPreferences3 = CommonUtils.settingsPrefs;
                        if (sharedPreferences3 != null) {
                            editor = sharedPreferences3.edit();
                        }
                        if (editor != null) {
                            editor.putBoolean("Key_open_animation", true);
                        }
                        if (editor != null) {
                            editor.apply();
                        }
                    }
                    return;
                }
                return;
            case 9:
                int defaultValue = FAQsActivity.DEFAULT_FLAG;
                FAQsActivity activity3 = (FAQsActivity) held;
                // Tracks the back action before the activity finishes.
                activity3.trackBack();
                activity3.finish();
                return;
            case 10:
                int walkThroughIndex = WalkThroughActivity.DEFAULT_INDEX;
                ((WalkThroughActivity) held).showHelpThenContinue();
                return;
        }
    }
}
