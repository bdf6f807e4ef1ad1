package colors;

import bindings.EventBuilderState;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one swatch cell's binding and its adapter. The binding root becomes the item view.
 */
final public class ColorViewHolder extends RecyclerView.ViewHolder {

    public final ColorAdapter adapter;
    public final EventBuilderState binding;

    public ColorViewHolder(ColorAdapter colorAdapter, EventBuilderState viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.adapter = colorAdapter;
        this.binding = viewBinding;
    }
}
