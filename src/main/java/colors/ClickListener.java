/*
 * Click handler for ColorListAdapter rows, where the type given at construction decides which
 * adapter callback a click runs. Type 0 invokes onAddClicked with no arguments. Any other type
 * invokes onColorSelected with the adapter's current selectedPosition and true.
 */
package colors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

final public class ClickListener implements View.OnClickListener {

    public final ColorListAdapter owner;
    public final int type;

    public ClickListener(ColorListAdapter colorListAdapter, int type) {
        this.type = type;
        this.owner = colorListAdapter;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                ColorListAdapter instance = this.owner;
                Intrinsics.checkNotNullParameter(instance, "this$0");
                ((Function0) instance.onAddClicked).invoke();
                return;
            // The position is read from the adapter at click time, not fixed when the row was
            // bound. The remove button uses this type and is shown only on the row at
            // selectedPosition, so the reported position matches that row.
            default:
                ColorListAdapter adapter = this.owner;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                ((Function2) adapter.onColorSelected).invoke(adapter.selectedPosition, Boolean.TRUE);
                return;
        }
    }
}
