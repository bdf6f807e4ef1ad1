/*
 * Holds one color row of ColorListAdapter, keeping the adapter and the binding so onBindViewHolder
 * can set the color, the row click and the remove button.
 */
package colors;

import bindings.RowColorListBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

final public class ColorItemViewHolder extends RecyclerView.ViewHolder {

    public final ColorListAdapter adapter;
    public final RowColorListBinding binding;

    public ColorItemViewHolder(ColorListAdapter colorListAdapter, RowColorListBinding viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.adapter = colorListAdapter;
        this.binding = viewBinding;
    }
}
