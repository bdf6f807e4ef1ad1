/*
 * Runs one of several settings-screen actions, chosen by an integer code fixed at construction and
 * exposed as a Kotlin no-argument function so callers can store it and invoke it later. Code 0
 * inflates and validates the settings screen layout and returns its binding. Code 1 returns a new
 * AdManager for the activity. The remaining codes either clear a flag on the activity or launch
 * another screen, and then return Unit. Case 8 also stores the settings preferences handle in the
 * shared static CommonUtils.settingsPrefs field.
 */
package app.settings.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import app.ads.AdManager;
import databinding.SettingsScreenBinding;
import app.indexed.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import includes.IncludedBinding;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddNewPanelsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AddShortcutActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.AllAppsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.allStyles.AllStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.language.LanguageActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.walkThrough.WalkThroughActivity;

public final class AppSettingsAction implements Function0 {
   /**
    * Selects the branch in invoke: 0 to 8 each pick a specific action, and any other value opens
    * the walkthrough.
    */
   public final int action;
   public final AppSettingsActivity activity;

   public AppSettingsAction(AppSettingsActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * Callers must cast the result to match the action: code 0 yields a SettingsScreenBinding, code
    * 1 an AdManager, and every other code yields Unit.INSTANCE after its side effect.
    */
   @Override
   public final Object invoke() {
      // Stays null when the preferences object is null, which sends case 8 to the fallback
      // language name.
      String locale = null;
      Unit unit = Unit.INSTANCE;
      AppSettingsActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            // The layout is inflated with no parent and is not attached here, so whoever receives
            // the binding must place its root in a window.
            View view = activity.getLayoutInflater().inflate(2131558433, null, false);
            // missingId is set to each child's ID just before that child is looked up, so when the
            // nested checks stop it holds the first ID that was not found. For example, if the
            // first five lookups succeed and the sixth returns null, missingId already holds that
            // sixth ID when control drops to the throw.
            int missingId = 2131361892;
            // Several lookups only confirm that a child exists. The binding keeps just the frame,
            // the two shapeable images, one constraint layout, the recycler view and the included
            // binding.
            if ((TextView) ViewBindings.findChildViewById(view, 2131361892) != null) {
               missingId = 2131361951;
               if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131361951) != null) {
                  missingId = 2131362243;
                  FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131362243);
                  if (frameLayout != null) {
                     missingId = 2131362326;
                     ShapeableImageView shapeableImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362326);
                     if (shapeableImage != null) {
                        missingId = 2131362360;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131362360) != null) {
                           missingId = 2131362429;
                           if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362429) != null) {
                              missingId = 2131362786;
                              ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362786);
                              if (constraintLayout != null) {
                                 missingId = 2131362788;
                                 ShapeableImageView secondShapeableImage = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362788);
                                 if (secondShapeableImage != null) {
                                    missingId = 2131362842;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362842);
                                    if (recyclerView != null) {
                                       missingId = 2131362897;
                                       View includedView = ViewBindings.findChildViewById(view, 2131362897);
                                       if (includedView != null) {
                                          // The included sub-layout is bound through its own
                                          // binding class as soon as its root is found, before the
                                          // remaining text views are checked.
                                          IncludedBinding includedBinding = IncludedBinding.bind(includedView);
                                          missingId = 2131362993;
                                          if ((TextView) ViewBindings.findChildViewById(view, 2131362993) != null) {
                                             missingId = 2131363083;
                                             if ((TextView) ViewBindings.findChildViewById(view, 2131363083) != null) {
                                                missingId = 2131363104;
                                                if ((TextView) ViewBindings.findChildViewById(view, 2131363104) != null) {
                                                   missingId = 2131363105;
                                                   if ((TextView) ViewBindings.findChildViewById(view, 2131363105) != null) {
                                                      // The inflated root itself is cast to
                                                      // ConstraintLayout, so the layout's top-level
                                                      // element must be of that type or this cast throws.
                                                      return new SettingsScreenBinding((ConstraintLayout) view, frameLayout, shapeableImage, constraintLayout, secondShapeableImage, recyclerView, includedBinding);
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

            // Reached only when some required lookup returned null. The ID is turned into its
            // resource name so the exception message names the missing child.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
         }
         case 1:
            // A new AdManager is built on every invocation with this code; nothing here caches it.
            return new AdManager(activity);
         case 2:
            // Only resets the activity's sharing flag; no screen is opened.
            activity.isSharing = false;
            return unit;
         case 3:
            // Cases 3 to 7 each start one activity with an explicit intent and no extras.
            activity.startActivity(new Intent(activity, PreferencesSettingsActivity.class));
            return unit;
         case 4:
            activity.startActivity(new Intent(activity, AddNewPanelsActivity.class));
            return unit;
         case 5:
            activity.startActivity(new Intent(activity, AddShortcutActivity.class));
            return unit;
         case 6:
            activity.startActivity(new Intent(activity, AllStylesActivity.class));
            return unit;
         case 7:
            activity.startActivity(new Intent(activity, AllAppsActivity.class));
            return unit;
         case 8: {
            Intent intent = new Intent(activity, LanguageActivity.class);
            // Mode 0 is private mode. The same handle is also written to the static
            // CommonUtils.settingsPrefs, so other code reading that field sees the object fetched
            // here.
            SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
            CommonUtils.settingsPrefs = sharedPreferences;
            if (sharedPreferences != null) {
               // A missing key yields "en".
               locale = sharedPreferences.getString("KEY_DEFAULT_LOCALE", "en");
            }

            String languageName;
            if (locale != null) {
               // Maps the saved locale code to a display name from string resources. "en" has no
               // case of its own and takes the default branch. For example, a saved "fr" yields
               // the fr string, while an install without the key reads "en" and lands on the
               // default.
               switch (locale) {
                  case "af":
                     languageName = activity.getString(2131951662);
                     break;
                  case "ar":
                     languageName = activity.getString(2131951752);
                     break;
                  case "cs":
                     languageName = activity.getString(2131951850);
                     break;
                  case "de":
                     languageName = activity.getString(2131951972);
                     break;
                  case "es":
                     languageName = activity.getString(2131952283);
                     break;
                  case "fa":
                     languageName = activity.getString(2131952204);
                     break;
                  case "fr":
                     languageName = activity.getString(2131951966);
                     break;
                  case "hi":
                     languageName = activity.getString(2131951989);
                     break;
                  case "hr":
                     languageName = activity.getString(2131951842);
                     break;
                  case "in":
                     languageName = activity.getString(2131951992);
                     break;
                  case "it":
                     languageName = activity.getString(2131951993);
                     break;
                  case "iw":
                     languageName = activity.getString(2131951984);
                     break;
                  case "ja":
                     languageName = activity.getString(2131951995);
                     break;
                  case "km":
                     languageName = activity.getString(2131951996);
                     break;
                  case "ko":
                     languageName = activity.getString(2131951997);
                     break;
                  case "ms":
                     languageName = activity.getString(2131952029);
                     break;
                  case "nl":
                     languageName = activity.getString(2131951879);
                     break;
                  case "pl":
                     languageName = activity.getString(2131952210);
                     break;
                  case "pt":
                     languageName = activity.getString(2131952211);
                     break;
                  case "ru":
                     languageName = activity.getString(2131952236);
                     break;
                  case "sl":
                     languageName = activity.getString(2131952279);
                     break;
                  case "sr":
                     languageName = activity.getString(2131952259);
                     break;
                  case "sv":
                     languageName = activity.getString(2131952301);
                     break;
                  case "th":
                     languageName = activity.getString(2131952309);
                     break;
                  case "tr":
                     languageName = activity.getString(2131952440);
                     break;
                  case "ur":
                     languageName = activity.getString(2131952448);
                     break;
                  case "vi":
                     languageName = activity.getString(2131952457);
                     break;
                  case "zh":
                     languageName = activity.getString(2131951800);
                     break;
                  case "fil":
                     languageName = activity.getString(2131951961);
                     break;
                  default:
                     languageName = activity.getString(2131951907);
                     break;
               }
            } else {
               // Same resource as the default branch of the switch, so a null locale and an
               // unmatched code show the same name.
               languageName = activity.getString(2131951907);
            }

            // The resolved name is handed to the language screen as the "appliedLanguageName"
            // extra.
            intent.putExtra("appliedLanguageName", languageName);
            activity.startActivity(intent);
            return unit;
         }
         // Any code outside 0 to 8 lands here, including negative values.
         default: {
            Intent intent = new Intent(activity, WalkThroughActivity.class);
            // This is the only path that sets the FromSettings extra, always to true.
            intent.putExtra("FromSettings", true);
            activity.startActivity(intent);
            return unit;
         }
      }
   }
}
