/*
 * Keeps a simple-row binding for the settings list's icon row, with its root as the item view; the
 * adapter animates its icon and wires its click.
 */
package app.settings.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.SimpleItemBinding;

public final class IconItemHolder extends RecyclerView.ViewHolder {
   public final SimpleItemBinding binding;

   public IconItemHolder(SimpleItemBinding binding) {
      super((ConstraintLayout) binding.root);
      this.binding = binding;
   }
}
