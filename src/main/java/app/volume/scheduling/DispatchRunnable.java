package app.volume.scheduling;

import app.volume.panel.PanelViewHolder;
import app.volume.panel.ProgressLabelRunnable;
import app.volume.panel.VolumePanelAdapter;

import assets.AssetCallback;

import backends.EventBackend;

import binding.StyleSizeBinding;

import callback.Completer;

import config.Settings;

import delivery.StandardBackend;

import eventstore.ExecutorHost;

import events.EventBuilder;
import events.EventContext;

import ioutil.CloseUtils;

import runtime.Checks;
import runtime.IntHolder;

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

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.c5;
import com.applovin.impl.fc;
import com.applovin.impl.ka;
import com.applovin.impl.la;
import com.applovin.impl.sb;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.v_2;
import com.applovin.sdk.AppLovinAd;
import com.vungle.ads.internal.load.d_2$b;
import com.vungle.ads.internal.load.g_2$a;
import com.vungle.ads.internal.q_2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import metadata.UserMetadataStore;

import org.json.JSONObject;

import app.shortcuts.StylePreviewAdapter;

import sessiondata.SessionDataStore;
import sessiondata.UserIdJson;

import styles.StyleListAdapter;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity$onCreate$3$3$onProgressChanged$1$gLayoutManager$1;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.CustomizeStylesActivity$onCreate$3$6$1$gLayoutManager$1;

/**
 * Runs one of several captured actions, chosen by {@code opcode}.
 */
public final class DispatchRunnable implements Runnable {
  /**
   * Picks the branch in run(); any value other than 0 to 14 takes the default branch. The types of
   * target and the three args depend on it, and a mismatch throws ClassCastException when run()
   * casts them.
   */
  public final int opcode;
  public final Object target;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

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
      case 0: {
        EventBuilder context = (EventBuilder) arg1;
        String backendName = context.name;
        Completer callback = (Completer) arg2;
        EventContext event = (EventContext) arg3;
        EventScheduler scheduler = (EventScheduler) target;
        Logger logger = EventScheduler.LOGGER;
        try {
          // An unregistered backend name completes the callback with IllegalArgumentException and
          // schedules nothing.
          EventBackend backend = scheduler.backends.get(backendName);
          if (backend == null) {
            String message = "Transport backend '" + backendName + "' is not registered";
            logger.warning(message);
            callback.complete(new IllegalArgumentException(message));
          } else {
            // The backend decorates the event first, so the scheduled task carries the decorated
            // event, not the one passed in.
            EventContext decorated = ((StandardBackend) backend).decorate(event);
            SchedulerTask task = new SchedulerTask(0, scheduler, context, decorated);
            ((ExecutorHost) scheduler.guard).runGuarded(task);
            // Success completes with null; an exception thrown while scheduling completes the
            // callback with that exception instead.
            callback.complete(null);
          }
        } catch (Exception e) {
          logger.warning("Error scheduling event " + e.getMessage());
          callback.complete(e);
        }
        break;
      }
      case 1: {
        PanelViewHolder holder = (PanelViewHolder) target;
        // The row is reset to 0 and "0%" before the refresh, so a rebound panel always starts from
        // zero.
        ProgressBar progressBar = holder.progressBar;
        if (progressBar != null) {
          progressBar.setProgress(0);
        }
        ModelVolumePanels panel = (ModelVolumePanels) arg2;
        String panelName = panel.getPanelName();
        VolumePanelAdapter adapter = (VolumePanelAdapter) arg1;
        adapter.bindPanelName(holder, panelName);
        TextView progressLabel = holder.progressLabel;
        if (progressLabel != null) {
          progressLabel.setText("0%");
        }
        VolumePanelAdapter.refreshPanel(adapter, panel);
        // Ring volume changes are mirrored onto the system and notification panels.
        if (Checks.areEqual(panel.getPanelName(), "Ring Volume")) {
          // Linked panels are matched by exact name, and rows for which the recycler returns no
          // holder are skipped.
          ArrayList panels = adapter.panels;
          int size = panels.size();
          for (int i = 0; i < size; i++) {
            if (Checks.areEqual(((ModelVolumePanels) panels.get(i)).getPanelName(), "System Volume")
                || Checks.areEqual(((ModelVolumePanels) panels.get(i)).getPanelName(), "Notification Volume")) {
              PanelViewHolder linked = (PanelViewHolder) adapter.recyclerView.G(i);
              if (linked != null) {
                ProgressBar linkedBar = linked.progressBar;
                if (linkedBar != null) {
                  ProgressBar sourceBar = holder.progressBar;
                  Integer progress;
                  if (sourceBar != null) {
                    progress = sourceBar.getProgress();
                  } else {
                    progress = null;
                  }
                  // Throws when a linked row has a progress bar but the source row has none.
                  Checks.checkNotNull(progress);
                  linkedBar.setProgress(progress.intValue());
                }
                SeekBar seekBar = (SeekBar) arg3;
                View linkedLabel = linked.progressLabel;
                if (linkedLabel != null) {
                  // Posted, so the label changes on a later pass of the view's queue, not during
                  // this loop.
                  linkedLabel.post(new ProgressLabelRunnable(linked, seekBar, 0));
                }
                // The linked row gets the seek bar's progress, which can differ from the source
                // bar's value copied above.
                adapter.applyProgress(linked, seekBar.getProgress());
              }
            }
          }
        }
        break;
      }
      case 2: {
        CustomizeStylesActivity activity = (CustomizeStylesActivity) target;
        // Cases 2 and 3 are the same except for the layout manager type passed in arg3.
        int currentSpan = activity.currentSpan;
        int newSpan = ((IntHolder) arg1).value;
        // The layout manager is replaced only when the span changes, because setting it starts a
        // new layout.
        if (currentSpan != newSpan) {
          activity.currentSpan = newSpan;
          ((StyleSizeBinding) arg2).recyclerView.setLayoutManager(activity.layoutManager);
        }
        // Each width consumer may be null and is then skipped, so the others still update.
        ModelStyles style = activity.selectedStyle;
        if (style != null) {
          style.setStyleWidth(activity.styleWidth);
        }
        StyleListAdapter listAdapter = activity.styleListAdapter;
        if (listAdapter != null) {
          listAdapter.updateStyleWidth(activity.styleWidth);
        }
        activity.getBinding().previewRecycler.setLayoutManager(
            (CustomizeStylesActivity$onCreate$3$6$1$gLayoutManager$1) arg3);
        StylePreviewAdapter previewAdapter = activity.stylePreviewAdapter;
        if (previewAdapter != null) {
          previewAdapter.updateStyleWidth(activity.styleWidth);
        }
        break;
      }
      case 3: {
        CustomizeStylesActivity activity = (CustomizeStylesActivity) target;
        int currentSpan = activity.currentSpan;
        int newSpan = ((IntHolder) arg1).value;
        if (currentSpan != newSpan) {
          activity.currentSpan = newSpan;
          ((StyleSizeBinding) arg2).recyclerView.setLayoutManager(activity.layoutManager);
        }
        ModelStyles style = activity.selectedStyle;
        if (style != null) {
          style.setStyleWidth(activity.styleWidth);
        }
        StyleListAdapter listAdapter = activity.styleListAdapter;
        if (listAdapter != null) {
          listAdapter.updateStyleWidth(activity.styleWidth);
        }
        activity.getBinding().previewRecycler.setLayoutManager(
            (CustomizeStylesActivity$onCreate$3$3$onProgressChanged$1$gLayoutManager$1) arg3);
        StylePreviewAdapter previewAdapter = activity.stylePreviewAdapter;
        if (previewAdapter != null) {
          previewAdapter.updateStyleWidth(activity.styleWidth);
        }
        break;
      }
      case 4: {
        UserMetadataStore metadata = (UserMetadataStore) target;
        String currentUserId = (String) ((AtomicMarkableReference) metadata.userIdRef).getReference();
        String sessionId = (String) arg1;
        SessionDataStore store = (SessionDataStore) metadata.store;
        if (currentUserId != null) {
          // The id is read a second time; the value written is this read, which can differ if the
          // reference changed after the null check.
          String userId = (String) ((AtomicMarkableReference) metadata.userIdRef).getReference();
          // Writes the "user-data" file for this session only when a user id is set.
          File file = store.files.getSessionFile(sessionId, "user-data");
          BufferedWriter writer = null;
          try {
            JSONObject object = new UserIdJson();
            object.put("userId", userId);
            String json = object.toString();
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
                SessionDataStore.CHARSET));
            writer.write(json);
            writer.flush();
          } catch (Exception e) {
            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
          } finally {
            // Closes the writer even after a failure. Write errors are only logged, so keys and
            // entries below are still written.
            CloseUtils.closeOrLog(writer, "Failed to close user metadata file.");
          }
        }
        Map keys = (Map) arg2;
        // An empty map or list writes nothing for that part.
        if (!keys.isEmpty()) {
          store.writeKeys(sessionId, keys, false);
        }
        List entries = (List) arg3;
        if (!entries.isEmpty()) {
          store.writeEntries(sessionId, entries);
        }
        break;
      }
      // Cases 5 to 14 and the default only forward the captured values to library helpers.
      case 5:
        c5.b((c5) target, (com.applovin.impl.adview.a_2) arg1, (Activity) arg2, (String) arg3);
        break;
      case 6:
        fc.H((AppLovinAdViewEventListener) target, (AppLovinAd) arg1, (AppLovinAdView) arg2,
            (AppLovinAdViewDisplayErrorCode) arg3);
        break;
      case 7:
        la.b((la) target, (ka) arg1, arg2, (List) arg3);
        break;
      case 8: {
        Context context = (Context) arg2;
        sb host = (sb) target;
        ViewGroup container = (ViewGroup) arg1;
        // The helper takes its arguments in a different order from the fields: target, arg2, arg3,
        // then arg1.
        sb.a(host, context, (AppLovinFullscreenAdViewObserver) arg3, container);
        break;
      }
      case 9:
        com.applovin.impl.sdk.c_2.b((com.applovin.impl.sdk.c_2) target, (File) arg1,
            (com.applovin.impl.sdk.c_2.c_3) arg2, (com.applovin.impl.sdk.c_2.a_2) arg3);
        break;
      case 10: {
        ImageView imageView = (ImageView) arg2;
        Uri uri = (Uri) arg3;
        ImageViewUtils.d((com.applovin.impl.sdk.j) target, (String) arg1, imageView, uri);
        break;
      }
      case 11:
        v_2.a((v_2) target, (v_2.b_2) arg1, (String) arg2, (String) arg3);
        break;
      case 12: {
        q_2 helper = (q_2) arg2;
        Object settings = arg3;
        // Here target must be a Context and arg3 a Settings instance.
        q_2.a((Context) target, (String) arg1, helper, (Settings) settings);
        break;
      }
      case 13: {
        com.vungle.ads.internal.downloader.i request = (com.vungle.ads.internal.downloader.i) arg2;
        d_2$b.a((File) target, (d_2$b) arg1, request, (com.vungle.ads.internal.load.d_2) arg3);
        break;
      }
      case 14:
        g_2$a.b((File) target, (File) arg1, (AssetCallback) arg2, (File) arg3);
        break;
      // Any opcode not matched above lands here, including negative values.
      default: {
        com.vungle.ads.internal.downloader.i request = (com.vungle.ads.internal.downloader.i) arg1;
        g_2$a.a((com.vungle.ads.internal.downloader.a_2) target, request, (AssetCallback) arg2, (File) arg3);
        break;
      }
    }
  }
}
