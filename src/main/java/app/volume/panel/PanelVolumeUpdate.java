/*
 * Applies a row's seek bar percentage to the audio stream or system setting that the panel name
 * selects, then refreshes the row. For each stream panel it reads the stream maximum from the
 * adapter's VolumeControl and stores it, with the percent-per-step size, in the two Ref holders
 * shared with its creator. It then converts the progress to a step, saves it in the matching
 * adapter field, sets it and updates the percentage label on the main thread. Zero progress goes
 * to a DispatchRunnable instead. Every run ends by calling the adapter's launchVolumeUpdate and,
 * at 100 percent, may vibrate.
 */
package app.volume.panel;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.indexed.CommonUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.volume.VolumeControl;
import app.volume.platform.ApiCompatHelper;
import app.volume.scheduling.DispatchRunnable;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;

/** Coroutine body that applies a panel's seek bar progress to its stream or setting. */
public final class PanelVolumeUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeekBar $seekBar;
    public final VolumeController this$0;
    public final PanelViewHolder $holder;
    public final ModelVolumePanels $panel;
    /**
     * Despite its name, this holds the maximum step count for the chosen panel, not a flag; the
     * Ref is shared with whoever built this body, so the value written here is visible to it.
     */
    public final Ref.IntRef $ftVolumeIsPercent;
    /**
     * Holds the percent covered by one step, which is 100 divided by the maximum, not the maximum
     * itself.
     */
    public final Ref.DoubleRef $maxVolume;

    /**
     * maxHolder and stepHolder are kept by reference, and create passes the same Ref objects to
     * each new instance, so all copies write into one pair of holders.
     */
    public PanelVolumeUpdate(SeekBar seekBar, VolumeController adapter, PanelViewHolder holder, ModelVolumePanels modelVolumePanels, Ref.IntRef maxHolder, Ref.DoubleRef stepHolder, Continuation continuation) {
        super(2, continuation);
        this.$seekBar = seekBar;
        this.this$0 = adapter;
        this.$holder = holder;
        this.$panel = modelVolumePanels;
        this.$ftVolumeIsPercent = maxHolder;
        this.$maxVolume = stepHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PanelVolumeUpdate(this.$seekBar, this.this$0, this.$holder, this.$panel, this.$ftVolumeIsPercent, this.$maxVolume, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PanelVolumeUpdate) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only a positive progress is applied to a stream or setting; zero skips the switch and
        // takes the else branch below.
        if (this.$seekBar.getProgress() > 0) {
            this.this$0.showPanelLabel(this.$holder, this.$panel.getPanelName());
            // Any exception in this block is printed and skips the rest of it, such as the
            // NullPointerException from checkNotNull when there is no audio controller or an
            // exception from the brightness write. The update and vibration steps after the try
            // still run.
            try {
                String panelName = this.$panel.getPanelName();
                VolumeAccessibilityService context = this.this$0.context;
                VolumeControl audioController = this.this$0.audioController;
                // The switch matches the name's hash and then confirms with equals, so a name that
                // only shares a hash falls to break, and a name matching no case changes nothing.
                switch (panelName.hashCode()) {
                    case -1707564278:
                        if (!panelName.equals("Ring Volume")) {
                            break;
                        } else {
                            Integer maxStream;
                            if (audioController != null) {
                                maxStream = new Integer(audioController.getMaxVolume(2));
                            } else {
                                maxStream = null;
                            }
                            // Throws when audioController is null; the catch below turns that into
                            // a printed trace, so no stream is set.
                            Intrinsics.checkNotNull(maxStream);
                            this.$ftVolumeIsPercent.element = maxStream;
                            // Worked example: a maximum of 7 gives a step of 100 / 7 ≈ 14.29, and
                            // a progress of 60 gives 60 / 14.29 ≈ 4.2, rounded to step 4.
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.ringVolume = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            // When CommonUtils.isDndAccessGranted passes, a muted stream is raised
                            // before the new step is set; otherwise nothing is written and the
                            // adapter's requestVolumeRefresh runs instead.
                            if (CommonUtils.isDndAccessGranted(context)) {
                                if (audioController.isMuted(2)) {
                                    audioController.raiseVolume(2);
                                }
                                audioController.setVolume(2, this.this$0.ringVolume);
                            } else {
                                this.this$0.requestVolumeRefresh();
                            }
                            CoroutineDispatcher defaultContext = Dispatchers.getDefault();
                            // This panel's label is refreshed by a coroutine on the main
                            // dispatcher rather than by a posted runnable; both paths write the
                            // same text.
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressLabelUpdate(this.$holder, this.$seekBar, null));
                            break;
                        }
                    case -1653340047:
                        if (!panelName.equals("Brightness")) {
                            break;
                        } else {
                            // The maximum here comes from CommonUtils.getBrightnessOn. The result
                            // is written to the system screen_brightness setting, which needs the
                            // app's write-settings permission to succeed.
                            this.$ftVolumeIsPercent.element = CommonUtils.getBrightnessOn(context);
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.brightness = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            Settings.System.putInt(context.getContentResolver(), "screen_brightness", this.this$0.brightness);
                            // Posting to the main looper keeps the label change on the UI thread,
                            // whatever dispatcher runs this body.
                            new Handler(Looper.getMainLooper()).post(new ProgressLabelRunnable(this.$holder, this.$seekBar, 6));
                            break;
                        }
                    case -879032311:
                        if (!panelName.equals("Alarm Volume")) {
                            break;
                        } else {
                            Integer maxStream;
                            if (audioController != null) {
                                maxStream = new Integer(audioController.getMaxVolume(4));
                            } else {
                                maxStream = null;
                            }
                            Intrinsics.checkNotNull(maxStream);
                            this.$ftVolumeIsPercent.element = maxStream;
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.alarmVolume = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            audioController.setVolume(4, this.this$0.alarmVolume);
                            View label = this.$holder.valueText;
                            if (label != null) {
                                label.post(new ProgressLabelRunnable(this.$holder, this.$seekBar, 3));
                            }
                            break;
                        }
                    case 493069084:
                        if (!panelName.equals("Call Volume")) {
                            break;
                        } else {
                            Integer maxStream;
                            if (audioController != null) {
                                maxStream = new Integer(audioController.getMaxVolume(0));
                            } else {
                                maxStream = null;
                            }
                            Intrinsics.checkNotNull(maxStream);
                            this.$ftVolumeIsPercent.element = maxStream;
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.callVolume = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            audioController.setVolume(0, this.this$0.callVolume);
                            // The controller's extra slot is read as an AudioManager; when
                            // Bluetooth SCO is on, the same step is also written to index 6.
                            AudioManager audioManager = (AudioManager) audioController.extra;
                            if (audioManager != null && audioManager.isBluetoothScoOn()) {
                                audioController.setVolume(6, this.this$0.callVolume);
                            }
                            View label = this.$holder.valueText;
                            if (label != null) {
                                label.post(new ProgressLabelRunnable(this.$holder, this.$seekBar, 4));
                            }
                            break;
                        }
                    case 1273978293:
                        if (!panelName.equals("Music Volume")) {
                            break;
                        } else if (!this.this$0.isOppoOrVivo) {
                            Integer maxStream;
                            if (audioController != null) {
                                maxStream = new Integer(audioController.getMaxVolume(3));
                            } else {
                                maxStream = null;
                            }
                            Intrinsics.checkNotNull(maxStream);
                            this.$ftVolumeIsPercent.element = maxStream;
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.musicVolume = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            audioController.setVolume(3, this.this$0.musicVolume);
                            View label = this.$holder.valueText;
                            if (label != null) {
                                label.post(new ProgressLabelRunnable(this.$holder, this.$seekBar, 2));
                            }
                        }
                        break;
                    case 1532734447:
                        if (!panelName.equals("Notification Volume")) {
                            break;
                        } else {
                            Integer maxStream;
                            if (audioController != null) {
                                maxStream = new Integer(audioController.getMaxVolume(5));
                            } else {
                                maxStream = null;
                            }
                            Intrinsics.checkNotNull(maxStream);
                            this.$ftVolumeIsPercent.element = maxStream;
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.notificationVolume = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            audioController.setVolume(5, this.this$0.notificationVolume);
                            View label = this.$holder.valueText;
                            if (label != null) {
                                label.post(new ProgressLabelRunnable(this.$holder, this.$seekBar, 5));
                            }
                            break;
                        }
                    case 1783370523:
                        if (!panelName.equals("Cast Volume")) {
                            break;
                        } else {
                            // Cast volume goes through the static overlay controller, not
                            // audioController, so the whole job runs later on the main thread as
                            // action 0, including the writes to the shared Refs.
                            new Handler(Looper.getMainLooper()).post(new PanelActionRunnable(this.$ftVolumeIsPercent, this.$maxVolume, this.this$0, this.$seekBar, this.$holder, 0));
                            break;
                        }
                    case 2066544171:
                        if (!panelName.equals("System Volume")) {
                            break;
                        } else {
                            Integer maxStream;
                            if (audioController != null) {
                                maxStream = new Integer(audioController.getMaxVolume(1));
                            } else {
                                maxStream = null;
                            }
                            Intrinsics.checkNotNull(maxStream);
                            this.$ftVolumeIsPercent.element = maxStream;
                            this.$maxVolume.element = 100.0 / ((double) this.$ftVolumeIsPercent.element);
                            this.this$0.systemVolume = MathKt.roundToInt(this.$seekBar.getProgress() / this.$maxVolume.element);
                            if (CommonUtils.isDndAccessGranted(context)) {
                                if (audioController.isMuted(1)) {
                                    audioController.raiseVolume(1);
                                }
                                audioController.setVolume(1, this.this$0.systemVolume);
                            } else {
                                this.this$0.requestVolumeRefresh();
                            }
                            View label = this.$holder.valueText;
                            if (label != null) {
                                label.post(new ProgressLabelRunnable(this.$holder, this.$seekBar, 1));
                            }
                            break;
                        }
                    default:
                        break;
                }
                // A call progress of 1 to 14 rebinds the row with 14, and an alarm progress of 1
                // to 13 rebinds it with 13, passed in postBind's position argument.
                if (Intrinsics.areEqual(this.$panel.getPanelName(), "Call Volume")) {
                    if (this.$seekBar.getProgress() <= 14) {
                        VolumeController.postBind(this.this$0, this.$holder, 14);
                    }
                } else if (Intrinsics.areEqual(this.$panel.getPanelName(), "Alarm Volume") && this.$seekBar.getProgress() <= 13) {
                    VolumeController.postBind(this.this$0, this.$holder, 13);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // Zero progress is handed whole to a DispatchRunnable on the main looper, with code 1.
            new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this.$holder, this.this$0, this.$panel, this.$seekBar, 1));
        }
        // Runs for every progress, zero included, and sits outside the try, so a failed stream
        // write still reaches it.
        this.this$0.launchVolumeUpdate(this.$holder, this.$seekBar.getProgress());
        // Only a full bar can vibrate; the int progress is compared against 100 as a double.
        if (this.$seekBar.getProgress() >= 100.0d) {
            Context context = this.this$0.context;
            SharedPreferences sharedPreferences;
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("KEY_SETTINGS_PREF_NAME", 0);
            } else {
                sharedPreferences = null;
            }
            // The preferences handle is also stored in the static CommonUtils.settingsPrefs. It is
            // replaced on each full-bar run and set to null when the adapter has no context.
            CommonUtils.settingsPrefs = sharedPreferences;
            // Vibration defaults to on when Key_vibrate_on_max has never been written.
            if (sharedPreferences != null && sharedPreferences.getBoolean("Key_vibrate_on_max", true)) {
                Vibrator vibrator = this.this$0.vibrator;
                if (vibrator == null || !vibrator.hasVibrator()) {
                    Integer logResult = new Integer(Log.e("Vibration", "Device does not support vibration or Vibrator is unavailable."));
                } else if (Build.VERSION.SDK_INT >= 26) {
                    VibrationEffect vibrationEffect = ApiCompatHelper.createOneShotVibration(this.this$0.animDuration);
                    Vibrator currentVibrator = this.this$0.vibrator;
                    if (currentVibrator != null) {
                        currentVibrator.vibrate(vibrationEffect);
                    }
                } else {
                    Vibrator currentVibrator = this.this$0.vibrator;
                    if (currentVibrator != null) {
                        currentVibrator.vibrate(this.this$0.animDuration);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
