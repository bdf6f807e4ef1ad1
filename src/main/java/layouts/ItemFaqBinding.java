/*
 * Holds one FAQ row's views, all passed into the public constructor and kept in final fields.
 */
package layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_faq, one question/answer row. FaqAdapter inflates the layout and looks the
 * views up; itemLayout is the root again, the row's click target.
 */
public final class ItemFaqBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView arrowImage;
    public final TextView questionText;
    public final ConstraintLayout itemLayout;
    /**
     * divider is typed as a plain View, so any view kind satisfies it.
     */
    public final View divider;
    public final TextView answerText;

    /**
     * The six arguments come in a fixed order. questionText and answerText are both TextViews, so
     * swapping them compiles but shows each row's question and answer in each other's places.
     */
    public ItemFaqBinding(ConstraintLayout root, ImageView arrowImage, TextView questionText, ConstraintLayout itemLayout, View divider, TextView answerText) {
        this.root = root;
        this.arrowImage = arrowImage;
        this.questionText = questionText;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.answerText = answerText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the first constructor argument as a ConstraintLayout, so callers need no cast.
        return this.root;
    }
}
