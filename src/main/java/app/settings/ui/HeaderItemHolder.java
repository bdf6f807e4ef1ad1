/*
 * Keeps a simple-row binding for the settings list's header rows, with its root as the item view;
 * the adapter writes the header text into it.
 */
package app.settings.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.SimpleItemBinding;

public final class HeaderItemHolder extends RecyclerView.ViewHolder {
   public final SimpleItemBinding binding;

   public HeaderItemHolder(SimpleItemBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
   }
}
