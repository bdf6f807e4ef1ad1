package app.volume.panel;

import android.view.View;

import androidx.core.view.ViewCompat;
import java.util.WeakHashMap;

/**
 * Every mode behaves identically. On focus gain, 1.0 is passed with the target view to ViewCompat.setTranslationZ; on
 * loss, 0.0 is passed. The target is fixed at construction and need not be the view whose focus
 * changed.
 */
public final class FocusAlphaListener implements View.OnFocusChangeListener {
    public final int mode;
    public final View target;

    public FocusAlphaListener(View target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View target = this.target;
        switch (this.mode) {
            case 0:
                if (hasFocus) {
                    ViewCompat.setTranslationZ(target, 1.0f);
                } else {
                    ViewCompat.setTranslationZ(target, 0.0f);
                }
                return;
            case 1:
                if (hasFocus) {
                    ViewCompat.setTranslationZ(target, 1.0f);
                } else {
                    ViewCompat.setTranslationZ(target, 0.0f);
                }
                return;
            case 2:
                if (hasFocus) {
                    ViewCompat.setTranslationZ(target, 1.0f);
                } else {
                    ViewCompat.setTranslationZ(target, 0.0f);
                }
                return;
            default:
                if (hasFocus) {
                    ViewCompat.setTranslationZ(target, 1.0f);
                } else {
                    ViewCompat.setTranslationZ(target, 0.0f);
                }
                return;
        }
    }
}
