/*
 * Runnable that is posted to a view so the activity's selected-colors list adapter is told its
 * data changed after the current UI work finishes. ColorChangeHandler posts it with cases 2, 3 and
 * 4 right after calling setColors on the same adapter.
 */
package app.colorpicker.ui;

import colors.ColorListAdapter;

import com.custom.colorpicker.MyActivity;
import kotlin.jvm.internal.Intrinsics;

public final class NotifyAdapterRunnable implements Runnable {
    /**
     * Selects the switch branch in run; the value is used only for that choice.
     */
    public final int caseIndex;
    public final MyActivity activity;

    public NotifyAdapterRunnable(MyActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyActivity myActivity = this.activity;
        // Every case, including any value outside 0 to 5 that falls to default, does the same
        // thing: check the activity reference, then call notifyDataSetChanged. caseIndex therefore
        // does not change the result.
        switch (caseIndex) {
            case 0: {
                int flag = MyActivity.defaultFlag;
                // checkNotNullParameter throws a NullPointerException if the activity reference is
                // null.
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                // The adapter is read when the runnable executes, not when it is posted, so it has
                // to be set by then; a null adapter throws UninitializedPropertyAccessException
                // naming selectedColorsListAdapter.
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(myActivity, "this$0");
                ColorListAdapter adapter = myActivity.selectedColorsListAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedColorsListAdapter");
                    throw null;
                }
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
