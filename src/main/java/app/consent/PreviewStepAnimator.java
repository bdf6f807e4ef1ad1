/*
 * Runs the preview rows' step-back and step-forward animations through each view's
 * ViewPropertyAnimator. The four public entry points only pick a sign and pass it on: 1 moves
 * towards positive X and -1 towards negative X. slideOut and slideIn then offset the row by a
 * quarter of the RecyclerView's width. Every call first cancels whatever animation the view is
 * running, and a cancelled animation skips its end action. So a quick step back followed by a step
 * forward never leaves a pending action that hides a row that was just shown again.
 */
package app.consent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The step animations of the preview rows: a step back slides a row out and hides it, a step
 * forward shows it and slides it in. The plain variants move towards the end side, the
 * "Alternate" ones (panel handle on the other side) towards the start side.
 */
public final class PreviewStepAnimator {
    /**
     * Fixed length in ms of the slide in only. The slide out takes its length from the caller's
     * delay argument instead.
     */
    private static final long STEP_DURATION = 150L;

    private PreviewStepAnimator() {
    }

    public static void animateStepBack(RecyclerView recyclerView, View view, int delay) {
        slideOut(recyclerView, view, delay, 1f);
    }

    public static void animateStepBackAlternate(RecyclerView recyclerView, View view, int delay) {
        slideOut(recyclerView, view, delay, -1f);
    }

    public static void animateStepForward(RecyclerView recyclerView, View view) {
        slideIn(recyclerView, view, 1f);
    }

    public static void animateStepForwardAlternate(RecyclerView recyclerView, View view) {
        slideIn(recyclerView, view, -1f);
    }

    /**
     * delay is used directly as the animation duration in ms. Example: in a 400 px wide list with
     * side 1, the row moves 100 px towards positive X while fading to alpha 0. It is then set
     * INVISIBLE, not GONE, so it keeps its layout space.
     */
    private static void slideOut(RecyclerView recyclerView, final View view, int delay, float side) {
        view.animate().cancel();
        view.animate()
                .translationX(side * recyclerView.getWidth() / 4f)
                .alpha(0f)
                .setDuration(delay)
                .withEndAction(() -> view.setVisibility(View.INVISIBLE))
                .start();
    }

    private static void slideIn(RecyclerView recyclerView, View view, float side) {
        view.animate().cancel();
        // Puts the row at the offset slideOut ends on and makes it fully transparent before it
        // becomes visible. It therefore never flashes at its resting place before sliding back to
        // 0.
        view.setTranslationX(side * recyclerView.getWidth() / 4f);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().translationX(0f).alpha(1f).setDuration(STEP_DURATION).start();
    }
}
