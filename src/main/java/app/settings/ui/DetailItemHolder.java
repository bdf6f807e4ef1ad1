/*
 * Keeps a detail-row binding for the settings list, using its root as the item view so the adapter
 * can fill the row's fields.
 */
package app.settings.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cards.DetailItemBinding;

public final class DetailItemHolder extends RecyclerView.ViewHolder {
   public final DetailItemBinding binding;

   public DetailItemHolder(DetailItemBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
   }
}
