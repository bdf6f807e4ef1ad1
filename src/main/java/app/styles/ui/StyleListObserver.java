/*
 * Reacts to each emitted style list by rebuilding the list screen. It stores the list on the
 * fragment, gives the RecyclerView a vertical LinearLayoutManager and a fresh StylesAdapter built
 * from the list and the fragment's topStyles, scrolls to a remembered position, and turns off
 * nested scrolling. Mode 0 serves StylesFragment and scrolls to the view model's selected
 * position. The other mode serves StyleListFragment. It also switches between the list and an
 * empty view, moves selectedPosition to the last entry on the selected style's panel position, and
 * loads a native ad only for lists of three or more.
 */
package app.styles.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemLayoutBinding;

import detail.DetailItemBinding;

import app.ads.AdManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.home.pager.StylesAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

public final class StyleListObserver implements Observer {

    // Mode 0 feeds a StylesFragment, any other mode a StyleListFragment
    public StyleListObserver(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.mode) {
            case 0:
                // The cast assumes the LiveData emits an ArrayList. checkNotNullParameter throws
                // on a null emission.
                ArrayList mDataList = (ArrayList) data;
                Intrinsics.checkNotNullParameter(mDataList, "mDataList");
                StylesFragment stylesFragment = (StylesFragment) this.fragment;
                // The list is stored even when the view binding is already gone, so the fragment's
                // data stays current.
                stylesFragment.styleList = mDataList;
                ItemLayoutBinding itemBinding = stylesFragment.binding;
                if (itemBinding != null) {
                    RecyclerView recyclerView = (RecyclerView) itemBinding.recyclerView;
                    stylesFragment.getContext();
                    // Orientation 1 is vertical, and reverse layout is off.
                    recyclerView.setLayoutManager(new LinearLayoutManager(stylesFragment.getContext(), 1, false));
                }
                ArrayList arrayList = stylesFragment.styleList;
                ArrayList arrayList2 = stylesFragment.topStyles;
                Context requireContext = stylesFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // A new adapter is built on every emission instead of updating the old one. It is
                // kept on the fragment so StyleSelectAction and StyleSaveAction can refresh single
                // rows through it.
                StylesAdapter stylesAdapter = new StylesAdapter(arrayList, arrayList2, requireContext, stylesFragment);
                stylesFragment.adapter = stylesAdapter;
                ItemLayoutBinding itemBinding2 = stylesFragment.binding;
                if (itemBinding2 != null) {
                    ((RecyclerView) itemBinding2.recyclerView).setAdapter(stylesAdapter);
                }
                ItemLayoutBinding itemBinding3 = stylesFragment.binding;
                if (itemBinding3 != null) {
                    RecyclerView recyclerView2 = (RecyclerView) itemBinding3.recyclerView;
                    // viewModel is assigned in onViewCreated before the LiveData is observed, so
                    // this throws only when an emission arrives before that.
                    StylesViewModel stylesViewModel = stylesFragment.viewModel;
                    if (stylesViewModel != null) {
                        recyclerView2.smoothScrollToPosition(stylesViewModel.getSelectedPosition());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                ItemLayoutBinding itemBinding4 = stylesFragment.binding;
                if (itemBinding4 != null) {
                    ((RecyclerView) itemBinding4.recyclerView).setNestedScrollingEnabled(false);
                    break;
                }
                break;
            default:
                // The data is cast to List first and to ArrayList only after it is known to be
                // non-empty.
                List mDataList2 = (List) data;
                Intrinsics.checkNotNullParameter(mDataList2, "mDataList");
                Collection collection = (Collection) mDataList2;
                StyleListFragment listFragment = (StyleListFragment) this.fragment;
                // An empty list leaves styleList untouched, keeps the previous adapter, and shows
                // only the empty view.
                if (!collection.isEmpty()) {
                    ArrayList styleList = (ArrayList) mDataList2;
                    listFragment.styleList = styleList;
                    DetailItemBinding detailItemBinding = listFragment.binding;
                    if (detailItemBinding != null) {
                        RecyclerView recyclerView3 = (RecyclerView) detailItemBinding.recyclerView;
                        listFragment.getContext();
                        recyclerView3.setLayoutManager(new LinearLayoutManager(listFragment.getContext(), 1, false));
                    }
                    ArrayList arrayList3 = listFragment.styleList;
                    ArrayList arrayList4 = listFragment.topStyles;
                    Context requireContext2 = listFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                    // Unlike mode 0, this adapter is not stored on the fragment.
                    StylesAdapter stylesAdapter2 = new StylesAdapter(arrayList3, arrayList4, requireContext2, listFragment);
                    DetailItemBinding detailItemBinding2 = listFragment.binding;
                    if (detailItemBinding2 != null) {
                        ((RecyclerView) detailItemBinding2.recyclerView).setAdapter(stylesAdapter2);
                    }
                    DetailItemBinding detailItemBinding3 = listFragment.binding;
                    if (detailItemBinding3 != null) {
                        ((RecyclerView) detailItemBinding3.recyclerView).smoothScrollToPosition(listFragment.selectedPosition);
                    }
                    DetailItemBinding detailItemBinding4 = listFragment.binding;
                    if (detailItemBinding4 != null) {
                        ((RecyclerView) detailItemBinding4.recyclerView).setNestedScrollingEnabled(false);
                    }
                    ModelStyles modelStyles = listFragment.selectedStyle;
                    if (modelStyles != null) {
                        // Find the index of the last style on the same panel position as the selected one
                        IntRange indices = CollectionsKt.getIndices(collection);
                        ArrayList arrayList5 = new ArrayList();
                        Iterator it = indices.iterator();
                        // Every index whose item has the selected style's panel position is
                        // collected. A null item yields a null position, so it never matches the
                        // non-null selected style.
                        while (true) {
                            IntProgressionIterator indexIterator = (IntProgressionIterator) it;
                            if (!indexIterator.hasNext()) {
                                break;
                            }
                            Object next = indexIterator.next();
                            ModelStyles modelStyles2 = (ModelStyles) styleList.get(((Number) next).intValue());
                            Integer panelPosition = modelStyles2 != null ? Integer.valueOf(modelStyles2.getPanelPosition()) : null;
                            ModelStyles modelStyles3 = listFragment.selectedStyle;
                            if (Intrinsics.areEqual(panelPosition, modelStyles3 != null ? Integer.valueOf(modelStyles3.getPanelPosition()) : null)) {
                                arrayList5.add(next);
                            }
                        }
                        Iterator it2 = arrayList5.iterator();
                        // Each match overwrites selectedPosition, so the last one wins. For
                        // example, panel positions [3, 5, 3] with a selected panel position of 3
                        // collect indices 0 and 2, and selectedPosition becomes 2. With no match
                        // it keeps its old value.
                        while (it2.hasNext()) {
                            listFragment.selectedPosition = ((Number) it2.next()).intValue();
                        }
                    }
                    DetailItemBinding detailItemBinding5 = listFragment.binding;
                    if (detailItemBinding5 != null) {
                        ((RecyclerView) detailItemBinding5.recyclerView).setVisibility(0);
                    }
                    DetailItemBinding detailItemBinding6 = listFragment.binding;
                    if (detailItemBinding6 != null) {
                        ((RecyclerView) detailItemBinding6.recyclerView).smoothScrollToPosition(listFragment.selectedPosition);
                    }
                    DetailItemBinding detailItemBinding7 = listFragment.binding;
                    if (detailItemBinding7 != null) {
                        ((TextView) detailItemBinding7.emptyView).setVisibility(8);
                    }
                    // The ad is shown only for lists of three or more items. A list of two hides
                    // the ad container instead.
                    if (styleList.size() >= 3) {
                        AdManager adManager = (AdManager) listFragment.adManager.getValue();
                        Context requireContext3 = listFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                        DetailItemBinding detailItemBinding8 = listFragment.binding;
                        FrameLayout frameLayout = detailItemBinding8 != null ? (FrameLayout) detailItemBinding8.adContainer : null;
                        // Throws NullPointerException when the binding is null, before any ad is
                        // requested.
                        Intrinsics.checkNotNull(frameLayout);
                        // Uses the same placement key that StylesFragment uses for its native ad.
                        adManager.loadNativeAd(requireContext3, 2131558671, frameLayout, "NATIVE_ALL_STYLES");
                        break;
                    } else {
                        DetailItemBinding detailItemBinding9 = listFragment.binding;
                        if (detailItemBinding9 != null) {
                            ((FrameLayout) detailItemBinding9.adContainer).setVisibility(8);
                            break;
                        }
                    }
                } else {
                    // Empty list: hide the ad container and the list, and show the empty view.
                    DetailItemBinding detailItemBinding10 = listFragment.binding;
                    if (detailItemBinding10 != null) {
                        ((FrameLayout) detailItemBinding10.adContainer).setVisibility(8);
                    }
                    DetailItemBinding detailItemBinding11 = listFragment.binding;
                    if (detailItemBinding11 != null) {
                        ((RecyclerView) detailItemBinding11.recyclerView).setVisibility(8);
                    }
                    DetailItemBinding detailItemBinding12 = listFragment.binding;
                    if (detailItemBinding12 != null) {
                        ((TextView) detailItemBinding12.emptyView).setVisibility(0);
                        break;
                    }
                }
                break;
        }
    }

    public final int mode;
    public final Fragment fragment;
}
