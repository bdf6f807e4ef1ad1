/*
 * Holds one FAQ row's binding, roots the holder at the binding's root layout, and sends taps on
 * the item layout to a ClickActionListener with code 12, given the activity, the adapter and this
 * holder.
 */
package app.feedback;

import layouts.ItemFaqBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.volume.panel.ClickActionListener;

public final class FaqViewHolder extends RecyclerView.ViewHolder {
    public final ItemFaqBinding binding;

    public FaqViewHolder(FaqAdapter faqAdapter, ItemFaqBinding itemBinding) {
        super((ConstraintLayout) itemBinding.root);
        this.binding = itemBinding;
        ((ConstraintLayout) itemBinding.itemLayout).setOnClickListener(new ClickActionListener(12, faqAdapter.activity, faqAdapter, this));
    }
}
