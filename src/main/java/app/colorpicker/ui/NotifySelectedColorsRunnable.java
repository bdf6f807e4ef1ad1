/*
 * Tells the activity's colorAdapter that its whole data set has changed. ColorSelectedCallback
 * posts it to selectedColorsRecyclerView, so it runs after setColors has stored the new list.
 * Every kind performs the same refresh. Every kind except 3 first checks that activity is not
 * null, and fails with a message naming this$0 if it is. It throws
 * UninitializedPropertyAccessException if colorAdapter was never set.
 */
package app.colorpicker.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.custom.colorpicker.ColorPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotifySelectedColorsRunnable implements Runnable {
    /**
     * Values 0 to 5 and every other value all end in notifyDataSetChanged. ColorSelectedCallback
     * passes 0, 1 or 2.
     */
    public final int kind;
    public final ColorPickerActivity activity;

    @Override
    public final void run() {
        // notifyDataSetChanged rebinds every visible row, so the adapter must already hold the
        // updated list when this runs.
        RecyclerView.Adapter adapter;
        switch (this.kind) {
            case 0:
                ColorPickerActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                adapter = activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
            case 1:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                adapter = activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
            case 2:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                adapter = activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
            case 3:
                // Kind 3 skips the null check on activity, so a null activity shows up as a
                // NullPointerException on this field read instead.
                adapter = this.activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
            case 4:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                adapter = activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
            case 5:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                adapter = activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                adapter = activity.colorAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                return;
        }
    }

    /**
     * activity must be non-null for the refresh to run; kind only picks the branch in run.
     */
    public NotifySelectedColorsRunnable(ColorPickerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
