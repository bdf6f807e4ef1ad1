/*
 * Saves the visibility time picked in a spinner. Only the new index is used: it is offset by 3,
 * written to the activity's panelPosition field and saved under Key_Single_Ui_visibility_time.
 */
package app.settings.ui;

import android.content.SharedPreferences;

import app.indexed.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import com.skydoves.powerspinner.IconSpinnerItem;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class VisibilityTimeSaver implements Function4<Integer, IconSpinnerItem, Integer, IconSpinnerItem, Unit> {
   public final PreferencesSettingsActivity activity;

   public VisibilityTimeSaver(PreferencesSettingsActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Unit invoke(Integer oldIndex, IconSpinnerItem oldItem, Integer newIndex, IconSpinnerItem newItem) {
      // The old index and both items are ignored; a null newIndex would throw NullPointerException
      // on unboxing.
      int index = (Integer) newIndex;
      int ignored = PreferencesSettingsActivity.defaultValue;
      // The spinner starts at a visibility time of 3.
      int visibilityTime = index + 3;
      PreferencesSettingsActivity activity = this.activity;
      activity.panelPosition = visibilityTime;
      SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
      CommonUtils.settingsPrefs = sharedPreferences;
      SharedPreferences.Editor editor;
      if (sharedPreferences != null) {
         editor = sharedPreferences.edit();
      } else {
         editor = null;
      }

      if (editor != null) {
         editor.putInt("Key_Single_Ui_visibility_time", visibilityTime);
      }

      if (editor != null) {
         editor.apply();
      }

      // Returns Unit, as the Function4 signature requires; there is no result to report.
      return Unit.INSTANCE;
   }
}
