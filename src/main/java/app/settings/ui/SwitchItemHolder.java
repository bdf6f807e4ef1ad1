/*
 * Holds a switch-row binding together with its adapter, and reaches the settings activity through
 * that adapter. showDialog shows a dialog while the activity's firstDialogShown flag is false, and
 * otherwise starts the panel service directly. The dialog's two actions are wired to
 * ClickActionListener codes 10 and 11, and the second of these also receives this holder.
 */
package app.settings.ui;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.volume.panel.ClickActionListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import rows.SwitchItemBinding;
import app.indexed.CommonUtils;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

public final class SwitchItemHolder extends RecyclerView.ViewHolder {
   public final SettingsAdapter adapter;
   public final SwitchItemBinding binding;

   public SwitchItemHolder(SettingsAdapter adapter, SwitchItemBinding binding) {
      super((ConstraintLayout) binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }

   /**
    * The choice depends only on activity.firstDialogShown, and this method never changes that flag
    * itself.
    */
   public final void showDialog() {
      SettingsAdapter adapter = this.adapter;
      AppSettingsActivity activity = adapter.activity;
      boolean granted = activity.firstDialogShown;
      Context context = adapter.activity;
      if (!granted) {
         MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
         builder.setView(2131558496);
         AlertDialog dialog = builder.create();
         dialog.show();
         // Applied after show(); from then on, tapping outside the dialog does not dismiss it.
         dialog.setCanceledOnTouchOutside(false);
         // Looked up after show(), when the custom layout is installed in the dialog. Each view
         // may still be null, so listeners are attached only to views that were found.
         View firstAction = (TextView) dialog.findViewById(2131361795);
         View secondAction = (TextView) dialog.findViewById(2131361796);
         // The checkbox is handed to the first action's listener along with the dialog and the
         // context.
         CheckBox checkBox = (CheckBox) dialog.findViewById(2131362074);
         if (firstAction != null) {
            firstAction.setOnClickListener(new ClickActionListener(10, checkBox, dialog, context));
         }

         if (secondAction != null) {
            secondAction.setOnClickListener(new ClickActionListener(11, context, dialog, this));
         }
      } else {
         // If startPanelService throws an Exception, it does not propagate: the user sees a toast
         // with a string resource's text and the stack trace is printed.
         try {
            activity.startPanelService();
         } catch (Exception e) {
            String message = context.getString(2131951835);
            CommonUtils.showToast(context, message);
            e.printStackTrace();
         }
      }
   }
}
