/*
 * Opens a ColorPickerFragment in the activity's fragment container, starting from the color of the
 * selected tab. The chosen color comes back through a kind 0 ColorSelectedCallback. That listener
 * goes into a static field on ColorPickerFragment, so each opening replaces the listener set by
 * the one before. It runs as a suspend lambda that never suspends; invoke creates a fresh instance
 * and runs it with Unit.
 */
package app.colorpicker.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.custom.colorpicker.ColorPickerActivity;

import app.colorpicker.ColorPickerFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OpenColorFragmentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ColorPickerActivity activity;

    public OpenColorFragmentCoroutine(ColorPickerActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new OpenColorFragmentCoroutine(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        ColorPickerActivity activity = this.activity;
        Object selectedColor = activity.selectedColors.get(activity.selectedTab);
        // Fails with this message if the entry at selectedTab is null, before any fragment is
        // created.
        Intrinsics.checkNotNullExpressionValue(selectedColor, "selectedColorsList[mSelectedColorPosition]");
        int initialColor = ((Number)selectedColor).intValue();
        // The enableAlpha argument is true only while the activity is in gradient mode.
        boolean showAlphaSlider = activity.isGradientMode;
        ColorPickerFragment colorPickerFragment = new ColorPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("initialColor", initialColor);
        bundle.putBoolean("enableAlpha", showAlphaSlider);
        colorPickerFragment.setArguments(bundle);
        // Set before the transaction is committed, so the listener is in place once the fragment
        // starts reporting colors.
        ColorPickerFragment.colorChangeListener = new ColorSelectedCallback(activity, 0);
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        View container = activity.fragmentContainer;
        if (container != null) {
            // replace removes any fragment already in the container, and commit schedules the
            // change for later rather than attaching now. If fragmentContainer is unset, this
            // throws after the static listener has already been replaced.
            transaction.replace(container.getId(), colorPickerFragment);
            transaction.commit();
            return Unit.INSTANCE;
        }

        Intrinsics.throwUninitializedPropertyAccessException("fragmentContainerView");
        throw null;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((OpenColorFragmentCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
