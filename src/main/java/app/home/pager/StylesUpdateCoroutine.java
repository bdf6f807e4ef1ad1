/*
 * Coroutine body that merges a freshly loaded list of styles into NewHomePagerActivity and
 * reselects the current style. It removes from styleList the entries that StyleFilter mode 2
 * matches, appends the given list and notifies the adapter. It then reloads currentStyle through
 * CompatHelper and points selectedPosition and currentStyleIndex at a matching entry. Finally it
 * posts DelayedAction mode 5 to move the pager to that index.
 */
package app.home.pager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.compat.CompatHelper;
import kotlin.collections.CollectionsKt;
import app.styles.StyleFilter;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.newHome.NewHomePagerActivity;

public final class StylesUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewHomePagerActivity activity;
    public final List list;

    public StylesUpdateCoroutine(NewHomePagerActivity activity, List list, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StylesUpdateCoroutine(this.activity, this.list, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for the given continuation and runs its body directly. The body
        // never suspends, so it finishes within this call.
        StylesUpdateCoroutine coroutine = (StylesUpdateCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any activity state is changed.
        ResultKt.throwOnFailure(result);
        NewHomePagerActivity activity = this.activity;
        // Matching entries are removed in place before the new list is appended, so the kept
        // entries stay in order ahead of the added ones.
        activity.styleList.removeIf((new StyleFilter(2))::invoke);
        activity.styleList.addAll((Collection) this.list);
        RecyclerView.Adapter adapter = activity.adapter;
        if (adapter != null) {
            // The whole list is notified, since entries were removed and others appended.
            adapter.notifyDataSetChanged();
        }
        // currentStyle is reloaded after the list update, so the search below compares against the
        // saved style.
        activity.currentStyle = CompatHelper.loadStyles(activity);
        IntRange indices = CollectionsKt.getIndices(activity.styleList);
        ArrayList matchingPositions = new ArrayList<>();
        Iterator iterator = indices.iterator();
        while (true) {
            IntProgressionIterator indexIterator = (IntProgressionIterator) iterator;
            if (!indexIterator.hasNext()) {
                break;
            }
            Object next = indexIterator.next();
            int stylePosition = ((Number) next).intValue();
            ModelStyles style = (ModelStyles) activity.styleList.get(stylePosition);
            String currentName = null;
            String styleName = style != null ? style.getStyleName() : null;
            ModelStyles currentStyle = activity.currentStyle;
            if (currentStyle != null) {
                currentName = currentStyle.getStyleName();
            }
            // Names are compared with null equality. When no current style loads, entries with a
            // null name, and null entries, count as matches.
            if (Intrinsics.areEqual(styleName, currentName)) {
                matchingPositions.add(next);
            }
        }
        Iterator positionIterator = matchingPositions.iterator();
        // Each match overwrites both indices, so the last matching position wins; with no match,
        // both keep their old values. Example: names [A, B, A] with current style A give matches
        // [0, 2], and both indices become 2.
        while (positionIterator.hasNext()) {
            activity.selectedPosition = activity.currentStyleIndex = ((Number) positionIterator.next()).intValue();
        }
        // Posted to the pager's message queue, so the move runs after this call returns and uses
        // the index just set.
        activity.getBinding().pagerStyles.post(new DelayedAction(activity, 5));
        return Unit.INSTANCE;
    }
}
