/*
 * Handles touches on one panel slider: a press scales its card to 1.07, a release animates it back
 * to 1.0, and each event is then passed to the view's onTouchEvent and reported as consumed. For
 * the Brightness panel, a press that finds the system brightness mode at 1 writes 0 and sets
 * autoBrightnessSuspended, and the release writes 1 back, so that flag is the only state kept
 * between events. Modes 0 and 1 differ only in when the parent is told not to intercept. Mode 2
 * adds a Do Not Disturb access check for three volume panels, and other values animate for 500 ms.
 */
package app.volume.panel;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelVolumePanels;
import app.indexed.CommonUtils;

public final class VolumeSliderTouchListener implements View.OnTouchListener {
    /**
     * Chooses the variant in onTouch: 0, 1 and 2 have their own cases, and any other value uses
     * the default case with 500 ms animations.
     */
    public final int mode;


    /**
     * Only its panel name is read, on every event, to decide the Brightness handling and the
     * volume-panel access check.
     */
    public final ModelVolumePanels panel;
    /**
     * Supplies the context whose content resolver reads and writes the brightness setting, and
     * receives requestVolumeRefresh calls in mode 2.
     */
    public final VolumeController adapter;
    /**
     * Zero makes the animations target the holder's secondaryCard; any other index targets its
     * rootLayout.
     */
    public final int index;
    public final PanelViewHolder holder;
    /**
     * True only between a press that switched automatic brightness off and the release that
     * restores it; it lives on this listener instance, so it links the two events of one gesture.
     */
    private boolean autoBrightnessSuspended;


    public VolumeSliderTouchListener(
            ModelVolumePanels panel, VolumeController volumeController, int index, PanelViewHolder panelViewHolder, int mode
    ) {
        this. mode = mode;
        this.panel = panel;
        this.adapter = volumeController;
        this.index = index;
        this.holder = panelViewHolder;

    }


    /**
     * Always returns true, so this listener keeps receiving the rest of the gesture, and it calls
     * view.onTouchEvent after its own handling so the view still applies its own touch logic.
     * Action codes follow MotionEvent: 0 is press, 1 release and 2 move; any other code, such as 3
     * for cancel, only reaches view.onTouchEvent.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Brightness mode 1 (automatic) is switched to manual while the slider is pressed.
        int isBrightnessDefault;
        int index = this.index;
        ModelVolumePanels modelVolumePanels = this.panel;
        VolumeController volumeController = this.adapter;
        PanelViewHolder panelViewHolder = this.holder;
        switch ( this.mode) {
            case 0: {

                // The brightness mode is read again on every event; only whether the press switched
                // it off is kept. Other
                // panels get -1, which never equals 1, so they never write the setting.
                isBrightnessDefault = modelVolumePanels.getPanelName().equals("Brightness") ? brightnessMode(volumeController.context.getContentResolver()) : -1;

                // A move only keeps the parent from intercepting; scaling and brightness writes
                // happen on press and release alone.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            // Repeating the request on every move stops an ancestor view from
                            // taking over the drag partway through.
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // ObjectAnimator given one value animates from the property's current
                        // value, so a release during the press animation shrinks from wherever the
                        // card had grown to, for example from 1.04 back to 1.0 over 300 ms.
                        ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.0f);
                        scaleXAnimator.setDuration(300L);
                        ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.0f);
                        scaleYAnimator.setDuration(300L);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                        animatorSet.start();

                        // Writes 1 only if the press of this gesture switched automatic brightness off.
                        if (modelVolumePanels.getPanelName().equals("Brightness") && autoBrightnessSuspended) {
                            // Worked case: the press reads 1, writes 0 and sets the flag; later
                            // moves read 0 and write nothing; this release writes 1 and clears the
                            // flag. Had the press read 0, the flag stays false and the manual
                            // setting is left alone.
                            Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 1);
                            autoBrightnessSuspended = false;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // In mode 0 the parent is told not to intercept before the press animation
                    // starts as well as after it.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // A value of 1.07 enlarges the card by 7 percent on both axes; scaleX and
                    // scaleY run together through one AnimatorSet.
                    ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.07f);
                    scaleXAnimator.setDuration(300L);
                    ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.07f);
                    scaleYAnimator.setDuration(300L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                    animatorSet.start();

                    // Only a press can switch automatic brightness off, since only here is the
                    // freshly read mode compared with 1.
                    if ("Brightness".equals(modelVolumePanels.getPanelName()) && isBrightnessDefault == 1) {
                        Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 0);
                        autoBrightnessSuspended = true;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                view.onTouchEvent(motionEvent);
                return true;
            }
            // Same as mode 0, except that the press asks the parent not to intercept only after
            // the animation and the brightness write.
            case 1: {

                // The mode is read on each event of this variant too, moves included, so the
                // exception from brightnessMode can surface on any of them.
                isBrightnessDefault = modelVolumePanels.getPanelName().equals("Brightness") ? brightnessMode(volumeController.context.getContentResolver()) : -1;

                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action != 1) {
                        if (action == 2) {
                            view.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.0f);
                        scaleXAnimator.setDuration(300L);
                        ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.0f);
                        scaleYAnimator.setDuration(300L);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                        animatorSet.start();

                        if (modelVolumePanels.getPanelName().equals("Brightness") && autoBrightnessSuspended) {
                            Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 1);
                            autoBrightnessSuspended = false;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.07f);
                    scaleXAnimator.setDuration(300L);
                    ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.07f);
                    scaleYAnimator.setDuration(300L);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                    animatorSet.start();

                    if (modelVolumePanels.getPanelName().equals("Brightness") && isBrightnessDefault == 1) {
                        Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 0);
                        autoBrightnessSuspended = true;
                    }
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                view.onTouchEvent(motionEvent);
                return true;
            }
            // Mode 2 adds a Do Not Disturb access check on press and move for the ring, system and
            // notification panels; other panels behave as in mode 0.
            case 2: {

                isBrightnessDefault = "Brightness".equals(modelVolumePanels.getPanelName())
                        ? brightnessMode(volumeController.context.getContentResolver()) : -1;
                switch (motionEvent.getAction()) {
                    case 0: {

                        switch (modelVolumePanels.getPanelName()) {
                            case "Ring Volume":
                            case "System Volume":
                            case "Notification Volume":
                                // Without access, the controller is asked to refresh its volumes
                                // and the parent is allowed to intercept; with access, the parent
                                // is kept from intercepting.
                                if (CommonUtils.isDndAccessGranted(volumeController.context)) {
                                    view.getParent().requestDisallowInterceptTouchEvent(true);
                                    break;
                                } else {
                                    volumeController.requestVolumeRefresh();
                                    view.getParent().requestDisallowInterceptTouchEvent(false);
                                    break;
                                }
                            default:
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                        }
                        ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.07f);
                        scaleXAnimator.setDuration(300L);
                        ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.07f);
                        scaleYAnimator.setDuration(300L);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                        animatorSet.start();

                        if ("Brightness".equals(modelVolumePanels.getPanelName()) && isBrightnessDefault == 1) {
                            Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 0);
                            autoBrightnessSuspended = true;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 1: {
                        // Release in mode 2 has no access check: it restores the scale and
                        // brightness for every panel.
                        ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.0f);
                        scaleXAnimator.setDuration(300L);
                        ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.0f);
                        scaleYAnimator.setDuration(300L);

                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                        animatorSet.start();

                        if ("Brightness".equals(modelVolumePanels.getPanelName()) && autoBrightnessSuspended) {
                            Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 1);
                            autoBrightnessSuspended = false;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    // On move the access check runs again, so without access each move event
                    // triggers another requestVolumeRefresh and leaves the parent free to take
                    // over the gesture.
                    case 2: {
                        switch (modelVolumePanels.getPanelName()) {
                            case "Ring Volume":
                            case "System Volume":
                            case "Notification Volume":
                                if (CommonUtils.isDndAccessGranted(volumeController.context)) {
                                    view.getParent().requestDisallowInterceptTouchEvent(true);
                                    break;
                                } else {
                                    volumeController.requestVolumeRefresh();
                                    view.getParent().requestDisallowInterceptTouchEvent(false);
                                    break;
                                }
                            default:
                                view.getParent().requestDisallowInterceptTouchEvent(true);
                                break;
                        }
                        break;
                    }
                }
                view.onTouchEvent(motionEvent);
                return true;
            }
            // Any mode other than 0, 1 and 2 gets the same press and release handling as mode 0,
            // but with 500 ms animations and no Do Not Disturb check.
            default: {

                isBrightnessDefault = "Brightness".equals(modelVolumePanels.getPanelName())
                        ? brightnessMode(volumeController.context.getContentResolver()) : -1;
                switch (motionEvent.getAction()) {
                    // The press in this variant asks the parent not to intercept only after
                    // animating and writing the brightness mode.
                    case 0: {
                        ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.07f);
                        scaleXAnimator.setDuration(500L);
                        ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.07f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.07f);
                        scaleYAnimator.setDuration(500L);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                        animatorSet.start();
                        if ("Brightness".equals(modelVolumePanels.getPanelName()) && isBrightnessDefault == 1) {
                            Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 0);
                            autoBrightnessSuspended = true;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 1: {
                        // At 500 ms instead of 300 ms, both the growth on press and the shrink on
                        // release run slower in this variant.
                        ObjectAnimator scaleXAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleX", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleX", 1.0f);
                        scaleXAnimator.setDuration(500L);
                        ObjectAnimator scaleYAnimator = index == 0 ? ObjectAnimator.ofFloat(panelViewHolder.secondaryCard, "scaleY", 1.0f) : ObjectAnimator.ofFloat(panelViewHolder.rootLayout, "scaleY", 1.0f);
                        scaleYAnimator.setDuration(500L);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
                        animatorSet.start();
                        if ("Brightness".equals(modelVolumePanels.getPanelName()) && autoBrightnessSuspended) {
                            Settings.System.putInt(volumeController.context.getContentResolver(), "screen_brightness_mode", 1);
                            autoBrightnessSuspended = false;
                        }
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    }
                    case 2:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                }
                view.onTouchEvent(motionEvent);
                return true;
            }

        }
    }

    /**
     * Reads the system brightness mode. A missing setting is not caught here: it ends the touch
     * handling with an unchecked exception.
     */
    private static int brightnessMode(ContentResolver contentResolver) {
        try {
            // Callers compare the result with 1, so any stored value other than 1 leaves the
            // brightness mode untouched at press.
            return Settings.System.getInt(contentResolver, "screen_brightness_mode");
        } catch (Settings.SettingNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
