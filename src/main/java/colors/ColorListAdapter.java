/*
 * Editable color list for a RecyclerView. Each row shows a color, and the row at selectedPosition
 * also shows its remove button. Unless colorType is 1, an extra "add" row follows the colors. The
 * add row is view type 2, found by position equal to colors.size(), and every other row is type 1.
 * Row clicks go to ItemClickListener, the remove button to ClickListener type 1, which calls
 * onColorSelected with selectedPosition and true, and the add row to ClickListener type 0, which
 * calls onAddClicked. setColors must run before the RecyclerView queries the adapter.
 */
package colors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import anim.AnimatorSetFactory;

import app.feedback.ItemClickListener;

import bindings.RowColorListBinding;

import layouts.AddColorBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

final public class ColorListAdapter extends RecyclerView.Adapter {

    /**
     * The row showing its remove button. It is also the position passed to onColorSelected when
     * that button is clicked, and it is not checked against the list size here.
     */
    public int selectedPosition;

    public final int colorType;

    /**
     * This is the caller's list object itself, not a copy, so outside changes appear here after a
     * notify.
     */
    public ArrayList colors;
    public final Lambda onAddClicked;
    public final Lambda onRemoveClicked;
    public final Lambda onColorSelected;

    public ColorListAdapter(int type, Function2 onColorSelectListener,
        Function0 onAddClickListener,
        Function2 onRemoveColorListener) {
        AnimatorSetFactory.checkParameter(type, "colorType");
        this.colorType = type;
        this.onColorSelected = (Lambda) onColorSelectListener;
        this.onAddClicked = (Lambda) onAddClickListener;
        this.onRemoveClicked = (Lambda) onRemoveColorListener;
    }

    // Accessors for the drag callback (dragdrop.DragDropCallback), which reorders colors and reports
    // the new order through onRemoveClicked.
    public final ArrayList getColors() {
        return this.colors;
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public final Function2 getOnRemoveClicked() {
        return (Function2) this.onRemoveClicked;
    }

    public final void setColors(ArrayList selectedColorsList, int selectedColorPosition) {
        Intrinsics.checkNotNullParameter(selectedColorsList, "selectedColorsList");
        // Only the fields are updated here. No notify is issued, so the views refresh only when
        // the caller notifies the adapter.
        this.selectedPosition = selectedColorPosition;
        this.colors = new ArrayList();
        // The new ArrayList on the line above is replaced at once, so colors ends up as the
        // caller's list.
        this.colors = selectedColorsList;
    }

    @Override
    public int getItemCount() {
        // With type 1 the count is the list size. For example, 3 colors give 3 items here and 4 in
        // the other branch.
        if (this.colorType == 1) {
            ArrayList list = this.colors;
            Intrinsics.checkNotNull(list);
            return list.size();
        }
        ArrayList list = this.colors;
        Intrinsics.checkNotNull(list);

        // The extra last item is the "add color" entry.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        ArrayList list = this.colors;
        Intrinsics.checkNotNull(list);

        // When colorType is 1, the count equals the size, so type 2 is never requested.
        return position == list.size() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // Dispatching on view type keeps each holder cast matched to what onCreateViewHolder built
        // for that type.
        if (this.getItemViewType(position) == 1) {
            ArrayList list = this.colors;
            Intrinsics.checkNotNull(list);

            Object object = list.get(position);
            Intrinsics.checkNotNullExpressionValue(object, "mColorsList!![position]");

            int intValue = ((Number) object).intValue();

            final RowColorListBinding binding = ((ColorItemViewHolder) viewHolder).binding;
            ((TextView) binding.colorView).setBackgroundColor(intValue);

            ColorListAdapter adapter = ((ColorItemViewHolder) viewHolder).adapter;
            // The row click captures this row's own position at bind time.
            final ItemClickListener listener2 = new ItemClickListener(adapter, position, 2);
            ((ConstraintLayout) binding.root).setOnClickListener(listener2);

            // ClickListener type 1 reports selectedPosition rather than this row's position. The
            // two agree because the button is visible only on that row.
            final ClickListener listener3 = new ClickListener(adapter, 1);
            ((ImageView) binding.removeButton).setOnClickListener(listener3);

            // Both branches set visibility because holders are recycled between rows.
            if (adapter.selectedPosition == position) {
                ((ImageView) binding.removeButton).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) binding.removeButton).setVisibility(View.GONE);
            }
        } else {
            // Only the add row reaches this branch.
            AddColorBinding binding2 = ((AddColorViewHolder) viewHolder).binding;
            ConstraintLayout rootView = (ConstraintLayout) binding2.root;

            ClickListener listener = new ClickListener(((AddColorViewHolder) viewHolder).adapter, 0);
            rootView.setOnClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // Both layouts are inflated for every new holder, whatever viewType is, and the one that
        // viewType does not pick is discarded.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558739, viewGroup, false);
        int missingId = 2131362050;
        ImageView closeView = (ImageView) ViewBindings.findChildViewById(itemView, 2131362050);
        if (closeView != null) {
            missingId = 2131362072;
            TextView fillView = (TextView) ViewBindings.findChildViewById(itemView, 2131362072);
            if (fillView != null) {
                final RowColorListBinding viewBinding = new RowColorListBinding((ConstraintLayout) itemView, closeView, fillView);

                View addView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558451, viewGroup, false);
                // The add layout must contain this child. If it does not, creation fails with the
                // child's resource name even when a color row was requested.
                if ((ImageView) ViewBindings.findChildViewById(addView, 2131362072) == null) {
                    String resourceName = addView.getResources().getResourceName(2131362072);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                AddColorBinding viewBinding2 = new AddColorBinding((ConstraintLayout) addView);
                // viewType 1 gives a color holder, and any other value gives the add holder.
                return viewType == 1 ? new ColorItemViewHolder(this, viewBinding) : new AddColorViewHolder(this, viewBinding2);
            }
        }
        // Reached when the color row layout lacks a required child. missingId holds the id of the
        // lookup that failed.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
