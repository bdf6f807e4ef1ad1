/*
 * Builds and shows the premium dialog for a gated style, as a coroutine body launched by
 * StylesFragment.onStyleClicked. The body never suspends. It inflates a layout, shows an
 * AlertDialog that cannot be cancelled, and wires three views. The first gets
 * PremiumDialogClickListener in mode 1, the second gets DispatchClickListener with the style and
 * its list position, and the third gets PremiumDialogClickListener in mode 0. create copies the
 * captured fragment, style and position into a fresh instance for each run.
 */
package app.styles.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import app.volume.panel.DispatchClickListener;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.models.ModelStyles;

public final class PremiumDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a new instance through create and runs its body at once, with Unit as the
        // resumed value.
        PremiumDialogCoroutine coroutine = (PremiumDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any UI is built.
        ResultKt.throwOnFailure(obj);
        StylesFragment fragment = this.fragment;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.requireContext(), 2132017513);
        // Back presses and outside touches do not dismiss it, so it closes only through its own
        // views' click handlers.
        alertDialogBuilder.setCancelable(false);
        LayoutInflater layoutInflater = fragment.getLayoutInflater();
        View textView = null;
        View inflate = layoutInflater.inflate(2131558504, null);
        alertDialogBuilder.setView(inflate);
        AlertDialog c = alertDialogBuilder.create();
        c.show();
        View textView2;
        // Each lookup is null-guarded, so a view missing from the layout is simply left without a
        // handler.
        if (inflate != null) {
            textView2 = (TextView) inflate.findViewById(2131362039);
        } else {
            textView2 = null;
        }
        if (inflate != null) {
            textView = (TextView) inflate.findViewById(2131362029);
        }
        if (textView != null) {
            textView.setOnClickListener(new PremiumDialogClickListener(fragment, c));
        }
        if (textView2 != null) {
            textView2.setOnClickListener(new DispatchClickListener(c, fragment, this.style, this.position, 1));
        }
        if (inflate != null) {
            View closeView = (ImageView) inflate.findViewById(2131362297);
            if (closeView != null) {
                closeView.setOnClickListener(new PremiumDialogClickListener(c, fragment));
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance carrying the same fragment, style and position.
        return new PremiumDialogCoroutine(this.fragment, this.style, this.position, continuation);
    }

    public final StylesFragment fragment;
    public final ModelStyles style;
    public final int position;

    public PremiumDialogCoroutine(StylesFragment fragment, ModelStyles style, int position, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.fragment = fragment;
        this.style = style;
        this.position = position;
    }
}
