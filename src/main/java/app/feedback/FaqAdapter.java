/*
 * Shows question-and-answer pairs in a RecyclerView with at most one row expanded: the row whose
 * position equals selectedPosition shows its answer, and every other row binds collapsed.
 * onCreateViewHolder inflates each row and checks its views into a binding. onBindViewHolder fills
 * that binding from mList at the bound position. Clicks are wired in the view holder, which
 * receives this adapter.
 */
package app.feedback;

import layouts.ItemFaqBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.R;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.settings.feedback.FAQsActivity;

public final class FaqAdapter extends RecyclerView.Adapter {

    public final FAQsActivity activity;

    /**
     * Each element is a Pair holding the question in first and the answer in second.
     */
    public final ArrayList mList;

    /**
     * -1 means no row is expanded, because no position equals it.
     */
    public int selectedPosition;
    public int lastPosition;


    public FaqAdapter(FAQsActivity faQsActivity, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "mList");
        this.activity = faQsActivity;
        this.mList = arrayList;
        this.selectedPosition = -1;
        this.lastPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.mList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FaqViewHolder faqViewHolder = (FaqViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(faqViewHolder, "holder");
        // getItemViewType is not overridden here, so every row has the default type 0 and is
        // bound.
        if (faqViewHolder.getItemViewType() == 0) {
            ItemFaqBinding binding = faqViewHolder.binding;
            ((TextView) binding.questionText).setText((CharSequence) ((Pair) this.mList.get(i)).getFirst());
            ((TextView) binding.answerText).setText((CharSequence) ((Pair) this.mList.get(i)).getSecond());
            // The selected row shows its answer (0 is VISIBLE) with one arrow image and returns
            // before the collapse code. Other rows hide the answer (8 is GONE) and use the other
            // arrow image.
            if (i == this.selectedPosition) {
                ((TextView) binding.answerText).setVisibility(0);
                ((ImageView) binding.arrowImage).setImageResource(2131231285);
                return;
            }
            ((TextView) binding.answerText).setVisibility(8);
            ((ImageView) binding.arrowImage).setImageResource(2131231286);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        View inflate = from.inflate(2131558526, viewGroup, false);
        // i2 holds the id being looked up at each step, so a failed check reports that first
        // missing view by name.
        int i2 = R.id.iV_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iV_arrow);
        if (imageView != null) {
            i2 = 2131362211;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131362211);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i2 = R.id.rltInfo;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.rltInfo)) != null) {
                    i2 = R.id.txtDiv;
                    View divider = ViewBindings.findChildViewById(inflate, R.id.txtDiv);
                    if (divider != null) {
                        i2 = R.id.txtInfo;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.txtInfo);
                        if (textView2 != null) {
                            ItemFaqBinding binding = new ItemFaqBinding(constraintLayout, imageView, textView, constraintLayout, divider, textView2);
                            return new FaqViewHolder(this, binding);
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
