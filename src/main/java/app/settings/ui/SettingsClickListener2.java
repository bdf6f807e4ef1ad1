/*
 * Handles three settings buttons, chosen by type. Types 0 and 1 step the trigger-width seek bar up
 * or down by one, show the new value in its text view, save progress plus 25 and resize the live
 * swipe overlay. Any other type saves a switch's state and, when the switch is on, shows the
 * activity's bottom sheet. Every branch first sets the activity's isLocked flag. The stored
 * preference and the overlay width are kept equal, so an offset changed in one place must be
 * changed in the others.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import binding.PanelViewHolder;
import overlay.VolumeOverlayWindow;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

public final class SettingsClickListener2 implements View.OnClickListener {
   /**
    * 0 increments, 1 decrements, and any other value runs the switch branch.
    */
   public final int type;
   public final PreferencesSettingsActivity activity;
   public final PanelViewHolder binding;

   public SettingsClickListener2(PreferencesSettingsActivity activity, PanelViewHolder binding, int type) {
      this.type = type;
      this.activity = activity;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      SharedPreferences.Editor editor = null;
      PanelViewHolder binding = this.binding;
      PreferencesSettingsActivity activity = this.activity;
      switch (type) {
         case 0: {
            int ignored = PreferencesSettingsActivity.defaultValue;
            activity.isLocked = true;
            ProgressBar widthBar = binding.triggerWidthSeekBar;
            int progress = widthBar.getProgress();
            // The increment stops at 50, so the stored width tops out at 75; at 50 a click changes
            // nothing but isLocked.
            if (progress < 50) {
               int newProgress = 1 + progress;
               binding.triggerWidthText.setText(String.valueOf(newProgress));
               widthBar.setProgress(newProgress);
               // The width is read back from the bar instead of being computed; progress 10
               // becomes 11, so 36 is stored.
               int width = widthBar.getProgress() + 25;
               SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
               CommonUtils.settingsPrefs = sharedPreferences;
               if (sharedPreferences != null) {
                  editor = sharedPreferences.edit();
               }
               if (editor != null) {
                  editor.putInt("Key_trigger_width", width);
               }
               if (editor != null) {
                  editor.apply();
               }
               VolumeOverlayWindow swipeControls = VolumeAccessibilityService.swipeControls;
               if (swipeControls != null) {
                  WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                  if (params != null) {
                     // Uses the old progress, so old plus 26 equals new plus 25 and the overlay
                     // width matches the stored value: 10 gives 36 for both.
                     progress += 26;
                     params.width = progress;
                  }
                  // Called even when the layout parameters are null; the overlay is then refreshed
                  // without a width change.
                  swipeControls.addOrUpdateView();
               }
            }
            return;
         }
         case 1: {
            int ignored = PreferencesSettingsActivity.defaultValue;
            activity.isLocked = true;
            ProgressBar widthBar = binding.triggerWidthSeekBar;
            int progress = widthBar.getProgress();
            // Stops at 0, where the stored width bottoms out at 25.
            if (progress > 0) {
               int newProgress = progress - 1;
               binding.triggerWidthText.setText(String.valueOf(newProgress));
               widthBar.setProgress(newProgress);
               // Stored as in case 0: progress + 25.
               CommonUtils.settingsPrefs = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
               CommonUtils.settingsPrefs.edit().putInt("Key_trigger_width", widthBar.getProgress() + 25).apply();
               VolumeOverlayWindow swipeControls = VolumeAccessibilityService.swipeControls;
               if (swipeControls != null) {
                  WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                  if (params != null) {
                     // Old plus 24 equals new plus 25, so 10 gives 34 for both the overlay and the
                     // preference.
                     progress += 24;
                     params.width = progress;
                  }
                  swipeControls.addOrUpdateView();
               }
            }
            return;
         }
         default: {
            int ignored = PreferencesSettingsActivity.defaultValue;
            activity.isLocked = true;
            CompoundButton animationSwitch = binding.includeBrightnessSwitch;
            // The sheet is shown only when the switch is on, and its host is assigned right after
            // show is called.
            if (animationSwitch.isChecked()) {
               FragmentManager fragmentManager = activity.getSupportFragmentManager();
               AnimationTypeSheet sheet = activity.stateHolder;
               sheet.show(fragmentManager, "Bottom Sheet Dialog Fragment");
               sheet.host = activity;
            }
            // The state is saved under Key_open_animation whether the switch is on or off.
            boolean checked = animationSwitch.isChecked();
            SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
            CommonUtils.settingsPrefs = sharedPreferences;
            if (sharedPreferences != null) {
               editor = sharedPreferences.edit();
            }
            if (editor != null) {
               editor.putBoolean("Key_open_animation", checked);
            }
            if (editor != null) {
               editor.apply();
            }
            return;
         }
      }
   }
}
