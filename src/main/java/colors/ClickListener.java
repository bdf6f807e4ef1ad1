package colors;

import H5.p_2;

import H5.a_2;

import I5.i;

import android.view.View;

/**
 * One listener for two actions. Type 0 runs the add callback. Any other type reports
 * selectedPosition together with true.
 */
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
                i.e(instance, "this$0");
                ((a_2) instance.onAddClicked).invoke();
                return;
            default:
                ColorListAdapter adapter = this.owner;
                i.e(adapter, "this$0");
                ((p_2) adapter.onColorSelected).invoke(adapter.selectedPosition, Boolean.TRUE);
                return;
        }
    }
}
