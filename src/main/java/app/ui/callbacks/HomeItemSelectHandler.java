/*
 * Backs two Kotlin function references, chosen by index: menu selection on the home screen and
 * language selection on the language screen. For index 0 the receiver is a HomeActivity. The
 * clicked label is compared with five string resources, and the match shows the
 * "INTERSTITIAL_HOME" interstitial with a HomeMenuAction whose index (0 to 4) matches its place in
 * that chain. For any other index the receiver is a LanguageActivity. The chosen language is
 * logged to Firebase Analytics, stored as the selected locale and copied into the first list slot.
 * The list is then resubmitted and the next button is enabled.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.indexed.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import language.LanguageAdapter;
import language.LanguageModel;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.HomeActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;

public final class HomeItemSelectHandler extends FunctionReferenceImpl implements Function1 {

    /**
     * Selects the branch; it also sets which receiver type invoke casts to, so a mismatch throws
     * ClassCastException.
     */
    public final int index;

    /**
     * The first six arguments go straight to FunctionReferenceImpl, which keeps the receiver in
     * this.receiver; i3 becomes the branch index.
     */
    public HomeItemSelectHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int i3) {
        super(arity, receiver, owner, name, signature, flags);
        index = i3;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                String label = (String) obj;
                Intrinsics.checkNotNullParameter(label, "p0");
                HomeActivity homeActivity = (HomeActivity) this.receiver;
                int i = HomeActivity.DEFAULT_FLAG;
                // The checks run in order and stop at the first equal label; a label that matches
                // none of the five does nothing and still returns Unit.
                if (label.equals(homeActivity.getString(2131951731))) {
                    // Each branch passes the sidebar's loadingText view and a HomeMenuAction, so
                    // menu entry n hands HomeMenuAction index n to the ad helper.
                    homeActivity.getAdHelper().showInterstitial("INTERSTITIAL_HOME", homeActivity, (TextView) homeActivity.getBinding().sidebar.loadingText, new HomeMenuAction(homeActivity, 0));
                } else {
                    if (label.equals(homeActivity.getString(2131951846))) {
                        homeActivity.getAdHelper().showInterstitial("INTERSTITIAL_HOME", homeActivity, (TextView) homeActivity.getBinding().sidebar.loadingText, new HomeMenuAction(homeActivity, 1));
                    } else {
                        if (label.equals(homeActivity.getString(2131951656))) {
                            homeActivity.getAdHelper().showInterstitial("INTERSTITIAL_HOME", homeActivity, (TextView) homeActivity.getBinding().sidebar.loadingText, new HomeMenuAction(homeActivity, 2));
                        } else {
                            if (label.equals(homeActivity.getString(2131951658))) {
                                homeActivity.getAdHelper().showInterstitial("INTERSTITIAL_HOME", homeActivity, (TextView) homeActivity.getBinding().sidebar.loadingText, new HomeMenuAction(homeActivity, 3));
                            } else {
                                if (label.equals(homeActivity.getString(2131951661))) {
                                    homeActivity.getAdHelper().showInterstitial("INTERSTITIAL_HOME", homeActivity, (TextView) homeActivity.getBinding().sidebar.loadingText, new HomeMenuAction(homeActivity, 4));
                                }
                            }
                        }
                    }
                }
                return unit;

            default:
                LanguageModel language = (LanguageModel) obj;
                Intrinsics.checkNotNullParameter(language, "p0");
                LanguageActivity languageActivity = (LanguageActivity) this.receiver;
                int i2 = LanguageActivity.DEFAULT_VALUE;
                // Set before any other step, so the activity's isLocked flag is raised even if a
                // later step throws.
                languageActivity.isLocked = true;
                // The event name depends on where the screen was opened from: "1stLang_selct" when
                // fromSource equals "fromSplash", and "setngLang_selct" in every other case, null
                // included.
                if (Intrinsics.areEqual(languageActivity.fromSource, "fromSplash")) {
                    FirebaseAnalytics firbaseAnalytics = FirebaseAnalytics.getInstance(languageActivity);
                    Intrinsics.checkNotNullExpressionValue(firbaseAnalytics, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(firbaseAnalytics, "1stLang_selct");
                } else {
                    FirebaseAnalytics firbaseAnalytics2 = FirebaseAnalytics.getInstance(languageActivity);
                    Intrinsics.checkNotNullExpressionValue(firbaseAnalytics2, "getInstance(...)");
                    CommonUtils.logAnalyticsEvent(firbaseAnalytics2, "setngLang_selct");
                }
                String languageCode = language.languageCode;
                // The locale code is stored separately from the list so it stays available after
                // the list changes.
                languageActivity.selectedLocale = languageCode;
                boolean isChecked = language.isChecked;
                String languageName = language.languageName;
                String countryCode = language.countryCode;
                String displayName = language.displayName;
                // A new model is built from the selected item's five fields in constructor order,
                // so the list gets a new instance rather than the one that was tapped.
                LanguageModel languageModel = new LanguageModel(languageName, languageCode, countryCode, displayName, isChecked);
                // Removing and then inserting at 0 keeps the list size. For example, choosing C
                // from [A, B, C] gives [C', B, C], where C' is the copy.
                languageActivity.getLanguages().remove(0);
                languageActivity.getLanguages().add(0, languageModel);
                ((LanguageAdapter) languageActivity.languageAdapter.getValue()).submitList(languageActivity.getLanguages());
                // The next button is enabled at full opacity (alpha 1.0) only once a language has
                // been picked through this path.
                languageActivity.getBinding().nextButton.setEnabled(true);
                languageActivity.getBinding().nextButton.setAlpha(1.0f);
                return unit;
        }
    }
}
