/*
 * Runs, after a posted delay, one of two follow-ups once a style has been recorded as rewarded. In
 * mode 0 it opens the preview for the fragment's selected style. In the other modes it shows a
 * StyleBottomSheet that reports back to the fragment. In mode 0 the fragment's selectedStyle and
 * viewModel must already be set when run() executes.
 */
package app.styles.ui;

import kotlin.jvm.internal.Intrinsics;
import stylelist.StyleBottomSheet;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

public final class DelayedStyleRunnable implements Runnable {

    // Mode 0 opens the preview, any other mode shows the bottom sheet
    public DelayedStyleRunnable(StylesFragment stylesFragment, int mode) {
        this.mode = mode;
        this.fragment = stylesFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // Reads the fragment's fields only when the runnable fires, so it sees whatever
                // was selected by then. checkNotNull throws if no style is selected.
                StylesFragment stylesFragment = this.fragment;
                ModelStyles modelStyles = stylesFragment.selectedStyle;
                Intrinsics.checkNotNull(modelStyles);
                StylesViewModel stylesViewModel = stylesFragment.viewModel;
                if (stylesViewModel != null) {
                    stylesFragment.openPreview(modelStyles, stylesViewModel.getCurrentStyles());
                    break;
                } else {
                    // This is reached when the runnable fires before onViewCreated has assigned
                    // the view model.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                StyleBottomSheet sheet = new StyleBottomSheet();
                StylesFragment stylesFragment2 = this.fragment;
                // The fragment is set as the sheet's listener. StylesFragment implements
                // DismissListener, and its onDismiss opens the preview for the selected style.
                sheet.listener = stylesFragment2;
                sheet.show(stylesFragment2.getChildFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
            default:
                // This does the same as mode 1. StyleSaveAction posts this runnable with mode 2.
                StyleBottomSheet sheet2 = new StyleBottomSheet();
                StylesFragment stylesFragment3 = this.fragment;
                sheet2.listener = stylesFragment3;
                sheet2.show(stylesFragment3.getChildFragmentManager(), "Bottom Sheet Dialog Fragment");
                break;
        }
    }

    public final int mode;
    public final StylesFragment fragment;
}
