/*
 * A pre-draw listener that acts on target according to kind. Kind 2 casts target to
 * AppSettingsActivity and unregisters itself from the settings list's tree observer during its
 * first callback. Every kind returns true, so no frame is ever cancelled.
 */
package app.view;

import android.view.ViewTreeObserver;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.AppSettingsActivity;

/**
 * Pre-draw listener that R8 merged from lambdas: target is the screen, kind picks the lambda. Kind
 * 2 is the settings list of AppSettingsActivity: on its first draw the listener takes itself off
 * the list and lets the frame be drawn.
 */
public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {
    public final Object target;
    public final int kind;

    public PreDrawDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.kind) {
            case 2:
                ((AppSettingsActivity) this.target).getBinding().settingsList.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            default:
                return true;
        }
    }
}
