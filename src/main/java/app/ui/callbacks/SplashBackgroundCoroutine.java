/*
 * Sets up the splash screen's three preview panels from a coroutine. One StrokeDrawable becomes
 * the background of all three panel views. Then each of the three sliders is animated by
 * SplashActivity.animateSliderToRandom, which receives that slider's own maximum. invoke builds a
 * copy through create and runs invokeSuspend at once with Unit, and the body never suspends.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import drawables.StrokeDrawable;

import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.uiScreens.SplashActivity;
import synero.customvolumecontrol.volumebuttonslider.customizevolumepanelstyle.utils.sliders.NormalVerticalSlider;

public final class SplashBackgroundCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final StrokeDrawable background;

    public SplashBackgroundCoroutine(SplashActivity activity, StrokeDrawable background, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.background = background;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new SplashBackgroundCoroutine(activity, background, continuation);
    }

    public final Object invoke(Object scope, Object continuation) {
        SplashBackgroundCoroutine coroutine = (SplashBackgroundCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result is rethrown before any view changes.
        ResultKt.throwOnFailure(result);
        SplashActivity activity = this.activity;
        // The same drawable object is passed to all three setBackground calls, so a change to its
        // state is a change to every panel's background.
        activity.getBinding().bgFirst.setBackground(background);
        activity.getBinding().bgSecond.setBackground(background);
        activity.getBinding().bgThird.setBackground(background);
        // getBinding() is called again for each view. The sliders are animated in order first,
        // second, third, each with its own getMax() as the bound passed in.
        NormalVerticalSlider sliderFirst = activity.getBinding().sliderFirst;
        SplashActivity.animateSliderToRandom(sliderFirst.getMax(), sliderFirst);
        NormalVerticalSlider sliderSecond = activity.getBinding().sliderSecond;
        SplashActivity.animateSliderToRandom(sliderSecond.getMax(), sliderSecond);
        NormalVerticalSlider sliderThird = activity.getBinding().sliderThird;
        SplashActivity.animateSliderToRandom(sliderThird.getMax(), sliderThird);
        return Unit.INSTANCE;
    }
}
