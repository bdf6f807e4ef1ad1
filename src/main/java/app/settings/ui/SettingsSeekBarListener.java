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

import com.jaredrummler.android.colorpicker.ColorPanelView;

import java.util.Locale;

import overlay.VolumeOverlayWindow;
import overlay.VolumePanelOverlay;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.PreferencesSettingsActivity;

/**
 * Seek bar listener for two targets, chosen by type. Type 0 is the position bar on the settings
 * activity, and anything else is the transparency bar of the d5.k_2 target.
 */
public final class SettingsSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final int type;
   public final Object target;

   public SettingsSeekBarListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   private final void ignoreStartTracking(SeekBar bar) {}

   private final void ignoreStopTracking(SeekBar bar) {}

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      switch (type) {
         case 0:
            ((PreferencesSettingsActivity) this.target).seekLevel = progress;
            return;
         default: {
            // Transparency slider: applies the new alpha to every palette and shade color.
            d5.k_2 picker = (d5.k_2) this.target;
            TextView percentText = picker.l;
            Locale locale = Locale.ENGLISH;
            // The percentage is truncated to an integer: progress 128 shows 50%, and 255 shows
            // 100%.
            percentText.setText((int) (progress * 100.0 / 255.0) + "%");
            // Alpha runs opposite to the bar. Progress 0 keeps full alpha 255, and progress 255
            // gives alpha 0.
            int alpha = 255 - progress;
            int child = 0;
            int index = 0;
            d5.e_2 adapter;
            while (true) {
               adapter = picker.i;
               int[] colors = adapter.c;
               if (index >= colors.length) {
                  break;
               }
               int color = colors[index];
               int red = Color.red(color);
               int green = Color.green(color);
               int blue = Color.blue(color);
               // Written back into the adapter's array in place, keeping each color's RGB. The
               // adapter is notified once, after the loop.
               picker.i.c[index] = Color.argb(alpha, red, green, blue);
               index++;
            }
            adapter.notifyDataSetChanged();
            for (; child < picker.j.getChildCount(); child++) {
               View childAt = (FrameLayout) picker.j.getChildAt(child);
               ColorPanelView panelView = (ColorPanelView) childAt.findViewById(2131362125);
               ImageView checkView = (ImageView) childAt.findViewById(2131362122);
               // The original border color is saved in the tag only on the first pass, so later
               // calls can still restore it after the border has been changed.
               if (childAt.getTag() == null) {
                  childAt.setTag(Integer.valueOf(panelView.getBorderColor()));
               }
               int color = panelView.getColor();
               int argb = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
               if (alpha <= 165) {
                  // At alpha 165 or below, the border takes the color's own RGB at full alpha,
                  // because OR-ing 0xff000000 sets the alpha byte to 255.
                  panelView.setBorderColor(argb | 0xff000000);
               } else {
                  panelView.setBorderColor((Integer) childAt.getTag());
               }
               // Only a panel whose tag is Boolean true gets its check mark recolored. The mark
               // turns black when alpha is 165 or below or when M.a_2.b(argb) is at least 0.65,
               // and white otherwise.
               if (panelView.getTag() != null && (Boolean) panelView.getTag()) {
                  if (alpha <= 165) {
                     checkView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                  } else if (M.a_2.b(argb) >= 0.65) {
                     checkView.setColorFilter(-16777216, PorterDuff.Mode.SRC_IN);
                  } else {
                     checkView.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                  }
               }
               panelView.setColor(argb);
            }
            // picker.d gets the same alpha, with its RGB unchanged.
            picker.d = Color.argb(alpha, Color.red(picker.d), Color.green(picker.d), Color.blue(picker.d));
            return;
         }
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
            // seekLevel holds the last value set by onProgressChanged during the drag.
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
               // The volume panel is removed before the swipe controls are moved and redrawn.
               volumePanel.removeViewSafely();
            }

            VolumeOverlayWindow swipeControls = VolumeAccessibilityService.swipeControls;
            if (swipeControls != null) {
               int level = activity.seekLevel;
               // 0 = top, 1 = center, anything else = bottom.
               if (level != 0) {
                  if (level != 1) {
                     WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                     I5.i.b(params);
                     params.y = 1000;
                  } else {
                     WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                     I5.i.b(params);
                     params.y = 0;
                  }
               } else {
                  WindowManager.LayoutParams params = (WindowManager.LayoutParams) swipeControls.layoutParams;
                  I5.i.b(params);
                  params.y = -1000;
               }

               // The static field is read again before redrawing, and the redraw is skipped if it
               // is null by then.
               VolumeOverlayWindow currentControls = VolumeAccessibilityService.swipeControls;
               if (currentControls != null) {
                  currentControls.addOrUpdateView();
               }
            }
            return;
         }
         // Stopping the transparency bar saves nothing, because its changes were applied during
         // the drag.
         default:
            return;
      }
   }
}
