/*
 * Tests whether a style in the home pager list is a saved custom style, so those entries can be
 * removed before a fresh list is appended.
 */
package app.styles;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

/**
 * A predicate over the home pager's style list. Kind 2 matches the saved (custom) styles, which
 * StylesUpdateCoroutine drops before it appends the list the database emits again.
 */
public final class StyleFilter {
    public final int kind;

    public StyleFilter(int kind) {
        this.kind = kind;
    }

    public final boolean invoke(Object item) {
        // Every kind reaches the default branch, so the result depends only on the item. A null
        // item never matches.
        switch (this.kind) {
            default:
                ModelStyles style = (ModelStyles) item;
                return style != null && style.isCustomStyle();
        }
    }
}
