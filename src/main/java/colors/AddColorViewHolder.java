/*
 * Holds one trailing "add color" row of ColorListAdapter, keeping the adapter and the binding so
 * onBindViewHolder can attach its click listener to the root view.
 */
package colors;

import layouts.AddColorBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

final public class AddColorViewHolder extends RecyclerView.ViewHolder {

    public final ColorListAdapter adapter;
    public final AddColorBinding binding;

    public AddColorViewHolder(ColorListAdapter colorListAdapter, AddColorBinding viewBinding) {
        super((ConstraintLayout) viewBinding.root);
        this.adapter = colorListAdapter;
        this.binding = viewBinding;
    }
}
