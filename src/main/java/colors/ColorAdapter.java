/*
 * Shows a list of color ints as circle rows in a RecyclerView and tracks one selected index, drawn
 * as a visible frame on that row. colors must be set before the RecyclerView asks for the count or
 * binds, because both go through Kotlin null checks that throw on null. selectColor matches hex
 * text against each color's RGB part and refreshes the old and new rows. Row clicks go to
 * ItemClickListener with this adapter and the bound position.
 */
package colors;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import app.feedback.ItemClickListener;

import bindings.RowColorCircleBinding;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.custom.colorpicker.custom.CircleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

final public class ColorAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no row is selected. onBindViewHolder shows the frame only on the row whose position
     * equals this value.
     */
    public int selectedIndex;

    /**
     * Boxed color ints. This must be non-null before any count, bind or selectColor call.
     */
    public ArrayList colors;

    public final Function1 onSelectListener;

    public ColorAdapter(Function1 onSelectListener) {
        this.onSelectListener = onSelectListener;
        this.selectedIndex = -1;
    }

    // Clears the current selection and selects every color whose "#RRGGBB" code equals the given text.
    public final void selectColor(String str) {
        // Refreshes the previously selected row before the index is reset, so that row is rebound
        // without its frame.
        this.notifyItemChanged(this.selectedIndex);
        this.selectedIndex = -1;
        // An empty string leaves nothing selected.
        if (str.length() != 0) {

            int index = 0;
            ArrayList arrayList = this.colors;
            Intrinsics.checkNotNull(arrayList);
            Iterator iterator = arrayList.iterator();

            while (iterator.hasNext()) {
                int next = ((Number) iterator.next()).intValue();
                int nextIndex = index + 1;
                // This is a guard from Kotlin's indexed iteration. The counter can only go
                // negative after int overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Drops the alpha byte so only six RGB hex digits are compared. For example,
                // 0xFF3366CC becomes 0x3366CC and formats as "#3366CC". The digits are uppercase,
                // so "#3366cc" does not match.
                next = next & 0xffffff;
                final Object[] objArr = {next};
                if (String.format("#%06X", Arrays.copyOf(objArr, objArr.length)).equals(str)) {
                    // With duplicate colors, each match is refreshed but selectedIndex ends on the
                    // last one, so only that row shows the frame.
                    this.selectedIndex = index;
                    this.notifyItemChanged(index);
                }
                index = nextIndex;
            }

        }
    }

    @Override
    public int getItemCount() {
        ArrayList arrayList = this.colors;
        Intrinsics.checkNotNull(arrayList);
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        RowColorCircleBinding binding = holder.binding;
        CircleView circleView = (CircleView) binding.circleView;

        ArrayList colorsList = holder.adapter.colors;
        Intrinsics.checkNotNull(colorsList);

        Object object = colorsList.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "mColorsList!![position]");

        // The stored int is used directly as the background color, alpha included.
        circleView.setBackgroundColor(((Number) object).intValue());
        // The listener captures the position at bind time, so a row that moves keeps its old
        // position until it is rebound.
        final ItemClickListener listener = new ItemClickListener(holder.adapter, position, 1);
        ((ConstraintLayout) binding.root).setOnClickListener(listener);

        // Visibility is set in both branches because a recycled holder may still show the frame
        // from an earlier row.
        if (holder.adapter.selectedIndex == position) {
            ((FrameLayout) binding.selectedFrame).setVisibility(View.VISIBLE);
        } else {
            ((FrameLayout) binding.selectedFrame).setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // missingId tracks which child lookup is in progress, so the exception below names the
        // view that was absent.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131558738, viewGroup, false);
        int missingId = 2131362101;
        CircleView circleView = (CircleView) ViewBindings.findChildViewById(itemView, 2131362101);
        if (circleView != null) {
            missingId = 2131362353;
            FrameLayout selectedFrame = (FrameLayout) ViewBindings.findChildViewById(itemView, 2131362353);
            if (selectedFrame != null) {
                RowColorCircleBinding viewBinding = new RowColorCircleBinding((ConstraintLayout) itemView, circleView, selectedFrame);
                return new ColorViewHolder(this, viewBinding);
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
