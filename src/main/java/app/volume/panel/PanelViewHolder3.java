/*
 * Holds a panel row and exposes its binding through a Lazy that simply returns the binding passed
 * in.
 */
package app.volume.panel;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PanelItemBinding;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PanelViewHolder3 extends RecyclerView.ViewHolder {


    public final Lazy lazyBinding;

    public PanelViewHolder3(PanelItemBinding binding) {
        super(binding.root);
        // DispatchLambda case 0 returns this same binding, so getBinding never builds anything
        // new.
        lazyBinding = LazyKt.lazy(new DispatchLambda(binding, 0));

    }

    public final PanelItemBinding getBinding() {
        return (PanelItemBinding) lazyBinding.getValue();
    }
}
