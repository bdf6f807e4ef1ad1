/*
 * Holds one circle row of ColorAdapter, keeping the adapter and the binding so onBindViewHolder
 * can read the colors and the selected index.
 */
package colors;

import bindings.RowColorCircleBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

final public class ColorViewHolder extends RecyclerView.ViewHolder {

    public final ColorAdapter adapter;
    public final RowColorCircleBinding binding;

    public ColorViewHolder(ColorAdapter colorAdapter, RowColorCircleBinding viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.adapter = colorAdapter;
        this.binding = viewBinding;
    }
}
