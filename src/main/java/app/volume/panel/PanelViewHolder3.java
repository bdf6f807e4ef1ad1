package app.volume.panel;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PanelItemBinding;

public final class PanelViewHolder3 extends RecyclerView.ViewHolder {


    public final u5.k_2 lazyBinding;

    public PanelViewHolder3(PanelItemBinding binding) {
        super(binding.root);
        // Case 0 of DispatchLambda returns this same binding, which getBinding reads back.
        lazyBinding = t6.l_2.Z(new DispatchLambda(binding, 0));

    }

    public final PanelItemBinding getBinding() {
        return (PanelItemBinding) lazyBinding.getValue();
    }
}
