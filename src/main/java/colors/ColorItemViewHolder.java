package colors;

import bindings.EventBuilderState;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one color row's binding and its adapter. The binding root becomes the item view.
 */
final public class ColorItemViewHolder extends RecyclerView.ViewHolder {

    public final ColorListAdapter adapter;
    public final EventBuilderState binding;

    public ColorItemViewHolder(ColorListAdapter colorListAdapter, EventBuilderState viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.adapter = colorListAdapter;
        this.binding = viewBinding;
    }
}
