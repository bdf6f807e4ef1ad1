/*
 * Bundles a target, three arguments and an opcode so that one Runnable class can be posted for
 * several deferred UI actions. run() casts the fields according to the opcode. Opcode 1 resets a
 * volume panel row to zero and, for the ring panel, pushes that value to the visible system and
 * notification rows. Opcodes 2 and 3 apply a new grid span and style width to the customize-styles
 * screen and differ only in the preview layout manager they install. All fields are final, so a
 * given instance repeats the same action each time it runs.
 */
package app.volume.scheduling;

import app.volume.panel.PanelViewHolder;
import app.volume.panel.ProgressLabelRunnable;
import app.volume.panel.VolumeController;

import layouts.CustomizeStylesBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;


import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;


import org.json.JSONObject;

import app.shortcuts.StylePreviewAdapter;


import app.ui.VolumePanelsAdapter;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SecondGridLayoutManager;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.ColumnGridLayoutManager;

/**
 * Runs one of several captured actions, chosen by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {
  /**
   * Picks the branch in run(); any value other than 1 to 3 does nothing (the library code R8 merged in here is removed). The types of
   * target and the three args depend on it, and a mismatch throws ClassCastException when run()
   * casts them.
   */
  public final int opcode;
  /**
   * The object acted on: a PanelViewHolder for opcode 1, a CustomizeStylesActivity for opcodes 2
   * and 3.
   */
  public final Object target;
  /**
   * Opcode 1: the VolumeController; opcodes 2 and 3: a Ref.IntRef holding the new span.
   */
  public final Object arg1;
  /**
   * Opcode 1: the ModelVolumePanels for the row; opcodes 2 and 3: the CustomizeStylesBinding.
   */
  public final Object arg2;
  /**
   * Opcode 1: the SeekBar whose progress is sent to linked rows; opcodes 2 and 3: the preview
   * layout manager.
   */
  public final Object arg3;

  /**
   * The opcode comes last, after the four values it interprets.
   */
  public DispatchRunnable(Object target, Object arg1, Object arg2, Object arg3,
                          int opcode) {
    this.opcode = opcode;
    this.target = target;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public void run() {
    switch (opcode) {
      case 1: {
        PanelViewHolder holder = (PanelViewHolder) target;
        ProgressBar progressBar = holder.seekBar;
        if (progressBar != null) {
          // The row is reset before the label and controller updates, so the later steps see a
          // zero bar.
          progressBar.setProgress(0);
        }
        ModelVolumePanels panel = (ModelVolumePanels) arg2;
        String panelName = panel.getPanelName();
        VolumeController adapter = (VolumeController) arg1;
        adapter.hidePanelLabel(holder, panelName);
        TextView progressLabel = holder.valueText;
        if (progressLabel != null) {
          progressLabel.setText("0%");
        }
        VolumeController.refreshPanel(adapter, panel);
        // Ring volume changes are mirrored onto the system and notification panels.
        if (Intrinsics.areEqual(panel.getPanelName(), "Ring Volume")) {
          // Each row of the controller's list is scanned by its name, so the linked rows are found
          // at their current positions.
          ArrayList panels = adapter.panels;
          int size = panels.size();
          for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(((ModelVolumePanels) panels.get(i)).getPanelName(), "System Volume")
                || Intrinsics.areEqual(((ModelVolumePanels) panels.get(i)).getPanelName(), "Notification Volume")) {
              // This returns null for rows that are not currently laid out, so off-screen linked
              // rows are skipped.
              PanelViewHolder linked = (PanelViewHolder) adapter.recyclerView.findViewHolderForAdapterPosition(i);
              if (linked != null) {
                ProgressBar linkedBar = linked.seekBar;
                if (linkedBar != null) {
                  ProgressBar sourceBar = holder.seekBar;
                  Integer progress;
                  if (sourceBar != null) {
                    progress = sourceBar.getProgress();
                  } else {
                    progress = null;
                  }
                  // Throws NullPointerException if the source row has no bar; the check is reached
                  // only when the linked row has one.
                  Intrinsics.checkNotNull(progress);
                  linkedBar.setProgress(progress.intValue());
                }
                SeekBar seekBar = (SeekBar) arg3;
                View linkedLabel = linked.valueText;
                if (linkedLabel != null) {
                  // Posting defers the label update until the linked label's view processes its
                  // message queue.
                  linkedLabel.post(new ProgressLabelRunnable(linked, seekBar, 0));
                }
                // The volume update uses the progress of the SeekBar from arg3, not the progress
                // of the holder's bar.
                adapter.launchVolumeUpdate(linked, seekBar.getProgress());
              }
            }
          }
        }
        break;
      }
      case 2: {
        CustomizeStylesActivity activity = (CustomizeStylesActivity) target;
        int currentSpan = activity.currentSpan;
        int newSpan = ((Ref.IntRef) arg1).element;
        // The layout manager is replaced only when the span actually changes, which avoids
        // relaying out the main list when nothing changed.
        if (currentSpan != newSpan) {
          activity.currentSpan = newSpan;
          ((CustomizeStylesBinding) arg2).mainRecyclerView.setLayoutManager(activity.layoutManager);
        }
        ModelStyles style = activity.currentStyle;
        if (style != null) {
          // The activity's styleWidth is pushed, in turn, to the current style, the main adapter
          // and the preview adapter, and each is skipped if it is null.
          style.setStyleWidth(activity.styleWidth);
        }
        VolumePanelsAdapter listAdapter = activity.mainAdapter;
        if (listAdapter != null) {
          listAdapter.setStyleWidth(activity.styleWidth);
        }
        // The preview list gets this layout manager on every run, even when the span is unchanged.
        activity.getBinding().previewRecycler.setLayoutManager(
            (ColumnGridLayoutManager) arg3);
        StylePreviewAdapter previewAdapter = activity.shortcutAdapter;
        if (previewAdapter != null) {
          previewAdapter.applyStyleWidth(activity.styleWidth);
        }
        break;
      }
      case 3: {
        // Same steps as opcode 2, except that the preview list receives a SecondGridLayoutManager.
        CustomizeStylesActivity activity = (CustomizeStylesActivity) target;
        int currentSpan = activity.currentSpan;
        int newSpan = ((Ref.IntRef) arg1).element;
        if (currentSpan != newSpan) {
          activity.currentSpan = newSpan;
          ((CustomizeStylesBinding) arg2).mainRecyclerView.setLayoutManager(activity.layoutManager);
        }
        ModelStyles style = activity.currentStyle;
        if (style != null) {
          style.setStyleWidth(activity.styleWidth);
        }
        VolumePanelsAdapter listAdapter = activity.mainAdapter;
        if (listAdapter != null) {
          listAdapter.setStyleWidth(activity.styleWidth);
        }
        activity.getBinding().previewRecycler.setLayoutManager(
            (SecondGridLayoutManager) arg3);
        StylePreviewAdapter previewAdapter = activity.shortcutAdapter;
        if (previewAdapter != null) {
          previewAdapter.applyStyleWidth(activity.styleWidth);
        }
        break;
      }
    }
  }
}
