package overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Animator listener that R8 merged from lambdas: kind picks the lambda. Kind 2 chains the pulse
 * highlight of the preferences screen (target is the PulseHighlightView): when the highlight
 * has moved into place, its padding animation starts.
 */
public final class AnimatorChainListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Animator next;
    public final Object target;

    public AnimatorChainListener(int kind, Animator next, Object target) {
        this.kind = kind;
        this.next = next;
        this.target = target;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 2:
                this.next.start();
                return;
            default:
                return;
        }
    }
}
