/*
 * Builds a ColorPickerDetailsModel from the values in a ColorPickerConfig and stores it in the
 * static field ConsentHelper.colorPickerDetails. It runs as a Kotlin suspend lambda, but its body
 * has no suspension point and always finishes in one pass. invoke creates a fresh instance bound
 * to the same config and runs invokeSuspend with Unit, so the model is in place as soon as invoke
 * returns.
 */
package app.colorpicker.ui;

import consent.ConsentHelper;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.colorpicker2.AllTitle;
import app.colorpicker2.ColorPickerDetailsModel;

public final class ColorPickerSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Source of every title and of colorType and enableAlpha. Each run of invokeSuspend reads it
     * afresh, so a config changed between runs gives a different model.
     */
    public final ColorPickerConfig config;

    public ColorPickerSetupCoroutine(ColorPickerConfig config, Continuation completion) {
        super(2, completion);
        this.config = config;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ColorPickerSetupCoroutine(this.config, completion);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the resumption value carries a failure. On a fresh start through invoke the
        // value is Unit, so this check passes.
        ResultKt.throwOnFailure(result);

        ColorPickerConfig config = this.config;
        AllTitle titles = new AllTitle();
        // These literal defaults are all overwritten by the config assignments below. A null title
        // in config therefore ends up null in the model rather than falling back to the default.
        titles.colorPickerTitle = "Color Picker";
        titles.colorPaletteTitle = "Colors Pallets";
        titles.colorTitle = "Color";
        titles.gradientTitle = "Gradient";
        titles.doneTitle = "Done";
        titles.applyTitle = "Apply";
        titles.appliedTitle = "Applied";
        titles.linearTitle = "Linear";
        titles.radialTitle = "Radial";
        titles.sweepTitle = "Sweep";
        titles.colorPickerTitle = config.colorPickerTitle;
        titles.colorPaletteTitle = config.colorPaletteTitle;
        titles.colorTitle = config.colorTitle;
        titles.gradientTitle = config.gradientTitle;
        titles.doneTitle = config.doneTitle;
        titles.applyTitle = config.applyTitle;
        titles.appliedTitle = config.appliedTitle;
        titles.linearTitle = config.linearTitle;
        titles.radialTitle = config.radialTitle;
        titles.sweepTitle = config.sweepTitle;
        // Replaces any model stored earlier, so the last run wins. The literal arguments are
        // passed as they stand.
        ConsentHelper.colorPickerDetails = new ColorPickerDetailsModel(
                new Integer(config.colorType),
                null,
                1,
                null,
                null,
                2,
                true,
                config.enableAlpha,
                titles
        );
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ColorPickerSetupCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
