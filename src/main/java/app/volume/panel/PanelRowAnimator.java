/*
 * Static helpers that hide or show one list row with the row's ViewPropertyAnimator. A hide
 * animates for the given duration and ends in hide's listener, which sets the row GONE and
 * restores its properties. A show first sets the start values, makes the row VISIBLE, and animates
 * it to rest over SHOW_DURATION. The recyclerView parameter is read only by the sideways pair, for
 * the list width.
 */
package app.volume.panel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row animations of the panel lists, used by the step runnables that collapse and expand a
 * panel one row at a time. A hidden row ends GONE, so the list closes up behind it, and its
 * translation, scale and alpha are put back for the next time it is shown. Horizontal panels
 * (positions 6 and 15) slide rows sideways; the others slide them up, or, when the panel shows
 * its handle, fold them towards their top edge.
 */
public final class PanelRowAnimator {
    /**
     * In milliseconds: every show, and the sideways hide, lasts this long.
     */
    public static final long SHOW_DURATION = 160L;

    private PanelRowAnimator() {
    }

    /**
     * Slides the row up over its own height while fading it out.
     */
    public static void hideRow(RecyclerView recyclerView, View row, int duration) {
        // The height is read when the call is made, so a row 48 px tall moves to -48 px.
        hide(row.animate().translationY(-row.getHeight()).alpha(0f), row, duration);
    }

    public static void showRow(RecyclerView recyclerView, View row) {
        // The start values are set before show makes the row visible, so the row is never seen at
        // rest first.
        row.setTranslationY(-row.getHeight());
        row.setAlpha(0f);
        show(row.animate().translationY(0f).alpha(1f), row);
    }

    /**
     * Folds the row towards its top edge while fading it out.
     */
    public static void hideRowByHandle(RecyclerView recyclerView, View row, int duration) {
        // With the pivot on the top edge, scaleY shrinks the row upwards instead of about its
        // centre.
        row.setPivotY(0f);
        hide(row.animate().scaleY(0f).alpha(0f), row, duration);
    }

    public static void showRowByHandle(RecyclerView recyclerView, View row) {
        row.setPivotY(0f);
        row.setScaleY(0f);
        row.setAlpha(0f);
        show(row.animate().scaleY(1f).alpha(1f), row);
    }

    /**
     * Slides the row of a horizontal panel out to the start of the list while fading it out.
     */
    public static void hideRowSideways(RecyclerView recyclerView, View row) {
        // The row moves by the whole list width, for example 1080 px, so a row inside the list
        // ends past its start edge.
        hide(row.animate().translationX(-recyclerView.getWidth()).alpha(0f), row, (int) SHOW_DURATION);
    }

    public static void showRowSideways(RecyclerView recyclerView, View row) {
        row.setTranslationX(-recyclerView.getWidth());
        row.setAlpha(0f);
        show(row.animate().translationX(0f).alpha(1f), row);
    }

    private static void hide(ViewPropertyAnimator animator, View row, int duration) {
        animator.setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is cleared first so it does not fire again for the row's next
                // animation.
                row.animate().setListener(null);
                row.setVisibility(View.GONE);
                // The reset runs after GONE, so restoring the values is never visible.
                reset(row);
            }
        }).start();
    }

    private static void show(ViewPropertyAnimator animator, View row) {
        row.setVisibility(View.VISIBLE);
        // setListener(null) drops any hide listener still on the row's animator, so this show is
        // not followed by the GONE-and-reset step.
        animator.setDuration(SHOW_DURATION).setListener(null).start();
    }

    private static void reset(View row) {
        // These helpers never change scaleX, so only scaleY needs restoring.
        row.setTranslationX(0f);
        row.setTranslationY(0f);
        row.setScaleY(1f);
        row.setAlpha(1f);
    }
}
