/*
 * Connects one volume panel's SeekBar to the VolumeController. On user drags it launches a
 * PanelVolumeUpdate coroutine on the IO dispatcher and notifies the overlay listener. For the
 * music panel, when isOppoOrVivo is set, it also maps the 0 to 100 percentage to the stream's
 * volume steps and raises or lowers the volume one step with sound. When touch starts on the ring,
 * notification or system panel, it asks the controller to refresh if Do Not Disturb access is not
 * granted. When touch ends, it raises the alarm and call panels to fixed minimum percentages.
 */
package app.volume.panel;

import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import app.indexed.CommonUtils;
import app.volume.VolumeControl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import overlay.VolumePanelOverlay;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;

/**
 * Listens to seek bar changes for volume panels.
 */
public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final VolumeController panelController;
    public final ModelVolumePanels panel;
    public final PanelViewHolder panelHolder;
    /**
     * Music step index from the previous drag event, compared with the new one to choose between
     * raise and lower; starts at 0.
     */
    public int lastProgress;
    /**
     * Percentage points per volume step, recomputed on every music drag event.
     */
    public double progressScale;

    public VolumeSeekListener(ModelVolumePanels panel, VolumeController controller, PanelViewHolder holder) {
        this.panel = panel;
        this.panelController = controller;
        this.panelHolder = holder;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressVal, boolean fromUser) {
        VolumeController adapter = panelController;
        // Programmatic progress changes are ignored, so setProgress calls elsewhere do not start
        // another update.
        if (fromUser) {
            try {
                // Only the music panel, and only with isOppoOrVivo set, drives the stream directly
                // here. Stream 3 is AudioManager.STREAM_MUSIC.
                if (panelController.isOppoOrVivo && "Music Volume".equals(panel.getPanelName())) {
                    VolumeControl audioController = panelController.audioController;
                    Integer maxVol = audioController != null ? Integer.valueOf(audioController.getMaxVolume(3)) : null;
                    // With a maximum of 15 steps the scale is 100 / 15 ≈ 6.67, so progress 40 maps
                    // to round(6.0) = 6.
                    progressScale = 100.0d / maxVol.intValue();
                    panelController.musicVolume = MathKt.roundToInt(((double) seekBar.getProgress()) / progressScale);
                    // Only the direction of change is used, so a jump of several steps still moves
                    // the volume one step per event; an equal value changes nothing.
                    if (panelController.musicVolume > lastProgress) {
                        audioController.raiseVolumeWithSound(3);
                    } else if (panelController.musicVolume < lastProgress) {
                        audioController.lowerVolumeWithSound(3);
                    }
                    lastProgress = panelController.musicVolume;
                    PanelViewHolder holder = panelHolder;
                    TextView tv = holder.valueText;
                    if (tv != null) {
                        tv.setText(seekBar.getProgress() + "%");
                    }
                }
                PanelViewHolder holder = panelHolder;
                ModelVolumePanels currentPanel = panel;
                Ref.IntRef curVol = new Ref.IntRef();
                Ref.DoubleRef valueRef = new Ref.DoubleRef();
                // The coroutine runs in a new scope on the IO dispatcher, not tied to the view's
                // lifetime. It receives the seek bar, controller, holder and panel, plus fresh
                // IntRef and DoubleRef holders.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PanelVolumeUpdate(seekBar, adapter, holder, currentPanel, curVol, valueRef, null));
                // The listener is notified right after the launch, not after the coroutine
                // finishes.
                VolumePanelOverlay listener = panelController.listener;
                if (listener != null) {
                    listener.onSeekbarChanged("Music Volume");
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        String panelName = panel.getPanelName();
        // Switching on hashCode and then calling equals matches the three names exactly; any other
        // panel name does nothing.
        switch (panelName.hashCode()) {
            case -1707564278:
                if (panelName.equals("Ring Volume")) {
                    VolumeController adapter = panelController;
                    // With DND access granted nothing happens; without it, requestVolumeRefresh is
                    // called. The two cases below follow the same rule.
                    if (CommonUtils.isDndAccessGranted(adapter.context)) {
                        return;
                    }
                    adapter.requestVolumeRefresh();
                    return;
                }
                return;
            case 1532734447:
                if (panelName.equals("Notification Volume")) {
                    VolumeController adapter = panelController;
                    if (CommonUtils.isDndAccessGranted(adapter.context)) {
                        return;
                    }
                    adapter.requestVolumeRefresh();
                    return;
                }
                return;
            case 2066544171:
                if (panelName.equals("System Volume")) {
                    VolumeController adapter = panelController;
                    if (CommonUtils.isDndAccessGranted(adapter.context)) {
                        return;
                    }
                    adapter.requestVolumeRefresh();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing the alarm slider at or below 14 raises it to 14: a rebind is posted, the label
        // is hidden, and the text, progress bar and volume update are all set to 14. A release at
        // 9, for example, shows "14%".
        if (panel.getPanelName().equals("Alarm Volume") && seekBar.getProgress() <= 14) {
            VolumeController adapter = this.panelController;
            PanelViewHolder holder = this.panelHolder;
            VolumeController.postBind(adapter, holder, 14);
            adapter.hidePanelLabel(holder, this.panel.getPanelName());
            TextView tv = holder.valueText;
            if (tv != null) {
                tv.setText("14%");
            }
            ProgressBar progressBar = holder.seekBar;
            if (progressBar != null) {
                progressBar.setProgress(14);
            }
            adapter.launchVolumeUpdate(holder, 14);
        }
        // The call slider gets the same treatment with a floor of 18. Both checks run, but a panel
        // has only one name, so at most one applies.
        if (this.panel.getPanelName().equals("Call Volume") && seekBar.getProgress() <= 18) {
            final VolumeController adapter2 = this.panelController;
            final PanelViewHolder viewHolder2 = this.panelHolder;
            VolumeController.postBind(adapter2, viewHolder2, 18);
            adapter2.hidePanelLabel(viewHolder2, this.panel.getPanelName());
            TextView tv2 = viewHolder2.valueText;
            if (tv2 != null) {
                tv2.setText("18%");
            }
            ProgressBar progressBar2 = viewHolder2.seekBar;
            if (progressBar2 != null) {
                progressBar2.setProgress(18);
            }
            adapter2.launchVolumeUpdate(viewHolder2, 18);
        }
    }
}
