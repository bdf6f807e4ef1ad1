/*
 * A click listener for a shortcut view. It first invokes the supplied callback, then calls
 * CompatHelper.runShortcutAction with the accessibility service, audio manager, image view and
 * shortcut model it was built with. Each click repeats both steps, and nothing is cached between
 * clicks.
 */
package app.billing;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

import app.compat.CompatHelper;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelShortcuts;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.services.VolumeAccessibilityService;

public final class ShortcutClickListener implements View.OnClickListener {
    public final AudioManager audioManager;
    public final Function0 callback;
    public final ImageView imageView;
    /**
     * Selects a branch in onClick. Both branches run the same two steps in the same order with the
     * same arguments, so every value gives identical behaviour.
     */
    public final int mode;
    public final ModelShortcuts shortcuts;
    public final VolumeAccessibilityService service;

    public ShortcutClickListener(Function0 zeroArgFunction, VolumeAccessibilityService volumeAccessibilityService, AudioManager audioManager, ModelShortcuts modelShortcuts, ImageView imageView, int i) {
        this.mode = i;
        this.callback = zeroArgFunction;
        this.service = volumeAccessibilityService;
        this.audioManager = audioManager;
        this.shortcuts = modelShortcuts;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The callback runs before the shortcut action. If the callback throws, the action
                // is skipped for that click.
                this.callback.invoke();
                AudioManager audioManager = this.audioManager;
                ModelShortcuts shortcuts = this.shortcuts;
                ImageView imageView = this.imageView;
                // The service, audio manager and view are passed exactly as given to the
                // constructor; none of them is checked for null here.
                CompatHelper.runShortcutAction(this.service, audioManager, imageView, shortcuts);
                return;
            default:
                this.callback.invoke();
                AudioManager audioManager2 = this.audioManager;
                ModelShortcuts shortcuts2 = this.shortcuts;
                ImageView imageView2 = this.imageView;
                CompatHelper.runShortcutAction(this.service, audioManager2, imageView2, shortcuts2);
                return;
        }
    }
}
