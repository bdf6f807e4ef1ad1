/*
 * Handles clicks on the premium dialog's views. It closes the dialog and clears the fragment's
 * adPending flag, so a later style tap may show the dialog again. The argument order of the
 * constructor that is called fixes the mode.
 */
package app.styles.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.PurchasePremiumActivity;

public final class PremiumDialogClickListener implements View.OnClickListener {

    // Mode 0 only closes the dialog, any other mode also opens the premium screen
    public PremiumDialogClickListener(AlertDialog dialog, StylesFragment fragment) {
        this.mode = 0;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                // Without this reset, onStyleClicked would never launch another premium dialog for
                // this fragment.
                this.fragment.adPending = false;
                return;
            default:
                this.fragment.adPending = false;
                this.dialog.dismiss();
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                Context context = this.fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(context, "requireActivity(...)");
                Intent intent = new Intent(context, PurchasePremiumActivity.class);
                context.startActivity(intent);
                return;
        }
    }

    public final int mode;
    public final StylesFragment fragment;
    public final AlertDialog dialog;

    /**
     * Putting the fragment first selects mode 1, which also opens the premium purchase screen.
     */
    public PremiumDialogClickListener(StylesFragment fragment, AlertDialog dialog) {
        this.mode = 1;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
