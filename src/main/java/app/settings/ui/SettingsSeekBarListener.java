/*
 * For type 0, reacts to seek bar changes on the settings activity. Each progress change is copied
 * into the activity's seekLevel. Only when the user lifts the finger is that level saved under
 * Key_Single_Ui_position, the volume panel overlay removed, and the swipe overlay moved vertically
 * and refreshed. Other types ignore every callback.
 */
package app.settings.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import overlay.VolumeOverlayWindow;
import overlay.VolumePanelOverlay;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

/**
 * Seek bar listener for two targets, chosen by type. Type 0 is the position bar on the settings
 * activity, and anything else is the transparency bar of a colour-picker dialog (that branch was library code and is removed).
 */
public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   /**
    * Selects the behaviour; only 0 does anything in these callbacks.
    */
   public final int type;
   /**
    * Cast to PreferencesSettingsActivity when type is 0, so it must be one then or the callbacks
    * throw ClassCastException.
    */
   public final Object target;

   public SettingsSeekBarListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   private final void ignoreStartTracking(SeekBar bar) {}

   private final void ignoreStopTracking(SeekBar bar) {}

   /**
    * Runs for programmatic changes as well as drags, since fromUser is not checked; the value only
    * sits in memory until tracking stops.
    */
   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      switch (type) {
         case 0:
            ((PreferencesSettingsActivity) this.target).seekLevel = progress;
            return;
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
      // Nothing happens when tracking starts.
   }

   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      switch (type) {
         case 0: {
            PreferencesSettingsActivity activity = (PreferencesSettingsActivity) this.target;
            // Uses the last value stored by onProgressChanged, not the bar passed in.
            int position = activity.seekLevel;
            SharedPreferences sharedPreferences = activity.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
            CommonUtils.settingsPrefs = sharedPreferences;
            SharedPreferences.Editor editor;
            if (sharedPreferences != null) {
               editor = sharedPreferences.edit();
            } else {
               editor = null;
            }

            if (editor != null) {
               editor.putInt("Key_Single_Ui_position", position);
            }

            if (editor != null) {
               editor.apply();
            }

            VolumePanelOverlay volumePanel = VolumeAccessibilityService.volumePanel;
            if (volumePanel != null) {
               // The panel is removed before the swipe overlay moves; both are static references,
               // and a null one just skips its step.
               volumePanel.removeViewSafely();
            }

            VolumeOverlayWindow swipeControls = VolumeAccessibilityService.swipeControls;
            if (swipeControls != null) {
               int level = activity.seekLevel;
               // 0 = top, 1 = center, anything else = bottom.
               if (level != 0) {
                  if (level != 1) {
                     WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                     // checkNotNull throws NullPointerException when the overlay has no layout
                     // parameters, so the refresh below is then never reached.
                     Intrinsics.checkNotNull(params);
                     // For example, level 2 gives y 1000 and level 0 gives -1000.
                     params.y = 1000;
                  } else {
                     WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                     Intrinsics.checkNotNull(params);
                     params.y = 0;
                  }
               } else {
                  WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                  Intrinsics.checkNotNull(params);
                  params.y = -1000;
               }

               // The static field is read again and null-checked before the refresh.
               VolumeOverlayWindow currentControls = VolumeAccessibilityService.swipeControls;
               if (currentControls != null) {
                  currentControls.addOrUpdateView();
               }
            }
            return;
         }
         default:
            return;
      }
   }
}
